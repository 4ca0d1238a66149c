/*
 * Fills a RecyclerView with the vocabulary words of a conversation. A null entry in the shared
 * list stands for a trailing loading row. For each word row it binds the word, IPA and translation
 * text, an image carousel, a ViewPager2 of definition, example and collocation pages with tabs, a
 * local audio player driven by a slider, US and GB pronunciation buttons, and two learning flags
 * kept in the view model. Font size, typeface and colour come from AppPreferences and are read
 * once when the adapter is built. Sizes scale with closeFrameSizeView, which onCreateViewHolder
 * sets just before the holder's init reads it. Callers must call removeLoadingView before addData,
 * because it drops whatever element is last.
 */
package com.dortarix.english15000wordwithpicture.conversation.elllo.vocabulary.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.conversation.elllo.dataclass.ConversationVocabularyData
import com.dortarix.english15000wordwithpicture.conversation.elllo.vocabulary.viewmodel.ConversationVocabularyDataViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.ItemViewCustomFixedSizeLayout1OfModuleWordsApiBinding as ItemCustomFixedSizeLayout1Binding
import com.dortarix.english15000wordwithpicture.databinding.ItemFlashcardLoadingBinding
import com.dortarix.english15000wordwithpicture.databinding.ItemVocabularyConversationBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.PlayAudio
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageView
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.pulse
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.ImageCarousel
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.listener.CarouselListener
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.models.CarouselItem
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.utils.Utils
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionary.ui.HolderDictionaryFragment
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.word.adapter.ResultWordFragmentPagerAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.word.model.ResultWordFragmentPagerModel
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.worddetail.fragments.DetailFragment
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.tabs.TabLayoutMediator

import java.io.File
import java.io.FileInputStream
import java.io.UnsupportedEncodingException
import java.net.URL
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * mContext is later cast to FragmentActivity for fragment transactions, so it must be one, or
 * those clicks throw ClassCastException. mActivity hosts the pager adapter. dataList is the
 * caller's own list: addData and the loading-row methods change it in place.
 */
class ConversationVocabularyDataAdapter(
    val mContext: Context,
    private val mActivity: FragmentActivity,
    private val dataList: ArrayList<ConversationVocabularyData?>,
    private val viewModel:ConversationVocabularyDataViewModel
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType picks between these two view types by checking the list entry for null.
     */
    object ConstantConversationVocabularyData {
        const val VIEW_TYPE_ITEM_CONVERSATION_VOCABULARY_DATA = 1
        const val VIEW_TYPE_LOADING = 2
    }

    /**
     * mHandler is only assigned, once, during a bind that finds a local audio file. Each row's
     * listeners use that row's own player, play state and progress runnable.
     */
    private lateinit var mHandler: Handler
    /**
     * Increases by one on every word-row bind and is shown as "count/totalElementWordCount" in
     * tvPages. Binds, not adapter positions, drive it.
     */
    private var positionItem: Int = 0
    private var playAudio = PlayAudio.sharedInstance
    /**
     * Used as the key into the word's translate map when filling tvWordTranslate.
     */
    private var codeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private val codeLanguageLearn = AppPreferences.codeLanguageLearn
    /**
     * List of fonts indexed by fontStyle; each entry's raw is the font resource passed to
     * ResourcesCompat.getFont.
     */
    private val modelFont = ModelFont.modes
    /**
     * fontStyle, fontSize and textColor are copied from preferences when the adapter is created,
     * so later preference changes do not reach an adapter that already exists.
     */
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    /**
     * Text size multipliers, applied as fontSize * multiplier * closeFrameSizeView in sp. For
     * example, fontSize 20 and closeFrameSizeView 1000 give 20 * 0.0004 * 1000 = 8 sp for the word
     * and 20 * 0.00015 * 1000 = 3 sp for tab titles.
     */
    private var fontBig = 0.0004f
    private val fontMedium = 0.0003f
    private val fontSmall = 0.0002f
    private val fontSmaller = 0.00015f
    /**
     * Delegates.notNull throws IllegalStateException if read before it is assigned.
     * onCreateViewHolder assigns it before building a holder, whose init reads it.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()

    /**
     * Appends at the end and notifies that last index, so the caller must have removed any loading
     * row first.
     */
    fun addData(data: ConversationVocabularyData) {
        dataList.add(data)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * A null entry is the loading marker; getItemViewType maps it to VIEW_TYPE_LOADING.
     */
    fun addLoadingView() {
        //Add loading item
        dataList.add(null)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Drops the last element whether or not it is null. On an empty list it does nothing.
     */
    fun removeLoadingView() {
        //Remove loading item
        if (dataList.isNotEmpty()) {
            dataList.removeAt(dataList.size - 1)
            // After removal, size equals the removed index: with 5 items, index 4 is removed, size
            // becomes 4, and position 4 is notified.
            notifyItemRemoved(dataList.size)
        }
    }

    /**
     * Returns null for the loading row and throws IndexOutOfBoundsException for a position outside
     * the list.
     */
    fun getItemAtPosition(position: Int): Any? {
        return dataList[position]
    }

    override fun getItemCount() = dataList.size

    override fun getItemViewType(position: Int): Int {
        return if (dataList[position] != null) {
            ConstantConversationVocabularyData.VIEW_TYPE_ITEM_CONVERSATION_VOCABULARY_DATA
        } else {
            ConstantConversationVocabularyData.VIEW_TYPE_LOADING
        }
    }

    /**
     * closeFrameSizeView is recomputed from the parent each time a holder is created, before the
     * holder's init uses it for text sizes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        closeFrameSizeView = bestFrameSizeView(parent)
        return if (viewType == ConstantConversationVocabularyData.VIEW_TYPE_ITEM_CONVERSATION_VOCABULARY_DATA
        ) {
            val binding = ItemVocabularyConversationBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ItemViewHolderConversationVocabularyData(binding)
        } else {
            val bindingLoad = ItemFlashcardLoadingBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            LoadingViewHolder(bindingLoad.root)
        }
    }

    /**
     * Ids are the positions themselves, so an item's id changes when entries before it are
     * inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Binds a word row in this order: text and carousel, then pager pages built off the main
     * thread, IPA and translation, the audio player, pronunciation buttons, learning flags and
     * search. A loading row only gets its label.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            ConstantConversationVocabularyData.VIEW_TYPE_ITEM_CONVERSATION_VOCABULARY_DATA -> {
                // Rebinds the holder's root view instead of using the holder's stored binding;
                // both refer to the same views.
                val binding = ItemVocabularyConversationBinding.bind(holder.itemView)
                val itemHolder = holder as ItemViewHolderConversationVocabularyData
                itemHolder.jobs.forEach { it.cancel() }
                itemHolder.jobs.clear()
                releaseAudio(itemHolder)
                binding.tvWordTranslate.text = ""
                binding.tvWordTranslate.visibility = View.VISIBLE
                binding.tvIpaUS.text = ""
                binding.tvIpaEnGb.text = ""
                binding.constraintLayout2.visibility = View.VISIBLE
                initCarousel(ArrayList(), binding.carousel)
                //initialize
                if (dataList[position] != null) {
                    val dataItem = dataList[position]
                    val objectWordAPI = dataItem!!.objectWordAPI
                    binding.tvWord.text = objectWordAPI.word
                    // Edited images take precedence; internet images are only considered when
                    // imageEdited is null.
                    if (objectWordAPI.extensionWord?.imageEdited != null) {
                        val imageList: List<String> = objectWordAPI.extensionWord.imageEdited!!

                        // Each URL goes in as imageFireBaseURL, which initCarousel's bind step
                        // passes to SetImageView.
                        val imagesCloudinary = ArrayList<CarouselItem>()
                        for (element in imageList) {
                            imagesCloudinary.add(CarouselItem(imageFireBaseURL = element))
                        }
                        Log.d("imageList", imagesCloudinary.toString())
                        initCarousel(imagesCloudinary, binding.carousel)
                        binding.btnGotoPrevious.setOnClickListener {
                            binding.carousel.previous()
                        }
                        binding.btnGotoNext.setOnClickListener {
                            binding.carousel.next()
                        }
                    } else {
                        val linkInternetImages = objectWordAPI.extensionWord?.internetImages
                        if (linkInternetImages != null) {
                            // URL checks run on the IO dispatcher; the carousel and buttons are
                            // set up in a Main child coroutine because views must be touched on
                            // the main thread.
                            itemHolder.jobs += GlobalScope.launch(Dispatchers.IO) {
                                // keep at most 4 valid image links
                                val imageArrayList = ArrayList<CarouselItem>()
                                // Scans links in order and keeps the first four that parse. For
                                // example, with six links where the second is invalid, links 1, 3,
                                // 4 and 5 are kept and the loop stops.
                                for (i in 0 until linkInternetImages.size) {
                                    if (isValid(linkInternetImages[i].link)) {
                                        imageArrayList.add(CarouselItem(linkInternetImages[i].link))
                                        if (imageArrayList.size == 4) break
                                    }
                                }
                                launch(Dispatchers.Main) {
                                    initCarousel(imageArrayList, binding.carousel)

                                    binding.btnGotoPrevious.setOnClickListener {
                                        binding.carousel.previous()
                                    }
                                    binding.btnGotoNext.setOnClickListener {
                                        binding.carousel.next()
                                    }
                                }
                            }
                        }
                    }

                    // Pager models are collected on the IO dispatcher, and the adapter and tabs
                    // are attached on Main afterwards.
                    itemHolder.jobs += GlobalScope.launch(Dispatchers.IO) {
                        //MAIN RESULT WORD PAGERS
                        val resultWordPagerModelList =
                            ArrayList<ResultWordFragmentPagerModel>()

                        // Everything, including the extension pages, sits inside this let. A null
                        // results is treated as empty, so the extension pages are still added.
                        // Page order is one page per result, then examples, audio examples and
                        // collocations.
                        objectWordAPI.results.orEmpty().let {
                            if (it.isNotEmpty()) {
                                val results =
                                    objectWordAPI.results?.map { result ->
                                        ResultWordFragmentPagerModel().apply {
                                            this.results = result
                                        }
                                    }
                                resultWordPagerModelList.addAll(results!!)
                            }
                            Log.d(
                                "WordOfTheDayAdapter",
                                objectWordAPI.extensionWord.toString()
                            )
                            // Each extension page carries the word in wordVocab along with exactly
                            // one kind of content, which is what the tab title logic below keys
                            // on.
                            objectWordAPI.extensionWord?.let { extensionWord ->
                                Log.d(
                                    "WordOfTheDayAdapter extensionWord",
                                    extensionWord.toString()
                                )
                                // Check for non-empty extensionWord.examples and add ResultWordFragmentPagerModel to the list
                                if (!extensionWord.examples.isNullOrEmpty()) {
                                    Log.d(
                                        "WordOfTheDayAdapter examples",
                                        extensionWord.examples.toString()
                                    )
                                    val model = ResultWordFragmentPagerModel().apply {
                                        examples = ArrayList(extensionWord.examples)
                                        wordVocab = objectWordAPI.word
                                    }
                                    resultWordPagerModelList.add(model)
                                }

                                // Check for non-empty extensionWord.examplesAudios and add ResultWordFragmentPagerModel to the list
                                if (!extensionWord.examplesAudios.isNullOrEmpty()) {
                                    Log.d(
                                        "WordOfTheDayAdapter examplesAudios",
                                        extensionWord.examplesAudios.toString()
                                    )
                                    val model = ResultWordFragmentPagerModel().apply {
                                        examplesAudios = ArrayList(extensionWord.examplesAudios)
                                        wordVocab = objectWordAPI.word
                                    }
                                    resultWordPagerModelList.add(model)
                                }

                                // Add collocation examples when present
                                if (extensionWord.collocationExamples != null) {
                                    Log.d(
                                        "WordOfTheDayAdapter collocationExamples",
                                        extensionWord.collocationExamples.toString()
                                    )
                                    val model = ResultWordFragmentPagerModel().apply {
                                        collocationExamples = ArrayList(extensionWord.collocationExamples)
                                        wordVocab = objectWordAPI.word
                                    }
                                    resultWordPagerModelList.add(model)
                                }
                            }

                        }
                        // Runs as a child of the IO coroutine, after the list is complete.
                        launch(Dispatchers.Main)
                        {
                            // Create an instance of your adapter and set it to the ViewPager2
                            val adapterViewPager2 = ResultWordFragmentPagerAdapter(
                                mActivity,
                                resultWordPagerModelList
                            )
                            binding.vpResults.adapter = adapterViewPager2

                            // The title is chosen by the first non-null field in the order
                            // results, examples, audio examples, collocations. A result page shows
                            // its partOfSpeech. When every field is null the tab text is left
                            // unset.
                            (binding.tabLayout.tag as? TabLayoutMediator)?.detach()
                            binding.tabLayout.tag = TabLayoutMediator(
                                binding.tabLayout,
                                binding.vpResults
                            ) { tab, position ->
                                // Tab title depends on which content the page holds
                                val tabTitle = when {
                                    resultWordPagerModelList[position].results != null -> {
                                        resultWordPagerModelList[position].results?.partOfSpeech
                                    }

                                    resultWordPagerModelList[position].examples != null -> {
                                        "examples"
                                    }

                                    resultWordPagerModelList[position].examplesAudios != null -> {
                                        "audio examples"
                                    }

                                    resultWordPagerModelList[position].collocationExamples != null -> {
                                        "collocations"
                                    }

                                    else -> {
                                        null
                                    }
                                }
                                if (tabTitle != null) {
                                    tab.text = tabTitle
                                }
                            }.also { it.attach() }

                            // Runs after attach() so the tabs exist. The code treats the
                            // TabLayout's first child as the strip holding one view per tab, and
                            // it restyles every TextView inside each tab with the adapter's font,
                            // the fontSmaller size and the text colour.
                            val mTabStrip: ViewGroup = binding.tabLayout.getChildAt(0) as ViewGroup
                            val tabsCount = mTabStrip.childCount
                            for (i in 0 until tabsCount) {
                                val tabView: ViewGroup = mTabStrip.getChildAt(i) as ViewGroup
                                val tabChildCount = tabView.childCount
                                for (j in 0 until tabChildCount) {
                                    if (tabView.getChildAt(j) is TextView) {
                                        val typeface = ResourcesCompat.getFont(
                                            mContext,
                                            modelFont[fontStyle].raw
                                        )
                                        (tabView.getChildAt(j) as TextView).typeface = typeface
                                        (tabView.getChildAt(j) as TextView).setTextSize(
                                            TypedValue.COMPLEX_UNIT_SP,
                                            fontSize * fontSmaller * closeFrameSizeView
                                        )
                                        (tabView.getChildAt(j) as TextView).setTextColor(textColor)
                                    }
                                }
                            }

                        }
                    }
                    //IPA US GB
                    if (objectWordAPI.extensionWord?.ipa != null) {
                        // When ipa is null, both IPA TextViews keep the empty text set earlier.
                        binding.tvIpaUS.text = objectWordAPI.extensionWord!!.ipa!!.enUS ?: ""
                    }
                    if (objectWordAPI.extensionWord?.ipa != null) {
                        binding.tvIpaEnGb.text =
                            objectWordAPI.extensionWord!!.ipa!!.enGB ?: ""
                    }

                    // A missing translation for codeLanguageSpeak hides tvWordTranslate. When the
                    // translate map itself is null, neither its text nor its visibility is changed
                    // here.
                    val translate = objectWordAPI.extensionWord?.translate
                    if (translate != null) {
                        val wordTranslation = translate[codeLanguageSpeak]
                        if (wordTranslation != null) {
                            binding.tvWordTranslate.text = wordTranslation
                        } else {
                            binding.tvWordTranslate.visibility = View.GONE
                        }
                    }

                    // The card's number is its place in the list; only the loading row at the end is null.
                    positionItem = position + 1

                    binding.tvPages.text = "$positionItem/${viewModel.totalElementWordCount}"
                    // audio player
                    val audioUrl = dataList[position]?.audio
                    // The file is looked up as the data directory +
                    // "/data/com.dortarix.english15000wordwithpicture/data/audio/" + the audio
                    // name. The player block (constraintLayout2) is hidden when the name is null
                    // or the file does not exist.
                    if (audioUrl != null) {
                        val fileNameFullPath =
                            Environment.getDataDirectory()
                                .toString() + "/data/com.dortarix.english15000wordwithpicture/data/audio/" + audioUrl
                        val fileName = File(fileNameFullPath)

                        if (fileName.exists()) {
                            // The player reads from the stream's file descriptor. prepare() is
                            // synchronous, so the file is prepared on the main thread during the
                            // bind.
                            val fileInputStream = FileInputStream(fileName)
                            val fd = fileInputStream.fd
                            val player = MediaPlayer()
                            itemHolder.player = player
                            player.reset()
                            player.setDataSource(fd)
                            fileInputStream.close()
                            player.prepare()

                            // The listeners below use this row's own player, play state and
                            // progress runnable.
                            if (!::mHandler.isInitialized) mHandler = Handler(Looper.getMainLooper())
                            var isRowPlaying = false
                            val progress = object : Runnable {
                                override fun run() {
                                    binding.sliderMusic.value =
                                        player.currentPosition.toFloat()
                                    mHandler.postDelayed(this, 1000)
                                }
                            }
                            itemHolder.progress = progress
                            toggleControlButton(isRowPlaying, binding)
                            binding.sliderMusic.value = binding.sliderMusic.valueFrom

                            // The row's own play flag decides between starting and pausing.
                            // Slider setup and listener registration happen on every start click,
                            // not once per bind.
                            binding.ivPlayPause.setOnClickListener {
                                if (!isRowPlaying) {
                                    isRowPlaying = true
                                    binding.tvStartDuration.text = "00:00"
                                    // Takes duration ms / 1000 % 60, which is the seconds within
                                    // the minute, and converts it from milliseconds to minutes.
                                    // For a 185000 ms track: 185 % 60 = 5, and toMinutes(5) = 0,
                                    // so stepSize becomes 0, which a Material Slider treats as
                                    // continuous.
                                    val timeLengthInMinutes = TimeUnit.MILLISECONDS.toMinutes(
                                        player.duration.toLong() / 1000 % 60
                                    )
                                    // The end label shows the full duration, for example 185000 ms
                                    // as "03:05".
                                    binding.tvStartEnded.text =
                                        formatTimeInMillisToString(player.duration.toLong())
                                    // The slider runs in milliseconds from its default start up to
                                    // the track duration.
                                    binding.sliderMusic.valueTo = player.duration.toFloat()
                                    binding.sliderMusic.stepSize = timeLengthInMinutes.toFloat()
                                    binding.sliderMusic.labelBehavior =
                                        LabelFormatter.LABEL_GONE
                                    // Every value change updates the elapsed label. Only user
                                    // drags seek the player, so the once-a-second updates from the
                                    // runnable do not feed back into seeks.
                                    binding.sliderMusic.clearOnChangeListeners()
                                    binding.sliderMusic.addOnChangeListener { slider, value, fromUser ->
                                        val currentPosition = value.toInt()
                                        binding.tvStartDuration.text = formatTimeInMillisToString(
                                            value.toLong()
                                        )
                                        if (fromUser) {
                                            player.seekTo(currentPosition)

                                        }
                                    }
                                    toggleControlButton(isRowPlaying, binding)
                                    // Seeks to the paused position before start() when resuming;
                                    // on the first play the position is 0 and this is skipped.
                                    if (player.currentPosition != 0) {
                                        player.seekTo(player.currentPosition)
                                    }
                                    player.start()
                                    // Posted with no delay, then reposts itself every 1000 ms,
                                    // copying the player's position into the slider.
                                    mHandler.removeCallbacks(progress)
                                    mHandler.postDelayed(progress, 0)
                                } else {
                                    // Pausing keeps the player's position, so the next start
                                    // resumes from it.
                                    isRowPlaying = false
                                    player.pause()
                                    mHandler.removeCallbacks(progress)
                                    toggleControlButton(isRowPlaying, binding)
                                }
                            }

                        } else {
                            // A file name was given but no file exists locally, so the player
                            // block is hidden.
                            binding.constraintLayout2.visibility = View.GONE
                        }
                    } else {
                        // The word has no audio name, so the player block is hidden.
                        binding.constraintLayout2.visibility = View.GONE
                    }

                    // pronunciation audio
                    binding.imbAudioEnUs.setOnClickListener {
                        pulse(it)
                        // Read at click time; nothing plays when the word has no US audio file
                        // name.
                        val audioLink =
                            objectWordAPI.extensionWord?.audios?.enUS?.fileName
                        if (audioLink != null) {
                            playAudio.playAudio(audioLink)
                        }
                    }
                    binding.imbAudioEnGb.setOnClickListener {
                        pulse(it)
                        // Same as the US button, using the GB audio file name.
                        val audioLink =
                            objectWordAPI.extensionWord?.audios?.enGB?.fileName
                        if (audioLink != null) {
                            playAudio.playAudio(audioLink)
                        }
                    }

                    //flashcard input
                    val elementWord =
                        ElementWord(
                            objectWordAPI.word,
                            getValidFileName(objectWordAPI.word)
                        )

                    // elementWord pairs the word with getValidFileName(word), for example "Ice
                    // Cream" gives "ice_cream.json". These local flags mirror the view model for
                    // this row; both click listeners capture and update them so the check icons
                    // stay in step with the model.
                    var isShouldLearn = viewModel.isShouldLearn(elementWord)
                    var isAlreadyKnew = viewModel.isAlreadyKnew(elementWord)

                    // The button labels fall back to English text when the translator has no
                    // entry.
                    val wordAlreadyKnew = Translator.getTranslator(
                        FileNameTranslator.Learned.fileName
                    )
                    val wordShouldLearn = Translator.getTranslator(
                        FileNameTranslator.ShouldLearn.fileName
                    )

                    binding.btnAlreadyKnew.text = wordAlreadyKnew ?: "Learned"
                    binding.btnShouldLearn.text = wordShouldLearn ?: "Should Learn"

                    // The initial icon reflects the view model state at bind time.
                    setDrawableShouldLearn(isShouldLearn, binding.btnShouldLearn)
                    // Toggles the word in the should-learn set. If that makes it both should-learn
                    // and already-known, it also removes it from already-known, so the two flags
                    // never end up set together. Marking a word should-learn then opens its
                    // dictionary page.
                    binding.btnShouldLearn.setOnClickListener {
                        pulse(it)
                        viewModel.addOrRemoveArrShouldLearn(
                            elementWord
                        )

                        isShouldLearn = !isShouldLearn
                        setDrawableShouldLearn(isShouldLearn, binding.btnShouldLearn)
                        // The view model calls are toggles, so this is only made when the flag is
                        // known to be set, which keeps the model and local state aligned.
                        if (isShouldLearn && isAlreadyKnew) {
                            viewModel.addOrRemoveAlreadyKnew(
                                elementWord
                            )
                            isAlreadyKnew = !isAlreadyKnew
                            setDrawableAlreadyKnew(isAlreadyKnew, binding.btnAlreadyKnew)
                        }
                        if (isShouldLearn) {
                            // Requires mContext to be a FragmentActivity containing
                            // R.id.container_conversation.
                            val transaction =
                                (mContext as FragmentActivity).supportFragmentManager.beginTransaction()
                            transaction.setCustomAnimations(
                                R.anim.slide_in,
                                R.anim.fade_in
                            )
                            // add, not replace, so the dictionary fragment stacks over the current
                            // content under the tag "SettingsFragment".
                            transaction.add(
                                R.id.container_conversation,
                                HolderDictionaryFragment.newInstance(elementWord.word),
                                "SettingsFragment"
                            )
                            transaction.commit()
                        }
                    }
                    setDrawableAlreadyKnew(isAlreadyKnew, binding.btnAlreadyKnew)
                    // Mirror of the should-learn listener: marking a word as known clears its
                    // should-learn flag if set. This path opens no fragment.
                    binding.btnAlreadyKnew.setOnClickListener {
                        pulse(it)
                        viewModel.addOrRemoveAlreadyKnew(
                            elementWord
                        )
                        isAlreadyKnew = !isAlreadyKnew
                        setDrawableAlreadyKnew(isAlreadyKnew, binding.btnAlreadyKnew)
                        if (isAlreadyKnew && isShouldLearn) {
                            viewModel.addOrRemoveArrShouldLearn(
                                elementWord
                            )
                            isShouldLearn = !isShouldLearn
                            setDrawableShouldLearn(isShouldLearn, binding.btnShouldLearn)
                        }
                    }
                    // Opens DetailFragment for the full word object with a null translate, added
                    // over the conversation container like the dictionary page.
                    binding.tvSearch.setOnClickListener {
                        pulse(it)
                        val transaction =
                            (mContext as FragmentActivity).supportFragmentManager.beginTransaction()
                        transaction.setCustomAnimations(
                            R.anim.slide_in,
                            R.anim.fade_in
                        )
                        transaction.add(
                            R.id.container_conversation,
                            DetailFragment.newInstance(
                                modelObjectWordAPI = objectWordAPI,
                                modelElementWord = null
                            ),
                            "SettingsFragment"
                        )
                        transaction.commit()
                    }
                }
            }

            // Loading rows only get a fixed label; the null list entry carries no data.
            ConstantConversationVocabularyData.VIEW_TYPE_LOADING -> {
                val bindingLoad = ItemFlashcardLoadingBinding.bind(holder.itemView)
                bindingLoad.loading.text = "loading..."
            }
        }

    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ItemViewHolderConversationVocabularyData) releaseAudio(holder)
    }

    /**
     * Releases the row's player along with its progress runnable and the controls that use it.
     */
    private fun releaseAudio(holder: ItemViewHolderConversationVocabularyData) {
        holder.progress?.let { mHandler.removeCallbacks(it) }
        holder.progress = null
        holder.binding.ivPlayPause.setOnClickListener(null)
        holder.binding.sliderMusic.clearOnChangeListeners()
        holder.player?.release()
        holder.player = null
    }

    /**
     * Shows the pause icon while playing and the play icon otherwise; callers pass the
     * already-updated flag.
     */
    private fun toggleControlButton(isPlaying: Boolean, binding: ItemVocabularyConversationBinding) {
        if (isPlaying) {
            binding.ivPlayPause.setImageDrawable(
                AppCompatResources.getDrawable(
                    mContext,
                    R.drawable.ic_pause_circle_24
                )
            )
        } else {
            binding.ivPlayPause.setImageDrawable(
                AppCompatResources.getDrawable(
                    mContext,
                    R.drawable.ic_play_circle_24
                )
            )
        }
    }

    /**
     * Example: "  Ice Cream's " is trimmed to "Ice Cream's", gets "Ice_Cream's", loses the
     * apostrophe to give "Ice_Creams", is lowercased and returns "ice_creams.json". Input made
     * only of spaces or dropped characters returns ".json".
     */
    private fun getValidFileName(fileName: String): String {
        // Remove leading and trailing spaces
        var validFileName = fileName.trim()
        // Replace spaces with underscore
        validFileName = validFileName.replace(" ", "_")
        // Allow only alphanumeric characters, underscore, dot, semicolon, and comma
        validFileName = validFileName.replace("[^A-Za-z0-9_.;,]".toRegex(), "")
        // Convert to lowercase
        validFileName = validFileName.lowercase(Locale.ROOT)
        return "$validFileName.json"
    }

    /**
     * A known word gets a check icon on the left; otherwise all four compound drawables are
     * cleared.
     */
    private fun setDrawableAlreadyKnew(isAlreadyKnew: Boolean, btn: Button) {
        if (isAlreadyKnew) {
            btn.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_check,
                0,
                0,
                0
            )
        } else {
            btn.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0
            )
        }
    }

    /**
     * A should-learn word gets the check icon on the right side, which tells it apart from the
     * already-known button.
     */
    private fun setDrawableShouldLearn(isShouldLearn: Boolean, btn: Button) {
        if (isShouldLearn) {
            btn.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_check,
                0
            )
        } else {
            btn.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0
            )
        }
    }

    /**
     * Inner so its init can read the adapter's font fields. Size, typeface and colour are applied
     * once when the holder is created, not on each bind, and the sizes use the closeFrameSizeView
     * value that onCreateViewHolder set just before.
     */
    inner class ItemViewHolderConversationVocabularyData(val binding: ItemVocabularyConversationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val jobs = ArrayList<Job>()
        var player: MediaPlayer? = null
        var progress: Runnable? = null

        /**
         * The word uses the largest multiplier, the translation, IPA and page counter use the
         * medium one, and the buttons and search label use the small one.
         */
        init {
            //font_size
            binding.tvWord.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontBig * closeFrameSizeView
            )
            binding.tvWordTranslate.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.tvIpaUS.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.tvIpaEnGb.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )

            binding.tvPages.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.btnAlreadyKnew.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontSmall * closeFrameSizeView
            )
            binding.btnShouldLearn.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontSmall * closeFrameSizeView
            )
            binding.tvSearch.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontSmall * closeFrameSizeView
            )
            //font_style
            val typeface: Typeface? = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
            // The typeface is loaded once and shared by all eight views.
            binding.tvWord.typeface = typeface
            binding.tvWordTranslate.typeface = typeface
            binding.tvIpaUS.typeface = typeface
            binding.tvIpaEnGb.typeface = typeface
            binding.tvPages.typeface = typeface
            binding.btnAlreadyKnew.typeface = typeface
            binding.btnShouldLearn.typeface = typeface
            binding.tvSearch.typeface = typeface
            //font_color
            binding.tvWord.setTextColor(textColor)
            // All eight views take the same preference colour as the word.
            binding.tvWordTranslate.setTextColor(textColor)
            binding.tvIpaUS.setTextColor(textColor)
            binding.tvIpaEnGb.setTextColor(textColor)
            binding.tvPages.setTextColor(textColor)
            binding.btnAlreadyKnew.setTextColor(textColor)
            binding.btnShouldLearn.setTextColor(textColor)
            binding.tvSearch.setTextColor(textColor)
        }
    }

    /**
     * Plain holder; the loading row's label is set in onBindViewHolder.
     */
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Produces "mm:ss" with no hour part. For example, 185000 ms gives 3 minutes and 5 seconds,
     * "03:05", and 3725000 ms gives "62:05". A negative value gets a leading "-", so -61000 gives
     * "-01:01".
     */
    private fun formatTimeInMillisToString(timeMillis: Long): String {
        var timeMillis = timeMillis
        val builder = StringBuilder(20)
        if (timeMillis < 0) {
            builder.append("-")
            timeMillis = Math.abs(timeMillis)
        }
        val minutes = timeMillis / TimeUnit.MINUTES.toMillis(1)
        val seconds = timeMillis % TimeUnit.MINUTES.toMillis(1) / TimeUnit.SECONDS.toMillis(1)
        builder.append(String.format("%02d", minutes))
        builder.append(String.format(":%02d", seconds))
        return try {
            // Re-encodes the text through UTF-8; "00:00" is returned if that charset step throws.
            String(builder.toString().toByteArray(Charsets.UTF_8), Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            "00:00"
        }
    }

    private fun isValid(url: String?): Boolean {
        /* Try creating a valid URL */
        return try {
            URL(url).toURI()
            true
        } catch (e: Exception) {
            false
        }
    }


    /**
     * The listener is set before setData so every item created by the carousel uses the fixed-size
     * layout. Each bound image is centre-cropped and given the placeholder through Utils.setImage.
     * Items carrying imageFireBaseURL are also loaded through SetImageView.
     */
    private fun initCarousel(imageList: ArrayList<CarouselItem>, carousel: ImageCarousel) {
        carousel.carouselListener = object : CarouselListener {
            override fun onCreateViewHolder(
                layoutInflater: LayoutInflater,
                parent: ViewGroup
            ): ViewBinding {
                return ItemCustomFixedSizeLayout1Binding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            }

            override fun onBindViewHolder(
                binding: ViewBinding,
                item: CarouselItem,
                position: Int
            ) {
                // This cast holds because the listener's onCreateViewHolder creates nothing but
                // ItemCustomFixedSizeLayout1Binding.
                val currBinding = binding as ItemCustomFixedSizeLayout1Binding
                currBinding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                Utils.setImage(
                    view = currBinding.imageView,
                    item = item,
                    placeholder = R.drawable.carousel_default_placeholder
                )
                item.imageFireBaseURL?.let {
                    SetImageView.sharedInstance
                        .setImageView(it, currBinding.imageView)
                }
            }
        }

        // Replaces the carousel's items; with an empty list, for example when no internet link
        // passed isValid, the carousel has nothing to show.
        carousel.setData(imageList)
    }

}
