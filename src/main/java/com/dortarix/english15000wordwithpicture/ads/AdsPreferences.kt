/* AdsPreferences under the name its callers import; it is advertising.utils.AdsPreferences. */
package com.dortarix.english15000wordwithpicture.ads

typealias AdsPreferences = com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
