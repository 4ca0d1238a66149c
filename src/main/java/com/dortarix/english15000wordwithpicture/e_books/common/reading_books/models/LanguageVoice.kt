/*
 * Lists the speech voice languages that can be chosen, each constant holding a language tag. Some
 * tags give only a language, such as "es", and others add a region, such as "en-GB" or "fi-FI".
 */
package com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models

/**
 * ModelLanguageVoice uses each constant's position as its id and builds its label from the name,
 * so reordering or renaming constants changes both.
 */
enum class LanguageVoice(val code: String) {
    EnglishAustralia("en-AU"),
    EnglishIndia("en-IN"),
    EnglishUS("en-US"),
    EnglishUK("en-GB"),
    Spanish("es"),
    Korean("ko"),
    German("de"),
    Dutch("nl"),
    Russian("ru"),
    Polish("pl"),
    MandarinChineseSimplified("zh-CN"),
    MandarinChineseSimplifiedTraditional("zh-TW"),
    Afrikaans("af"),
    Arabic("ar"),
    Bengali("bn"),
    Czech("cs"),
    Danish("da"),
    French("fr"),
    Portuguese("pt"),
    Gujarati("gu"),
    Hindi("hi"),
    Indonesian("id"),
    Italian("it"),
    Japanese("ja"),
    Swedish("sv"),
    Kannada("kn"),
    Malayalam("ml"),
    Malay("ms"),
    Norwegian("no"),
    Romanian("ro"),
    Turkish("tr"),
    Slovak("sk"),
    Serbian("sr"),
    Tamil("ta"),
    Telugu("te"),
    Thai("th"),
    Ukrainian("uk"),
    Finnish("fi-FI"),
    Greek("el-GR"),
    Hungarian("hu-HU"),
    Vietnamese("vi")
}
