/*
 * RecyclerView adapter that shows picture-of-the-day rows: each row gets an icon, a title, up to
 * four images loaded in coroutines, and click targets that open a dictionary for the entry's word.
 * Font style, size, colour and language codes are read from AppPreferences once, when the adapter
 * is built, so later preference changes need a new adapter. onCreateViewHolder stores the parent's
 * context and frame size, and every bind then uses them for typeface and text scaling. Each holder
 * tracks its own image jobs so that a rebind cancels loads started for an earlier row. addData and
 * clearData change the caller's listData list directly and notify RecyclerView.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.pictures_of_the_day.adapters

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageView
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.pictures_of_the_day.databinding.ItemViewPicturesOfTheDayOfModulePicturesOfTheDayBinding
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.database.WordOfTheDayDictionariesModel

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PicturesOfTheDayAdapter(
    private val activity: FragmentActivity,
    private val listData: MutableList<WordOfTheDayDictionariesModel>,
    private var dictionaryHandler: VocabulariesContracts.DictionaryHandler? = null,
    private val lifecycleScope: CoroutineScope
) :
    RecyclerView.Adapter<PicturesOfTheDayAdapter.ViewHolder>() {
    /**
     * Assigned in onCreateViewHolder; applyTypeface reads it, so it is always set before any bind
     * runs.
     */
    private lateinit var mContext: Context
    //font
    private val modelFont: List<ModelFont> = ModelFont.modes
    private val fontStyle: Int =
        AppPreferences.fontStyle
    private val fontSize: Float =
        AppPreferences.fontSize
    private val textColor: Int =
        AppPreferences.textColor
    /**
     * Text size in sp is fontSize times one of these factors times closeFrameSizeView; e.g.
     * fontSize 16 and frame 1000 give a title of 6.4 sp, a question of 4.8 sp and description or
     * search labels of 3.2 sp.
     */
    private val fontBig = 0.0004f
    private val fontMedium = 0.0003f
    private val fontSmall = 0.0002f
    /**
     * Reading this before the first onCreateViewHolder throws IllegalStateException; each new
     * holder overwrites it with the size measured from its parent.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()
    //language
    private val codeLanguageSpeak: String? = AppPreferences.codeLanguageSpeak
    private val codeLanguageLearn: String? = AppPreferences.codeLanguageLearn
    //imageview
     internal val setImageView = SetImageView.sharedInstance

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = listData[position]
        holder.bind(currentItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        // This one value scales every text size in applyFontAndSize, so all rows share the scale
        // of the most recently created holder.
        closeFrameSizeView = bestFrameSizeView(parent)
        val binding = ItemViewPicturesOfTheDayOfModulePicturesOfTheDayBinding.inflate(
            LayoutInflater.from(mContext),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * The two search labels use the smallest factor, the same as the description.
     */
    private fun applyFontAndSize(binding: ItemViewPicturesOfTheDayOfModulePicturesOfTheDayBinding) {
        binding.tvTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontBig * closeFrameSizeView
        )
        binding.tvTitleQuestion.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontMedium * closeFrameSizeView
        )
        binding.tvDescription.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontSmall * closeFrameSizeView
        )
        binding.tvSearch.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontSmall * closeFrameSizeView
        )
        binding.tvSearchEnglishVietnamese.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontSmall * closeFrameSizeView
        )
    }

    /**
     * Only the title, question and description are recoloured; the search labels keep the colour
     * their layout gives them.
     */
    private fun applyTextColor(binding: ItemViewPicturesOfTheDayOfModulePicturesOfTheDayBinding) {
        binding.tvTitle.setTextColor(textColor)
        binding.tvTitleQuestion.setTextColor(textColor)
        binding.tvDescription.setTextColor(textColor)
    }

    /**
     * fontStyle indexes ModelFont.modes directly, so a stored value outside that list's range
     * throws IndexOutOfBoundsException on bind.
     */
    private fun applyTypeface(binding: ItemViewPicturesOfTheDayOfModulePicturesOfTheDayBinding) {
        modelFont[fontStyle].setTypeface(
            mContext,
            binding.tvTitle
        )
        modelFont[fontStyle].setTypeface(
            mContext,
            binding.tvTitleQuestion
        )
        modelFont[fontStyle].setTypeface(
            mContext,
            binding.tvDescription
        )
        modelFont[fontStyle].setTypeface(
            mContext,
            binding.tvSearch
        )
        modelFont[fontStyle].setTypeface(
            mContext,
            binding.tvSearchEnglishVietnamese
        )
    }

    /**
     * Only an exact "vi" shows the row; a null or any other code hides it with GONE, so it takes
     * no space.
     */
    private fun setLanguageViewVisibility(binding: ItemViewPicturesOfTheDayOfModulePicturesOfTheDayBinding) {
        if (codeLanguageSpeak == "vi") {
            binding.llSearchEnglishVietnameseLanguage.visibility = View.VISIBLE
        } else {
            binding.llSearchEnglishVietnameseLanguage.visibility = View.GONE
        }
    }

    /**
     * A null entry is dropped with a debug log. Otherwise it is appended and only the new last
     * index is announced, e.g. three items grow to four and position 3 is inserted.
     */
    fun addData(data: WordOfTheDayDictionariesModel?) {
        if (data != null) {
            listData.add(data)
            notifyItemInserted(listData.size - 1)
        } else {
            Log.d("add data", "Data is null, not adding to list")
        }
    }

    /**
     * This empties the same list instance the caller passed in; notifyDataSetChanged makes
     * RecyclerView rebind everything.
     */
    fun clearData() {
        listData.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    /**
     * The id is just the position, so an item's id changes whenever items before it move.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class ViewHolder(private val binding: ItemViewPicturesOfTheDayOfModulePicturesOfTheDayBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the loads started by this holder's latest bind, so the next bind can cancel them.
         */
        private val imageJobs = mutableListOf<Job>()

        /**
         * A null URL launches nothing and leaves the view empty from the reset in bind.
         */
        private fun setupImageView(imageView: ImageView, imageUrl: String?) {
            imageUrl?.let {
                // Each bind launches a new load on the shared scope; loads from an earlier bind
                // are cancelled when the holder is bound again.
                imageJobs.add(lifecycleScope.launch {
                    setImageView.setImageView(it, imageView)
                })
            }
        }

        /**
         * Only the first four URLs are shown; extra entries are ignored, and with fewer, the
         * remaining image views stay empty.
         */
        private fun setupImages(images: List<String>?) {
            images?.forEachIndexed { index, imageUrl ->
                when (index) {
                    0 -> setupImageView(binding.imageOne, imageUrl)
                    1 -> setupImageView(binding.imageTwo, imageUrl)
                    2 -> setupImageView(binding.imageThree, imageUrl)
                    3 -> setupImageView(binding.imageFour, imageUrl)
                }
            }
        }

        fun bind(dictionary: WordOfTheDayDictionariesModel) {
            // General setup
            binding.ivIcon.setImageResource(dictionary.icon)
            binding.tvTitle.text = dictionary.title

            // Cancelling before new loads start keeps a slow load from an earlier row from drawing
            // into this recycled holder.
            imageJobs.forEach { it.cancel() }
            imageJobs.clear()
            // Clearing images and listeners resets the recycled view. If
            // objectWordDictionaryManager or objectWordAPI is null, nothing is attached again, so
            // the row shows no pictures and ignores clicks.
            listOf(binding.imageOne, binding.imageTwo, binding.imageThree, binding.imageFour)
                .forEach { it.setImageDrawable(null) }
            binding.glPictures.setOnClickListener(null)
            binding.llSearchEnglish.setOnClickListener(null)
            binding.llSearchEnglishVietnameseLanguage.setOnClickListener(null)

            // Setup for object word
            dictionary.objectWordDictionaryManager?.let { manager ->
                manager.objectWordAPI?.let { api ->
                    Log.d("dictionary.objectWordAPI.toString()", api.toString())
                    setupImages(api.extensionWord?.imageEdited)

                    // The picture grid and the English search row both open the EN_EN dictionary;
                    // only the Vietnamese row opens EN_VI. With a null dictionaryHandler, these
                    // clicks do nothing.
                    binding.glPictures.setOnClickListener {
                        dictionaryHandler?.showDictionary(
                            api.word,
                            DataDictionaryType.EN_EN
                        )
                    }
                    binding.llSearchEnglish.setOnClickListener {
                        dictionaryHandler?.showDictionary(
                            api.word,
                            DataDictionaryType.EN_EN
                        )
                    }
                    binding.llSearchEnglishVietnameseLanguage.setOnClickListener {
                        dictionaryHandler?.showDictionary(
                            api.word,
                            DataDictionaryType.EN_VI
                        )
                    }
                }
            }

            // Styling runs on every bind, after the content, so a recycled holder always gets the
            // adapter's current scale, typeface, colour and visibility.
            with(binding) {
                applyFontAndSize(this)
                applyTypeface(this)
                applyTextColor(this)
                setLanguageViewVisibility(this)
            }
        }


    }
}
