/*
 * Selects which remote folder a download comes from; the last five have no path in either Firebase
 * downloader.
 */
package com.dortarix.english15000wordwithpicture.download

enum class DataDownloadType {
    DataRoot,
    TopicImages,
    Audio,
    Image,
    Json,
    GameData,
    GameAudio,
    GameBackGround,
    GameIcon,
    AppTranslatorSupport,
    WordsDictionary,
    SupportFiles,
    TopicJson,
    TopicData,
    Audios,
    Images,
    DescriptionJson,
}
