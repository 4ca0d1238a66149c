package captionhelpers

/** The captions screen holds one; it calls none of its members. */
class AppSettingsHelper
