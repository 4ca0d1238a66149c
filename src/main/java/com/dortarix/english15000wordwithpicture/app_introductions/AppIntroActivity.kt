/*
 * Runs the first-launch introduction. On a fresh start onCreate first wipes a fixed list of folders under the app's
 * private data directory. It then builds an eight-page ViewPager2 of welcome pages that ends with
 * a language picker, and lets the Back and Next buttons and the system back key step between
 * pages. Next it seeds the reminder database from sample data on a worker thread. Finally it
 * checks the notification, draw-over-other-apps and phone-state permissions, posting a
 * BeautifulDialog to the main looper for each one that is missing; each dialog's Confirm button
 * opens the matching settings screen or permission request.
 */
package com.dortarix.english15000wordwithpicture.app_introductions

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.appintroduction.Welcome2Fragment
import com.dortarix.english15000wordwithpicture.appintroduction.Welcome3Fragment
import com.dortarix.english15000wordwithpicture.appintroduction.Welcome4Fragment
import com.dortarix.english15000wordwithpicture.appintroduction.Welcome5Fragment
import com.dortarix.english15000wordwithpicture.appintroduction.Welcome6Fragment
import com.dortarix.english15000wordwithpicture.databinding.ActivityIntroBinding
import com.dortarix.english15000wordwithpicture.notifications.foregroundservice.utils.AutoStartHelper
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.MainModel
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.ReminderData
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.ReminderDbHelper
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.SampleDataHelper
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.reminder.Model
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.BeautifulDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.body
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.hideNegativeButton
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.onNegative
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.onPositive
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.position
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.title
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.type
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.vocabularies.language.fragments.SetLanguageFragment
import java.io.File

class AppIntroActivity: AppCompatActivity() {

    /**
     * Filled by addToList with the four strings "item 1" to "item 4".
     */
    private val data: MutableList<String> = mutableListOf()
    /**
     * Assigned in onCreate. onBackPressed and the pager callbacks read it, so they depend on
     * onCreate having already run.
     */
    private lateinit var mBinding: ActivityIntroBinding

    /**
     * Assigned only on API 33 and above when notifications are off. On every other path it stays
     * uninitialized, and reading it would throw UninitializedPropertyAccessException.
     */
    private lateinit var mActivityResultLauncher: ActivityResultLauncher<String>
    /**
     * Obtained through ViewModelProvider(this), so the same instance is kept for this activity
     * across configuration changes.
     */
    private lateinit var mSetupDataViewModel: SetupDataViewModel
    /**
     * List order is page order. The adapter receives this same list, and onPageSelected compares
     * positions against its size, so the last entry (SetLanguageFragment) is the page without the
     * indicator.
     */
    val mFragmentList: ArrayList<Fragment> = arrayListOf()

    /**
     * Returns without hiding anything when the decor view has no insets controller. Otherwise both
     * bars are hidden, and a swipe shows them only transiently.
     */
    private fun hideSystemBars() {
        val windowInsetsController =
            ViewCompat.getWindowInsetsController(window.decorView) ?: return
        // Cấu hình hành vi của Window Insets (hệ thống sẽ hiện lại nếu người dùng vuốt)
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Ẩn thanh trạng thái và thanh điều hướng
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Moves back one page and never calls super. On page 0 the back key therefore does nothing and
     * does not close the intro.
     */
    override fun onBackPressed() {
        val viewPager2 = mBinding.viewPager2
        if (viewPager2.currentItem != 0) {
            viewPager2.currentItem--
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)

        hideSystemBars()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        mBinding = ActivityIntroBinding.inflate(layoutInflater)
        val view = mBinding.root
        setContentView(view)

        // Each path joins Environment.getDataDirectory() with "data/<package>/<folder>", giving
        // locations inside the app's own private data directory.
        val root = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/data_root")
        val dataVocabulary = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/data")
        val folderTopicImages = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/topic_images")
        val folderAudioVocabulary = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/data/audio")
        val folderImageVocabulary = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/data/image")
        val folderJsonVocabulary = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/data/json")
        val rootBook = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/data_root_book")
        val dataBook = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/book_data")
        val folderBookImages = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/book_images")
        val folderJsonBook = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/book_data/json")
        val folderAudioBook = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/book_data/audio")
        val gameData = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/game_data")
        val folderGameJsonData = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/game_data/data")
        val audiosGame = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/game_data/audios")
        val backgroundFolder = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/game_data/backgrounds")
        val iconFolder = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/game_data/icons")
        val updates = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/app_translator_support")
        val wordsDictionary = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/words_dictionary")
        val databases = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/databases")
        val dictionarySearch = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/dictionary_search")
        val sharedPrefs = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/shared_prefs")
        val supportFiles = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/support_files")
        val dataSaved = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/data_saved")
        val progressDatetime = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/progress_datetime")
        val progressDatetimePurchase = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/progress_datetime_purchase")
        val vocabularyReview = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/vocabulary_review")
        val screenshotLetsMeSpeak = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/screenshot_lets_me_speak")
        val googleCredentials = File("${Environment.getDataDirectory().path}/data/com.dortarix.english15000wordwithpicture/google_credentials")

        // Holds 28 entries. Nested folders such as data/audio follow their parents, so by the time
        // they are reached they are usually already gone; delete then just returns false.
        val ArFiles = arrayOf(
            root, dataVocabulary, folderTopicImages, folderAudioVocabulary, folderImageVocabulary, folderJsonVocabulary,
            rootBook, dataBook, folderBookImages, folderJsonBook, folderAudioBook,
            gameData, folderGameJsonData,
            audiosGame, backgroundFolder, iconFolder,
            updates, wordsDictionary, databases, dictionarySearch, sharedPrefs, supportFiles, dataSaved, progressDatetime, progressDatetimePurchase, vocabularyReview, screenshotLetsMeSpeak, googleCredentials,
        )
        // 0..27 is inclusive and covers exactly the 28 entries of ArFiles. Adding or removing a
        // path requires changing this range as well.
        if (savedInstanceState == null) {
            for (i in 0..27) {
                deleteRecursive(ArFiles[i])
            }
        }

        // Scoped to this activity, so the ViewModel is created before the pages that may look it
        // up are attached.
        mSetupDataViewModel = ViewModelProvider(this)[SetupDataViewModel::class.java]
        addToList()
        // Seven welcome pages plus the language page give indices 0 to 7. Back is hidden at 0 and
        // the indicator at 7.
        mFragmentList.add(Welcome0Fragment())
        mFragmentList.add(Welcome1Fragment())
        mFragmentList.add(Welcome2Fragment())
        mFragmentList.add(Welcome3Fragment())
        mFragmentList.add(Welcome4Fragment())
        mFragmentList.add(Welcome5Fragment())
        mFragmentList.add(Welcome6Fragment())
        mFragmentList.add(SetLanguageFragment())

        val viewPager2 = mBinding.viewPager2
        // The adapter is given the activity and the shared mFragmentList, so the page count is 8.
        val adapter = AppIntroViewPagerFragmentAdapter(this, mFragmentList)
        viewPager2.adapter = adapter
        viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager2.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Example: with 8 pages the indicator is GONE only at position 7 and VISIBLE at 0
                // through 6.
                mBinding.lvIndicator.visibility = if (position == mFragmentList.size - 1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                mBinding.btnBack.visibility = if (position == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        })
        // Runs after the adapter is set, so the indicator can read the page count from the pager.
        mBinding.indicator.setViewPager(mBinding.viewPager2)

        mBinding.btnBack.setOnClickListener {
            // The fake drag moves the pager by 10 px, the opposite sign to Next. The page change
            // itself comes from the non-animated setCurrentItem call that follows, which runs only
            // when not on page 0.
            val fakeDragDistance: Int = 10
            viewPager2.beginFakeDrag()
            viewPager2.fakeDragBy(fakeDragDistance.toFloat())
            viewPager2.endFakeDrag()
            if (mBinding.viewPager2.currentItem != 0) {
                mBinding.viewPager2.setCurrentItem(mBinding.viewPager2.currentItem -1,false)
            }
        }
        mBinding.btnNext.setOnClickListener {
            // Uses -10 px for the fake drag. The actual move is setCurrentItem(current + 1)
            // without smooth scrolling. From index 7 this asks for 8, which ViewPager2 clamps to
            // the last page.
            val fakeDragDistance: Int = -10
            viewPager2.beginFakeDrag()
            viewPager2.fakeDragBy(fakeDragDistance.toFloat())
            viewPager2.endFakeDrag()
            if (mBinding.viewPager2.currentItem < mFragmentList.size) {
                mBinding.viewPager2.setCurrentItem(mBinding.viewPager2.currentItem +1,false)
            }
        }

        // Starts a background thread and returns at once. The folder wipe above has already
        // finished synchronously by this point whenever it ran.
        createDataReminder()

        // These three checks each post their own dialog to the main looper, so several dialogs can
        // be queued, in this order.
        checkPermissionNotification()
        checkPermissionDrawOverOtherApps()
        checkPermissionReadPhoneState()

        // The auto-start check runs last, after the three permission checks have been started.
        AutoStartHelper.getShareInstance().getAutoStartPermission(this)

    }

    /** recursively deleting all directories and files **/
    private fun deleteRecursive(fileOrDirectory: File) {
        // Deletes depth-first, removing children before their parent, because File.delete fails on
        // a directory that is not empty. For a path that does not exist, isDirectory is false and
        // delete just returns false without throwing.
        if (fileOrDirectory.isDirectory) {
            for (child in fileOrDirectory.listFiles()!!) {
                deleteRecursive(child)
            }
        }
        fileOrDirectory.delete()
    }

    private fun checkPermissionNotification() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Older versions take the
        // else branch, which checks the app setting and its channels instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationManager = NotificationManagerCompat.from(this)
            val areNotificationsEnabled = notificationManager.areNotificationsEnabled()
            if (!areNotificationsEnabled) {
                // registerForActivityResult must be called before the activity reaches STARTED.
                // That holds only because this method runs from onCreate, so it must not be moved
                // to a later lifecycle call.
                mActivityResultLauncher = registerForActivityResult(
                    ActivityResultContracts.RequestPermission()) { result ->
                    if (!result) {

                        // Each translated string may be null, in which case the English literal
                        // given after ?: in the dialog below is shown instead.
                        val confirm = Translator.getTranslator(FileNameTranslator.Confirm.fileName)
                        val cancel = Translator.getTranslator(FileNameTranslator.Cancel.fileName)

                        val title = Translator.getTranslator(FileNameTranslator.ReminderNotificationsHaveBeenTurnedOff.fileName)
                        val body = Translator.getTranslator(FileNameTranslator.PleaseEnableThisFunctionToGetMoreVocabulary.fileName)

                        // The dialog is posted to the main looper so that it is built on the UI
                        // thread after the permission callback returns.
                        Handler(Looper.getMainLooper()).post {
                            BeautifulDialog.build(this) // Context = this
                                .title(text = title ?: "Reminder notifications have been turned off",titleColor = R.color.black)
                                .body(text = body ?: "Please enable this function to get more vocabulary",textColor = R.color.black)
                                .type(type = BeautifulDialog.TYPE.NOTIFICATION_PERMISSION)
                                .position(BeautifulDialog.POSITIONS.CENTER)
                                .onPositive(
                                    text = confirm ?: "Confirm",
                                ) {
                                    // Opens this app's system details screen, addressed with a
                                    // package: URI built from packageName, where the user can turn
                                    // notifications back on.
                                    val i = Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    val uri = Uri.fromParts("package", packageName, null)
                                    i.data = uri
                                    startActivity(i)
                                }
                                .onNegative(text = cancel ?: "Cancel") {
                                }
                                .hideNegativeButton(false)
                        }
                    }
                }
                // Launches the system permission prompt. The answer arrives asynchronously in the
                // callback registered just above.
                mActivityResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            // Only reached below API 33, where there is no notification permission to request.
            checkNotificationsEnabled()
        }
    }

    /**
     * Returns false if notifications are off for the whole app, or if any channel has importance
     * NONE. With no channels at all, only the app-level switch decides the result.
     */
    private fun areNotificationsEnabled(notificationManager: NotificationManagerCompat): Boolean {
        if (!notificationManager.areNotificationsEnabled()) {
            return false
        }

        // Example: with two channels where one is IMPORTANCE_NONE, the loop returns false at that
        // channel even though the app-level switch is on.
        val channels: List<NotificationChannel> = notificationManager.notificationChannels
        for (channel in channels) {
            if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                return false
            }
        }
        return true
    }

    /**
     * Builds the same dialog as the API 33 denial path, but it is shown immediately and not after
     * a permission prompt.
     */
    private fun checkNotificationsEnabled() {
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        val areNotificationsEnabled = areNotificationsEnabled(notificationManagerCompat)
        if (!areNotificationsEnabled) {

            val confirm = Translator.getTranslator(FileNameTranslator.Confirm.fileName)
            val cancel = Translator.getTranslator(FileNameTranslator.Cancel.fileName)

            val title = Translator.getTranslator(FileNameTranslator.ReminderNotificationsHaveBeenTurnedOff.fileName)
            val body = Translator.getTranslator(FileNameTranslator.PleaseEnableThisFunctionToGetMoreVocabulary.fileName)

            Handler(Looper.getMainLooper()).post {
                BeautifulDialog.build(this) // Context = this
                    .title(text = title ?: "Reminder notifications have been turned off",titleColor = R.color.black)
                    .body(text = body ?: "Please enable this function to get more vocabulary",textColor = R.color.black)
                    .type(type = BeautifulDialog.TYPE.NOTIFICATION_PERMISSION)
                    .position(BeautifulDialog.POSITIONS.CENTER)
                    .onPositive(
                        text = confirm ?: "Confirm",
                    ) {
                        val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        val uri = Uri.fromParts("package", packageName, null)
                        i.data = uri
                        startActivity(i)
                    }
                    .onNegative(text = cancel ?: "Cancel") {
                    }
                    .hideNegativeButton(false)
            }
        }
    }

    /**
     * Checks READ_PHONE_STATE against the application context. The dialog asks the user to allow
     * call detection so that the app's services can stop during phone calls.
     */
    private fun checkPermissionReadPhoneState() {
        val result: Int = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.READ_PHONE_STATE)
        if (result == PackageManager.PERMISSION_DENIED) {

            val confirm = Translator.getTranslator(FileNameTranslator.Confirm.fileName)
            val cancel = Translator.getTranslator(FileNameTranslator.Cancel.fileName)

            val title = Translator.getTranslator(FileNameTranslator.PhoneCall.fileName)
            val body = Translator.getTranslator(FileNameTranslator.StopAppServices.fileName)

            Handler(Looper.getMainLooper()).post {
                BeautifulDialog.build(this) // Context = this
                    .title(text = title ?: "Phone call.",titleColor = R.color.black)
                    .body(text = body ?: "Stop app services when making and receiving a phone call.",textColor = R.color.black)
                    .type(type = BeautifulDialog.TYPE.NOTIFICATION_PERMISSION)
                    .position(BeautifulDialog.POSITIONS.CENTER)
                    .onPositive(
                        text = confirm ?: "Confirm"
                    ) {
                        // The request code is passed to requestPermissions, and the result is
                        // delivered to this activity's permission-result callback.
                        val requestCode = 1992
                        ActivityCompat.requestPermissions(
                            this@AppIntroActivity,
                            arrayOf(Manifest.permission.READ_PHONE_STATE),
                            requestCode)
                    }
                    .onNegative(text = cancel ?: "Cancel") {
                    }
                    .hideNegativeButton(false)
            }
            // Logged whenever the permission is denied, whether or not the user later confirms the
            // dialog.
            Log.d("checkPermissionReadPhoneState", "PERMISSION_DENIED")
        }
    }

    private fun checkPermissionDrawOverOtherApps() {
        val drawOverOtherApps = drawOverOtherAppsEnabled()
        // drawOverOtherAppsEnabled returns a plain Boolean, so this condition is the same as
        // testing for false.
        if (drawOverOtherApps != true) {

            val confirm = Translator.getTranslator(FileNameTranslator.Confirm.fileName)
            val cancel = Translator.getTranslator(FileNameTranslator.Cancel.fileName)

            val title = Translator.getTranslator(FileNameTranslator.ReminderNotificationsHaveBeenTurnedOff.fileName)
            val body = Translator.getTranslator(FileNameTranslator.PleaseEnableThisFunctionToGetMoreVocabulary.fileName)

            Handler(Looper.getMainLooper()).post {
                BeautifulDialog.build(this) // Context = this
                    .title(text = title ?: "Reminder notifications have been turned off",titleColor = R.color.black)
                    .body(text = body ?: "Please enable this function to get more vocabulary",textColor = R.color.black)
                    .type(type = BeautifulDialog.TYPE.NOTIFICATION_PERMISSION)
                    .position(BeautifulDialog.POSITIONS.CENTER)
                    .onPositive(
                        text = confirm ?: "Confirm"
                    ) {
                        // Runs as an extension on the activity's context and opens the overlay
                        // settings page for this package.
                        startPermissionActivity()
                    }
                    .onNegative(text = cancel ?: "Cancel") {
                    }
                    .hideNegativeButton(false)
            }
        }
    }

    /**
     * Check if draw over other apps permission is enabled or not.
     *
     * @return <code>true</code> if the permission is enabled. <code>false</code> otherwise.
     */
    private fun Context.drawOverOtherAppsEnabled(): Boolean {
        // Settings.canDrawOverlays is the platform API for whether this package may draw overlays.
        return Settings.canDrawOverlays(this)
    }

    /**
     * Opens permission settings activity for draw over other apps, so that user can enable it
     * manually. This can be used to get permission from user explicitly in-app.
     */
    internal fun Context.startPermissionActivity() {
        // The package: URI makes the overlay settings open directly on this app's entry and not on
        // the full list of apps.
        startActivity(
            Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            )
        )
    }

    /**
     * Seeds reminders only when the database holds none, so later launches keep reminders the user
     * has already edited.
     */
    private fun createDataReminder() {
        // Runs on a plain Thread to keep the database and asset work off the UI thread. Nothing
        // waits for it to finish.
        Thread {
            val reminderDbHelper = ReminderDbHelper()
            val model = MainModel(reminderDbHelper)
            val list = model.loadAllReminders()
            if (list.isEmpty()) {
                val reminderModel = Model(reminderDbHelper)
                // A null result from loadSampleData skips seeding entirely, leaving the reminder
                // table empty.
                val reminderDataSampleList: List<ReminderData>? = SampleDataHelper.loadSampleData(this)
                if (reminderDataSampleList != null) {
                    for (reminderData in reminderDataSampleList) {
                        // One Model instance is reused for every entry. setReminderData and
                        // setHourAndMinute must run before createReminder so that the reminder is
                        // created with that entry's data and time.
                        reminderModel.setReminderData(reminderData)
                        reminderModel.setHourAndMinute(reminderData.hour, reminderData.minute)
                        // Each sample must have non-null name, image, desc, note and days. A null
                        // there throws on this worker thread and stops the seeding of the
                        // remaining entries.
                        val name = reminderData.name!!
                        val type = reminderData.type
                        val file = reminderData.image!!
                        val description = reminderData.desc!!
                        val note = reminderData.note!!
                        val days = reminderData.days!!
                        val administered = reminderData.administered
                        reminderModel.createReminder(name, type, file, description, note, days, administered)
                    }
                }
            }
        }.start()
    }

    private fun addToList() {
        // 1 until 5 excludes 5, so exactly four items are added: "item 1" to "item 4".
        for (i in 1 until 5) {
            data.add("item $i")
        }
    }
}
