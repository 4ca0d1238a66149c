/*
 * Shows the learner a swipeable stack of vocabulary cards in a fragment, drawn from lists held by
 * the activity-scoped PresentVocabularyViewModel. onViewCreated sizes text from the screen, builds
 * the background and the card container (with header, footer and empty views), then fills it with
 * a shuffled copy of all words. The card container reports the shown card through onItemShow, and
 * the footer buttons act on that card: they play its audio or mark it as known or to be learned.
 * Header tabs swap the adapter between the view model's lists. An exit bottom sheet removes the
 * fragment and asks the host activity to prompt a rating.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.cards_stack.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.vocabularies.cards_stack.adapters.CardAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.cards_stack.utils.CardListener
import com.dortarix.english15000wordwithpicture.vocabularies.cards_stack.utils.getPx
import com.dortarix.english15000wordwithpicture.vocabularies.cards_stacks.R
import com.dortarix.english15000wordwithpicture.vocabularies.cards_stacks.databinding.BottomSheetDialogShowExitOfModuleCardsStackBinding
import com.dortarix.english15000wordwithpicture.vocabularies.cards_stacks.databinding.FragmentCardStackOfModuleCardsStackBinding
import com.dortarix.english15000wordwithpicture.vocabularies.cards_stacks.databinding.ItemViewCardStackFooterViewOfModuleCardsStackBinding
import com.dortarix.english15000wordwithpicture.vocabularies.cards_stacks.databinding.ItemViewCardStackHeaderViewOfModuleCardsStackBinding
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.PresentVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale
import kotlin.properties.Delegates

class CardStackFragment : Fragment(), CardListener {

    private lateinit var cardAdapter: CardAdapter
    /**
     * Card currently on top, set only by onItemShow; footer play and like/cancel buttons read it,
     * so they need at least one onItemShow call first or the lateinit read throws.
     */
    private lateinit var currentCardModel: Any
    private lateinit var footerBinding: ItemViewCardStackFooterViewOfModuleCardsStackBinding
    private lateinit var binding: FragmentCardStackOfModuleCardsStackBinding
    private var googleMobileAdsManager: VocabulariesContracts.GoogleMobileAdsManager? = null
    private var onRateApp: VocabulariesContracts.OnRateApp? = null
    /**
     * Shuffled working copy of allData; like/cancel removes cards from it and shuffle reorders it
     * in place before the adapter is rebuilt.
     */
    private lateinit var modelList: MutableList<Any>
    private lateinit var modelListLoadMore: MutableList<Any>

    /**
     * Preference values in these initializers are read once, when the fragment instance is
     * constructed, so later preference changes do not reach an existing instance.
     */
    private val isAmericanAccent: Boolean = AppPreferences.isAmericanAccent
    private val playAudio: PlayAudio = PlayAudio.sharedInstance
    private val codeLanguageLearn = AppPreferences.codeLanguageLearn

    private val presentVocabularyViewModel by activityViewModels<PresentVocabularyViewModel>()

    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground

    private val modelFont = ModelFont.modes
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    /**
     * Scale factors multiplied by fontSize and the screen frame size to get text size in sp; only
     * fontSmall is read here, by the exit dialog.
     */
    private var fontBig = 0.00050F
    private val fontMedium = 0.00040F
    private val fontSmall = 0.00030F
    /**
     * Throws if read before onViewCreated assigns it; showExitDialog depends on that assignment.
     */
    private var bestFrameSizeScreen by Delegates.notNull<Int>()

    companion object {
        fun newInstance() = CardStackFragment()
    }

    /**
     * Both host contracts are optional: when the activity does not implement one, its field stays
     * null and every later call goes through ?. so that feature is skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (context is VocabulariesContracts.OnRateApp) {
                onRateApp = context
                Log.d("FragmentLifecycle", "OnRateApp interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement OnRateApp interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching OnRateApp interface: ${e.message}")
        }

        try {
            if (context is VocabulariesContracts.GoogleMobileAdsManager) {
                googleMobileAdsManager = context
                Log.d("FragmentLifecycle", "googleMobileAdsManager interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement googleMobileAdsManager interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching googleMobileAdsManager interface: ${e.message}")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCardStackOfModuleCardsStackBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before setupUI so anything built from here on can read the frame size.
        bestFrameSizeScreen = bestFrameSizeScreen(requireActivity())
        setupUI()
        observeViewModel()
        // Runs on each view creation, so returning to this fragment's view requests the
        // interstitial again.
        googleMobileAdsManager?.showInterstitialAd()
    }

    /**
     * Background first, then the container is configured with its listener and extra views before
     * the adapter is attached in initializeAdapter.
     */
    private fun setupUI() {
        setupBackground()
        setupCardContainer()
        initializeAdapter()
    }

    private fun setupBackground() {
        // A stored color other than -1 wins; -1 or null falls through to the wallpaper image, and
        // if that is null or empty the layout's own background stays.
        if (colorBackground != null && colorBackground != -1) {
            binding.clRoot.setBackgroundColor(colorBackground!!)
        } else if (imageBackground?.isNotEmpty() == true) {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                imageBackground, binding.ivBackGround
            )
        }
    }

    private fun setupCardContainer() {
        binding.cardContainer.apply {
            setOnCardActionListener(this@CardStackFragment)
            // At most three cards are stacked; the margins are in values passed through getPx.
            setMaxStackSize(3)
            setMarginTop(getPx(13))
            setMargin(getPx(20))
            setEmptyView(generateEmptyView())
            addFooterView(generateFooterView())
            addHeaderView(generateHeaderView())
        }
    }

    private fun generateEmptyView(): View {
        return LayoutInflater.from(requireContext()).inflate(
            R.layout.empty_layout_of_module_cards_stack, null
        )
    }

    private fun generateFooterView(): View {
        footerBinding =
            ItemViewCardStackFooterViewOfModuleCardsStackBinding.inflate(LayoutInflater.from(requireContext()))

        footerBinding.apply {
            // Reorders modelList in place and attaches a new adapter, so the stack restarts from
            // the first card of the new order.
            shuffleView.setOnClickListener {
                modelList.shuffle()
                setupCardAdapter(modelList)
            }
            playSound.setOnClickListener {
                playAudioForModel(currentCardModel)
            }
            playSoundSlow.setOnClickListener {
                // Same model as the button above, with the flag that routes playback to
                // playAudioSpeedControl.
                playAudioForModel(currentCardModel, true)
            }
            cancelView.setOnClickListener {
                // Cancel marks the word as one to learn and like marks it as already known; both
                // then drop the card from modelList.
                handleLearningStatusChange(false)
            }
            likeView.setOnClickListener {
                handleLearningStatusChange(true)
            }
        }

        return footerBinding.root
    }

    private fun generateHeaderView(): View {
        // This local binding shadows the fragment's main binding; the section listeners pass it on
        // so updateHeaderSelection can restyle the header rows.
        val binding =
            ItemViewCardStackHeaderViewOfModuleCardsStackBinding.inflate(LayoutInflater.from(requireContext()))

        binding.apply {
            btnDismiss.setOnClickListener {
                showExitDialog()
            }

            unKnowSection.setOnClickListener {
                updateHeaderSelection(it.id, binding)
            }

            allSection.setOnClickListener {
                updateHeaderSelection(it.id, binding)
            }

            likeSection.setOnClickListener {
                updateHeaderSelection(it.id, binding)
            }

        }
        return binding.root
    }

    /**
     * Every section is painted transparent with white text, then the adapter is rebuilt from the
     * view model list matching the tapped section's id. The lists are passed as they are, without
     * a copy or shuffle, unlike initializeAdapter.
     */
    private fun updateHeaderSelection(
        selectedId: Int, binding: ItemViewCardStackHeaderViewOfModuleCardsStackBinding
    ) {
        // Reset every section to the unselected look
        binding.apply {
            unKnowSection.setBackgroundColor(Color.TRANSPARENT)
            textUnKnow.setTextColor(Color.WHITE)

            allSection.setBackgroundColor(Color.TRANSPARENT)
            textAll.setTextColor(Color.WHITE)

            likeSection.setBackgroundColor(Color.TRANSPARENT)
            textLike.setTextColor(Color.WHITE)
        }

        when (selectedId) {
            R.id.unKnowSection -> updateCardView(presentVocabularyViewModel.dataShouldLearn)
            R.id.allSection -> updateCardView(presentVocabularyViewModel.allData)
            R.id.likeSection -> updateCardView(presentVocabularyViewModel.dataAlreadyKnew)
        }
    }

    private fun initializeAdapter() {
        // A mutable copy is taken so shuffle and remove change only this fragment's list, not the
        // view model's allData.
        modelList = presentVocabularyViewModel.allData.toMutableList()
        modelList.shuffle()
        setupCardAdapter(modelList)
    }

    private fun setupCardAdapter(dataList: List<Any>) {
        // A fresh adapter is created on every change instead of updating the existing one;
        // setAdapter then redraws the stack from the given list.
        cardAdapter = CardAdapter(requireContext(), dataList)
        binding.cardContainer.setAdapter(cardAdapter)
    }

    private fun observeViewModel() {
        // Recreated on each view creation, so values collected for an earlier view are dropped.
        modelListLoadMore = mutableListOf()

        // Bound to viewLifecycleOwner, so observation ends when the view is destroyed; each
        // emitted model is appended.
        presentVocabularyViewModel.modelStream.observe(viewLifecycleOwner) {
            modelListLoadMore.add(it)
        }
    }

    private fun updateCardView(data: List<Any>) {
        setupCardAdapter(data)
    }

    override fun onItemShow(position: Int, model: Any) {
        currentCardModel = model
    }

    override fun onRightSwipe(position: Int, model: Any) {
    }

    override fun onLeftSwipe(position: Int, model: Any) {
    }

    override fun onSwipeCompleted() {
    }

    override fun onSwipeCancel(position: Int, model: Any) {
    }

    /**
     * Builds an ElementWord from the current card's English word and a file name derived from it,
     * for example "Ice Cream" becomes ElementWord("Ice Cream", "ice_cream.json"). The addOrRemove
     * calls on the view model get that pair; the card then leaves modelList and the stack is
     * rebuilt.
     */
    private fun handleLearningStatusChange(isLike: Boolean) {

        val word = getWordFromModel(currentCardModel)

        val elementWord = ElementWord(word, getValidFileName(word))
        if (isLike) {
            presentVocabularyViewModel.addOrRemoveAlreadyKnew(elementWord)
        } else {
            presentVocabularyViewModel.addOrRemoveShouldLearn(elementWord)
        }
        modelList.remove(currentCardModel)

        setupCardAdapter(modelList)
    }

    /**
     * Trims, turns spaces into underscores, strips every character outside letters, digits,
     * underscore, dot, semicolon and comma, lowercases with Locale.ROOT and appends ".json".
     * Example: " Don't Stop " gives "Don't_Stop", then "Dont_Stop", then "dont_stop.json".
     */
    private fun getValidFileName(fileName: String): String {
        var result = fileName.trim().replace(" ", "_")
        result = result.replace(Regex("[^A-Za-z0-9_.;,]"), "")
        return result.lowercase(Locale.ROOT) + ".json"
    }

    /**
     * The study mode preference decides how the card model is read: English study expects an
     * ObjectWordDictionaryManager and uses its API word, and other languages expect
     * LanguageDatasets and use the "en-GB" translation. An unmatched mode or a missing field
     * yields "".
     */
    private fun getWordFromModel(data: Any): String {

        return when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                val model = data as? ObjectWordDictionaryManager ?: return ""

                model.objectWordAPI?.word ?: return ""
            }

            "LEARN_OTHER_LANGUAGES" -> {
                // Unlike the English branch, this is a hard cast, so a model of another type
                // throws ClassCastException instead of returning "".
                val model = data as LanguageDatasets

                model.translate["en-GB"] ?: return ""
            }

            else -> {
                return ""
            }
        }
    }

    /**
     * Resolves the audio file name the same way getWordFromModel resolves the word, returning
     * early when the model type does not match or a required field is null.
     */
    private fun playAudioForModel(data: Any, isSlow: Boolean = false) {

        val fileName: String?

        when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {

                val model = data as? ObjectWordDictionaryManager ?: return

                val  objectWordAPI = model.objectWordAPI ?: return

                // Accent is the American-accent preference captured when the fragment was created:
                // true picks the enUS file, false the enGB file.
                fileName = if (isAmericanAccent) {
                    objectWordAPI.extensionWord?.audios?.enUS?.fileName
                } else {
                    objectWordAPI.extensionWord?.audios?.enGB?.fileName
                }
            }

            "LEARN_OTHER_LANGUAGES" -> {
                val model = data as? LanguageDatasets ?: return

                // The audio map is keyed by the learned-language code captured at construction; a
                // missing key plays nothing.
                fileName = model.audio[codeLanguageLearn] ?: return
            }

            else -> {
                return
            }
        }

        // A null file name, possible in the English branch when any audio link is missing, skips
        // playback.
        fileName?.let {
            fileName.let {
                if (isSlow) {
                    playAudio.playAudioSpeedControl(fileName)
                } else {
                    playAudio.playAudio(fileName)
                }
            }
        }
    }

    private fun showExitDialog() {
        val dialog = BottomSheetDialog(requireContext())
        val dialogBinding =
            BottomSheetDialogShowExitOfModuleCardsStackBinding.inflate(LayoutInflater.from(requireContext()))

        // Translator text is used when available; null falls back to the module's string
        // resources.
        dialogBinding.tvTitle.text = Translator.getTranslator(FileNameTranslator.FinishYourHomeWork.fileName)
            ?: getString(R.string.default_exit_title_of_module_cards_stack)
        dialogBinding.btnContinue.text = Translator.getTranslator(FileNameTranslator.Continue.fileName)
            ?: getString(R.string.default_continue_of_module_cards_stack)

        dialogBinding.btnContinue.setOnClickListener {
            dialog.dismiss()
        }

        dialogBinding.btnExit.setOnClickListener {
            // Removes this fragment with the custom slide and fade animations, then closes the
            // sheet and notifies the host's rating hook if one is attached.
            parentFragmentManager.beginTransaction().setCustomAnimations(
                R.anim.shared_slide_out, R.anim.shared_fade_out
            ).remove(this).commit()
            dialog.dismiss()
            onRateApp?.onRateApp()
        }

        // Size in sp is fontSize × 0.00030 × bestFrameSizeScreen; for example fontSize 20 and a
        // frame size of 1000 give 20 × 0.0003 × 1000 = 6 sp.
        val textSize: Float = fontSize * fontSmall * bestFrameSizeScreen
        dialogBinding.tvTitle.setTextSize(COMPLEX_UNIT_SP, textSize)
        dialogBinding.btnContinue.setTextSize(COMPLEX_UNIT_SP, textSize)
        dialogBinding.btnExit.setTextSize(COMPLEX_UNIT_SP, textSize)

        // fontStyle indexes ModelFont.modes; its raw resource is loaded, and a null Typeface from
        // getFont leaves the views with the default typeface.
        val stylePlay: Typeface? = ResourcesCompat.getFont(requireContext(), modelFont[fontStyle].raw)

        dialogBinding.tvTitle.typeface = stylePlay
        dialogBinding.btnContinue.typeface = stylePlay
        dialogBinding.btnExit.typeface = stylePlay

        dialogBinding.tvTitle.setTextColor(textColor)
        dialogBinding.btnContinue.setTextColor(textColor)
        dialogBinding.btnExit.setTextColor(textColor)

        // Back press or an outside tap also closes the sheet, which then behaves like Continue.
        dialog.setCancelable(true)
        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }
}
