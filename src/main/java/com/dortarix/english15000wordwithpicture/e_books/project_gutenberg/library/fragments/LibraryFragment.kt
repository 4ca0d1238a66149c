/*
 * Shows the user's saved library items in a list, styled with colours, fonts and a background read
 * from app preferences. The host activity is captured in onAttach as a listener, and opening a
 * book is handed to it. onViewCreated runs the setup in a fixed order. The screen size is stored
 * before the header font is sized. The adapter is built before the shared view model's item list
 * is observed, and each emitted list is passed to the adapter. Deleting an item goes back through
 * the same view model.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.library.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.google.android.apps.books.prrg.contracts.ProjectGutenbergContracts
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.database.library.LibraryItem
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.databinding.FragmentLibraryOfModuleProjectGutenbergBinding
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.library.adapters.LibraryAdapter
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.library.viewmodel.LibraryViewModel
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import kotlin.properties.Delegates

class LibraryFragment : Fragment() {

    private lateinit var binding: FragmentLibraryOfModuleProjectGutenbergBinding
    /**
     * Set in onAttach. It stays null when the host does not implement the interface, and then
     * tapping a book does nothing.
     */
    private var bookDetailViewModelSetupListener: ProjectGutenbergContracts.BookDetailViewModelSetupListener? = null

    private lateinit var libraryAdapter: LibraryAdapter
    /**
     * Scoped to the activity, so this instance is shared with any other fragment of the same
     * activity.
     */
    private val libraryViewModel: LibraryViewModel by activityViewModels()

    /**
     * These preference values are read once when the fragment object is constructed.
     */
    private val imageBackground: String? = AppPreferences.imageBackground
    private val colorBackground: Int? = AppPreferences.colorBackground
    private val modelFont: List<ModelFont> = ModelFont.modes
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    private val fontBig = 0.0095f
    private val fontMedium = 0.0003f
    /**
     * Reading this before onViewCreated assigns it throws IllegalStateException, so setFontSize
     * must run after that assignment.
     */
    private var bestFrameSizeScreen by Delegates.notNull<Int>()


    companion object {
        const val TAG = "LibraryFragment"

        fun newInstance(): LibraryFragment {
            return LibraryFragment()
        }
    }



    private fun observeLibraryItems() {
        // Bound to viewLifecycleOwner, so updates stop when the fragment's view is destroyed, even
        // though the view model outlives it.
        libraryViewModel.allItems.observe(viewLifecycleOwner) { items -> libraryAdapter.submitList(items) }
    }

    private fun openBook(item: LibraryItem){
        bookDetailViewModelSetupListener?.onSetupBookDetailViewModelAndShowFragment(item)
    }

    private fun setFontColor(){
        binding.headerText.setTextColor(textColor)
    }

    private fun setFontSize(size: Float){
        // Scales by screen size. For example, size 16 with bestFrameSizeScreen 1080 gives 16 ×
        // 0.0095 × 1080 = 164.16 sp.
        binding.headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size * fontBig * bestFrameSizeScreen)
    }

    private fun setFontStyle(){
        // An out-of-range style index, or a font that fails to load, leaves the header's current
        // typeface unchanged.
        val mode = modelFont.getOrNull(fontStyle)
        if (mode != null) {
            val font = ResourcesCompat.getFont(requireContext(), mode.raw)
            if (font != null) {
                binding.headerText.typeface = font
            }
        }
    }

    private fun setupBackground() {
        // A stored colour wins over the image, and -1 counts as no colour. If neither is set, the
        // layout's own background stays.
        if (colorBackground != null && colorBackground != -1) {
            binding.clRoot.setBackgroundColor(colorBackground)
        } else if (!imageBackground.isNullOrEmpty()) {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(imageBackground, binding.ivBackGround)
        }
    }

    private fun setupRecyclerView(){
        // First callback opens a book, second removes it from the library
        libraryAdapter = LibraryAdapter(
            { item -> openBook(item) },
            { item -> libraryViewModel.deleteItemFromDB(item) }
        )
        binding.recyclerView.adapter = libraryAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * Applies the stored colour, size and typeface to the header.
     */
    private fun setupFontStyles(){
        setFontColor()
        setFontSize(fontSize)
        setFontStyle()
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null instead of throwing when the host lacks the interface.
        bookDetailViewModelSetupListener = context as? ProjectGutenbergContracts.BookDetailViewModelSetupListener
        if (bookDetailViewModelSetupListener == null) {
            Log.e(TAG, "Context does not implement BookDetailViewModelSetupListener interface.")
        } else {
            Log.d(TAG, "BookDetailViewModelSetupListener attached.")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager inserts the returned view itself.
        binding = FragmentLibraryOfModuleProjectGutenbergBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setupFontStyles, which reads this value.
        bestFrameSizeScreen = requireActivity().bestFrameSizeScreen()
        setupBackground()
        // Must come before observeLibraryItems, whose observer uses the lateinit adapter.
        setupRecyclerView()
        setupFontStyles()
        observeLibraryItems()
    }


}
