/*
 * Sets up the topic categories screen in onCreate. It first makes the window fill the whole screen
 * and keeps the screen on. Next it inflates the layout and stores the learn type in a shared
 * holder. Then it gets a view model, shows each state it emits as a toast, and puts one tagged
 * fragment into the container. hasCreatedFragment and currentFragment track whether setup ran and
 * which fragment is shown. The last step asks the view model for the categories.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.activity

import observer.LiveDataObserver

import binding.BookCategoriesBinding

import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import learntype.LearnTypeHolder

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.common.vocabulary_constants.VocabularyConstants.LearnTypeConstants
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.fragments.TopicCategoriesFragment

import topiccategories.TopicCategoriesViewModel

class TopicCategoriesActivity : AppCompatActivity() {
    private lateinit var binding: BookCategoriesBinding
    private lateinit var topicCategoriesViewModel: TopicCategoriesViewModel
    private lateinit var topicCategoriesFragment: TopicCategoriesFragment
    /**
     * Starts false on each new instance and is set true once the view model and fragment are set
     * up, which decides which branch of onCreate runs.
     */
    private var hasCreatedFragment: Boolean = false
    /**
     * The fragment last placed in the container, or null before any has been placed; compared with
     * the topic fragment to decide whether a swap is needed.
     */
    private var currentFragment: Fragment? = null
    /**
     * Captured when the activity is constructed; every transaction in this class goes through this
     * one reference.
     */
    private val fragmentManager: FragmentManager = supportFragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stretch the window to fill the whole screen
        window?.apply {
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = params
        }
        ViewCompat.getWindowInsetsController(window.decorView)?.apply {
            // Configure the system bars for fullscreen
            b()
            a(519)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding = BookCategoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Written on every onCreate, before the fragment is looked up or added.
        LearnTypeHolder.learnType = LearnTypeConstants.LEARN_TOPICS_CATEGORIES

        if (!hasCreatedFragment) {
            // A ViewModelProvider scoped to this activity returns the same instance across
            // configuration changes, so its state outlives a rotation.
            topicCategoriesViewModel = ViewModelProvider(this)[TopicCategoriesViewModel::class.java]
            // The observer is bound to this activity's lifecycle, so toasts stop once the activity
            // is destroyed.
            topicCategoriesViewModel.topicCategoriesState.observe(
                this, LiveDataObserver(28) { state ->
                    Toast.makeText(this, state.toString(), Toast.LENGTH_SHORT).show()
                }
            )
            // Reuses a fragment the manager already holds under the class simple name, for example
            // one restored after recreation; a new one is built only when none is found or the tag
            // holds another type.
            topicCategoriesFragment = fragmentManager.findFragmentByTag(
                TopicCategoriesFragment::class.java.simpleName
            ) as? TopicCategoriesFragment ?: TopicCategoriesFragment()
            // Skipped when the fragment is already attached, so a restored fragment is not added
            // twice.
            if (topicCategoriesFragment.isAdded.not()) {
                // Hide the currently visible fragment if it exists
                val visibleFragment = currentFragment
                if (visibleFragment != null) {
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction.l(visibleFragment)
                    fragmentTransaction.i(true, true)
                }
                // Slide animations play on enter and exit; the two zeros leave the pop transitions
                // unanimated.
                fragmentManager.beginTransaction().apply {
                    setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_right,
                        0,
                        0
                    )
                    // Tags with the same simple name the lookup above searches for, so a later
                    // onCreate finds this instance.
                    d(
                        binding.topicCategoriesFragmentContainer.id,
                        topicCategoriesFragment,
                        TopicCategoriesFragment::class.java.simpleName
                    )
                    h()
                }
                currentFragment = topicCategoriesFragment
            }
            hasCreatedFragment = true
        } else if (topicCategoriesFragment != currentFragment) {
            fragmentManager.beginTransaction().apply {
                currentFragment?.let {
                    l(it)
                }
                p(topicCategoriesFragment).j()
            }
            currentFragment = topicCategoriesFragment
        }
        // Runs after the observer is registered, so the state this request produces reaches the
        // toast.
        topicCategoriesViewModel.getTopicCategories()
    }
}
