/*
 * Shows each ObjectWordAPI entry as one page: the word, its translation, IPA, pronunciation audio,
 * an image carousel and a tab pager of meanings and examples, plus toggles for the learned and
 * should-learn lists. Font, size, colour and languages are read from AppPreferences once, when the
 * adapter is built, and the text sizes are scaled by a frame size taken from the first parent seen
 * in onCreateViewHolder. onCreateViewHolder must set mContext and closeFrameSizeView before the
 * ViewHolder constructor runs, because its init block reads both. bind fills the plain text at
 * once and builds the carousel items and pager pages on IO coroutines, then switches to Main to
 * attach them. List membership lives in WordOfTheDayViewModel, and each bound page keeps two local
 * flags in step with it.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.databinding.ItemViewCustomFixedSizeLayout1OfModuleWordOfTheDayBinding as ItemCustomFixedSizeLayout1Binding
import com.dortarix.english15000wordwithpicture.databinding.ItemWordOfTheDayObjectApiBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.ImageCarousel
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.listener.CarouselListener
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.models.CarouselItem
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.utils.Utils
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionary.ui.HolderDictionaryFragment
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.viewmodel.WordOfTheDayViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.word.adapter.ResultWordFragmentPagerAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.word.model.ResultWordFragmentPagerModel
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.net.URL
import java.util.ArrayList
import java.util.Locale
import kotlin.properties.Delegates

class WordOfTheDayAdapter(
    val mActivity: FragmentActivity,
    private val arrData: ArrayList<ObjectWordAPI>,
    private val viewModel: WordOfTheDayViewModel
) : RecyclerView.Adapter<WordOfTheDayAdapter.ViewHolder>() {
    /**
     * Set from the RecyclerView parent in onCreateViewHolder; the ViewHolder init, the carousel
     * setup and the fragment transactions all read it, and the transactions cast it to
     * FragmentActivity.
     */
    lateinit var mContext: Context
    private var playAudio = PlayAudio.sharedInstance
    /**
     * Read once at construction, so a later change to the preference does not reach pages bound by
     * this adapter.
     */
    private var codeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private val codeLanguageLearn = AppPreferences.codeLanguageLearn
    /**
     * Indexed by fontStyle to pick the typeface resource, so fontStyle must be a valid index into
     * this list.
     */
    private val modelFont: List<ModelFont> = ModelFont.modes
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    /**
     * Multipliers for text size in sp, computed as fontSize * factor * closeFrameSizeView; with
     * fontSize 20 and a frame size of 1000, big gives 10sp, medium 8, small 6 and smaller 4.
     */
    private var fontBig = 0.0005f
    private val fontMedium = 0.0004f
    private val fontSmall = 0.0003f
    private val fontSmaller = 0.0002f
    /**
     * notNull throws if read before onCreateViewHolder has assigned it.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()

    @SuppressLint("NotifyDataSetChanged")
    fun addData(data: ObjectWordAPI) {
        arrData.add(data)
        // Signals an insert at the index of the newly added last item.
        notifyItemInserted(arrData.size - 1)
    }

    fun getItemAtPosition(position: Int): ObjectWordAPI {
        return arrData[position]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        // Skips the full refresh when there is nothing to remove.
        if (arrData.isNotEmpty()) {
            arrData.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemId(position: Int): Long {
        // The adapter position doubles as the item id.
        return position.toLong()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = arrData[position]
        holder.bind(model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Both assignments must come before the ViewHolder is built, since its init block reads
        // them.
        mContext = parent.context
        closeFrameSizeView = bestFrameSizeView(parent)

        return ViewHolder(
            ItemWordOfTheDayObjectApiBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return arrData.size
    }

    /**
     * Builds the storage name used for ElementWord: trim, turn spaces into underscores, drop every
     * character outside letters, digits and _ . ; , and lowercase in the default locale, so " New
     * York! " becomes "new_york.json".
     */
    private fun getValidFileName(fileName: String): String {
        return fileName.trim().replace(" ", "_").replace(
            "[^A-Za-z0-9_.;,]".toRegex(),
            ""
        ).lowercase(
            Locale.ROOT
        ) + ".json"
    }

    /**
     * Puts the check icon at the left of the button when true; passing 0 for every side removes
     * all compound drawables.
     */
    private fun setDrawableAlreadyKnew(isAlreadyKnew: Boolean, btn: Button) {
        if (isAlreadyKnew) btn.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_check,
            0,
            0,
            0
        ) else btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    private fun setDrawableShouldLearn(isShouldLearn: Boolean, btn: Button) {
        if (isShouldLearn) btn.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_check, 0, 0,
            0
        ) else btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    /**
     * Repeat state is shown by swapping the background drawable instead of a compound icon.
     */
    private fun setDrawableRepeat(isRepeat: Boolean, btn: ImageButton) {
        if (isRepeat) btn.setBackgroundResource(R.drawable.ic_repeat) else btn.setBackgroundResource(
            R.drawable.ic_repeat_off
        )
    }
    /**
     * Must run on the main thread after onCreateViewHolder has set mContext; it installs a
     * listener that inflates one fixed-size layout per carousel page and then hands the list to
     * the carousel.
     */
    fun initCarousel(imageList: ArrayList<CarouselItem>, carousel: ImageCarousel) {
        mContext.let {
            carousel.setCarouselListener(object : CarouselListener {
                override fun onCreateViewHolder(
                    layoutInflater: LayoutInflater, parent: ViewGroup
                ): ViewBinding {
                    return ItemCustomFixedSizeLayout1Binding.inflate(
                        layoutInflater, parent, false
                    )
                }

                override fun onBindViewHolder(
                    binding: ViewBinding,
                    item: CarouselItem, position: Int
                ) {
                    // The cast holds because onCreateViewHolder above always returns this binding
                    // type.
                    val imageView = (binding as ItemCustomFixedSizeLayout1Binding).imageView
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    // The placeholder is shown first; when an imageFireBaseURL is present,
                    // SetImageView then loads that address into the same view.
                    Utils.setImage(imageView, item, R.drawable.carousel_default_placeholder)

                    item.imageFireBaseURL?.let { Log.d("item.imageFireBaseURL", it) }
                    if (item.imageFireBaseURL != null) SetImageView.sharedInstance.setImageView(
                        item.imageFireBaseURL, imageView
                    )
                }
            })
        }
        carousel.setData(imageList)
    }

    /**
     * Returns true only when both the URL constructor and toURI succeed; a null, unknown-protocol
     * or badly formed string throws and yields false.
     */
    fun isValid(url: String?): Boolean {
        return try {
            URL(url).toURI()
            true
        } catch (e: Exception) {
            false
        }
    }

    inner class ViewHolder(
        val binding: ItemWordOfTheDayObjectApiBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        private var boundModel: ObjectWordAPI? = null
        /**
         * Styling runs once per holder, not per bind, so every page made by this adapter shares
         * the size, typeface and colour read at construction.
         */
        init {
            binding.tvWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
            binding.tvWordTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
            binding.tvIpaUS.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
            binding.tvIpaEnGb.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
            binding.tvPages.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmaller * closeFrameSizeView)
            binding.btnAlreadyKnew.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
            binding.btnShouldLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
            binding.tvSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)

            // Loads the typeface once and applies the same instance to all eight views below.
            val typface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
            binding.tvWord.typeface = typface
            binding.tvWordTranslate.typeface = typface
            binding.tvIpaUS.typeface = typface
            binding.tvIpaEnGb.typeface = typface
            binding.tvPages.typeface = typface
            binding.btnAlreadyKnew.typeface = typface
            binding.btnShouldLearn.typeface = typface
            binding.tvSearch.typeface = typface

            binding.tvWord.setTextColor(textColor)
            binding.tvWordTranslate.setTextColor(textColor)
            binding.tvIpaUS.setTextColor(textColor)
            binding.tvIpaEnGb.setTextColor(textColor)
            binding.tvPages.setTextColor(textColor)
            binding.btnAlreadyKnew.setTextColor(textColor)
            binding.btnShouldLearn.setTextColor(textColor)
            binding.tvSearch.setTextColor(textColor)
        }

        /**
         * Text, audio and list toggles are set synchronously; the carousel and tabs are filled
         * later on the main thread, after their IO work finishes.
         */
        @SuppressLint("SetTextI18n")
        fun bind(model: ObjectWordAPI) {
            boundModel = model
            binding.tvWord.text = model.word
            // Carousel order is edited images first, then internet images.
            GlobalScope.launch(Dispatchers.IO) {
                val imageList = ArrayList<CarouselItem>()
                model.extensionWord?.imageEdited?.let { urls ->
                    imageList.addAll(ArrayList(urls.map { CarouselItem(null, null, null, null, it) }))
                }
                model.extensionWord?.internetImages?.let { urls ->
                    val internetImages = ArrayList<CarouselItem>()
                    if (urls.isNotEmpty()) {
                        // Keeps only the first four links that pass isValid; for links [bad, a, b,
                        // bad, c, d, e] it keeps a, b, c and d.
                        for (i in 0 until urls.size) {
                            if (isValid(urls[i].link)) {
                                internetImages.add(CarouselItem(urls[i].link))
                                if (internetImages.size == 4) break
                            } else continue
                        }
                    }
                    imageList.addAll(internetImages)
                }
                // Views may only be touched on Main, so the carousel and its previous and next
                // buttons are wired inside this nested launch.
                launch(Dispatchers.Main) {
                    if (boundModel !== model) return@launch
                    val carousel = binding.carousel
                    initCarousel(imageList, carousel)
                    binding.btnGotoPrevious.setOnClickListener { binding.carousel.previous() }
                    binding.btnGotoNext.setOnClickListener { binding.carousel.next() }
                }
            }

            // Builds one pager page per entry in results, then optional pages for examples, audio
            // examples and collocations; the extra pages are added only when results is non-null.
            GlobalScope.launch(Dispatchers.IO) {
                val pagerModels = ArrayList<ResultWordFragmentPagerModel>()
                if (model.results != null) {
                    if (model.results.isNotEmpty()) {
                        pagerModels.addAll(ArrayList(model.results.map {
                            val pagerModel = ResultWordFragmentPagerModel()
                            pagerModel.results = it
                            pagerModel
                        }))
                    }
                    Log.d("WordOfTheDayAdapter", model.extensionWord.toString())
                    model.extensionWord?.let { extensionWord ->
                        Log.d("WordOfTheDayAdapter extensionWord", extensionWord.toString())
                        if (!extensionWord.examples.isNullOrEmpty()) {
                            Log.d("WordOfTheDayAdapter examples", extensionWord.examples.toString())
                            // Each extra page also carries the word itself as wordVocab.
                            pagerModels.add(ResultWordFragmentPagerModel().apply {
                                examples = ArrayList(extensionWord.examples)
                                wordVocab = model.word
                            })
                        }
                        if (!extensionWord.examplesAudios.isNullOrEmpty()) {
                            Log.d("WordOfTheDayAdapter examplesAudios", extensionWord.examplesAudios.toString())
                            pagerModels.add(ResultWordFragmentPagerModel().apply {
                                examplesAudios = ArrayList(extensionWord.examplesAudios)
                                wordVocab = model.word
                            })
                        }
                        // Unlike the two checks above, an empty collocation collection still gets
                        // its own page; only null is skipped.
                        if (extensionWord.collocationExamples != null) {
                            Log.d("WordOfTheDayAdapter collocationExamples", extensionWord.collocationExamples.toString())
                            pagerModels.add(ResultWordFragmentPagerModel().apply {
                                collocationExamples = ArrayList(extensionWord.collocationExamples)
                                wordVocab = model.word
                            })
                        }
                    }
                }

                launch(Dispatchers.Main) {
                    if (boundModel !== model) return@launch
                    // mActivity, not mContext, hosts the pager fragments.
                    val pagerAdapter = ResultWordFragmentPagerAdapter(mActivity, pagerModels)
                    binding.vpResults.adapter = pagerAdapter
                    // Tab titles follow the same precedence as the pages were built: a result page
                    // takes its partOfSpeech, the others a fixed label for the one field they
                    // carry.
                    (binding.tabLayout.tag as? TabLayoutMediator)?.detach()
                    binding.tabLayout.tag = TabLayoutMediator(binding.tabLayout, binding.vpResults) { tab, position ->
                        if (pagerModels[position].results != null) {
                            tab.text = pagerModels[position].results?.partOfSpeech
                        } else if (pagerModels[position].examples != null) {
                            tab.text = "examples"
                        } else if (pagerModels[position].examplesAudios != null) {
                            tab.text = "audio examples"
                        } else if (pagerModels[position].collocationExamples != null) {
                            tab.text = "collocations"
                        }
                    }.also { it.attach() }
                    // Restyling must follow attach(), which is what creates the tabs; the first
                    // child of the TabLayout holds one view per tab, and any TextView inside each
                    // gets the same font, the smaller size and the colour.
                    val tabLayout = binding.tabLayout.getChildAt(0) as ViewGroup
                    for (j in 0 until tabLayout.childCount) {
                        val tabChild = tabLayout.getChildAt(j) as ViewGroup
                        for (k in 0 until tabChild.childCount) {
                            val tabViewChild = tabChild.getChildAt(k)
                            if (tabViewChild is TextView) {
                                val tabTextView =
                                    ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
                                tabViewChild.typeface = tabTextView
                                tabViewChild.setTextSize(
                                    TypedValue.COMPLEX_UNIT_SP,
                                    fontSize * fontSmaller * closeFrameSizeView
                                )
                                tabViewChild.setTextColor(textColor)
                            }
                        }
                    }
                }
            }

            // When ipa itself is null neither IPA view is assigned here; when ipa exists, a
            // missing accent gives empty text.
            if (model.extensionWord?.ipa != null) {
                if (model.extensionWord.ipa.enUS != null) binding.tvIpaUS.text = model.extensionWord.ipa.enUS
                else binding.tvIpaUS.text = ""
            }
            if (model.extensionWord?.ipa != null) {
                if (model.extensionWord.ipa.enGB != null) binding.tvIpaEnGb.text = model.extensionWord.ipa.enGB
                else binding.tvIpaEnGb.text = ""
            }
            // The translation is the entry keyed by codeLanguageSpeak; when that key or the whole
            // map has no value the view is hidden.
            if (model.extensionWord?.translate != null) {
                if (model.extensionWord.translate[codeLanguageSpeak] != null) {
                    binding.tvWordTranslate.text = model.extensionWord.translate[codeLanguageSpeak] ?: ""
                    binding.tvWordTranslate.visibility = View.VISIBLE
                } else binding.tvWordTranslate.visibility = View.GONE
            } else binding.tvWordTranslate.visibility = View.GONE
            // The page label is 1-based, so the third card shows 3 over the view model's total count.
            binding.tvPages.text = "${adapterPosition + 1}/${viewModel.totalElementWordCount}"

            binding.imbAudioEnUs.setOnClickListener { view ->
                view.pulse()
                // Plays the stored audio file name only when every link in the chain is non-null;
                // otherwise the tap only pulses.
                model.extensionWord?.audios?.enUS?.fileName?.let { playAudio.playAudio(it) }
            }
            binding.imbAudioEnGb.setOnClickListener { view ->
                view.pulse()
                model.extensionWord?.audios?.enGB?.fileName?.let { playAudio.playAudio(it) }
            }

            // These two flags are captured by both click listeners below, so a toggle made by one
            // button is seen by the other.
            var isAlreadyKnew: Boolean
            var isShouldLearn: Boolean
            val word =
                ElementWord(model.word, getValidFileName(model.word))
            isShouldLearn = viewModel.isShouldLearn(word)
            isAlreadyKnew = viewModel.isAlreadyKnew(word)
            val alreadyKnew =
                Translator.getTranslator(FileNameTranslator.Learned.fileName)
            val shouldLearn =
                Translator.getTranslator(FileNameTranslator.ShouldLearn.fileName)
            // Falls back to fixed English labels when the translator returns null.
            binding.btnAlreadyKnew.text = alreadyKnew ?: "Learned"
            binding.btnShouldLearn.text = shouldLearn ?: "Should Learn"
            setDrawableShouldLearn(isShouldLearn, binding.btnShouldLearn)
            // The view model call toggles membership, and the local flag is flipped to match; both
            // must change together or the icon and stored state drift apart.
            binding.btnShouldLearn.setOnClickListener {
                it.pulse()
                viewModel.addOrRemoveArrShouldLearn(word)
                isShouldLearn = !isShouldLearn
                setDrawableShouldLearn(isShouldLearn, binding.btnShouldLearn)
                // Keeps the two lists exclusive: when a word known as learned is marked
                // should-learn, it is removed from learned. Starting from learned true and
                // should-learn false, one tap ends with learned false and should-learn true.
                if (isShouldLearn && isAlreadyKnew) {
                    viewModel.addOrRemoveAlreadyKnew(word)
                    isAlreadyKnew = !isAlreadyKnew
                    setDrawableAlreadyKnew(isAlreadyKnew, binding.btnAlreadyKnew)
                }
                // Only turning should-learn on opens the dictionary view for the word; turning it
                // off opens nothing.
                if (isShouldLearn) {
                    // Assumes the parent context is a FragmentActivity; any other context makes
                    // this cast throw.
                    val fragmentManager = (mContext as FragmentActivity).supportFragmentManager
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_in)
                    // The dictionary fragment is added over the container, not replaced, under the
                    // tag "SettingsFragment".
                    fragmentTransaction.add(
                        R.id.container_word_of_the_day,
                        HolderDictionaryFragment.newInstance(word.word),
                        "SettingsFragment"
                    )
                    fragmentTransaction.commit()
                }
            }
            setDrawableAlreadyKnew(isAlreadyKnew, binding.btnAlreadyKnew)
            binding.btnAlreadyKnew.setOnClickListener { view ->
                view.pulse()
                viewModel.addOrRemoveAlreadyKnew(word)
                isAlreadyKnew = !isAlreadyKnew
                setDrawableAlreadyKnew(isAlreadyKnew, binding.btnAlreadyKnew)

                // Mirror of the rule above: marking a word as learned drops it from should-learn
                // when it was there.
                if (isAlreadyKnew && isShouldLearn) {
                    viewModel.addOrRemoveArrShouldLearn(word)
                    isShouldLearn = !isShouldLearn
                    setDrawableShouldLearn(isShouldLearn, binding.btnShouldLearn)
                }
            }

            // Opens the same dictionary fragment as turning should-learn on, but without changing
            // either list.
            binding.tvSearch.setOnClickListener { view ->
                view.pulse()
                val fragmentManager = (mContext as FragmentActivity).supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_in)
                fragmentTransaction.add(
                    R.id.container_word_of_the_day,
                    HolderDictionaryFragment.newInstance(word.word),
                    "SettingsFragment"
                )
                fragmentTransaction.commit()
            }
        }
        override fun onClick(v: View) {}
    }
}
