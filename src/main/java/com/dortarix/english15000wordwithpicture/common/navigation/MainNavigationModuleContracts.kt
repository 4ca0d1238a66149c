/*
 * Holds the fully qualified class names of activities as string constants, grouped into one nested
 * object per feature module, so callers can name an activity by a plain string. The compiler never
 * checks these strings against real classes. If an activity is renamed or moved to another
 * package, the matching constant must be edited by hand, or it will no longer name that class.
 */
package com.dortarix.english15000wordwithpicture.common.navigation

// Fully qualified activity class names, used to navigate between feature modules
object MainNavigationModuleContracts {


    /**
     * Nesting keeps the module visible at each use site, as in ModuleApp.NAVIGATION_ACTIVITY or
     * ModuleVocabularies.PRESENT_VOCABULARY_ACTIVITY.
     */
    object ModuleApp {
        /**
         * Each value joins two literals with +, and the result is still a compile-time const. The
         * second literal must start with a dot, or the package segments run together. Here the
         * join gives
         * "com.dortarix.english15000wordwithpicture.activities.navigation.ui.MainNavigationActivity".
         */
        const val NAVIGATION_ACTIVITY = "com.dortarix.english15000wordwithpicture" +
                ".activities.navigation.ui.MainNavigationActivity"

    }

    object ModuleVocabularies {
        const val NAVIGATION_VOCABULARY_ACTIVITY = "com.dortarix.english15000wordwithpicture" +
                ".vocabularies.navigation.activities.NavigationVocabularyActivity"

        /**
         * This path sits in a different subpackage from NAVIGATION_VOCABULARY_ACTIVITY, so it
         * cannot be derived from that constant and must be written out in full.
         */
        const val PRESENT_VOCABULARY_ACTIVITY = "com.dortarix.english15000wordwithpicture" +
                ".vocabularies.present_vocabulary.activity.ui.PresentVocabularyActivity"

    }

    object ModuleGrammar {
        const val NAVIGATION_GRAMMAR_ACTIVITY = "com.dortarix.english15000wordwithpicture" +
                ".grammar.navigation.activities.NavigationGrammarActivity"

    }

    object ModuleNotificationsOnLockFullscreen {
        /**
         * The activity lives under notifications.lock_fullscreen.ui.activity, so moving it
         * anywhere in that chain invalidates this string.
         */
        const val NOTIFICATIONS_ON_LOCK_FULLSCREEN_ACTIVITY = "com.dortarix.english15000wordwithpicture" +
                ".notifications.lock_fullscreen.ui.activity.NotificationsOnLockFullScreenActivity"
    }

    object ModuleEnglishSounds {
        const val NAVIGATION_ENGLISH_SOUNDS_ACTIVITY = "com.dortarix.english15000wordwithpicture" +
                ".english_sounds.navigation.activities.NavigationEnglishSoundsActivity"

        const val YOUTUBE_PLAYER_ACTIVITY = "com.dortarix.english15000wordwithpicture" +
                ".english_sounds.american_sounds.activities.YoutubePlayerActivity"
    }

    object ModuleAppIntroductions {

        /**
         * APP_INTRO_ACTIVITY and APP_UPDATE_ACTIVITY share the same package and differ only in
         * their final class name.
         */
        const val APP_INTRO_ACTIVITY = "com.dortarix.english15000wordwithpicture" +
                ".app_introductions.activities.AppIntroActivity"

        const val APP_UPDATE_ACTIVITY = "com.dortarix.english15000wordwithpicture" +
                ".app_introductions.activities.AppUpdateActivity"
    }

    object ModuleAdvertising {

        const val PURCHASE_ACTIVITY = "com.dortarix.english15000wordwithpicture" +
                ".advertising.activity.PurchaseActivity"

    }

    object ModuleTranslate {

        /**
         * SHARE_ACTIVITY and TRANSLATE_YOU both point into translate.translate.ui.
         */
        const val SHARE_ACTIVITY = "com.dortarix.english15000wordwithpicture" +
                ".translate.translate.ui.ShareActivity"

        /**
         * The class here is simply named MainActivity. That simple name does not identify the
         * module, so only the full path distinguishes it from any other class of the same name.
         */
        const val TRANSLATE_YOU = "com.dortarix.english15000wordwithpicture" +
                ".translate.translate.ui.MainActivity"

    }

    object ModuleWallpapers {

        const val NAVIGATION_WALLPAPERS_ACTIVITY = "com.dortarix.english15000wordwithpicture" +
                ".themes.navigation.activities.NavigationThemesActivity"
    }

    object ModuleEBooks {

        /**
         * The three e-book constants point into three separate subpackages of e_books: navigation,
         * reading_books and project_gutenberg.
         */
        const val NAVIGATION_EBOOKS_ACTIVITY = "com.dortarix.english15000wordwithpicture" +
                ".e_books.navigation.activity.MainEbooksNavigationActivity"

        const val NAVIGATION_READING_BOOKS_ACTIVITY = "com.dortarix.english15000wordwithpicture" +
                ".e_books.reading_books.activities.ui.NavigationReadingBooksActivity"

        const val NAVIGATION_PROJECT_GUTENBERG_ACTIVITY = "com.dortarix.english15000wordwithpicture" +
                ".e_books.project_gutenberg.activities.NavigationProjectGutenbergActivity"

    }

    object ModuleConversations {

        const val NAVIGATION_CONVERSATIONS_ACTIVITY = "com.dortarix.english15000wordwithpicture" +
                ".conversations.navigation.activities.NavigationConversationsActivity"

        const val ELLLO_CONVERSATIONS_ACTIVITY = "com.dortarix.english15000wordwithpicture" +
                ".conversations.common.activities.ui.EllloConversationsActivity"

        /**
         * Both category intro constants share the conversations.common prefix, and each then has
         * its own subpackage and activity class.
         */
        const val ELLLO_CATEGORIES_VERTICAL_HORIZONTAL_INTRO_DIALOGUE_ACTIVITY = "com.dortarix.english15000wordwithpicture" +
                ".conversations.common.categories_vertical_horizontal_intro.activities.CategoriesVerticalHorizontalIntroDialogueActivity"

        const val ELLLO_CATEGORIES_LIST_INTRO_DIALOGUE_ACTIVITY = "com.dortarix.english15000wordwithpicture" +
                ".conversations.common.categories_list_intro.activities.CategoriesListIntroDialogueActivity"

        /**
         * Unlike the other conversation entries, this one lives outside conversations.common, in
         * conversations.sentences_examples.
         */
        const val SENTENCES_EXAMPLES_ACTIVITY = "com.dortarix.english15000wordwithpicture" +
                ".conversations.sentences_examples.activities.SentenceExamplesActivity"

    }




    object ModuleYouTube {

        /**
         * Every YouTube path continues through module_youtube, then a feature subpackage (hub,
         * captions, puzzle, gap_filling or guess_word), then presentation.ui.activities.
         */
        const val NAVIGATION_YOUTUBE_ACTIVITY = "com.dortarix.english15000wordswithpicture" +
                ".module_youtube.hub.presentation.ui.activities.NavigationYouTubeActivity"

        const val YOUTUBE_SUBTITLES_ACTIVITY = "com.dortarix.english15000wordswithpicture" +
                ".module_youtube.captions.presentation.ui.activities.YouTubeVideosCaptionDataActivity"

        const val YOUTUBE_PUZZLE_ACTIVITY = "com.dortarix.english15000wordswithpicture" +
                ".module_youtube.puzzle.presentation.ui.activities.YouTubeCaptionsPuzzleActivity"

        const val YOUTUBE_GAP_FILLING_ACTIVITY = "com.dortarix.english15000wordswithpicture" +
                ".module_youtube.gap_filling.presentation.ui.activities.CaptionGapFillingActivity"

        const val YOUTUBE_GUESS_WORD_FROM_CAPTION_ACTIVITY = "com.dortarix.english15000wordswithpicture" +
                ".module_youtube.guess_word.presentation.ui.activities.GuessTheWordFromCaptionActivity"
    }

}
