/*
 * Groups callback interfaces as nested members of one class, so they share a single namespace.
 * Each interface is marked @Keep, which keeps it through code shrinking even when nothing refers
 * to it by name. Each declares one method, except the tab layout contract, which pairs show and
 * hide. A caller holds a reference typed as one of these interfaces and passes in the data to
 * display, and the implementer decides how to present it, so neither side depends on the other's
 * concrete class.
 */
package com.google.android.youtube.common.contracts

import androidx.annotation.Keep
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceData
import com.google.android.youtube.common.youtube.data.firebase.model.YoutubeChannelsElement
import com.google.android.youtube.common.youtube.domain.model.channel.Channel
import com.google.android.youtube.common.youtube.custome_data.YoutubeCollectionData

class YouTubeContracts {
    @Keep
    interface FeaturedYoutubeChannelsListDataFragmentHandler {
        /**
         * The title may be null and the channel list may not, and both Boolean flags go to the
         * implementer unchanged.
         */
        fun showFeaturedYoutubeChannelsListDataFragmentHandler(
            channelsList: List<YoutubeChannelsElement>,
            title: String?,
            isOnLoadMoreScreen: Boolean,
            isOnLoadMoreScreenYoutubeCategoriesChannel: Boolean
        )
    }

    @Keep
    interface FeaturedYoutubeLoadMoreVideosDataFragmentHandler {
        fun showFeaturedYoutubeLoadMoreVideosDataFragmentHandler(
            loadMoreFileNameList: List<String>,
            title: String?,
            isOnLoadMoreScreen: Boolean
        )
    }

    @Keep
    interface TabLayoutContract {
        fun show()
        fun hide()
    }

    @Keep
    interface ShowSearchFragmentContract {
        fun showSearchFragment()
    }

    @Keep
    interface DictionaryHandler {
        fun showDictionary(word: String, dataDictionaryType: DataDictionaryType)
    }

    @Keep
    interface FeaturedYoutubePlaylistDataFragmentHandler {
        fun showFeaturedYoutubePlaylistDataFragmentHandler(channelId: String)
    }

    @Keep
    interface FeaturedYoutubeVideosFromPlaylistDataFragmentHandler {
        /**
         * Only the channel object is nullable here, so implementers must handle a missing channel,
         * while both IDs are always supplied.
         */
        fun showFeaturedYoutubeVideosFromPlaylistDataFragmentHandler(
            channelId: String,
            channel: Channel?,
            channelPlaylistId: String
        )
    }

    @Keep
    interface FeaturedStudyStyleSelectionHandler {
        fun showFeaturedStudyStyleSelectionFragment(
            collectionYouTubeData: YoutubeCollectionData,
            isOnCategoriesVideosScreen: Boolean
        )
    }

    @Keep
    interface TabPagerYoutubeVideosFromChannelsAndPlaylistFragmentHandler {
        fun showTabPagerYoutubeVideosFromChannelsAndPlaylistFragmentHandler(
            channelId: String, channel: Channel?,
            isOnLoadMoreScreen: Boolean
        )
    }

    @Keep
    interface FeaturedVoiceRecorderFragmentHandler {
        /**
         * A null sentence is allowed, so the implementer must cope with having no sentence data.
         */
        fun showFeaturedVoiceRecorderFragmentHandler(youTubeSentenceData: YouTubeSentenceData?)
    }

    @Keep
    interface OnRateApp {
        fun onRateApp()
    }

    @Keep
    interface GoogleMobileAdsManagerContract {
        fun showInterstitialAd()
    }
}
