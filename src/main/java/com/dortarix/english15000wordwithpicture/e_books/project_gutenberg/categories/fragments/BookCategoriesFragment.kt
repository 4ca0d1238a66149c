/*
 * Shows a header and a two-column staggered grid of every BookCategories.ALL entry, styled with
 * the background, colour and font from AppPreferences. onViewCreated first computes a screen frame
 * size, then applies the background, header colour, typeface and size, and builds the adapter
 * last. Tapping a category swaps the container_book_categories_fragment container to a
 * LoadMoreBookCategoriesFragment for that category, with the change on the back stack, and shows a
 * toast naming the category.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.categories.fragments

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.R
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.categories.adapter.BookCategoriesAdapter
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.databinding.FragmentCategoriesOfModuleProjectGutenbergBinding
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.helpers.book.BookCategories
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import kotlin.properties.Delegates

/**
 * A simple [Fragment] subclass.
 * Use the [BookCategoriesFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class BookCategoriesFragment : Fragment() {

    companion object {
        val TAG: String = "BookCategoriesFragment"

        fun newInstance() = BookCategoriesFragment()
    }

    private lateinit var binding: FragmentCategoriesOfModuleProjectGutenbergBinding

    /**
     * All preference values are read once, when the fragment object is constructed, and not on
     * each view creation.
     */
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground
    private val modelFont = ModelFont.modes
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    /**
     * The header size is fontSize * 0.0095 * bestFrameSizeScreen in sp. For example, fontSize 1
     * with a frame size of 1000 gives 9.5 sp.
     */
    private var fontBig = 0.0095f
    private val fontMedium = 0.0003f
    /**
     * Assigned in onViewCreated before setFontSize reads it, and reading it earlier throws
     * IllegalStateException.
     */
    private var bestFrameSizeScreen by Delegates.notNull<Int>()

    private lateinit var bookCategoriesAdapter: BookCategoriesAdapter
    private lateinit var layoutManager: StaggeredGridLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without the container, and every helper called from
        // onViewCreated needs this lateinit to be set.
        binding = FragmentCategoriesOfModuleProjectGutenbergBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before setFontSize, which multiplies by this value.
        bestFrameSizeScreen = bestFrameSizeScreen(requireActivity())
        setupBackground()
        setFontColor()
        setFontStyle()
        setFontSize(fontSize)
        initAdapter()
    }

    private fun initAdapter() {
        // The lambda runs from the adapter when an item is tapped and receives that item's
        // BookCategories entry.
        bookCategoriesAdapter = BookCategoriesAdapter(BookCategories.ALL) { selectedCategory ->
            openLoadMoreBookCategoriesFragment(selectedCategory.category)
            // commit() only schedules the transaction, so this toast can appear before the new
            // fragment is shown.
            Toast.makeText(
                requireContext(), "Selected: ${selectedCategory.category}",
                Toast.LENGTH_SHORT
            ).show()

        }
        // Two spans, so the categories fill two columns that scroll vertically.
        layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        binding.rvCategories.layoutManager = layoutManager
        binding.rvCategories.adapter = bookCategoriesAdapter
    }

    private fun openLoadMoreBookCategoriesFragment(categories:String) {
        val loadMoreBookCategoriesFragment = LoadMoreBookCategoriesFragment.newInstance(categories)
        // replace removes whatever is in the container, and addToBackStack(null) lets Back reverse
        // the swap.
        parentFragmentManager.beginTransaction()
            .replace(R.id.container_book_categories_fragment, loadMoreBookCategoriesFragment)
            .addToBackStack(null)
            .commit()
    }

    private fun setFontColor() {
        binding.headerText.setTextColor(textColor)
    }

    private fun setFontSize(mFontSize: Float) {
        binding.headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * fontBig * bestFrameSizeScreen)
    }

    private fun setFontStyle() {
        val font = modelFont[fontStyle].raw
        val mTypeface = ResourcesCompat.getFont(requireContext(), font)
        binding.headerText.typeface = mTypeface
    }

    private fun setupBackground() {
        // A colour takes priority over an image. A colour of -1 is skipped just like null, so the
        // image path is tried instead. If neither is usable, the layout's own background stays.
        if (colorBackground != null && colorBackground != -1) {
            binding.clRoot.setBackgroundColor(colorBackground)
        } else if (imageBackground != null && imageBackground.isNotEmpty()) {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                imageBackground, binding.ivBackGround
            )
        }
    }
}
