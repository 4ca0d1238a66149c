/*
 * Shows one book category as a single-column list under a translated header, reading the category
 * from a JSON file named by the fragment's argument. Once the view exists, the background is
 * applied and the dismiss button is wired. The category file is then parsed on the IO dispatcher,
 * and the resulting model goes back to the main thread, where a header adapter and a book adapter
 * are joined in one ConcatAdapter. Tapping a book checks whether that book's JSON is already on
 * disk, then either opens a download bottom sheet or pushes a description fragment onto the back
 * stack.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.fragments

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.dortarix.english15000wordwithpicture.e_books.reading_books.R
import com.dortarix.english15000wordwithpicture.books.reading_books.adapters.HeaderAdapterLoadMore
import com.dortarix.english15000wordwithpicture.e_books.reading_books.adapters.LoadMoreAdapter
import com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes.ElementCategoriesLoadMore
import com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes.HorizontalModel
import com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding.FragmentBookshelfLoadMoreOfModuleReadingBooksBinding
import com.dortarix.english15000wordwithpicture.e_books.reading_books.dialog_fragments.DownloadBookDataBottomSheetDialogFragment
import com.dortarix.english15000wordwithpicture.e_books.reading_books.viewmodel.LoadMoreBooksGenresModel
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.shared_resources.ResourceIds
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class BookshelfLoadMoreFragment : Fragment() {
    /**
     * Assigned in onCreateView and used by every setup method, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: FragmentBookshelfLoadMoreOfModuleReadingBooksBinding
    // Kept in the fragment's arguments, so a fragment the system recreates still has it.
    private var loadModeJson: String
        get() = requireArguments().getString("loadModeJson")!!
        set(value) { arguments = Bundle().apply { putString("loadModeJson", value) } }
    /**
     * These four values are copied when the fragment object is constructed, so preference changes
     * made later are not seen by this instance.
     */
    private val codeLanguageLearn = AppPreferences.codeLanguageLearn
    private val codeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground

    companion object {
        /**
         * Use this rather than the constructor so the file name lands in the arguments, because
         * loadContent reads it through requireArguments and a non-null assertion.
         */
        fun newInstance(loadModeJson: String): BookshelfLoadMoreFragment {
            return BookshelfLoadMoreFragment().apply {
                this.loadModeJson = loadModeJson
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBookshelfLoadMoreOfModuleReadingBooksBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackground()
        setupDismissButton()
        loadContent()
    }

    private fun loadContent() {
        // Category data lives under the app's private data directory
        val categoryFile = File(
            Environment.getDataDirectory(),
            "/data/com.dortarix.english15000wordwithpicture/data_root_book/element_load_more/$loadModeJson"
        )
        // With no category file the list simply stays empty, and no message or fallback is shown.
        if (!categoryFile.exists()) return

        // The coroutine is bound to the view lifecycle, so destroying the view cancels the work
        // before the switch back to the main thread can touch a dead binding.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // A null result from fromJson ends the work silently, leaving the list empty.
            ElementCategoriesLoadMore.fromJson(categoryFile)?.let { data ->
                val itemHorizontal = data.items.map {
                    HorizontalModel(
                        identification = it.identification,
                        title = it.title,
                        authors = it.authors,
                        icon = it.icon,
                        json = it.json,
                        config = it.configItemBook
                    )
                }
                val booksModel = LoadMoreBooksGenresModel(
                    identification = data.identification,
                    categoryTranslate = data.translations,
                    items = ArrayList(itemHorizontal)
                )

                // Building the RecyclerView touches views, so this step must run on the main
                // thread.
                withContext(Dispatchers.Main) {
                    setupRecyclerView(booksModel)
                }
            }
        }
    }

    private fun setupBackground() {
        when {
            // A stored color takes priority over a wallpaper image, and -1 counts as no color. If
            // neither a color nor an image is set, the layout's own background stays.
            colorBackground != null && colorBackground != -1 -> binding.clRoot.setBackgroundColor(colorBackground)
            !imageBackground.isNullOrEmpty() -> SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(imageBackground, binding.ivBackGround)
        }
    }

    private fun setupDismissButton() {
        binding.btnDismiss.setOnClickListener { view ->
            view.pulse()
            // The removal is not added to the back stack, so Back cannot bring this shelf back.
            parentFragmentManager.beginTransaction()
                .setCustomAnimations(ResourceIds.anim.shared_slide_out, ResourceIds.anim.shared_fade_out)
                .remove(this)
                .commit()
        }
    }

    private fun setupRecyclerView(booksCategory: LoadMoreBooksGenresModel) {
        // Each lookup is null when the category has no translation for that language code, and the
        // header receives both values as they are.
        val codeCategoryLanguageSpeak = booksCategory.categoryTranslate[codeLanguageSpeak]
        val codeCategoryLanguageLearning = booksCategory.categoryTranslate[codeLanguageLearn]

        val headerAdapter = HeaderAdapterLoadMore().apply { updateFlowerCount(codeCategoryLanguageSpeak, codeCategoryLanguageLearning) }
        val listAdapter = LoadMoreAdapter(booksCategory).apply {
            setOnItemClickListener(object : LoadMoreAdapter.ClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // The click position is used directly as an index into booksCategory.items,
                    // the same list given to LoadMoreAdapter.
                    handleItemClick(booksCategory.items[position])
                }
            })
        }

        binding.verticalRv.apply {
            // A grid with a single span lays the books out one per row.
            layoutManager = GridLayoutManager(context, 1)
            // Turning off change animations stops rebound items from cross-fading.
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            layoutAnimation = AnimationUtils.loadLayoutAnimation(context, ResourceIds.anim.shared_layout_animation_fall_bottom)
            // ConcatAdapter shows the header rows first, followed by the book rows, in one
            // scrolling list.
            adapter = ConcatAdapter(headerAdapter, listAdapter)
        }
    }

    private fun handleItemClick(item: HorizontalModel) {
        val jsonFile = File(Environment.getDataDirectory(), "/data/com.dortarix.english15000wordwithpicture/data_e_book/json/${item.json}")
        // Whether the book's JSON exists decides the path: a missing file leads to the download
        // sheet, and a present file opens the description.
        if (!jsonFile.exists()) showDownloadDialog(item) else navigateToBookDescription(item)
    }

    private fun showDownloadDialog(item: HorizontalModel) {
        val modalBottomSheet = DownloadBookDataBottomSheetDialogFragment.newInstanceTopic(item)
        modalBottomSheet.show(parentFragmentManager, "Dialog")
    }

    private fun navigateToBookDescription(item: HorizontalModel) {
        // The description is added on top of the shelf rather than replacing it, and the
        // transaction joins the back stack, so Back removes the description and this list is shown
        // again.
        parentFragmentManager.beginTransaction()
            .add(R.id.container_book_shelf_fragment, BookDescriptionFragment.newInstance(item), "findThisFragment")
            .addToBackStack(null)
            .commit()
    }
}
