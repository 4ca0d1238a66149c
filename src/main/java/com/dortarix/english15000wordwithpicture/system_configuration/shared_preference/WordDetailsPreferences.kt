/*
 * Keeps the word-detail display settings as boolean flags in one private SharedPreferences file.
 * Callers first call init with a Context, which binds the lateinit store. After that, each
 * property getter reads its key through getBooleanPreference, falling back to the value in
 * defaultPreferences. Each setter writes through setBooleanPreference, which wraps a single-key
 * Editor and applies it. Until a key is first written, it exists only as its in-memory default.
 * The flags cover accent choice, which sections of a word's details are shown, and parts of
 * speech.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.shared_preference

import android.content.Context
import android.content.SharedPreferences

/**
 * Being a Kotlin object, one shared instance holds the store for the whole process, so every
 * caller reads and writes the same file.
 */
object WordDetailsPreferences {
    /**
     * Bound only by init; touching any property before init throws
     * UninitializedPropertyAccessException because the lateinit field has no value yet.
     */
    private lateinit var preferences: SharedPreferences

    /**
     * File name passed to getSharedPreferences; changing it points every flag at a different,
     * empty file, so all settings would read as their defaults again.
     */
    private const val NAME = "SETTINGS_WORDS_DETAILS"
    /**
     * MODE_PRIVATE limits access to the file to the calling app.
     */
    private const val MODE = Context.MODE_PRIVATE
    /**
     * Default for each key when nothing has been stored. Getters look up their key here and also
     * carry an elvis fallback with the same value. That fallback only matters if a property's key
     * string differs from the map entry, for example "is_noun" against "is_nouns", in which case
     * the getter uses its literal true.
     */
    private val defaultPreferences = mapOf(
        "is_american_english_accent" to true,
        "is_british_accent" to false,
        "is_australian_accent" to false,
        "is_pictures" to true,
        "is_translate" to true,
        "is_definitions" to true,
        "is_synonyms" to true,
        "is_antonyms" to true,
        "is_examples" to true,
        "is_type_of" to true,
        "is_has_types" to true,
        "is_part_of" to true,
        "is_has_parts" to true,
        "is_instance_of" to true,
        "is_has_instances" to true,
        "is_similar_to" to true,
        "is_also" to true,
        "is_entails" to true,
        "is_member_of" to true,
        "is_has_members" to true,
        "is_substance_of" to true,
        "is_has_substances" to true,
        "is_in_category" to true,
        "is_has_categories" to true,
        "is_usage_of" to true,
        "is_has_usages" to true,
        "is_in_region" to true,
        "is_region_of" to true,
        "is_pertains_to" to true,
        "is_pronunciation" to true,
        "is_collocation" to true,
        "is_noun" to true,
        "is_verb" to true,
        "is_adjective" to true,
        "is_pronoun" to true,
        "is_adverb" to true,
        "is_conjunction" to true,
        "is_interjection" to true,
        "is_preposition" to true,

        )

    /**
     * Opens or creates the named file; the instance is kept in the field for all later reads and
     * writes, and calling init again just rebinds the field to the same named file.
     */
    fun init(context: Context) {
        preferences = context.getSharedPreferences(NAME, MODE)
    }


    /**
     * Runs the lambda on a fresh Editor and then applies it, so each call becomes one batch of
     * changes. The lambda parameter gives it a different signature from the member edit().
     */
    private inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        // Resolves to the member SharedPreferences.edit(), not this extension, since it is called
        // with no arguments.
        val editor = edit()
        operation(editor)
        // apply updates the in-memory values at once and writes to disk in the background without
        // reporting failure, so a read right after a set already sees the new value.
        editor.apply()
    }

    /**
     * Returns defaultValue when the key has never been written, and the default is not saved. If a
     * key holds a non-boolean value, getBoolean throws ClassCastException.
     */
    private fun getBooleanPreference(
        key: String,
        defaultValue: Boolean
    ): Boolean = preferences.getBoolean(key, defaultValue)



    /**
     * Each call opens its own Editor for one key, so setting several flags in a row issues one
     * apply per flag.
     */
    private fun setBooleanPreference(key: String, value: Boolean) = preferences.edit {
        it.putBoolean(key, value)
    }

    /// Cài đặt phát âm
    var isAmericanEnglishAccent: Boolean
        get() = getBooleanPreference("is_american_english_accent", defaultPreferences["is_american_english_accent"] ?: true)
        set(value) = setBooleanPreference("is_american_english_accent",value)
    /**
     * The three accent flags are separate keys and nothing here keeps them exclusive, so setting
     * isBritishAccent to true leaves isAmericanEnglishAccent as it was.
     */
    var isBritishAccent: Boolean
        get() = getBooleanPreference("is_british_accent", defaultPreferences["is_british_accent"] ?: false)
        set(value) = setBooleanPreference("is_british_accent",value)

    /**
     * Defaults to false like the British accent, so with nothing stored only the American accent
     * reads true.
     */
    var isAustralianAccent: Boolean
        get() = getBooleanPreference("is_australian_accent", defaultPreferences["is_australian_accent"] ?: false)
        set(value) = setBooleanPreference("is_australian_accent",value)


    /// Chi tiết từ
    var isPictures: Boolean
        get() = getBooleanPreference("is_pictures", defaultPreferences["is_pictures"] ?: true)
        set(value) = setBooleanPreference("is_pictures",value)

    /**
     * The detail-section flags all default to true, so every section reads as on until a setter
     * stores false.
     */
    var isTranslate: Boolean
        get() = getBooleanPreference("is_translate", defaultPreferences["is_translate"] ?: true)
        set(value) = setBooleanPreference("is_translate",value)

    var isDefinitions: Boolean
        get() = getBooleanPreference("is_definitions", defaultPreferences["is_definitions"] ?: true)
        set(value) = setBooleanPreference("is_definitions",value)

    var isSynonyms: Boolean
        get() = getBooleanPreference("is_synonyms", defaultPreferences["is_synonyms"] ?: true)
        set(value) = setBooleanPreference("is_synonyms",value)

    var isAntonyms: Boolean
        get() = getBooleanPreference("is_antonyms", defaultPreferences["is_antonyms"] ?: true)
        set(value) = setBooleanPreference("is_antonyms",value)

    var isExamples: Boolean
        get() = getBooleanPreference("is_examples", defaultPreferences["is_examples"] ?: true)
        set(value) = setBooleanPreference("is_examples",value)

    /**
     * Each relation direction has its own key, as with isTypeOf and isHasTypes, so turning one off
     * leaves the other's stored value unchanged.
     */
    var isTypeOf: Boolean
        get() = getBooleanPreference("is_type_of", defaultPreferences["is_type_of"] ?: true)
        set(value) = setBooleanPreference("is_type_of",value)

    var isHasTypes: Boolean
        get() = getBooleanPreference("is_has_types", defaultPreferences["is_has_types"] ?: true)
        set(value) = setBooleanPreference("is_has_types",value)

    var isPartOf: Boolean
        get() = getBooleanPreference("is_part_of", defaultPreferences["is_part_of"] ?: true)
        set(value) = setBooleanPreference("is_part_of",value)

    var isHasParts: Boolean
        get() = getBooleanPreference("is_has_parts", defaultPreferences["is_has_parts"] ?: true)
        set(value) = setBooleanPreference("is_has_parts",value)

    var isInstanceOf: Boolean
        get() = getBooleanPreference("is_instance_of", defaultPreferences["is_instance_of"] ?: true)
        set(value) = setBooleanPreference("is_instance_of",value)

    var isHasInstances: Boolean
        get() = getBooleanPreference("is_has_instances", defaultPreferences["is_has_instances"] ?: true)
        set(value) = setBooleanPreference("is_has_instances",value)

    var isSimilarTo: Boolean
        get() = getBooleanPreference("is_similar_to", defaultPreferences["is_similar_to"] ?: true)
        set(value) = setBooleanPreference("is_similar_to",value)

    var isAlso: Boolean
        get() = getBooleanPreference("is_also", defaultPreferences["is_also"] ?: true)
        set(value) = setBooleanPreference("is_also",value)

    var isEntails: Boolean
        get() = getBooleanPreference("is_entails", defaultPreferences["is_entails"] ?: true)
        set(value) = setBooleanPreference("is_entails",value)

    var isMemberOf: Boolean
        get() = getBooleanPreference("is_member_of", defaultPreferences["is_member_of"] ?: true)
        set(value) = setBooleanPreference("is_member_of",value)

    var isHasMembers: Boolean
        get() = getBooleanPreference("is_has_members", defaultPreferences["is_has_members"] ?: true)
        set(value) = setBooleanPreference("is_has_members",value)

    var isSubstanceOf: Boolean
        get() = getBooleanPreference("is_substance_of", defaultPreferences["is_substance_of"] ?: true)
        set(value) = setBooleanPreference("is_substance_of",value)

    var isHasSubstances: Boolean
        get() = getBooleanPreference("is_has_substances", defaultPreferences["is_has_substances"] ?: true)
        set(value) = setBooleanPreference("is_has_substances",value)

    var isInCategory: Boolean
        get() = getBooleanPreference("is_in_category", defaultPreferences["is_in_category"] ?: true)
        set(value) = setBooleanPreference("is_in_category",value)

    var isHasCategories: Boolean
        get() = getBooleanPreference("is_has_categories", defaultPreferences["is_has_categories"] ?: true)
        set(value) = setBooleanPreference("is_has_categories",value)

    var isUsageOf: Boolean
        get() = getBooleanPreference("is_usage_of", defaultPreferences["is_usage_of"] ?: true)
        set(value) = setBooleanPreference("is_usage_of",value)

    var isHasUsages: Boolean
        get() = getBooleanPreference("is_has_usages", defaultPreferences["is_has_usages"] ?: true)
        set(value) = setBooleanPreference("is_has_usages",value)

    var isInRegion: Boolean
        get() = getBooleanPreference("is_in_region", defaultPreferences["is_in_region"] ?: true)
        set(value) = setBooleanPreference("is_in_region",value)

    var isRegionOf: Boolean
        get() = getBooleanPreference("is_region_of", defaultPreferences["is_region_of"] ?: true)
        set(value) = setBooleanPreference("is_region_of",value)

    var isPertainsTo: Boolean
        get() = getBooleanPreference("is_pertains_to", defaultPreferences["is_pertains_to"] ?: true)
        set(value) = setBooleanPreference("is_pertains_to",value)

    /**
     * Key "is_pronunciation" is stored apart from the three accent keys, so turning it off does
     * not change any accent flag.
     */
    var isPronunciation: Boolean
        get() = getBooleanPreference("is_pronunciation", defaultPreferences["is_pronunciation"] ?: true)
        set(value) = setBooleanPreference("is_pronunciation",value)

    var isCollocation: Boolean
        get() = getBooleanPreference("is_collocation", defaultPreferences["is_collocation"] ?: true)
        set(value) = setBooleanPreference("is_collocation",value)

    /**
     * The part-of-speech flags start here. Each defaults to true, so with no stored values all
     * eight read true.
     */
    var isNoun: Boolean
        get() = getBooleanPreference("is_noun", defaultPreferences["is_noun"] ?: true)
        set(value) = setBooleanPreference("is_noun",value)

    var isVerb: Boolean
        get() = getBooleanPreference("is_verb", defaultPreferences["is_verb"] ?: true)
        set(value) = setBooleanPreference("is_verb",value)

    var isAdjective: Boolean
        get() = getBooleanPreference("is_adjective", defaultPreferences["is_adjective"] ?: true)
        set(value) = setBooleanPreference("is_adjective",value)

    var isPronoun: Boolean
        get() = getBooleanPreference("is_pronoun", defaultPreferences["is_pronoun"] ?: true)
        set(value) = setBooleanPreference("is_pronoun",value)

    var isAdverb: Boolean
        get() = getBooleanPreference("is_adverb", defaultPreferences["is_adverb"] ?: true)
        set(value) = setBooleanPreference("is_adverb",value)

    var isConjunction: Boolean
        get() = getBooleanPreference("is_conjunction", defaultPreferences["is_conjunction"] ?: true)
        set(value) = setBooleanPreference("is_conjunction",value)

    var isInterjection: Boolean
        get() = getBooleanPreference("is_interjection", defaultPreferences["is_interjection"] ?: true)
        set(value) = setBooleanPreference("is_interjection",value)

    /**
     * Last flag. A new flag needs its key in defaultPreferences and the same key string in both
     * its getter and setter; otherwise the getter silently uses its literal fallback.
     */
    var isPreposition: Boolean
        get() = getBooleanPreference("is_preposition", defaultPreferences["is_preposition"] ?: true)
        set(value) = setBooleanPreference("is_preposition",value)
}
