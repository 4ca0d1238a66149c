/*
 * Main screen activity: it shows a splash image, hides the action bar and status bar, keeps the
 * screen on, then prepares data after a one-second delay. When AppPreferences.firstRun is
 * false, it launches AppIntroActivity and starts a background thread that creates the document
 * folders and downloads the data archive, translator files and game audio. Otherwise it adds the
 * three tab fragments to the container and shows topics. Both paths then start the translation
 * model download and a Remote Config fetch whose values are copied into FirebaseConfigPreferences.
 * Tabs switch by hiding and showing fragments, tracked in activeFragment, and intro and bottom-nav
 * visibility are toggled through BottomNavigationViewListener.
 */
package com.dortarix.english15000wordwithpicture.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.ads.AdsPreferences
import com.dortarix.english15000wordwithpicture.activities.navigation.BottomNavigationViewListener
import com.dortarix.english15000wordwithpicture.app_introductions.AppIntroActivity
import com.dortarix.english15000wordwithpicture.documentdirectory.DocumentDirectory
import com.dortarix.english15000wordwithpicture.documentdirectory.DocumentDirectoryType
import com.dortarix.english15000wordwithpicture.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.download.DownloadManagerFireBase
import com.dortarix.english15000wordwithpicture.download.ListenerDownloadManagerFireBase
import com.dortarix.english15000wordwithpicture.fragment.book.BooksFragment
import com.dortarix.english15000wordwithpicture.fragment.game.helper.AudioGame
import com.dortarix.english15000wordwithpicture.fragment.setting.SettingsFragment
import com.dortarix.english15000wordwithpicture.fragment.topic.ui.TopicVocabFragment
import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences
import com.dortarix.english15000wordwithpicture.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.translation.TranslationModels
import com.dortarix.english15000wordwithpicture.translation.Translator
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipFile
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.FirebaseConfigPreferences

class NavigationActivity : AppCompatActivity(),BottomNavigationViewListener {
    // Variables
    private var topicsFragment = TopicVocabFragment.newInstance()
    private var booksFragment = BooksFragment.newInstance()
    private var settingsFragment = SettingsFragment.newInstance()
    private val fragmentManager = supportFragmentManager
    /**
     * Holds the fragment currently on screen; every tab switch hides it, shows the target, then
     * reassigns it, so it must always point at the visible fragment.
     */
    private var activeFragment: Fragment =  topicsFragment
    /**
     * Read once when the activity object is constructed and not refreshed afterwards.
     */
    private var didAdsRemovalPurchased:Boolean = AdsPreferences.isAdsRemove()

    /**
     * Assigned only in setupAppreciateConfiguration, so it must not be read before that call.
     */
    private lateinit var remoteConfig : FirebaseRemoteConfig
    /**
     * Assigned in initBottomNavigationListeners; hideBottomNav and showBottomNav throw if they run
     * before that.
     */
    private lateinit var bottomNavigationView : BottomNavigationView

    /**
     * Creates every folder type the later downloads write into, so it runs first on the download
     * thread.
     */
    private fun createDirectoryDatabase() {
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.Data)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.Audio)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.Image)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.Json)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.TopicImages)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.AppTranslatorSupport)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.WordsDictionary)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.GameData)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.GameAudio)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.GameIcon)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.GameBackGround)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.SupportFiles)
    }

    /**
     * Fetches data_root.zip into the app's data folder when it is missing, and extracts it into
     * the package data directory when the data_root folder is absent.
     */
    private fun downloadDatabase() {
        // Define File Path
        val myDir = File(
            Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data",
            "data_root.zip"
        )
        // Extracts each archive entry under targetPath, creating folders for directory entries and
        // copying file bytes for the rest.
        fun unZip(zipFilePath: String, targetPath: String) {
            ZipFile(zipFilePath).use { zip ->
                for (entry in zip.entries()) {
                    // Skip entries that would be written outside the target folder
                    if (!File(targetPath, entry.name).canonicalPath
                            .startsWith(File(targetPath).canonicalPath + File.separator)) {
                        continue
                    }
                    if (!entry.isDirectory) {
                        // Files are written straight into place without creating parent folders
                        // first, so this relies on the archive listing directory entries before
                        // their files.
                        zip.getInputStream(entry).use { input ->
                            FileOutputStream(File(targetPath, entry.name)).use { output ->
                                input.copyTo(output)
                            }
                        }
                    } else {
                        File(targetPath, entry.name).mkdirs()
                    }
                }
            }
        }

        // The download is requested only when the zip file itself is not on disk, so a present zip
        // is never fetched again.
        if (!myDir.exists()) {
            // Download file zip and unzip
            val downloadManager = DownloadManagerFireBase(object : ListenerDownloadManagerFireBase {
                override fun onStartDownload() {}
                override fun onProgress(progress: Int) {}
                // Extracts into the package data directory, the same parent folder that the
                // data_root check below looks in.
                override fun onFinishDownload() {
                    val rootZipFile = Environment.getDataDirectory()
                        .toString() + "/data/com.dortarix.english15000wordwithpicture/data/data_root.zip"
                    val destinationPath = Environment.getDataDirectory()
                        .toString() + "/data/com.dortarix.english15000wordwithpicture"
                    unZip(rootZipFile, destinationPath)
                }

                override fun onFail(errorInfo: String) {}
            })
            downloadManager.download(DataDownloadType.DataRoot,"data_root.zip")
        }

        // Check if "data_root" doesn't exist and the file "data_root.zip" exists
        val dataRootSubDir = File(
            Environment.getDataDirectory()
                .toString() + "/data/com.dortarix.english15000wordwithpicture/data_root"
        )
        // Extracts here when the zip exists but the extracted folder does not. Extraction
        // therefore happens whether or not onFinishDownload has already run it.
        if (!dataRootSubDir.exists() && myDir.exists()) {
            // Unzip the file if the subdirectory doesn't exist but the zip file does
            unZip(
                Environment.getDataDirectory()
                    .toString() + "/data/com.dortarix.english15000wordwithpicture/data/data_root.zip",
                Environment.getDataDirectory()
                    .toString() + "/data/com.dortarix.english15000wordwithpicture"
            )
        }
    }

    private fun downloadSupportTranslateFiles() {
        // Starts one download per FileNameTranslator entry, each named by that entry's fileName.
        // The listeners are empty, so completion and failure are not observed here.
        FileNameTranslator.entries.forEach { supportTranslatorFile ->
            val downloadManager = DownloadManagerFireBase(object : ListenerDownloadManagerFireBase {
                override fun onStartDownload() {}
                override fun onProgress(progress: Int) {}
                override fun onFinishDownload() {}
                override fun onFail(errorInfo: String) {}
            })
            downloadManager.download(DataDownloadType.AppTranslatorSupport,supportTranslatorFile.fileName)
        }
    }

    /**
     * Looks up the bottom navigation view, replaces each tab title with its translated string, and
     * installs the tab-switch handler.
     */
    private fun initBottomNavigationListeners() {
        bottomNavigationView = findViewById(R.id.bottom_navigation);
        val menu = bottomNavigationView.menu
        val topicsMenuItem = menu.findItem(R.id.navigation_topics)
        // When getTranslator returns null, the title from the menu resource is kept.
        Translator.getTranslator(FileNameTranslator.Topic.fileName)?.let { translatedString ->
            topicsMenuItem.title = translatedString
        }
        
        val booksMenuItem = menu.findItem(R.id.navigation_books)
        Translator.getTranslator(FileNameTranslator.Book.fileName)?.let { translatedString ->
            booksMenuItem.title = translatedString
        }

        val settingsMenuItem = menu.findItem(R.id.navigation_settings)
        Translator.getTranslator(FileNameTranslator.Setting.fileName)?.let { translatedString ->
            settingsMenuItem.title = translatedString
        }

        // Setup Selected Bottom Navigation
        bottomNavigationView.setOnItemSelectedListener { item ->
            when(item.itemId){
                R.id.navigation_books -> {
                    // Hiding activeFragment before showing the target leaves only one tab visible.
                    // Reselecting the current tab hides and shows the same fragment, which changes
                    // nothing.
                    fragmentManager.beginTransaction().hide(activeFragment).show(booksFragment).commit()
                    activeFragment = booksFragment
                    return@setOnItemSelectedListener true
                }
                R.id.navigation_settings -> {
                    fragmentManager.beginTransaction().hide(activeFragment).show(settingsFragment).commit()
                    activeFragment = settingsFragment
                    return@setOnItemSelectedListener true
                }
                R.id.navigation_topics -> {
                    fragmentManager.beginTransaction().hide(activeFragment).show(topicsFragment).commit()
                    activeFragment = topicsFragment
                    return@setOnItemSelectedListener true
                }
                else -> return@setOnItemSelectedListener false
            }
        }
    }

    /**
     * Configures Remote Config and, on a successful fetch, copies each value into
     * FirebaseConfigPreferences. On failure nothing is written, so those preferences keep whatever
     * they held before.
     */
    private fun setupAppreciateConfiguration() {
        // Get Remote Config instance.
        remoteConfig = Firebase.remoteConfig

        // Create a Remote configuration settings.
        val configSettings = remoteConfigSettings {
            // Fetched values are reused for up to 3600 seconds, one hour, before the server is
            // asked again.
            minimumFetchIntervalInSeconds = 3600
        }
        // The fetch below is issued right after these settings are submitted, without waiting for
        // them to apply.
        remoteConfig.setConfigSettingsAsync(configSettings)

        // fetch server configuration values otherwise cached values to use.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // Booleans
                    FirebaseConfigPreferences.isTopicContentLocked = remoteConfig["isTopicContentLocked"].asBoolean()
                    FirebaseConfigPreferences.isContentLocked = remoteConfig["isContentLocked"].asBoolean()
                    FirebaseConfigPreferences.isAdOnLockScreen = remoteConfig["isAdOnLockScreen"].asBoolean()

                    // Integers
                    FirebaseConfigPreferences.adLimitsPerPage = remoteConfig["adLimitsPerPage"].asDouble().toInt()
                    // Numeric values are read as doubles and truncated, so 2.7 becomes 2 and -1.5
                    // becomes -1.
                    FirebaseConfigPreferences.adTimerShowAd = remoteConfig["adTimerShowAd"].asDouble().toInt()
                    FirebaseConfigPreferences.indexPathRowTopicContentLocked = remoteConfig["indexPathRowTopicContentLocked"].asDouble().toInt()
                    FirebaseConfigPreferences.indexPathRowGeneralContentLocked = remoteConfig["indexPathRowGeneralContentLocked"].asDouble().toInt()

                    FirebaseConfigPreferences.isRandomTopic = remoteConfig["isRandomTopic"].asBoolean()
                    task.result
                }
            }
    }

    private fun setupData() {
        // A false value leads to the intro and download path; any other value builds the tab
        // fragments.
        if(!AppPreferences.firstRun){
            // show IntroAPP
            startActivity(Intent(this,AppIntroActivity::class.java))
            // The steps run in order on one worker thread: folders first, then the archive,
            // translator files and game audio, keeping file and network work off the main thread.
            val downloadThread = Thread {
                // Download
                // Create Directory Database
                createDirectoryDatabase()

                // download DataBase
                downloadDatabase()

                // download support translate files
                downloadSupportTranslateFiles()

                // download AudioGame
                AudioGame.instance.download()
            }
            downloadThread.start()
        } else {
            // show navigation
            // After a recreation (rotation, process restore) the fragment manager has restored the
            // three tabs: each is taken back instead of adding a new one over it, and the tab that
            // was shown stays active, as the restored bar shows it.
            topicsFragment = fragmentManager.fragments.filterIsInstance<TopicVocabFragment>().firstOrNull() ?: topicsFragment
            booksFragment = fragmentManager.fragments.filterIsInstance<BooksFragment>().firstOrNull() ?: booksFragment
            settingsFragment = fragmentManager.fragments.filterIsInstance<SettingsFragment>().firstOrNull() ?: settingsFragment
            activeFragment = listOf(topicsFragment, booksFragment, settingsFragment).lastOrNull { it.isAdded && !it.isHidden } ?: topicsFragment
            if (!topicsFragment.isAdded) fragmentManager.beginTransaction().run {
                // All three fragments are added in a single transaction, tagged with the same
                // string and hidden in a chain.
                add(R.id.container,topicsFragment,getString(R.string.topics)).hide(booksFragment)
                add(R.id.container,booksFragment,getString(R.string.topics)).hide(settingsFragment)
                add(R.id.container,settingsFragment,getString(R.string.topics)).hide(topicsFragment)
                commit()
            }
            // After the add transaction, this hides activeFragment (topicsFragment at start) and
            // shows it again, so the topics tab (or the restored shown tab) ends up visible.
            fragmentManager.beginTransaction().hide(activeFragment).show(activeFragment).commit()
        }
        // Download Translator Support
        TranslationModels.sharedInstance.downloadTranslatorModel()
        // Runs on both branches, so the Remote Config values are refreshed whether or not this is
        // the intro path.
        setupAppreciateConfiguration()
    }

    override fun hideBottomNav() {
        bottomNavigationView.visibility = View.GONE
    }

    /**
     * Swaps the intro layout for the fragment container and brings back the bottom bar;
     * showIntroApp does the reverse.
     */
    override fun hideIntroApp() {
        findViewById<ConstraintLayout>(R.id.flIntroAPP).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.container).visibility = View.VISIBLE
        showBottomNav()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // supportActionBar is null when the theme has no action bar; the !! then throws, and the
        // catch lets startup continue.
        try {
            this.supportActionBar!!.hide()
        } catch (e: NullPointerException) {
        }
        // Hide status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController
            controller?.hide(WindowInsets.Type.statusBars())
        } else {
            this.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        // Keep Screen On
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Must precede the findViewById calls below, which otherwise return null.
        setContentView(R.layout.activity_navigation)

        // Splash Screen Background Resource
        findViewById<ImageView>(R.id.imageView).setBackgroundResource(R.drawable.icon_oxford)

        // Init listeners for bottom navigation view
        initBottomNavigationListeners()

        // Hide bottom navigation view
        hideBottomNav()

        // Load data after a short delay
        lifecycleScope.launch {
            delay(1000)
            // Runs on the UI thread about one second after onCreate, while the splash image is
            // shown. A screen left by then runs it once it is started again, as its fragment
            // transactions cannot commit after the state is saved; a destroyed one never does.
            withStarted { setupData() }
        }
        // Called here immediately and again inside setupData after the delay.
        TranslationModels.sharedInstance.downloadTranslatorModel()
    }

    override fun showBottomNav() {
        bottomNavigationView.visibility = View.VISIBLE
    }

    override fun showIntroApp() {
        findViewById<ConstraintLayout>(R.id.flIntroAPP).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.container).visibility = View.GONE
        hideBottomNav()
    }
}
