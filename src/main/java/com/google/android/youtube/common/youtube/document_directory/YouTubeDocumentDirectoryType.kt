package com.google.android.youtube.common.youtube.document_directory

import android.os.Environment
import java.io.File

/**
 * directoryPath must end in "/" because getFilePath appends the id with no separator. The first
 * two entries start with "/" and the rest do not. Change one style and the joined string changes
 * too.
 */
enum class YouTubeDocumentDirectoryType(val directoryPath: String) {
    YoutubeCategoriesVideosData("/data_youtube/youtube_categories_videos_data/"),
    YoutubeLoadMoreVideosData("/data_youtube/youtube_loadmore_videos_data/"),
    YoutubeChannelsDataFromFirebaseRealtimeDatabase("data_youtube/youtube_channels_list_data_from_firebase/"),
    YoutubeCategoriesChannelDataFromFirebaseRealtimeDatabase("data_youtube/youtube_categories_channels_list_data_from_firebase/"),
    YoutubeChannelData("data_youtube/youtube_channel_data/"),
    YouTubePlaylistData("data_youtube/youtube_playlist_data/"),
    YouTubeVideosFromPlaylistData("data_youtube/youtube_videos_from_playlist_data/"),
    YouTubeDownloadedVideoIds("data_youtube/youtube_downloaded_video_ids/"),
    YouTubeVideosCaptionData("data_youtube/youtube_videos_caption_data/"),
    YoutubeVideosFromChannelData("data_youtube/youtube_videos_from_channel_data/");

    /**
     * Lấy đường dẫn tệp tin cho channelOrPlaylistId được cung cấp.
     *
     * @param channelOrPlaylistId ID của channel hoặc playlist.
     * @return Đối tượng File đại diện cho tệp tin.
     */
    fun getFilePath(channelOrPlaylistId: String): File {
        // This is the device data root. Joined with the fixed package folder, it gives, for
        // YoutubeChannelData and id "abc": <data
        // root>/data/com.example.sampleapp/data_youtube/youtube_channel_data/abc.
        val dataDirectory: File = Environment.getDataDirectory()
        return File(
            dataDirectory,
            "data/com.example.sampleapp/$directoryPath$channelOrPlaylistId"
        )
    }

    /**
     * Lấy đường dẫn đến thư mục dựa vào enum được chọn.
     *
     * @return Đối tượng File đại diện cho thư mục.
     */
    fun getPath(): File {
        // This returns only the folder, with no file name, for listing or creating the directory.
        val dataDirectory: File = Environment.getDataDirectory()
        return File(dataDirectory, "data/com.example.sampleapp/$directoryPath")
    }
}
