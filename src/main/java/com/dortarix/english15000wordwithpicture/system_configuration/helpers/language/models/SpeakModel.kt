/*
 * One parsed language entry; its three fields are non-null strings.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.language.models

data class SpeakModel(val code:String,val name:String,val nativeName:String)
