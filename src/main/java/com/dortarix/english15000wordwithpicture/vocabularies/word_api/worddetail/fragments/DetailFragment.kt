/*
 * Shows the detail screen for one vocabulary word: its headword, translation, IPA, an image
 * carousel and a tabbed pager of meanings and examples. The word arrives either as a ready
 * ObjectWordAPI or as an ElementWord naming a JSON file, which is read from the app's data folder
 * or downloaded there first and then parsed. The SpannableStringDataModel LiveData can later name
 * another file, which reruns the same load. onViewCreated fixes the order: background, first load,
 * observer, click handlers, text sizes, then the banner ad. Carousel and pager lists are built on
 * an IO coroutine and applied on the main thread, and audio files are fetched on a separate thread
 * once a word is parsed.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_api.worddetail.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.databinding.FragmentDetailBinding
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.ItemViewCustomFixedSizeLayout1OfModuleWordsApiBinding as ItemCustomFixedSizeLayout1Binding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DownloadManagerFirebase
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.ImageCarousel
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.listener.CarouselListener
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.models.CarouselItem
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.utils.Utils
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ExamplesAudio
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.CollocationExample
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.word.adapter.ResultWordFragmentPagerAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.word.model.ResultWordFragmentPagerModel
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.wordconfiguration.fragments.WordDetailsConfigurationFragment
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.worddetail.model.SpannableStringDataModel
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.material.tabs.TabLayoutMediator
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import java.io.File
import java.net.URL
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Built through newInstance, which fills elementWord or objectWordAPI before the fragment is
 * attached, so onViewCreated can pick the load path.
 */
class DetailFragment : Fragment() {

    /**
     * When set, it wins over objectWordAPI in onViewCreated, and only its fileName is used to
     * locate the word's JSON.
     */
    private var elementWord: ElementWord? = null
    /**
     * Used as is, with no file access, when elementWord is null; the audio buttons also read their
     * file names from this field.
     */
    private var objectWordAPI: ObjectWordAPI? = null

    /**
     * Assigned in setUpObservation; onDestroyView reads it, so setUpObservation must have run in
     * onViewCreated before the view is torn down.
     */
    private lateinit var spannableStringDataModel: SpannableStringDataModel

    /**
     * Read once when the fragment is constructed; it is both the key into the word's translate map
     * and the ML Kit target language.
     */
    private var codeLanguage: String =
        AppPreferences.codeLanguageSpeak.orEmpty()

    /**
     * User text-size multiplier, also read once at construction, so a change made on the settings
     * screen shows up only in a new instance.
     */
    private var fontSize: Float =
        AppPreferences.fontSize

    /**
     * Delegates.notNull throws IllegalStateException on any read before setFontSize assigns it
     * from the screen frame size.
     */
    private var closeFrameSizeView: Int by Delegates.notNull()

    /**
     * Headword scale; with fontSize 1.5 and a frame size of 20000 the headword gets 1.5 * 0.0009 *
     * 20000 = 27sp.
     */
    private var fontBig = 0.0009f
    /**
     * Scale for the translation and both IPA lines; the same inputs give 1.5 * 0.0006 * 20000 =
     * 18sp, keeping a 3:2 ratio to the headword.
     */
    private val fontMedium = 0.0006f

    private var playAudio: PlayAudio =
        PlayAudio.sharedInstance

    private var downloadManagerFireBase: DownloadManagerFirebase =
        DownloadManagerFirebase.sharedInstance

    /**
     * Read once at construction; when true, initBannerAds never runs and no ad view is added.
     */
    private var mIsAdsRemove: Boolean =
        AdsPreferences.isAdsRemove()

    /**
     * A non-null value is drawn as the wallpaper image; null falls back to the plain background
     * color.
     */
    private val mImageBackground: String? =
        AppPreferences.imageBackground

    /**
     * Set in onCreateView and reached by every later step, including the coroutine, translation
     * and download callbacks that touch views after they finish.
     */
    lateinit var mBinding: FragmentDetailBinding

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is scoped to the fragment, not to its view, so it outlives this view;
        // this clears the word it holds when the view is destroyed.
        spannableStringDataModel.resetSetElementSpannableString()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("onDestroy", "onDestroy")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentDetailBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Either the wallpaper image or a solid color is applied, never both.
        mImageBackground?.let {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                mImageBackground,
                mBinding.ivBackGround
            )
        } ?: run {
            mBinding.clRoot.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.backgroundColor
                )
            )
        }

        // If neither value was supplied, nothing is loaded here and only the observer below can
        // supply a word.
        if (elementWord != null) {
            setupData(elementWord!!.fileName)
        } else {
            objectWordAPI?.let { updateCards(it) }
        }

        // Registered after the first load; LiveData gives a new observer its current value once
        // the view starts, so a word already held by the model triggers a second setupData.
        setUpObservation()
        initActionMethods()
        // Needs the host activity to measure the frame size, so it runs only after the view
        // exists.
        setFontSize()

        if (!mIsAdsRemove) {
            initBannerAds()
        }
    }

    /**
     * Wires the close, settings, audio and upgrade buttons; none of them touch the loaded data
     * beyond the objectWordAPI field.
     */
    private fun initActionMethods() {
        mBinding.imbFinish.setOnClickListener {

            // The fragment is removed with exit animations and no back-stack entry, so Back cannot
            // bring it back.
            requireActivity().supportFragmentManager
                .beginTransaction()
                .apply {
                    setCustomAnimations(
                        R.anim.slide_out,
                        R.anim.fade_out
                    )
                }
                .remove(this@DetailFragment)
                .commit()
        }

        // The configuration screen is added on top of this one in container_detail under the tag
        // "SettingsFragment", without a back-stack entry; this fragment stays underneath.
        mBinding.imbSettings.setOnClickListener {

            requireActivity().supportFragmentManager
                .beginTransaction()
                .apply {
                    setCustomAnimations(
                        R.anim.slide_in,
                        R.anim.fade_in
                    )
                    add(
                        R.id.container_detail,
                        WordDetailsConfigurationFragment.newInstance(),
                        "SettingsFragment"
                    )
                    commit()
                }
        }

        // Plays the enUS audio file name; if any link in the chain is null, the tap does nothing.
        mBinding.imbAudioEnUs.setOnClickListener {
            objectWordAPI?.extensionWord?.audios?.enUS?.fileName?.let {
                playAudio.playAudio(it)
            }
        }

        mBinding.imbAudioEnGb.setOnClickListener {
            // Same as the US button, but for the enGB entry.
            objectWordAPI?.extensionWord?.audios?.enGB?.fileName?.let {
                playAudio.playAudio(it)
            }
        }

        mBinding.btnUpgrade.apply {
            // Uses the translated label when the translator has one, otherwise the English
            // fallback.
            text = Translator.getTranslator(FileNameTranslator.Upgrade.fileName) ?: "Upgrade"
            setOnClickListener {
                pulse(it)
                startActivity(
                    Intent(
                        requireContext() as Activity,
                        PurchaseActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * Creates the view model and observes which word the view should show.
     */
    private fun setUpObservation() {
        spannableStringDataModel =
            ViewModelProvider(this)[SpannableStringDataModel::class.java]

        // Bound to viewLifecycleOwner, so it stops at onDestroyView and is not called twice after
        // the view is recreated; null values are ignored.
        spannableStringDataModel.getElementSpannableString.observe(viewLifecycleOwner) { elementWord ->
            elementWord?.let {
                setupData(elementWord.fileName)
            }
        }
    }

    /**
     * Sizes are in sp and are products of the user multiplier, a fixed scale and the frame size,
     * so every screen keeps the same proportions.
     */
    private fun setFontSize() = with(mBinding) {
        requireActivity().bestFrameSizeScreen().apply {
            closeFrameSizeView = this
        }

        tvWordVocabulary.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontBig * closeFrameSizeView
        )

        tvWordVocabularyTranslate.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontMedium * closeFrameSizeView
        )

        tvIpaEnUS.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontMedium * closeFrameSizeView
        )

        tvIpaEnGb.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontMedium * closeFrameSizeView
        )
    }

    /**
     * Fills the text views and starts the carousel and pager. The translation comes from the
     * stored map when it has codeLanguage; otherwise ML Kit translates on the device when it
     * supports the language. When the word has no translate map at all, neither branch runs and
     * the translation views keep their layout state.
     */
    private fun updateCards(model: ObjectWordAPI) {

        objectWordAPI = model

        with(model.extensionWord) {

            this?.translate?.let { map ->
                when {
                    // Example: codeLanguage "vi" with the map holding a "vi" entry shows that
                    // stored text at once, with no ML Kit call.
                    map[codeLanguage] != null -> {

                        mBinding.ivTranslate.visibility = View.VISIBLE
                        mBinding.tvWordVocabularyTranslate.visibility = View.VISIBLE

                        mBinding.tvWordVocabularyTranslate.text = map[codeLanguage]
                    }
                    // Used only when the map lacks the language, ML Kit lists the language code
                    // and there is a headword to translate; otherwise the views are left
                    // untouched.
                    TranslateLanguage.getAllLanguages().contains(codeLanguage) &&
                            model.word.isNotEmpty() -> {

                        val options = TranslatorOptions.Builder()
                            .setSourceLanguage(TranslateLanguage.ENGLISH)
                            .setTargetLanguage(codeLanguage)
                            .build()

                        val translator = Translation.getClient(options)

                        // ML Kit's Translator is a LifecycleObserver that closes itself on
                        // ON_DESTROY; it is tied to the fragment lifecycle, not to the view
                        // lifecycle.
                        lifecycle.addObserver(translator)

                        // INVISIBLE keeps the row's space while translation runs. Success shows
                        // the text; failure switches the views to GONE so the row collapses.
                        mBinding.ivTranslate.visibility = View.INVISIBLE
                        mBinding.tvWordVocabularyTranslate.visibility = View.INVISIBLE

                        translator.translate(model.word)
                            .addOnSuccessListener { translatedText ->

                                mBinding.ivTranslate.visibility = View.VISIBLE
                                mBinding.tvWordVocabularyTranslate.visibility = View.VISIBLE

                                mBinding.tvWordVocabularyTranslate.setText(translatedText)

                            }.addOnFailureListener { exception ->

                                mBinding.ivTranslate.visibility = View.GONE
                                mBinding.tvWordVocabularyTranslate.visibility = View.GONE

                            }
                    }
                }
            }

            // A missing US or GB IPA becomes an empty string, so text from an earlier word is not
            // left behind.
            this?.ipa?.let {

                mBinding.tvIpaEnUS.text = it.enUS ?: ""
                mBinding.tvIpaEnGb.text = it.enGB ?: ""
            }
        }

        // Both calls only launch background work and return at once; the carousel and tabs fill in
        // after the headword below is already shown.
        setItemsDataImages(model)
        setItemsDataWordFragmentPager(model)
        mBinding.tvWordVocabulary.text = model.word

        mBinding.scrollViewDetailFragment.visibility =
            View.VISIBLE

        // Hides the waiting overlay here as well, because the direct-model path in onViewCreated
        // has no parse listener to do it.
        mBinding.idLottieAnimationView.pauseAnimation()
        mBinding.flWaiting.visibility =
            View.GONE
    }

    /**
     * The carousel shows every edited image first, then at most four internet images whose links
     * pass isValid. Example: six links where the second is malformed yields links 1, 3, 4 and 5.
     */
    private fun setItemsDataImages(model: ObjectWordAPI) {

        GlobalScope.launch(Dispatchers.IO) {

            val imageList = arrayListOf<CarouselItem>()

            model.extensionWord?.imageEdited?.let {
                val result = arrayListOf<CarouselItem>()
                it.forEach {
                    // Edited images go in as the fifth constructor argument, while internet links
                    // use the one-argument form; onBindViewHolder tells the two apart through
                    // imageFireBaseURL.
                    result.add(CarouselItem(null, null, null, null, it))
                }
                imageList.addAll(result)
            }

            model.extensionWord?.internetImages?.let {
                val result = arrayListOf<CarouselItem>()
                var count = 0

                // Take at most four valid internet images
                for (i in 0 until it.size) {

                    if (isValid(it[i].link)) {
                        result.add(CarouselItem(it[i].link))
                        count++
                    }

                    // The count is checked after each add, so the loop stops right after the
                    // fourth valid link and never scans the rest.
                    if (count == 4) {
                        break
                    }
                }
                imageList.addAll(result)
            }

            // Views may only be touched on the main thread; this child coroutine hands the
            // finished list over there.
            launch(Dispatchers.Main) {
                imageList.apply {
                    initCarousel(
                        this,
                        mBinding.carousel
                    )
                }

                // The previous and next buttons are wired only once the carousel has data.
                mBinding.btnGotoPrevious.setOnClickListener {
                    mBinding.carousel.previous()
                }

                mBinding.btnGotoNext.setOnClickListener {
                    mBinding.carousel.next()
                }
            }
        }
    }

    /**
     * The listener must be set before setData so every item is inflated and bound through the
     * custom fixed-size layout.
     */
    private fun initCarousel(
        imageList: ArrayList<CarouselItem>,
        carousel: ImageCarousel
    ) {

        carousel.carouselListener = (object : CarouselListener {

            override fun onCreateViewHolder(

                layoutInflater: LayoutInflater,
                parent: ViewGroup

            ): ViewBinding {

                val binding = ItemCustomFixedSizeLayout1Binding
                    .inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                return binding
            }

            override fun onBindViewHolder(

                binding: ViewBinding,
                item: CarouselItem,
                position: Int

            ) {

                // This cast holds because onCreateViewHolder above always returns this binding
                // type.
                val currentBinding = binding as ItemCustomFixedSizeLayout1Binding

                currentBinding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                // The generic loader draws the item with the placeholder first; for edited images,
                // SetImageView then loads imageFireBaseURL into the same view.
                Utils.setImage(
                    currentBinding.imageView,
                    item,
                    R.drawable.carousel_default_placeholder
                )

                item.imageFireBaseURL?.let {
                    Log.d("item.imageFireBaseURL", it)
                }

                item.imageFireBaseURL?.let {
                    SetImageView.sharedInstance.setImageView(
                        item.imageFireBaseURL!!,
                        currentBinding.imageView
                    )
                }
            }
        })

        carousel.setData(imageList)
    }

    private fun isValid(url: String?): Boolean {
        return try {
            URL(url).toURI()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Builds one page per definition, grouped as noun, verb, adverb, pronoun, then adjective;
     * other parts of speech get no page. It then adds an examples page and a collocation page. A
     * null results is treated as empty, so a word with extension data still gets those two pages.
     */
    private fun setItemsDataWordFragmentPager(model: ObjectWordAPI) {

        GlobalScope.launch(Dispatchers.IO) {

            val modelList = arrayListOf<ResultWordFragmentPagerModel>()

            model.results.orEmpty().let { listResult ->

                if (listResult.isNotEmpty()) {

                    val modelListNoun = arrayListOf<ResultWordFragmentPagerModel>()
                    val modelListVerB = arrayListOf<ResultWordFragmentPagerModel>()
                    val modelListAdverb = arrayListOf<ResultWordFragmentPagerModel>()
                    val modelListPronoun = arrayListOf<ResultWordFragmentPagerModel>()
                    val modelListAdjective = arrayListOf<ResultWordFragmentPagerModel>()

                    // Matching is exact and case-sensitive, so a result labelled "Noun" or
                    // "phrasal verb" falls into no group.
                    listResult.forEach { result ->

                        if (result.partOfSpeech == "noun") {
                            val model =
                                ResultWordFragmentPagerModel()
                            model.results = result
                            modelListNoun.add(model)
                        }

                        if (result.partOfSpeech == "verb") {
                            val model =
                                ResultWordFragmentPagerModel()
                            model.results = result
                            modelListVerB.add(model)
                        }

                        if (result.partOfSpeech == "adverb") {
                            val model =
                                ResultWordFragmentPagerModel()
                            model.results = result
                            modelListAdverb.add(model)
                        }

                        if (result.partOfSpeech == "pronoun") {
                            val model =
                                ResultWordFragmentPagerModel()
                            model.results = result
                            modelListPronoun.add(model)
                        }

                        if (result.partOfSpeech == "adjective") {
                            val model =
                                ResultWordFragmentPagerModel()
                            model.results = result
                            modelListAdjective.add(model)
                        }
                    }

                    modelList.addAll(modelListNoun)
                    modelList.addAll(modelListVerB)
                    modelList.addAll(modelListAdverb)
                    modelList.addAll(modelListPronoun)
                    modelList.addAll(modelListAdjective)
                }

                model.extensionWord?.let { extensionWord ->

                    val examplesAudios = extensionWord.examplesAudios
                    val examples = extensionWord.examples

                    // A single examples page carries both lists and is added when either list has
                    // entries.
                    if (!examplesAudios.isNullOrEmpty() ||
                        !examples.isNullOrEmpty()
                    ) {
                        val result =
                            ResultWordFragmentPagerModel()
                        result.examplesAudios = extensionWord.examplesAudios?.let { ArrayList<ExamplesAudio?>(it) }
                        result.examples = extensionWord.examples?.let { ArrayList<String?>(it) }
                        modelList.add(result)
                    }

                    if (!extensionWord.collocationExamples.isNullOrEmpty()) {
                        val result =
                            ResultWordFragmentPagerModel()
                        result.collocationExamples = ArrayList<CollocationExample?>(extensionWord.collocationExamples)
                        modelList.add(result)
                    }
                }
            }

            // The adapter and tab mediator are rebuilt on every load. Each tab title is the part
            // of speech, then "examples", then "collocation", in that order of precedence for the
            // page's fields.
            launch(Dispatchers.Main) {
                if (!isAdded) return@launch
                mBinding.vpResults.adapter =
                    ResultWordFragmentPagerAdapter(
                        requireActivity(),
                        modelList
                    )
                TabLayoutMediator(
                    mBinding.tabLayout,
                    mBinding.vpResults
                ) { tab, position ->
                    if (modelList[position].results != null) {
                        val result = modelList[position].results
                        tab.text = result?.partOfSpeech
                    } else if (modelList[position].examples != null) {
                        tab.text = "examples"
                    } else if (modelList[position].collocationExamples != null) {
                        tab.text = "collocation"
                    }
                }.attach()
            }
        }
    }

    /**
     * Completion contract for parseData: onLoading comes first, then at most one of onComplete or
     * onFail, all on the caller's thread.
     */
    interface ParseDataListener {
        fun onLoading()
        fun onComplete(objectWordAPI: ObjectWordAPI)
        fun onFail(errorInfo: String)
    }

    /**
     * Parses synchronously on the calling thread. If the file is missing, or fromJson yields null,
     * only onLoading is called, so the caller's loading state stays on.
     */
    private fun parseData(
        file: File,
        parseDataListener: ParseDataListener
    ) {
        parseDataListener.onLoading()

        if (file.exists()) {
            try {
                ObjectWordAPI.fromJson(file)?.let {
                    parseDataListener.onComplete(it)
                }
            } catch (e: Exception) {
                parseDataListener.onFail(e.toString())
            }
        }
    }

    /**
     * Shows the word stored in fileNameJson. A local copy is parsed directly; otherwise the file
     * is downloaded and the same File is parsed on completion. Both paths end in updateCards and
     * downloadAudio.
     */
    private fun setupData(
        fileNameJson: String
    ) {

        // After a download the same File is parsed, so the downloader must write the JSON to this
        // folder under fileNameJson.
        val filePath: String =
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data/json"

        val file = File(filePath, fileNameJson)

        if (file.exists()) {

            parseData(
                file,
                object : ParseDataListener {

                    override fun onLoading() {
                        mBinding.flWaiting.visibility = View.VISIBLE
                        mBinding.idLottieAnimationView.playAnimation()
                        mBinding.scrollViewDetailFragment.visibility =
                            View.GONE
                    }

                    override fun onComplete(
                        model: ObjectWordAPI
                    ) {
                        // The cards are filled before the audio fetch starts, so the text appears
                        // without waiting on any audio.
                        updateCards(model)

                        downloadAudio(model)

                        mBinding.scrollViewDetailFragment.visibility =
                            View.VISIBLE
                        mBinding.idLottieAnimationView.pauseAnimation()
                        mBinding.flWaiting.visibility = View.GONE
                    }

                    override fun onFail(errorInfo: String) {
                        mBinding.scrollViewDetailFragment.visibility =
                            View.VISIBLE
                        mBinding.idLottieAnimationView.pauseAnimation()
                        mBinding.flWaiting.visibility = View.GONE
                    }
                }
            )
        } else {
            // The remote path turns on the same waiting overlay as parseData's onLoading while the
            // JSON is fetched.
            MyDownloadManager(
                object : MyDownloadListener {

                    override fun onStartDownload() {
                        mBinding.flWaiting.visibility = View.VISIBLE
                        mBinding.idLottieAnimationView.playAnimation()
                        mBinding.scrollViewDetailFragment.visibility =
                            View.GONE
                    }

                    // Progress is not displayed; the looping animation is the only feedback.
                    override fun onProgress(progress: Int) {

                    }

                    // Parsing reuses the file object built above, so it only succeeds if the
                    // download landed at that exact path.
                    override fun onFinishDownload() {

                        parseData(
                            file,
                            object : ParseDataListener {

                                override fun onLoading() {
                                    mBinding.flWaiting.visibility = View.VISIBLE
                                    mBinding.idLottieAnimationView.playAnimation()
                                    mBinding.scrollViewDetailFragment.visibility =
                                        View.GONE
                                }

                                override fun onComplete(
                                    model: ObjectWordAPI
                                ) {
                                    updateCards(model)

                                    downloadAudio(model)

                                    mBinding.scrollViewDetailFragment.visibility =
                                        View.VISIBLE
                                    mBinding.idLottieAnimationView.pauseAnimation()
                                    mBinding.flWaiting.visibility = View.GONE
                                }

                                override fun onFail(errorInfo: String) {
                                    mBinding.scrollViewDetailFragment.visibility =
                                        View.VISIBLE
                                    mBinding.idLottieAnimationView.pauseAnimation()
                                    mBinding.flWaiting.visibility = View.GONE
                                }
                            }
                        )
                    }

                    // A failed download hides the overlay and shows the scroll view with no word
                    // data filled in.
                    override fun onFail(errorInfo: String) {
                        mBinding.scrollViewDetailFragment.visibility =
                            View.VISIBLE
                        mBinding.idLottieAnimationView.pauseAnimation()
                        mBinding.flWaiting.visibility = View.GONE
                    }
                }

            ).download(
                DataDownloadType.Json,
                fileNameJson
            )
        }
    }

    /**
     * Fetches the US and GB pronunciation files in the background so the audio buttons can play
     * them later. Every listener is empty, so neither success nor failure reaches the UI, and the
     * two requests run regardless of each other's outcome.
     */
    private fun downloadAudio(
        objectWordAPI: ObjectWordAPI
    ) {

        Thread {

            objectWordAPI.extensionWord?.audios?.let {

                with(it) {

                    enUS?.fileName?.let {
                        downloadManagerFireBase.download(
                            DataDownloadType.DataAllLanguagesAudio,
                            it,
                            object : DownloadManagerFirebase.DownloadListener {
                                override fun onStartDownload() {

                                }

                                override fun onProgress(progress: Int) {

                                }

                                override fun onFinishDownload() {

                                }

                                override fun onFail(errorInfo: String) {

                                }
                            }
                        )
                    }

                    enGB?.fileName?.let {
                        downloadManagerFireBase.download(
                            DataDownloadType.DataAllLanguagesAudio,
                            it,
                            object : DownloadManagerFirebase.DownloadListener {
                                override fun onStartDownload() {

                                }

                                override fun onProgress(progress: Int) {

                                }

                                override fun onFinishDownload() {

                                }

                                override fun onFail(errorInfo: String) {

                                }
                            }
                        )
                    }
                }
            }
        }.start()
    }

    /**
     * Configures Mobile Ads with test device IDs or a default configuration, adds a standard
     * banner to llContentAds and requests an ad. MobileAds.initialize runs on each call, and all
     * listener callbacks are empty.
     */
    private fun initBannerAds() {

        if (AdsSetting.sharedInstance.isTestAds) {

            MobileAds.initialize(requireActivity()) {}

            val requestConfiguration = RequestConfiguration.Builder()
                .setTestDeviceIds(
                    AdsSetting.sharedInstance.listTestId
                )
                .build()

            MobileAds.setRequestConfiguration(requestConfiguration)
        } else {

            MobileAds.initialize(requireActivity()) {}

            val requestConfiguration = RequestConfiguration.Builder()
                .build()

            MobileAds.setRequestConfiguration(requestConfiguration)
        }

        val bannerAdView = AdView(requireActivity())
        bannerAdView.setAdSize(AdSize.BANNER)

        bannerAdView.adUnitId =
            AdsSetting.sharedInstance.adUnitIdBanner()

        mBinding.llContentAds.addView(bannerAdView)

        val adRequest = AdRequest.Builder().build()
        bannerAdView.loadAd(adRequest)

        // The listener is attached after loadAd; since every callback is empty, load results have
        // no effect either way.
        bannerAdView.adListener = object : AdListener() {
            override fun onAdClicked() {}
            override fun onAdClosed() {}
            override fun onAdFailedToLoad(error: LoadAdError) {}
            override fun onAdLoaded() {}
            override fun onAdOpened() {}
        }
    }

    companion object {

        /**
         * Either argument may be null; onViewCreated prefers the ElementWord. The values are kept
         * in plain fields, not in the arguments Bundle, so a fragment the system recreates through
         * the no-argument constructor starts with both null.
         */
        fun newInstance(

            modelObjectWordAPI: ObjectWordAPI?,
            modelElementWord: ElementWord?

        ) =DetailFragment()
            .apply {
                elementWord = modelElementWord
                objectWordAPI = modelObjectWordAPI
            }
    }
}
