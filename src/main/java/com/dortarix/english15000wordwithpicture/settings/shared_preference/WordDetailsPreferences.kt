/* The word-detail settings under the name their callers import; system_configuration's WordDetailsPreferences. */
package com.dortarix.english15000wordwithpicture.settings.shared_preference

typealias WordDetailsPreferences = com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.WordDetailsPreferences
