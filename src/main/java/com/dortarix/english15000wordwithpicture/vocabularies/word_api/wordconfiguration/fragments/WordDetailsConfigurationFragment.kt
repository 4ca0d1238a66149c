/*
 * Shows a list of word-detail options, each with a switch, and stores each switch's state in
 * WordDetailsPreferences. Once the view exists, onViewCreated sets up a vertical RecyclerView and
 * calls initData. initData reads a JSON file on an IO coroutine, builds one WordDetailsModel per
 * entry and sets each model's checked state from the matching preference flag. It then moves to
 * the main thread to attach the adapter. Later switch taps flip both the model in the list and the
 * matching preference, so both stay in the same state.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_api.wordconfiguration.fragments

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.databinding.FragmentWordDetailsConfigurationBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.CustomProgress
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.settings.helpers.wrapcontentlinearlayoutmanager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.WordDetailsPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.configuration.dataclass.ElementDataWordDetails
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.wordconfiguration.adapters.WordDetailsModelAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.wordconfiguration.model.WordDetailsModel

import java.io.File

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A full-screen panel that closes itself by removing its own fragment transaction entry when the
 * finish button is tapped.
 */
class WordDetailsConfigurationFragment : Fragment() {
    /**
     * Delegates.notNull makes any read before onViewCreated assigns this field throw instead of
     * returning a default.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()
    private lateinit var binding: FragmentWordDetailsConfigurationBinding
    private var customProgress: CustomProgress? = null
    /**
     * Points at the single WordDetailsPreferences object, so the read pass in initData and the
     * writes in onSwitchClick touch the same flags.
     */
    private val wordDetailsPreferences = WordDetailsPreferences

    companion object {
        /**
         * Takes no arguments, so there is no Bundle to restore and every instance starts the same
         * way.
         */
        fun newInstance(): WordDetailsConfigurationFragment {
            return WordDetailsConfigurationFragment()
        }
    }

    /**
     * Inflates without a container, so the layout root is not attached here and the fragment
     * manager adds it to the parent.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding must be assigned here before onViewCreated, which reads
        // binding.rvWordDetailsConfiguration; lateinit would throw if the order were reversed.
        binding = FragmentWordDetailsConfigurationBinding.inflate(inflater)
        return binding.root
    }

    /**
     * The layout manager is set before initData, so a RecyclerView with an adapter always has a
     * manager to lay out rows.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeFrameSizeView = bestFrameSizeScreen(requireActivity())
        val layoutManager = WrapContentLinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rvWordDetailsConfiguration.layoutManager = layoutManager
        val recyclerView: RecyclerView = binding.rvWordDetailsConfiguration
        initData(recyclerView)
        // Tapping finish removes this fragment with the given animations, and the user returns to
        // whatever lies beneath it.
        binding.imbFinish.setOnClickListener {
            // requireActivity throws when the fragment is detached, so the null check on activity
            // means a late tap does nothing.
            if (null != activity) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_out,
                        R.anim.fade_out
                    )
                    .remove(this).commit()
            }
        }
    }

    /**
     * Parsing and model building run on Dispatchers.IO. Only the adapter hand-off runs on the main
     * thread, where views may be touched.
     */
    private fun initData(recyclerView: RecyclerView) {
        GlobalScope.launch(Dispatchers.IO) {
            val list: ArrayList<WordDetailsModel> = ArrayList()
            // The JSON is read from a fixed path under the device data directory for this app's
            // package, inside its support_files folder.
            val file = File(Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/support_files/words_details_configuration.json")
            // If fromJson returns null (the file is missing or cannot be parsed), the load stops
            // here, no list is built and the RecyclerView stays blank.
            val elementDataWordDetails: ElementDataWordDetails = ElementDataWordDetails.fromJson(file) ?: return@launch
            // Each entry in wordsDetailsConfiguration becomes one row, and rows keep the file's
            // order.
            for (d in elementDataWordDetails.wordsDetailsConfiguration) {
                val model = WordDetailsModel().apply {
                    identification = d.identification
                    // Only the English ("en") text is shown. A null lookup becomes the text "null"
                    // through toString.
                    wordKey = d.wordKey["en"].toString()
                    // When there is no English details text, details keeps the model's initial
                    // value rather than the text "null".
                    if (d.details["en"] != null) {
                        details = d.details["en"].toString()
                    }
                    // Matches the entry's identification against the preference flags. For
                    // example, an entry "noun" with isNoun true shows its switch on. An
                    // identification not listed here keeps the model's initial isChecked.
                    isChecked = when (d.identification) {
                        "instance_of" -> wordDetailsPreferences.isInstanceOf
                        "has_usages" -> wordDetailsPreferences.isHasUsages
                        "american_english_accent" -> wordDetailsPreferences.isAmericanEnglishAccent
                        "preposition" -> wordDetailsPreferences.isPreposition
                        "british_accent" -> wordDetailsPreferences.isBritishAccent
                        "australian_accent" -> wordDetailsPreferences.isAustralianAccent
                        "entails" -> wordDetailsPreferences.isEntails
                        "has_substances" -> wordDetailsPreferences.isHasSubstances
                        "adverb" -> wordDetailsPreferences.isAdverb
                        "definitions" -> wordDetailsPreferences.isDefinitions
                        "type_of" -> wordDetailsPreferences.isTypeOf
                        "part_of" -> wordDetailsPreferences.isPartOf
                        "pictures" -> wordDetailsPreferences.isPictures
                        "in_region" -> wordDetailsPreferences.isInRegion
                        "pronunciation" -> wordDetailsPreferences.isPronunciation
                        "antonyms" -> wordDetailsPreferences.isAntonyms
                        "usage_of" -> wordDetailsPreferences.isUsageOf
                        "pronoun" -> wordDetailsPreferences.isPronoun
                        "also" -> wordDetailsPreferences.isAlso
                        "noun" -> wordDetailsPreferences.isNoun
                        "verb" -> wordDetailsPreferences.isVerb
                        "has_parts" -> wordDetailsPreferences.isHasParts
                        "has_types" -> wordDetailsPreferences.isHasTypes
                        "region_of" -> wordDetailsPreferences.isRegionOf
                        "in_category" -> wordDetailsPreferences.isInCategory
                        "has_categories" -> wordDetailsPreferences.isHasCategories
                        "conjunction" -> wordDetailsPreferences.isConjunction
                        "interjection" -> wordDetailsPreferences.isInterjection
                        "similar_to" -> wordDetailsPreferences.isSimilarTo
                        "translate" -> wordDetailsPreferences.isTranslate
                        "member_of" -> wordDetailsPreferences.isMemberOf
                        "adjective" -> wordDetailsPreferences.isAdjective
                        "has_instances" -> wordDetailsPreferences.isHasInstances
                        "pertains_to" -> wordDetailsPreferences.isPertainsTo
                        "has_members" -> wordDetailsPreferences.isHasMembers
                        "synonyms" -> wordDetailsPreferences.isSynonyms
                        "examples" -> wordDetailsPreferences.isExamples
                        "collocation" -> wordDetailsPreferences.isCollocation
                        "substance_of" -> wordDetailsPreferences.isSubstanceOf
                        else -> isChecked
                    }
                }
                // The list is built on the IO thread and only read after the Main launch below, so
                // no row is added while the adapter uses it.
                list.add(model)
            }
            // A child launch inside the IO coroutine, switched to Main because
            // recyclerView.adapter must be set on the UI thread.
            launch(Dispatchers.Main) {
                // With an empty list, for example a file with no entries, no adapter is set and
                // the RecyclerView stays blank.
                if (list.isNotEmpty()) {
                    // The adapter gets the same list object that onSwitchClick later changes by
                    // position.
                    val adapter = WordDetailsModelAdapter(list)
                    recyclerView.adapter = adapter
                    adapter.setOnItemClickListener(object : WordDetailsModelAdapter.ClickListener {
                        override fun onItemClick(v: View?, position: Int) {
                        }

                        // position indexes the list passed to the adapter. The model's old state
                        // is read first, then flipped, and the preference is then set to the new
                        // value !checked.
                        override fun onSwitchClick(v: View?, position: Int) {
                            val checked = list[position].isChecked
                            list[position].isChecked = !checked
                            // Toggling one accent gives the other accents the opposite value
                            when (list[position].identification) {
                                "instance_of" -> wordDetailsPreferences.isInstanceOf = !checked
                                "has_usages" -> wordDetailsPreferences.isHasUsages = !checked
                                "american_english_accent" -> {
                                    // With checked false (American switch turned on), American
                                    // becomes true and British and Australian become false. With
                                    // checked true, American becomes false and the other two
                                    // become true.
                                    wordDetailsPreferences.isAmericanEnglishAccent = !checked
                                    wordDetailsPreferences.isBritishAccent = checked
                                    wordDetailsPreferences.isAustralianAccent = checked
                                }
                                "preposition" -> wordDetailsPreferences.isPreposition = !checked
                                "british_accent" -> {
                                    // The British case follows the same pattern: British gets
                                    // !checked, and American and Australian both get checked.
                                    wordDetailsPreferences.isBritishAccent = !checked
                                    wordDetailsPreferences.isAmericanEnglishAccent = checked
                                    wordDetailsPreferences.isAustralianAccent = checked
                                }
                                "australian_accent" -> {
                                    // The Australian case follows the same pattern: Australian
                                    // gets !checked, and British and American both get checked.
                                    wordDetailsPreferences.isAustralianAccent = !checked
                                    wordDetailsPreferences.isBritishAccent = checked
                                    wordDetailsPreferences.isAmericanEnglishAccent = checked
                                }
                                "entails" -> wordDetailsPreferences.isEntails = !checked
                                "has_substances" -> wordDetailsPreferences.isHasSubstances = !checked
                                "adverb" -> wordDetailsPreferences.isAdverb = !checked
                                "definitions" -> wordDetailsPreferences.isDefinitions = !checked
                                "type_of" -> wordDetailsPreferences.isTypeOf = !checked
                                "part_of" -> wordDetailsPreferences.isPartOf = !checked
                                "pictures" -> wordDetailsPreferences.isPictures = !checked
                                "in_region" -> wordDetailsPreferences.isInRegion = !checked
                                "pronunciation" -> wordDetailsPreferences.isPronunciation = !checked
                                "antonyms" -> wordDetailsPreferences.isAntonyms = !checked
                                "usage_of" -> wordDetailsPreferences.isUsageOf = !checked
                                "pronoun" -> wordDetailsPreferences.isPronoun = !checked
                                "also" -> wordDetailsPreferences.isAlso = !checked
                                "noun" -> wordDetailsPreferences.isNoun = !checked
                                "verb" -> wordDetailsPreferences.isVerb = !checked
                                "has_parts" -> wordDetailsPreferences.isHasParts = !checked
                                "has_types" -> wordDetailsPreferences.isHasTypes = !checked
                                "region_of" -> wordDetailsPreferences.isRegionOf = !checked
                                "in_category" -> wordDetailsPreferences.isInCategory = !checked
                                "has_categories" -> wordDetailsPreferences.isHasCategories = !checked
                                "conjunction" -> wordDetailsPreferences.isConjunction = !checked
                                "interjection" -> wordDetailsPreferences.isInterjection = !checked
                                "similar_to" -> wordDetailsPreferences.isSimilarTo = !checked
                                "translate" -> wordDetailsPreferences.isTranslate = !checked
                                "member_of" -> wordDetailsPreferences.isMemberOf = !checked
                                "adjective" -> wordDetailsPreferences.isAdjective = !checked
                                "has_instances" -> wordDetailsPreferences.isHasInstances = !checked
                                "pertains_to" -> wordDetailsPreferences.isPertainsTo = !checked
                                "has_members" -> wordDetailsPreferences.isHasMembers = !checked
                                "synonyms" -> wordDetailsPreferences.isSynonyms = !checked
                                "examples" -> wordDetailsPreferences.isExamples = !checked
                                "collocation" -> wordDetailsPreferences.isCollocation = !checked
                                "substance_of" -> wordDetailsPreferences.isSubstanceOf = !checked
                            }
                            // The other accent rows are brought in step with the preferences.
                            if (list[position].identification in listOf("american_english_accent", "british_accent", "australian_accent")) {
                                list.forEach { model ->
                                    when (model.identification) {
                                        "american_english_accent" -> model.isChecked = wordDetailsPreferences.isAmericanEnglishAccent
                                        "british_accent" -> model.isChecked = wordDetailsPreferences.isBritishAccent
                                        "australian_accent" -> model.isChecked = wordDetailsPreferences.isAustralianAccent
                                    }
                                }
                                adapter.notifyDataSetChanged()
                            }
                        }
                    })
                }
            }
        }
    }
}
