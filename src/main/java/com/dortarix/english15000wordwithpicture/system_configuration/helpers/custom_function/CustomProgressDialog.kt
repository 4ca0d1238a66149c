/* CustomProgressDialog under the name its callers import; it is customfun.CustomProgressDialog. */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function

typealias CustomProgressDialog = com.dortarix.english15000wordwithpicture.customfun.CustomProgressDialog
