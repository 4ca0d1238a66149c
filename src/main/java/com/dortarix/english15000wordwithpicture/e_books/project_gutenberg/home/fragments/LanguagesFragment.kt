package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.home.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment
import com.dortarix.english15000wordwithpicture.e_books.common.project_gutenberg.helpers.book.BookLanguage
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.R
import com.google.android.apps.books.prrg.contracts.ProjectGutenbergContracts
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.databinding.FragmentLanguagesOfModuleProjectGutenbergBinding
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.home.adapters.BookLanguageAdapter
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences

/**
 * LanguagesFragment is a bottom sheet fragment that displays a list of available book languages.
 * It uses a RecyclerView to show languages and a BookLanguageAdapter to populate the RecyclerView.
 *
 * Features:
 * - Displays a list of available book languages in a BottomSheet.
 * - Handles user interactions for language selection.
 *
 * It is part of the project_gutenberg eBooks module.
 */
class LanguagesFragment :
    SuperBottomSheetFragment() {

        companion object {
            private const val TAG = "LanguagesFragment"

            fun newInstance(
                languageSelectionContext: ProjectGutenbergContracts.LanguageSelectionContext
            ): LanguagesFragment {
                // The context is also kept in the fragment arguments, so a fragment recreated by
                // the system takes it back in onViewCreated.
                return LanguagesFragment().apply {
                    this.languageSelectionContext = languageSelectionContext
                    arguments = Bundle().apply { putString("languageSelectionContext", languageSelectionContext.name) }
                }
            }
        }


    // View binding instance for safe access to views
    private lateinit var binding: FragmentLanguagesOfModuleProjectGutenbergBinding
    private lateinit var bookLanguageAdapter: BookLanguageAdapter // Adapter for the language list
    private lateinit var languageSelectionContext: ProjectGutenbergContracts.LanguageSelectionContext // Tag to indicate the source fragment
    private lateinit var layoutManager: StaggeredGridLayoutManager
    private var onLanguageSelected : ProjectGutenbergContracts.OnLanguageSelectedListener? = null// Listener for language selection

    // --- SharedPreference Variables ---
    private val imageBackground: String? = AppPreferences.imageBackground
    /**
     * Both values are read once when the fragment is constructed, so preference changes made while
     * the sheet is open are not picked up.
     */
    private val colorBackground: Int? = AppPreferences.colorBackground

    override fun getCornerRadius(): Float {
        return requireContext().resources.getDimension(R.dimen.shared_16sdp)
    }


    override fun getStatusBarColor(): Int {
        return Color.RED // Return the desired color for the status bar
    }

    /**
     * Sets up the background of the fragment based on user preferences.
     * Prioritizes solid color background; uses image background if no color is set.
     */
    private fun setupBackground() {
        when {
            // A stored value of -1 means no color is set; any other color wins over the image
            // background.
            colorBackground != null && colorBackground != -1 -> {
                binding.clRoot.setBackgroundColor(colorBackground)
            }
            // Reached only when no usable color exists, which makes the `!!` below safe because
            // the string is known to be non-empty.
            !imageBackground.isNullOrEmpty() -> {
                SetImageViewWallpaper.sharedInstance
                    .setImageViewWallpaper(imageBackground!!, binding.ivBackGround)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // if the context implements the interface, set the listener
        // this allows the fragment to communicate with the parent activity or fragment
        // specifically, to notify when a language is selected

        try {
            // When the host does not implement the listener, selections still show the toast and
            // dismiss the sheet, but nobody is notified.
            if (context is ProjectGutenbergContracts.OnLanguageSelectedListener) {
                onLanguageSelected = context
                Log.d(TAG, "OnLanguageSelectedListener interface successfully attached.")
            } else {
                Log.e(TAG, "Context does not implement OnLanguageSelectedListener interface.")
            }
        } catch (e: ClassCastException) {
            Log.e(TAG, "Error attaching OnLanguageSelectedListener interface: ${e.message}")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding's root replaces the view from the superclass, so the sheet shows this
        // layout.
        super.onCreateView(inflater, container, savedInstanceState)

        // Initialize the view binding for this fragment
        binding = FragmentLanguagesOfModuleProjectGutenbergBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::languageSelectionContext.isInitialized) languageSelectionContext =
            ProjectGutenbergContracts.LanguageSelectionContext.valueOf(requireArguments().getString("languageSelectionContext")!!)
        setupBackground()

        // Get the list of book languages
        val bookLanguages = BookLanguage.getAllLanguages()
        Log.d(TAG, "Available languages: $bookLanguages")

        // Initialize the adapter and layout manager for the RecyclerView
        bookLanguageAdapter = BookLanguageAdapter(bookLanguages) { selectedLanguage ->
            // Sends the selected language to the appropriate fragment based on the origin.
            when(languageSelectionContext){
                ProjectGutenbergContracts.LanguageSelectionContext.HOME_FRAGMENT -> {
                    onLanguageSelected?.onLanguageSelected(
                        selectedLanguage,
                        ProjectGutenbergContracts.LanguageSelectionContext.HOME_FRAGMENT
                    )
                }

                ProjectGutenbergContracts.LanguageSelectionContext.LOAD_MORE_FRAGMENT -> {
                    onLanguageSelected?.onLanguageSelected(
                        selectedLanguage,
                        ProjectGutenbergContracts.LanguageSelectionContext.LOAD_MORE_FRAGMENT
                    )
                }
            }
            // Show a toast message for debugging or confirmation
            Toast.makeText(requireContext(), "Selected: ${selectedLanguage.name}", Toast.LENGTH_SHORT).show()
            // Dismiss the bottom sheet
            dismiss()
        }
        // Two columns with a staggered layout let language items of different heights pack without
        // gaps.
        layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        // Use binding to set up the RecyclerView
        binding.rvLanguages.apply {
            // The qualified name is needed here because inside apply, plain layoutManager refers
            // to the RecyclerView's own property.
            layoutManager = this@LanguagesFragment.layoutManager
            adapter = bookLanguageAdapter
        }
    }


}
