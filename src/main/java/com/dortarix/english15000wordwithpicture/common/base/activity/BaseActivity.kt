/*
 * Base for activities: onCreate inflates the subclass's layout, hides the action bar and logs the
 * concrete class name.
 */
package com.dortarix.english15000wordwithpicture.common.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import timber.log.Timber

abstract class BaseActivity : AppCompatActivity() {

    protected abstract fun getLayoutResId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        // Skipped when no support action bar exists.
        supportActionBar?.hide()
        Timber.v("onCreate ${javaClass.simpleName}")
    }

}
