/*
 * Holds the data for one introduction row (a drawable resource id for the banner, a title, a
 * subtitle and an optional about text) and builds the fixed list of nine entries through its
 * companion. Each title and subtitle is looked up in Translator under a FileNameTranslator key.
 * When that lookup yields null, the English literal is used instead, so the list reflects whatever
 * translations are available when introductionList is called.
 */
package com.dortarix.english15000wordwithpicture.advertising.introduction.model

import com.dortarix.english15000wordwithpicture.advertising.R
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator

/**
 * As a data class, equality and hashCode cover all five fields, so two entries with the same id
 * but different text are not equal. The adapter passes banner straight to setImageResource, so it
 * must be a drawable resource id.
 */
data class IntroductionModel(
    val id: Int,
    val banner: Int,
    val title: String,
    val subTitle: String,
    val about: String? = null
) {
    companion object {
        /**
         * Returns the translation for key, or defaultValue when Translator.getTranslator returns
         * null. An empty translated string is returned as it is and is not replaced by the
         * default. For example, if no translation exists for FileNameTranslator.AdFree.fileName,
         * the first entry's title becomes "Ad Free".
         */
        private fun getLocalizedText(key: String, defaultValue: String): String =
            Translator.getTranslator(key) ?: defaultValue

        /**
         * Builds a new list on every call, so translations are read again each time and are never
         * cached here. Ids run from 0 to 8 in list order, so each entry's id equals its index, and
         * about is null on all nine entries. IntroductionAdapter keeps the list it was constructed
         * with, so showing other translations needs a fresh call and a new adapter.
         */
        fun introductionList(): List<IntroductionModel> = listOf(
            IntroductionModel(
                id = 0,
                banner = R.drawable.ic_no_ads,
                title = getLocalizedText(FileNameTranslator.AdFree.fileName, "Ad Free"),
                subTitle = getLocalizedText(
                    FileNameTranslator.LearnWithoutInterruption.fileName,
                    "Learn without interruption."
                ),
                about = null
            ),
            IntroductionModel(
                id = 1,
                banner = R.drawable.ic_offline,
                title = getLocalizedText(FileNameTranslator.OfflineMode.fileName, "Offline"),
                subTitle = getLocalizedText(
                    FileNameTranslator.NoInternetConnection.fileName,
                    "No internet connection required – play where you want and when you want (offline)."
                ),
                about = null
            ),
            IntroductionModel(
                id = 2,
                banner = R.drawable.ic_game,
                title = getLocalizedText(FileNameTranslator.Games.fileName, "Games"),
                subTitle = getLocalizedText(
                    FileNameTranslator.FunGames.fileName,
                    "Fun games – an innovative approach to practice your listening, writing, and speaking skills."
                ),
                about = null
            ),
            IntroductionModel(
                id = 3,
                banner = R.drawable.ic_category,
                title = getLocalizedText(FileNameTranslator.Categories.fileName, "Categories"),
                subTitle = getLocalizedText(
                    FileNameTranslator.FocusOnWhatMatters.fileName,
                    "Focus on what matters most to you."
                ),
                about = null
            ),
            IntroductionModel(
                id = 4,
                banner = R.drawable.ic_translate,
                title = getLocalizedText(FileNameTranslator.Translate.fileName, "Translate"),
                subTitle = getLocalizedText(
                    FileNameTranslator.TapToTranslate.fileName,
                    "Tap to translate."
                ),
                about = null
            ),
            IntroductionModel(
                id = 5,
                banner = R.drawable.ic_cloud_sync,
                title = getLocalizedText(FileNameTranslator.Sync.fileName, "Sync"),
                subTitle = getLocalizedText(
                    FileNameTranslator.SynchronizationSataAcrossDevices.fileName,
                    "Sync data across devices."
                ),
                about = null
            ),
            IntroductionModel(
                id = 6,
                banner = R.drawable.ic_search,
                title = getLocalizedText(FileNameTranslator.Search.fileName, "Search"),
                subTitle = getLocalizedText(
                    FileNameTranslator.SaveAndTranslate.fileName,
                    "Save and translate unlimited words and paragraphs."
                ),
                about = null
            ),
            IntroductionModel(
                id = 7,
                banner = R.drawable.ic_storytelling,
                title = getLocalizedText(FileNameTranslator.Books.fileName, "Books"),
                subTitle = getLocalizedText(
                    FileNameTranslator.EnglishBook.fileName,
                    "5420+ English books."
                ),
                about = null
            ),
            IntroductionModel(
                id = 8,
                banner = R.drawable.ic_book,
                title = getLocalizedText(FileNameTranslator.Topics.fileName, "Topics"),
                subTitle = getLocalizedText(
                    FileNameTranslator.TopicsCovering.fileName,
                    "980+ Topics."
                ),
                about = null
            )
        )
    }
}
