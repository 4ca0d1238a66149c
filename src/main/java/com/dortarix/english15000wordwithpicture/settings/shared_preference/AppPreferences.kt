/* The settings store under the name its callers import; it is system_configuration's AppPreferences. */
package com.dortarix.english15000wordwithpicture.settings.shared_preference

typealias AppPreferences = com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
