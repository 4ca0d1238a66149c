/*
 * Shows one chosen video on a card and lets the user pick a study mode and a difficulty. It then
 * starts a target activity and passes the video's details as intent extras. onCreateView looks up
 * every required view and builds the binding. onViewCreated fills the video fields from one of
 * four data variants, sets the screen state to LoadingState, and starts caption, collector, stats
 * and progress tasks. showLoadingState and setupButtons switch between the loading panel and the
 * mode panel, and setContentVisible switches between the mode and difficulty panels. The companion
 * holds helpers for finding locale word files, parsing them, playing word audio and filling the
 * word popup.
 */
package com.google.android.material.theme.hub.psenon.scens.feared.stu_stle_scton

import com.dortarix.english15000wordwithpicture.R
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

import androidx.lifecycle.ViewModelLazy
import support.WordPopupBinding

import viewmodel.LoadVideoProgressTask
import viewmodel.LoadVideoStatsTask
import viewmodel.StudyStyleViewModel

import selection.ActionClickListener
import selection.ChannelClickListener
import selection.CaptionFileTask
import selection.DeferredUiTask
import selection.LocaleFile
import selection.ModeClickListener
import selection.ProgressCollectorTask
import selection.ResultCollectorTask
import selection.StateCollectorTask
import factories.ViewModelFactoryLambda as ViewModelLazyProducer
import selection.WordAudioClickListener
import selection.WordOptionClickListener

import storage.StorageHelper

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.webkit.internal.DescriptionWordListener

import audio.AudioPlayer

import clicks.IndexedClickListener

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.word_text_view.SelectableWordTextView
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts.DictionaryHandler
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment
import com.github.mikephil.charting.components.Legend.LegendOrientation
import com.github.mikephil.charting.components.Legend.LegendVerticalAlignment
import com.google.android.gms.internal.mlkit_common.YouTubeDurationFormatter
import com.google.android.gms.internal.mlkit_common.YouTubeCountFormatter
import com.google.android.gms.internal.mlkit_common.TranslatedText
import androidx.viewbinding.ViewBindings
import com.google.android.youtube.common.contracts.YouTubeContracts.GoogleMobileAdsManagerContract
import com.google.android.youtube.common.contracts.YouTubeContracts.OnRateApp
import com.google.android.youtube.common.contracts.YouTubeContracts.TabLayoutContract
import com.google.android.youtube.common.contracts.YouTubeContracts.TabPagerYoutubeVideosFromChannelsAndPlaylistFragmentHandler
import com.google.android.youtube.common.youtube.custome_data.CollectionYouTubeData.FromSearch
import com.google.android.youtube.common.youtube.custome_data.CollectionYouTubeData.FromVideo
import com.google.android.youtube.common.youtube.custome_data.CollectionYouTubeData.FromYouTubeData
import com.google.android.youtube.common.youtube.custome_data.CollectionYouTubeData.FromYouTubeSentenceData
import com.google.android.youtube.helpers.utils.FileNameTranslatorOfModuleYoutube

import config.ConfigDefaults

import coroutines.CoroutineLauncher

import databinding.StudyStyleSelectionBinding
import databinding.VideoCardBinding

import delegates.CloseFrameSizeDelegate

import dialog.WordDialog

import dispatchers.CoroutineDispatchers

import fontcompat.FontLoader

import fonts.FontCatalog

import java.io.File

import listeners.DialogButtonListener

import mapping.ResultMapper

import parser.WordFileParser

import state.IdleState
import state.LoadingState

import text.NameFormatter

import threading.MainDispatcher

import com.google.android.youtube.common.youtube.custome_data.YoutubeCollectionData

/**
 * Every view reference goes through the binding field, so it is valid only between onCreateView
 * and onDestroyView. The lateinit video fields are valid only after onViewCreated has run the
 * branch for the current data variant.
 */
class StudyStyleSelectionFragment : Fragment() {
    // /// ///////////////////////////////////////////////////////////
    // //////////////////////// variables /////////////////////////////
    // /// ///////////////////////////////////////////////////////////

    val englishLocales = listOf(
        "en",
        "en-US",
        "en-GB",
        "en-AU",
        "en-CA",
        "en-IN",
        "en-NZ",
        "en-ZA",
        "en-IE",
        "en-PH",
        "en-KE",
        "en-NG"
    )

    /**
     * Positionally, ViewModelLazy takes the store producer, the factory producer and the extras
     * producer, so the producer indexes 0, 2 and 1 fill those slots in that order. The view model
     * is created or fetched only when value is first read, and later reads return the same
     * instance.
     */
    val viewModelDelegate = ViewModelLazy(
        StudyStyleViewModel::class,
        ViewModelLazyProducer(this, 0),
        ViewModelLazyProducer(this, 2),
        ViewModelLazyProducer(this, 1),
    )

    /**
     * Read once, when the fragment instance is constructed. A later change to the stored setting
     * takes effect only in a new fragment instance.
     */
    val appLanguage: String = ConfigDefaults.getAppLanguage()
    /**
     * Passed to StorageHelper in onViewCreated, so every helper this fragment creates uses the
     * session id read at construction.
     */
    val sessionId: String = ConfigDefaults.getSessionId()

    val regularFonts: List<ModelFont> = FontCatalog.getFonts()
    /**
     * onViewCreated indexes this list with fontIndex. The stored index must be within its bounds,
     * or onViewCreated throws IndexOutOfBoundsException before any video data is bound.
     */
    val fonts: List<ModelFont> = FontCatalog.getFonts()

    /**
     * Read once at construction and used for both the description typeface and the description
     * title typeface.
     */
    val fontIndex: Int = ConfigDefaults.getFontIndex()
    val textSizeScale: Float = ConfigDefaults.getTextSizeScale()
    val maxItemCount: Int = ConfigDefaults.getMaxItemCount()
    val minFraction = 0.0005f
    val maxFraction = 0.0002f

    /**
     * Delegated property, so every read calls the delegate's getter and returns whatever it yields
     * at that moment. No value is cached in this class.
     */
    val closeFrameSizeView: Int by CloseFrameSizeDelegate()

    /**
     * Passed to setDescriptionExpanded at the end of onViewCreated. True starts the description
     * fully expanded, and false starts it clipped to three lines.
     */
    var hasLoadedDescription: Boolean = false
    /**
     * When true, onViewCreated hides the host's tab layout and onDestroyView shows it again. Both
     * calls go through tabLayoutContract, so they do nothing if the host does not implement
     * TabLayoutContract.
     */
    var hasTabLayout: Boolean = false
    /**
     * Assigned in onCreateView. Any read before that throws UninitializedPropertyAccessException,
     * and that includes the companion helpers that take the fragment as f.
     */
    lateinit var binding: StudyStyleSelectionBinding

    // This will hold the class name of the activity to launch after mode selection
    var activityClassName: String? = null

    /**
     * Must be set before the view is created. onViewCreated checks it with isInitialized and
     * returns at once if it is missing, so no text, listener or task is set up.
     */
    lateinit var collectionYouTubeData: YoutubeCollectionData
    /**
     * These fields are assigned only inside the when branch whose data.video is non-null.
     * onViewCreated passes videoIdentification to the stats and progress tasks, and launchActivity
     * reads all of them. The video part of the data must therefore be present, or the first such
     * read throws UninitializedPropertyAccessException.
     */
    lateinit var videoIdentification: String
    lateinit var videoFileNameJson: String
    lateinit var title: String
    lateinit var videoThumbnail: String
    lateinit var description: String
    lateinit var views: String
    lateinit var duration: String
    /**
     * Filled from the video's own channel id. For the search and API variants an empty string is
     * used when that id is null.
     */
    lateinit var channelId: String

    // Track which mode was selected
    var isEasyMode = false
    /**
     * All three flags are recomputed on every onModeSelected call, so a choice made earlier never
     * carries over. A target matching none of the three strings leaves all three false.
     */
    var isMediumMode = false
    var isHardMode = false

    var isReady: Boolean = false
    /**
     * The five host contracts are filled in onAttach only when the attached context implements
     * them, and stay null otherwise. This is why every use in this class goes through a safe call.
     */
    var adsManagerContract: GoogleMobileAdsManagerContract? = null
    var dictionaryHandler: DictionaryHandler? = null
    var rateAppListener: OnRateApp? = null
    var videosPagerHandler: TabPagerYoutubeVideosFromChannelsAndPlaylistFragmentHandler? =
        null
    var tabLayoutContract: TabLayoutContract? = null
    /**
     * Recreated on each onViewCreated with the session id read at construction.
     */
    var storageHelper: StorageHelper? = null
    var mainDispatcher: MainDispatcher? = null

    /**
     * The first call creates the view model through viewModelDelegate. Later calls return the same
     * instance, so state set here and state set by the launched tasks refer to one object.
     */
    fun getViewModel(): StudyStyleViewModel {
        return viewModelDelegate.value
    }

    /**
     * Launch the activity with the selected mode by its class name
     */
    fun launchActivity(activityClassName: String) {
        // Builds an explicit intent: the target is the class name given, inside the package named
        // on the next line. The receiver gets the three difficulty flags plus the video fields
        // filled in onViewCreated.
        val intent = Intent()
        // Android resolves the class inside that package. If no such activity is declared,
        // startActivity throws ActivityNotFoundException.
        intent.setClassName("com.dortarix.english15000wordwithpicture", activityClassName)
        // The flags come from the last onModeSelected call. If launchActivity is reached without
        // that call, all three are false.
        intent.putExtra("EASY_MODE", isEasyMode)
        intent.putExtra("MEDIUM_MODE", isMediumMode)
        intent.putExtra("HARD_MODE", isHardMode)
        // Each of these reads a lateinit field, so each one throws if onViewCreated did not reach
        // the branch that fills it.
        intent.putExtra("CHANNEL_IDENTIFICATION", channelId)
        intent.putExtra("VIDEO_IDENTIFICATION", videoIdentification)
        intent.putExtra("VIDEO_FILE_JSON", videoFileNameJson)
        intent.putExtra("VIDEO_TITLE", title)
        intent.putExtra("VIDEO_THUMBNAIL", videoThumbnail)
        intent.putExtra("VIDEO_DESCRIPTION", description)
        intent.putExtra("VIDEO_VIEWS", views)
        intent.putExtra("VIDEO_DURATION", duration)
        // Started through the fragment, which requires it to be attached to a host at that moment.
        startActivity(intent)
    }

    /**
     * Sets the mode flags from the selected difficulty and launches the stored target activity
     */
    fun onModeSelected(target: String) {
        // Set mode flags
        isEasyMode = target == getString(R.string.youtube_easy)
        // Comparison is against the text of the string resource in the current locale, not against
        // an id. For example, if target equals the text of youtube_medium, only isMediumMode
        // becomes true.
        isMediumMode = target == getString(R.string.youtube_medium)
        isHardMode = target == getString(R.string.youtube_hard)

        // Launch the stored target activity
        activityClassName?.let { launchActivity(it) }
    }

    /**
     * Gives the description view its word highlight colour and a click listener for word tooltips.
     * Only the branches that show a non-empty description call it, so a hidden description gets no
     * tooltip setup.
     */
    fun setupDescriptionTooltip() {
        val highlightColor = requireContext().getColor(R.color.youtube_word_highlight)
        val descriptionView = binding.descriptionText
        descriptionView.setBackgroundWordColor(highlightColor)
        descriptionView.isClickable = true
        // The listener receives this fragment as its second argument, so tooltip actions act on
        // this fragment instance.
        descriptionView.setToolTipListener(
            DescriptionWordListener(
                5,
                this@StudyStyleSelectionFragment
            )
        )
    }

    /**
     * Every step below reads binding, so it relies on onCreateView having completed.
     */
    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        // The check keeps the lateinit read in the when below from throwing. The cost is that the
        // screen stays in its layout defaults with no data, listeners or tasks.
        if (!::collectionYouTubeData.isInitialized) return

        // The hide here is paired with the show in onDestroyView, so the tab layout is hidden only
        // while this view exists.
        if (hasTabLayout) {
            tabLayoutContract?.hide()
        }
        // A new helper is created for each view, and the previous instance is replaced.
        storageHelper = StorageHelper(requireContext(), sessionId)
        mainDispatcher = MainDispatcher

        (binding.videoCard.titleText).setMaxLines(10)

        // Set translated texts, falling back to string resources
        binding.headerText.text = TranslatedText.of(FileNameTranslatorOfModuleYoutube.SUPPORTED_LANGUAGES.fileName) ?: getString(
            R.string.youtube_study_style_header
        )
        // Each label first asks TranslatedText for the text under a key. When that returns null,
        // the elvis falls back to the bundled string resource, so a label is never left unset.
        binding.fastCaptionDrillText.text = TranslatedText.of(FileNameTranslatorOfModuleYoutube.FAST_CAPTION_DRILL.fileName) ?: getString(R.string.youtube_fast_caption_drill)
        binding.readCaptionsText.text = TranslatedText.of(FileNameTranslatorOfModuleYoutube.READ_CAPTIONS.fileName) ?: getString(R.string.youtube_read_captions)
        binding.sentencePuzzleText.text = TranslatedText.of(FileNameTranslatorOfModuleYoutube.SENTENCE_PUZZLE.fileName) ?: getString(R.string.youtube_sentence_puzzle)
        binding.fillTheGapsText.text = TranslatedText.of(FileNameTranslatorOfModuleYoutube.FILL_THE_GAPS.fileName) ?: getString(R.string.youtube_fill_the_gaps)
        binding.guessTheWordText.text = TranslatedText.of(FileNameTranslatorOfModuleYoutube.GUESS_THE_WORD.fileName) ?: getString(R.string.youtube_guess_the_word)
        binding.beginnerText.text = TranslatedText.of(FileNameTranslatorOfModuleYoutube.BEGINNER.fileName) ?: getString(R.string.youtube_beginner)
        binding.proText.text = TranslatedText.of(FileNameTranslatorOfModuleYoutube.PRO.fileName) ?: getString(R.string.youtube_pro)
        binding.masterText.text = TranslatedText.of(FileNameTranslatorOfModuleYoutube.MASTER.fileName) ?: getString(R.string.youtube_master)
        binding.loadingText.text = TranslatedText.of(FileNameTranslatorOfModuleYoutube.LOADING.fileName) ?: getString(R.string.youtube_loading)

        // View.post queues the task on the main thread, so it runs after onViewCreated returns
        // rather than in the middle of it.
        binding.rootView.post(DeferredUiTask(this@StudyStyleSelectionFragment, 1))

        // The font is loaded from the raw resource of fonts[fontIndex]. This throws if fontIndex
        // is out of range.
        val typeface = FontLoader.load(
            requireContext(),
            fonts[fontIndex].raw
        )
        binding.descriptionText.setTypeface(typeface)

        // A second typeface for the same font entry is loaded for the description title.
        val titleTypeface = FontLoader.load(
            requireContext(),
            fonts[fontIndex].raw
        )
        binding.descriptionTitleText.setTypeface(titleTypeface)

        // Exactly one branch runs for the data's runtime type. Any subtype not listed reaches the
        // else branch and throws NoWhenBranchMatchedException.
        when (val data = collectionYouTubeData) {
            is FromVideo -> {
                (data.video)?.let { item ->
                    item.snippet?.let { snippet ->

                        // Identification
                        videoIdentification = snippet.resourceId?.videoId ?: ""

                        // Fallback texts are used when the snippet has no value. The same
                        // fallbacks are repeated in every branch, so launchActivity always sends a
                        // non-null string.
                        title = snippet.title ?: "No Title"

                        description = snippet.description ?: "No Description"

                        videoThumbnail = snippet.thumbnails?.high?.url ?: ""

                        // The count formatter receives the raw viewCount, which may be null when
                        // the video has no statistics part.
                        views = YouTubeCountFormatter.format(item.statistics?.viewCount)

                        // The formatter result is replaced with "00:00" when it is null. The same
                        // expression is evaluated again for the card's duration text below.
                        duration = YouTubeDurationFormatter.format(item.contentDetails?.duration) ?: "00:00"

                        // An empty string stands in when the snippet has no channel id, and that
                        // empty string is what launchActivity passes on.
                        channelId = snippet.channelId ?: ""

                        (binding.videoCard.titleText).text =
                            (snippet.title ?: "No Title")
                        (binding.videoCard.channelNameText).text = snippet.channelTitle ?: "No Channel"
                        (binding.videoCard.publishedAtText).text = item.snippet?.publishedAt
                        (binding.videoCard.durationText).text = (YouTubeDurationFormatter.format(item.contentDetails?.duration) ?: "00:00")

                        // Image
                        Glide.with(requireContext())
                            .load(snippet.thumbnails?.high?.url ?: "")
                            .placeholder(R.drawable.youtube_thumbnail_placeholder)
                            .into(binding.videoCard.thumbnailImage)

                        // Description
                        val videoDescription = item.snippet?.description
                        // This branch tests the snippet's raw description, not the description
                        // field. A null or empty description therefore hides both the text and the
                        // Load more toggle, as does the literal "No Description".
                        if (videoDescription == "No Description" || videoDescription.isNullOrEmpty()) {
                            binding.descriptionText.setVisibility(View.GONE)
                            binding.descriptionToggleLayout.setVisibility(View.GONE)
                        } else {
                            binding.descriptionText.setVisibility(View.VISIBLE)
                            binding.descriptionText.text = videoDescription
                            setupDescriptionTooltip()
                        }
                    }
                }

                // Only the first channel item is read. Its title overwrites the channel name set
                // from the video snippet a few lines above, because this block runs later. An
                // empty item list yields "No Channel".
                data.channel?.also { snapshot ->
                    (binding.videoCard.channelNameText).text =
                        (snapshot.items?.firstOrNull()?.snippet?.title ?: "No Channel")
                    (binding.videoCard.subscriberCountText).text = (YouTubeCountFormatter.format(
                        snapshot.items?.firstOrNull()?.statistics?.subscriberCount
                    ))

                    // An empty URL is passed when the channel has no high thumbnail. No
                    // placeholder is set here, unlike for the video thumbnail.
                    Glide.with(requireContext())
                        .load(
                            snapshot.items?.firstOrNull()?.snippet?.thumbnails?.high?.url
                                ?: ""
                        )
                        .into(binding.videoCard.channelImage)

                    // The last argument differs per branch: 0, 1, 2 and 3 for the four data
                    // variants. The listener also receives the channel snapshot this branch read.
                    binding.videoCard.channelLayout.setOnClickListener(
                        ChannelClickListener(this@StudyStyleSelectionFragment, snapshot, 0)
                    )
                }
            }

            is FromSearch -> {

                // The search variant is read without statistics or duration. Views and duration
                // are therefore fixed below at "0" and "00:00", and the card shows "00:00".
                data.video?.also { item ->

                    videoIdentification = item.id.videoId ?: ""

                    title = item.snippet.title ?: "No Title"

                    description = item.snippet.description ?: "No Description"

                    videoThumbnail = item.snippet.thumbnails.high?.url ?: ""

                    // A fixed value: this branch reads no view count from the search result.
                    views = "0"

                    duration = "00:00"

                    channelId = item.snippet.channelId ?: ""

                    (binding.videoCard.titleText).text = item.snippet.title ?: "No Title"
                    (binding.videoCard.durationText).text = "00:00"
                    (binding.videoCard.publishedAtText).text = item.snippet.publishedAt

                    // Image
                    Glide.with(requireContext())
                        .load(item.snippet.thumbnails.high?.url ?: "")
                        .placeholder(R.drawable.youtube_thumbnail_placeholder)
                        .into(binding.videoCard.thumbnailImage)

                    // Description
                    val videoDescription = item.snippet.description
                    // As in the video branch, the test uses the raw snippet description. A null or
                    // empty description, or the literal "No Description", hides the text and its
                    // toggle.
                    if (videoDescription == "No Description" || videoDescription.isNullOrEmpty()) {
                        binding.descriptionText.setVisibility(View.GONE)
                        binding.descriptionToggleLayout.setVisibility(View.GONE)
                    } else {
                        binding.descriptionText.setVisibility(View.VISIBLE)
                        binding.descriptionText.text = videoDescription
                        setupDescriptionTooltip()
                    }
                }

                // Same channel handling as the video branch: only the first item is read, with "No
                // Channel" and an empty URL as fallbacks.
                data.channel?.also { snapshot ->
                    (binding.videoCard.channelNameText).text = snapshot.items?.firstOrNull()?.snippet?.title
                        ?: "No Channel"
                    (binding.videoCard.subscriberCountText).text = (YouTubeCountFormatter.format(
                        snapshot.items?.firstOrNull()?.statistics?.subscriberCount
                    ))

                    Glide.with(requireContext())
                        .load(
                            snapshot.items?.firstOrNull()?.snippet?.thumbnails?.high?.url
                                ?: ""
                        )
                        .into(binding.videoCard.channelImage)

                    // Index 1 marks the search variant for the channel listener.
                    binding.videoCard.channelLayout.setOnClickListener(
                        ChannelClickListener(this@StudyStyleSelectionFragment, snapshot, 1)
                    )
                }
            }

            is FromYouTubeData -> {

                // This variant already carries preformatted strings, so views and duration are
                // copied as they are, with "0" and "00:00" used for nulls.
                data.video?.also { item ->

                    videoIdentification = item.identification

                    title = item.title ?: "No Title"

                    description = item.description ?: "No Description"

                    videoThumbnail = item.videoThumbnail ?: ""

                    views = item.views ?: "0"

                    duration = item.duration ?: "00:00"

                    // Copied without a fallback, unlike the snippet-based branches.
                    channelId = item.channelId

                    (binding.videoCard.titleText).text =
                        (item.title ?: "No Title")
                    (binding.videoCard.durationText).text =
                        (item.duration ?: "00:00")

                    // Image
                    Glide.with(requireContext())
                        .load(item.videoThumbnail ?: "")
                        .placeholder(R.drawable.youtube_thumbnail_placeholder)
                        .into(binding.videoCard.thumbnailImage)

                    // Description
                    if (description == "No Description" || description.isEmpty()) {
                        // Here the test reads the description field set above, which holds "No
                        // Description" when the item's description was null. A null description
                        // and an empty one therefore both hide the text and its toggle.
                        binding.descriptionText.setVisibility(View.GONE)
                        binding.descriptionToggleLayout.setVisibility(View.GONE)
                    } else {
                        binding.descriptionText.setVisibility(View.VISIBLE)
                        binding.descriptionText.text = description
                        setupDescriptionTooltip()
                    }
                }

                // Same channel handling as the other branches. Index 2 identifies this variant to
                // the listener.
                data.channel?.also { snapshot ->
                    (binding.videoCard.channelNameText).text =
                        (snapshot.items?.firstOrNull()?.snippet?.title ?: "No Channel")
                    (binding.videoCard.subscriberCountText).text = (YouTubeCountFormatter.format(
                        snapshot.items?.firstOrNull()?.statistics?.subscriberCount,
                    ))

                    Glide.with(requireContext())
                        .load(
                            snapshot.items?.firstOrNull()?.snippet?.thumbnails?.high?.url
                                ?: ""
                        )
                        .into(binding.videoCard.channelImage)

                    binding.videoCard.channelLayout.setOnClickListener(
                        ChannelClickListener(this@StudyStyleSelectionFragment, snapshot, 2)
                    )
                }
            }

            is FromYouTubeSentenceData -> {

                // This variant provides no description or statistics. The description field is
                // fixed to "No Description", and views and duration are fixed to "0" and "00:00".
                data.video?.also { item ->

                    videoIdentification = item.videoId

                    title = item.title ?: "No Title"

                    // Because of this fixed value, the check below is always true for this
                    // variant. The description text and its toggle are always hidden, and
                    // setupDescriptionTooltip is never called here.
                    description = "No Description"

                    videoThumbnail = item.videoThumbnail ?: ""

                    views = "0"

                    duration = "00:00"

                    channelId = item.channelId

                    (binding.videoCard.titleText).text = item.title ?: "No Title"
                    (binding.videoCard.durationText).text = "00:00"

                    // Image
                    Glide.with(requireContext())
                        .load(item.videoThumbnail ?: "")
                        .placeholder(R.drawable.youtube_thumbnail_placeholder)
                        .into(binding.videoCard.thumbnailImage)

                    // Description
                    if (description == "No Description" || description.isEmpty()) {
                        binding.descriptionText.setVisibility(View.GONE)
                        binding.descriptionToggleLayout.setVisibility(View.GONE)
                    } else {
                        binding.descriptionText.setVisibility(View.VISIBLE)
                        binding.descriptionText.text = description
                        setupDescriptionTooltip()
                    }
                }

                // Same channel handling as the other branches. Index 3 identifies this variant to
                // the listener.
                data.channel?.also { snapshot ->
                    (binding.videoCard.channelNameText).text =
                        (snapshot.items?.firstOrNull()?.snippet?.title ?: "No Channel")
                    (binding.videoCard.subscriberCountText).text = (YouTubeCountFormatter.format(
                        snapshot.items?.firstOrNull()?.statistics?.subscriberCount
                    ))

                    Glide.with(requireContext())
                        .load(
                            snapshot.items?.firstOrNull()?.snippet?.thumbnails?.high?.url
                                ?: ""
                        )
                        .into(binding.videoCard.channelImage)

                    binding.videoCard.channelLayout.setOnClickListener(
                        ChannelClickListener(this@StudyStyleSelectionFragment, snapshot, 3)
                    )
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // The loading screen shows until the caption file that the games open is known.
        getViewModel().screenState.value = LoadingState
        // lifecycleScope belongs to the fragment's lifecycle, not to its view's lifecycle, so its
        // jobs are cancelled when the fragment is destroyed. This task receives the fragment
        // itself.
        CoroutineLauncher.launch(this@StudyStyleSelectionFragment.lifecycleScope, null, null, CaptionFileTask(this@StudyStyleSelectionFragment, null), 3)

        // A collector task started in the same scope, on the launcher's default dispatcher. The
        // caller passes no explicit dispatcher.
        CoroutineLauncher.launch(
            this@StudyStyleSelectionFragment.lifecycleScope,
            null,
            null,
            StateCollectorTask(this@StudyStyleSelectionFragment, null),
            3
        )


        // A second collector in the fragment's lifecycleScope, receiving this fragment.
        CoroutineLauncher.launch(
            this@StudyStyleSelectionFragment.lifecycleScope,
            null,
            null,
            ProgressCollectorTask(this@StudyStyleSelectionFragment, null),
            3
        )

        // A third collector in the fragment's lifecycleScope, receiving this fragment.
        CoroutineLauncher.launch(
            this@StudyStyleSelectionFragment.lifecycleScope,
            null,
            null,
            ResultCollectorTask(this@StudyStyleSelectionFragment, null),
            3
        )

        // These two jobs run in the view model's scope
        val statsViewModel = getViewModel()
        // This job runs in viewModelScope on the background dispatcher, so it outlives this view
        // and is cancelled only when the view model is cleared. It reads videoIdentification,
        // which is why it must come after the when block that assigns it.
        CoroutineLauncher.launch(
            statsViewModel.viewModelScope,
            CoroutineDispatchers.background,
            null,
            LoadVideoStatsTask(
                ResultMapper(
                    4
                ),
                statsViewModel,
                videoIdentification,
                null
            ),
            2
        )

        // This is the same view model instance as above, because getViewModel always returns the
        // lazily created one. The job has the same shape as the stats job but uses a different
        // task and mapper index.
        val progressViewModel = getViewModel()
        CoroutineLauncher.launch(
            progressViewModel.viewModelScope,
            CoroutineDispatchers.background,
            null,
            LoadVideoProgressTask(
                ResultMapper(
                    5
                ),
                progressViewModel,
                videoIdentification,
                null
            ),
            2
        )

        // ActionClickListener is shared by several buttons. Its index picks the action: 4 for back
        // here, 5 for the options button, 6 for the description toggle.
        binding.backButton.setOnClickListener(ActionClickListener(this@StudyStyleSelectionFragment, 4))

        (binding.videoCard.optionsButton).setOnClickListener(ActionClickListener(this@StudyStyleSelectionFragment, 5))

        // Applies the initial expanded state before the toggle button is given its listener.
        setDescriptionExpanded(hasLoadedDescription)
        binding.expandDescriptionButton.setOnClickListener(ActionClickListener(this@StudyStyleSelectionFragment, 6))
    }

    /**
     * Each contract is stored only if the host context implements it, so a host implementing none
     * leaves all five fields null. The type checks use is, so they do not throw ClassCastException
     * themselves.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            if (context is GoogleMobileAdsManagerContract) {
                adsManagerContract = context
            }
        } catch (e: ClassCastException) {
            e.message
        }

        try {
            if (context is OnRateApp) {
                rateAppListener = context
            }
        } catch (e: ClassCastException) {
            e.message
        }

        try {
            if (context is DictionaryHandler) {
                dictionaryHandler = context
            }
        } catch (e: ClassCastException) {
            e.message
        }

        try {
            if (context is TabPagerYoutubeVideosFromChannelsAndPlaylistFragmentHandler) {
                videosPagerHandler = context
            }
        } catch (e: ClassCastException) {
            e.message
        }

        try {
            if (context is TabLayoutContract) {
                tabLayoutContract = context
            }
        } catch (e: ClassCastException) {
            e.message
        }

    }

    /**
     * Inflates the layout without attaching it to the container, since the fragment manager
     * attaches the returned view. Every required child is looked up by id, and any missing view
     * throws NullPointerException carrying that view's resource name.
     */
    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_study_style_selection, group, false)
        val backButton =
            ViewBindings.findChildViewById<ImageButton>(rootView, R.id.back_button)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back_button)
                )
        val modeSelectionLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.container)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.container)
                )
        val difficultySelectionLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.difficulty_selection_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.difficulty_selection_layout)
                )
        val loadingLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.loading_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loading_layout)
                )
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = rootView as ConstraintLayout

        val easyModeCard =
            ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.easy_mode_card)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.easy_mode_card)
                )
        val fastCaptionDrillCard =
            ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.fast_caption_drill_card)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fast_caption_drill_card)
                )
        val hardModeCard =
            ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.hard_mode_card)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.hard_mode_card)
                )
        val mediumModeCard =
            ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.medium_mode_card)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.medium_mode_card)
                )
        val readCaptionsCard =
            ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.read_captions_card)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.read_captions_card)
                )
        val sentencePuzzleCard =
            ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.sentence_puzzle_card)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sentence_puzzle_card)
                )
        val guessTheWordCard =
            ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.guess_the_word_card)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.guess_the_word_card)
                )
        val fillTheGapsCard =
            ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.fill_the_gaps_card)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fill_the_gaps_card)
                )
        // The included card is found as a plain View, and VideoCardBinding.bind resolves its own
        // children.
        val includeCard = ViewBindings.findChildViewById<View>(rootView, R.id.video_card)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.video_card)
            )

        val videoCard = VideoCardBinding.bind(
            includeCard
        )

        val loadingAnimation =
            ViewBindings.findChildViewById<LottieAnimationView>(rootView, R.id.loading_animation)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loading_animation)
                )
        val pieChartOfGapFilling =
            ViewBindings.findChildViewById<PieChart>(rootView, R.id.id_pie_chart_of_gap_filling)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.id_pie_chart_of_gap_filling)
                )
        val pieChartOfGuessWords =
            ViewBindings.findChildViewById<PieChart>(rootView, R.id.id_pie_chart_of_guess_words)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.id_pie_chart_of_guess_words)
                )
        val pieChartOfPuzzle =
            ViewBindings.findChildViewById<PieChart>(rootView, R.id.id_pie_chart_of_puzzle)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.id_pie_chart_of_puzzle)
                )
        val pieChartOfReadCaptions =
            ViewBindings.findChildViewById<PieChart>(rootView, R.id.id_pie_chart_of_read_captions)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.id_pie_chart_of_read_captions)
                )
        val pieChartOfReadCaptionsDrill =
            ViewBindings.findChildViewById<PieChart>(rootView, R.id.id_pie_chart_of_read_captions_drill)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.id_pie_chart_of_read_captions_drill)
                )

        // These image views are only required to exist
        ViewBindings.findChildViewById<ImageView>(rootView, R.id.mode_icon_1)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mode_icon_1)
            )
        // Like the first mode icon, this view is looked up only so that its absence fails early.
        // The reference is not kept in the binding.
        ViewBindings.findChildViewById<ImageView>(rootView, R.id.mode_icon_2)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mode_icon_2)
            )
        ViewBindings.findChildViewById<ImageView>(rootView, R.id.mode_icon_3)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mode_icon_3)
            )
        ViewBindings.findChildViewById<ImageView>(rootView, R.id.mode_icon_4)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mode_icon_4)
            )
        ViewBindings.findChildViewById<ImageView>(rootView, R.id.mode_icon_5)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mode_icon_5)
            )
        ViewBindings.findChildViewById<ImageView>(rootView, R.id.mode_icon_6)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mode_icon_6)
            )
        ViewBindings.findChildViewById<ImageView>(rootView, R.id.mode_icon_7)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mode_icon_7)
            )
        ViewBindings.findChildViewById<ImageView>(rootView, R.id.mode_icon_8)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mode_icon_8)
            )
        val closeDifficultyButton =
            ViewBindings.findChildViewById<ImageButton>(rootView, R.id.close_difficulty_button)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.close_difficulty_button)
                )
        val expandDescriptionButton =
            ViewBindings.findChildViewById<ImageButton>(rootView, R.id.expand_description_button)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.expand_description_button)
                )
        val descriptionToggleLayout =
            ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.description_toggle_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.description_toggle_layout)
                )
        val mainContent =
            ViewBindings.findChildViewById<ScrollView>(rootView, R.id.main_content)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.main_content)
                )
        val descriptionText =
            ViewBindings.findChildViewById<SelectableWordTextView>(rootView, R.id.description_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.description_text)
                )
        val fillTheGapsText =
            ViewBindings.findChildViewById<TextView>(rootView, R.id.fill_the_gaps_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fill_the_gaps_text)
                )
        val guessTheWordText =
            ViewBindings.findChildViewById<TextView>(rootView, R.id.guess_the_word_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.guess_the_word_text)
                )
        val headerText =
            ViewBindings.findChildViewById<TextView>(rootView, R.id.header_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header_text)
                )
        val loadingText =
            ViewBindings.findChildViewById<TextView>(rootView, R.id.loading_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loading_text)
                )
        val readCaptionsText =
            ViewBindings.findChildViewById<TextView>(rootView, R.id.read_captions_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.read_captions_text)
                )
        val sentencePuzzleText =
            ViewBindings.findChildViewById<TextView>(rootView, R.id.sentence_puzzle_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sentence_puzzle_text)
                )
        val descriptionTitleText =
            ViewBindings.findChildViewById<TextView>(rootView, R.id.description_title_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.description_title_text)
                )
        val beginnerText =
            ViewBindings.findChildViewById<TextView>(rootView, R.id.beginner_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.beginner_text)
                )
        val proText =
            ViewBindings.findChildViewById<TextView>(rootView, R.id.pro_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pro_text)
                )
        val masterText =
            ViewBindings.findChildViewById<TextView>(rootView, R.id.master_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.master_text)
                )
        val toggleDescriptionText =
            ViewBindings.findChildViewById<TextView>(rootView, R.id.toggle_description_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toggle_description_text)
                )
        val fastCaptionDrillText =
            ViewBindings.findChildViewById<TextView>(rootView, R.id.fast_caption_drill_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fast_caption_drill_text)
                )
        // The constructor takes the views by position, so this argument order must match the
        // binding's parameter order exactly. Swapping two views of the same type would compile but
        // wire them wrongly.
        binding = StudyStyleSelectionBinding(
            root, backButton, modeSelectionLayout, difficultySelectionLayout, loadingLayout, easyModeCard,
            fastCaptionDrillCard,
            hardModeCard, mediumModeCard, readCaptionsCard, sentencePuzzleCard, guessTheWordCard,
            fillTheGapsCard,
            videoCard, loadingAnimation, pieChartOfGapFilling, pieChartOfGuessWords, pieChartOfPuzzle,
            pieChartOfReadCaptions,
            pieChartOfReadCaptionsDrill, closeDifficultyButton, expandDescriptionButton, descriptionToggleLayout,
            mainContent,
            descriptionText, fillTheGapsText, guessTheWordText,
            headerText, loadingText,
            readCaptionsText,
            sentencePuzzleText, descriptionTitleText,
            beginnerText,
            proText, masterText, toggleDescriptionText, fastCaptionDrillText
        )
        // The same root view is returned as the one stored in the binding.
        return root
    }

    /**
     * Switches from the loading panel to the mode panel: it stops and hides the animation and
     * makes the loading layout non-clickable. It also attaches the listeners for all mode cards,
     * the difficulty cards and the close button.
     */
    fun setupButtons() {
        (binding.modeSelectionLayout).setVisibility(View.VISIBLE)
        (binding.difficultySelectionLayout).setVisibility(View.GONE)
        (binding.loadingLayout).setVisibility(View.GONE)
        // Hide loading screen
        (binding.loadingAnimation).cancelAnimation()
        // cancelAnimation stops the animation before the view is hidden, so a hidden view is not
        // left animating.
        binding.loadingAnimation.setVisibility(View.GONE)

        (binding.loadingLayout).setClickable(false)
        (binding.modeSelectionLayout).setClickable(true)
        (binding.difficultySelectionLayout).setClickable(true)

        // Each mode card gets a ModeClickListener holding this fragment and an int value. The read
        // captions card passes a string resource id.
        binding.fastCaptionDrillCard.setOnClickListener(ModeClickListener(this, 2132017698))
        binding.readCaptionsCard.setOnClickListener(ModeClickListener(this, R.string.youtube_read_captions))
        binding.sentencePuzzleCard.setOnClickListener(ModeClickListener(this, 2132017845))
        binding.fillTheGapsCard.setOnClickListener(ModeClickListener(this, 2132017751))
        binding.guessTheWordCard.setOnClickListener(ModeClickListener(this, 2132017783))
        // Index 0 closes the difficulty panel, and indexes 1 to 3 belong to the easy, medium and
        // hard cards.
        binding.closeDifficultyButton.setOnClickListener(ActionClickListener(this, 0))
        binding.easyModeCard.setOnClickListener(ActionClickListener(this, 1))
        binding.mediumModeCard.setOnClickListener(ActionClickListener(this, 2))
        binding.hardModeCard.setOnClickListener(ActionClickListener(this, 3))

        // Sets visibility, enabled and clickable state on both panels again, so mode selection
        // ends up shown and active.
        setContentVisible(true)
    }

    // Set up a progress pie chart
    fun setupPieChart(
        chart: PieChart, progress: Int
    ) {
        // Draws a two-slice chart: completed progress in green and the remainder in grey, with no
        // description and an empty centre text. Progress is expected in the range 0 to 100. For
        // example, 70 gives slices of 70 and 30, while 120 would give a remaining entry of -20.
        chart.getDescription().isEnabled = false
        // The asset is loaded on every call, so updatePieCharts loads it five times.
        // createFromAsset throws if FredokaOneRegular.ttf is missing from the assets.
        chart.setCenterTextTypeface(
            Typeface.createFromAsset(
                requireContext().getAssets(), "FredokaOneRegular.ttf"
            )
        )
        chart.setCenterText("")

        chart.setCenterTextSize(8f)
        chart.setHoleRadius(45f)
        chart.setTransparentCircleRadius(50f)
        val legend = chart.getLegend()
        legend.verticalAlignment = LegendVerticalAlignment.TOP
        legend.horizontalAlignment = LegendHorizontalAlignment.RIGHT
        legend.orientation = LegendOrientation.VERTICAL

        val progressEntry = PieEntry(progress.toFloat(), "Progress")
        // The remainder is computed against a fixed total of 100, so both slices together always
        // sum to 100.
        val remainingEntry = PieEntry((100 - progress).toFloat(), "Remaining")

        val entries = listOf(progressEntry, remainingEntry)

        val dataSet = PieDataSet(entries, "Progress Data")

        // These are ARGB ints with full alpha: -0xff0100 is 0xFF00FF00 and -0x777778 is
        // 0xFF888888. Colours apply to entries in list order, so progress gets the first colour.
        val colors = listOf(
            -0xff0100,  // Green for progress
            -0x777778   // Gray for remaining
        )

        dataSet.colors = colors

        val pieData = PieData(dataSet)

        // setData replaces any earlier data on the chart, and invalidate asks it to redraw with
        // the new slices.
        chart.setData(pieData)
        chart.invalidate()
    }

    // Update the pie charts with progress
    fun updatePieCharts(
        readCaptionsDrillProgress: Int,
        readCaptionsProgress: Int,
        gapFillingProgress: Int,
        puzzleProgress: Int,
        guessWordsProgress: Int
    ) {
        // Each argument goes to the chart named after it. Keep this mapping in step with the
        // parameter order when adding charts.
        setupPieChart(binding.idPieChartOfReadCaptionsDrill, readCaptionsDrillProgress)
        setupPieChart(binding.idPieChartOfReadCaptions, readCaptionsProgress)
        setupPieChart(binding.idPieChartOfGapFilling, gapFillingProgress)
        setupPieChart(binding.idPieChartOfPuzzle, puzzleProgress)
        setupPieChart(binding.idPieChartOfGuessWords, guessWordsProgress)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Runs on every destruction of this fragment's view. It resets the shared screen state and
     * triggers the host's rate prompt and interstitial ad if those contracts were found in
     * onAttach.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Resetting to IdleState means the next observer of the view model does not see the
        // LoadingState left by this view.
        getViewModel().screenState.value = IdleState

        rateAppListener?.onRateApp()

        adsManagerContract?.showInterstitialAd()

        // Restores the tab layout that onViewCreated hid when hasTabLayout is true.
        if (hasTabLayout) {
            tabLayoutContract?.show()
        }
    }

    /**
     * Shows either the mode selection or the difficulty selection
     */
    fun setContentVisible(visible: Boolean) {
        // Exactly one of the two panels is visible at a time. For example, visible = false gives
        // the mode panel GONE and the difficulty panel VISIBLE.
        val modeSelectionVisibility = if (visible) View.VISIBLE else View.GONE
        val difficultySelectionVisibility = if (visible) View.GONE else View.VISIBLE

        (binding.modeSelectionLayout).apply {
            setVisibility(modeSelectionVisibility)
            // Enabled and clickable state follow visibility, so the hidden panel cannot take
            // touches.
            isEnabled = visible
            isClickable = visible
        }
        (binding.difficultySelectionLayout).apply {
            setVisibility(difficultySelectionVisibility)
            isEnabled = !visible
            isClickable = !visible
        }
    }

    /**
     * Switches the description between a three-line clipped view and full height, and updates the
     * arrow icon and the toggle label to match.
     */
    fun setDescriptionExpanded(expanded: Boolean) {
        // Toggle max lines between 3 and MAX_VALUE
        binding.descriptionText.apply {
            // Int.MAX_VALUE works as "no line limit".
            maxLines = if (expanded) Int.MAX_VALUE else 3
            // An ellipsis marks clipped text only in the collapsed state, and is cleared when the
            // description is expanded.
            ellipsize = if (expanded) null else TextUtils.TruncateAt.END
        }

        // Toggle arrow and text
        binding.expandDescriptionButton.apply {
            setImageResource(
                if (expanded) R.drawable.youtube_ic_expand_less
                else R.drawable.youtube_ic_expand_more
            )
        }

        // Uses the same TranslatedText lookup with resource fallback as the labels in
        // onViewCreated. The fallback takes its context from the root view, not from
        // requireContext.
        binding.toggleDescriptionText.text = TranslatedText.of(
            if (expanded) FileNameTranslatorOfModuleYoutube.HIDE.fileName else FileNameTranslatorOfModuleYoutube.LOAD_MORE.fileName
        ) ?: binding.rootView.context.getString(
            if (expanded) R.string.youtube_hide
            else R.string.youtube_load_more
        )
    }

    @Keep
    interface ParseDataListener {
        fun onComplete(objectWordAPI: ObjectWordAPI)
        fun onFail(errorInfo: String)
        fun onLoading()
    }

    /**
     * The companion's helpers take the fragment as f, and showLoadingState reads its binding.
     */
    companion object {
        const val TAG = "FeaturedStudyStyleSelectionFragment"

        /**
         * Finds the word file for the first locale whose file exists in [outputDir],
         * then for the first locale accepted by [fileExists], and falls back to English.
         * @param baseName First part of the file name
         * @param suffix Second part of the file name
         * @param prioritizedLocales Locales to try, in order
         * @param outputDir Directory containing the word files
         * @param fileExists Check on a file name, returns true if the file can be used
         * @return The file name and the locale used
         */
        @JvmStatic
        suspend fun findLocaleFile(
            f: StudyStyleSelectionFragment,
            baseName: String,
            suffix: String,
            prioritizedLocales: List<String>,
            outputDir: File,
            fileExists: suspend (String) -> Boolean
        ): LocaleFile {
            // Each part is passed through NameFormatter.format and joined with an underscore. If
            // the formatted parts were A and B and the locale fr, the candidate name would be
            // A_B.fr.json.
            val baseFileName =
                NameFormatter.format(baseName) + "_" + NameFormatter.format(suffix)
            // Try locales whose file is already in the directory first
            for (locale in prioritizedLocales) {
                // Every locale in the list is checked on disk before fileExists is ever called.
                // For example, with locales [de, en] and only the en file present locally, en is
                // returned without asking fileExists about de.
                val fileName = "$baseFileName.$locale.json"
                if (File(outputDir, fileName).exists()) {
                    return LocaleFile(fileName, locale)
                }
            }
            // Then ask the given check for each locale
            for (locale in prioritizedLocales) {
                // Reached only when no candidate exists in outputDir. Locales are tried in list
                // order, and the loop stops at the first one fileExists accepts.
                val fileName = "$baseFileName.$locale.json"
                if (fileExists(fileName)) {
                    return LocaleFile(fileName, locale)
                }
            }

            // Fallback to English
            val fileName = "$baseFileName.en.json"
            return LocaleFile(fileName, "en")
        }

        @JvmStatic
        fun parseWordFile(
            f: StudyStyleSelectionFragment, wordFile: File, listener: ParseDataListener
        ) {
            // Runs on the caller's thread. Parsing happens synchronously between this call and the
            // result callback.
            listener.onLoading()

            // Every call reports onLoading first and then exactly one of onComplete or onFail.
            if (wordFile.exists()) {
                try {
                    // A null result is reported as "Unknown error". Any exception is reported with
                    // its message, or with "Unknown error" when the message is null.
                    val objectWordAPI = WordFileParser.parse(wordFile)

                    objectWordAPI?.let { listener.onComplete(it) } ?: listener.onFail("Unknown error")
                } catch (exception: Exception) {
                    listener.onFail(exception.message ?: "Unknown error")
                }
            } else {
                // A missing file skips the parser entirely.
                listener.onFail("File not found")
            }
        }

        @JvmStatic
        fun playWordAudio(
            f: StudyStyleSelectionFragment, objectWordAPI: ObjectWordAPI
        ) {
            // The stored accent setting picks the US or UK audio entry. A null at any step of the
            // chain leaves the name null.
            val audioFileName: String? =
                if (ConfigDefaults.isUsAccent()) { // US English (en-US)
                    objectWordAPI.extensionWord?.audios
                        ?.enUS?.fileName
                } else { // UK English (en-GB)
                    objectWordAPI.extensionWord?.audios
                        ?.enGB?.fileName
                }
            // Nothing is played when no file name was found.
            audioFileName?.let { AudioPlayer.instance.play(it) }
        }

        /**
         * Attaches the click listeners of the word popup.
         */
        @JvmStatic
        fun bindWordButtons(
            f: StudyStyleSelectionFragment,
            popupBinding: WordPopupBinding,
            elementWord: ElementWord,
            objectWordAPI: ObjectWordAPI,
            dialog: WordDialog
        ) {
            (popupBinding.playUsButton).setOnClickListener(
                WordAudioClickListener(
                    objectWordAPI, f, elementWord, 0
                )
            )

            (popupBinding.playUkButton).setOnClickListener(
                WordAudioClickListener(
                    objectWordAPI, f, elementWord, 1
                )
            )

            (popupBinding.usOptionLayout).setOnClickListener(
                WordOptionClickListener(
                    f, elementWord, dialog, 0
                )
            )

            (popupBinding.ukOptionLayout).setOnClickListener(
                WordOptionClickListener(
                    f, elementWord, dialog, 1
                )
            )

            (popupBinding.closeButton).setOnClickListener(
                DialogButtonListener(
                    dialog, 1
                )
            )

            (popupBinding.secondaryButton).setOnClickListener(
                IndexedClickListener(
                    4
                )
            )

        }

        /**
         * Copies the US and UK IPA strings into the popup.
         */
        @JvmStatic
        fun setIpaText(
            f: StudyStyleSelectionFragment, popupBinding: WordPopupBinding, objectWordAPI: ObjectWordAPI
        ) {

            val extensionWord = objectWordAPI.extensionWord

            // If the extension word or its IPA is null, the popup's IPA texts are left as they
            // were, not cleared.
            extensionWord?.ipa?.also { ipa ->
                // ipa
                (popupBinding.usIpaText).text = (ipa.enUS)
                (popupBinding.ukIpaText).text = (ipa.enGB)
            }
        }

        /**
         * The reverse of setupButtons: it hides both selection panels, shows and plays the loading
         * animation, and makes all three layouts non-clickable. It reads f.binding, so it must run
         * after onCreateView.
         */
        @JvmStatic
        fun showLoadingState(
            f: StudyStyleSelectionFragment
        ) {
            (f.binding.modeSelectionLayout).setVisibility(View.GONE)
            (f.binding.difficultySelectionLayout).setVisibility(View.GONE)
            (f.binding.loadingLayout).setVisibility(View.VISIBLE)
            // Show loading screen
            (f.binding.loadingAnimation).playAnimation()
            (f.binding.loadingAnimation).setVisibility(View.VISIBLE)

            (f.binding.loadingLayout).setClickable(false)
            (f.binding.modeSelectionLayout).setClickable(false)
            (f.binding.difficultySelectionLayout).setClickable(false)
        }
    }
}
