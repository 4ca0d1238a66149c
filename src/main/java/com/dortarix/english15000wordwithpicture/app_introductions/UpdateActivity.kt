/*
 * Shows the update screen, waits for SetupDataViewModel to report that the data update download is
 * finished, then replaces itself with NavigationActivity. The observer is bound to this activity's
 * lifecycle, so it runs only while the activity is started.
 */
package com.dortarix.english15000wordwithpicture.app_introductions

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.activities.navigation.NavigationActivity
import com.dortarix.english15000wordwithpicture.databinding.ActivityUpdateBinding

class UpdateActivity : AppCompatActivity() {

    private lateinit var mBinding: ActivityUpdateBinding
    /**
     * ViewModelProvider(this) scopes the model to this activity, so it survives rotation and the
     * download status is observed again on the same instance.
     */
    private lateinit var mSetupDataViewModel: SetupDataViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityUpdateBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // View Models
        mSetupDataViewModel = ViewModelProvider(this)[SetupDataViewModel::class.java]

        // Observe the download status
        mSetupDataViewModel.isDataUpdateDownloadFinished.observe(this) { isFinished ->
            if (isFinished) {
                // Only a true emission moves on; false leaves the user on this screen.
                startMainActivity()
            }
        }
    }

    private fun startMainActivity() {
        val intent = Intent(this, NavigationActivity::class.java)
        startActivity(intent)
        // Finishing removes this screen from the back stack, so Back from navigation does not
        // return to it.
        finish()
    }

}
