/*
 * Lists the two dictionary data types, EN_EN and EN_VI.
 */
package com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class

enum class DataDictionaryType {
    EN_EN,
    EN_VI
}
