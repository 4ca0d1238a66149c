/* CustomProgressDialog under the name its callers import; it is customfun.CustomProgressDialog. */
package com.dortarix.english15000wordwithpicture.settings.helpers.customfun

typealias CustomProgressDialog = com.dortarix.english15000wordwithpicture.customfun.CustomProgressDialog
