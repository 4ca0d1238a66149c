/*
 * Shows the available dictionaries in a vertical list. onCreate first loads the dictionary JSON
 * through FetchWordsDictionaryDatabase and reads its data source, and only then builds the
 * DictionariesAdapter, so the load must stay ahead of setUpAdapter. The finish button closes the
 * screen with a right-to-left transition.
 */
package com.dortarix.english15000wordwithpicture.managerdictionary

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.managerdictionary.helper.DictionariesAdapter
import com.dortarix.english15000wordwithpicture.managerdictionary.helper.FetchWordsDictionaryDatabase
import com.dortarix.english15000wordwithpicture.managerdictionary.helper.WordsDictionary

class SettingsDictionariesActivity : AppCompatActivity() {
    private var adapterDictionaries: DictionariesAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var dictionaryDataSource: List<WordsDictionary>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_dictionaries)
        // Keeps the display awake while this screen is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Hides the action bar; if the theme provides none, the NullPointerException is swallowed
        // and setup continues.
        try {
            supportActionBar!!.hide()
        } catch (e: NullPointerException) {
        }
        // Must run before the next line reads dictonaryDataSource, which is read only here and is
        // not refreshed later.
        FetchWordsDictionaryDatabase.sharedInstance.loadJsonDictonary()
        dictionaryDataSource = FetchWordsDictionaryDatabase.sharedInstance.dictonaryDataSource
        recyclerView = findViewById(R.id.recycleView)
        // The vertical layout manager is attached only if the view was found.
        if (recyclerView != null) {
            val layoutManager = LinearLayoutManager(this)
            layoutManager.orientation = RecyclerView.VERTICAL
            recyclerView!!.layoutManager = layoutManager
        }
        setUpAdapter()
        initActionMethods()
    }

    private fun setUpAdapter() {
        // The adapter is only built when a data source exists; a null source leaves it null and
        // no listener is set.
        adapterDictionaries = dictionaryDataSource?.let { DictionariesAdapter(it, this) }
        recyclerView?.adapter = adapterDictionaries
        // Both callbacks are empty, so this activity takes no action when a row or its button is
        // tapped.
        adapterDictionaries?.setOnItemClickListener(object : DictionariesAdapter.ClickListener {
            override fun onItemClick(v: View, position: Int) {
            }
            override fun onButtonClick(button: ImageButton, position: Int) {
            }
        })
    }

    private fun initActionMethods() {
        val finishButton: ImageButton = findViewById(R.id.btnFinnish)
        finishButton.setOnClickListener {
            finish()
            // Called right after finish so the closing uses the right-to-left animations instead
            // of the default transition.
            overridePendingTransition(R.anim.enter_right_to_left,R.anim.exit_right_to_left)
        }
    }
}
