/*
 * Shows a word reminder over the lock screen when launched with an intent that carries a positive
 * reminder id. onCreate wakes the screen, lifts the keyguard and loads the reminder. It then fills
 * in the image, word, description and example, hiding any part that is missing, and labels both
 * buttons with translated text or English fallbacks. Both buttons call removeAlarmsForReminder
 * with the launch intent; one then closes the screen and the other opens NavigationActivity.
 * onDestroy restores screen-off and the keyguard.
 */
package com.dortarix.english15000wordwithpicture.notifications.notificationreminder

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat

import com.dortarix.english15000wordwithpicture.activities.navigation.NavigationActivity
import com.dortarix.english15000wordwithpicture.databinding.ActivityLockScreenBinding
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.Constants.KEY_ADMINISTERED
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.Constants.KEY_ID
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.Constants.NOTIFICATION_ID
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.DataUtils
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.notif.AlarmScheduler
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.turnScreenOffAndKeyguardOn
import com.dortarix.english15000wordwithpicture.system_configuration.utils.turnScreenOnAndKeyguardOff

import java.io.File

class LockScreenActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLockScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        turnScreenOnAndKeyguardOff()
        binding = ActivityLockScreenBinding.inflate(layoutInflater).also { setContentView(it.root) }

        // getInt returns 0 for a missing key, so an id of 0 or less leaves the inflated layout
        // unfilled and no button listeners attached.
        if (intent.extras!!.getInt(KEY_ID) > 0) {
            val reminderLoc = DataUtils.getReminderById(intent.extras!!.getInt(KEY_ID))
            binding.apply {
                // A null reminder likewise leaves the layout unfilled and the buttons inactive.
                if (reminderLoc != null) {
                    // The image name is resolved under the app's private data folder; if the file
                    // is absent, ivImage keeps whatever the layout defines.
                    val file = File(Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data/image/" + reminderLoc.image)
                    if(file.exists()){
                        val myBitmap = BitmapFactory.decodeFile(file.path)
                        ivImage.setImageBitmap(myBitmap)
                    }
                    if (reminderLoc.name != null) {
                        tvWord.text = reminderLoc.name
                    } else {
                        // INVISIBLE keeps the view's space, so the remaining views do not move.
                        tvWord.visibility = View.INVISIBLE
                    }
                    if (reminderLoc.desc != null) {
                        // Translator can return null for a missing translation, and then the
                        // English label is shown.
                        tvTitleDescription.text =
                            Translator.getTranslator(FileNameTranslator.Definition.fileName)
                                ?: "Description"
                        tvDescription.text = reminderLoc.desc.toString()
                    } else {
                        tvTitleDescription.visibility = View.INVISIBLE
                        tvDescription.visibility = View.INVISIBLE
                    }
                    if (reminderLoc.note != null) {
                        tvTitleExample.text = Translator.getTranslator(
                            FileNameTranslator.Example.fileName
                        ) ?: "Example"
                        tvExample.text = reminderLoc.note.toString()
                    } else {
                        tvTitleExample.visibility = View.INVISIBLE
                        tvExample.visibility = View.INVISIBLE
                    }
                    btnAlreadyKnew.text = Translator.getTranslator(
                        FileNameTranslator.Learned.fileName
                    ) ?: "Learned"
                    btnShouldLearn.text = Translator.getTranslator(
                        FileNameTranslator.ShouldLearn.fileName
                    ) ?: "Should Learn"


                    // Closes without opening the app; the reminder's state is updated from the
                    // activity's own launch intent.
                    btnAlreadyKnew.setOnClickListener {
                        removeAlarmsForReminder(this@LockScreenActivity, intent)
                        finish()
                    }
                    btnShouldLearn.setOnClickListener {
                        removeAlarmsForReminder(this@LockScreenActivity, intent)
                        // This activity stays open beneath NavigationActivity, so onDestroy, and
                        // with it turnScreenOffAndKeyguardOn, runs only when it is later
                        // destroyed.
                        startActivity(Intent(this@LockScreenActivity, NavigationActivity::class.java))
                    }
                }
            }
        }
    }

    private fun removeAlarmsForReminder(context: Context?, intent: Intent?) {
        // An intent without an action returns here, so such launches never update the reminder,
        // its alarms or the notification.
        if (context == null || intent == null || intent.action == null) {
            return
        }
        var extras = intent.extras
        if (extras == null) return
        // Missing extras read as 0 or false, so an intent without KEY_ADMINISTERED records
        // administered as false.
        val notificationId = extras.getInt(NOTIFICATION_ID)
        val id = extras.getInt(KEY_ID)
        val administered = extras.getBoolean(KEY_ADMINISTERED)
        var reminder = DataUtils.getReminderById(id)
        // Alarms are removed only while the id still maps to a reminder; the notification is
        // handled either way.
        if (reminder != null) {
            DataUtils.setAdministered(id, administered)
            AlarmScheduler.removeAlarmsForReminder(context, reminder)
        }
        // Only -1 skips cancelling; any other value, including 0 from a missing extra, is passed
        // to cancel.
        if (notificationId != -1) {
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.cancel(notificationId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        turnScreenOffAndKeyguardOn()
    }
}
