/*
 * The app's translated-text lookup: of(fileName) is the text of that translation file for the
 * chosen language, or null (the caller then keeps its own text).
 */
package com.google.android.gms.internal.mlkit_common

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator

object TranslatedText {
    @JvmStatic
    fun of(fileName: String): String? = Translator.getTranslator(fileName)
}
