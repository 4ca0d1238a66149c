package viewmodel

import com.beust.klaxon.Klaxon
import com.google.android.youtube.common.youtube.document_directory.YouTubeDocumentDirectoryType
import com.google.android.youtube.common.youtube.domain.model.channel.Channel
import coroutines.DownloadCategoryCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads a channel's data file from Storage into the module's folder, then reads it
 * (ChannelDataLoad).
 */
fun ChannelDataDownload(model: FeaturedYoutubeViewModel, channelId: String, channel: Channel?): suspend CoroutineScope.() -> Unit = {
    val type = YouTubeDocumentDirectoryType.YoutubeChannelData
    withContext(Dispatchers.Main) {
        DownloadCategoryCoroutine.downloadFromStorage(type.directoryPath + channelId, type.getFilePath(channelId))
    }
    ChannelDataLoad(model, channelId, channel)(this)
}

/**
 * Reads a stored channel's data (or takes the given one) into the view model's channels.
 */
fun ChannelDataLoad(model: FeaturedYoutubeViewModel, channelId: String, channel: Channel?): suspend CoroutineScope.() -> Unit = {
    val data = channel ?: runCatching {
        Klaxon().parse<Channel>(YouTubeDocumentDirectoryType.YoutubeChannelData.getFilePath(channelId))
    }.getOrNull()
    if (data != null) model.channels.value = model.channels.value + (channelId to data)
}
