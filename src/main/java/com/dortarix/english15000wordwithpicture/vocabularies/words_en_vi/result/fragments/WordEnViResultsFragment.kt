/*
 * Shows a word's result sections as a vertical list in a RecyclerView, built from the pager model
 * that newInstance stores on the fragment. onAttach keeps the host as a DictionaryHandler when it
 * implements that interface. onViewCreated must run its steps in order: it first gets the
 * SpannableStringDataModel, then builds the adapter from that model, the handler and the view's
 * coroutine scope, and only then, through the SetUpAdapterListener callback, builds the sections
 * on the IO dispatcher and hands them to the adapter on the main thread.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.result.fragments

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
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.model.SpannableStringDataModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.databinding.FragmentWordEnViResultsOfModuleWordsEnViBinding
import com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.result.adapter.WordEnViResultsListModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.result.adapter.WordEnViResultsViewAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.result.model.WordEnViResultsFragmentPagerModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WordEnViResultsFragment : Fragment() {
    /**
     * setUpAdapter calls this after the adapter is attached, so data loading never reaches an
     * adapter that does not exist yet.
     */
    interface SetUpAdapterListener {
        fun onComplete()
    }

    private lateinit var binding: FragmentWordEnViResultsOfModuleWordsEnViBinding

    /**
     * Assigned only in setUpAdapter; reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var wordEnViResultsViewAdapter: WordEnViResultsViewAdapter

    /**
     * Set only by newInstance; while null, initializeData loads nothing and the list stays empty.
     */
    private var wordEnViResultsFragmentPagerModel: WordEnViResultsFragmentPagerModel? = null

    private fun initViewModels() {
        spannableStringDataModel = ViewModelProvider(this).get(SpannableStringDataModel::class.java)
    }

    /**
     * Adds at most three entries in the fixed order Definition, HTML, Sentences, skipping each
     * null field; a result with a definition and sentences but no html gives two entries, and a
     * null results gives an empty list.
     */
    private suspend fun generateResultList(results: WordEnViResultsFragmentPagerModel): List<WordEnViResultsListModel> {
        val resultList: MutableList<WordEnViResultsListModel> = ArrayList()

        // Add items based on availability in the model
        results.results?.let { result ->
            result.definition?.let { resultList.add(WordEnViResultsListModel("Definition", it)) }
            result.html?.let { resultList.add(WordEnViResultsListModel("HTML", it)) }
            result.sentences?.let { resultList.add(WordEnViResultsListModel("Sentences", it)) }
        }

        return resultList
    }

    private fun initializeData() {
        wordEnViResultsFragmentPagerModel?.let { model ->
            // Launch a coroutine within lifecycleScope
            lifecycleScope.launch(Dispatchers.IO) {
                val resultList = generateResultList(model)
                withContext(Dispatchers.Main) {
                    // An empty list skips addData, so the adapter is left unchanged.
                    if (resultList.isNotEmpty()) {
                        wordEnViResultsViewAdapter.addData(resultList)
                    }
                }
            }
        }

    }



    /**
     * Reads the lateinit spannableStringDataModel, so initViewModels has to run first.
     */
    private fun setUpAdapter(setUpAdapterListener: SetUpAdapterListener) {
        wordEnViResultsViewAdapter = WordEnViResultsViewAdapter(
            spannableStringDataModel,
            dictionaryHandler,
            viewLifecycleOwner.lifecycleScope
        )
        binding.recyclerView.apply {
            layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = wordEnViResultsViewAdapter
        }
        setUpAdapterListener.onComplete()
    }

    /**
     * Stays null when the host does not implement the interface; the adapter receives it as
     * nullable.
     */
    private var dictionaryHandler: VocabulariesContracts.DictionaryHandler? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Check if the context implements the DictionaryHandler interface
        try {
            // After the is check, Kotlin smart-casts the context and keeps it as the handler;
            // otherwise only an error is logged.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWordEnViResultsOfModuleWordsEnViBinding.inflate(inflater)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setUpAdapter, which passes the view model to the adapter.
        initViewModels()

        setUpAdapter(object: SetUpAdapterListener {
            override fun onComplete() {
                initializeData()
            }
        })
    }

    companion object {
        private const val TAG = "WordEnViResultsFragment"

        /**
         * Stores the model directly in the instance field that initializeData reads.
         */
        fun newInstance(wordEnViResultsFragmentPagerModel: WordEnViResultsFragmentPagerModel): WordEnViResultsFragment {
            return WordEnViResultsFragment().apply {
                this.wordEnViResultsFragmentPagerModel = wordEnViResultsFragmentPagerModel
            }
        }
    }

    /**
     * Scoped to this fragment by ViewModelProvider(this) in initViewModels.
     */
    private lateinit var spannableStringDataModel: SpannableStringDataModel
}
