/*
 * Hosts the dictionary search screen. It stretches the window to full size, sets up the system
 * bars, keeps the screen on and then inflates the layout. On the first pass it gets the search
 * view model and blocks touches while that model reports loading. It then starts app
 * initialization on an IO coroutine and adds the search fragment to the container. A later pass
 * only brings the search fragment back if another fragment is current. Last, it gets the
 * activity-wide view model, which a custom factory builds from the application.
 */
package com.dortarix.english15000wordwithpicture.dictionaries.search.activity

import activityviewmodel.ActivityViewModel

import android.os.Bundle
import android.view.Window
import android.view.WindowManager.LayoutParams

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.databinding.ActivityDictionarySearchBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import searchfragment.DictionarySearchFragment
import searchviewmodel.DictionarySearchViewModel
import viewmodelfactory.ViewModelFactory

class DictionarySearchActivity : AppCompatActivity() {

    /**
     * Created only on the first pass; the else branch reads it and relies on that pass having run.
     */
    private lateinit var dictionarySearchFragment: DictionarySearchFragment

    private val fragmentManager = supportFragmentManager

    /**
     * Tracks the visible fragment so the next transaction can hide it before adding or showing
     * another.
     */
    private var currentFragment: Fragment? = null

    private var initialized = false

    private lateinit var dictionarySearchViewModel : DictionarySearchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //set window size to full screen
        val view: Window? = this.window
        if (view != null) {
            val layoutParamsInstance = view.attributes
            layoutParamsInstance.width = LayoutParams.MATCH_PARENT
            layoutParamsInstance.height = LayoutParams.MATCH_PARENT
            view.attributes = layoutParamsInstance
        }

        //system bar setup through the decor view's controller
        val windowInsetsControllerCompat = ViewCompat.getWindowInsetsController(this.getWindow().decorView)
        windowInsetsControllerCompat?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsControllerCompat?.hide(519)

        //keep the screen on
        this.getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON)

        //view binding
        val binding = ActivityDictionarySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if(!initialized) {

            //get the dictionarySearchViewModel instance
            val dictionarySearchViewModelFactory = defaultViewModelProviderFactory
            // Scoped to this activity's view model store, so the same instance and its loading
            // state survive configuration changes.
            dictionarySearchViewModel = ViewModelProvider(
                viewModelStore, dictionarySearchViewModelFactory,
                defaultViewModelCreationExtras
            )[DictionarySearchViewModel::class.java]

            //block touches while the activity is initializing the app
            dictionarySearchViewModel.onLiveDataLoadingState.observe(this) {
                // True makes the window ignore all touch input and false restores it, so the user
                // cannot interact while the model reports loading.
                if (it) window.addFlags(LayoutParams.FLAG_NOT_TOUCHABLE)
                else window.clearFlags(LayoutParams.FLAG_NOT_TOUCHABLE)
            }

            //initialize the app data in the background
            val viewModel = dictionarySearchViewModel
            // Runs in the view model's scope on the IO dispatcher, so initialization stays off the
            // main thread and outlives activity recreation until the view model is cleared.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.initializeApp()
            }

            //get the word search fragment instance
            dictionarySearchFragment = fragmentManager.findFragmentByTag(DictionarySearchFragment::class.java.simpleName)
                as? DictionarySearchFragment ?: DictionarySearchFragment()

            //inflate initial word search fragment to activity fragment holder
            if (!dictionarySearchFragment.isAdded) {
                if (currentFragment != null)
                    fragmentManager.beginTransaction().hide(currentFragment!!).commit()
                fragmentManager.beginTransaction().apply {
                    // Tagged with the fragment's simple class name so it can be looked up by tag
                    // later.
                    this.setCustomAnimations(R.anim.fragment_in_once, R.anim.fragment_out_once)
                    this.add(R.id.fragment_container_cl, dictionarySearchFragment, DictionarySearchFragment::class.java.simpleName)
                    this.commit()
                }
                currentFragment = dictionarySearchFragment
            }
            initialized = true
        }
        else {
            // Skips the transaction when the search fragment is already the visible one, which
            // avoids a redundant hide and show commit.
            if(dictionarySearchFragment != currentFragment) {
                val transaction = fragmentManager.beginTransaction()
                if(currentFragment != null) transaction.hide(currentFragment!!)
                transaction.show(dictionarySearchFragment).commit()
                currentFragment = dictionarySearchFragment
            }
        }

        //get the activity view model instance
        ViewModelProvider(
            viewModelStore, ViewModelFactory { ActivityViewModel(application) },
            defaultViewModelCreationExtras
        )[ActivityViewModel::class.java]
    }
}
