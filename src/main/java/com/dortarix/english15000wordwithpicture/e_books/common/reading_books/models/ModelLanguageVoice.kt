package com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models

data class ModelLanguageVoice(
    val id: Int,
    val name: String,
    val code: String,
) {
    /**
     * Builds the voice list from LanguageVoice instead of keeping a separate copy.
     */
    companion object {
        val modes: List<ModelLanguageVoice>
            get() {
                // The id is the constant's position in LanguageVoice, so it is only stable while
                // that enum keeps its order. The regex wraps everything from the first capital that
                // follows a lowercase letter. For example, EnglishUK becomes "English (UK)",
                // EnglishAustralia "English (Australia)", and a single-word name such as Spanish is
                // unchanged.
                return LanguageVoice.values().mapIndexed { index, languageVoice ->
                    ModelLanguageVoice(
                        id = index,
                        name = languageVoice.name.replace(
                            "([a-z])([A-Z].*)".toRegex(),
                            "$1 ($2)"
                        ),
                        code = languageVoice.code
                    )
                }
            }
    }
}
