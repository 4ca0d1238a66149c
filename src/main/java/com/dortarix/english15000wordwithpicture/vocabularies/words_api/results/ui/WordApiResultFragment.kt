/*
 * Shows one ObjectWordAPI as a vertical list. onCreateView inflates the binding, and onViewCreated
 * then builds a WordApiResultAdapter over the stored object and attaches it to the RecyclerView.
 * onAttach keeps the host activity when it implements DictionaryHandler, and item clicks send the
 * tapped word to it. The object comes only from newInstance; if none was given, the list never
 * gets an adapter.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.results.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts.DictionaryHandler
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.FragmentWordApiResultOfModuleWordApiBinding
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.results.adapters.WordApiResultAdapter

internal class WordApiResultFragment : Fragment() {

    companion object {
        fun newInstance(objectWordAPI: ObjectWordAPI?): WordApiResultFragment {
            val fragment = WordApiResultFragment()
            fragment.objectWordAPI = objectWordAPI
            return fragment
        }
    }

    private var objectWordAPI: ObjectWordAPI? = null
    private lateinit var binding: FragmentWordApiResultOfModuleWordApiBinding
    /**
     * Stays null when the host is not a DictionaryHandler, and then item clicks do nothing.
     */
    private var dictionaryHandler: DictionaryHandler? = null
    private lateinit var wordApiResultAdapter: WordApiResultAdapter

    /**
     * Must run after onCreateView, because it reads binding and viewLifecycleOwner. The scope
     * passed to the adapter is cancelled when the view is destroyed, not when the fragment is
     * destroyed.
     */
    private fun setUpAdapter() {
        objectWordAPI?.let { objectWordAPI ->
            wordApiResultAdapter = WordApiResultAdapter(requireActivity(), objectWordAPI, viewLifecycleOwner.lifecycleScope)
            wordApiResultAdapter.setOnItemClickListener(object : WordApiResultAdapter.ClickListener {
                override fun onItemClick(v: View, objectWordAPI: ObjectWordAPI) {
                    // Opens the English-English dictionary for the word of the tapped item.
                    dictionaryHandler?.showDictionary(objectWordAPI.word, DataDictionaryType.EN_EN)
                }
            })
            binding.apply {
                recyclerView.apply {
                    layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    adapter = wordApiResultAdapter
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the interface is only logged, not rejected, so the
            // list still shows without dictionary lookups.
            if (context is DictionaryHandler) {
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

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentWordApiResultOfModuleWordApiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This call is placed here and not in onCreate, since both the binding and the view
        // lifecycle owner exist only from this point.
        setUpAdapter()
    }
}
