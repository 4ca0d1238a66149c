/*
 * Selects the remote Firebase Storage folder that MyDownloadManager fetches a file from; the same
 * relative path is reused for the local copy under the app's data folder.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.download

enum class DataDownloadType{
    DataRoot,
    ElementWords,
    Data,
    Image,
    JsonEnEn,
    JsonEnVi,
    Examples,
    AudioExamples,
    Collocations,
    DataWordOfTheDay,
    DataPicturesOfTheDay,
    DataFlashCard,
    DataAllLanguagesAudio,
    DataAllLanguagesJson,
    DataRootConversation,
    DataConversationAudio,
    DataConversationImage,
    DataConversationJson,
    DataSentencesExamplesAudio,
    DataSentencesExamplesJson,
    DataRootGrammar,
    DataGrammarPdf,
    DataRootEnglishSounds,

    TopicImages,

    DataGame,
    DataGameAudio,
    DataGameBackGround,
    DataGameIcon,
    DataWallpaper,
    DataWallpaperImage,
    AppTranslatorSupport,

    Dictionaries,
    DictionarySearch,
    SupportFiles,
    /**
     * DataRootBook maps to the data_e_book folder, the same one that
     * DocumentDirectoryType.DataEBook creates locally.
     */
    DataRootBook,
    DataEBookImage,
    DataEBookJson,

    Screenshot,
    GoogleCredentials,
    Languages,
}
