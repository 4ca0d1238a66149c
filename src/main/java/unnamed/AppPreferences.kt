/* The settings store under the name its callers import (MyApplication inits it); it is system_configuration's AppPreferences. */
package unnamed

typealias AppPreferences = com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
