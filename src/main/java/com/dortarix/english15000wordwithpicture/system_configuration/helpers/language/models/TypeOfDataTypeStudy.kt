/*
 * Enum with two constants: LEARN_ENGLISH and LEARN_OTHER_LANGUAGES.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.language.models

enum class TypeOfDataTypeStudy {
    LEARN_ENGLISH,
    LEARN_OTHER_LANGUAGES;
}
