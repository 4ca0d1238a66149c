/*
 * Shows a searchable word list held by an activity-scoped view model and opens a detail screen for
 * a tapped word. onViewCreated runs the setup steps in order: background, the two adapters, the
 * LiveData observers, the header fonts and the search listener. Words arriving from the view
 * model's stream are appended to the unfiltered adapter. Typing rebuilds a filtered list from the
 * view model's full list and swaps which adapter the RecyclerView shows. A tap turns the word into
 * a file name and adds a detail fragment on top of this screen.
 */
package com.dortarix.english15000wordwithpicture.dictionaries.search.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortarix.english15000wordwithpicture.dictionaries.search.R
import com.dortarix.english15000wordwithpicture.dictionaries.search.adapters.DictionarySearchAdapter
import com.dortarix.english15000wordwithpicture.databinding.FragmentDictionarySearchBinding as FragmentDictionarySearchOfModuleSearchBinding
import com.dortarix.english15000wordwithpicture.dictionaries.search.viewmodel.DictionarySearchViewModel
import com.dortarix.english15000wordwithpicture.dictionaries.search.viewmodel.LoadingStateDictionarySearch
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.system_configuration.utils.hideKeyboard
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.object_word_dictionary_manager.fragments.WordDictionaryManagerDetailsFragment
import java.util.Locale
import kotlin.properties.Delegates

class DictionarySearchFragment : Fragment() {

    private lateinit var binding : FragmentDictionarySearchOfModuleSearchBinding

    private lateinit var dictionarySearchAdapter : DictionarySearchAdapter // the adapter not filtered / trong khi chua filter thi search adapter nay dung
    private lateinit var filteredAdapter: DictionarySearchAdapter// the adapter filtered / khi đang filter fitler adapter duoc su dung
    /**
     * Never reassigned: updateSearchResults clears and refills this same instance, which is the
     * list filteredAdapter was built with.
     */
    private val filteredList = mutableListOf<String>() // the filtered list / khoi tao list filter dung de chứa cac item filtered

    private  val dictionarySearchViewModel : DictionarySearchViewModel by activityViewModels()

    // font style
    private val modelFont = ModelFont.modes
    /**
     * These preference values are read once, when the fragment is constructed, and are not reread
     * later.
     */
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    /**
     * Scale factors for the header text size, e.g. fontSize 20 on a frame size of 1080 gives 20 *
     * 0.0005 * 1080 = 10.8 sp for the title.
     */
    private val fontBig = 0.0005F
    private val fontMedium = 0.0004f
    private var textColor  = AppPreferences.textColor

    // get bestFrameSizeScreen for font
    private var bestFrameSizeScreen by Delegates.notNull<Int>()

    // imageBackground & colorBackgound
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground

    /**
     * Example: " Ice cream! " trims to "Ice cream!", becomes "Ice_cream!", drops the "!", then
     * lowercases to give "ice_cream.json". Spaces are replaced before the regex so they survive as
     * underscores; hyphens and other symbols are removed.
     */
    private fun getValidFileName(fileName: String): String {
        // Loại bỏ khoảng cách và ký tự đặc biệt, chuyển thành chữ thường
        val sanitizedName = fileName.trim().replace(" ", "_").replace(Regex("[^A-Za-z0-9_.;,]"), "")
        // Lowercasing uses the root locale, so the file name is the same on every device locale.
        val sanitizedLowercase = sanitizedName.lowercase(Locale.ROOT)
        return "$sanitizedLowercase.json"
    }

    /**
     * Only LOADING shows the waiting overlay; every other state hides it.
     */
    private fun handleLoadingState(state: LoadingStateDictionarySearch) {
        // show - hide progressbar
         binding.flWaiting.visibility = if (state == LoadingStateDictionarySearch.LOADING) {
             View.VISIBLE
         }else {
             View.GONE
         }

    }

    private fun initializeAdapters() { // adapter khong filter

        // 1. init layoutmanager
        val layoutManager = WrapContentLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.dicRecyclerView.layoutManager = layoutManager

        // The click callback reads listData at click time, so the position is resolved against the
        // list's current contents.
        dictionarySearchAdapter = DictionarySearchAdapter(
            listData = dictionarySearchViewModel.listData as MutableList<String>,
            onItemClick = { _, position ->
                launchDetailFragment(dictionarySearchViewModel.listData[position])
            }
        )

        filteredAdapter = DictionarySearchAdapter( // adapter filtered
            listData = filteredList,
           onItemClick = { _, position ->
               launchDetailFragment(filteredList[position])
           }
        )

        // The unfiltered adapter is attached first; updateSearchResults later swaps between the
        // two.
        binding.dicRecyclerView.adapter = dictionarySearchAdapter
    }

    private fun launchDetailFragment( itemSelect: String) {
        // The clicked word is the displayed text, and the file name is derived from it, so the two
        // must stay consistent.
        val fileName = getValidFileName(itemSelect)
        val elementWord = ElementWord(word = itemSelect, fileName = fileName)
        // Added through this fragment's own manager, so the detail goes into this screen's container:
        // the activity also holds a hidden copy of this screen whose container has the same id.
        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.shared_slide_in, // enter
            R.anim.shared_fade_in// exit
        )

        transaction.add(
            R.id.container_dictionary_search, // container
            WordDictionaryManagerDetailsFragment.newInstance(
                null,
                elementWord ), "DetailFragment")
        transaction.commit() // Thực hiện giao dịch
    }

    /**
     * Needs initializeAdapters to have run, because the stream observer writes into
     * dictionarySearchAdapter. Observers are bound to the view lifecycle, so they are removed when
     * the view is destroyed.
     */
    private fun setUpObservation(){
        dictionarySearchViewModel.run{
                loadingState.observe(viewLifecycleOwner, Observer(::handleLoadingState))

            // Each streamed word is added to the unfiltered adapter only; an active filtered list
            // is not updated until the query changes.
            modelStream.observe(viewLifecycleOwner, Observer { word -> dictionarySearchAdapter.addData(word) })

        }

    }

    private fun setupBackground() {
        // A set color wins over an image; a null or -1 color falls through to the image branch,
        // and if neither applies the layout's own background stays.
        if (colorBackground != null && colorBackground != -1 ) {
            binding.clRoot.setBackgroundColor(colorBackground)
        } else if (imageBackground?.isNotEmpty() == true) {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(imageBackground,binding.ivBackGround)
        }
    }

    private fun setupFont(){
        // Must be assigned before the text sizes below, since reading a Delegates.notNull property
        // before assignment throws.
        bestFrameSizeScreen = requireActivity().bestFrameSizeScreen()
        // Falls back to the English label when no translation is returned.
        val translatorDictionary = Translator.getTranslator(FileNameTranslator.Dictionary.fileName)?: "Dictionary"
        val translatorWord = Translator.getTranslator(FileNameTranslator.Word.fileName)?: "Word"
        binding.tvDictionary.text = translatorDictionary
        binding.tvDictionary.setTextSize(  TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * bestFrameSizeScreen )
        binding.tvWords.text = "256,000 " + translatorWord
        binding.tvWords.setTextSize(  TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * bestFrameSizeScreen )
        // fontStyle is used as an index into the font modes, so it must be within that list's
        // bounds.
        val font = ResourcesCompat.getFont(requireContext(), modelFont[fontStyle].raw)
        binding.tvDictionary.typeface = font
        binding.tvWords.typeface = font
        binding.tvDictionary.setTextColor(textColor)
        binding.tvWords.setTextColor(textColor)
    }

    private fun setupSearchView() {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                this@DictionarySearchFragment.hideKeyboard()
                // Returning false leaves SearchView's default submit handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null text becomes the empty string, which restores the full list.
                val query = newText?.lowercase(Locale.getDefault()) ?: ""
                updateSearchResults(query)
                return false
            }
        })
    }

    /**
     * The search scans the whole list on every keystroke and replaces the adapter rather than
     * changing the list it shows.
     */
    private fun updateSearchResults(query: String) {
        if (query.isEmpty()) { // empty query shows the unfiltered list
            binding.dicRecyclerView.adapter = dictionarySearchAdapter
        } else {
            filteredList.clear() // giai phong de add cac item filtered thoa dieu kien vao list fltered
            // This is a substring match, so "cat" also matches "education"; null entries are
            // skipped by the == true check.
            val filtered = dictionarySearchViewModel.listData.filter { word ->
                word?.contains(query, ignoreCase = true) == true
            }
            filteredList.addAll(filtered) // add vao
            binding.dicRecyclerView.adapter = filteredAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the returned root is attached by the fragment manager.
        binding = FragmentDictionarySearchOfModuleSearchBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBackground()
        initializeAdapters()
        setUpObservation()
        setupFont()
        setupSearchView()

    }

    companion object {
        fun newInstance() = DictionarySearchFragment()
        }


}
