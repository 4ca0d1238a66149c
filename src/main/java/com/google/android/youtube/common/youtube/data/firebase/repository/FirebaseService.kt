package com.google.android.youtube.common.youtube.data.firebase.repository

import androidx.annotation.Keep
import com.google.android.youtube.common.youtube.data.firebase.model.YoutubeCategoriesChannel
import com.google.android.youtube.common.youtube.data.firebase.model.YoutubeCategoriesVideosData
import com.google.android.youtube.common.youtube.data.firebase.model.YoutubeChannelsElement
import com.google.android.youtube.common.youtube.domain.model.channel.Channel
import com.google.android.youtube.common.youtube.domain.model.videos.Item
import com.google.android.youtube.common.youtube.domain.model.videos.Youtube
import com.google.android.youtube.common.youtube.data.firebase.model.YoutubeCategoriesChannel as LoadMoreVideosCollector
import com.google.android.youtube.common.youtube.domain.model.videos.Youtube as LoadMoreVideosData
import com.google.android.youtube.common.youtube.data.firebase.model.YoutubeCategoriesChannel as LoadMoreVideosLauncher

@Keep
interface FirebaseService {

    /**
     * Every fetch, download and save here follows one shape: results go to a callback that returns
     * Unit, and the suspend function itself returns Unit?, so an implementation
     * can hand back whatever its callback produced. The nullable return leaves room for a path
     * where no callback result exists. Callers should check both the Boolean flag and the nullable
     * payload: a true result does not by itself make the list, object or data non-null in the
     * types. Local-store methods key files by a name or id. Those names are joined onto the
     * directory paths in YouTubeDocumentDirectoryType, so they should be plain file names without
     * separators. The paging methods take both a page name and an integer page index; the
     * interface sets no range or starting value for that index, so callers and implementations
     * must agree on it. The storage download callbacks also report an integer status code next to
     * the flag and message.
     */
    suspend fun fetchYoutubeCategoriesVideosDataOnRealtimeDatabase(
        page: String,
        onResultFetched: (result: Boolean, youtubeCategoriesVideoId: List<String>?, message: String) -> Unit
    ): Unit?

    suspend fun downloadYoutubeCategoriesVideosDataFromFirebaseStorage(
        fileName: String,
        onComplete: (result: Boolean, message: String?, statusCode: Int, fileName: String) -> Unit
    ): Unit?

    suspend fun fetchYoutubeCategoriesVideosDataFromLocalStore(
        fileName: String,
        onYoutubeCategoriesVideosDataFetched: (result: Boolean, youtubeCategoriesData: YoutubeCategoriesVideosData?, message: String) -> Unit
    ): Unit?

    suspend fun fetchYoutubeChannelsDataFromLocalStore(
        fileName: String,
        onYoutubeChannelsDataFetched: (result: Boolean, listYoutubeChannelData: MutableList<YoutubeChannelsElement>?, message: String) -> Unit
    ): Unit?

    suspend fun savedYoutubeChannelsDataToLocalStore(
        fileName: String,
        listYoutubeChannelsElement: MutableList<YoutubeChannelsElement>?,
        onYoutubeChannelsDataSaved: (result: Boolean, message: String) -> Unit
    ): Unit?

    suspend fun downloadYoutubeChannelFromFirebaseStorage(channelId : String): Boolean?

    suspend fun downloadYoutubeChannelFromFirebaseStorage(channelId : String,onComplete: (result : Boolean, channelId: String, statusCode: Int, message: String) -> Unit):Unit?

    suspend fun fetchYoutubeChannelFromLocalStore(channelId: String) : Channel?

    suspend fun savedYoutubeChannelToLocalStore(channelId: String, channel: Channel, onYoutubeChannelSaved: (result: Boolean, message: String) -> Unit): Unit?

    suspend fun fetchYoutubePlaylistDataFromLocalStore(channelId: String,onResult: (result: Boolean, items: MutableList<Item>?, message: String) -> Unit): Unit?

    suspend fun downloadYoutubePlaylistDataFileJsonFromFirebaseStorage(playlistId:String, onComplete: (result: Boolean, statusCode: Int, message: String) -> Unit): Unit?

    suspend fun fetchYoutubeVideosFromPlaylistDataFromLocalStore(channelVideosId: String, onYoutubeVideosFromPlaylistDataFetched: (result: Boolean, items: MutableList<Item>?, message: String) -> Unit): Unit?

    suspend fun savedYoutubePlaylistDataToLocalStore(playListId: String, youtube: Youtube, onYoutubePlaylistDataSaved: (result: Boolean, message: String) -> Unit): Unit?

    suspend fun downloadYoutubeVideosFromPlaylistDataFileJsonFromFirebaseStorage(playlistId:String, onComplete: (result: Boolean, statusCode: Int, message: String) -> Unit): Unit?

    suspend fun savedYoutubeVideosFromPlaylistDataToLocalStore(channelVideosId: String, youtube: Youtube, onYoutubeVideosFromPlaylistDataSaved: (result: Boolean, message: String) -> Unit): Unit?

    suspend fun downloadFileJsonCaptionFromFirebaseStorage(fileName: String, onDownloadFileJsonCaptionFromFirebase: (result : Boolean, statusCode : Int, message : String) -> Unit): Unit?

    suspend fun fetchYoutubeVideosFromChannelDataFromLocalStore(channelId: String, onResult: (result: Boolean, items: MutableList<Item>?, message: String) -> Unit): Unit?
    suspend fun downloadYoutubeVideosFromChannelDataFileJsonFromFirebaseStorage(channelDataFile:String, onComplete: (result: Boolean, message: String?, statusCode: Int, channelId: String) -> Unit):Unit?

    // Division Firebase Realtime Database

    suspend  fun fetchYoutubeCategoriesChannelDataOnFirebaseRealtimeDatabase(
        pageName: String,
        pageIndex:Int,
        onYoutubeCategoriesChannelDataFetched: (result: Boolean, youtubeCategoriesChannel: LoadMoreVideosCollector?, message: String) -> Unit
    ): Unit?


    suspend  fun fetchYoutubeChannelsDataFromFirebaseRealtimeDatabase(
        pageName: String,
        pageIndex: Int,
        onYoutubeChannelsDataFetched: (result: Boolean, youtubeChannelsCollector: LoadMoreVideosLauncher?, message: String) -> Unit
    ): Unit?



    suspend fun downloadYoutubeLoadMoreVideosDataFromFirebaseStorage(
        fileName: String,
        onComplete: (result: Boolean, message: String?, statusCode: Int, fileName: String) -> Unit
    ): Unit?

    suspend fun fetchYoutubeLoadMoreVideosDataFromLocalStore(
        fileName: String,
        onYoutubeLoadMoreVideosDataFetched: (result: Boolean, loadMoreVideosData: LoadMoreVideosData?, message: String) -> Unit
    ): Unit?

    suspend fun savedYoutubeCategoriesChannelDataToLocalStore(
        fileName: String,
        youtubeCategoriesChannel: YoutubeCategoriesChannel?,
        onYoutubeCategoriesChannelDataSaved: (result: Boolean, message: String) -> Unit
    ): Unit?

    suspend fun fetchYoutubeCategoriesChannelDataFromLocalStore(
        fileName: String,
        onYoutubeCategoriesChannelDataFetched: (result: Boolean, youtubeCategoriesChannel: YoutubeCategoriesChannel?, message: String) -> Unit
    ): Unit?

}
