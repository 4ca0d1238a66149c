/* CustomProgress under the name its callers import; it is system_configuration's CustomProgress. */
package com.dortarix.english15000wordwithpicture.settings.helpers.customfun

typealias CustomProgress = com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.CustomProgress
