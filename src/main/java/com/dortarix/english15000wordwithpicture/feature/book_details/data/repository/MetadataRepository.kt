/*
 * Fetches a book's metadata from the archive and keeps it, with its tracks, for the details screen.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.data.repository

import com.dortarix.english15000wordwithpicture.common.base.extension.Event
import com.dortarix.english15000wordwithpicture.common.base.extension.Variable
import com.dortarix.english15000wordwithpicture.feature.book_details.data.network.response.GetAudioBookMetadataResponse
import com.dortarix.english15000wordwithpicture.feature.book_details.data.network.service.ArchiveMetadataApi
import com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookMetadataDomainModel
import com.dortarix.english15000wordwithpicture.feature.book_details.domain.repository.IMetadataRepository
import com.dortarix.english15000wordwithpicture.feature.book_details.utils.NetworkState
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import retrofit2.Call

/**
 * Holds one book's fetch state. networkState starts at LOADING and metadata at null; loadMetadata
 * fills both and also sets response and rawResponse.
 */
class MetadataRepository(override val bookId: String) : IMetadataRepository {
    private val networkState = Variable(Event(NetworkState.LOADING))
    private val metadata = MutableStateFlow<AudioBookMetadataDomainModel?>(null)
    /**
     * The Retrofit call of the latest load, kept so that cancelRequestInFlight can cancel it.
     */
    private var call: Call<String>? = null

    /** The whole answer, as the archive sent it (the tracks and, kept with a download, my books read it). */
    var response: GetAudioBookMetadataResponse? = null
        private set
    /**
     * The unparsed JSON body, kept so that a download can write it out unchanged.
     */
    var rawResponse: String? = null
        private set

    override fun networkResponse() = networkState

    override suspend fun loadMetadata() {
        networkState.value = Event(NetworkState.LOADING)
        try {
            // execute runs the request synchronously, so it is wrapped in Dispatchers.IO. The call
            // is stored before execute starts, so it can be cancelled while it is blocked.
            val body = withContext(Dispatchers.IO) {
                ArchiveMetadataApi.RETROFIT_SERVICE.getMetadata(bookId).also { call = it }.execute().body()
            }
            val parsed = body?.let { Gson().fromJson(it, GetAudioBookMetadataResponse::class.java) }
            // A missing body, or JSON without a metadata object, counts as failure. In that case
            // response, rawResponse and metadata keep their previous values.
            if (parsed?.metadata == null) {
                networkState.value = Event(NetworkState.FAILED)
                return
            }
            // rawResponse and response are set before metadata. Collectors woken by the metadata
            // flow, such as the track list, therefore read the new response and not the old one.
            rawResponse = body
            response = parsed
            metadata.value = parsed.toDomainModel()
            networkState.value = Event(NetworkState.LOADED)
        } catch (e: Exception) {
            networkState.value = Event(NetworkState.FAILED)
        }
    }

    override fun cancelRequestInFlight() {
        call?.cancel()
    }

    /**
     * filterNotNull hides the initial null. Collectors see nothing until the first successful
     * load; after that they get the latest metadata, because the StateFlow replays it.
     */
    override fun getMetadata(): Flow<AudioBookMetadataDomainModel> = metadata.filterNotNull()
}

/** A creator or subject that came as a list is joined with commas. */
internal fun Any?.asText(): String = when (this) {
    // null becomes an empty string. A list such as ["Fiction", "Poetry"] becomes "Fiction,
    // Poetry", and any other value becomes its toString.
    null -> ""
    is List<*> -> joinToString(", ")
    else -> toString()
}

/**
 * Fills gaps so the domain model has no nulls: a missing title falls back to the identifier, and
 * other missing text becomes an empty string.
 */
fun GetAudioBookMetadataResponse.toDomainModel() = AudioBookMetadataDomainModel(
    identifier = metadata.identifier,
    title = metadata.title ?: metadata.identifier,
    creator = metadata.creator.asText(),
    description = metadata.description ?: "",
    subject = metadata.subject.asText(),
    date = metadata.date ?: "",
    runtime = metadata.runtime ?: "",
)
