/*
 * Shows the result list of one ObjectWordEnVi in a vertical RecyclerView and sends a tapped word
 * to the host's dictionary. newInstance stores the data object in a field, and onAttach takes the
 * host context as the DictionaryHandler if it implements that contract. onCreateView inflates the
 * binding, then onViewCreated builds the adapter and wires the clicks. The binding must exist
 * before setUpAdapter runs, because setup writes to binding.recyclerView.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.results.ui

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
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_en_vi.dataclass.ObjectWordEnVi
import com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.databinding.FragmentWordEnViResultOfModuleWordsEnViBinding
import com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.results.adapters.WordEnViResultAdapter

class WordEnViResultFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentWordEnViResultOfModuleWordsEnViBinding
    /**
     * Set only through newInstance; when it stays null, setUpAdapter does nothing and the list
     * gets no adapter.
     */
    private var objectWordEnVi: ObjectWordEnVi? = null
    private lateinit var wordEnViResultAdapter: WordEnViResultAdapter
    /**
     * Stays null when the host context does not implement the contract, and item clicks are then
     * ignored.
     */
    private var dictionaryHandler: VocabulariesContracts.DictionaryHandler? = null

    // Function to setup adapter
    private fun setUpAdapter() {
        // The whole setup, layout manager included, is skipped when there is no data object.
        objectWordEnVi?.let { vocabularies ->
            wordEnViResultAdapter = WordEnViResultAdapter(
                requireActivity(),
                vocabularies,
                viewLifecycleOwner.lifecycleScope
            )

            wordEnViResultAdapter.apply {
                // Wired before the adapter goes to the RecyclerView, so clicks work from the first
                // bound row.
                setOnItemClickListener(object : WordEnViResultAdapter.ClickListener {
                    override fun onItemClick(v: View, objectWordEnVi: ObjectWordEnVi) {
                        // Get the clicked word
                        val targetText: String = objectWordEnVi.word

                        if (dictionaryHandler != null) {
                            // Always asks for the EN_VI dictionary type, whatever word was tapped.
                            dictionaryHandler!!.showDictionary(
                                targetText,
                                DataDictionaryType.EN_VI
                            )
                        }
                    }
                })
            }

            binding.recyclerView.apply {
                // Vertical and not reversed, so the first item is at the top.
                layoutManager = WrapContentLinearLayoutManager(
                    context, RecyclerView.VERTICAL, false
                )
                adapter = wordEnViResultAdapter
            }
        }
    }

    companion object {
        // Method to attach data to the fragment
        fun newInstance(objectWordEnVi: ObjectWordEnVi?): WordEnViResultFragment {
            // Builds the fragment through a plain constructor and assigns the data directly
            // instead of passing it as arguments.
            val fragment = WordEnViResultFragment()
            // Store the data in the fragment
            fragment.objectWordEnVi = objectWordEnVi
            return fragment
        }
    }

    // Attach the dictionary handler from the host context
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The is-check smart-casts the context, so the assignment needs no explicit cast.
            if (context is VocabulariesContracts.DictionaryHandler) {
                dictionaryHandler = context
                Log.d(
                    "FragmentLifecycle",
                    "tabLayoutVisibilityHandler interface successfully attached."
                )
            } else {
                Log.e(
                    "FragmentLifecycle",
                    "Context does not implement tabLayoutVisibilityHandler interface."
                )
            }
        } catch (e: ClassCastException) {
            Log.e(
                "FragmentLifecycle",
                "Error attaching tabLayoutVisibilityHandler interface: ${e.message}",
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the root takes no layout params from a parent.
        binding =
            FragmentWordEnViResultOfModuleWordsEnViBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called here because viewLifecycleOwner only becomes available once the view exists.
        setUpAdapter()
    }

}
