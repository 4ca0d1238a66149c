/* AdsSetting under the name its callers import; it is advertising.utils.AdsSetting. */
package com.dortarix.english15000wordwithpicture.ads

typealias AdsSetting = com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
