/*
 * Shows the word-of-the-day entries from several dictionaries as cards in a RecyclerView, one card
 * per WordOfTheDayDictionariesModel. Font size, typeface and text colour come from saved
 * preferences that are read once when the adapter is built, and text sizes are also scaled by a
 * frame size measured from the RecyclerView. onCreateViewHolder must store the context and that
 * frame size before it builds a ViewHolder, because the holder's init block reads both. bind fills
 * each card from the model's word data and wires the speaker buttons and the search link, which
 * opens a detail screen over the list.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.adapters

import android.content.Context
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.databinding.ItemViewWordOfTheDayDictionariesOfModuleWordOfTheDayDictionariesBinding as ItemWordOfTheDayDictionariesModelBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.worddetail.fragments.DetailFragment
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.database.WordOfTheDayDictionariesModel
import kotlin.properties.Delegates

class WordOfTheDayDictionariesAdapter(val mActivity: FragmentActivity, private val arrData: ArrayList<WordOfTheDayDictionariesModel>) :
    RecyclerView.Adapter<WordOfTheDayDictionariesAdapter.ViewHolder>() {
    /**
     * Assigned in onCreateViewHolder from the parent view; reading it before the first holder is
     * created throws, since it is lateinit.
     */
    private lateinit var mContext: Context
    /**
     * One shared player handles every card, so starting a pronunciation goes through the same
     * instance for all rows.
     */
    private var playAudio: PlayAudio = PlayAudio.sharedInstance
    /**
     * Preference values are copied when the adapter is constructed, so a later change in settings
     * reaches the cards only after a new adapter is made.
     */
    private var codeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private val codeLanguageLearn = AppPreferences.codeLanguageLearn
    private val modelFont = ModelFont.modes
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    /**
     * Scale factors multiplied by fontSize and closeFrameSizeView to give a size in sp. For
     * example, fontSize 20 and a frame size of 1000 give 20 × 5/10000 × 1000 = 10 sp for the word,
     * 6 sp for medium text and 5 sp for small text.
     */
    private var fontBig = 5f/10000f
    private val fontMedium = 3f/10000f
    private val fontSmall = 2.5f/10000f
    private val fontSmaller = 10f/10000f

    /**
     * Recomputed from the parent in every onCreateViewHolder call; Delegates.notNull throws
     * IllegalStateException if it is read before that first assignment.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()


    /**
     * Appends at the end, so the inserted position is the new size minus one; after adding to a
     * list of 2 items, position 2 is announced.
     */
    fun addData(data: WordOfTheDayDictionariesModel) {
        arrData.add(data)
        notifyItemInserted(arrData.size - 1)
    }

    /**
     * Indexes the list directly, so a position outside 0 until getItemCount() throws
     * IndexOutOfBoundsException.
     */
    fun getItemAtPosition(position: Int):WordOfTheDayDictionariesModel {
        return arrData[position]
    }

    /**
     * The empty check skips a full refresh when there is nothing to remove.
     */
    fun clearData() {
        if (arrData.isNotEmpty()) {
            arrData.clear()
            notifyDataSetChanged()
        }
    }

    // Inflate the layout for each item in the RecyclerView
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Both fields must be set before ViewHolder is created below, because its init block uses
        // them for sizing and for loading the font.
        this.mContext = parent.context
        closeFrameSizeView = parent.bestFrameSizeView()
        val binding = ItemWordOfTheDayDictionariesModelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    // Binds the data to each item in the RecyclerView
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(arrData[position])
    }



    // Returns the total number of items in the RecyclerView
    override fun getItemCount() = arrData.size

    /**
     * The id is the position itself, so it changes when items before it are added or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Holds the views for each item in the RecyclerView
    inner class ViewHolder(val binding: ItemWordOfTheDayDictionariesModelBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {



        /**
         * Styling is applied once per holder, not per bind, because the preference values are
         * fixed for the adapter's lifetime.
         */
        init {
            // ÁP DỤNG FONT SIZE
            binding.tvWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontSize * fontBig*closeFrameSizeView))
            binding.tvWordTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontSize * fontMedium*closeFrameSizeView))
            binding.tvIpaUS.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontSize * fontMedium*closeFrameSizeView))
            binding.tvIpaUK.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontSize * fontMedium*closeFrameSizeView))
            binding.tvTitleDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontSize * fontSmall*closeFrameSizeView))
            binding.tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontSize * fontMedium*closeFrameSizeView))
            binding.tvTitleExample.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontSize * fontSmall*closeFrameSizeView))
            binding.tvExample.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontSize * fontSmall*closeFrameSizeView))
            binding.tvSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontSize * fontSmall*closeFrameSizeView))

            //APPLY FONT STYLE

            val fontFamily = modelFont[fontStyle].raw
            // fontStyle is used as an index into the font modes, so it must lie within that list's
            // range; the raw resource id is loaded as a typeface through ResourcesCompat.
            val typeface = ResourcesCompat.getFont(mContext, fontFamily)
            binding.tvWord.typeface = typeface
            binding.tvWordTranslate.typeface = typeface
            binding.tvPronounce.typeface = typeface
            binding.tvIpaUS.typeface = typeface
            binding.tvIpaUK.typeface = typeface
            binding.tvTitleDescription.typeface = typeface
            binding.tvDescription.typeface = typeface
            binding.tvTitleExample.typeface = typeface
            binding.tvExample.typeface = typeface
            binding.tvSearch.typeface = typeface
            binding.btnUSSpeaker.typeface = typeface
            binding.btnUKSpeaker.typeface = typeface


            //APPLY FONT COLOR
            binding.tvWord.setTextColor(textColor)
            binding.tvWordTranslate.setTextColor(textColor)
            binding.tvPronounce.setTextColor(textColor)
            binding.tvIpaUS.setTextColor(textColor)
            binding.tvIpaUK.setTextColor(textColor)
            binding.tvTitleDescription.setTextColor(textColor)
            binding.tvDescription.setTextColor(textColor)
            binding.tvTitleExample.setTextColor(textColor)
            binding.tvExample.setTextColor(textColor)
            binding.tvSearch.setTextColor(textColor)

        }



        fun bind(wordOfTheDayDictionariesModel: WordOfTheDayDictionariesModel) {
            with(binding) {
                // Icon and title are always set; all other fields are filled only when the model
                // carries word data.
                ivIcon.setImageResource(wordOfTheDayDictionariesModel.icon)
                tvTitle.text = wordOfTheDayDictionariesModel.title
                btnUSSpeaker.setOnClickListener(null)
                btnUKSpeaker.setOnClickListener(null)
                tvSearch.setOnClickListener(null)
                val objectWordAPI = wordOfTheDayDictionariesModel.objectWordAPI
                if (objectWordAPI != null) {
                    tvWord.text = objectWordAPI.word
                    if (objectWordAPI.results != null) {
                        if (objectWordAPI.results.isNotEmpty()) {
                            // Scans the results in order and shows only the first one that has a
                            // definition; results without one hide the description views, so if
                            // none has a definition the description stays hidden.
                            for (result in objectWordAPI.results) {
                                if (result.definition != null) {
                                    if (result.partOfSpeech != null) {
                                        // The part of speech is shown in tvPronounce, and hidden
                                        // when the chosen result has none.
                                        tvPronounce.text = result.partOfSpeech
                                        tvPronounce.visibility = View.VISIBLE
                                    } else {
                                        tvPronounce.visibility = View.GONE
                                    }
                                    tvDescription.text = result.definition
                                    tvTitleDescription.text = Translator.getTranslator(FileNameTranslator.Definition.fileName)
                                    tvTitleDescription.visibility = View.VISIBLE
                                    tvDescription.visibility = View.VISIBLE
                                    tvTitleExample.visibility = View.GONE
                                    tvExample.visibility = View.GONE

                                    // Each example is trimmed, parsed as HTML and placed into a
                                    // string template, which keeps only its plain text; it is
                                    // prefixed with "- " and ends with " \n", so two examples give
                                    // two dash lines.
                                    var strExample = ""
                                    if (result.examples != null) {
                                        for (example in result.examples) {
                                            strExample += "- ${Html.fromHtml(example.trim(), Html.FROM_HTML_MODE_COMPACT)} \n"
                                        }
                                        tvExample.text = strExample
                                        tvTitleExample.text = Translator.getTranslator(FileNameTranslator.Example.fileName)
                                        tvTitleExample.visibility = View.VISIBLE
                                        tvExample.visibility = View.VISIBLE
                                    } else {
                                        // When the chosen result has no examples of its own, the
                                        // word-level examples from extensionWord are used instead;
                                        // if those are missing too, the example views stay hidden.
                                        if (objectWordAPI.extensionWord?.examples != null) {
                                            for (example in objectWordAPI.extensionWord.examples) {
                                                strExample += "- ${Html.fromHtml(example.trim(), Html.FROM_HTML_MODE_COMPACT)} \n"
                                            }
                                            tvExample.text = strExample
                                            tvTitleExample.text = Translator.getTranslator(FileNameTranslator.Example.fileName)
                                            tvTitleExample.visibility = View.VISIBLE
                                            tvExample.visibility = View.VISIBLE

                                        }
                                    }
                                    // Stops after the first result with a definition, so later
                                    // results never overwrite it.
                                    break
                                } else {
                                    tvTitleDescription.visibility = View.GONE
                                    tvDescription.visibility = View.GONE
                                }
                            }
                        }
                        // US and UK IPA are handled separately; when the ipa block itself is null,
                        // both views are hidden.
                        if (objectWordAPI.extensionWord?.ipa != null) {
                            if (objectWordAPI.extensionWord.ipa.enUS != null) {
                                tvIpaUS.text = objectWordAPI.extensionWord.ipa.enUS
                                tvIpaUS.visibility = View.VISIBLE
                            } else {
                                tvIpaUS.visibility = View.GONE
                            }
                        } else {
                            tvIpaUS.visibility = View.GONE
                        }
                        if (objectWordAPI.extensionWord?.ipa != null) {
                            if (objectWordAPI.extensionWord.ipa.enGB != null) {
                                tvIpaUK.text = objectWordAPI.extensionWord.ipa.enGB
                                tvIpaUK.visibility = View.VISIBLE
                            } else {
                                tvIpaUK.visibility = View.GONE
                            }
                        } else {
                            tvIpaUK.visibility = View.GONE
                        }
                        // The translation is looked up by the speak-language code read at
                        // construction; a missing entry hides the translation view.
                        if (objectWordAPI.extensionWord?.translate != null) {
                            if (objectWordAPI.extensionWord.translate[codeLanguageSpeak] != null) {
                                tvWordTranslate.text =
                                    objectWordAPI.extensionWord.translate[codeLanguageSpeak]
                                tvWordTranslate.visibility = View.VISIBLE
                            } else {
                                tvWordTranslate.visibility = View.GONE
                            }
                        } else {
                            tvWordTranslate.visibility = View.GONE
                        }
                        // Listeners are attached only when the word has a results list. Each tap
                        // first runs the pulse animation and then plays audio only if the whole
                        // chain down to the file name is non-null.
                        btnUSSpeaker.setOnClickListener {
                            it.pulse()
                            objectWordAPI.extensionWord?.audios?.enUS?.fileName?.let { fileName ->
                                playAudio.playAudio(
                                    fileName
                                )
                            }
                        }
                        btnUKSpeaker.setOnClickListener {
                            it.pulse()
                            objectWordAPI.extensionWord?.audios?.enGB?.fileName?.let { fileName ->
                                playAudio.playAudio(
                                    fileName
                                )
                            }
                        }
                        tvSearch.setOnClickListener {
                            it.pulse()
                            // The parent's context is cast to FragmentActivity, so the list must
                            // be hosted in a FragmentActivity or this tap throws
                            // ClassCastException.
                            val fragmentManager = (mContext as FragmentActivity).supportFragmentManager
                            val fragmentTransaction = fragmentManager.beginTransaction()
                            fragmentTransaction.setCustomAnimations(
                                R.anim.slide_in,
                                R.anim.fade_in
                            )
                            // add places the detail fragment on top of what is already in the
                            // container rather than replacing it; the detail screen receives the
                            // same word object shown on this card.
                            fragmentTransaction.add(
                                R.id.container_word_of_the_day_dictionaries,
                                DetailFragment.newInstance(objectWordAPI, null),
                                "SettingsFragment"
                            )
                            fragmentTransaction.commit()

                        }
                    }
                } else {
                    tvWord.text = ""
                    tvWordTranslate.visibility = View.GONE
                    tvIpaUS.visibility = View.GONE
                    tvIpaUK.visibility = View.GONE
                    tvPronounce.visibility = View.GONE
                    tvTitleDescription.visibility = View.GONE
                    tvDescription.visibility = View.GONE
                    tvTitleExample.visibility = View.GONE
                    tvExample.visibility = View.GONE
                }


            }
        }

        /**
         * Has no body; clicks are handled by the lambdas set in bind.
         */
        override fun onClick(view: View?) {

        }

    }
}
