/*
 * Shows e-book source tiles in a two-column staggered grid and opens another screen when a tile is
 * tapped. A remote configuration flag decides which tiles appear: both the reading books and
 * Project Gutenberg tiles, or only the reading books tile. The fragment reads this flag once, when
 * it is constructed. onCreateView inflates the layout. onViewCreated then rebuilds the item list,
 * gives it to the adapter along with a click callback, and attaches the adapter and layout manager
 * to the RecyclerView. Clicks are routed by item kind to activities named only by string, so each
 * target is resolved at run time.
 */
package com.dortarix.english15000wordwithpicture.e_books.navigation.fragments.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dortarix.english15000wordwithpicture.e_books.navigation.ResourceIds
import com.dortarix.english15000wordwithpicture.e_books.navigation.databinding.FragmentMainNavigationOfModuleEbooksNavigationBinding
import com.dortarix.english15000wordwithpicture.e_books.navigation.fragments.adapter.EBooksLearnTypeAdapter
import com.dortarix.english15000wordwithpicture.e_books.navigation.fragments.model.EBooksItemType
import com.dortarix.english15000wordwithpicture.e_books.navigation.fragments.model.EBooksLearnTypeItem
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator

class MainNavigationEBooksFragment : Fragment() {

    /**
     * initItems clears and refills this list each time the view is created, so coming back to this
     * fragment does not duplicate tiles.
     */
    private val items: MutableList<EBooksLearnTypeItem> = ArrayList()
    private lateinit var binding: FragmentMainNavigationOfModuleEbooksNavigationBinding
    /**
     * Read when the fragment is constructed rather than when its view is created, so a changed
     * flag only affects a new fragment instance.
     */
    private var isCountriesWithExtensionsFunction = FirebaseRemoteConfigManager.isCountriesWithExtensionsFunction()
    private var TAG: String = "MainNavigationEBooksFragment"
    private lateinit var adapter: EBooksLearnTypeAdapter
    private lateinit var layoutManager: StaggeredGridLayoutManager

    companion object {
        /**
         * Factory that returns a fresh fragment with no arguments.
         */
        fun newInstance(): MainNavigationEBooksFragment {
            return MainNavigationEBooksFragment()
        }
    }

    private fun addCountriesWithExtensionsFunctionItems() {
        // Falls back to the literal "Books" when the translator returns null.
        val title = Translator.getTranslator(FileNameTranslator.Books.fileName) ?: "Books"
        items.add(
            EBooksLearnTypeItem(
                title = title,
                description = null,
                photoRes = ResourceIds.drawable.ic_books_1,
                itemType = EBooksItemType.READING_BOOKS
            )
        )
        val title2 = Translator.getTranslator(FileNameTranslator.Books.fileName) ?: "Books"
        items.add(
            EBooksLearnTypeItem(
                title = title2,
                description = null,
                photoRes = ResourceIds.drawable.ic_books_2,
                itemType = EBooksItemType.PROJECT_GUTENBERG
            )
        )
    }

    private fun addCountriesWithOutExtensionsFunctionItems() {
        val title = Translator.getTranslator(FileNameTranslator.Books.fileName) ?: "Books"
        items.add(
            EBooksLearnTypeItem(
                title = title,
                description = null,
                photoRes = ResourceIds.drawable.ic_books_1,
                itemType = EBooksItemType.READING_BOOKS
            )
        )
    }

    /**
     * Each kind maps to exactly one activity, so a new enum kind must get its own branch here.
     */
    private fun handleItemClick(selectedItem: EBooksLearnTypeItem) {
        when (selectedItem.itemType) {
            EBooksItemType.READING_BOOKS -> {
                navigateToActivity("com.dortarix.english15000wordwithpicture.e_books.reading_books.activities.ui.NavigationReadingBooksActivity")
            }
            EBooksItemType.PROJECT_GUTENBERG -> {
                navigateToActivity("com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.activities.NavigationProjectGutenbergActivity")
            }
        }
    }

    private fun initItems() {
        items.clear()
        // With the flag true the grid shows two tiles, reading books then Project Gutenberg. With
        // it false the grid shows one.
        when (isCountriesWithExtensionsFunction) {
            true -> {
                addCountriesWithExtensionsFunctionItems()
            }
            false -> {
                addCountriesWithOutExtensionsFunctionItems()
            }
        }
    }

    /**
     * Builds an explicit intent from a package name and a class name string, so this module needs
     * no compile-time link to the target activities. A misspelled or absent class only fails when
     * startActivity runs, by throwing ActivityNotFoundException.
     */
    private fun navigateToActivity(activityName: String) {
        val intent = Intent().apply {
            setClassName("com.dortarix.english15000wordwithpicture", activityName)
        }
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit and must be assigned here before onViewCreated reads it.
        binding = FragmentMainNavigationOfModuleEbooksNavigationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The items must be built before the adapter is created, because the adapter is
        // constructed with this list.
        initItems()
        adapter = EBooksLearnTypeAdapter(items) { selectedItem -> handleItemClick(selectedItem) }
        // Two columns that scroll vertically.
        layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.viewList.layoutManager = layoutManager
        binding.viewList.adapter = adapter
    }
}
