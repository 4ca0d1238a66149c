/*
 * Chooses the relative folder for a download in both download managers. Each value maps to one
 * path prefix, identical in both, for example DataGrammarPdf to grammar/pdf.
 */
package com.dortarix.english15000wordwithpicture.settings.helpers.download

enum class DataDownloadType {
    DataRoot, ElementWords, Image, Json, Examples, AudioExamples, Collocations, DataAllLanguagesAudio,
    DataAllLanguagesJson, DataRootConversation, DataConversationAudio, DataConversationImage, DataConversationJson,
    DataSentencesExamplesAudio, DataSentencesExamplesJson, DataRootGrammar, DataGrammarPdf, TopicImages,
    GameData, GameAudio, GameBackGround, GameIcon, DataWallpaper, DataWallpaperImage, AppTranslatorSupport,
    WordsDictionary, DictionarySearch, SupportFiles, DataRootBook,
    BookImage, BookJson, Screenshot, GoogleCredentials
}
