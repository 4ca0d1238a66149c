/* PlayAudio under the name its callers import; it is system_configuration's PlayAudio. */
package com.dortarix.english15000wordwithpicture.settings.helpers.customfun

typealias PlayAudio = com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
