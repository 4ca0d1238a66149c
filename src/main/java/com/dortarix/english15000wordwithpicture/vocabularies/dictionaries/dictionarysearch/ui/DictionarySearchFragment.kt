/*
 * Shows a searchable word list from the activity-scoped DictionarySearchViewModel and opens a
 * DetailFragment when a word is tapped. onViewCreated applies the saved background, registers
 * observers on the view model's loading state and data stream, builds the list, wires the search
 * box, and finally styles the header text. Two adapters share one RecyclerView. The full adapter
 * is fed by the view model stream. The filtered adapter is refilled and swapped in on every query
 * change, and an empty query swaps the full one back. A tap pairs the chosen word with a lowercase
 * ".json" file name in an ElementWord.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionarysearch.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.BottomNavigationViewListener
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.FragmentDictionarySearchBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.settings.helpers.wrapcontentlinearlayoutmanager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionarysearch.adapters.DictionarySearchAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionarysearch.viewmodel.DictionarySearchViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionarysearch.viewmodel.LoadingStateDictionarySearch
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.worddetail.fragments.DetailFragment
import java.util.Locale
import kotlin.properties.Delegates

class DictionarySearchFragment : Fragment() {

    private lateinit var mBinding: FragmentDictionarySearchBinding
    /**
     * Created in setupAdapter over the view model's arrData, so it shows the same list that its
     * click handler indexes by position.
     */
    internal lateinit var mDictionarySearchAdapter: DictionarySearchAdapter

    private lateinit var mItemsCellsList: ArrayList<String>

    /**
     * Scoped to the host activity, so the loaded data outlives this fragment's view.
     */
    private val mDictionarySearchViewModel: DictionarySearchViewModel by activityViewModels<DictionarySearchViewModel> ()

    /**
     * Held by reference in mFilteredAdapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    internal val mFilteredList = ArrayList<String>()
    internal val mFilteredAdapter = DictionarySearchAdapter(mFilteredList)


    private val mModelFont = ModelFont.modes
    /**
     * These preferences are read once, when the fragment is constructed, so later changes apply
     * only to a new instance.
     */
    private var mFontStyle = AppPreferences.fontStyle      // Variable font style
    private var mFontSize = AppPreferences.fontSize        // Variable font size
    private var mTextColor = AppPreferences.textColor      // Variable Color

    /**
     * Scale factors multiplied by the saved font size and the screen frame size in setupFont. With
     * font size 20 and frame size 1080, the title gets 20 × 0.0005 × 1080 = 10.8 sp and the word
     * count gets 20 × 0.0004 × 1080 = 8.64 sp.
     */
    private var mFontBig = 0.0005f
    private val mFontMedium = 0.0004f
    /**
     * Assigned in setupFont; reading it before then throws IllegalStateException.
     */
    private var mBestFrameSizeScreen by Delegates.notNull<Int>()

    private val mImageBackground = AppPreferences.imageBackground // Background image

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context is BottomNavigationViewListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentDictionarySearchBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a saved image, the root layout is given the theme background color instead of a
        // wallpaper.
        if (mImageBackground != null) {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(mImageBackground, mBinding.ivBackGround)
        } else {
            mBinding.clRoot.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.backgroundColor))
        }


        mItemsCellsList = ArrayList()
        /** Set up observation */
        setUpObservation()
        /** Set up adapter to show the dictionary build in*/
        setupAdapter()
        /** Search View*/
        mBinding.searchView.setOnQueryTextListener(object :
        SearchView.OnQueryTextListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting returns false whatever the query, so filtering happens only as the
                // text changes.
                if (query.isNullOrBlank()) {
                    return false
                }
                return false
            }
            @SuppressLint("NotifyDataSetChanged")
            override fun onQueryTextChange(newText: String?): Boolean {
                // Null text changes nothing, and empty text restores the full list.
                newText?.let { inputChar ->
                    if (inputChar.isEmpty()) {
                        mBinding.dicRecyclerView.adapter = mDictionarySearchAdapter
                    } else {
                        // Matching is a case-sensitive substring test over every entry of arrData,
                        // so "cat" matches "concatenate" but not "Cat". Results keep arrData's
                        // order.
                        mFilteredList.clear()
                        mDictionarySearchViewModel.arrData.forEach { element ->
                            if (element.contains(inputChar))
                            mFilteredList.add(element)
                        }
                        // Setting the adapter again, even when it is already set, makes the
                        // RecyclerView rebind from the refilled list.
                        mBinding.dicRecyclerView.adapter = mFilteredAdapter
                    }
                }
                // Returning false lets the SearchView run its default handling too.
                return false
            }
        })

        /** Setup font color and size for that fragment */
        setupFont()
    }
    /** Setup font size and Color  for the entire fragment*/
    private fun setupFont() {
        // Computed first, because the text sizes below multiply by it.
        mBestFrameSizeScreen = bestFrameSizeScreen(requireActivity())
        mBinding.tvDictionary.text = Translator.getTranslator(FileNameTranslator.Dictionary.fileName) ?: "Dictionary"
        mBinding.tvDictionary.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen)
        // The count is fixed text; only the label comes from the translator, with "Word" as the
        // fallback.
        mBinding.tvWords.text = "256.000 " + (Translator.getTranslator(FileNameTranslator.Word.fileName) ?: "Word")
        mBinding.tvWords.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontMedium * mBestFrameSizeScreen)
        // mFontStyle is used as an index into ModelFont.modes, so it must lie within that list's
        // range.
        val font = ResourcesCompat.getFont(requireContext(), mModelFont[mFontStyle].raw)
        mBinding.tvDictionary.typeface = font
        mBinding.tvWords.typeface = font
        mBinding.tvDictionary.setTextColor(mTextColor)
        mBinding.tvWords.setTextColor(mTextColor)
    }

    /** Set up observation*/
    @SuppressLint("NotifyDataSetChanged")
    private fun setUpObservation() {
        Log.d("mDictionarySearchViewModel", "setUpObservation")
        // The waiting overlay shows for LOADING and hides for LOADED; any other state leaves it as
        // it is.
        mDictionarySearchViewModel.loadingState.observe(viewLifecycleOwner) {
            if (it == LoadingStateDictionarySearch.LOADING) {
                Log.d("mDictionarySearchViewModel", "mDictionarySearchViewModel LOADING")
                mBinding.flWaiting.visibility = View.VISIBLE
            }
            if (it == LoadingStateDictionarySearch.LOADED) {
                Log.d("mDictionarySearchViewModel", "mDictionarySearchViewModel LOADED")
                mBinding.flWaiting.visibility = View.GONE
            }
        }

        // Each emission goes only to the full adapter; the filtered list picks up new entries from
        // arrData on the next query change.
        mDictionarySearchViewModel.modelStream.observe(viewLifecycleOwner) {
            Log.d("mDictionarySearchViewModel", "mDictionarySearchViewModel $it.toString()")
            // This observer is registered before setupAdapter runs. It relies on
            // mDictionarySearchAdapter being assigned, later in the same onViewCreated, before the
            // first value is delivered.
            mDictionarySearchAdapter.addData(it)
        }
    }

    /** Setup Adapter */
    private fun setupAdapter() {
        val wrapContentLinearLayoutManager = WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.dicRecyclerView.layoutManager = wrapContentLinearLayoutManager
        mDictionarySearchAdapter = DictionarySearchAdapter(mDictionarySearchViewModel.arrData)
        mBinding.dicRecyclerView.adapter = mDictionarySearchAdapter
        // OnClickListener to the dictionary adapter
        mDictionarySearchAdapter.setOnItemClickListener(object : DictionarySearchAdapter.ClickListener {
            override fun onItemClick(v: View, position: Int) {
                // The position indexes arrData directly, which matches the list this adapter was
                // built on.
                val elementWord = mDictionarySearchViewModel.arrData[position]
                val word = ElementWord(elementWord, getValidFileName(elementWord))
                (context as FragmentActivity).supportFragmentManager.beginTransaction().apply {
                    setCustomAnimations(R.anim.slide_in, R.anim.fade_in)
                    // The detail screen is added on top of the container rather than replacing it,
                    // so this fragment stays underneath. Every detail screen is tagged
                    // "SettingsFragment".
                    add(R.id.container_dictionary_search, DetailFragment.newInstance(null, word), "SettingsFragment")
                    commit()
                }
            }
        })
        // OnClickListener to the filtered adapter
        mFilteredAdapter.setOnItemClickListener(object : DictionarySearchAdapter.ClickListener {
            override fun onItemClick(v: View, position: Int) {
                // Here the position indexes mFilteredList, the list that is shown while a query is
                // active.
                val elementWord = mFilteredList[position]
                val word = ElementWord(elementWord, getValidFileName(elementWord))
                (context as FragmentActivity).supportFragmentManager.beginTransaction().apply {
                    setCustomAnimations(R.anim.slide_in, R.anim.fade_in)
                    add(R.id.container_dictionary_search, DetailFragment.newInstance(null, word), "SettingsFragment")
                    commit()
                }
            }
        })
    }

    /**-----------------Get valid file name for json api file------------------------------*/
    private fun getValidFileName(fileName: String): String {
        val validCharacters = "A-Za-z0-9_.;,"
        // Spaces become underscores, and every character other than letters, digits, underscore,
        // dot, semicolon and comma is dropped. For example, " Ice Cream! " becomes "Ice_Cream" and
        // "well-known" becomes "wellknown".
        val result = fileName.trim().replace(" ", "_").replace("[^$validCharacters]".toRegex(), "")
        // Lowercasing uses the root locale, so "Ice_Cream" gives "ice_cream.json" on every device.
        return result.lowercase(Locale.ROOT) + ".json"
    }
    /**-----------------------------------------------------------------------------------*/

    companion object {
        /**
         * Takes no arguments; all state comes from AppPreferences and the shared view model.
         */
        fun newInstance() = DictionarySearchFragment()
    }
}
