/*
 * Names each local folder that DocumentDirectory.createDocumentDirectory can create, and every
 * value needs a branch there. Values such as Audio or DataGrammarPdf are nested folders, so their
 * parent value must be created first.
 */
package com.dortarix.english15000wordwithpicture.settings.helpers.documentdirectory

enum class DocumentDirectoryType {
    Data, Audio, Image, Json, Examples, AudioExamples, Collocations, DataAllLanguages, DataAllLanguagesAudio,
    DataAllLanguagesJson, DataConversation, DataConversationAudio, DataConversationImage, DataConversationJson,
    DataSentencesExamples, DataSentencesExamplesAudio, DataSentencesExamplesJson,
    DataRootGrammar, DataGrammarPdf, DataSaved, TopicImages, GameRoot, GameData,
    GameAudio, GameBackGround, GameIcon, DataWallpaper, DataWallpaperImage, AppTranslatorSupport,
    WordsDictionary, DictionarySearch, SupportFiles, BookData, BookImage, BookJson, BookAudio,
    ProgressDatetime, ProgressDatetimePurchase, VocabularyReview, Screenshot, GoogleCredentials
}
