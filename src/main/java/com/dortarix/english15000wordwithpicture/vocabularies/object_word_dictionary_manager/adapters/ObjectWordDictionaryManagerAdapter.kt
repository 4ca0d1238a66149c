/*
 * Shows a scrollable list of dictionary results for words, one card per word, with the word, its
 * IPA spellings, its translation, an image carousel, two audio buttons, "Should Learn" and
 * "Learned" toggles, and tabs of result fragments below. onCreateViewHolder first stores the
 * parent's context and frame size, and each ViewHolder's init then uses both to style its texts.
 * bind fills the card at once from objectWordAPI, then starts a coroutine that builds the tab
 * fragments and attaches them on the main thread, but only if the holder still shows the same
 * item. The learn-state toggles go through the view model, which both buttons read and write.
 * addData and clearData change the shared listData and notify the RecyclerView.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.object_word_dictionary_manager.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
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
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.listener.CarouselListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.listener.CarouselOnScrollListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.models.CarouselItem
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.models.CarouselType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.utils.Utils
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.InternetImage
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.adapters.WordDictionariesPagerAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.object_word_dictionary_manager.ModuleResources
import com.dortarix.english15000wordwithpicture.vocabularies.object_word_dictionary_manager.databinding.ItemViewObjectWordDictionaryManagerOfModuleObjectWordDictionaryManagerBinding
import com.dortarix.english15000wordwithpicture.vocabularies.object_word_dictionary_manager.viewmodel.ObjectWordDictionaryManagerViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.results.ui.WordApiResultFragment
import com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.results.ui.WordEnViResultFragment
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL
import java.util.Locale
import kotlin.properties.Delegates

/**
 * The caller's listData is the adapter's only item store: addData and clearData change it in
 * place, and position lookups index straight into it. dictionaryHandler may be null, and then
 * clicking "Should Learn" opens no dictionary.
 */
class ObjectWordDictionaryManagerAdapter(
    private val activity: FragmentActivity,
    private val listData: MutableList<ObjectWordDictionaryManager>,
    private val objectWordDictionaryManagerViewModel: ObjectWordDictionaryManagerViewModel,
    private var dictionaryHandler: VocabulariesContracts.DictionaryHandler? = null, private val lifecycleScope: CoroutineScope
) : RecyclerView.Adapter<ObjectWordDictionaryManagerAdapter.ViewHolder>() {

    private val playAudio = PlayAudio.sharedInstance
    private lateinit var mContext : Context
    /**
     * These preference values are read once, when the adapter is built, so a setting changed later
     * only shows in a new adapter.
     */
    private val codeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private val codeLanguageLearn = AppPreferences.codeLanguageLearn
    private val modelFont = ModelFont.modes
    private val fontStyle = AppPreferences.fontStyle
    private val fontSize = AppPreferences.fontSize
    private val textColor = AppPreferences.textColor
    /**
     * Each factor is multiplied by the font size preference and the frame size in setupTextStyles,
     * for example 0.0004 × 20 × 1000 = 8 sp for "big", and 0.00015 × 20 × 1000 = 3 sp for
     * "smaller".
     */
    private val fontSizeMultipliers = mapOf(
        "big" to 0.0004f,
        "medium" to 0.0003f,
        "small" to 0.0002f,
        "smaller" to 0.00015f
    )
    /**
     * A notNull delegate throws if read before it is set, so onCreateViewHolder must assign it
     * before building a ViewHolder, whose init reads it.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // mContext and closeFrameSizeView must be set before ViewHolder(binding) runs, because the
        // holder's init calls setupTextStyles, which reads both.
        mContext = parent.context
        closeFrameSizeView = parent.bestFrameSizeView()
        val binding = ItemViewObjectWordDictionaryManagerOfModuleObjectWordDictionaryManagerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Throws if position is outside listData, which can only happen if the list was changed
        // without a matching notify call.
        holder.bind(listData[position])
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    /**
     * Inner, so each holder reaches the adapter's view model, preferences, scope and helper
     * methods. It keeps a mediator, replaced on each tab rebuild, and the item it is bound to,
     * which loadTabContent checks before showing late results.
     */
    inner class ViewHolder(private val binding: ItemViewObjectWordDictionaryManagerOfModuleObjectWordDictionaryManagerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var tabLayoutMediator: TabLayoutMediator? = null
        private var boundModel: ObjectWordDictionaryManager? = null

        init{
              // Fonts, sizes and colors are applied once per holder, not per bind, so holders
              // created before a preference change keep the old style.
              setupTextStyles()
        }

        fun bind(objectWordDictionaryManager: ObjectWordDictionaryManager) {
            // This reference is set before the tab coroutine starts, so loadTabContent can compare
            // against the newest item even when an older load finishes late.
            boundModel = objectWordDictionaryManager
            // With no objectWordAPI, the word, images, texts and buttons are cleared so a recycled
            // holder does not show another item. The tabs are still rebuilt below.
            objectWordDictionaryManager.objectWordAPI?.let { model ->
                binding.apply {
                    tvWord.text = model.word
                    setupImages(carouselBasic,imbAutoImageSlider,model.extensionWord?.imageEdited, model.extensionWord?.internetImages)
                    setupTextContent(model)
                    setupActionButtons(model)
                    setupActionButtonsPlayAudio(model)
                }
            } ?: binding.apply {
                tvWord.text = ""
                setupImages(carouselBasic, imbAutoImageSlider, null, null)
                tvIpaUS.text = ""
                tvIpaEnGb.text = ""
                tvWordTranslate.text = ""
                setDrawable(btnShouldLearn, false)
                setDrawable(btnAlreadyKnew, false)
                btnShouldLearn.setOnClickListener(null)
                btnAlreadyKnew.setOnClickListener(null)
                imbAudioEnUs.setOnClickListener(null)
                imbAudioEnGb.setOnClickListener(null)
            }
            // The coroutine is tied to the adapter's scope, not to this holder. A slow load that
            // finishes after the holder was rebound is dropped.
            lifecycleScope.launch {
                loadTabContent(objectWordDictionaryManager)
            }
        }

        private fun setupTextStyles() {
            binding.apply {
                // The typeface comes from the ModelFont.modes entry at index fontStyle, so
                // fontStyle must be a valid index into that list.
                val typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)

                val textViewSizeMap = mapOf(
                    tvWord to fontSizeMultipliers["big"],
                    tvWordTranslate to fontSizeMultipliers["medium"],
                    tvIpaUS to fontSizeMultipliers["medium"],
                    tvIpaEnGb to fontSizeMultipliers["medium"],
                    btnAlreadyKnew to fontSizeMultipliers["smaller"],
                    btnShouldLearn to fontSizeMultipliers["smaller"]
                )

                // All six entries come from keys present in fontSizeMultipliers, which is why the
                // non-null assertion below holds.
                textViewSizeMap.forEach { (textView, multiplier) ->
                    textView.typeface = typeface
                    textView.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        multiplier!! * fontSize * closeFrameSizeView
                    )
                    textView.setTextColor(textColor)
                }

            }
        }

        private fun setupActionButtons(model: ObjectWordAPI) {
            // The ElementWord pairs the word with a file name from getValidFileName, for example
            // "Ice cream" becomes "ice_cream.json", and the view model looks up both learn states
            // with it.
            val word = ElementWord(model.word, getValidFileName(model.word))
            val isShouldLearn = objectWordDictionaryManagerViewModel.isShouldLearn(word)
            val isAlreadyKnew = objectWordDictionaryManagerViewModel.isAlreadyKnew(word)

            binding.apply {
                // Set tiêu đề button
                btnAlreadyKnew.text = Translator.getTranslator(FileNameTranslator.Learned.fileName) ?: "Learned"
                btnShouldLearn.text = Translator.getTranslator(FileNameTranslator.ShouldLearn.fileName) ?: "Should Learn"

                // Draw trạng thái ban đầu
                setDrawable(btnShouldLearn, isShouldLearn)
                setDrawable(btnAlreadyKnew, isAlreadyKnew)
                // Gắn sự kiện click
                btnShouldLearn.setOnClickListener { handleButtonClick(word, true) }
                btnAlreadyKnew.setOnClickListener { handleButtonClick(word, false) }
            }
        }

        /**
         * Both states are read before any toggle, so every later decision uses the state from
         * before the click and the two lists do not end up both set. Trace: clicking "Should
         * Learn" while it is off and "Learned" is on flips "Should Learn" on and shows its check,
         * flips "Learned" off and clears its check, then opens the English-English dictionary.
         * Clicking "Should Learn" while it is on only turns it off and opens nothing.
         */
        private fun handleButtonClick(elementWord: ElementWord, isShouldLearnButton: Boolean) {
            val isActive: Boolean; val isOtherActive: Boolean
            val clickedButton: Button; val otherButton: Button

            if (isShouldLearnButton) {
                // Get status "Should Learn"
                isActive = objectWordDictionaryManagerViewModel.isShouldLearn(elementWord) // "Should Learn"
                isOtherActive = objectWordDictionaryManagerViewModel.isAlreadyKnew(elementWord) // "Learned "
                clickedButton = binding.btnShouldLearn // Locate Button "Should Learn"
                otherButton = binding.btnAlreadyKnew // Locate Button "Learned"
            } else {
                // Get status "Learned"
                isActive = objectWordDictionaryManagerViewModel.isAlreadyKnew(elementWord)// "Learned "
                isOtherActive = objectWordDictionaryManagerViewModel.isShouldLearn(elementWord) // "Should Learn"
                clickedButton = binding.btnAlreadyKnew // Locate Button "Learned"
                otherButton = binding.btnShouldLearn // Locate Button "Should Learn"
            }

            // Animation: Pulse cho button click
            clickedButton.pulse()

            // Toggle trạng thái của button hiện tại
            if (isShouldLearnButton) {
                objectWordDictionaryManagerViewModel.toggleShouldLearn(elementWord)
            } else {
                objectWordDictionaryManagerViewModel.toggleAlreadyKnew(elementWord)
            }
            // Update giao diện cho button hiện tại
            setDrawable(clickedButton, !isActive)

            // Nếu cả hai trạng thái đều đang bật, tắt trạng thái của button kia
            if (!isActive && isOtherActive) {
                if (isShouldLearnButton) {
                    objectWordDictionaryManagerViewModel.toggleAlreadyKnew(elementWord)
                } else {
                    objectWordDictionaryManagerViewModel.toggleShouldLearn(elementWord)
                }
                // Update giao diện cho button kia
                setDrawable(otherButton, false)
            }
            // Chỉ mở từ điển khi btnShouldLearn được phát sáng
            if (isShouldLearnButton && !isActive) {
                dictionaryHandler?.showDictionary(elementWord.word, DataDictionaryType.EN_EN)
            }
        }


        /**
         * The listeners read the file names when clicked, not when bound. A missing US or GB audio
         * entry only logs an error in playAudioIfExists.
         */
        private fun setupActionButtonsPlayAudio(model: ObjectWordAPI) {
            binding.apply {
                imbAudioEnUs.setOnClickListener {
                    it.pulse()
                    playAudioIfExists(model.extensionWord?.audios?.enUS?.fileName)
                }
                imbAudioEnGb.setOnClickListener {
                    it.pulse()
                    playAudioIfExists(model.extensionWord?.audios?.enGB?.fileName)
                }
            }
        }

        /**
         * autoPlay is a local captured by this click listener, so each bind resets slideshow mode
         * to off with the repeat-off icon, and the new listener replaces the old one.
         */
        private fun setupImages(carousel: ImageCarousel, autoImageButton: ImageButton, editImages: List<String>?, internetImages: List<InternetImage>?) {
            initCarouselBasic(createImageList(editImages, internetImages), carousel)

            var autoPlay = false
            setDrawableRepeat(autoPlay,autoImageButton)
            autoImageButton.setOnClickListener {
                autoPlay  = !autoPlay
                setDrawableRepeat(autoPlay,autoImageButton)
                if(autoPlay){
                    carousel.start()
                }else{
                    carousel.stop()
                }

            }
        }

        /**
         * Edited images come first, followed by internet images. Only the first four internet
         * images are taken, and invalid links are dropped after that, so four entries with one bad
         * link give three items. A null link becomes an empty string, which fails isValid and is
         * skipped.
         */
        private fun createImageList(editImages: List<String>?, internetImages: List<InternetImage>?): List<CarouselItem> {
            return mutableListOf<CarouselItem>().apply {
                editImages?.forEach { add(CarouselItem(null, null, null, null, it, null)) }
                internetImages?.take(4)?.filter { isValid(it.link ?: "") }
                    ?.forEach { add(CarouselItem(it.link, null, null, null, null, null)) }
            }
        }

        private fun setupTextContent(model: ObjectWordAPI) {
            binding.apply {
                tvIpaUS.text = model.extensionWord?.ipa?.enUS ?: ""
                tvIpaEnGb.text = model.extensionWord?.ipa?.enGB ?: ""
                // The translation map is keyed by the speak-language code; a missing key shows an
                // empty text.
                tvWordTranslate.text = model.extensionWord?.translate?.get(codeLanguageSpeak) ?: ""
            }
        }

        // Thiết lập TabLayout
        fun setupTabLayout(listFragment: List<Fragment>) {
            val tabLayout = binding.tabLayout
            tabLayout.apply {
                setBackgroundColor(ContextCompat.getColor(mContext, ModuleResources.color.shared_lineColor))
                val colors = ContextCompat.getColorStateList(mContext, ModuleResources.color.shared_material_orange800)
                setTabTextColors(colors)
                isInlineLabel = true
            }

            // Each bind creates a new pager adapter and a new mediator, replacing the previous tab
            // content of a recycled holder. The previous mediator is detached first.
            tabLayoutMediator?.detach()
            // A new pager adapter is set on every rebuild, so the pages of the previous item are
            // dropped, not reused.
            binding.vpResults.adapter = WordDictionariesPagerAdapter(activity, listFragment)
            tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.vpResults) { tab, position ->
                tab.text = when (listFragment[position]) {
                    is WordEnViResultFragment -> "English-Vietnamese"
                    is WordApiResultFragment -> "English-English"
                    else -> "Unknown"
                }
            }.apply { attach() }
        }

        /**
         * The fragments are built on whatever dispatcher lifecycleScope uses, and only the view
         * work is moved to the main thread.
         */
        suspend fun loadTabContent(objectWordDC: ObjectWordDictionaryManager) {
            val fragments = generateTabContent(objectWordDC)
            // Chuyển kết quả về luồng chính
            withContext(Dispatchers.Main) {
                // The identity check drops the result when the holder has since been bound to
                // another item, even one with equal data.
                if (boundModel !== objectWordDC) return@withContext
                setupTabLayout(fragments)
            }
        }

        private fun generateTabContent(objectWordDC: ObjectWordDictionaryManager): List<Fragment> {
            return mutableListOf<Fragment>().apply {
                // Each fragment is added only when its data is present, so the list holds zero,
                // one or two tabs in this order.
                objectWordDC.objectWordEnVi?.let { add(WordEnViResultFragment.newInstance(it)) }
                objectWordDC.objectWordAPI?.let { add(WordApiResultFragment.newInstance(it)) }
            }
        }
    }

    /**
     * A null argument is ignored. Otherwise the item is appended and only its new last index is
     * announced, so the rows already shown are not rebound.
     */
    fun addData(data: ObjectWordDictionaryManager?) {
        Log.d("add data", "add data: $data")
        data?.let {
            listData.add(it)
            notifyItemInserted(listData.size-1) // Update RecyclerView
        }
    }

    fun clearData() {
        listData.clear()
        // A full refresh is used because every row is removed at once.
        notifyDataSetChanged()
    }


    /**
     * Hàm để lấy item ở vị trí cụ thể.
     */
    fun getItemAtPosition(position: Int): ObjectWordDictionaryManager {
        // Reads listData directly, so an out-of-range position throws IndexOutOfBoundsException.
        return listData[position]
    }

    /**
     * Only null counts as missing; an empty or blank name is still passed to the shared PlayAudio
     * instance.
     */
    private fun playAudioIfExists(fileName: String?) {
        if (fileName != null) {
            Log.d("Audio", "Playing audio: $fileName")
            playAudio.playAudio(fileName)
        } else {
            Log.e("Audio", "Audio file not found!")
        }
    }

    /**
     * Trim, swap spaces for underscores, remove any character outside letters, digits and _.;,
     * then lowercase with the root locale so the result does not depend on device language. For
     * example, "  Ice cream! " gives "ice_cream.json".
     */
    private fun getValidFileName(fileName: String): String {
        val cleanedFileName = fileName.trim().replace(" ", "_").replace("[^A-Za-z0-9_.;,]".toRegex(), "")
        return "${cleanedFileName.lowercase(Locale.ROOT)}.json"
    }


    /**
     * The active state is shown by a check icon at the start side, and inactive clears it; button
     * text and colors stay unchanged.
     */
    private fun setDrawable(button: Button, isActive: Boolean) {
        button.setCompoundDrawablesWithIntrinsicBounds(
            if (isActive) ContextCompat.getDrawable(button.context, ModuleResources.drawable.ic_check) else null,
            null, null, null
        )
    }

    private fun setDrawableRepeat(isRepeat: Boolean, btn: ImageButton) {
        // The image button's background shows the slideshow state: ic_repeat when auto-playing,
        // ic_repeat_off otherwise.
        btn.setBackgroundResource(if (isRepeat) ModuleResources.drawable.ic_repeat else ModuleResources.drawable.ic_repeat_off)
    }

    private fun initCarousel(imageList: List<CarouselItem>, carousel: ImageCarousel) {
        carousel.setData(imageList)
    }

    /**
     * A string passes only if java.net.URL accepts it and it also converts to a URI. For example,
     * a link without a protocol fails the URL constructor, and one with a raw space fails toURI;
     * either exception returns false.
     */
    private fun isValid(url: String): Boolean {
        return try {
            URL(url).toURI()
            true
        } catch (e: Exception) {
            false
        }
    }


    /**
     * Every bind reapplies this whole configuration before setData, so a recycled carousel never
     * keeps settings from its earlier item.
     */
    private fun initCarouselBasic(imageList: List<CarouselItem>, carousel: ImageCarousel) {
        with(carousel) {

            // Carousel padding
            carouselPadding = Utils.dpToPx(0, context)
            carouselPaddingStart = Utils.dpToPx(0, context)
            carouselPaddingTop = Utils.dpToPx(0, context)
            carouselPaddingEnd = Utils.dpToPx(0, context)
            carouselPaddingBottom = Utils.dpToPx(0, context)

            // Top shadow
            showTopShadow = true
            topShadowAlpha = 0.02f
            topShadowHeight = Utils.dpToPx(32, context)

            // Bottom shadow
            showBottomShadow = true
            bottomShadowAlpha = 0.02f
            bottomShadowHeight = Utils.dpToPx(64, context)

            // Enable Caption (Lớp phủ text)
            showCaption = true
            captionMargin = Utils.dpToPx(0, context)
            // The caption size is given in sp and converted to pixels, so it follows the system
            // font scale.
            captionTextSize = Utils.spToPx(14, context)

            // indicator (dạng 0 ...)
            showIndicator = true
            indicatorMargin = Utils.dpToPx(0, context)

            // Button
            showNavigationButtons = true
            imageScaleType = ImageView.ScaleType.FIT_XY

            carouselBackground = ColorDrawable(Color.WHITE)

            // The previous and next button layouts and ids are set together, since each id must
            // exist in its own layout.
            previousButtonLayout = ModuleResources.layout.previous_button_layout_of_module_object_word_dictionary_manager
            previousButtonId = ModuleResources.id.btn_previous
            previousButtonMargin = Utils.dpToPx(4, context)

            nextButtonLayout = ModuleResources.layout.next_button_layout_of_module_object_word_dictionary_manager
            nextButtonId = ModuleResources.id.btn_next
            nextButtonMargin = Utils.dpToPx(4, context)

            carouselType = CarouselType.BLOCK
            scaleOnScroll = false
            scalingFactor = .15f

            autoWidthFixing = true

            // Auto play starts off here; only the repeat button in setupImages calls start and
            // stop. When running, slides advance every 3000 ms, and a touch pauses them.
            autoPlay = false
            autoPlayDelay = 3000
            touchToPause = true

            // Cấu hình Carousel vô hạn
            infiniteCarousel = true

            // ScrollListener
            setOnScrollListener(object : CarouselOnScrollListener {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                    position: Int,
                    carouselItem: CarouselItem?
                ) {
                }

                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                    position: Int,
                    carouselItem: CarouselItem?
                ) {
                }
            })

            // ClickListener
            setCarouselListener(object : CarouselListener {
                override fun onClick(position: Int, carouselItem: CarouselItem) {
                }

                override fun onLongClick(position: Int, dataObject: CarouselItem) {

                }
            })

            // Data is set last, after every display option, so the first layout pass uses the
            // final settings; an empty list shows an empty carousel.
            setData(imageList)
        }

    }

}
