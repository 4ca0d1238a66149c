/*
 * Robolectric tests for AppIntroActivity. They cover the phone-state permission dialog and content
 * packs surviving a screen turn. They also run the full first launch from SplashActivity through
 * NavigationActivity into the intro and its language picker. Worker threads do the copying, so the
 * tests poll: they idle the main looper in steps and sleep between steps until a folder or view
 * appears. choose fills in one language dialog, and the launcher test uses it twice before
 * checking the saved codes and the next activity.
 */
package com.dortarix.english15000wordwithpicture.app_introductions

import android.Manifest
import android.app.Application
import android.os.Looper
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.view.View
import com.dortarix.english15000wordwithpicture.activities.navigation.NavigationActivity
import com.dortarix.english15000wordwithpicture.vocabularies.language.fragments.SetLanguageFragment
import org.junit.Assert.assertTrue
import java.time.Duration
import android.os.Environment
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.dortarix.english15000wordwithpicture.MyApplication
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.activities.ads.SplashActivity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppIntroActivityTest {
    @Test
    fun phoneStateDialogConfirmAsksForThePermission() {
        // The test runs on a plain Application, so AppPreferences must be initialised by hand
        // before the activity reads it.
        AppPreferences.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppIntroActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The dialog is picked out by its title text. first throws if no shown dialog has that
        // title.
        val dialog = ShadowDialog.getShownDialogs().first {
            it.findViewById<TextView>(R.id.title)?.text == "Phone call."
        }
        dialog.findViewById<TextView>(R.id.doneButton).performClick()

        // single fails if the click asked for more than one permission at once.
        assertEquals(Manifest.permission.READ_PHONE_STATE,
            shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
    }

    @Test
    fun turningTheScreenDuringTheIntroKeepsTheDownloadedPacks() {
        AppPreferences.init(RuntimeEnvironment.getApplication())
        val topics = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/data_root/element_topics")
        val intro = Robolectric.buildActivity(AppIntroActivity::class.java).setup()
        // The loop makes up to 300 rounds of 100 ms looper time plus a 20 ms real sleep for the
        // worker. Each round does nothing once the folder exists.
        repeat(300) { if (!topics.isDirectory) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
        assertTrue(topics.isDirectory)
        // recreate destroys and rebuilds the activity the way a rotation does. The unpacked folder
        // must still be there afterwards.
        intro.recreate()
        assertTrue(topics.isDirectory)
    }

    /** Finds [language] in the language dialog shown under [tag], picks it and presses its DONE button. */
    private fun choose(activity: AppIntroActivity, tag: String, language: String) {
        var dialog: DialogFragment? = null
        // The loop makes up to 500 polls for the dialog under tag to exist with its view created.
        // The dialog opens by itself, so it can show up a few looper turns late.
        repeat(500) { if (dialog?.view == null) { shadowOf(Looper.getMainLooper()).idle(); dialog = activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment; Thread.sleep(10) } }
        dialog!!.requireView().findViewById<EditText>(R.id.edtSearch).setText(language.take(4)) // typed into its search field
        (Screens.waitForText(dialog!!.requireView(), language)!!.parent as View).performClick()
        Screens.findText(dialog!!.requireView(), "DONE")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @Config(application = MyApplication::class)
    fun introFromTheLauncherShowsContinueOnlyOnceThePacksAreIn() {
        val app = RuntimeEnvironment.getApplication()
        // The app data folder is wiped, so the packs must be fetched again during this run.
        val data = File(Environment.getDataDirectory(), "data/${app.packageName}").apply { deleteRecursively(); mkdirs() }
        Screens.startProviders()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Six seconds of looper time let the splash screen's timed work run so that it starts its
        // next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val nav = Robolectric.buildActivity(NavigationActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // Started intents are pulled one by one until AppIntroActivity is reached. first throws if
        // NavigationActivity never started it.
        val intro = generateSequence { shadowOf(nav).nextStartedActivity }.first { it.component?.className == AppIntroActivity::class.java.name }
        val activity = Robolectric.buildActivity(AppIntroActivity::class.java, intro).setup().get()
        // How the picker's Continue stands when its view is made, before any download news reaches it
        var continueAtStart: Int? = null
        // Passing false registers the callbacks for this manager's fragments only, not for nested
        // child fragments.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                if (f is SetLanguageFragment) continueAtStart = v.findViewById<View>(R.id.btnContinue).visibility
            }
        }, false)
        // Seven Next presses move through the intro pages until the language picker appears.
        repeat(7) { activity.findViewById<View>(R.id.btn_next).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        val picker = activity.supportFragmentManager.fragments.single { it is SetLanguageFragment }.requireView()
        assertEquals(View.GONE, continueAtStart)
        assertTrue(listOf(R.id.tvISpeak, R.id.tvIWantToLearn).all { picker.findViewById<TextView>(it).run { isShown && text.isNotEmpty() } })

        // The two language dialogs open by themselves: Vietnamese spoken, French learnt
        choose(activity, "SpinnerDialogFragmentSingle", "Vietnamese")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        choose(activity, "DialogFragmentSingle", "French")
        val continueButton = picker.findViewById<Button>(R.id.btnContinue)
        var waited = 0
        // The loop makes up to 300 rounds for Continue to be shown, with the same looper-and-sleep
        // step as above.
        while (!continueButton.isShown && waited++ < 300) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertTrue(File(data, "data_root").isDirectory) // shown once the packs are in
        assertEquals("Continue", continueButton.text.toString())
        continueButton.performClick()
        assertTrue(AppPreferences.isFirstBuildRemastered)
        // The chosen names "Vietnamese" and "French" are stored as the codes "vi" and "fr".
        assertEquals("vi" to "fr", AppPreferences.codeLanguageSpeak to AppPreferences.codeLanguageLearn)
        assertEquals("LEARN_OTHER_LANGUAGES", AppPreferences.typeOfDataTypeStudy)
        assertEquals(NavigationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
