/*
 * Creates per-channel YouTube data folders under the external storage root.
 * createChannelDocumentDirectory takes a channel name and a YouTubeDocumentDirectoryType and
 * builds the folder path from youtube_data/<channelName>. It then passes that path to
 * createDirectory, which makes the folder along with any missing parents and logs the outcome.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.document_directory

import android.os.Environment
import android.util.Log
import java.io.File

class YouTubeDocumentDirectory {
    companion object {
        val instance: YouTubeDocumentDirectory = YouTubeDocumentDirectory()
    }

    /**
     * Same exists-then-mkdirs steps as in DocumentDirectory, logged under the
     * YouTubeDocumentDirectory tag; a failure is only logged, never thrown.
     */
    private fun createDirectory(folder: File) {
        if (!folder.exists()) {
            val isCreated = folder.mkdirs()
            if (isCreated) {
                Log.i("YouTubeDocumentDirectory", "Created directory: ${folder.path}")
            } else {
                Log.w("YouTubeDocumentDirectory", "Failed to create directory: ${folder.path}")
            }
        } else {
            Log.i("YouTubeDocumentDirectory", "Directory already exists: ${folder.path}")
        }
    }

    private fun getBaseDirectory(channelName: String): File {
        // channelName is inserted verbatim, so a name containing a slash adds extra nesting
        // levels; for example "abc" gives <external>/youtube_data/abc.
        return File(Environment.getExternalStorageDirectory(), "youtube_data/${channelName}")
    }


    fun createChannelDocumentDirectory(channelName: String, youTubeDocumentDirectoryType: YouTubeDocumentDirectoryType) {
        val parent = getBaseDirectory(channelName)

        val directory:File = when (youTubeDocumentDirectoryType) {
            // Each type sits under data_youtube inside the channel folder; for example,
            // YouTubePlaylistData for channel abc becomes
            // youtube_data/abc/data_youtube/youtube_playlist_data.
            YouTubeDocumentDirectoryType.YouTubeData ->File(parent, "data_youtube")
            YouTubeDocumentDirectoryType.YouTubeChannelsList -> File(parent, "data_youtube/youtube_channels_list")
            YouTubeDocumentDirectoryType.YouTubePlaylistData -> File(parent, "data_youtube/youtube_playlist_data")
            YouTubeDocumentDirectoryType.YouTubeVideosCaptionData -> File(parent, "data_youtube/youtube_videos_caption_data")
            YouTubeDocumentDirectoryType.YouTubeVideosFromPlaylistData -> File(parent, "data_youtube/youtube_videos_from_playlist_data")
            YouTubeDocumentDirectoryType.YouTubeDownloadedVideoIds -> File(parent, "data_youtube/youtube_downloaded_video_ids")
            else -> {
                Log.e("YouTubeDocumentDirectory", "Unknown directory type: $youTubeDocumentDirectoryType")
                return
            }
        }

        createDirectory(directory)
    }

    // Log a message when performing some operation on the directory
    fun logDirectoryOperation(directory: File, action: String) {
        Log.d("YouTubeDocumentDirectory", "$action on directory: ${directory.path}")
    }
}
