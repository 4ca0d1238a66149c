package com.google.android.material.theme.hub.psenon.scens.feared.stu_stle_scton

import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

import androidx.lifecycle.ViewModelLazy as LazyViewModelHolder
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
import androidx.fragment.app.AAM
import androidx.lifecycle.Aargau
import androidx.webkit.internal.AAAL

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
import com.google.android.gms.internal.mlkit_common.AAO
import com.google.android.gms.internal.mlkit_common.AAP
import com.google.android.gms.internal.mlkit_common.abbreviators
import com.google.android.gms.internal.mlkit_common.abdicator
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

class StudyStyleSelectionFragment : AAM() {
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

    val viewModelDelegate = LazyViewModelHolder(
        StudyStyleViewModel::class,
        ViewModelLazyProducer(this, 0),
        ViewModelLazyProducer(this, 2),
        ViewModelLazyProducer(this, 1),
    )

    val appLanguage: String = ConfigDefaults.getAppLanguage()
    val sessionId: String = ConfigDefaults.getSessionId()

    val regularFonts: List<ModelFont> = FontCatalog.getFonts()
    val fonts: List<ModelFont> = FontCatalog.getFonts()

    val fontIndex: Int = ConfigDefaults.getFontIndex()
    val textSizeScale: Float = ConfigDefaults.getTextSizeScale()
    val maxItemCount: Int = ConfigDefaults.getMaxItemCount()
    val minFraction = 0.0005f
    val maxFraction = 0.0002f

    val closeFrameSizeView: Int by CloseFrameSizeDelegate()

    var hasLoadedDescription: Boolean = false
    var hasTabLayout: Boolean = false
    lateinit var binding: StudyStyleSelectionBinding

    // This will hold the class name of the activity to launch after mode selection
    var activityClassName: String? = null

    lateinit var collectionYouTubeData: YoutubeCollectionData
    lateinit var videoIdentification: String
    lateinit var videoFileNameJson: String
    lateinit var title: String
    lateinit var videoThumbnail: String
    lateinit var description: String
    lateinit var views: String
    lateinit var duration: String
    lateinit var channelId: String

    // Track which mode was selected
    var isEasyMode = false
    var isMediumMode = false
    var isHardMode = false

    var isReady: Boolean = false
    var adsManagerContract: GoogleMobileAdsManagerContract? = null
    var dictionaryHandler: DictionaryHandler? = null
    var rateAppListener: OnRateApp? = null
    var videosPagerHandler: TabPagerYoutubeVideosFromChannelsAndPlaylistFragmentHandler? =
        null
    var tabLayoutContract: TabLayoutContract? = null
    var storageHelper: StorageHelper? = null
    var mainDispatcher: MainDispatcher? = null

    fun getViewModel(): StudyStyleViewModel {
        return viewModelDelegate.value
    }

    /**
     * Launch the activity with the selected mode by its class name
     */
    fun launchActivity(activityClassName: String) {
        val intent = Intent()
        // The component is set by package and class name, so activityClassName must be a fully
        // qualified class in that package.
        intent.setClassName("com.dortarix.english15000wordwithpicture", activityClassName)
        intent.putExtra("EASY_MODE", isEasyMode)
        intent.putExtra("MEDIUM_MODE", isMediumMode)
        intent.putExtra("HARD_MODE", isHardMode)
        intent.putExtra("CHANNEL_IDENTIFICATION", channelId)
        intent.putExtra("VIDEO_IDENTIFICATION", videoIdentification)
        intent.putExtra("VIDEO_FILE_JSON", videoFileNameJson)
        intent.putExtra("VIDEO_TITLE", title)
        intent.putExtra("VIDEO_THUMBNAIL", videoThumbnail)
        intent.putExtra("VIDEO_DESCRIPTION", description)
        intent.putExtra("VIDEO_VIEWS", views)
        intent.putExtra("VIDEO_DURATION", duration)
        startActivity(intent)
    }

    /**
     * Sets the mode flags from the selected difficulty and launches the stored target activity
     */
    fun onModeSelected(target: String) {
        // Set mode flags
        isEasyMode = target == getString(2132017653)
        isMediumMode = target == getString(2132018067)
        isHardMode = target == getString(2132017787)

        // Launch the stored target activity
        activityClassName?.let { launchActivity(it) }
    }

    fun setupDescriptionTooltip() {
        val highlightColor = requireContext().getColor(2131099758)
        val descriptionView = binding.descriptionText
        descriptionView.setBackgroundWordColor(highlightColor)
        descriptionView.isClickable = true
        descriptionView.setToolTipListener(
            AAAL(
                5,
                this@StudyStyleSelectionFragment
            )
        )
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        // Without the video data none of the card fields can be filled and the later lateinit
        // reads would throw, so the whole view setup is skipped.
        if (!::collectionYouTubeData.isInitialized) return

        // The tab layout is hidden while this screen shows and shown again in w(); both steps
        // check the same flag so they stay paired.
        if (hasTabLayout) {
            tabLayoutContract?.hide()
        }
        storageHelper = StorageHelper(requireContext(), sessionId)
        mainDispatcher = MainDispatcher

        (binding.videoCard.titleText).setMaxLines(10)

        // Set translated texts, falling back to string resources
        binding.headerText.text = abbreviators.a(FileNameTranslatorOfModuleYoutube.SUPPORTED_LANGUAGES.fileName) ?: getString(
            2132018593
        )
        binding.fastCaptionDrillText.text = abbreviators.a(FileNameTranslatorOfModuleYoutube.FAST_CAPTION_DRILL.fileName) ?: getString(2132017697)
        binding.readCaptionsText.text = abbreviators.a(FileNameTranslatorOfModuleYoutube.READ_CAPTIONS.fileName) ?: getString(2132018390)
        binding.sentencePuzzleText.text = abbreviators.a(FileNameTranslatorOfModuleYoutube.SENTENCE_PUZZLE.fileName) ?: getString(2132018466)
        binding.fillTheGapsText.text = abbreviators.a(FileNameTranslatorOfModuleYoutube.FILL_THE_GAPS.fileName) ?: getString(2132017710)
        binding.guessTheWordText.text = abbreviators.a(FileNameTranslatorOfModuleYoutube.GUESS_THE_WORD.fileName) ?: getString(2132017779)
        binding.beginnerText.text = abbreviators.a(FileNameTranslatorOfModuleYoutube.BEGINNER.fileName) ?: getString(2132017345)
        binding.proText.text = abbreviators.a(FileNameTranslatorOfModuleYoutube.PRO.fileName) ?: getString(2132018336)
        binding.masterText.text = abbreviators.a(FileNameTranslatorOfModuleYoutube.MASTER.fileName) ?: getString(2132018038)
        binding.loadingText.text = abbreviators.a(FileNameTranslatorOfModuleYoutube.LOADING.fileName) ?: getString(2132017936)

        // Posted to the root view so the deferred task runs after the current layout pass rather
        // than inside view creation.
        binding.rootView.post(DeferredUiTask(this@StudyStyleSelectionFragment, 1))

        // Both text views index fonts with the configured fontIndex; an index outside the list
        // throws here.
        val typeface = FontLoader.load(
            requireContext(),
            fonts[fontIndex].raw
        )
        binding.descriptionText.setTypeface(typeface)

        val typeface1 = FontLoader.load(
            requireContext(),
            fonts[fontIndex].raw
        )
        binding.descriptionTitleText.setTypeface(typeface1)

        // Each source type fills the same lateinit fields (id, title, description, thumbnail,
        // views, duration, channel) that launchActivity reads. If a branch's video is null they
        // stay unset and launching later throws.
        when (val data = collectionYouTubeData) {
            is FromVideo -> {
                (data.video)?.let { item ->
                    item.snippet?.let { snippet ->

                        // Identification
                        videoIdentification = snippet.resourceId?.videoId ?: ""

                        title = snippet.title ?: "No Title"

                        description = snippet.description ?: "No Description"

                        videoThumbnail = snippet.thumbnails?.high?.url ?: ""

                        views = AAP.b(item.statistics?.viewCount)

                        duration = AAO.a(item.contentDetails?.duration) ?: "00:00"

                        channelId = snippet.channelId ?: ""

                        (binding.videoCard.titleText).text =
                            (snippet.title ?: "No Title")
                        (binding.videoCard.channelNameText).text = snippet.channelTitle ?: "No Channel"
                        (binding.videoCard.publishedAtText).text = item.snippet?.publishedAt
                        (binding.videoCard.durationText).text = (AAO.a(item.contentDetails?.duration) ?: "00:00")

                        // Image
                        Glide.with(requireContext())
                            .load(snippet.thumbnails?.high?.url ?: "")
                            .placeholder(2131231427)
                            .into(binding.videoCard.thumbnailImage)

                        // Description
                        val videoDescription = item.snippet?.description
                        // "No Description" is the placeholder written above, so it is handled the
                        // same as an empty description and the section is hidden.
                        if (videoDescription == "No Description" || videoDescription.isNullOrEmpty()) {
                            binding.descriptionText.setVisibility(8)
                            binding.descriptionToggleLayout.setVisibility(8)
                        } else {
                            binding.descriptionText.setVisibility(0)
                            binding.descriptionText.text = videoDescription
                            setupDescriptionTooltip()
                        }
                    }
                }

                data.channel?.also { snapshot ->
                    (binding.videoCard.channelNameText).text =
                        (snapshot.items?.firstOrNull()?.snippet?.title ?: "No Channel")
                    (binding.videoCard.subscriberCountText).text = (AAP.b(
                        snapshot.items?.firstOrNull()?.statistics?.subscriberCount
                    ))

                    Glide.with(requireContext())
                        .load(
                            snapshot.items?.firstOrNull()?.snippet?.thumbnails?.high?.url
                                ?: ""
                        )
                        .into(binding.videoCard.channelImage)

                    // The last argument tells the listener which source type the snapshot came
                    // from (0 video, 1 search, 2 YouTube data, 3 sentence data).
                    binding.videoCard.channelLayout.setOnClickListener(
                        ChannelClickListener(this@StudyStyleSelectionFragment, snapshot, 0)
                    )
                }
            }

            is FromSearch -> {

                data.video?.also { item ->

                    videoIdentification = item.id.videoId ?: ""

                    title = item.snippet.title ?: "No Title"

                    description = item.snippet.description ?: "No Description"

                    videoThumbnail = item.snippet.thumbnails.high?.url ?: ""

                    // Search results carry no statistics or duration, so fixed placeholder values
                    // are used.
                    views = "0"

                    duration = "00:00"

                    channelId = item.snippet.channelId ?: ""

                    (binding.videoCard.titleText).text = item.snippet.title ?: "No Title"
                    (binding.videoCard.durationText).text = "00:00"
                    (binding.videoCard.publishedAtText).text = item.snippet.publishedAt

                    // Image
                    Glide.with(requireContext())
                        .load(item.snippet.thumbnails.high?.url ?: "")
                        .placeholder(2131231427)
                        .into(binding.videoCard.thumbnailImage)

                    // Description
                    val videoDescription = item.snippet.description
                    if (videoDescription == "No Description" || videoDescription.isNullOrEmpty()) {
                        binding.descriptionText.setVisibility(8)
                        binding.descriptionToggleLayout.setVisibility(8)
                    } else {
                        binding.descriptionText.setVisibility(0)
                        binding.descriptionText.text = videoDescription
                        setupDescriptionTooltip()
                    }
                }

                data.channel?.also { snapshot ->
                    (binding.videoCard.channelNameText).text = snapshot.items?.firstOrNull()?.snippet?.title
                        ?: "No Channel"
                    (binding.videoCard.subscriberCountText).text = (AAP.b(
                        snapshot.items?.firstOrNull()?.statistics?.subscriberCount
                    ))

                    Glide.with(requireContext())
                        .load(
                            snapshot.items?.firstOrNull()?.snippet?.thumbnails?.high?.url
                                ?: ""
                        )
                        .into(binding.videoCard.channelImage)

                    binding.videoCard.channelLayout.setOnClickListener(
                        ChannelClickListener(this@StudyStyleSelectionFragment, snapshot, 1)
                    )
                }
            }

            is FromYouTubeData -> {

                data.video?.also { item ->

                    videoIdentification = item.identification

                    title = item.title ?: "No Title"

                    description = item.description ?: "No Description"

                    videoThumbnail = item.videoThumbnail ?: ""

                    views = item.views ?: "0"

                    duration = item.duration ?: "00:00"

                    channelId = item.channelId

                    (binding.videoCard.titleText).text =
                        (item.title ?: "No Title")
                    (binding.videoCard.durationText).text =
                        (item.duration ?: "00:00")

                    // Image
                    Glide.with(requireContext())
                        .load(item.videoThumbnail ?: "")
                        .placeholder(2131231427)
                        .into(binding.videoCard.thumbnailImage)

                    // Description
                    if (description == "No Description" || description.isEmpty()) {
                        binding.descriptionText.setVisibility(8)
                        binding.descriptionToggleLayout.setVisibility(8)
                    } else {
                        binding.descriptionText.setVisibility(0)
                        binding.descriptionText.text = description
                        setupDescriptionTooltip()
                    }
                }

                data.channel?.also { snapshot ->
                    (binding.videoCard.channelNameText).text =
                        (snapshot.items?.firstOrNull()?.snippet?.title ?: "No Channel")
                    (binding.videoCard.subscriberCountText).text = (AAP.b(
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

                data.video?.also { item ->

                    videoIdentification = item.videoId

                    title = item.title ?: "No Title"

                    // Sentence data has no description, so this branch always hides the
                    // description section.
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
                        .placeholder(2131231427)
                        .into(binding.videoCard.thumbnailImage)

                    // Description
                    if (description == "No Description" || description.isEmpty()) {
                        binding.descriptionText.setVisibility(8)
                        binding.descriptionToggleLayout.setVisibility(8)
                    } else {
                        binding.descriptionText.setVisibility(0)
                        binding.descriptionText.text = description
                        setupDescriptionTooltip()
                    }
                }

                data.channel?.also { snapshot ->
                    (binding.videoCard.channelNameText).text =
                        (snapshot.items?.firstOrNull()?.snippet?.title ?: "No Channel")
                    (binding.videoCard.subscriberCountText).text = (AAP.b(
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
        CoroutineLauncher.launch(Aargau.f(this@StudyStyleSelectionFragment), null, null, CaptionFileTask(this@StudyStyleSelectionFragment, null), 3)

        // These three collectors are launched with the fragment's lifecycle scope, so they stop
        // when the fragment is destroyed.
        CoroutineLauncher.launch(
            Aargau.f(this@StudyStyleSelectionFragment),
            null,
            null,
            StateCollectorTask(this@StudyStyleSelectionFragment, null),
            3
        )


        CoroutineLauncher.launch(
            Aargau.f(this@StudyStyleSelectionFragment),
            null,
            null,
            ProgressCollectorTask(this@StudyStyleSelectionFragment, null),
            3
        )

        CoroutineLauncher.launch(
            Aargau.f(this@StudyStyleSelectionFragment),
            null,
            null,
            ResultCollectorTask(this@StudyStyleSelectionFragment, null),
            3
        )

        // These two jobs run in the view model's scope
        val statsViewModel = getViewModel()
        CoroutineLauncher.launch(
            Aargau.h(statsViewModel),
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

        val progressViewModel = getViewModel()
        CoroutineLauncher.launch(
            Aargau.h(progressViewModel),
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

        binding.backButton.setOnClickListener(ActionClickListener(this@StudyStyleSelectionFragment, 4))

        (binding.videoCard.optionsButton).setOnClickListener(ActionClickListener(this@StudyStyleSelectionFragment, 5))

        // Applies the stored expanded state before the toggle listener is attached, so the first
        // tap flips from a state that is already shown.
        setDescriptionExpanded(hasLoadedDescription)
        binding.expandDescriptionButton.setOnClickListener(ActionClickListener(this@StudyStyleSelectionFragment, 6))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Each host interface is checked on its own, so a host can implement any subset; the
        // matching callback stays null when it doesn't.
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
     * Every view looked up here is required; a missing one throws a NullPointerException naming
     * the resource, so layout changes must keep these ids.
     */
    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?
    ): View {
        val rootView = inflater.inflate(2131558620, group, false)
        val id = 2131361926
        val ivBackArrow =
            abdicator.a(id, rootView) as ImageButton?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id)
                )
        val id2 = 2131362075
        val clFastCaptionDrill =
            abdicator.a(id2, rootView) as ConstraintLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id2)
                )
        val id3 = 2131362076
        val clGuessTheWord =
            abdicator.a(id3, rootView) as ConstraintLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id3)
                )
        val id4 = 2131362077
        val clLoadingScreen =
            abdicator.a(id4, rootView) as ConstraintLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id4)
                )
        // The inflated root itself is cast to ConstraintLayout, so the layout's top element must
        // be one.
        val root = rootView as ConstraintLayout

        val id5 = 2131362350
        val flBeginner =
            abdicator.a(id5, rootView) as FrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id5)
                )
        val id6 = 2131362351
        val flFastCaptionDrill =
            abdicator.a(id6, rootView) as FrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id6)
                )
        val id7 = 2131362354
        val flMaster =
            abdicator.a(id7, rootView) as FrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id7)
                )
        val id8 = 2131362355
        val flPro =
            abdicator.a(id8, rootView) as FrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id8)
                )
        val id9 = 2131362358
        val flReadCaptions =
            abdicator.a(id9, rootView) as FrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id9)
                )
        val id10 = 2131362366
        val flSentencePuzzle =
            abdicator.a(id10, rootView) as FrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id10)
                )
        val id11 = 2131362367
        val flSkipGuessTheWord =
            abdicator.a(id11, rootView) as FrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id11)
                )
        val id12 = 2131362368
        val flSkipSentencePuzzle =
            abdicator.a(id12, rootView) as FrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id12)
                )
        val id13 = 2131362473
        val includeCard = abdicator.a(id13, rootView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id13)
            )

        val videoCard = VideoCardBinding.bind(
            includeCard
        )

        val id14 = 2131362476
        val loadingAnimation =
            abdicator.a(id14, rootView) as LottieAnimationView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id14)
                )
        val id15 = 2131362477
        val pieChartOfGapFilling =
            abdicator.a(id15, rootView) as PieChart?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id15)
                )
        val id16 = 2131362478
        val pieChartOfGuessWords =
            abdicator.a(id16, rootView) as PieChart?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id16)
                )
        val id17 = 2131362479
        val pieChartOfPuzzle =
            abdicator.a(id17, rootView) as PieChart?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id17)
                )
        val id18 = 2131362480
        val pieChartOfReadCaptions =
            abdicator.a(id18, rootView) as PieChart?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id18)
                )
        val id19 = 2131362481
        val pieChartOfReadCaptionsDrill =
            abdicator.a(id19, rootView) as PieChart?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id19)
                )

        // These image views are only required to exist
        val id20 = 2131362539
        abdicator.a(id20, rootView) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id20)
            )
        val id21 = 2131362541
        abdicator.a(id21, rootView) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id21)
            )
        val id22 = 2131362542
        abdicator.a(id22, rootView) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id22)
            )
        val id23 = 2131362543
        abdicator.a(id23, rootView) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id23)
            )
        val id24 = 2131362545
        abdicator.a(id24, rootView) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id24)
            )
        val id25 = 2131362546
        abdicator.a(id25, rootView) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id25)
            )
        val id26 = 2131362547
        abdicator.a(id26, rootView) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id26)
            )
        val id27 = 2131362548
        abdicator.a(id27, rootView) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id27)
            )
        val id30 = 2131362569
        val ivSkipFastCaptionDrill =
            abdicator.a(id30, rootView) as ImageButton?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id30)
                )
        val id31 = 2131362589
        val ivSkipFillTheGaps =
            abdicator.a(id31, rootView) as ImageButton?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id31)
                )
        val id32 = 2131362754
        val lMasterReadCaptions =
            abdicator.a(id32, rootView) as LinearLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id32)
                )
        val id33 = 2131363134
        val mainContent =
            abdicator.a(id33, rootView) as ScrollView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id33)
                )
        val id34 = 2131363372
        val tvDescriptionText =
            abdicator.a(id34, rootView) as SelectableWordTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id34)
                )
        val id35 = 2131363387
        val tvFillTheGapsPlayCount =
            abdicator.a(id35, rootView) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id35)
                )
        val id36 = 2131363399
        val tvGuessTheWordPlayCount =
            abdicator.a(id36, rootView) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id36)
                )
        val id37 = 2131363402
        val tvPleaseSelectAStartingKeyword =
            abdicator.a(id37, rootView) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id37)
                )
        val id38 = 2131363403
        val tvPleaseSelectLoading =
            abdicator.a(id38, rootView) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id38)
                )
        val id39 = 2131363419
        val tvReadCaptionsPlayCount =
            abdicator.a(id39, rootView) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id39)
                )
        val id40 = 2131363420
        val tvSentencePuzzlePlayCount =
            abdicator.a(id40, rootView) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id40)
                )
        val id41 = 2131363425
        val tvSeparatorDescriptionSelection =
            abdicator.a(id41, rootView) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id41)
                )
        val id42 = 2131363430
        val tvSeparatorGuessPerformance =
            abdicator.a(id42, rootView) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id42)
                )
        val id43 = 2131363460
        val tvSeparatorStudyMode =
            abdicator.a(id43, rootView) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id43)
                )
        val id44 = 2131363465
        val tvSeparatorVideoSelection =
            abdicator.a(id44, rootView) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id44)
                )
        val id45 = 2131363466
        val tvShowLess =
            abdicator.a(id45, rootView) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id45)
                )
        val id46 = 2131363485
        val tvShowLessHouse =
            abdicator.a(id46, rootView) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id46)
                )
        // The constructor arguments are positional, so this order must match the binding's
        // parameter order.
        binding = StudyStyleSelectionBinding(
            root, ivBackArrow, clFastCaptionDrill, clGuessTheWord, clLoadingScreen, flBeginner,
            flFastCaptionDrill,
            flMaster, flPro, flReadCaptions, flSentencePuzzle, flSkipGuessTheWord,
            flSkipSentencePuzzle,
            videoCard, loadingAnimation, pieChartOfGapFilling, pieChartOfGuessWords, pieChartOfPuzzle,
            pieChartOfReadCaptions,
            pieChartOfReadCaptionsDrill, ivSkipFastCaptionDrill, ivSkipFillTheGaps, lMasterReadCaptions,
            mainContent,
            tvDescriptionText, tvFillTheGapsPlayCount, tvGuessTheWordPlayCount,
            tvPleaseSelectAStartingKeyword, tvPleaseSelectLoading,
            tvReadCaptionsPlayCount,
            tvSentencePuzzlePlayCount, tvSeparatorDescriptionSelection,
            tvSeparatorGuessPerformance,
            tvSeparatorStudyMode, tvSeparatorVideoSelection, tvShowLess, tvShowLessHouse
        )
        return root
    }

    /**
     * Leaves the loading state: stops and hides the animation, makes the selections clickable
     * again, then shows mode selection through setContentVisible.
     */
    fun setupButtons() {
        (binding.modeSelectionLayout).setVisibility(0)
        (binding.difficultySelectionLayout).setVisibility(8)
        (binding.loadingLayout).setVisibility(8)
        // Hide loading screen
        (binding.loadingAnimation).cancelAnimation()
        binding.loadingAnimation.setVisibility(8)

        (binding.loadingLayout).setClickable(false)
        (binding.modeSelectionLayout).setClickable(true)
        (binding.difficultySelectionLayout).setClickable(true)

        // Each mode card passes a resource id that the listener uses to identify the chosen mode.
        binding.fastCaptionDrillCard.setOnClickListener(ModeClickListener(this, 2132017698))
        binding.readCaptionsCard.setOnClickListener(ModeClickListener(this, 2132018390))
        binding.sentencePuzzleCard.setOnClickListener(ModeClickListener(this, 2132017845))
        binding.fillTheGapsCard.setOnClickListener(ModeClickListener(this, 2132017751))
        binding.guessTheWordCard.setOnClickListener(ModeClickListener(this, 2132017783))
        binding.closeDifficultyButton.setOnClickListener(ActionClickListener(this, 0))
        binding.easyModeCard.setOnClickListener(ActionClickListener(this, 1))
        binding.mediumModeCard.setOnClickListener(ActionClickListener(this, 2))
        binding.hardModeCard.setOnClickListener(ActionClickListener(this, 3))

        setContentVisible(true)
    }

    // Set up a progress pie chart
    fun setupPieChart(
        chart: PieChart, progress: Int
    ) {
        chart.getDescription().isEnabled = false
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

        // Progress is treated as a percentage: 30 gives slices 30 and 70. Values outside 0..100
        // give a negative slice.
        val progressEntry = PieEntry(progress.toFloat(), "Progress")
        val remainingEntry = PieEntry((100 - progress).toFloat(), "Remaining")

        val entries = listOf(progressEntry, remainingEntry)

        val dataSet = PieDataSet(entries, "Progress Data")

        // The colours are ARGB integers in the same order as the entries: opaque green for
        // progress, grey for the remainder.
        val colors = listOf(
            -0xff0100,  // Green for progress
            -0x777778   // Gray for remaining
        )

        dataSet.colors = colors

        val pieData = PieData(dataSet)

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
        setupPieChart(binding.idPieChartOfReadCaptionsDrill, readCaptionsDrillProgress)
        setupPieChart(binding.idPieChartOfReadCaptions, readCaptionsProgress)
        setupPieChart(binding.idPieChartOfGapFilling, gapFillingProgress)
        setupPieChart(binding.idPieChartOfPuzzle, puzzleProgress)
        setupPieChart(binding.idPieChartOfGuessWords, guessWordsProgress)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Resets the shared view model to idle when leaving, so a stale loading or result state
        // isn't replayed on return.
        getViewModel().screenState.value = IdleState

        rateAppListener?.onRateApp()

        adsManagerContract?.showInterstitialAd()

        if (hasTabLayout) {
            tabLayoutContract?.show()
        }
    }

    /**
     * Shows either the mode selection or the difficulty selection
     */
    fun setContentVisible(visible: Boolean) {
        // The two layouts always get opposite visibility, and a hidden layout is also disabled so
        // it can't take clicks.
        val modeSelectionVisibility = if (visible) View.VISIBLE else View.GONE
        val difficultySelectionVisibility = if (visible) View.GONE else View.VISIBLE

        (binding.modeSelectionLayout).apply {
            setVisibility(modeSelectionVisibility)
            isEnabled = visible
            isClickable = visible
        }
        (binding.difficultySelectionLayout).apply {
            setVisibility(difficultySelectionVisibility)
            isEnabled = !visible
            isClickable = !visible
        }
    }

    fun setDescriptionExpanded(expanded: Boolean) {
        // Toggle max lines between 3 and MAX_VALUE
        binding.descriptionText.apply {
            // Collapsed shows 3 lines ending with an ellipsis; expanded removes both limits.
            maxLines = if (expanded) Int.MAX_VALUE else 3
            ellipsize = if (expanded) null else TextUtils.TruncateAt.END
        }

        // Toggle arrow and text
        binding.expandDescriptionButton.apply {
            setImageResource(
                if (expanded) 2131231104
                else 2131231101
            )
        }

        // The translated label is preferred and the string resource is used only when no
        // translation is found.
        binding.toggleDescriptionText.text = abbreviators.a(
            if (expanded) FileNameTranslatorOfModuleYoutube.HIDE.fileName else FileNameTranslatorOfModuleYoutube.LOAD_MORE.fileName
        ) ?: binding.rootView.context.getString(
            if (expanded) 2132017793
            else 2132017908
        )
    }

    @Keep
    interface ParseDataListener {
        fun onComplete(objectWordAPI: ObjectWordAPI)
        fun onFail(errorInfo: String)
        fun onLoading()
    }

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
            // Looks for "<base>_<suffix>.<locale>.json" in two passes: first only files already on
            // disk in outputDir, then the caller's check, so a local copy for a lower-priority
            // locale wins over a remote one for a higher-priority locale. Example: locales [fr,
            // en], only the English file on disk, gives the English file without calling
            // fileExists.
            val baseFileName =
                NameFormatter.format(baseName) + "_" + NameFormatter.format(suffix)
            // Try locales whose file is already in the directory first
            for (locale in prioritizedLocales) {
                val fileName = "$baseFileName.$locale.json"
                if (File(outputDir, fileName).exists()) {
                    return LocaleFile(fileName, locale)
                }
            }
            // Then ask the given check for each locale
            for (locale in prioritizedLocales) {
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
            listener.onLoading()

            // Every call reports onLoading first and then exactly one of onComplete or onFail.
            if (wordFile.exists()) {
                try {
                    val objectWordAPI = WordFileParser.parse(wordFile)

                    objectWordAPI?.let { listener.onComplete(it) } ?: listener.onFail("Unknown error")
                } catch (exception: Exception) {
                    // A null exception message is replaced so onFail never receives null.
                    listener.onFail(exception.message ?: "Unknown error")
                }
            } else {
                listener.onFail("File not found")
            }
        }

        @JvmStatic
        fun playWordAudio(
            f: StudyStyleSelectionFragment, objectWordAPI: ObjectWordAPI
        ) {
            // The accent setting picks the en-US or en-GB audio entry; if that entry or its file
            // name is missing nothing plays, and there is no fallback to the other accent.
            val audioFileName: String? =
                if (ConfigDefaults.isUsAccent()) { // US English (en-US)
                    objectWordAPI.extensionWord?.audios
                        ?.enUS?.fileName
                } else { // UK English (en-GB)
                    objectWordAPI.extensionWord?.audios
                        ?.enGB?.fileName
                }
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

        @JvmStatic
        fun setIpaText(
            f: StudyStyleSelectionFragment, popupBinding: WordPopupBinding, objectWordAPI: ObjectWordAPI
        ) {

            val extensionWord = objectWordAPI.extensionWord

            // Both IPA texts are set together only when an ipa object exists; otherwise the popup
            // keeps whatever text it had.
            extensionWord?.ipa?.also { ipa ->
                // ipa
                (popupBinding.usIpaText).text = (ipa.enUS)
                (popupBinding.ukIpaText).text = (ipa.enGB)
            }
        }

        /**
         * Puts the screen in the loading state: both selection layouts are hidden and not
         * clickable while the animation runs. setupButtons reverses this.
         */
        @JvmStatic
        fun showLoadingState(
            f: StudyStyleSelectionFragment
        ) {
            (f.binding.modeSelectionLayout).setVisibility(8)
            (f.binding.difficultySelectionLayout).setVisibility(8)
            (f.binding.loadingLayout).setVisibility(0)
            // Show loading screen
            (f.binding.loadingAnimation).playAnimation()
            (f.binding.loadingAnimation).setVisibility(0)

            (f.binding.loadingLayout).setClickable(false)
            (f.binding.modeSelectionLayout).setClickable(false)
            (f.binding.difficultySelectionLayout).setClickable(false)
        }
    }
}
