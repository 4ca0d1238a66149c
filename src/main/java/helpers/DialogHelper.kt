package helpers

/** The drill screen holds a dialog helper field that nothing sets or calls. */
class DialogHelper
