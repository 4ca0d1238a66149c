/* TButton under the name its callers import; it is system_configuration's TButton. */
package com.dortarix.english15000wordwithpicture.settings.helpers.customfun

typealias TButton = com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.TButton
