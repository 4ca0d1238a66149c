/* FRelativeLayout under the name its callers import; it is system_configuration's FRelativeLayout. */
package com.dortarix.english15000wordwithpicture.settings.helpers.customfun

typealias FRelativeLayout = com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.FRelativeLayout
