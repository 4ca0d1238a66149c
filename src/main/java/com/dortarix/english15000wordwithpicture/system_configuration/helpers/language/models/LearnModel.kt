/*
 * One parsed language entry; all four fields are non-null strings.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.language.models

data class LearnModel(val code:String,val name:String,val nativeName:String,val image:String)
