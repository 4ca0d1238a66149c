/*
 * Shows a word's dictionary data as a swipeable ViewPager2 carousel and plays the pronunciation of
 * whichever page is selected. On view creation it resolves the word from the field set by
 * newInstance or from the arguments Bundle, applies a colour or image background, then builds the
 * pager around an initially empty adapter. Only after that setup reports back does it start the
 * download whose result is appended to the adapter. Page selection reads the adapter's item to
 * pick US or GB audio. The finish button removes this fragment, and the settings button stacks the
 * configuration fragment on top of it.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.object_word_dictionary_manager.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.dpToPx
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.download.WordDictionariesDownloadHelper
import com.dortarix.english15000wordwithpicture.vocabularies.object_word_dictionary_manager.R
import com.dortarix.english15000wordwithpicture.vocabularies.object_word_dictionary_manager.adapters.ObjectWordDictionaryManagerAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.object_word_dictionary_manager.databinding.FragmentWordDictionaryManagerDetailsOfModuleObjectWordDictionaryManagerBinding
import com.dortarix.english15000wordwithpicture.vocabularies.object_word_dictionary_manager.viewmodel.ObjectWordDictionaryManagerViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.configuration.fragments.WordDetailsConfigurationFragment
import kotlin.math.abs

class WordDictionaryManagerDetailsFragment : Fragment() {

    /**
     * Assigned only in setupAdapter; playAudioForPage and the download's onComplete both use it,
     * so neither may run before setupAdapter has been called.
     */
    private lateinit var objectWordDictionaryManagerAdapter: ObjectWordDictionaryManagerAdapter
    /**
     * Set only by newInstance and not stored in the arguments, so a fragment recreated by the
     * system has null here.
     */
    private var objectWordDictionaryManager: ObjectWordDictionaryManager? = null
    private var elementWord: ElementWord? = null

    private lateinit var binding: FragmentWordDictionaryManagerDetailsOfModuleObjectWordDictionaryManagerBinding

    /**
     * setupAdapter calls finishedSetupAdapter synchronously as its last step, so code in the
     * callback can rely on the adapter and pager being configured.
     */
    interface OnSetupAdapter {
        fun finishedSetupAdapter()
    }

    private var codeLanguage: String? = AppPreferences.codeLanguageSpeak
    /**
     * These preferences are read once, when the fragment instance is constructed, so
     * setupBackground uses those values even if the preferences change afterwards.
     */
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground

    /**
     * Removes this fragment through the manager that holds it; with the two-argument
     * setCustomAnimations, a remove plays only the second (exit) animation.
     */
    private fun closeFragment() {
        parentFragmentManager.apply {
            beginTransaction()
                .setCustomAnimations(
                    R.anim.shared_slide_out,  // Slide out for current fragment
                    R.anim.shared_fade_out    // Fade out for current fragment
                )
                .remove(this@WordDictionaryManagerDetailsFragment)
                .commit()
        }
    }

    private fun createPageChangeCallback(): ViewPager2.OnPageChangeCallback {
        return object : ViewPager2.OnPageChangeCallback() {
            /**
             * Each time the pager settles on a page, that page's word is pronounced.
             */
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Call the method to play audio for the current page
                playAudioForPage(position)
            }
        }
    }

    private fun createPageTransformer(): CompositePageTransformer {
        val transformer = CompositePageTransformer()
        // Fade and scale pages as they move away from the centre
        transformer.addTransformer { page, position ->
            val closeness = 1 - abs(position)
            page.alpha = 0.25f + closeness
            page.scaleY = closeness * 0.15f + 0.85f
        }
        // Use MarginPageTransformer to set spacing between pages
        val displayMetrics = resources.displayMetrics // Get the display metrics to use dpToPx
        // 16 dp is converted to pixels with the screen density, so the gap between pages looks the
        // same across devices.
        val pageMarginPx = 16.dpToPx(displayMetrics) // Set the margin in dp
        transformer.addTransformer(MarginPageTransformer(pageMarginPx))
        return transformer
    }

    private fun initActionMethods() {
        binding.imbFinish.setOnClickListener { closeFragment() }
        binding.imbSettings.setOnClickListener { openSettings() }
    }

    /**
     * Adds the settings fragment to the activity's manager inside
     * container_word_dictionary_details_fragment instead of replacing anything, so this fragment
     * stays underneath; for an add only the first (enter) animation plays.
     */
    private fun openSettings() {
        val fragment = WordDetailsConfigurationFragment.newInstance()
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.shared_slide_in,
                R.anim.shared_fade_in,
            )
            .add(R.id.container_word_dictionary_details_fragment, fragment, "SettingsFragment")
            .commit()
    }

    /**
     * Uses the enUS file when isAmericanAccent is true and the enGB file otherwise; if the chosen
     * accent or any link in the chain is null, nothing plays and the other accent is not tried.
     */
    private fun playAudio(item: ObjectWordAPI) {

        val audioWordPlay: String? = if (AppPreferences.isAmericanAccent) {
            item.extensionWord?.audios?.enUS?.let { enUS ->
                enUS.fileName
            }
        } else {
            item.extensionWord?.audios?.enGB?.let { enGB ->
                enGB.fileName
            }
        }

        audioWordPlay?.let {
            PlayAudio.sharedInstance.playAudio(it)
        }
    }

    private fun playAudioForPage(position: Int) {
        // Get the current item from the adapter using the position
        val currentItem: ObjectWordDictionaryManager? = objectWordDictionaryManagerAdapter.getItemAtPosition(position)
        currentItem?.objectWordAPI?.let {
            playAudio(it)
        }
    }

    private fun setupAdapter(onSetupAdapter: OnSetupAdapter) {

        // ViewModelProvider(this) scopes the view model to this fragment, so it lives as long as
        // the fragment and not the activity.
        val viewModelObjectWordDictionaryManager =
            ViewModelProvider(this).get(ObjectWordDictionaryManagerViewModel::class.java)

        // The adapter starts with an empty list; pages appear only when setupData's download calls
        // addData.
        objectWordDictionaryManagerAdapter = ObjectWordDictionaryManagerAdapter(
            requireActivity(),
            ArrayList(),
            viewModelObjectWordDictionaryManager,
            lifecycleScope = lifecycleScope
        )

        binding.viewPager.apply {

            adapter = objectWordDictionaryManagerAdapter

            // Padding is in raw pixels, not dp; together with clipToPadding and clipChildren set
            // to false it lets neighbouring pages show at the edges, and offscreenPageLimit keeps
            // three pages on each side laid out.
            setPadding(68, 8, 68, 8)
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3

            // Disable the default overscroll effect (EdgeEffect)
            getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

            // ViewPager2's first child is its internal RecyclerView, which is why the overscroll
            // mode is set on getChildAt(0) rather than on the pager.
            setPageTransformer(createPageTransformer())
            // Add page change callback
            registerOnPageChangeCallback(createPageChangeCallback())

        }

        onSetupAdapter.finishedSetupAdapter()

    }

    /**
     * A colour wins over an image; -1 and null both mean no colour, and the image is used only
     * when its string is non-null and non-empty, otherwise the layout's own background stays.
     */
    private fun setupBackground() {

        // Check for color background
        if (colorBackground != null && colorBackground != -1) {
            binding.clRoot.setBackgroundColor(colorBackground)
        } else {
            // Check for image background
            imageBackground?.let { image ->
                if (image.isNotEmpty()) {
                    SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                        image,
                        binding.ivBackGround
                    )
                }
            }
        }

    }

    /**
     * downloadJsonFile takes a list, so the single word is wrapped in a one-element list; a
     * failure is only logged and the carousel stays empty.
     */
    private fun setupData(elementWord: ElementWord) {
        val listNew = ArrayList<ElementWord>().apply { add(elementWord) }
        WordDictionariesDownloadHelper.downloadJsonFile(
            listNew,
            object : WordDictionariesDownloadHelper.DownloadJsonFileListener {
                override fun onComplete(objectWordDictionaries: ObjectWordDictionaryManager) {
                    Log.e(TAG, "onComplete:  objectWordDictionaries  ")
                    // Each completed download is appended as a new page of the carousel.
                    objectWordDictionaryManagerAdapter.addData(objectWordDictionaries)
                }

                override fun onFail(errorInfo: String) {
                    Log.e(TAG, "Data fetch failed: $errorInfo")
                }

                override fun onProgress(progress: Int) {
                    Log.e(TAG, "Data fetch failed:  onProgress  ")
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, and the binding is kept so the other methods can reach the
        // views.
        binding = FragmentWordDictionaryManagerDetailsOfModuleObjectWordDictionaryManagerBinding.inflate(
            inflater
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When created through newInstance the field is already set; after recreation it is
        // rebuilt from the "word" and "fileName" arguments, and a Bundle that has "word" must also
        // have "fileName" or the !! throws.
        if (elementWord == null) arguments?.getString("word")?.let { elementWord = ElementWord(it, requireArguments().getString("fileName")!!) }
        Log.d("elementWord", "$elementWord")

        // Order matters: the background is applied first, then the adapter is created before
        // setupData can add to it, and the button listeners are attached last.
        setupBackground()

        setupAdapter(object : OnSetupAdapter {
            override fun finishedSetupAdapter() {

                Log.d("setupAdapter", "finishedSetupAdapter")

                // Without a word no download starts, and the pager keeps its empty list.
                elementWord?.let { elementWord ->
                    setupData(elementWord)
                } ?: run {
                    val manager = objectWordDictionaryManager
                }

            }
        })

        initActionMethods()
    }

    companion object {

        /**
         * Tag used by the download listener's log messages.
         */
        const val TAG = "WordDictionaryManagerDetailsFragment"

        /**
         * Either argument may be null; a null word leaves both argument keys null, and
         * onViewCreated then starts no download.
         */
        fun newInstance(
            objectWordDictionaryManager: ObjectWordDictionaryManager?,
            modelElementWord: ElementWord?,
        ): WordDictionaryManagerDetailsFragment {

            val fragment = WordDictionaryManagerDetailsFragment()

            // These fields are assigned directly on the new instance, before it is attached; the
            // word is also kept in the arguments Bundle for a fragment that the system recreates.
            fragment.elementWord = modelElementWord
            fragment.arguments = Bundle().apply { putString("word", modelElementWord?.word); putString("fileName", modelElementWord?.fileName) }

            fragment.objectWordDictionaryManager = objectWordDictionaryManager

            return fragment
        }
    }
}
