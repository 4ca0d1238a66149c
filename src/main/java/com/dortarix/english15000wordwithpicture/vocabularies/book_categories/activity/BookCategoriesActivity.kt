/*
 * Opens the book categories screen in a full-screen window that keeps the display on, and records
 * the learn type in LearnTypeHolder. It then gets the view model and, on the first pass, puts a
 * BookCategoriesFragment into fragment_layout with slide-up animations. The initialized flag
 * chooses between that first-time setup and a branch that swaps the existing fragment in for
 * currentFragment. Either way, loadCategories runs last, which needs the view model field to be
 * assigned first.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.book_categories.activity

import databinding.BookCategoriesBinding

import viewmodel.BookCategoriesViewModel

import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import learning.LearnTypeHolder

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.book_categories.fragments.BookCategoriesFragment
import com.dortarix.english15000wordwithpicture.vocabularies.common.vocabulary_constants.VocabularyConstants.LearnTypeConstants

class BookCategoriesActivity : AppCompatActivity() {
    companion object {
        /**
         * Passed as the last two arguments next to the two animation resources.
         */
        const val NO_VALUE = 0
    }

    lateinit var binding: BookCategoriesBinding
    lateinit var bookCategoriesViewModel: BookCategoriesViewModel
    private val fragmentManager = supportFragmentManager
    private var currentFragment: Fragment? = null
    lateinit var bookCategoriesFragment : BookCategoriesFragment
    /**
     * Set to true only after the view model and fragment fields are assigned, so the else branch
     * never reads an unset lateinit field.
     */
    private var initialized: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stretches the window to match its parent in both width and height.
        this.window?.apply {
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = params
        }

        // getWindowInsetsController can return null, and then the system bar changes are skipped.
        // With this behavior, hidden bars come back for a short time when the user swipes.
        ViewCompat.getWindowInsetsController(this.window.decorView)?.let { controller ->
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(519)
        }

        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The binding must be inflated before setContentView can use its root.
        binding = BookCategoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set on every onCreate, including recreation, before the view model and fragment are set
        // up.
        LearnTypeHolder.learnType = LearnTypeConstants.LEARN_BOOKS_CATEGORIES

        if (!initialized) {
            with(this) {
                // The provider is keyed to this activity's viewModelStore, so the same instance is
                // returned across configuration changes.
                bookCategoriesViewModel =
                    ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
                        .get(BookCategoriesViewModel::class.java)

                bookCategoriesViewModel.uiState.observe(this) {
                }
                bookCategoriesFragment = BookCategoriesFragment()

                // The fragment is added only on a fresh start and when this check on it is false,
                // which keeps an already present or restored fragment from being added twice.
                if (savedInstanceState == null && !bookCategoriesFragment.n()) {
                    // currentFragment starts as null, so this block does nothing unless it was set
                    // earlier.
                    currentFragment?.let {
                        val hideTransaction = fragmentManager.beginTransaction()
                        hideTransaction.l(it)
                        hideTransaction.i(true, true)
                    }
                    val transaction = fragmentManager.beginTransaction()
                    transaction
                        .d(
                            R.id.fragment_layout,
                            bookCategoriesFragment,
                            bookCategoriesFragment::class.java.simpleName
                        )
                        .e(
                            R.anim.slide_up_full_enter,
                            R.anim.slide_up_full_pop_exit,
                            NO_VALUE,
                            NO_VALUE
                        )
                        .i(true, true)
                    currentFragment = bookCategoriesFragment
                }
                initialized = true
            }

        } else {
            // Skips the transaction when the fragment is already the current one.
            if (bookCategoriesFragment != currentFragment) {
                val transaction = fragmentManager.beginTransaction()
                if (currentFragment != null) {
                    transaction.l(currentFragment!!)
                }
                transaction
                    .p(bookCategoriesFragment)
                    .j()
                currentFragment = bookCategoriesFragment
            }
        }

        // Runs on every onCreate, including when the activity is restored from saved state.
        bookCategoriesViewModel.loadCategories()
    }

}
