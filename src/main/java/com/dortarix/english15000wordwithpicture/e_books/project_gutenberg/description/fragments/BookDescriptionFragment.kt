/*
 * Shows one catalogue book and lets the user download or read it. loadBook fetches the book by id,
 * fills the views through showBook, looks the book up in the library off the main thread and
 * passes that row to setupActionButton. The button then either opens the reader through the host's
 * listener, or downloads the text, stores a LibraryItem and switches itself to reading. Every
 * coroutine runs in the view's lifecycle scope and checks the binding after suspending, since the
 * view may be gone by then.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.description.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.dortarix.english15000wordwithpicture.e_books.common.project_gutenberg.helpers.book.BookLanguage
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.R
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.api.BookAPI
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.api.models.Book
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.database.library.LibraryItem
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.databinding.FragmentBookDescriptionOfModuleProjectGutenbergBinding
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.helpers.PreferenceUtil
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.helpers.book.BookDownloader
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.helpers.book.BookUtils
import com.google.android.apps.books.prrg.contracts.ProjectGutenbergContracts
import com.google.android.apps.books.prrg.database.library.LibraryDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A catalogue book's page: cover, title, authors, language, downloads and synopsis. Its button
 * downloads the book into the library, or opens the reader once the book is there.
 */
class BookDescriptionFragment : Fragment() {
    /**
     * These are filled only by newInstance and must be set before onViewCreated calls loadBook.
     */
    private lateinit var bookId: String
    private lateinit var bookLanguage: BookLanguage
    private lateinit var libraryDao: LibraryDao
    private lateinit var bookAPI: BookAPI
    private lateinit var preferenceUtil: PreferenceUtil
    private lateinit var bookDownloader: BookDownloader
    /**
     * The host activity when it implements the contract; with any other host this stays null and
     * the read button does nothing.
     */
    private var listener: ProjectGutenbergContracts.BookDetailViewModelSetupListener? = null
    private var _binding: FragmentBookDescriptionOfModuleProjectGutenbergBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, which nulls the backing field.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(
            bookId: String, bookLanguage: BookLanguage, libraryDao: LibraryDao, bookAPI: BookAPI,
            preferenceUtil: PreferenceUtil, bookDownloader: BookDownloader
        ) = BookDescriptionFragment().apply {
            this.bookId = bookId
            this.bookLanguage = bookLanguage
            this.libraryDao = libraryDao
            this.bookAPI = bookAPI
            this.preferenceUtil = preferenceUtil
            this.bookDownloader = bookDownloader
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ProjectGutenbergContracts.BookDetailViewModelSetupListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBookDescriptionOfModuleProjectGutenbergBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener { parentFragmentManager.popBackStack() }
        loadBook()
    }

    private fun loadBook() {
        binding.progressBar.visibility = View.VISIBLE
        binding.actionButton.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            val result = bookAPI.getBookById(bookId)
            // The view may have been destroyed while the request ran, and touching binding then
            // would throw.
            if (_binding == null) return@launch
            binding.progressBar.visibility = View.GONE
            // On a failed request the button becomes a retry that calls loadBook again.
            if (result.isFailure) {
                binding.headerText.text = getString(R.string.gutenberg_download_failed)
                binding.actionButton.text = getString(R.string.gutenberg_download_book)
                binding.actionButton.isEnabled = true
                binding.actionButton.setOnClickListener { loadBook() }
                return@launch
            }
            val book = result.getOrNull()?.results?.firstOrNull()
            // An empty result set means no book has this id, and the button stays disabled.
            if (book == null) {
                binding.headerText.text = getString(R.string.gutenberg_book_not_found)
                return@launch
            }
            showBook(book)
            // The Room query blocks, so it runs on the IO dispatcher.
            val saved = withContext(Dispatchers.IO) { libraryDao.getItemByBookId(book.id) }
            setupActionButton(book, saved)
        }
    }

    private fun showBook(book: Book) {
        binding.headerText.text = book.title
        binding.bookDetailTopUI.bookTitle.text = book.title
        binding.bookDetailTopUI.bookAuthors.text = BookUtils.getAuthorsAsString(book.authors)
        binding.languageText.text = BookUtils.getLanguagesAsString(book.languages)
        binding.downloadCountText.text = book.downloadCount.toString()
        // Only the first summary is shown; a null or empty list hides the synopsis text and shows
        // the no-synopsis view instead.
        val synopsis = book.summaries?.firstOrNull()
        binding.synopsisText.text = synopsis.orEmpty()
        binding.synopsisText.visibility = if (synopsis == null) View.GONE else View.VISIBLE
        binding.noSynopsisUI.root.visibility = if (synopsis == null) View.VISIBLE else View.GONE
        // Glide shows the loading placeholder until the cover arrives and the error image if
        // loading fails.
        Glide.with(requireContext()).load(book.formats.imageJPEG)
            .placeholder(R.drawable.image_placeholder_loading)
            .error(R.drawable.image_placeholder_error)
            .into(binding.bookDetailTopUI.bookCoverImage)
    }

    private fun setupActionButton(book: Book, saved: LibraryItem?) {
        binding.actionButton.isEnabled = true
        // A saved row means the book is already downloaded, so the button opens the reader with
        // that row.
        if (saved != null) {
            binding.actionButton.text = getString(R.string.gutenberg_read_book)
            binding.actionButton.setOnClickListener { listener?.onSetupBookDetailViewModelAndShowFragment(saved) }
            return
        }
        binding.actionButton.text = getString(R.string.gutenberg_download_book)
        binding.actionButton.setOnClickListener {
            // Disabling the button first stops a second tap from starting a parallel download.
            binding.actionButton.isEnabled = false
            binding.progressBar.visibility = View.VISIBLE
            viewLifecycleOwner.lifecycleScope.launch {
                // A downloaded file becomes a LibraryItem that is inserted on the IO dispatcher,
                // and item is null when the download failed. The language code is the book's first
                // one, e.g. ["fr", "en"] gives "fr", falling back to the selected bookLanguage
                // when the list is empty.
                val item = bookDownloader.downloadBook(book).map { file ->
                    LibraryItem(
                        bookId = book.id, title = book.title,
                        authors = BookUtils.getAuthorsAsString(book.authors),
                        filePath = file.absolutePath, createdAt = System.currentTimeMillis(),
                        isoCode = book.languages.firstOrNull() ?: bookLanguage.isoCode
                    )
                }.onSuccess { withContext(Dispatchers.IO) { libraryDao.insert(it) } }.getOrNull()
                if (_binding == null) return@launch
                binding.progressBar.visibility = View.GONE
                if (item == null) {
                    binding.actionButton.isEnabled = true
                    Toast.makeText(requireContext(), R.string.gutenberg_download_failed, Toast.LENGTH_SHORT).show()
                } else {
                    // The row is read back rather than reused, so the item passed to the reader
                    // carries the id the database assigned.
                    setupActionButton(book, withContext(Dispatchers.IO) { libraryDao.getItemByBookId(book.id) })
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be released while the fragment itself lives
        // on.
        _binding = null
    }
}
