/*
 * Names the six folders that YouTubeDocumentDirectory can create inside a channel's data_youtube
 * folder.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.document_directory

enum class YouTubeDocumentDirectoryType {
    YouTubeData,
    YouTubeChannelsList,
    YouTubePlaylistData,
    YouTubeVideosCaptionData,
    YouTubeVideosFromPlaylistData,
    YouTubeDownloadedVideoIds,
}
