/* The Remote Config flag store under the name its callers import; it is unnamed.FirebaseConfigPreferences. */
package com.dortarix.english15000wordwithpicture.settings.shared_preference

typealias FirebaseConfigPreferences = unnamed.FirebaseConfigPreferences
