/*
 * Runs a first-launch introduction screen that pages through eight welcome fragments while a
 * SetupDataViewModel reports setup progress, then asks the user to continue into the main app.
 * onCreate must bind the layout first, then delete a data folder, then get the view model before
 * observing it, and fill the fragment list before the pager adapter is built from it. A LiveData
 * emission on isDownloadFinished hides the pager and shows the continue button. Continue checks
 * both language codes in AppPreferences and either starts the navigation activity by class name or
 * opens SetLanguageFragment, which the back key then pops.
 */
package com.dortarix.english15000wordwithpicture.app_introductions.activities

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.dortarix.english15000wordwithpicture.app_introductions.R
import com.dortarix.english15000wordwithpicture.app_introductions.adapter.AppIntroViewPagerFragmentAdapter
import com.dortarix.english15000wordwithpicture.app_introductions.databinding.ActivityIntroOfModuleAppIntroductionsBinding
import com.dortarix.english15000wordwithpicture.app_introductions.fragments.Welcome0Fragment
import com.dortarix.english15000wordwithpicture.app_introductions.fragments.Welcome1Fragment
import com.dortarix.english15000wordwithpicture.app_introductions.fragments.Welcome2Fragment
import com.dortarix.english15000wordwithpicture.app_introductions.fragments.Welcome3Fragment
import com.dortarix.english15000wordwithpicture.app_introductions.fragments.Welcome4Fragment
import com.dortarix.english15000wordwithpicture.app_introductions.fragments.Welcome5Fragment
import com.dortarix.english15000wordwithpicture.app_introductions.fragments.Welcome6Fragment
import com.dortarix.english15000wordwithpicture.app_introductions.fragments.Welcome7Fragment
import com.dortarix.english15000wordwithpicture.app_introductions.viewmodel.SetupDataViewModel
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.language.fragments.SetLanguageFragment
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import java.io.File

class AppIntroActivity : AppCompatActivity() {
    private lateinit var mBinding : ActivityIntroOfModuleAppIntroductionsBinding
    /**
     * The pager adapter is given this list, and the page callback and Next button read its
     * lastIndex, so it must be filled before setupViewPager runs.
     */
    val mFragmentList: MutableList<Fragment> = mutableListOf()
    private lateinit var mSetupDataViewModel : SetupDataViewModel
    private val data = mutableListOf<String>()

    private fun addToList() {
        for (i in 1..4) {
            data.add("item $i")
        }
    }


    private fun cleanUpDataDirectories() {
        // Paths are resolved under the app's own data folder, e.g.
        // /data/data/com.dortarix.english15000wordwithpicture/data_sentences_examples/json.
        val directoriesToDelete = listOf( "data_sentences_examples/json")
        // Each relative path becomes an absolute File. This runs on every onCreate, so a recreated
        // activity, for example after rotation, deletes the folder again.
        val filesToDelete = directoriesToDelete.map { directoryPath ->
            // Tạo đối tượng File cho từng thư mục
            File("${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/$directoryPath")
        }

        // Gọi hàm deleteRecursive hoặc xử lý File cho từng đối tượng
        filesToDelete.forEach { file ->
            deleteRecursive(file)
        }

    }

    /**
     * Children are deleted before their parent because File.delete fails on a non-empty directory.
     * listFiles returns null for a non-directory or an I/O error, so ?. skips it. The delete
     * result is ignored, so a missing path or a failed delete stays silent.
     */
    private fun deleteRecursive(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory)
            fileOrDirectory.listFiles()?.forEach { deleteRecursive(it) }
        fileOrDirectory.delete()
    }


    /**
     * With BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, a swipe reveals the bars only for a moment. If
     * no controller is returned, both calls are skipped and the bars stay visible.
     */
    private fun hideSystemBars() {
        val windowInsetsController =
            ViewCompat.getWindowInsetsController(window.decorView)
        // Configure the behavior of the hidden system bars.
        windowInsetsController?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Hide both the status bar and the navigation bar.
        windowInsetsController?.hide(WindowInsetsCompat.Type.systemBars())
    }


 private fun setUpObservation() {
     // Each emitted progress value moves the seek bar to that position.
     mSetupDataViewModel.progress.observe(this) { integer ->
         mBinding.seekBar.progress = integer!!
     }
     // The emitted value is not read, so any emission switches the screen to the completion state.
     // That state hides the pager, indicator and seek bar, shows the animation and continue
     // button, and sets the title.
     mSetupDataViewModel.isDownloadFinished.observe(this) {
         with(mBinding) {
             viewPager2.isGone = true
             lvIndicator.isGone = true
             idLottieAnimationView.isGone = false
             tvTitle.text = this@AppIntroActivity.getString(R.string.complete_please_set_up_language_of_module_app_introductions)
             seekBar.isGone = true
             btnContinue.isGone = false
         }
     }
 }

    /**
     * The order of the adds is the page order: page 0 is Welcome0Fragment and lastIndex is 7.
     */
    private fun setupIntroFragments() {
        mFragmentList.add(Welcome0Fragment())
        mFragmentList.add(Welcome1Fragment())
        mFragmentList.add(Welcome2Fragment())
        mFragmentList.add(Welcome3Fragment())
        mFragmentList.add(Welcome4Fragment())
        mFragmentList.add(Welcome5Fragment())
        mFragmentList.add(Welcome6Fragment())
        mFragmentList.add(Welcome7Fragment())
    }

    private fun setupViewPager() {
        mBinding.viewPager2.apply {
            adapter = AppIntroViewPagerFragmentAdapter(this@AppIntroActivity, mFragmentList)
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // On page 7 the indicator is hidden, and on page 0 the back button is hidden.
                    // On page 3 both are shown.
                    mBinding.lvIndicator.isGone = (position == mFragmentList.lastIndex)
                    mBinding.btnBack.isGone = (position == 0)
                }
            })
            mBinding.indicator.setViewPager(mBinding.viewPager2)
        }
        mBinding.btnBack.setOnClickListener {
            // The guards keep the index within 0..lastIndex. Back on page 0 and Next on page 7 do
            // nothing.
            if (mBinding.viewPager2.currentItem > 0) {
                mBinding.viewPager2.setCurrentItem(mBinding.viewPager2.currentItem - 1, true)
            }
        }
        mBinding.btnNext.setOnClickListener {
            if (mBinding.viewPager2.currentItem < mFragmentList.lastIndex) {
                mBinding.viewPager2.setCurrentItem(mBinding.viewPager2.currentItem + 1, true)
            }
        }
    }



    @SuppressLint("SetTextI18n")
    private fun setupAction () {
        mBinding.btnContinue.setOnClickListener {
            val codeLanguageLearn = AppPreferences.codeLanguageLearn
            val codeLanguageSpeak = AppPreferences.codeLanguageSpeak

            // Both codes must be non-null and non-empty. Otherwise each tap shows a toast and
            // pushes another SetLanguageFragment onto the back stack.
            if (!codeLanguageLearn.isNullOrEmpty() && !codeLanguageSpeak.isNullOrEmpty()) {
                navigateToNavigationActivity()
            } else {
                Toast.makeText(this, "Please select both languages", Toast.LENGTH_SHORT).show()
                startSetLanguageFragment()
            }
        }
    }
    private fun startSetLanguageFragment() {
        val fragment = SetLanguageFragment()
        val fragmentManager = supportFragmentManager
        val fragmentTransaction= fragmentManager.beginTransaction()
        // The language fragment replaces whatever is in the container. Adding it to the back stack
        // makes backStackEntryCount nonzero, so onBackPressed pops it instead of changing the
        // page.
        fragmentTransaction.replace(R.id.fragment_container_app_intro_activity, fragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()

    }
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The system back action closes the language setup when it is shown, and otherwise leaves
        // the activity only from the first page; from any later page it goes back one page.
        if(mBinding.viewPager2.currentItem == 0 || supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
        } else {
            // The one-argument setCurrentItem of ViewPager2 scrolls smoothly. For example, back on
            // page 4 goes to page 3.
            mBinding.viewPager2.setCurrentItem(mBinding.viewPager2.currentItem -1)
        }

    }
    private fun navigateToNavigationActivity() {
        val intent = Intent()
        try {
            // The target is named as a string so this module needs no compile-time link to it; an
            // unknown class surfaces from startActivity as ActivityNotFoundException.
            intent.setClassName("com.dortarix.english15000wordwithpicture",  "com.dortarix.english15000wordwithpicture.activities.navigation.ui.MainNavigationActivity")
            startActivity(intent)
            // The flag is written only after startActivity returns without throwing. This activity
            // is not finished, so it stays beneath the new one.
            AppPreferences.isFirstBuildRemastered = true
        } catch (e: ActivityNotFoundException) {
            Log.e("SetupAction", "Navigation activity class not found: ${e.message}")
            Toast.makeText(this, "Navigation activity not found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Order matters: mBinding is read by every later setup call, and the view model must exist
     * before setUpObservation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityIntroOfModuleAppIntroductionsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        hideSystemBars()
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        cleanUpDataDirectories()
        mSetupDataViewModel = ViewModelProvider(this)[SetupDataViewModel::class.java]
        setUpObservation()
        addToList()
        setupIntroFragments()
        setupViewPager()
        setupAction()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
