/*
 * Maps a fixed set of constants to JSON file names, with each enum entry holding exactly one file
 * name string in fileName and computing or looking up nothing else. Code that needs one of these
 * files picks the constant and reads fileName, so the text of each file name lives in one place.
 * The enum declares no methods of its own. Going from a file name back to a constant would need a
 * scan of entries or values(), because valueOf matches the constant's name, not its fileName.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation

/**
 * fileName is a read-only val fixed when each constant is created, and its text is used exactly as
 * written, so spelling, case and separators must match the target file name character for
 * character. Ordinals follow declaration order, so inserting a constant above others renumbers
 * every constant after it, and anything that stores ordinals would then resolve to different
 * entries.
 */
enum class FileNameTranslator(val fileName:String) {
    Wallpaper("wallpaper.json"),
    /**
     * The constant name is shorter than its file name here: ChangePrimaryColor maps to
     * change_primary_color_or_wallpaper.json, so searching the source for the file name will not
     * turn up the constant name.
     */
    ChangePrimaryColor("change_primary_color_or_wallpaper.json"),
    WidgetsAreAnEssentialAspect("widgets_are_an_essential_aspect_of_home_screen_customization.json"),
    /**
     * Lock-screen and top-screen text each come as a pair of constants, a short one and a long one
     * whose file name is a full sentence. Each pair points at two separate files, so changing one
     * member of a pair leaves the other file untouched.
     */
    LockScreenNotifications("lock_screen_notifications.json"),
    NotificationsToBeDisplayedOnTheLockScreen("your_android_phone_may_allow_for_notifications_to_be_displayed_on_the_lock_screen.json"),
    NotificationsOnTopScreen("notifications_on_top_screen.json"),
    NotificationsToBeDisplayedOnTheTopScreen("your_android_phone_may_allow_for_notifications_to_be_displayed_on_the_top_screen.json"),
    DarkModeIsAnExtensionThatHelpsYou("dark_mode_is_an_extension_that_helps_you.json"),
    ApproximationKnowledge("approximation_knowledge.json"),
    Profiles("profiles.json"),
    Learn("learn.json"),
    Dictionary("dictionary.json"),
    Examples("examples.json"),
    SliderCards("slider_cards.json"),
    CardsStack("cards_stack.json"),
    BasicFlashCards("basic_flash_cards.json"),
    AdvanceFlashCards("advance_flash_cards.json"),
    CollectionCards("collection_cards.json"),
    ListeningToTheWordsAndClickOnTheMatchingImages("listening_to_the_words_and_click_on_the matching_images.json"),
    LookAtTheImagesAndClickOnTheMatchingWords("look_at_the_images_and_click_on_the_matching_words.json"),
    RevealTheImagesAndClickOnTheWords("reveal_the_images_and_click_on_the_words.json"),
    FindTheWordsToMatchTheImagesPracticeSpelling("find_the_words_to_match_the_images_practice_spelling.json"),
    GuessLettersToSpellOutAHiddenWord("guess_letters_to_spell_out_a_hidden_word.json"),
    ReadTheDescriptionAndClickOnTheMatchingImages("read_the_description_and_click_on_the_matching_images.json"),
    FindTheMatchingPairsOfImagesAndWords("find_the_matching_pairs_of_images_and_words.json"),
    LookAtThePicturesAndChooseOneFromTheFourAnswers("look_at_the_pictures_and_choose_one_from_the_four_answers.json"),
    LookAtThePictureAndChooseTheCorrectAnswer("look_at_the_picture_and_choose_the_correct_answer.json"),
    LookAtTheImageAndThenSpellTheWord("look_at_the_image_and_then_spell_the_word.json"),
    ListenAndRepeatWhatYouHear("listen_and_repeat_what_you_hear.json"),
    GuessTheSecretWord("guess_the_secret_word.json"),
    BuildWordsByConnectingTheLettersInThisWorksheet("build_words_by_connecting_the_letters_in_this_worksheet.json"),
    BuildImagesByConnectingThePiecesInThisWorksheet("build_images_by_connecting_the_pieces_in_this_worksheet.json"),
    RestorePurchase("restore_purchase.json"),
    LifetimeMembership("lifetime_membership.json"),
    SubscriptionAutomatically("subscription_automatically.json"),
    Month("month.json"),
    /**
     * The file name carries on past the words in the constant name and ends in
     * language_training_program.json, so the constant name cannot be turned into its file name
     * mechanically.
     */
    UpgradeTodayAndGetExclusiveAccessToYourPersonalized("upgrade_today_and_get_exclusive_access_to_your_personalized_language_training_program.json"),
    IWantToLearn("i_want_to_learn.json"),
    ISpeak("i_speak.json"),
    ChooseLanguage("choose_language.json"),
    InAppPurchase("in_app_purchase.json"),
    /**
     * This file name starts with an uppercase letter, and that case is part of the string that has
     * to match the file.
     */
    TermsOfUse("Terms_of_use.json"),
    PrivacyPolicy("privacy_policy.json"),
    /**
     * PleaseWait maps to please_wait.json, while DownloadingPleaseWait further down maps to
     * download_please_wait.json, so the two are separate files.
     */
    PleaseWait("please_wait.json"),
    SeeMore("see_more.json"),
    Book("book.json"),
    WhatDoYouSeeInThePicture("what_do_you_see_in_the_picture.json"),
    WordOfTheDay("word_of_the_day.json"),
    WhatDoYouHear("what_do_you_hear.json"),
    Questions("questions.json"),
    LookAtThePicturesAndChooseTheCorrectWords("look_at_the_pictures_and_choose_the_correct_words.json"),
    AmericanAccent("american_accent.json"),
    BritishAccent("british_accent.json"),
    TypingWhatYouHear("typing_what_you_hear.json"),
    Check("check.json"),
    Recording("recording.json"),
    /**
     * The file name drops the word that appears in the constant name: CantSpeakAtTheMoment maps to
     * cant_speak_at_moment.json.
     */
    CantSpeakAtTheMoment("cant_speak_at_moment.json"),
    ListenAndWrite("listen_and_write.json"),
    AboutApp("about_app.json"),
    Cancel("cancel.json"),
    ChangeLanguage("change_language.json"),
    DownloadingPleaseWait("download_please_wait.json"),
    FontSize("font_size.json"),
    DarkMode("dark_mode.json"),
    Feedback("feedback.json"),
    LightMode("light_mode.json"),
    NotificationReminder("notification_reminder.json"),
    PleaseCheckYourInternetConnectionAndTryAgain("please_check_your_internet_connection_and_try_again.json"),
    PleaseRateYourExperience("please_rate_your_experience.json"),
    PleaseWriteYourCommentsSuggestionsFeedbackHere("please_write_your_comments_suggestions_feedback_here.json"),
    RateInThePlayStore("rate_in_the_play_store.json"),
    RateThisApp("rate_this_app.json"),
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
    SelectLanguage("select_language.json"),
    ShareApps("share_apps.json"),
    Store("store.json"),
    Submit("submit.json"),
    Confirm("confirm.json"),
    FeedbackTitle("feedback_title.json"),
    ShareAppTitle("share_app_title.json"),
    GeneralVocabulary("general_vocabulary.json"),
    Topic("topic.json"),
    Setting("setting.json"),
    Conversation("conversation.json"),
    UnlockAllContent("unlock_all_content.json"),
    WatchNow("watch_now.json"),
    WatchAVideoToUnlockThisContent("watch_a_video_to_unlock_this_content.json"),
    UnlockPremiumContent("unlock_premium_content.json"),
    ThisAdHelpsUsKeepEducationFree("this_ad_helps_us_keep_education_free.json"),
    PleaseSelectYourLanguage("please_select_your_language.json"),
    WithContentFrom("with_content_from.json"),
    YouWillLearnCorrectWordUsage("you_will_learn_correct_word_usage.json"),
    Learned("learned.json"),
    ShouldLearn("should_learn.json"),
    AlreadyKnew("already_knew.json"),
    Widgets("widgets.json"),
    HowToAddAWidgetToYourHomeScreen("how_to_add_a_widget_to_your_home_screen.json"),
    /**
     * Step1 through Step4 each point to their own step_N.json file. The instruction texts are
     * declared between them, but their placement has no effect on which file each constant maps
     * to.
     */
    Step1("step_1.json"),
    OnYourPhonesHomeScreen("on_your_phone_s_home_screen.json"),
    Step2("step_2.json"),
    TapWidget("tap_widget.json"),
    Step3("step_3.json"),
    Step4("step_4.json"),
    LookForTheVocabularyWidgets("look_for_the_vocabulary_widgets.json"),
    CustomizeYourWidgetToYour("customize_your_widget_to_your.json"),
    ReminderNotificationsHaveBeenTurnedOff("reminder_notifications_have_been_turned_off.json"),
    /**
     * The file name stops at get_more, while the constant name continues past that point.
     */
    PleaseEnableThisFunctionToGetMoreVocabulary("please_enable_this_function_to_get_more.json"),
    PhoneCall("phone_call.json"),
    StopAppServices("stop_app_services.json"),
    Quizzes("quizzes.json"),
    Vocabulary("vocabulary.json"),
    VocabularyList("vocabulary_list.json"),
    VocabularyTopics("vocabulary_topics.json"),
    FinishYourHomeWork("finish_your_homework.json"),
    ChoosingACourse("choosing_a_course.json"),
    DataIsBeingDownloaded("data_is_being_downloaded.json"),
    SelectMoreWordsToLearn("select_more_words_to_learn.json"),
    HavenLearnt("haven_learnt.json"),
    MoreDetail("more_detail.json"),
    Continue("continue.json"),
    Word("word.json"),
    MoreTopicSet("more_topic_set.json"),
    Unlock("unlock.json"),
    LearningProcess("learning_process.json"),
    ViewAll("view_all.json"),
    AdFree("ad_free.json"),
    Books("books.json"),
    Bookshelf("bookshelf.json"),
    Categories("categories.json"),
    Daily("daily.json"),
    EnglishBook("english_book.json"),
    /**
     * FocusOnWhatMatters maps to focus_on_what_matters_most_to_you.json, which carries words the
     * constant name leaves out.
     */
    FocusOnWhatMatters("focus_on_what_matters_most_to_you.json"),
    FunGames("fun_games.json"),
    Games("games.json"),
    Goal("goal.json"),
    Information("information.json"),
    Language("language.json"),
    LearnWithoutInterruption("learn_without_interruption.json"),
    Membership("membership.json"),
    /**
     * The file name adds a word the constant name lacks: NoInternetConnection maps to
     * no_internet_connection_required.json. PleaseCheckYourInternetConnectionAndTryAgain uses a
     * different file.
     */
    NoInternetConnection("no_internet_connection_required.json"),
    OfflineMode("offline_mode.json"),
    Options("options.json"),
    Preferences("preferences.json"),
    Profile("profile.json"),
    SaveAndTranslate("save_and_translate.json"),
    Search("search.json"),
    Definition("definition.json"),
    Description("description.json"),
    Example("example.json"),
    Sync("sync.json"),
    /**
     * The constant name and the file name differ in one letter: the file is
     * synchronization_data_across_devices.json, and the constant keeps its own spelling.
     */
    SynchronizationSataAcrossDevices("synchronization_data_across_devices.json"),
    TapToTranslate("tap_to_translate.json"),
    Today("today.json"),
    /**
     * Singular and plural entries do not follow one pattern. Topic maps to topic.json, but Topics
     * maps to topic_categories.json, so the file name has to be read from each entry rather than
     * inferred from its constant name.
     */
    Topics("topic_categories.json"),
    TopicsCovering("topics_covering_more_than.json"),
    Translate("translate.json"),
    Upgrade("upgrade.json"),
    Progress("progress.json"),
    LearnFasterWithPremium("learn_faster_with_premium.json"),
    VocabularyReview("vocabulary_review.json"),
    /**
     * The file name keeps going after the constant name's words and ends in
     * words_through_pictures.json.
     */
    LearnEnglishVocabulary("learn_english_vocabulary_words_through_pictures.json"),
    PictureEnglishDictionary("picture_english_dictionary.json"),
    ReadBooksToImproveReadingComprehension("read_books_to_improve_reading_comprehension.json"),
    EngageInDiscussionsToImproveCommunicationSkills("engage_in_discussions_to_improve_communication_skills.json"),
    StartExploringDifferentWallpaperDesignsToPersonalizeYourSpace("start_exploring_different_wallpaper_designs_to_personalize_your_space.json"),
    Wallpapers("wallpapers.json"),
    StartLearningTheEnglishPhonologyToImproveYourPronunciation("start_learning_the_english_phonology_to_improve_your_pronunciation.json"),
    EnglishPhonology("english_phonology.json"),
    StartLearningTheRulesOfGrammarToImproveYourWriting("start_learning_the_rules_of_grammar_to_improve_your_writing.json"),
    Grammar("grammar.json"),
    ReadingBook("reading_book.json"),
    Conversations("conversations.json"),
    StartAcquiringNewWords("start_acquiring_new_words.json"),
    StartLearningNaturally("start_learning_naturally.json"),
    YoutubeCaptions("youtube_captions.json"),
    InProgress("in_progress.json"),
    Favorite("favorite.json"),
    Playlist("playlist.json"),
    Channel("channel.json")
    /**
     * The semicolon closes the constant list. Kotlin requires it only when members follow, so any
     * functions or a companion object added to this enum would go after it, inside the braces.
     */
    ;
}
