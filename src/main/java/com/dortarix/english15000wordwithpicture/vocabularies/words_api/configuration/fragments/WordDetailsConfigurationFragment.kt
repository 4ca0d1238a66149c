/*
 * Shows a vertical list of word-detail options read from a JSON configuration file and lets the
 * user switch each one on or off, keeping every switch in step with a flag on
 * WordDetailsPreferences. onCreateView inflates the binding, and onViewCreated wires the finish
 * button and the list's layout manager before calling loadWordDetails. loadWordDetails parses the
 * file off the main thread and builds one row model per entry, taking its checked state from the
 * matching preference flag. It then attaches the adapter on the main thread. A switch tap flips
 * the row and writes the same value back to its flag; the three accent rows act as a linked group
 * and are redrawn together. The finish button removes the fragment from the activity's fragment
 * manager.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.configuration.fragments

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.CustomProgress
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.WordDetailsPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.shared_resources.ResourceIds
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.configuration.adapters.WordDetailsModelAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.configuration.dataclass.ElementDataWordDetails
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.configuration.dataclass.WordsDetailsConfiguration
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.configuration.model.WordDetailsModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.FragmentWordDetailsConfigurationOfModuleWordsApiBinding
import java.io.File
import kotlin.properties.Delegates
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen fragment with no arguments; all of its state comes from the configuration file and the
 * shared WordDetailsPreferences flags.
 */
class WordDetailsConfigurationFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it may only be read from onViewCreated onward; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentWordDetailsConfigurationOfModuleWordsApiBinding
    private var customProgress: CustomProgress? = null
    /**
     * Holds WordDetailsPreferences itself, so the reads while building rows and the writes on a
     * switch tap go to the same shared flags other code uses.
     */
    private val wordDetailsPreferences = WordDetailsPreferences
    /**
     * The notNull delegate throws IllegalStateException if this is read before onViewCreated
     * assigns it.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()

    companion object {
        // Returns a plain instance with no arguments Bundle, since nothing here reads fragment
        // arguments.
        fun newInstance(): WordDetailsConfigurationFragment = WordDetailsConfigurationFragment()
    }

    /**
     * Reads the configuration file, turns each entry into a WordDetailsModel whose isChecked comes
     * from the preference flag named by its identification, and attaches an adapter with a switch
     * handler. It must run after the view exists, because it uses viewLifecycleOwner.
     */
    @DelicateCoroutinesApi
    private fun loadWordDetails(recyclerView: RecyclerView) {
        // The view lifecycle scope cancels the coroutine when the view is destroyed, so a slow
        // parse does not attach an adapter to a dead RecyclerView. The IO dispatcher keeps the
        // file read and parse off the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // The path is built from the device data directory plus the app package folder. With
            // the usual /data result it becomes
            // /data/data/com.dortarix.english15000wordwithpicture/support_files/words_details_configuration.json.
            val file = File("${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/support_files/words_details_configuration.json")
            // A null from fromJson (the file is missing or cannot be parsed) stops the load here,
            // so no adapter is attached and the RecyclerView stays blank, as with an empty list.
            val wordDetails = ElementDataWordDetails.fromJson(file) ?: return@launch
            // Rows keep the order of the entries in the file, and this one list serves both as the
            // adapter's data and as the base for the pos index in the switch handler.
            val wordDetailsModels = ArrayList<WordDetailsModel>()
            wordDetails.wordsDetailsConfiguration.forEach { elementDataWordDetails: WordsDetailsConfiguration ->
                val wordDetailsModel = WordDetailsModel()
                wordDetailsModel.identification = elementDataWordDetails.identification
                // The English label is taken from the wordKey map. If there is no "en" key,
                // toString on the null result gives the text "null" rather than failing.
                wordDetailsModel.wordKey = elementDataWordDetails.wordKey["en"].toString()
                // details is set only when an English text exists. Otherwise the model keeps
                // whatever default WordDetailsModel gives it.
                if (elementDataWordDetails.details["en"] != null) wordDetailsModel.details = elementDataWordDetails.details["en"].toString()
                // Each known identification selects its own preference flag. An identification not
                // listed here leaves isChecked at the model default, but the row is still added
                // below.
                when (elementDataWordDetails.identification) {
                    "instance_of" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isInstanceOf
                    }
                    "has_usages" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isHasUsages
                    }
                    "american_english_accent" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isAmericanEnglishAccent
                    }
                    "preposition" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isPreposition
                    }
                    "british_accent" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isBritishAccent
                    }
                    "australian_accent" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isAustralianAccent
                    }
                    "entails" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isEntails
                    }
                    "has_substances" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isHasSubstances
                    }
                    "adverb" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isAdverb
                    }
                    "definitions" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isDefinitions
                    }
                    "type_of" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isTypeOf
                    }
                    "part_of" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isPartOf
                    }
                    "pictures" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isPictures
                    }
                    "in_region" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isInRegion
                    }
                    "pronunciation" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isPronunciation
                    }
                    "antonyms" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isAntonyms
                    }
                    "usage_of" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isUsageOf
                    }
                    "pronoun" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isPronoun
                    }
                    "also" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isAlso
                    }
                    "noun" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isNoun
                    }
                    "verb" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isVerb
                    }
                    "has_parts" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isHasParts
                    }
                    "has_types" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isHasTypes
                    }
                    "region_of" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isRegionOf
                    }
                    "in_category" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isInCategory
                    }
                    "has_categories" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isHasCategories
                    }
                    "conjunction" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isConjunction
                    }
                    "interjection" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isInterjection
                    }
                    "similar_to" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isSimilarTo
                    }
                    "translate" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isTranslate
                    }
                    "member_of" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isMemberOf
                    }
                    "adjective" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isAdjective
                    }
                    "has_instances" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isHasInstances
                    }
                    "pertains_to" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isPertainsTo
                    }
                    "has_members" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isHasMembers
                    }
                    "synonyms" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isSynonyms
                    }
                    "examples" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isExamples
                    }
                    "collocation" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isCollocation
                    }
                    "substance_of" -> {
                        wordDetailsModel.isChecked = wordDetailsPreferences.isSubstanceOf
                    }
                }
                // Every entry is added, matched or not, so the list size equals the number of
                // entries in the file.
                wordDetailsModels.add(wordDetailsModel)
            }
            // Setting the adapter touches views, so this part switches back to the main thread
            // once the list is built.
            withContext(Dispatchers.Main){
                // With an empty list no adapter is created, and the list stays blank just as it
                // does when parsing fails.
                if (wordDetailsModels.isNotEmpty()){
                    val mAdapter = WordDetailsModelAdapter(wordDetailsModels)
                    recyclerView.adapter = mAdapter
                    // The listener is registered on the adapter after it is attached. It captures
                    // wordDetailsModels, so pos indexes the same list the adapter shows.
                    mAdapter.setOnItemClickListener(object : WordDetailsModelAdapter.ClickListener{
                        override fun onItemClick(v: View, pos: Int) {
                        }

                        // The old state is saved in drawable, and the model and the matching flag
                        // both get its inverse. Example: for a "noun" row shown on, drawable is
                        // true, the model becomes false and isNoun is set to false.
                        override fun onSwitchClick(v: View, pos: Int) {
                            val drawable: Boolean = wordDetailsModels[pos].isChecked
                            // The model is flipped before the flags are written. The row index and
                            // the model stay tied to the same list, so a later rebind shows the
                            // new state.
                            wordDetailsModels[pos].isChecked = !drawable
                            // This block handles updating user preferences
                            when (wordDetailsModels[pos].identification) {
                                "instance_of" -> {
                                    wordDetailsPreferences.isInstanceOf = !drawable
                                }
                                "has_usages" -> {
                                    wordDetailsPreferences.isHasUsages = !drawable
                                }
                                "american_english_accent" -> {
                                    // The three accent options are linked. The chosen accent gets
                                    // the new value and the other two get the old value. Turning
                                    // one on turns the other two off, and turning one off turns
                                    // the other two on. The other accent rows are brought in
                                    // step with the preferences after this block.
                                    wordDetailsPreferences.isAmericanEnglishAccent = !drawable
                                    // Example: American starts off, so drawable is false. American
                                    // becomes true and British and Australian become false,
                                    // leaving only American on.
                                    wordDetailsPreferences.isBritishAccent = drawable
                                    wordDetailsPreferences.isAustralianAccent = drawable
                                }
                                "preposition" -> {
                                    wordDetailsPreferences.isPreposition = !drawable
                                }
                                "british_accent" -> {
                                    // Same pattern with British as the chosen accent. Tapping
                                    // British on while American is on gives British true, American
                                    // false and Australian false.
                                    wordDetailsPreferences.isBritishAccent = !drawable
                                    wordDetailsPreferences.isAmericanEnglishAccent = drawable
                                    wordDetailsPreferences.isAustralianAccent = drawable
                                }
                                "australian_accent" -> {
                                    // Same pattern with Australian as the chosen accent, so the
                                    // three flags stay linked no matter which row is tapped.
                                    wordDetailsPreferences.isAustralianAccent = !drawable
                                    wordDetailsPreferences.isBritishAccent = drawable
                                    wordDetailsPreferences.isAmericanEnglishAccent = drawable
                                }
                                "entails" -> {
                                    wordDetailsPreferences.isEntails = !drawable
                                }
                                "has_substances" -> {
                                    wordDetailsPreferences.isHasSubstances = !drawable
                                }
                                "adverb" -> {
                                    wordDetailsPreferences.isAdverb = !drawable
                                }
                                "definitions" -> {
                                    wordDetailsPreferences.isDefinitions = !drawable
                                }
                                "type_of" -> {
                                    wordDetailsPreferences.isTypeOf = !drawable
                                }
                                "part_of" -> {
                                    wordDetailsPreferences.isPartOf = !drawable
                                }
                                "pictures" -> {
                                    wordDetailsPreferences.isPictures = !drawable
                                }
                                "in_region" -> {
                                    wordDetailsPreferences.isInRegion = !drawable
                                }
                                "pronunciation" -> {
                                    wordDetailsPreferences.isPronunciation = !drawable
                                }
                                "antonyms" -> {
                                    wordDetailsPreferences.isAntonyms = !drawable
                                }
                                "usage_of" -> {
                                    wordDetailsPreferences.isUsageOf = !drawable
                                }
                                "pronoun" -> {
                                    wordDetailsPreferences.isPronoun = !drawable
                                }
                                "also" -> {
                                    wordDetailsPreferences.isAlso = !drawable
                                }
                                "noun" -> {
                                    wordDetailsPreferences.isNoun = !drawable
                                }
                                "verb" -> {
                                    wordDetailsPreferences.isVerb = !drawable
                                }
                                "has_parts" -> {
                                    wordDetailsPreferences.isHasParts = !drawable
                                }
                                "has_types" -> {
                                    wordDetailsPreferences.isHasTypes = !drawable
                                }
                                "region_of" -> {
                                    wordDetailsPreferences.isRegionOf = !drawable
                                }
                                "in_category" -> {
                                    wordDetailsPreferences.isInCategory = !drawable
                                }
                                "has_categories" -> {
                                    wordDetailsPreferences.isHasCategories = !drawable
                                }
                                "conjunction" -> {
                                    wordDetailsPreferences.isConjunction = !drawable
                                }
                                "interjection" -> {
                                    wordDetailsPreferences.isInterjection = !drawable
                                }
                                "similar_to" -> {
                                    wordDetailsPreferences.isSimilarTo = !drawable
                                }
                                "translate" -> {
                                    wordDetailsPreferences.isTranslate = !drawable
                                }
                                "member_of" -> {
                                    wordDetailsPreferences.isMemberOf = !drawable
                                }
                                "adjective" -> {
                                    wordDetailsPreferences.isAdjective = !drawable
                                }
                                "has_instances" -> {
                                    wordDetailsPreferences.isHasInstances = !drawable
                                }
                                "pertains_to" -> {
                                    wordDetailsPreferences.isPertainsTo = !drawable
                                }
                                "has_members" -> {
                                    wordDetailsPreferences.isHasMembers = !drawable
                                }
                                "synonyms" -> {
                                    wordDetailsPreferences.isSynonyms = !drawable
                                }
                                "examples" -> {
                                    wordDetailsPreferences.isExamples = !drawable
                                }
                                "collocation" -> {
                                    wordDetailsPreferences.isCollocation = !drawable
                                }
                                "substance_of" -> {
                                    wordDetailsPreferences.isSubstanceOf = !drawable
                                }
                            }
                            // Only the tapped row's model was flipped above, so for an accent tap
                            // the other two accent rows would still show their old state. This
                            // loop copies all three flags back onto their rows.
                            if (wordDetailsModels[pos].identification in listOf("american_english_accent", "british_accent", "australian_accent")) {
                                // Every row is visited, but only the three accent identifications
                                // are changed; other rows keep their isChecked value.
                                wordDetailsModels.forEach { model ->
                                    when (model.identification) {
                                        "american_english_accent" -> model.isChecked = wordDetailsPreferences.isAmericanEnglishAccent
                                        "british_accent" -> model.isChecked = wordDetailsPreferences.isBritishAccent
                                        "australian_accent" -> model.isChecked = wordDetailsPreferences.isAustralianAccent
                                    }
                                }
                                // Rebinds every row so the two accent switches that were not
                                // tapped show their new values. Taps on other rows skip this call.
                                mAdapter.notifyDataSetChanged()
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Removes this fragment through the activity's supportFragmentManager, so it must have been
     * added there. requireActivity throws IllegalStateException if the fragment is not attached.
     * The commit is carried out later, not right away.
     */
    private fun onFinishClicked() {
        // For a remove, the second argument, the exit animation, is the one that plays; the first
        // argument only applies to fragments entering.
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(ResourceIds.anim.shared_slide_out, ResourceIds.anim.shared_fade_out)
            .remove(this)
            .commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating without a parent means the root's layout params from the XML are not checked
        // against the container. The binding is kept for onViewCreated.
        binding = FragmentWordDetailsConfigurationOfModuleWordsApiBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Computed from the hosting activity once the view exists; this fills the notNull field
        // before anything can read it.
        closeFrameSizeView = bestFrameSizeScreen(requireActivity())

        binding.imbFinish.setOnClickListener { onFinishClicked() }

        // The list runs top to bottom. The layout manager is set before loadWordDetails, so the
        // adapter attached later already has one.
        val mLayoutManager = WrapContentLinearLayoutManager(context)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        binding.rvWordDetailsConfiguration.layoutManager = mLayoutManager
        val rvWordDetailsConfiguration: RecyclerView = binding.rvWordDetailsConfiguration
        // Called last, after the finish button and the layout manager are wired. The load itself
        // runs off the main thread and returns at once, so this method does not wait for the file.
        loadWordDetails(rvWordDetailsConfiguration)
    }
}
