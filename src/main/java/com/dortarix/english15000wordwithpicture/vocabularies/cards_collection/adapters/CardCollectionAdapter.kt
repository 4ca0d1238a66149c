/*
 * Shows vocabulary cards in a RecyclerView, with a null entry in the list standing for a loading
 * row at its end. Text styling comes from AppPreferences values read once when the adapter is
 * built. The frame size used to scale text is set in onCreateViewHolder before any bind reads it.
 * On each bind, ItemViewHolder converts the stored card model, then fills the title, subtitle,
 * image and known-star. The same converted model drives both the speaker tap (handleAudioPlay) and
 * the row tap, which opens a CardDetailFragment.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.cards_collection.adapters

import android.content.Context
import android.os.Environment
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageView
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.vocabularies.cards_collection.R
import com.dortarix.english15000wordwithpicture.vocabularies.cards_collection.databinding.ItemViewCardCollectionOfModuleCardsCollectionBinding
import com.dortarix.english15000wordwithpicture.vocabularies.cards_collection.databinding.ItemViewProgressLoadingOfModuleCardsCollectionBinding
import com.dortarix.english15000wordwithpicture.vocabularies.cards_details.fragments.CardDetailFragment
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.CollectionVocabularyData
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI as TopicWordAPI
import com.beust.klaxon.Klaxon
import com.google.gson.Gson
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import java.io.File
import kotlin.properties.Delegates

class CardCollectionAdapter(private val mContext: Context, private var dataList: MutableList<CollectionVocabularyData?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These codes are returned by getItemViewType and checked in onCreateViewHolder.
     */
    object ConstantCollectionCardAdapter {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }

    private val modelFont: List<ModelFont> = ModelFont.modes
    /**
     * These styling values are read once at construction, so later preference changes only show up
     * in a new adapter.
     */
    private var fontStyle: Int = AppPreferences.fontStyle
    private var fontSize: Float = AppPreferences.fontSize
    private var textColor: Int = AppPreferences.textColor
    /**
     * This factor and fontMedium are multiplied by fontSize and closeFrameSizeView. For example,
     * fontSize 18 and a frame size of 1000 give a 5.4sp title and a 3.6sp subtitle.
     */
    private var fontBig = 0.0003f
    private val fontMedium = 0.0002f
    /**
     * The notNull delegate throws if this is read before onCreateViewHolder assigns it; binding
     * always follows creation, so it is set by then.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()
    private val codeLanguageLearn: String? = AppPreferences.codeLanguageLearn
    private val codeLanguageSpeak: String? = AppPreferences.codeLanguageSpeak
    private val isAmericanAccent: Boolean = AppPreferences.isAmericanAccent
    private val playAudio = PlayAudio.sharedInstance

    //============================Start setting font and size============================================
    private fun applyFontAndSize(binding: ItemViewCardCollectionOfModuleCardsCollectionBinding) {

        // Both sizes are in sp and scale with the parent's frame size.
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
        binding.tvSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
    }

    private fun applyTextColor(binding: ItemViewCardCollectionOfModuleCardsCollectionBinding) {
        binding.tvTitle.setTextColor(textColor)
        binding.tvSubTitle.setTextColor(textColor)
    }

    private fun applyTypeface(binding: ItemViewCardCollectionOfModuleCardsCollectionBinding) {
        // fontStyle is used as an index into ModelFont.modes, so a stored value outside that list
        // throws IndexOutOfBoundsException.
        modelFont[fontStyle].setTypeface(mContext, binding.tvTitle)
        modelFont[fontStyle].setTypeface(mContext, binding.tvSubTitle)
    }

    //============================end setting font and size============================================
    fun addData(data: CollectionVocabularyData?) {
        // The item is appended, so its position is the last index.
        dataList.add(data)
        notifyItemInserted(dataList.size - 1)
    }

    fun addLoadingView() {
        // getItemViewType treats any null entry as a loading row.
        dataList.add(null) // Add a null item to indicate loading view
        notifyItemInserted(dataList.size - 1)
    }

    fun removeLoadingView() {
        // Only a trailing null marker is removed; an empty list or a real last card leaves the
        // list untouched.
        if (dataList.isNotEmpty() && dataList.last() == null) {
            dataList.removeAt(dataList.size - 1)
            // After removal, size equals the removed index. For example, with the marker at index
            // 4 of 5, size becomes 4 and notifyItemRemoved(4) is sent.
            notifyItemRemoved(dataList.size)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry becomes the loading view type; every other entry is a card.
        return if (dataList[position] == null) {
            ConstantCollectionCardAdapter.VIEW_TYPE_LOADING // Loading view type
        } else {
            ConstantCollectionCardAdapter.VIEW_TYPE_ITEM // Item view type
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows need no binding.
        if (holder is ItemViewHolder) {
            val data = dataList[position] ?: return
            holder.bind(data)
            // Styling is reapplied on every bind because recycled holders may carry views styled
            // at an earlier bind.
            applyFontAndSize(holder.binding)
            applyTypeface(holder.binding)
            applyTextColor(holder.binding)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every new holder recomputes this from the parent, and the single value is shared by all
        // rows.
        closeFrameSizeView = parent.bestFrameSizeView()
        // Any view type other than VIEW_TYPE_ITEM gets the progress layout.
        return if (viewType == ConstantCollectionCardAdapter.VIEW_TYPE_ITEM) {
            val binding = ItemViewCardCollectionOfModuleCardsCollectionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ItemViewHolder(binding)
        } else {
            val binding = ItemViewProgressLoadingOfModuleCardsCollectionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            LoadingViewHolder(binding.root)
        }
    }

    inner class ItemViewHolder(
        val binding: ItemViewCardCollectionOfModuleCardsCollectionBinding
    ) : RecyclerView.ViewHolder(binding.root) {


        fun bind(data: CollectionVocabularyData) {
            with(binding) {
                // The topic study screen's list holds its own word entry: it is read as the
                // dictionary entry here, as PresentVocabularyViewModel.takeWordsOf does.
                // The module's study screen holds each word's dictionary holder: its entry is the card.
                val cardModel = data.cardModel.let { if (it is TopicWordAPI) Klaxon().parse<ObjectWordAPI>(Gson().toJson(it)) ?: it else it }
                    .let { if (it is ObjectWordDictionaryManager) it.objectWordAPI ?: it else it }

                // The study type is read from AppPreferences on each bind. Each branch casts
                // cardModel to its own type, so a model of another type throws ClassCastException.
                // Any other study type leaves the recycled views as they were.
                when (AppPreferences.typeOfDataTypeStudy) {
                    "LEARN_ENGLISH" -> {
                        (cardModel as ObjectWordAPI).apply {
                            tvTitle.text = word
                            // The subtitle is the translation for the speaking language; a missing
                            // entry sets null text.
                            tvSubTitle.text = extensionWord?.translate?.get(codeLanguageSpeak)
                            // Only the first edited image is shown; with no images the image view
                            // is cleared.
                            extensionWord?.imageEdited?.getOrNull(0)?.let {
                                // The image path is the device data directory plus a fixed image
                                // folder plus the stored file name.
                                val imageFilePath = Environment.getDataDirectory().toString() +
                                    "/data/com.dortarix.english15000wordwithpicture/data/image/" +
                                    it
                                this@CardCollectionAdapter.loadImage(imageFilePath, imgCard)
                            } ?: run {
                                // Cancelling a pending load keeps an earlier bind's image from
                                // landing in this recycled view.
                                Picasso.get().cancelRequest(imgCard)
                                imgCard.setImageDrawable(null)
                            }
                        }
                    }

                    "LEARN_OTHER_LANGUAGES" -> {
                        (cardModel as LanguageDatasets).apply {
                            // The title shows the word in the learning language and the subtitle
                            // shows it in the speaking language.
                            tvTitle.text = translate[codeLanguageLearn]
                            tvSubTitle.text = translate[codeLanguageSpeak]
                            imageEdited.getOrNull(0)?.let {
                                val imageFilePath = Environment.getDataDirectory().toString() +
                                    "/data/com.dortarix.english15000wordwithpicture/data/image/" +
                                    it
                                this@CardCollectionAdapter.loadImage(imageFilePath, imgCard)
                            } ?: run {
                                Picasso.get().cancelRequest(imgCard)
                                imgCard.setImageDrawable(null)
                            }
                        }
                    }
                }

                //----------------Display check icon mark if they have learned the card------------------------
                if (data.isAlreadyKnew) {
                    // Cards marked as already known show a yellow star.
                    Glide.with(root.context)
                        .load(R.drawable.ic_star_yellow)
                        .into(imgVCheck)
                } else {
                    // Unknown cards have the icon cleared, so a recycled row does not keep the
                    // star of a previous card.
                    Picasso.get().cancelRequest(imgVCheck)
                    imgVCheck.setImageDrawable(null)
                }

                //--------------- Set click listener on view playing the card's audio
                imgBSpeaker.setOnClickListener {
                    // The speaker button pulses and then plays the audio for the same converted
                    // model that was bound.
                    pulse(imgBSpeaker)
                    handleAudioPlay(cardModel)

                }
                //--------------- Set the click listener for each item in the list
                root.setOnClickListener {

                    // The detail screen receives the converted model, not the raw
                    // CollectionVocabularyData.
                    val fragment =
                        CardDetailFragment.newInstance(cardModel)
                    (mContext as AppCompatActivity).supportFragmentManager.beginTransaction()
                        .apply {
                            setCustomAnimations(
                                R.anim.shared_slide_in,
                                R.anim.shared_fade_out
                            )
                            // The fragment is added over the list container rather than replacing
                            // it, so the list stays underneath. This requires mContext to be an
                            // AppCompatActivity.
                            add(
                                R.id.container_card_collection_fragment,
                                fragment
                            )
                            commit()
                        }
                }
            }
        }

    }

    /**
     * The loading holder only shows the inflated progress layout and is never bound.
     */
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    //----------------------------------------------------------------------------------------------
    //                                      Private Methods
    //----------------------------------------------------------------------------------------------
    private fun handleAudioPlay(
        cardModel: Any?,
    ) {

        /**
         * The study type is read again when the tap happens, not taken from the time of binding.
         */
        when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                // The American or British recording is chosen from the accent preference. A null
                // file name anywhere in the chain plays nothing.
                if (cardModel is ObjectWordAPI) {
                    (if (isAmericanAccent)
                        cardModel.extensionWord?.audios?.enUS?.fileName
                    else
                        cardModel.extensionWord?.audios?.enGB?.fileName
                            )?.let {
                            playAudio.playAudio(it)
                        }
                }
            }

            "LEARN_OTHER_LANGUAGES" -> {
                if (cardModel is LanguageDatasets) {
                    // Audio is looked up by the learning language code; a missing entry plays
                    // nothing.
                    cardModel.audio[codeLanguageLearn]?.let {
                        playAudio.playAudio(it)
                    }
                }
            }
        }
    }

    private fun loadImage(filePath: String, imageView: ImageView) {
        val file = File(filePath)
        // A file on disk is loaded by Picasso with placeholder and error drawables. NO_CACHE skips
        // the memory cache for this request.
        if (file.exists()) {
            Picasso.get()
                .load(file)
                .placeholder(R.drawable.image_placeholder_loading)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .error(R.drawable.image_placeholder_error)
                .into(imageView)
        } else {
            // When the file does not exist, the path is passed on to SetImageView's shared
            // instance.
            SetImageView.sharedInstance.setImageView(filePath, imageView)
        }
    }

}
