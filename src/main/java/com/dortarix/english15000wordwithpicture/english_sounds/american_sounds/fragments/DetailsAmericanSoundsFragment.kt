/*
 * Shows the details of one American sound, taking its data from the activity-scoped
 * AmericanSoundsViewModel and building the screen once a value arrives. onAttach takes optional
 * rate-app and ad callbacks from the host. onViewCreated applies the background and the dismiss
 * button, registers the observers and then requests an interstitial ad. Each non-null sound fills
 * an image carousel, a RecyclerView that joins a video adapter and a practice-word adapter, an
 * audio button and the styled texts. A single MediaPlayer field is shared by every playback and is
 * released when the fragment is destroyed.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.R
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.adapters_spelling_word_list.VerticalSpellingWordAdapter
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.adapters_youtube.VerticalYoutubeAdapter
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.databinding.FragmentDetailsAmericanSoundsOfModuleAmericanSoundsBinding
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models.AmericanSounds
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.viewmodel.AmericanSoundsViewModel
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.viewmodel.LoadingStateAmericanSounds
import com.dortarix.english15000wordwithpicture.english_sounds.common.contracts.EnglishSoundsContracts.GoogleMobileAdsManager
import com.dortarix.english15000wordwithpicture.english_sounds.common.contracts.EnglishSoundsContracts.OnRateApp
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.ImageCarousel
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.listener.CarouselListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.listener.CarouselOnScrollListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.models.CarouselItem
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.models.CarouselType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.utils.Utils
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse

import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.properties.Delegates

@Suppress("DEPRECATION")
class DetailsAmericanSoundsFragment : Fragment() {

    /**
     * Assigned in onCreateView, so any use before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDetailsAmericanSoundsOfModuleAmericanSoundsBinding
    /**
     * Stays null when the host does not implement the interface, and the safe calls below then do
     * nothing.
     */
    private var onRateApp: OnRateApp? = null
    private var googleMobileAdsManager: GoogleMobileAdsManager? = null
    /**
     * Both preference values are read once when the fragment is constructed, so later preference
     * changes do not reach this instance.
     */
    private val imageBackground: String? = AppPreferences.imageBackground
    private val colorBackground: Int? = AppPreferences.colorBackground
    private val americanSoundsViewModel: AmericanSoundsViewModel by activityViewModels()
    /**
     * Holds at most one player, which is replaced on each playAudio call and released in
     * onDestroy.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Indexed by fontStyle in setupTextStyles, so a stored index outside this list throws
     * IndexOutOfBoundsException.
     */
    private val modelFont: List<ModelFont> = ModelFont.modes
    private var fontStyle: Int = AppPreferences.fontStyle
    private var fontSize: Float = AppPreferences.fontSize
    private var textColor: Int = AppPreferences.textColor
    /**
     * Each text size is fontSize times one of these factors times bestFrameSizeScreen; for
     * example, fontSize 20 and a frame size of 3000 give 18 sp for titles, 12 sp for the
     * description and 9 sp for the small size.
     */
    private val fontBig: Float = 0.0003F
    private val fontMedium: Float = 0.0002F
    private val fontSmall: Float = 0.00015F
    /**
     * The notNull delegate throws IllegalStateException if this is read before setupTextStyles
     * assigns it.
     */
    private var bestFrameSizeScreen: Int by Delegates.notNull()
    private lateinit var verticalYoutubeAdapter: VerticalYoutubeAdapter
    private lateinit var verticalAdapter: VerticalSpellingWordAdapter
    /**
     * The load-more listener casts this field to LinearLayoutManager, so whatever is assigned here
     * must be one, or setup throws ClassCastException.
     */
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var recyclerViewLoadMoreScroll: RecyclerViewLoadMoreScroll

    companion object {
        fun newInstance() = DetailsAmericanSoundsFragment()
    }

    /**
     * Each interface is checked on its own, so a host may supply either callback, both or neither,
     * and a missing one is only logged.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (context is OnRateApp) {
                onRateApp = context
                Log.d("FragmentLifecycle", "onRateApp interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement onRateApp interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching onRateApp interface: ${e.message}")
        }

        try {
            if (context is GoogleMobileAdsManager) {
                googleMobileAdsManager = context
                Log.d("FragmentLifecycle", "GoogleMobileAdsManager interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement GoogleMobileAdsManager interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching GoogleMobileAdsManager interface: ${e.message}")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the root view gets no layout params from the parent
        // at this point.
        binding = FragmentDetailsAmericanSoundsOfModuleAmericanSoundsBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Observers are registered after the background and dismiss button so that data delivered
     * straight away finds a ready view; the interstitial request runs on every view creation,
     * including recreation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackground()
        setupDismissButton()
        // LiveData sends its current value at registration, so setupAmericanSounds can run inside
        // this call when the view model already holds data.
        setUpObservers()
        googleMobileAdsManager?.showInterstitialAd()
    }

    override fun onDestroy() {
        // Frees the native player and clears the field so that nothing touches a released instance
        // afterwards.
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    /**
     * Sets every option before assigning data at the end: zero padding, faint top and bottom
     * shadows, captions, an indicator, custom previous and next buttons, block layout and infinite
     * scrolling with no autoplay.
     */
    private fun initCarouselBasic(imageList: List<CarouselItem>, carouselBasic: ImageCarousel) {
        carouselBasic.apply {
            carouselPadding = Utils.dpToPx(0, requireContext())
            carouselPaddingStart = Utils.dpToPx(0, requireContext())
            carouselPaddingTop = Utils.dpToPx(0, requireContext())
            carouselPaddingEnd = Utils.dpToPx(0, requireContext())
            carouselPaddingBottom = Utils.dpToPx(0, requireContext())

            showTopShadow = true
            topShadowAlpha = 0.02F
            topShadowHeight = Utils.dpToPx(32, requireContext())
            showBottomShadow = true
            bottomShadowAlpha = 0.02F
            bottomShadowHeight = Utils.dpToPx(64, requireContext())
            showCaption = true
            captionMargin = Utils.dpToPx(0, requireContext())
            captionTextSize = Utils.spToPx(14, requireContext())
            showIndicator = true
            indicatorMargin = Utils.dpToPx(0, requireContext())
            showNavigationButtons = true
            imageScaleType = ImageView.ScaleType.FIT_XY
            carouselBackground = ColorDrawable(Color.WHITE)

            // Custom navigation button layouts
            previousButtonLayout = R.layout.previous_button_layout_of_module_american_sounds
            previousButtonId = R.id.btn_previous
            previousButtonMargin = Utils.dpToPx(4, requireContext())
            nextButtonLayout = R.layout.next_button_layout_of_module_american_sounds
            nextButtonId = R.id.btn_next
            nextButtonMargin = Utils.dpToPx(4, requireContext())

            carouselType = CarouselType.BLOCK

            scaleOnScroll = false
            scalingFactor = 0.15f

            autoWidthFixing = true

            // With autoplay off, the 3000 ms delay below only matters if autoplay is turned on.
            autoPlay = false

            autoPlayDelay = 3000

            // image carousel can be paused on touch
            touchToPause = true

            infiniteCarousel = true

            onScrollListener = object : CarouselOnScrollListener {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                    position: Int,
                    carouselItem: CarouselItem
                ) {
                }

                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                    position: Int,
                    carouselItem: CarouselItem
                ) {
                }
            }

            carouselListener = object : CarouselListener {
                override fun onClick(position: Int, carouselItem: CarouselItem) {

                }

                override fun onLongClick(position: Int, dataObject: CarouselItem) {

                }
            }

            data = imageList
        }
    }

    /**
     * prepare() runs synchronously on the calling thread, here the main thread. The stream is
     * closed by use after the player has taken the descriptor, which MediaPlayer allows once
     * setDataSource returns. Any exception, from opening the file through start(), is caught and
     * reported as a toast.
     */
    private fun playAudio(fileAudioPath: File) {

        try {
            FileInputStream(fileAudioPath).use { inputStream ->
                val fd: FileDescriptor? = inputStream.fd
                if (fd != null) {
                    // The previous MediaPlayer is released and a new one is created on every
                    // call.
                    mediaPlayer?.release()
                    mediaPlayer = MediaPlayer().apply {
                        setDataSource(fd)
                        prepare()
                        start() // Start playing the audio
                        setVolume(1F, 1F) // Set volume to maximum
                        setOnCompletionListener {
                            // Leaves the player idle; the next tap builds a new player anyway.
                            reset() // Reset the player after the audio has finished playing
                        }
                        setOnErrorListener { _, _, _ ->
                            reset() // Reset the player if an error occurs
                            false // Return false to indicate that the error was not handled
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Handle the error if file not found or playback fails
            Toast.makeText(context, "Error playing audio", Toast.LENGTH_SHORT).show()
        }
    }

    private fun setUpObservers() {
        // The waiting overlay shows only while the state is LOADING and is hidden for every other
        // state.
        americanSoundsViewModel.loadingState.observe(viewLifecycleOwner) { state ->
            binding.flWaiting.visibility =
                if (state == LoadingStateAmericanSounds.LOADING) View.VISIBLE else View.GONE
        }

        // Every non-null emission runs the full setup again, which rebuilds the adapters and
        // restarts the carousel load; null only shows a toast.
        americanSoundsViewModel.dataAmericanSounds.observe(viewLifecycleOwner) { sounds ->
            if (sounds != null) {
                setupAmericanSounds(sounds)
            } else {
                Toast.makeText(context, "No data available", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The carousel is filled in a coroutine, so it can finish after the list, audio and text steps
     * that follow.
     */
    private fun setupAmericanSounds(americanSound: AmericanSounds) {
        setupCarousel(americanSound.photosPath.toMutableList())
        setupRecyclerView(americanSound)
        setupAudio(americanSound.audioPath)
        setupTextStyles(americanSound)
    }

    private fun setupAudio(audioPath: String) {
        // The file is resolved under the app package's folder inside the system data directory
        // (normally "/data/data/<package>/"), joined with the relative audioPath from the model.
        val audioDirectory =
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/"
        val fileAudioEnUs = File(audioDirectory, audioPath)
        binding.imbAudioEnUs.setOnClickListener {
            // Existence is checked on each tap, so a file that appears after setup can still be
            // played.
            if (fileAudioEnUs.exists()) {
                playAudio(fileAudioEnUs)
            } else {
                Toast.makeText(context, "Audio file not found", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The color wins over the image. -1 counts as "no color", and since -1 is also opaque white as
     * an int, white falls through to the wallpaper branch. With neither value set, the layout's
     * own background remains.
     */
    private fun setupBackground() {
        if (colorBackground != null && colorBackground != -1) binding.clRoot.setBackgroundColor(
            colorBackground
        )
        else if (!imageBackground.isNullOrEmpty()) SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
            imageBackground, binding.ivBackGround
        )
    }

    private fun setupCarousel(photosPath: MutableList<String>) {
        // Runs in the view's lifecycle scope, so the job is cancelled if the view is destroyed.
        // The list is built on IO and the carousel is set up on Main because views may only be
        // touched on the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val imageList =
                photosPath.map {
                    CarouselItem(
                        imageDrawable = null,
                        imageUrl = null,
                        imageString = null,
                        caption = null,
                        headers = null,
                        imagePath = it
                    )
                }
            println(imageList.toString())
            withContext(Dispatchers.Main) {
                initCarouselBasic(imageList, binding.carouselBasic)
            }
        }
    }

    private fun setupDismissButton() {
        // Pulses the button, asks the host for a rating, then removes this fragment with slide and
        // fade animations; commit() schedules the removal rather than doing it at once.
        binding.btnDismiss.setOnClickListener { view ->
            view.pulse()
            onRateApp?.onRateApp()

            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.shared_slide_out, R.anim.shared_fade_out
                ).remove(this@DetailsAmericanSoundsFragment).commit()
        }
    }

    /**
     * The ConcatAdapter lists all video items first and the practice words after them. The video
     * adapter gets the fragment's lifecycleScope, not the view's, so its coroutines last until the
     * fragment itself is destroyed.
     */
    private fun setupRecyclerView(americanSounds: AmericanSounds) {
        verticalYoutubeAdapter =
            VerticalYoutubeAdapter(
                requireContext(),
                americanSounds.name,
                americanSounds.videos,
                this.lifecycleScope
            )

        verticalAdapter =
            VerticalSpellingWordAdapter(
                requireContext(),
                americanSounds.soundPracticeWordsList.toMutableList()
            )

        layoutManager =
            WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        binding.recyclerViewDetailsAmericanSounds.apply {
            this.layoutManager = this@DetailsAmericanSoundsFragment.layoutManager
            adapter = ConcatAdapter(
                verticalYoutubeAdapter, verticalAdapter
            )
            // Tells the RecyclerView that adapter content changes do not change its own size.
            setHasFixedSize(true)
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                this.context, R.anim.shared_layout_animation_fall_bottom
            )
        }

        // Added as a scroll listener after the adapter is set, so it observes scrolling over the
        // combined list.
        recyclerViewLoadMoreScroll =
            RecyclerViewLoadMoreScroll(this@DetailsAmericanSoundsFragment.layoutManager as LinearLayoutManager)

        binding.recyclerViewDetailsAmericanSounds.addOnScrollListener(recyclerViewLoadMoreScroll)
    }

    private fun setupTextStyles(americanSounds: AmericanSounds) {

        // Needs the view to exist, which holds here because this runs from an observer tied to
        // viewLifecycleOwner.
        bestFrameSizeScreen = bestFrameSizeView(requireView())
        val fontSizeRadioTitle: Float = fontSize * fontBig * bestFrameSizeScreen
        val fontSizeRadioDescription: Float = fontSize * fontMedium * bestFrameSizeScreen
        val fontSizeRadioRulesDescription: Float = fontSize * fontSmall * bestFrameSizeScreen

        // May return null if the font cannot be loaded, in which case setTypeface falls back to
        // the default typeface.
        val typeface: Typeface? =
            ResourcesCompat.getFont(requireContext(), modelFont[fontStyle].raw)
        // Uses the description in the user's speaking language, then the "en-GB" entry; if neither
        // exists the text is set to null and shows as empty.
        binding.itemSoundDetailsVideoDescription.text =
            americanSounds.description[AppPreferences.codeLanguageSpeak]
                ?: americanSounds.description["en-GB"]
        // The name is parsed as HTML, so markup in it is rendered rather than shown as raw text.
        binding.tvSoundName.text =
            Html.fromHtml(americanSounds.name, Html.FROM_HTML_MODE_LEGACY)
        binding.tvName.text =
            Html.fromHtml(americanSounds.name, Html.FROM_HTML_MODE_LEGACY)

        listOf(binding.tvSoundName).forEach {
            it.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeRadioTitle)
                setTextColor(textColor)
                setTypeface(typeface)
            }
        }
        listOf(binding.tvName).forEach {
            it.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeRadioTitle)
                setTextColor(textColor)
                setTypeface(typeface)
            }
        }
        // Only the description uses the medium factor; both name views above use the title size.
        listOf(binding.itemSoundDetailsVideoDescription).forEach {
            it.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeRadioDescription)
                setTextColor(textColor)
                setTypeface(typeface)
            }
        }
    }
}
