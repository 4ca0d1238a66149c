/*
 * Builds a vertical list of sound-practice sections, where each row shows a section title, a "View
 * All" button and a nested RecyclerView that HorizontalSpellingWordAdapter fills with that
 * section's spelling words. Font, size and colour are read from AppPreferences once, when the
 * adapter is created. Row text size is also scaled by a frame size that onCreateViewHolder
 * measures from the parent, so that call has to come before bind reads it. The button opens
 * LoadMoreSpellingWordListFragment inside the hosting activity.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.adapters_spelling_word_list

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.R
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.databinding.ItemViewVerticalRootAmericanSoundsOfModuleAmericanSoundsBinding
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.fragments.LoadMoreSpellingWordListFragment
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models.LoadMoreList
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models.SoundPracticeWords
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models.SpellingWordList
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import kotlin.properties.Delegates

/**
 * mContext also serves as the host for the load-more fragment, so it has to be an
 * AppCompatActivity or the button click throws. The adapter passes itself as the click listener to
 * every nested word adapter it creates.
 */
class VerticalSpellingWordAdapter(
    private val mContext: Context,
    private var soundPracticeWordsList: MutableList<SoundPracticeWords>,

    ) : RecyclerView.Adapter<VerticalSpellingWordAdapter.ItemViewHolder>(),
    HorizontalSpellingWordAdapter.ItemClickListener {


    /**
     * Indexed by fontStyle in configureTextStyles, so the stored style has to be a valid position
     * in this list.
     */
    private val modelFont: List<ModelFont> = ModelFont.modes
    /**
     * These are copied into vals at construction, so preference changes made later only show up in
     * a newly created adapter.
     */
    private val fontStyle: Int = AppPreferences.fontStyle
    private val fontSize: Float = AppPreferences.fontSize
    private val textColor: Int = AppPreferences.textColor


    /**
     * Scale factors that turn the preferred font size and the frame size into sp, kept small
     * because the frame size is a pixel-scale number.
     */
    private val fontBig = 0.0005f

    private val fontMedium = 0.0004f

    private val fontSmall = 0.0002f

    /**
     * Delegates.notNull throws if this is read before it is set, which is why configureTextStyles
     * relies on onCreateViewHolder assigning it first.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()


    private val didAdsRemovalPurchased: Boolean = AdsPreferences.isAdsRemoved()

    private val indexPathRowTopicContentLocked: Int =
        FirebaseRemoteConfigManager.getIndexPathRowTopicContentLocked()

    private val isAdOnLockScreen: Boolean = FirebaseRemoteConfigManager.isAdOnLockScreen()


    inner class ItemViewHolder(val binding: ItemViewVerticalRootAmericanSoundsOfModuleAmericanSoundsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Set the views configuration
        private fun configureTextStyles() {

            // Resolves the preferred font resource once per call and shares it across every view
            // styled below.
            val typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)


            // Array of TextViews to be configured
            arrayOf(binding.tvTitle, binding.tvTitleTranslate).forEach { textView ->
                textView.apply {
                    // Worked example: with fontSize 20 and closeFrameSizeView 1000, the titles get
                    // 20 × 0.0005 × 1000 = 10 sp.
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        fontSize * fontBig * closeFrameSizeView
                    )
                    this.typeface = typeface
                    this.setTextColor(textColor) // Applica il colore
                }
            }

            // Array of Buttons to be configured
            arrayOf(binding.btnMore).forEach { textView ->
                textView.apply {
                    // The button uses the medium factor, so the same inputs give 20 × 0.0004 ×
                    // 1000 = 8 sp.
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        fontSize * fontMedium * closeFrameSizeView
                    )
                    this.typeface = typeface
                    this.setTextColor(textColor)
                }
            }
        }

        fun bind(soundPractice: SoundPracticeWords) {
            binding.apply {

                tvTitle.text = soundPractice.soundPositionType

                // se la traduzione è assente si usa l'inglese
                val viewAll = Translator.getTranslator(FileNameTranslator.ViewAll.fileName)

                // Translator can return null when no translation exists, and the English label is
                // used in that case.
                btnMore.text = "${viewAll ?: "View All"} >"
                configureTextStyles()

                // Sections with no extra words hide the button completely, so the row doesn't
                // collapse to an empty fragment.
                btnMore.visibility = if (soundPractice.loadMoreSpellingWordList.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // The emptiness check is repeated because a recycled holder keeps its previous
                // listener until this line replaces it.
                btnMore.setOnClickListener {
                    if (soundPractice.loadMoreSpellingWordList.isNotEmpty()) {
                        openLoadMoreFragment(
                            soundPractice.soundPositionType,
                            soundPractice.loadMoreSpellingWordList.toMutableList()
                        )
                    }
                }

                // Each bind builds a new nested adapter from a copy of the section's words, so
                // later changes to the model don't reach the row that is already shown.
                setupHorizontalRecyclerView(soundPractice.spellingWordList.toMutableList())
            }
        }

        private fun setupHorizontalRecyclerView(spellingWordList: MutableList<SpellingWordList>) {
            binding.rVAmericanSounds.apply {

                // The nested list stacks its items vertically even though its adapter's name says
                // otherwise.
                layoutManager =
                    WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = HorizontalSpellingWordAdapter(
                    spellingWordList.toMutableList(),
                    this@VerticalSpellingWordAdapter
                )
            }
        }

        // Runs a fragment transaction on the activity's support FragmentManager and throws
        // IllegalStateException when mContext isn't an AppCompatActivity.
        private fun openLoadMoreFragment(
            soundPositionType: String,
            loadMoreList: MutableList<LoadMoreList>,
        ) {

            (mContext as? AppCompatActivity)?.supportFragmentManager?.let { fragmentManager ->
                fragmentManager.beginTransaction().apply {
                    setCustomAnimations(
                        R.anim.shared_slide_in,
                        R.anim.shared_fade_out
                    )

                    // add stacks the new fragment on top of the current content of the container
                    // instead of replacing it, and tags it "LoadMoreFragment".
                    add(
                        R.id.container_details_american_sounds_fragment,
                        LoadMoreSpellingWordListFragment.newInstance(
                            soundPositionType = soundPositionType,
                            loadMoreSpellingWordList = loadMoreList
                        ),
                        "LoadMoreFragment"
                    )
                    // commitAllowingStateLoss lets the transaction go through even after the
                    // activity has saved its state, and the transaction may be lost if the
                    // activity is then restored.
                    commitAllowingStateLoss() // Or commit() based on your needs
                }
            } ?: throw IllegalStateException("Context is not an AppCompatActivity")

        }


    }

    override fun onItemClickListener(item: SpellingWordList, position: Int) {
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

        // Measured again for every new holder, and holders bound later use the most recent value.
        closeFrameSizeView = bestFrameSizeView(parent)

        return ItemViewHolder(
            ItemViewVerticalRootAmericanSoundsOfModuleAmericanSoundsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return soundPracticeWordsList.size
    }


    /**
     * Positions map one-to-one to soundPracticeWordsList, and the list is never changed after
     * construction.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(soundPracticeWordsList[position])
    }


}
