/*
 * Shows a word list one entry per item, with each item holding the word, its IPA, its translation,
 * a page counter, audio buttons, "Should Learn"/"Learned" toggles, an image carousel and a tab
 * pager of dictionary result fragments. onCreateViewHolder records the parent's context and frame
 * size, and each ViewHolder's init then uses them to style its text. bind fills the text and
 * buttons at once and launches two coroutines on the supplied scope for the carousel and the tabs.
 * Each coroutine builds its data, switches to Main and applies it only if the holder is still
 * bound to the same model. The learn toggles read and write state through the view model, and
 * addData/clearData change the backing list.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.main.adapters

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.ImageCarousel
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.models.CarouselItem
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.adapters.WordDictionariesPagerAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.R
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.databinding.ItemViewWordOfTheDayOfModuleWordOfTheDayBinding
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.main.viewmodel.WordOfTheDayViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.results.ui.WordApiResultFragment
import com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.results.ui.WordEnViResultFragment
import com.google.android.material.tabs.TabLayoutMediator
import java.net.URL
import java.util.Locale
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * listData is held by reference and mutated by addData and clearData. dictionaryHandler may be
 * null, in which case no dictionary is shown after a "Should Learn" click.
 */
class WordOfTheDayAdapter(
    private val activity: FragmentActivity,
    private val listData: MutableList<ObjectWordDictionaryManager>,
    private val viewModel: WordOfTheDayViewModel,
    private var dictionaryHandler: VocabulariesContracts.DictionaryHandler? = null,
    private val lifecycleScope: CoroutineScope
) : RecyclerView.Adapter<WordOfTheDayAdapter.ViewHolder>() {


    /**
     * Set in onCreateViewHolder before the ViewHolder is built, because setupTextStyles in the
     * holder's init reads it. Reading it earlier throws an UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    private val playAudio: PlayAudio = PlayAudio.sharedInstance
    /**
     * These preference values are read once, when the adapter is constructed, so later preference
     * changes reach only a newly created adapter.
     */
    private val codeLanguageSpeak: String? = AppPreferences.codeLanguageSpeak
    private val codeLanguageLearn: String? = AppPreferences.codeLanguageLearn
    private val modelFont = ModelFont.modes
    private val fontStyle = AppPreferences.fontStyle
    private val fontSize = AppPreferences.fontSize
    private val textColor = AppPreferences.textColor

    // Tạo một map chứa các giá trị cho từng loại font size
    private val fontSizeMultipliers = mapOf(
        "big" to 0.0004f,
        "medium" to 0.0003f,
        "small" to 0.0002f,
        "smaller" to 0.00015f
    )
    /**
     * The notNull delegate throws if this is read before onCreateViewHolder assigns it from the
     * parent's bestFrameSizeView. Each new holder overwrites it with the latest parent's value.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()
    inner class ViewHolder(val binding: ItemViewWordOfTheDayOfModuleWordOfTheDayBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // The model of the latest bind, which the coroutines compare by identity to drop results
        // meant for an earlier bind of a recycled holder.
        private var boundModel: ObjectWordDictionaryManager? = null

        init {
            setupTextStyles()
        }

        // generateImageList runs on whatever dispatcher lifecycleScope uses, and only the view
        // work is moved to Main. The check compares the bound model's objectWordAPI by reference
        // with the one this load was started for.
        suspend fun loadImages(model: ObjectWordAPI) {
            val imageList = generateImageList(model)
            withContext(Dispatchers.Main) {
                if (boundModel?.objectWordAPI !== model) return@withContext
                initCarousel(imageList, binding.carousel)
                binding.btnGotoPrevious.setOnClickListener {
                    binding.carousel.previous()
                }
                binding.btnGotoNext.setOnClickListener {
                    binding.carousel.next()
                }
            }
        }

        // Here the whole ObjectWordDictionaryManager is compared by reference, because tabs are
        // built from both its EnVi and API parts.
        suspend fun loadTabContent(model: ObjectWordDictionaryManager) {
            val tabContentList = generateTabContent(model)
            withContext(Dispatchers.Main) {
                if (boundModel !== model) return@withContext
                setupTabLayout(tabContentList)
            }
        }

        // Size is multiplier × fontSize preference × frame size, in sp. With made-up inputs
        // fontSize 100 and frame 1000, the word gets 0.0004·100·1000 = 40sp and the page counter
        // 0.00015·100·1000 = 15sp.
        private fun setupTextStyles() {
            val fontPath = modelFont[fontStyle].raw
            val android_res_font = ResourcesCompat.getFont(mContext, fontPath)

            // Tạo Map ánh xạ giữa TextView và kích thước font tương ứng
            val textStyleMap = mapOf(
                binding.tvWord to fontSizeMultipliers["big"],
                binding.tvWordTranslate to fontSizeMultipliers["medium"],
                binding.tvIpaUS to fontSizeMultipliers["medium"],
                binding.tvIpaEnGb to fontSizeMultipliers["medium"],
                binding.tvPages to fontSizeMultipliers["smaller"],
                binding.btnAlreadyKnew to fontSizeMultipliers["smaller"],
                binding.btnShouldLearn to fontSizeMultipliers["smaller"]
            )

            // Duyệt qua từng TextView trong Map và áp dụng phông chữ và kích thước chữ
            textStyleMap.forEach { (textView, multiplier) ->
                textView.typeface = android_res_font
                // Every key looked up above exists in fontSizeMultipliers, so the !! holds. A new
                // entry using a missing key would throw here.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, multiplier!! * fontSize * closeFrameSizeView)
                textView.setTextColor(textColor)
            }
        }

        // Missing IPA or translation data shows an empty string rather than old text. The
        // translation is picked from the translate map by the speak-language code.
        private fun setupTextContent(model: ObjectWordAPI) {
            binding.tvIpaUS.text = model.extensionWord?.ipa?.enUS ?: ""
            binding.tvIpaEnGb.text = model.extensionWord?.ipa?.enGB ?: ""
            binding.tvWordTranslate.text = model.extensionWord?.translate?.get(codeLanguageSpeak) ?: ""
            // The counter is the holder's adapter position plus one over the view model's total.
            // Position 0 of 50 shows "1/50".
            binding.tvPages.text = "${adapterPosition + 1}/${viewModel.totalElementWordCount}"
        }

        // The ElementWord key pairs the word with its derived JSON file name, and the view model
        // looks up both toggle states with it.
        private fun setupActionButtons(model: ObjectWordAPI) {
            val elementWord = ElementWord(model.word,getValidFileName(fileName = model.word))
            val isShouldLearn = viewModel.isShouldLearn(elementWord)
            val isAlreadyKnew = viewModel.isAlreadyKnew(elementWord)

            binding.apply {
                btnAlreadyKnew.text = Translator.getTranslator(FileNameTranslator.Learned.fileName)?:"Learned"
                btnShouldLearn.text = Translator.getTranslator(FileNameTranslator.ShouldLearn.fileName)?:"Should Learn"
                setDrawable(btnShouldLearn, isShouldLearn)
                setDrawable(btnAlreadyKnew, isAlreadyKnew)
                btnShouldLearn.setOnClickListener { handleButtonClick(elementWord, true) }
                btnAlreadyKnew.setOnClickListener { handleButtonClick(elementWord, false) }
            }
        }

        // Both states are read before any toggle, so they describe the state before this click.
        // Example: Learned is on and "Should Learn" is tapped while off. Should Learn toggles on
        // and gets its check, Learned toggles off and loses its check, and the EN_EN dictionary
        // opens. Tapping "Should Learn" again only turns it off, with no dictionary.
        private fun handleButtonClick(elementWord: ElementWord, isShouldLearnButton: Boolean) {
            val currentButtonState = if (isShouldLearnButton) viewModel.isShouldLearn(elementWord) else viewModel.isAlreadyKnew(elementWord)
            val otherButtonState = if (isShouldLearnButton) viewModel.isAlreadyKnew(elementWord) else viewModel.isShouldLearn(elementWord)

            val currentButton = if (isShouldLearnButton) binding.btnShouldLearn else binding.btnAlreadyKnew
            val otherButton = if (isShouldLearnButton) binding.btnAlreadyKnew else binding.btnShouldLearn

            currentButton.pulse()

            // Toggle current button state
            if (isShouldLearnButton) viewModel.toggleShouldLearn(elementWord) else viewModel.toggleAlreadyKnew(elementWord)
            // The drawable is set from the pre-click state inverted rather than re-read from the
            // view model.
            setDrawable(currentButton, !currentButtonState)

            // If the current button is now active and the other one is active too, toggle the other
            if (!currentButtonState && otherButtonState) {
                if (isShouldLearnButton) viewModel.toggleAlreadyKnew(elementWord) else viewModel.toggleShouldLearn(elementWord)
                setDrawable(otherButton, false)
            }

            // Show dictionary if necessary
            if (isShouldLearnButton) {
                if (!currentButtonState) {
                    dictionaryHandler?.showDictionary(elementWord.word, DataDictionaryType.EN_EN)
                }
            }
        }

        // Shows or removes a left-side check icon and leaves the other three compound drawables
        // empty.
        private fun setDrawable(button: Button, isActive: Boolean) {
            button.apply {
                setCompoundDrawablesWithIntrinsicBounds(
                    if (isActive) ContextCompat.getDrawable(context, R.drawable.ic_check) else null,
                    null, null, null
                )
            }
        }

        // The listeners capture this bind's model, so a re-bind replaces them with ones for the
        // new model.
        private fun setupActionButtonsPlayAudio(model: ObjectWordAPI) {
            with(binding) {
                imbAudioEnUs.setOnClickListener { view ->
                    view.pulse()
                    playAudioIfExists(model.extensionWord?.audios?.enUS?.fileName)
                }

                imbAudioEnGb.setOnClickListener { view ->
                    view.pulse()
                    playAudioIfExists(model.extensionWord?.audios?.enGB?.fileName)
                }
            }
        }

        // Only a null file name is caught here; whether the file can be played is left to
        // PlayAudio.
        private fun playAudioIfExists(fileName: String?) {
            fileName?.let {
                Log.d("Audio","Playing audio: $it")
                playAudio.playAudio(it)
            } ?: run {
                Log.e("Audio","Audio file not found!")
            }
        }

        // When objectWordAPI is null, the word, carousel, text and button views are not touched by
        // this call and only the tabs are loaded.
        fun bind(
            objectWordDictionaryManager: ObjectWordDictionaryManager,
        ) {
            boundModel = objectWordDictionaryManager
            with(binding) {
                objectWordDictionaryManager.objectWordAPI?.let { model ->
                    tvWord.text = model.word
                    // Images and tabs load in coroutines on lifecycleScope and switch to Main
                    // before touching views. A late result from a recycled holder's earlier bind
                    // is dropped.
                    lifecycleScope.launch {
                        loadImages(model)
                    }
                    setupTextContent(model)
                    setupActionButtons(model)
                    setupActionButtonsPlayAudio(model)
                }
            }
            // Tabs load in their own coroutine, independent of the image load, so the two may
            // finish in either order.
            lifecycleScope.launch {
                loadTabContent(objectWordDictionaryManager)
            }
        }

        // This runs on Main from loadTabContent. A new pager adapter is created on every bind.
        fun setupTabLayout(listFragment: List<Fragment>){
            val pageAdapter : WordDictionariesPagerAdapter?
            mContext.let {
                binding.tabLayout.setBackgroundColor(ContextCompat.getColor(it, R.color.shared_lineColor))
            }
            mContext.let {
                binding.tabLayout.setTabTextColors(
                    ContextCompat.getColorStateList(it, R.color.shared_material_orange800))
            }
            binding.tabLayout.setInlineLabel(true)
            pageAdapter = WordDictionariesPagerAdapter(activity,listFragment)
            binding.vpResults.adapter = pageAdapter
            (binding.tabLayout.tag as? TabLayoutMediator)?.detach()
            // Tab labels follow the fragment types in list order, which generateTabContent fixes
            // as English-Vietnamese first, then English-English.
            binding.tabLayout.tag = TabLayoutMediator(binding.tabLayout, binding.vpResults) { tab, position ->
                // Check the type of fragment at the given position and set tab text accordingly
                tab.text = when (listFragment[position]) {
                    is WordEnViResultFragment -> "English-Vietnamese"
                    is WordApiResultFragment -> "English-English"
                    else -> "Unknown"
                }
            }.also { it.attach() }
        }
    }

    /**
     * The item is looked up by the current position, so listData must already match any notify
     * call issued for it.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listData[position]
        holder.bind(item)
    }
    /**
     * The context and frame size must be assigned before the ViewHolder constructor, because its
     * init block reads both.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        closeFrameSizeView = parent.bestFrameSizeView()
        val binding = ItemViewWordOfTheDayOfModuleWordOfTheDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
    /**
     * Example: " Ice Cream! " is trimmed, spaces become underscores, and the characters outside
     * letters, digits and "_.;," are removed, giving "ice_cream.json".
     */
    private fun getValidFileName(fileName: String): String {
        val cleanName = fileName.trim().replace(" ", "_").replace("[^A-Za-z0-9_.;,]".toRegex(), "")
        return "${cleanName.lowercase(Locale.ROOT)}.json"
    }
    override fun getItemCount(): Int = listData.size

    /**
     * Edited images come first, then at most four internet images. The filter runs before take, so
     * up to four links that pass isValid are kept, not the first four links.
     */
    private fun generateImageList(model: ObjectWordAPI): List<CarouselItem> {
        val imageList: MutableList<CarouselItem> = ArrayList()
        model.extensionWord?.imageEdited?.forEach { imageLink ->
            imageList.add(CarouselItem(imageLink))
        }
        model.extensionWord?.internetImages
            ?.filter { isValid(it.link) }
            ?.take(4)
            ?.forEach { image ->
                imageList.add(CarouselItem(image.link))
            }
        return imageList
    }

    /**
     * Each fragment is added only when its source object is non-null, so the list may hold zero,
     * one or two fragments.
     */
    private fun generateTabContent(model: ObjectWordDictionaryManager): List<Fragment> {
        val tabContentList: MutableList<Fragment> = ArrayList()
        model.let {
            model.objectWordEnVi?.let { wordEnVi -> tabContentList.add(WordEnViResultFragment.newInstance(wordEnVi)) }
            model.objectWordAPI?.let { wordApi ->tabContentList.add(WordApiResultFragment.newInstance(wordApi))}
        }

        return tabContentList
    }

    internal fun initCarousel(imageList: List<CarouselItem?>?, carousel: ImageCarousel) {
        // Hand the image list to the carousel
        carousel.setData(imageList)
    }

    /**
     * A link counts as valid when it parses as a URL and converts to a URI. A null or malformed
     * link throws inside the try and returns false.
     */
    private fun isValid(url: String?): Boolean {
        return try {
            URL(url).toURI()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The new item goes to the end, so only that last index is reported as inserted.
     */
    fun addData(data: ObjectWordDictionaryManager) {
        listData.add(data)
        notifyItemInserted(listData.size - 1)
    }

    /**
     * Every item is removed at once, so the whole data set is reported as changed.
     */
    fun clearData() {
        listData.clear()
        notifyDataSetChanged()
    }

    /**
     * This indexes listData directly and throws IndexOutOfBoundsException for a position outside
     * the list.
     */
    fun getItemAtPosition(position: Int): ObjectWordDictionaryManager {
        return listData[position]
    }
}
