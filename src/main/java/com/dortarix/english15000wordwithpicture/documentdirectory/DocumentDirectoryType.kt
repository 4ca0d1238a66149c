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
    // Folders of the older topic screens, under the databases folder that FetchDatabase and
    // MyDownloadManager read and write (the topic ones under the current parent directory).
    Databases,
    TopicData,
    TopicJson,
    SavedTopic,
    SavedData,
    ParentDirectory,
    Images,
    Audios,
    DescriptionJson,
}
