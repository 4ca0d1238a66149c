/*
 * Shows the details of one word lookup result as a vertical list of labelled rows. The result
 * model comes in through newInstance, and onAttach picks up the host as a DictionaryHandler if it
 * implements one. onViewCreated runs three steps in a fixed order: it gets the
 * SpannableStringDataModel, builds the adapter from it, then turns the result into label/value
 * rows on the IO dispatcher and hands them to the adapter on the main thread.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.result.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.FragmentResultWordOfModuleWordsApiBinding
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.model.SpannableStringDataModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.result.adapter.WordResultsViewAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.result.model.WordResultsFragmentPagerModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.result.model.WordResultsListModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WordResultsFragment : Fragment() {
    /**
     * Set only by newInstance; when it is null, initializeData launches nothing and the list stays
     * empty.
     */
    private var resultWordFragmentPagerModel: WordResultsFragmentPagerModel? = null
    /**
     * Stays null when the host context does not implement DictionaryHandler; the adapter receives
     * it either way.
     */
    private var dictionaryHandler: VocabulariesContracts.DictionaryHandler? = null
    private lateinit var binding: FragmentResultWordOfModuleWordsApiBinding
    private lateinit var spannableStringDataModel: SpannableStringDataModel
    /**
     * Assigned in setUpAdapter; reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var resultWordListViewAdapter: WordResultsViewAdapter

    /**
     * Appends the row and logs the pair unconditionally; null and empty values are filtered out by
     * generateResultList before it calls this.
     */
    private fun addResultToListIfNotEmpty(resultList: MutableList<WordResultsListModel>, key: String, value: Any?) {
        val newItem = WordResultsListModel(key, value)
        resultList.add(newItem)
        Log.d(TAG, "Added to list: $key -> $value")
    }

    private suspend fun generateResultList(results: WordResultsFragmentPagerModel): List<WordResultsListModel> {
        val resultList = mutableListOf<WordResultsListModel>()

        // Empty values are treated as absent so they are skipped below
        fun String?.ifEmpty() = if (isNullOrEmpty()) null else this
        // The list version works the same way, so an empty list such as no synonyms is dropped
        // just like a null one.
        fun List<String>?.ifEmpty() = if (isNullOrEmpty()) null else this

        // If the pager model carries no results object, the method returns an empty list.
        results.results?.let { result ->
            val fields = listOf(
            "Part of speech:" to result.partOfSpeech?.ifEmpty(),
            "Definition:" to result.definition?.ifEmpty(),
            "Synonyms:" to result.synonyms.ifEmpty(),
            "Antonyms:" to result.antonyms.ifEmpty(),
            "Examples:" to result.examples.ifEmpty(),
            "Hypernyms:" to result.typeOf.ifEmpty(),
            "Hyponyms:" to result.hasTypes.ifEmpty(),
            "Meronyms:" to result.hasParts.ifEmpty(),
            "Instance of:" to result.instanceOf.ifEmpty(),
            "hasInstances:" to result.hasInstances.ifEmpty(),
            "Similar to:" to result.similarTo.ifEmpty(),
            "Also:" to result.also.ifEmpty(),
            "Entails:" to result.entails.ifEmpty(),
            "Member of:" to result.memberOf.ifEmpty(),
            "Has members:" to result.hasMembers.ifEmpty(),
            "Substance of:" to result.substanceOf.ifEmpty(),
            "Has substances:" to result.hasSubstances.ifEmpty(),
            "In Category:" to result.inCategory.ifEmpty(),
            "Has Categories:" to result.hasCategories.ifEmpty(),
            "Usage Of:" to result.usageOf.ifEmpty(),
            "Has Usages" to result.hasUsages.ifEmpty(),
            "In region:" to result.inRegion.ifEmpty(),
            "Region of:" to result.regionOf.ifEmpty(),
            "Pertains to:" to result.pertainsTo.ifEmpty(),
            "Holonyms:" to result.partOf.ifEmpty(),
            "Derivation:" to result.derivation.ifEmpty()
            )


            // Rows follow the order of the fields list, and a pair whose value is null is skipped.
            // For example, partOfSpeech "noun", definition "" and synonyms ["big", "large"], with
            // all else null, give two rows: Part of speech: noun, then Synonyms: the list.
            fields.forEach { (key, value) ->
                value?.let {
                    val displayValue = when (value) {
                        is List<*> -> value
                        is String -> value
                        else -> value.toString()
                    }
                    // The value is stored unchanged, so each row holds either a String or a
                    // List<String>.
                    addResultToListIfNotEmpty(resultList, key, value)
                }
            }
        }

        return resultList
    }

    private fun initViewModels() {
        // Scoped to this fragment, so the same instance comes back when the view is recreated
        // while the fragment lives; it must be set before setUpAdapter reads it.
        spannableStringDataModel = ViewModelProvider(this).get(SpannableStringDataModel::class.java)
    }

    private fun initializeData() {
        resultWordFragmentPagerModel?.let { data ->
            lifecycleScope.launch(Dispatchers.IO) {
                val resultList = generateResultList(data)
                // The adapter is updated back on the main thread because it drives the
                // RecyclerView.
                withContext(Dispatchers.Main) {
                    // An empty result list leaves the adapter untouched.
                    if (resultList.isNotEmpty()) {
                        resultWordListViewAdapter.addData(resultList)
                    }
                }
            }
        }
    }

    private fun List<String>?.joinToStringSafely(separator: String = " ; "): String {
        return this?.joinToString(separator)?.removeSuffix(separator) ?: ""

    }

    private fun setUpAdapter() {

        // The adapter gets the view lifecycle's scope, so its coroutines are cancelled when the
        // view is destroyed.
        resultWordListViewAdapter = WordResultsViewAdapter(spannableStringDataModel, dictionaryHandler, lifecycleScope = viewLifecycleOwner.lifecycleScope)
        binding.recyclerView.apply {
            // Vertical and not reversed, so rows appear top to bottom in field order.
            layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = resultWordListViewAdapter

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the interface is only logged, and the fragment keeps
            // a null handler.
            if (context is VocabulariesContracts.DictionaryHandler) {
                dictionaryHandler = context
                Log.d("FragmentLifecycle", "tabLayoutVisibilityHandler interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement tabLayoutVisibilityHandler interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching tabLayoutVisibilityHandler interface: ${e.message}")

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Inflated without a parent; the binding is kept so setUpAdapter can reach the
        // RecyclerView.
        binding = FragmentResultWordOfModuleWordsApiBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the adapter needs the ViewModel, and initializeData needs the adapter.
        // Both are lateinit and would throw if read early.
        initViewModels()
        setUpAdapter()
        initializeData()
    }

    companion object {
        private const val TAG = "WordResultsFragment"
        /**
         * Stores the model in a field of the new instance; passing null yields a fragment that
         * shows an empty list.
         */
        fun newInstance(resultWordFragmentPagerModel: WordResultsFragmentPagerModel?): WordResultsFragment {
            return WordResultsFragment().apply {
                this.resultWordFragmentPagerModel = resultWordFragmentPagerModel
            }
        }
    }
}
