/*
 * The audiobook entry screen that NavigationActivity's audiobook button opens: a plain host with a
 * title bar, a close button and the container the audiobook screens are shown in, starting with the
 * audiobook list.
 */
package com.dortarix.english15000wordwithpicture.activities.audiobook.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.feature_book.presentation.AudioBookListFragment

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audiobook_main)
        findViewById<android.view.View>(R.id.ib_audiobook_close).setOnClickListener { finish() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.audiobook_container, AudioBookListFragment())
                .commit()
        }
    }
}
