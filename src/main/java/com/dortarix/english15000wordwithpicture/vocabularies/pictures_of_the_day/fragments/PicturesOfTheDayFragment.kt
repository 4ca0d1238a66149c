package com.dortarix.english15000wordwithpicture.vocabularies.pictures_of_the_day.fragments

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.pictures_of_the_day.adapters.PicturesOfTheDayAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.pictures_of_the_day.databinding.FragmentPicturesOfTheDayOfModulePicturesOfTheDayBinding
import com.dortarix.english15000wordwithpicture.vocabularies.pictures_of_the_day.viewmodel.LoadingStatePicturesOfTheDayViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.pictures_of_the_day.viewmodel.PicturesOfTheDayViewModel

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.abs
import kotlin.properties.Delegates

class PicturesOfTheDayFragment : Fragment() {
    private lateinit var binding: FragmentPicturesOfTheDayOfModulePicturesOfTheDayBinding
    private lateinit var adapter: PicturesOfTheDayAdapter


    private var dictionaryHandler: VocabulariesContracts.DictionaryHandler? = null

    private var googleMobileAdsManager: VocabulariesContracts.GoogleMobileAdsManager? = null

    /**
     * Shared at activity scope, so the loaded pages and states survive this fragment being
     * recreated.
     */
    private val viewModel: PicturesOfTheDayViewModel by activityViewModels()

    private val modelFont = ModelFont.modes
    private val fontStyle: Int = AppPreferences.fontStyle
    private val fontSize: Float = AppPreferences.fontSize

    private val textColor: Int = AppPreferences.textColor
    private var screenSizeMultiplier: Int by Delegates.notNull()


    private val imageBackground: String? = AppPreferences.imageBackground
    private val colorBackground: Int? = AppPreferences.colorBackground


    private var TAG = "PicturesOfTheDayFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attach dictionaryHandler interface
        try {
            // The host activity is optional for both interfaces; when it lacks one, the field
            // stays null and its calls become no-ops.
            if (context is VocabulariesContracts.DictionaryHandler) {
                dictionaryHandler = context
                Log.d("FragmentLifecycle", "dictionaryHandler interface successfully attached.")
            } else {
                Log.e(
                    "FragmentLifecycle",
                    "Context does not implement dictionaryHandler interface."
                )
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching dictionaryHandler interface: ${e.message}")
        }

        // Attach GoogleMobileAdsManager interface
        try {
            if (context is VocabulariesContracts.GoogleMobileAdsManager) {
                googleMobileAdsManager = context
                Log.d("FragmentLifecycle", "GoogleMobileAdsManager interface successfully attached.")
            } else {
                Log.e(
                    "FragmentLifecycle",
                    "Context does not implement GoogleMobileAdsManager interface."
                )
            }
        } catch (e: ClassCastException) {
            Log.e(
                "FragmentLifecycle",
                "Error attaching GoogleMobileAdsManager interface: ${e.message}"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPicturesOfTheDayOfModulePicturesOfTheDayBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the adapter must exist before setupObservers, since observers may deliver
        // data immediately and call adapter.addData, and resetAdapter in the date listener also
        // needs it.
        setupBackground()
        setupAdapter()
        // setupFont must run before any configureTextView call, because screenSizeMultiplier is a
        // notNull delegate and throws if read before assignment.
        setupFont()
        setupObservers()
        setupDatePicker()
    }


    /*
    Set Up
     */

    /**
     * Sets up the adapter and configures the ViewPager2.
     */
    private fun setupAdapter() {
        // Initialize adapter with the fragment's context
        adapter = PicturesOfTheDayAdapter(
            requireActivity(),
            mutableListOf(),
            dictionaryHandler,
            viewLifecycleOwner.lifecycleScope
        )

        // Configure ViewPager2
        binding.viewPagerFlashCard.apply {
            adapter = this@PicturesOfTheDayFragment.adapter
            configureViewPagerPadding(this)
            configurePageTransformer(this)
            registerPageChangeCallback(this)
        }
    }

    /**
     * Configures padding and offscreen page limit for ViewPager2.
     */
    private fun configureViewPagerPadding(viewPager: ViewPager2) {
        // Padding is in raw pixels, not dp, so the visible peek of adjacent pages differs with
        // screen density.
        viewPager.setPadding(68, 8, 68, 8)
        // Both clip flags must stay off or the neighbouring pages drawn into the 68 px side
        // padding are cut off.
        viewPager.clipToPadding = false
        viewPager.clipChildren = false
        // Keeps up to three pages on each side laid out, so the padded side pages stay visible and
        // already transformed while swiping.
        viewPager.offscreenPageLimit = 3
        (viewPager.getChildAt(0) as RecyclerView).overScrollMode =
            RecyclerView.OVER_SCROLL_NEVER
    }

    /**
     * Converts dp to pixels (Int).
     */
    private fun dpToPx(dp: Int, displayMetrics: DisplayMetrics): Int {
        // Truncates toward zero, so 1 dp on a 0.75 density screen becomes 0 px and the margin
        // disappears.
        return (dp * displayMetrics.density).toInt()
    }

    /**
     * Configures the page transformer for ViewPager2.
     */
    private fun configurePageTransformer(viewPager: ViewPager2) {
        val transformer = CompositePageTransformer()
        // Fade and scale each page by its distance from the center
        transformer.addTransformer { page, position ->
            val alpha = 1 - abs(position)
            // At the center page alpha is 1, giving 1.25, which the view clamps to full opacity; a
            // neighbour at position 1 gets 0.25 instead of vanishing, and pages 1.25 or more away
            // go fully transparent.
            page.alpha = 0.25f + alpha
            // Height scales linearly from 1.0 at the center to 0.85 one page away, e.g. position
            // 0.5 gives 0.925.
            page.scaleY = alpha * 0.15f + 0.85f
        }
        transformer.addTransformer(
            MarginPageTransformer(dpToPx(1, viewPager.resources.displayMetrics))
        )
        viewPager.setPageTransformer(transformer)
    }

    /**
     * Registers a callback to handle page changes in the ViewPager2.
     */
    private fun registerPageChangeCallback(viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Fires on every fifth selected page (5, 10, 15, ...); page 0 is excluded because
                // 0 % 5 is also 0, so the first page shown never triggers an interstitial.
                if (position % 5 == 0 && position != 0) {
                    showGoogleMobileAds()
                }
                super.onPageSelected(position)
            }
        })
    }

    /**
     *Google Ad
     */
    private fun showGoogleMobileAds() {
        googleMobileAdsManager?.showInterstitialAd()
    }

    /**
     * Sets up the background for the fragment.
     */
    private fun setupBackground() {
        when {
            // If a color background is set and it's not the unset value (-1)
            colorBackground != null && colorBackground != -1 -> {
                binding.clRoot.setBackgroundColor(colorBackground)
            }

            // If an image background is set and it's not empty
            !imageBackground.isNullOrEmpty() -> {
                SetImageViewWallpaper.sharedInstance
                    .setImageViewWallpaper(imageBackground, binding.ivBackGround)
            }
        }

    }

    /*
    Set Up Date Picker
     */
    private fun setupDatePicker() {
        val myCalendar = Calendar.getInstance()
        // The listener writes back into myCalendar, so the next opening of the picker starts from
        // the last chosen date rather than today.
        val date = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = monthOfYear
            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth

            val myFormat = "yyyy-MM-dd"
            // SimpleDateFormat is built per selection; it is not thread-safe, so sharing one
            // instance would need care.
            val dateFormat = SimpleDateFormat(myFormat, Locale.US)

            // Set the date in the TextView
            binding.tvDateTime.setText(
                dateFormat.format(myCalendar.time)
            )

            var basePath =  "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_pictures_of_the_day/"

            // The file name is the picked date in yyyy-MM-dd form, e.g. 2020-03-07.json; Locale.US
            // keeps the digits ASCII regardless of device locale.
            val updatedWordFIle = File(basePath, "${dateFormat.format(myCalendar.time)}.json")
            Log.d(TAG, " basePath $basePath ")

            // Clears the old pages before the view model loads the new file, so entries for the
            // previous date are not mixed with the new ones.
            resetAdapter()
            viewModel.setupModelDateTime(updatedWordFIle)
        }
        binding.imgCalendar.setOnClickListener {
            Log.d("Clicked", "Interview Date Clicked")
            val datePicker = DatePickerDialog(
                requireContext(),
                date,  // pass the variable
                myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]
            )

            // Set the maximum date to today
            datePicker.datePicker.maxDate = CalendarHelper.getCurrentDateInMills()
            datePicker.show()
        }
    }

    /**
     * Object to handle current date and time.
     */
    object CalendarHelper {

        // Get current date in milliseconds
        fun getCurrentDateInMills(): Long {
            return Calendar.getInstance().timeInMillis
        }

        // Get current date and time as a Date object
        fun getCurrentDateTime(): Date {
            return Calendar.getInstance().time
        }
    }

    /*
    Set Up Font
     */
    private fun setupFont() {
        screenSizeMultiplier = bestFrameSizeScreen(requireActivity())
        // fontStyle indexes modelFont directly; a stored value outside the list range throws here.
        val font = ResourcesCompat.getFont(requireContext(), modelFont[fontStyle].raw)

        // The size is fontSize times 0.0003 times the screen multiplier in sp; the date text uses
        // a smaller factor of 0.0002.
        configureTextView(
            binding.tvPicturesOfTheDay,
            font,
            fontSize * 0.0003f
        )

        configureTextView(
            binding.tvDateTime,
            font,
            fontSize * 0.0002f
        )
    }

    private fun configureTextView(
        textView: TextView,
        font: Typeface?,
        textSizeMultiplier: Float
    ) {
        textView.setTextSize(
            COMPLEX_UNIT_SP,
            textSizeMultiplier * screenSizeMultiplier
        )
        textView.typeface = font
        textView.setTextColor(textColor)
    }

    /*
    Set Up Observers
     */
    private fun setupObservers() {
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            handleLoadingState(state)
        }

        viewModel.modelStream.observe(viewLifecycleOwner) { dictionaryModel ->
            Log.d("WordOfTheDay", "setupObservers: $dictionaryModel")
            // Each emission appends to the adapter rather than replacing, so clearing relies on
            // resetAdapter via END_SETUP_MODEL_DATE_TIME or date selection.
            adapter.addData(dictionaryModel)
        }

    }

    /**
     * Handles the different loading states.
     */
    private fun handleLoadingState(state: LoadingStatePicturesOfTheDayViewModel) {
        when (state) {
            // Set up the model date and time, show loading indicator
            LoadingStatePicturesOfTheDayViewModel.SETUP_MODEL_DATE_TIME -> showLoading()

            // End of setup model date and time, reset the adapter
            LoadingStatePicturesOfTheDayViewModel.END_SETUP_MODEL_DATE_TIME -> resetAdapter()

            // Data has finished loading, hide loading indicator and update date-time display
            LoadingStatePicturesOfTheDayViewModel.LOADED -> {
                hideLoading()
                // The date label is overwritten from the view model on every LOADED state,
                // replacing the text set by the picker.
                binding.tvDateTime.text = viewModel.picturesOfTheDayDateTime
            }

            // Refresh the state, just hide loading
            LoadingStatePicturesOfTheDayViewModel.REFRESH -> hideLoading()

            // Set up the model, show loading indicator
            LoadingStatePicturesOfTheDayViewModel.SETUP_MODEL -> showLoading()

            // End of model setup, hide loading indicator
            LoadingStatePicturesOfTheDayViewModel.END_SETUP_MODEL -> hideLoading()

            // Still loading data, show loading indicator
            LoadingStatePicturesOfTheDayViewModel.LOADING -> showLoading()

            // An error occurred, show error state
            LoadingStatePicturesOfTheDayViewModel.ERROR -> showError()

            // Handle unexpected state
            else -> Log.e("WordOfTheDay", "Unknown state: $state")
        }
    }


    /**
     * Shows the loading indicator and hides the ViewPager.
     */
    private fun showLoading() {
        binding.flWaiting.visibility = View.VISIBLE
        binding.idLottieAnimationView.playAnimation()
        binding.viewPagerFlashCard.visibility = View.GONE
    }

    /**
     * Hides the loading indicator and shows the ViewPager.
     */
    private fun hideLoading() {
        binding.flWaiting.visibility = View.GONE
        binding.idLottieAnimationView.pauseAnimation()
        binding.viewPagerFlashCard.visibility = View.VISIBLE
    }

    /**
     * Shows the waiting frame with a paused animation and hides the ViewPager.
     */
    private fun showError() {
        // Unlike showLoading, the animation is paused so the waiting frame shows a still image for
        // the error state.
        binding.flWaiting.visibility = View.VISIBLE
        binding.idLottieAnimationView.pauseAnimation()
        binding.viewPagerFlashCard.visibility = View.GONE
    }

    /**
     * Resets the ViewPager to the first page and clears the adapter's data.
     */
    private fun resetAdapter() {
        // Invalidates the view to force it to refresh
        binding.viewPagerFlashCard.invalidate()

        // Sets the view pager to the first item
        binding.viewPagerFlashCard.setCurrentItem(0, true)

        // Clears the existing data from the adapter
        adapter.clearData()
    }

    companion object {
        /*
        >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
        New Instance
        >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
         */

        fun newInstance(): PicturesOfTheDayFragment {
            return PicturesOfTheDayFragment()
        }

    }


}
