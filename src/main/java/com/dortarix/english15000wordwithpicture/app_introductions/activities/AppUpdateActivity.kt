/*
 * Shows the update screen and, once the view model's download-finished LiveData emits true,
 * launches the main navigation activity by explicit class name and records this in AppPreferences.
 * A false value leaves the user here. A missing target class is logged and shown as a short toast.
 */
package com.dortarix.english15000wordwithpicture.app_introductions.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.app_introductions.databinding.ActivityUpdateOfModuleAppIntroductionsBinding
import com.dortarix.english15000wordwithpicture.app_introductions.viewmodel.SetupDataViewModel
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences

class AppUpdateActivity : AppCompatActivity() {
    private lateinit var mBinding: ActivityUpdateOfModuleAppIntroductionsBinding
    private lateinit var mSetupDataViewModel: SetupDataViewModel

    private fun onDataUpdateFinished(isUpdated: Boolean) {
        if (isUpdated) {
            startMainActivity()
        }
    }

    private fun startMainActivity() {
        val intent = Intent()
        try {
            // The target is named by strings, so a wrong class name only surfaces at run time as
            // ActivityNotFoundException.
            intent.setClassName(
                "com.dortarix.english15000wordwithpicture" ,
                "com.dortarix.english15000wordwithpicture.activities.navigation.ui.MainNavigationActivity"
            )
            startActivity(intent)
            // Placed after startActivity so the flag is set only when the launch did not throw.
            AppPreferences.isFirstBuildRemastered = true
        } catch (e: ActivityNotFoundException) {
            Log.e("AppUpdateActivity" , "Navigation activity class not found: ${e.message}")
            Toast.makeText(this , "Navigation activity not found" , Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityUpdateOfModuleAppIntroductionsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // ViewModelProvider(this) scopes the view model to this activity, so it survives
        // configuration changes.
        mSetupDataViewModel = ViewModelProvider(this)[SetupDataViewModel::class.java]

        mSetupDataViewModel.isDataUpdateDownloadFinished.observe(this) { isUpdated ->
            onDataUpdateFinished(isUpdated)
        }
    }
}
