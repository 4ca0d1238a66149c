/*
 * Maps each label the app shows to the JSON file that holds that label's translations, so code can
 * name a label by a constant instead of a raw file name string. Each constant carries only a bare
 * file name with no directory. Translator.getTranslator takes such a name and appends it to its
 * app_translator_support path. It parses the file as a map from language code to text, and starts
 * a Firebase download when the file is absent.
 */
package com.dortarix.english15000wordwithpicture.translation

/**
 * fileName must match the stored file name exactly, since the lookup builds the path by plain
 * string concatenation and will not find a file that differs in any character.
 */
enum class FileNameTranslator(val fileName:String) {
    InAppPurchase("in_app_purchase.json"),
    Play ("play.json"),
    Questions("questions.json"),
    LookAtThePicturesAndChooseTheCorrectWords("look_at_the_pictures_and_choose_the_correct_words.json"),
    BuyNow("buy_now.json"),
    RestorePurchase("restore_purchase.json"),
    BuyOnceUseForever("buy_once_use_forever.json"),
    NoAdsOfflineAccess("no_ads_offline_access.json"),
    UnlockAllContent("unlock_all_content.json"),
    LockedContent("locked_content.json"),
    WatchAVideoToUnlockThisContent("watch_a_video_to_unlock_this_content.json"),
    WatchNow("watch_now.json"),
    Finish("finish.json"),
    /**
     * The constant name is shorter than its file name; only fileName is used to find the file, so
     * the two need not correspond word for word.
     */
    UpgradeTodayAndGetExclusiveAccessToYourPersonalized("upgrade_today_and_get_exclusive_access_to_your_personalized_language_training_program.json"),
    LearnFasterWithPremium("learn_faster_with_premium.json"),
    MasterMoreVocabulary("master_more_vocabulary.json"),
    AmericanAccent("american_accent.json"),
    BritishAccent("british_accent.json"),
    /**
     * This file name starts with a capital T, unlike the others, and a lookup keeps that case as
     * written.
     */
    TermsOfUse("Terms_of_use.json"),
    PrivacyPolicy("privacy_policy.json"),
    PleaseWait("please_wait.json"),
    SeeMore("see_more.json"),
    Book("book.json"),
    AboutApp("about_app.json"),
    ChangeLanguage("change_language.json"),
    FontSize("font_size.json"),
    DarkMode("dark_mode.json"),
    Feedback("feedback.json"),
    LightMode("light_mode.json"),
    NotificationReminder("notification_reminder.json"),
    PleaseCheckYourInternetConnectionAndTryAgain("please_check_your_internet_connection_and_try_again.json"),
    RateThisApp("rate_this_app.json"),
    SelectLanguage("select_language.json"),
    ShareApps("share_apps.json"),
    Store("store.json"),
    /**
     * The file name reads download rather than downloading; the file on disk has to carry this
     * exact spelling.
     */
    DownloadingPleaseWait("download_please_wait.json"),
    GeneralVocabulary("general_vocabulary.json"),
    Topic("topic.json"),
    Setting("setting.json"),
    PleaseSelectYourLanguage("please_select_your_language.json"),
    RatePopupAskTitle("rate_popup_ask_title.json"),
    RatePopupAskMessage("rate_popup_ask_message.json"),
    RatePopupAskOk("rate_popup_ask_ok.json"),
    RatePopupAskNo("rate_popup_ask_no.json"),
    RatePopupTitle("rate_popup_title.json"),
    RatePopupMessage("rate_popup_message.json"),
    RatePopupOk("rate_popup_ok.json"),
    RatePopupLater("rate_popup_later.json"),
    RatePopupNo("rate_popup_no.json"),
    RateOkWithThat("rate_popup_I_m_ok_with_that.json"),
    RateGreatChoice("rate_popup_great_choice.json"),
    RateOhThatSad("rate_popup_oh_that_sad.json"),
    // Names the older topic, game and word screens read.
    ChallengeQuestions("challenge_questions.json"),
    ChooseWayToPlay("choose_way_to_play.json"),
    Collection("collection.json"),
    ExitGame("exit_game.json"),
    Explore("explore.json"),
    Games("games.json"),
    LoadingData("loading_data.json"),
    Minutes("minutes.json"),
    RandomTopicsList("random_topics_list.json"),
    RandomVocabularyWordsList("random_vocabulary_words_list.json"),
    RestartGame("restart_game.json"),
    ResumeGame("resume_game.json"),
    Slideshow("slideshow.json"),
    TimeChallenge("time_challenge.json"),
    Volume("volume.json"),
    WithContentFrom("with_content_from.json"),
    YouDoNotSaveAnyTopic("you_do_not_save_any_topic.json"),
    YouHavenNotSavedAnyWords("you_haven_not_saved_any_words.json"),
    YouWillLearnCorrectWordUsage("you_will_learn_correct_word_usage.json");
}
