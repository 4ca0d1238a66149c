/* Dialoger under the name its callers import; it is system_configuration's Dialoger. */
package com.dortarix.english15000wordwithpicture.settings.helpers.dialog.dialoger

typealias Dialoger = com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.dialoger.Dialoger
