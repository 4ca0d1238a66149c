package com.dortarix.english15000wordwithpicture.documentdirectory

/**
 * Entries line up with DataDownloadType, except that Data stands for DataRoot.
 */
enum class DocumentDirectoryType {
    Data,
    Audio,
    Image,
    Json,
    TopicImages,

    GameData,
    GameAudio,
    GameBackGround,
    GameIcon,
    AppTranslatorSupport,
    WordsDictionary,
    SupportFiles,
}
