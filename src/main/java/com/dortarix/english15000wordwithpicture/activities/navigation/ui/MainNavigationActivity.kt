/*
 * Hosts the app's main screen: it sends the user to an intro or update screen when a preference
 * flag or either of two data directories is missing, and otherwise runs a bottom navigation whose
 * dashboard and profile items swap fragments by hiding and showing them. It also stores
 * remote-config values, starts or stops two lock-screen services to match what their managers
 * report, and prompts for notification, overlay and phone-state permissions. onCreate fixes the
 * order: window settings and the binding come first, remote config is fetched before the gates,
 * and everything after the gates assumes the binding and the data are in place. Child screens call
 * back through the implemented contracts to toggle the tab bar, open the wallpaper screen,
 * recreate the activity, or start and stop the services.
 */
package com.dortarix.english15000wordwithpicture.activities.navigation.ui

import android.Manifest
import android.app.ActivityManager
import android.app.AlertDialog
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
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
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
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.NotificationServiceListener
import com.dortarix.english15000wordwithpicture.activities.navigation.fragments.ui.MainNavigationFragment
import com.dortarix.english15000wordwithpicture.common.contracts.MainNavigationContracts
import com.dortarix.english15000wordwithpicture.databinding.ActivityMainNavigationBinding
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen.service.NotificationsOnLockFullScreenService
import com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen.utils.SharedPrefReadNotificationsOnLockFullScreenServiceManager
import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_screen.service.NotificationsOnLockScreenService
import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_screen.utils.SharedPrefReadNotificationsOnLockScreenServiceManager
import com.dortarix.english15000wordwithpicture.profiles.fragments.ProfileFragment
import com.dortarix.english15000wordwithpicture.profiles.progress.model.DateTimeViewModel
import com.dortarix.english15000wordwithpicture.remote_config.firebase.fetcher.FirebaseConfigFetcher
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.BeautifulDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.body
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.hideNegativeButton
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.onNegative
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.onPositive
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.position
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.title
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.type
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator.Cancel
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator.Confirm
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator.Conversation
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator.PhoneCall
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator.PleaseEnableThisFunctionToGetMoreVocabulary
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator.ReminderNotificationsHaveBeenTurnedOff
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator.StopAppServices
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator.Topic
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import java.io.File
import java.util.Locale
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements the navigation contracts so that hosted screens can drive the tab bar, wallpaper,
 * recreation and service toggles without holding a reference to the concrete activity type.
 */
@Suppress("PrivatePropertyName")
class MainNavigationActivity : AppCompatActivity(),
    MainNavigationContracts.TabLayoutVisibilityHandler,
    MainNavigationContracts.OnRecreateHandler,
    MainNavigationContracts.OnWallpaperChangeHandler,
    MainNavigationContracts.OnNotificationsOnLockScreenServiceAction,
    MainNavigationContracts.OnNotificationsOnLockFullScreenServiceAction,
    NotificationServiceListener {
    /**
     * Assigned in onCreate right after the window setup, so hide(), show() and setupBackground()
     * must not run before that point or the lateinit read throws.
     */
    private lateinit var binding: ActivityMainNavigationBinding
    /**
     * Obtained through ViewModelProvider, so the same instance survives configuration changes for
     * as long as the activity is in scope.
     */
    private var dateTimeViewModel: DateTimeViewModel? = null
    /**
     * Assigned only on Android 13 and above, and only when notifications are off; no other path
     * reads it.
     */
    private lateinit var mActivityResultLauncher: ActivityResultLauncher<String>

    /**
     * Together with isSetupNavigationFragment, this ensures the fragment is looked up or created
     * once; later tab selections only show the stored instance.
     */
    private lateinit var navigationFragment: MainNavigationFragment
    private var isSetupNavigationFragment: Boolean = false

    /**
     * Follows the same once-only pattern as navigationFragment, keyed by isSetupProfileFragment.
     */
    private lateinit var profileFragment: ProfileFragment
    private var isSetupProfileFragment: Boolean = false

    /**
     * The fragment that is currently visible; showFragment hides it before showing the next one
     * and uses it to skip reselecting the same tab.
     */
    private var activeFragment: Fragment? = null
    /**
     * Captured when the activity is constructed; every transaction and tag lookup in this activity
     * goes through it.
     */
    private val fragmentManager: FragmentManager = supportFragmentManager

    private val modelFont: List<ModelFont> = ModelFont.modes
    private var fontStyle: Int = AppPreferences.fontStyle
    private var fontSize: Float = AppPreferences.fontSize
    private var textColor: Int = AppPreferences.textColor
    private var fontBig: Float = 0.0005f
    private val fontMedium: Float = 0.0004f
    private val fontSmaller: Float = 0.0003f
    /**
     * Delegates.notNull throws on any read before assignment, and onCreate assigns it only after
     * both data-directory gates pass.
     */
    private var bestFrameSizeScreen: Int by Delegates.notNull()
    /**
     * These background values are read from AppPreferences once, when the activity is constructed,
     * so a later preference change shows only after onRecreate builds a new instance.
     */
    private val imageBackground: String? = AppPreferences.imageBackground
    private val colorBackground: Int? = AppPreferences.colorBackground
    private val isAlreadyAddTheWidget: Boolean = AppPreferences.isAlreadyAddTheWidget

    /**
     * Created in initNotificationsOnLockFullScreenService and used only to read the reported
     * running state.
     */
    private var sharedPrefReadNotificationsOnLockFullScreenServiceManager: SharedPrefReadNotificationsOnLockFullScreenServiceManager? =
        null
    private var sharedPrefReadNotificationsOnLockScreenServiceManager: SharedPrefReadNotificationsOnLockScreenServiceManager? =
        null

    private var TAG: String = "MainNavigationActivity"
    /**
     * The request code passed to requestPermissions; onRequestPermissionsResult handles only
     * results that carry this code.
     */
    private val REQUEST_PHONE_STATE_PERMISSION = 1992
    private val REQUEST_OVERLAY_PERMISSION = 1993

    // Phương thức thêm fragment
    private fun addFragment(fragment: Fragment) {
        // The isAdded check prevents adding the same instance twice. The tag is the class's simple
        // name, which is the same tag the setup methods use in findFragmentByTag, so a fragment
        // restored after recreation is found and reused.
        if (!fragment.isAdded) {
            fragmentManager.beginTransaction().apply {
                add(R.id.frameLayout, fragment, fragment.javaClass.simpleName)
            }.commitAllowingStateLoss()
        }
    }


    /**
     * Counts notifications as enabled only when the app-level switch is on and no channel is set
     * to IMPORTANCE_NONE. With zero channels, all() returns true, so only the app-level switch
     * decides.
     */
    private fun areNotificationsEnabled(notificationManager: NotificationManagerCompat): Boolean {
        if (!notificationManager.areNotificationsEnabled()) {
            return false
        }
        val channels = notificationManager.notificationChannels
        return channels.all { it.importance != NotificationManager.IMPORTANCE_NONE }
    }

    // Kiểm tra quyền thông báo
    private fun checkNotificationsEnabled() {
        // Translations are fetched here and may be null; the dialog builder falls back to the
        // English strings in that case.
        val notificationManager = NotificationManagerCompat.from(this)
        if (!areNotificationsEnabled(notificationManager)) {
            val confirm = Translator.getTranslator(Confirm.fileName)
            val cancel = Translator.getTranslator(Cancel.fileName)
            val reminderNotificationsHaveBeenTurnedOff = Translator.getTranslator(
                ReminderNotificationsHaveBeenTurnedOff.fileName
            )
            val pleaseEnableThisFunctionToGetMoreVocabulary = Translator.getTranslator(
                PleaseEnableThisFunctionToGetMoreVocabulary.fileName
            )

            // Hiển thị dialog khi thông báo không được bật
            Handler(Looper.getMainLooper()).post {
                // Posting to the main looper delays building the dialog until the current
                // main-thread work, such as onCreate, has returned.
                showNotificationsDisabledDialog(
                    this,
                    reminderNotificationsHaveBeenTurnedOff,
                    pleaseEnableThisFunctionToGetMoreVocabulary,
                    confirm,
                    cancel
                )
            }
        }
    }

    // Hiển thị dialog nếu thông báo bị tắt
    private fun showNotificationsDisabledDialog(
        context: MainNavigationActivity,
        title: String?,
        body: String?,
        positive: String?,
        negative: String?,
    ) {
        // Builds the notification-disabled dialog from the given strings; each null argument is
        // replaced by its English default.
        BeautifulDialog.build(context)
            .title(title ?: "Reminder notifications have been turned off", color = R.color.black)
            .body(body ?: "Please enable this function to get more vocabulary", color = R.color.black)
            .type(BeautifulDialog.TYPE.NOTIFICATION_PERMISSION)
            .position(BeautifulDialog.POSITIONS.CENTER)
            .onPositive(positive ?: "Confirm") {
                // Sends the user to this package's app-details settings screen, where
                // notifications can be switched back on.
                openAppDetailsSettings(context)
            }
            .onNegative(negative ?: "Cancel") {
            }
            .hideNegativeButton(false)
    }

    // Mở cài đặt ứng dụng nếu người dùng bấm "Xác nhận"
    private fun openAppDetailsSettings(context: MainNavigationActivity) {
        // Uses the raw action string and a hard-coded package name. FLAG_ACTIVITY_NEW_TASK is
        // added even though the context passed in is an activity.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val uri = Uri.fromParts("package", "com.dortarix.english15000wordwithpicture", null)
        intent.data = uri
        context.startActivity(intent)
    }

    private fun checkPermissionDrawOverOtherApps() {
        // Here the English fallbacks are applied at lookup time, so showDrawOverAppsDialog
        // receives non-null strings. The title and body reuse the notification-reminder texts.
        if (!drawOverOtherAppsEnabled(this)) {
            val confirm = Translator.getTranslator(Confirm.fileName) ?: "Confirm"
            val cancel = Translator.getTranslator(Cancel.fileName) ?: "Cancel"
            val reminderNotificationsHaveBeenTurnedOff = Translator.getTranslator(
                ReminderNotificationsHaveBeenTurnedOff.fileName
            ) ?: "Reminder notifications have been turned off"
            val pleaseEnableThisFunctionToGetMoreVocabulary = Translator.getTranslator(
                PleaseEnableThisFunctionToGetMoreVocabulary.fileName
            ) ?: "Please enable this function to get more vocabulary"

            // Hiển thị dialog khi quyền hiển thị trên ứng dụng khác chưa được cấp
            Handler(Looper.getMainLooper()).post {
                // Posted for the same reason as the notification dialog: it runs after the current
                // main-thread work completes.
                showDrawOverAppsDialog(
                    this,
                    reminderNotificationsHaveBeenTurnedOff,
                    pleaseEnableThisFunctionToGetMoreVocabulary,
                    confirm,
                    cancel
                )
            }
        }
    }

    // Hiển thị dialog yêu cầu quyền hiển thị trên ứng dụng khác
    private fun showDrawOverAppsDialog(
        context: MainNavigationActivity,
        title: String,
        body: String,
        positive: String,
        negative: String
    ) {
        // The only dialog builder in this activity that ends the chain with show().
        BeautifulDialog.build(context)
            .title(title, color = R.color.black)
            .body(body, color = R.color.black)
            .type(BeautifulDialog.TYPE.NOTIFICATION_PERMISSION)
            .position(BeautifulDialog.POSITIONS.CENTER)
            .onPositive(positive) {
                // Xử lý hành động khi người dùng nhấn "positive" (thường là "Confirm" hoặc "OK")
                openOverlayPermissionActivity(context)
            }
            .onNegative(negative) {
            }
            .hideNegativeButton(false)
            .show()
    }

    private fun openOverlayPermissionActivity(context: MainNavigationActivity) {
        // Delegates to startPermissionActivity, which opens the overlay permission screen for this
        // package.
        startPermissionActivity(context)
    }

    // Kiểm tra quyền thông báo
    private fun checkPermissionNotification() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 onward. On older
        // versions, and when notifications are already allowed, the method falls through to the
        // channel-aware check in checkNotificationsEnabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 trở lên, kiểm tra quyền thông báo
            val notificationManager = NotificationManagerCompat.from(this)
            // registerForActivityResult must run before the activity reaches STARTED. That holds
            // because checkPermissions is called from onCreate; calling this method later in the
            // lifecycle would throw.
            if (!notificationManager.areNotificationsEnabled()) {
                // Yêu cầu quyền thông báo
                mActivityResultLauncher =
                    registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                        if (!isGranted) {
                            // Runs only when the user refuses the system prompt. The translations
                            // are fetched inside the callback and may be null.
                            val confirm = Translator.getTranslator(Confirm.fileName)
                            val cancel = Translator.getTranslator(Cancel.fileName)
                            val reminderNotificationsHaveBeenTurnedOff = Translator.getTranslator(
                                ReminderNotificationsHaveBeenTurnedOff.fileName
                            )
                            val pleaseEnableThisFunctionToGetMoreVocabulary = Translator.getTranslator(
                                PleaseEnableThisFunctionToGetMoreVocabulary.fileName
                            )

                            // Hiển thị dialog khi thông báo không được bật
                            Handler(Looper.getMainLooper()).post {
                                // The callback already runs on the main thread, so posting only
                                // defers the dialog until after the callback returns.
                                showNotificationPermissionDialog(
                                    this,
                                    reminderNotificationsHaveBeenTurnedOff,
                                    pleaseEnableThisFunctionToGetMoreVocabulary,
                                    confirm,
                                    cancel
                                )
                            }
                        }
                    }
                // Gọi launch để yêu cầu quyền
                mActivityResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                // On Android 13 and above, with the app-level switch on, this still catches
                // individual channels that the user has silenced.
                checkNotificationsEnabled()
            }
        } else {
            // Dưới Android 13
            checkNotificationsEnabled()
        }
    }

    // Hiển thị dialog khi quyền thông báo bị từ chối
    private fun showNotificationPermissionDialog(
        context: MainNavigationActivity,
        title: String?,
        body: String?,
        positive: String?,
        negative: String?,
    ) {
        // Same builder configuration as showNotificationsDisabledDialog, except that the positive
        // action opens the settings screen through openPackageSettings.
        BeautifulDialog.build(context)
            .title(title ?: "Reminder notifications have been turned off", color = R.color.black)
            .body(body ?: "Please enable this function to get more vocabulary", color = R.color.black)
            .type(BeautifulDialog.TYPE.NOTIFICATION_PERMISSION)
            .position(BeautifulDialog.POSITIONS.CENTER)
            .onPositive(positive ?: "Confirm") {
                // Opens the app-details settings screen for the context's own package name.
                openPackageSettings(context)
            }
            .onNegative(negative ?: "Cancel") {
            }
            .hideNegativeButton(false)
    }

    // Mở cài đặt ứng dụng nếu người dùng bấm "Xác nhận"
    private fun openPackageSettings(context: Context) {
        // Same destination as openAppDetailsSettings, but the package name comes from the context
        // instead of a literal.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        context.startActivity(intent)
    }

    private fun checkPermissionReadPhoneState() {
        // Only an explicit denial leads to the prompt; if the permission is granted, only a log
        // line is written.
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_DENIED
        ) {
            val confirm = Translator.getTranslator(Confirm.fileName)
            val cancel = Translator.getTranslator(Cancel.fileName)
            // Unlike confirm and cancel, which stay nullable and fall back inside the dialog, the
            // title and body get their English fallbacks here.
            val phoneCall = Translator.getTranslator(PhoneCall.fileName) ?: "Phone call."
            val stopAppServices = Translator.getTranslator(StopAppServices.fileName)
                ?: "Stop app services when making and receiving a phone call."

            // Hiển thị dialog yêu cầu quyền đọc trạng thái điện thoại
            Handler(Looper.getMainLooper()).post {
                // Deferred to the main looper like the other permission prompts, so it is built
                // after onCreate returns.
                showPhoneStatePermissionDialog(this, phoneCall, stopAppServices, confirm, cancel)
            }

            Log.d("checkPermissionReadPhoneState", "PERMISSION_DENIED")
        } else {
            // Permission has already been granted
            Log.d("checkPermissionReadPhoneState", "PERMISSION_GRANTED")
        }
    }

    // Hiển thị dialog yêu cầu quyền đọc trạng thái điện thoại
    private fun showPhoneStatePermissionDialog(
        context: MainNavigationActivity,
        title: String,
        body: String,
        positive: String?,
        negative: String?
    ) {
        // The positive button starts the system permission request. The negative button shows a
        // short toast and requests nothing.
        BeautifulDialog.build(context)
            .title(title, color = R.color.black)
            .body(body, color = R.color.black)
            .type(BeautifulDialog.TYPE.NOTIFICATION_PERMISSION)
            .position(BeautifulDialog.POSITIONS.CENTER)
            .onPositive(positive ?: "Confirm") {
                // Logic khi người dùng nhấn nút "positive"
                requestPhoneStatePermission(context)
            }
            .onNegative(negative ?: "Cancel") {
                showPermissionCanceledToast(context)
            }
            .hideNegativeButton(false)
    }

    // Phương thức yêu cầu quyền READ_PHONE_STATE
    private fun requestPhoneStatePermission(context: MainNavigationActivity) {
        // Uses the activity's own request code, so the result is routed to the branch in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(
            context,
            arrayOf(Manifest.permission.READ_PHONE_STATE),
            context.REQUEST_PHONE_STATE_PERMISSION
        )
    }

    // Phương thức thông báo khi người dùng từ chối yêu cầu quyền
    private fun showPermissionCanceledToast(context: MainNavigationActivity) {
        // The toast text is a fixed English string, not a translation.
        Toast.makeText(context, "Permission request canceled", Toast.LENGTH_SHORT).show()
    }


    /**
     * The three checks run in sequence and do not wait for one another. The notification request
     * may launch at once, while the overlay and phone-state prompts are posted, so several prompts
     * can be pending at the same time.
     */
    private fun checkPermissions() {
        checkPermissionNotification()
        checkPermissionDrawOverOtherApps()
        checkPermissionReadPhoneState()
    }

    private fun drawOverOtherAppsEnabled(context: Context): Boolean {
        // Settings.canDrawOverlays reports whether the user has granted the overlay permission to
        // this app.
        return Settings.canDrawOverlays(context)
    }

    private fun hasRequiredPermissions(): Boolean {
        return true
    }

    private fun hideSystemBars() {
        // If the decor view has no insets controller yet, the method returns and the system bars
        // stay visible.
        val windowInsetsController =
            ViewCompat.getWindowInsetsController(window.decorView) ?: return

        // Ẩn thanh status bar và navigation bar
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * Reads the state that the manager reports and brings the full-screen service into line with
     * it: started when the state is true, stopped otherwise.
     */
    private fun initNotificationsOnLockFullScreenService() {
        // Khởi tạo SharedPrefManager
        sharedPrefReadNotificationsOnLockFullScreenServiceManager =
            SharedPrefReadNotificationsOnLockFullScreenServiceManager(this)

        // Kiểm tra nếu service đang chạy
        val isLockFullScreenServiceRunning =
            sharedPrefReadNotificationsOnLockFullScreenServiceManager?.isServiceRunning()
        Log.d("ServiceCheck", "Is OnLockFullScreenService running: $isLockFullScreenServiceRunning")
        // A null result counts as not running, so the stop path runs.
        if (isLockFullScreenServiceRunning == true) {
            startServiceOnLockFullScreen()
        } else {
            stopServiceOnLockFullScreen()
        }
    }

    /**
     * Applies the same start-or-stop alignment as the full-screen variant, for the lock-screen
     * service.
     */
    private fun initNotificationsOnLockScreenService() {
        // Khởi tạo SharedPrefManager
        sharedPrefReadNotificationsOnLockScreenServiceManager =
            SharedPrefReadNotificationsOnLockScreenServiceManager(this)

        val isLockScreenServiceRunning =
            sharedPrefReadNotificationsOnLockScreenServiceManager?.isServiceRunning()
        // Kiểm tra nếu service đang chạy
        Log.d("ServiceCheck", "Is OnLockScreenService running: $isLockScreenServiceRunning")
        if (isLockScreenServiceRunning == true) {
            startServiceOnLockScreen()
        } else {
            stopServiceOnLockScreen()
        }
    }

    /**
     * Each call launches on a new IO scope that is not tied to this activity's lifecycle. The
     * running check queries ActivityManager, so a service that is already up is not started again.
     */
    override fun startServiceOnLockFullScreen() {
        CoroutineScope(Dispatchers.IO).launch {
            // hasRequiredPermissions always returns true, so this guard never returns early as the
            // code stands.
            if (!hasRequiredPermissions()) {
                Log.d("ServiceController", "Required permissions are not granted.")
                return@launch
            }

            if (!isServiceRunning(
                    this@MainNavigationActivity,
                    NotificationsOnLockFullScreenService::class.java
                )
            ) {
                Log.d("ServiceController", "Lock Full Screen Service is not running. Starting service...")
                NotificationsOnLockFullScreenService.start(this@MainNavigationActivity)
            } else {
                Log.d("ServiceController", "Lock Full Screen Service is already running.")
            }
        }
    }

    /**
     * Mirrors startServiceOnLockFullScreen for NotificationsOnLockScreenService.
     */
    override fun startServiceOnLockScreen() {
        CoroutineScope(Dispatchers.IO).launch {
            if (!hasRequiredPermissions()) {
                Log.d("ServiceController", "Required permissions are not granted.")
                return@launch
            }

            if (!isServiceRunning(
                    this@MainNavigationActivity,
                    NotificationsOnLockScreenService::class.java
                )
            ) {
                Log.d("ServiceController", "Lock Screen Service is not running. Starting service...")
                NotificationsOnLockScreenService.start(this@MainNavigationActivity)
            } else {
                Log.d("ServiceController", "Lock Screen Service is already running.")
            }
        }
    }

    /**
     * Stops the full-screen service only when ActivityManager lists it as running; otherwise it
     * only logs.
     */
    override fun stopServiceOnLockFullScreen() {
        CoroutineScope(Dispatchers.IO).launch {
            if (isServiceRunning(
                    this@MainNavigationActivity,
                    NotificationsOnLockFullScreenService::class.java
                )
            ) {
                Log.d("ServiceController", "Lock Full Screen Service is running. Stopping service...")
                NotificationsOnLockFullScreenService.stop(this@MainNavigationActivity)
            } else {
                Log.d("ServiceController", "Lock Full Screen Service is not running.")
            }
        }
    }

    /**
     * Mirrors stopServiceOnLockFullScreen for NotificationsOnLockScreenService.
     */
    override fun stopServiceOnLockScreen() {
        CoroutineScope(Dispatchers.IO).launch {
            if (isServiceRunning(
                    this@MainNavigationActivity,
                    NotificationsOnLockScreenService::class.java
                )
            ) {
                Log.d("ServiceController", "Lock Screen Service is running. Stopping service...")
                NotificationsOnLockScreenService.stop(this@MainNavigationActivity)
            } else {
                Log.d("ServiceController", "Lock Screen Service is not running.")
            }
        }
    }

    /**
     * Matches by fully qualified class name against the services that ActivityManager reports. Any
     * exception from the query is logged and treated as not running, so start calls proceed and
     * stop calls do nothing.
     */
    private fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        try {
            for (service in activityManager.getRunningServices(Int.MAX_VALUE)) {
                if (service.service.className == serviceClass.name) {
                    return true
                }
            }
        } catch (e: Exception) {
            Log.e("ServiceController", "Error checking if service is running: ${e.message}")
        }
        return false
    }

    private fun overrideBackButton() {
        // Sử dụng OnBackPressedDispatcher mới cho việc override nút Back
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back sends the whole task to the background instead of finishing, so this
                // activity stays alive.
                moveTaskToBack(true) // Đưa ứng dụng xuống nền thay vì thoát
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun setupBackground() {
        // A stored color wins over the image, and a color of -1 counts as no color. With no usable
        // color and an empty or missing image path, the layout's own background is kept.
        if (colorBackground != null && colorBackground != -1) {
            binding.clRoot.setBackgroundColor(colorBackground)
        } else {
            if (imageBackground.isNullOrEmpty()) return
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                imageBackground,
                binding.ivBackGround
            )
        }
    }

    private fun setupBottomNavigationView() {
        // Clearing the tint list lets menu icons keep their own colors instead of a uniform tint.
        binding.idBottomNavigation.itemIconTintList = null
        val menu = binding.idBottomNavigation.menu
        val topic = Translator.getTranslator(Topic.fileName)
        // Each translated title replaces its menu title only when the translation is non-null;
        // otherwise the layout title stays.
        if (topic != null) {
            menu.findItem(R.id.nav_dynamic_dashboard)?.title = topic
        }
        val conversation = Translator.getTranslator(Conversation.fileName)
        if (conversation != null) {
            menu.findItem(R.id.nav_dynamic_profile)?.title = conversation
        }
        binding.idBottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_dynamic_dashboard -> {
                    setupNavigationFragment()
                }

                R.id.nav_dynamic_profile -> {
                    setupProfileFragment()
                }

                else -> throw IllegalStateException("Invalid position")
            }
            true
        }
    }

    private fun setupNavigationFragment() {
        if (!isSetupNavigationFragment) {
            // Prefers an instance the FragmentManager already holds under this tag, such as one
            // restored after recreation, and creates a new one only when none exists.
            navigationFragment = fragmentManager.findFragmentByTag(MainNavigationFragment::class.java.simpleName)
                as? MainNavigationFragment ?: MainNavigationFragment()
            addFragment(navigationFragment)
            showFragment(navigationFragment)
            isSetupNavigationFragment = true
        } else {
            showFragment(navigationFragment)
        }
    }

    private fun setupObservationDateTimeViewModel() {
        // setupCurrentDay is called before startTimer, and both run on every onCreate that passes
        // the startup gates.
        dateTimeViewModel = ViewModelProvider(this)[DateTimeViewModel::class.java]
        dateTimeViewModel?.setupCurrentDay()
        dateTimeViewModel?.startTimer()
    }

    private fun setupProfileFragment() {
        if (!isSetupProfileFragment) {
            // Same lookup-or-create pattern as setupNavigationFragment, keyed by the
            // ProfileFragment simple name.
            profileFragment = fragmentManager.findFragmentByTag(ProfileFragment::class.java.simpleName)
                as? ProfileFragment ?: ProfileFragment()
            addFragment(profileFragment)
            showFragment(profileFragment)
            isSetupProfileFragment = true
        } else {
            showFragment(profileFragment)
        }
    }

    /**
     * Stores the fetched values in FirebaseRemoteConfigManager, read by the grids built on the next
     * start; each country flag is on when its fetched list holds the device's country code.
     */
    private fun setupRemoteConfig() {
        val fetcher = FirebaseConfigFetcher(this)
        val countryCode = Locale.getDefault().country
        // Each key must be present with the cast type, because the unchecked casts throw
        // otherwise. A failed fetch or a null map leaves every stored value untouched.
        fetcher.fetchAndActivateConfig { isSuccessful, configValues ->
            if (isSuccessful && configValues != null) {
                FirebaseRemoteConfigManager.setFirstRun(configValues["isFirebaseRemoteConfigAlreadyLaunchedOnce"] as Boolean)
                FirebaseRemoteConfigManager.setContentLocked(configValues["isContentLocked"] as Boolean)
                FirebaseRemoteConfigManager.setRandomTopic(configValues["isRandomTopic"] as Boolean)
                FirebaseRemoteConfigManager.setTopicContentLocked(configValues["isTopicContentLocked"] as Boolean)
                FirebaseRemoteConfigManager.setAdOnLockScreen(configValues["isAdOnLockScreen"] as Boolean)
                FirebaseRemoteConfigManager.setAdLimitsPerPage(configValues["adLimitsPerPage"] as Int)
                FirebaseRemoteConfigManager.setAdTimerShowAd(configValues["adTimerShowAd"] as Int)
                FirebaseRemoteConfigManager.setIndexPathRowTopicContentLocked(configValues["indexPathRowTopicContentLocked"] as Int)
                FirebaseRemoteConfigManager.setIndexPathRowGeneralContentLocked(configValues["indexPathRowGeneralContentLocked"] as Int)
            }
        }
        fetcher.fetchCountriesWithExtensionsFunction { isSuccessful, countries ->
            if (isSuccessful) FirebaseRemoteConfigManager.setCountriesWithExtensionsFunction(countries.orEmpty().any { it.code == countryCode })
        }
        fetcher.fetchCountriesWithoutAds { isSuccessful, countries ->
            if (isSuccessful) FirebaseRemoteConfigManager.setCountriesWithoutAds(countries.orEmpty().any { it.code == countryCode })
        }
    }

    /**
     * Runs before setContentView. The window is sized to match its parent, the system bars are
     * hidden, and the screen is kept on while this window is visible.
     */
    private fun setupScreenSettings() {
        val window: Window? = this.window
        window?.let {
            val layoutParams: WindowManager.LayoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = layoutParams
        }
        hideSystemBars()
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * finish() in the finally block runs whether or not the launch succeeds. onCreate returns
     * right after this call, so the rest of the setup is skipped.
     */
    private fun showAppIntroductionActivity() {
        val intent = Intent().apply {
            setClassName(
                "com.dortarix.english15000wordwithpicture",
                "com.dortarix.english15000wordwithpicture.app_introductions.activities.AppIntroActivity"
            )
        }
        try {
            startActivity(intent)
        } catch (e: ClassNotFoundException) {
            Log.e("SetupAction", "Navigation activity class not found: ${e.message}")
            Toast.makeText(this, "Navigation activity not found", Toast.LENGTH_SHORT).show()
        } finally {
            finish()
        }
    }

    /**
     * Used when either data directory is missing; like the intro path, it always finishes this
     * activity.
     */
    private fun showAppUpdateActivity() {
        val intent = Intent().apply {
            setClassName(
                "com.dortarix.english15000wordwithpicture",
                "com.dortarix.english15000wordwithpicture.app_introductions.activities.AppUpdateActivity"
            )
        }
        try {
            startActivity(intent)
        } catch (e: ClassNotFoundException) {
            Log.e("SetupAction", "Navigation activity class not found: ${e.message}")
            Toast.makeText(this, "Navigation activity not found", Toast.LENGTH_SHORT).show()
        } finally {
            finish()
        }
    }

    private fun showFragment(fragment: Fragment?) {
        // Returns early for null and for the fragment already shown, so tapping the current tab
        // starts no transaction.
        if (fragment == null || fragment == activeFragment) return

        fragmentManager.beginTransaction().apply {
            // The first animation applies to the fragment being shown, the second to the fragment
            // being hidden.
            setCustomAnimations(
                R.anim.from_right_to_left,
                R.anim.from_left_to_right
            )
            activeFragment?.let { hide(it) }
        }.show(fragment).commitAllowingStateLoss()
        activeFragment = fragment
    }

    /**
     * Shown after a phone-state denial for which shouldShowRequestPermissionRationale returns
     * false; its button opens this package's settings screen.
     */
    private fun showGoToSettingsDialog() {
        AlertDialog.Builder(this)
            .setTitle("Permission Denied")
            .setMessage("Please enable the permission from app settings to proceed.")
            .setPositiveButton("Go to Settings") { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", "com.dortarix.english15000wordwithpicture", null)
                }
                startActivity(intent)
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * The grant button requests READ_PHONE_STATE again with the same code, so each further denial
     * comes back to onRequestPermissionsResult.
     */
    private fun showPermissionRationaleDialog() {
        AlertDialog.Builder(this)
            .setTitle("Permission Required")
            .setMessage("We need access to your phone state to provide this feature.")
            .setPositiveButton("Grant Permission") { _, _ ->
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.READ_PHONE_STATE),
                    REQUEST_PHONE_STATE_PERMISSION
                )
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * Opens the system screen for this package's draw-over-other-apps permission; no new-task flag
     * is set, so this relies on the context being an activity.
     */
    private fun startPermissionActivity(context: Context) {
        context.startActivity(
            Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:com.dortarix.english15000wordwithpicture")
            )
        )
    }

    private fun startWallpaperActivity() {
        val intent = Intent().apply {
            setClassName(
                "com.dortarix.english15000wordwithpicture",
                "com.dortarix.english15000wordwithpicture.themes.navigation.activities.NavigationThemesActivity"
            )
        }
        // Any launch failure is only logged and this activity keeps running, unlike the intro and
        // update paths, which finish.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Log.e("WallpaperActivity", "Error starting WallpaperActivity: ${e.localizedMessage}")
        }
    }

    override fun hide() {
        // The guard skips the log line and the assignment when the bar is already gone.
        if (binding.idBottomNavigation.visibility != View.GONE) {
            Log.d("TabLayoutVisibility", "Hiding TabLayout")
            binding.idBottomNavigation.visibility = View.GONE
        }
    }

    override fun onChangeWallpaper() {
        startWallpaperActivity()
    }

    /**
     * The Profile tab's lock-screen switch runs the full-screen pager service, its "notifications
     * on top" switch the lock-screen notification service.
     */
    override fun onLockScreenNotificationsEnable(isEnabled: Boolean) {
        // Both toggles use the same start and stop methods that run during startup, so the running
        // checks also prevent duplicate starts here.
        if (isEnabled) startServiceOnLockFullScreen() else stopServiceOnLockFullScreen()
    }

    override fun onNotificationsOnTopEnable(isEnabled: Boolean) {
        if (isEnabled) startServiceOnLockScreen() else stopServiceOnLockScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupScreenSettings()
        binding = ActivityMainNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupBackground()
        setupRemoteConfig()
        // The gates run in order: intro flag first, then the sounds directory, then the pictures
        // directory. Each gate leaves onCreate after starting another activity, so nothing below
        // it runs.
        if (!AppPreferences.isFirstBuildRemastered) {
            showAppIntroductionActivity()
            return
        }

        // Environment.getDataDirectory() is /data, so this resolves to this package's directory
        // under /data/data.
        if (!File(Environment.getDataDirectory(), "/data/com.dortarix.english15000wordwithpicture/data_american_sounds").exists()) {
            showAppUpdateActivity()
            return
        }

        if (!File(Environment.getDataDirectory(), "/data/com.dortarix.english15000wordwithpicture/data_pictures_of_the_day").exists()) {
            showAppUpdateActivity()
            return
        }
        // Assigned before any fragment is set up, so code that reads it during fragment setup
        // finds it initialized.
        bestFrameSizeScreen =
            com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen(this)
        setupObservationDateTimeViewModel()
        // The dashboard fragment is shown first, before the navigation listener is attached.
        setupNavigationFragment()
        setupBottomNavigationView()
        initNotificationsOnLockFullScreenService()
        initNotificationsOnLockScreenService()
        overrideBackButton()
        // Must stay inside onCreate, because checkPermissionNotification registers an activity
        // result launcher.
        checkPermissions()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRecreate() {
        // The current instance is finished first and a fresh one is started, so the
        // preference-backed fields are read again.
        val intent = Intent(this, MainNavigationActivity::class.java)
        finish() // Đóng Activity hiện tại
        startActivity(intent) // Khởi tạo lại Activity
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PHONE_STATE_PERMISSION) {
            // An empty grantResults array is handled as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "Permission granted")
            } else {
                // Kiểm tra xem người dùng có bấm "Deny & Don't Ask Again" không
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.READ_PHONE_STATE
                    )
                ) {
                    // Người dùng chọn "Don't Ask Again", hiển thị hộp thoại cài đặt
                    Log.d(TAG, "Permission denied permanently. Show settings.")
                    Toast.makeText(
                        this,
                        "Permission denied. Please enable it from app settings.",
                        Toast.LENGTH_SHORT
                    ).show()
                    showGoToSettingsDialog()
                } else {
                    // Người dùng chọn "Deny", hỏi lại quyền
                    Log.d(TAG, "Permission denied. Asking again.")
                    Toast.makeText(
                        this,
                        "Permission denied. Some features may not work.",
                        Toast.LENGTH_SHORT
                    ).show()
                    showPermissionRationaleDialog()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The guard skips the log line and the assignment when the bar is already visible.
     */
    override fun show() {
        if (binding.idBottomNavigation.visibility != View.VISIBLE) {
            Log.d("TabLayoutVisibility", "Showing TabLayout")
            binding.idBottomNavigation.visibility = View.VISIBLE
        }
    }


}
