package helpers

/** The drill screen holds a data helper field that nothing sets or calls. */
class DataHelper
