/*
 * Shows a full-screen list of books for one category, read from a JSON file in the app's private
 * data directory. The factory sets the file name. onViewCreated builds the file's path and, if the
 * file exists, parses it on an IO coroutine and maps its items into a model. It then switches to
 * the main thread to join a header adapter and a book adapter into one vertical list. Tapping a
 * book opens a download sheet when that book's data file is absent, or otherwise adds a
 * description fragment on top. The host's bottom navigation is hidden on start and shown again
 * when the dismiss button removes this fragment.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.fragments

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.BottomNavigationViewListener
import com.dortarix.english15000wordwithpicture.books.reading_books.adapters.HeaderAdapterLoadMore
import com.dortarix.english15000wordwithpicture.books.reading_books.adapters.LoadMoreBooksGenresAdapter
import com.dortarix.english15000wordwithpicture.books.reading_books.data_classes.ElementCategoriesLoadMore
import com.dortarix.english15000wordwithpicture.books.reading_books.data_classes.HorizontalModelBooksGenres
import com.dortarix.english15000wordwithpicture.books.reading_books.dialog_fragments.DownloadBookDataBottomSheetDialogFragment
import com.dortarix.english15000wordwithpicture.books.reading_books.viewmodel.LoadMoreBooksGenresModel
import com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding.FragmentBookshelfLoadMoreOfModuleReadingBooksBinding as FragmentBookshelfLoadMoreBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BookshelfLoadMoreFragment : Fragment() {
    lateinit var mBinding: FragmentBookshelfLoadMoreBinding
    /**
     * Both language codes are read once, when the fragment is constructed, and later serve as keys
     * into the category's translation map to pick the two header texts.
     */
    var mCodeLanguageLearn: String? = AppPreferences.codeLanguageLearn
    var mCodeLanguageSpeak: String? = AppPreferences.codeLanguageSpeak
    /**
     * Assigned only when the host activity implements the listener; onStart and the dismiss button
     * use it without a check, so a host that does not implement it makes them throw on the
     * lateinit access.
     */
    private lateinit var mBottomNavigationViewListener: BottomNavigationViewListener
    /**
     * A null value means no wallpaper was chosen, and onViewCreated then paints the root with the
     * plain background colour instead.
     */
    private val mImageBackground = AppPreferences.imageBackground
    /**
     * The file name inside element_load_more, set through newInstance. It is kept in the
     * fragment's arguments, so a fragment the system recreates still has it.
     */
    private var mLoadModeJson: String
        get() = requireArguments().getString("loadModeJson")!!
        set(value) { arguments = Bundle().apply { putString("loadModeJson", value) } }

    companion object {
        fun newInstance(loadModeJson: String) =
            BookshelfLoadMoreFragment().apply {
                mLoadModeJson = loadModeJson
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BottomNavigationViewListener) {
            mBottomNavigationViewListener = context
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment becomes visible, so the bottom navigation stays hidden while
        // this list is on screen.
        mBottomNavigationViewListener.hideBottomNav()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentBookshelfLoadMoreBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mImageBackground != null) {
            SetImageViewWallpaper.sharedInstance
                .setImageViewWallpaper(mImageBackground, mBinding.ivBackGround)
        } else {
            mBinding.clRoot.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.backgroundColor
                )
            )
        }

        mBinding.btnDismiss.setOnClickListener {
            it.pulse()
            // When the fragment is already detached, the removal is skipped, but the bottom
            // navigation is still shown.
            if (activity != null) {
                requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.slide_out, R.anim.fade_out
                ).remove(this).commit()
            }
            mBottomNavigationViewListener.showBottomNav()
        }

        // If the data directory is "/data", the category file resolves to
        // /data/data/com.dortarix.english15000wordwithpicture/data_root_book/element_load_more/<mLoadModeJson>.
        val dataDir = Environment.getDataDirectory()
            .toString() + "/data/com.dortarix.english15000wordwithpicture/data_root_book"
        val filePath = "element_load_more"
        val dataDirBook = File(dataDir, filePath)
        val topicJson = File(dataDirBook, mLoadModeJson)

        // Declared as a CoroutineScope extension so that the launch below runs in the caller's
        // scope. A null parse result skips everything and leaves the list empty.
        fun CoroutineScope.loadData(file: File) {
            val dataList =
                ElementCategoriesLoadMore.fromJson(file)
            dataList?.let {
                val mGroupOption = mutableListOf<HorizontalModelBooksGenres>()

                // Items are copied in file order, so an adapter position maps straight to the same
                // index in model.items.
                dataList.items.forEach { item ->
                    mGroupOption.add(
                        HorizontalModelBooksGenres(
                            item.identification,
                            item.title,
                            item.authors,
                            item.icon,
                            item.json,
                            config = item.configItemBook
                        )
                    )
                }

                val model = LoadMoreBooksGenresModel(
                    dataList.identification, dataList.categoryTranslate.toMutableMap(), ArrayList(mGroupOption)
                )
                fun setRecyclerView() {
                    // A language code missing from the map yields null, and that null is passed on
                    // to the header as is.
                    val speak = model.categoryTranslate[mCodeLanguageSpeak]
                    val learn = model.categoryTranslate[mCodeLanguageLearn]
                    val headerAdapter = HeaderAdapterLoadMore()
                    headerAdapter.updateFlowerCount(speak, learn)
                    val adapter = LoadMoreBooksGenresAdapter(requireContext(), model)
                    // The header adapter comes first, so its rows sit above the book rows in the
                    // one list.
                    val concatAdapter = ConcatAdapter(headerAdapter, adapter)
                    val layoutManager = GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
                    mBinding.verticalRv.layoutManager = layoutManager
                    (mBinding.verticalRv.itemAnimator as DefaultItemAnimator)
                        .supportsChangeAnimations = false
                    // The layout animation plays when the list first lays out after the adapter is
                    // set below.
                    mBinding.verticalRv.layoutAnimation =
                        AnimationUtils.loadLayoutAnimation(
                            mBinding.verticalRv.context,
                            R.anim.layout_animation_fall_bottom
                        )
                    mBinding.verticalRv.adapter = concatAdapter

                    adapter.setOnItemClickListener(object :
                        LoadMoreBooksGenresAdapter.ClickListener {
                        override fun onItemClick(v: View, position: Int) {
                            // The clicked position is used directly as the index into model.items.
                            val getData = model.items[position]
                            // Each book's downloadable data lives under book_data/json, in a file
                            // named by the item's json field.
                            val file = File(
                                Environment.getDataDirectory()
                                    .toString() + "/data/com.dortarix.english15000wordwithpicture/book_data/json",
                                getData.json
                            )
                            // When the data file is missing, the bottom sheet receives the whole
                            // item so it can fetch that book.
                            if (!file.exists()) {
                                val bottomSheetFragment =
                                    DownloadBookDataBottomSheetDialogFragment.newInstanceTopic(getData)
                                bottomSheetFragment.show(
                                    (context as AppCompatActivity).supportFragmentManager,
                                    "Dialog"
                                )
                            } else {
                                // Added rather than replaced and put on the back stack, so
                                // pressing back removes the description and returns to this list.
                                val fragment =
                                    BookDescriptionFragment.newInstance(
                                        getData
                                    )
                                (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                                    .add(
                                        R.id.container,
                                        fragment,
                                        "findThisFragment"
                                    )
                                    .addToBackStack(null)
                                    .commit()
                            }
                        }
                    })
                }

                // The caller runs on Dispatchers.IO, so the view setup is moved to the main
                // thread, and skipped when the fragment has gone in the meantime.
                launch(Dispatchers.Main) {
                    if (isAdded && view != null) {
                        setRecyclerView()
                    }
                }
            }
        }


        // When the category file does not exist, nothing is launched and the list stays empty
        // apart from the background.
        if (topicJson.exists()) {
            GlobalScope.launch(Dispatchers.IO) {
                loadData(topicJson)
            }
        }


    }

}
