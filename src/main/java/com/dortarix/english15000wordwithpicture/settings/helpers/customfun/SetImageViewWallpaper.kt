/* SetImageViewWallpaper under the name its callers import; it is system_configuration's SetImageViewWallpaper. */
package com.dortarix.english15000wordwithpicture.settings.helpers.customfun

typealias SetImageViewWallpaper = com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
