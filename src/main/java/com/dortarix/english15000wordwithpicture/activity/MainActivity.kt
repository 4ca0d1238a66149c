/*
 * Runs the launch screen: it shows a loading dialog, prepares the local folders and then hands off
 * to the topic list. onCreate builds the layout, shows the dialog with translated text where a
 * translation exists and creates the storage directories. onStart, once per activity instance,
 * starts the remote config fetch and schedules setupDatabase. setupDatabase either loads topic
 * data already on disk or downloads it first, then opens TopicActivity, closes the dialog and
 * loads the remaining databases and support files on a background thread. Whenever a fetch
 * succeeds, the remote config result is copied into FirebaseConfigPreferences, independently of
 * the database path.
 */
package com.dortarix.english15000wordwithpicture.activity

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.TopicActivity
import com.dortarix.english15000wordwithpicture.customfun.CustomProgressDialogBottom
import com.dortarix.english15000wordwithpicture.database.FetchDatabase
import com.dortarix.english15000wordwithpicture.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.download.DownloadSupportFiles
import com.dortarix.english15000wordwithpicture.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.translate.Translator
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import java.io.File
import com.dortarix.english15000wordwithpicture.documentdirectory.DocumentDirectory
import com.dortarix.english15000wordwithpicture.documentdirectory.DocumentDirectoryType
import unnamed.FirebaseConfigPreferences

class MainActivity : AppCompatActivity() {
    private var PACKAGE_NAME: String = "com.dortarix.english15000wordwithpicture"
    /**
     * One dialog instance is shown in onCreate and dismissed by whichever setupDatabase branch
     * ends the loading, including the download failure path.
     */
    private val progressDialog = CustomProgressDialogBottom()
    private val topic_data = "topic_data"
    private val isFirebaseRemoteConfigAlreadyLaunchedOnce = "isFirebaseRemoteConfigAlreadyLaunchedOnce"
    /**
     * The string fields from here to isRandomTopic are the remote config keys read in
     * updateValueFirebase; each key's text equals the field name.
     */
    private val isContentLocked = "isContentLocked"
    private val isTopicContentLocked = "isTopicContentLocked"
    private val isAdOnLockScreen = "isAdOnLockScreen"
    private val adLimitsPerPage = "adLimitsPerPage"
    private val adTimerShowAd = "adTimerShowAd"
    private val indexPathRowTopicContentLocked = "indexPathRowTopicContentLocked"
    private val indexPathRowGeneralContentLocked = "indexPathRowGeneralContentLocked"
    private val isRandomTopic = "isRandomTopic"
    private lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Kept per instance, so a recreated activity, for example after a configuration change, starts
     * with false and runs the startup work again.
     */
    private var isStartupWorkStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // Throws NullPointerException when the theme supplies no action bar; the catch lets
            // the screen continue without one.
            supportActionBar!!.hide()
        } catch (e: NullPointerException) {
        }
        setContentView(R.layout.activity_main)
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // A null result leads to a fallback: the dialog gets fixed English text, and the two
        // labels below keep whatever the layout already holds.
        val translator = Translator.getTranslator(FileNameTranslator.LoadingData.fileName)
        if (translator != null) {
            progressDialog.show(this, translator)
        } else {
            progressDialog.show(this, "Loading Data...")
        }

        findViewById<ImageView>(R.id.imageView).setBackgroundResource(R.drawable.icon_oxford)
        // Runs during onCreate, so the folders are requested before any download that onStart
        // starts.
        setupDatabaseDirectory()


        val buttonText = findViewById<TextView>(R.id.idContentFrom)
        val detailText = findViewById<TextView>(R.id.idDetail)

        val buttonTextString = Translator.getTranslator(FileNameTranslator.WithContentFrom.fileName)
        val detailTextString = Translator.getTranslator(FileNameTranslator.YouWillLearnCorrectWordUsage.fileName)
        if (buttonTextString != null) {
            buttonText.text = buttonTextString
        }
        if (detailTextString != null) {
            detailText.text = detailTextString
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the activity returns to the foreground, so the config fetch
        // and setupDatabase are started only the first time.
        if (isStartupWorkStarted) {
            return
        }
        isStartupWorkStarted = true
        setupAppremoteConfiguration()
        // setupDatabase runs on the main thread 200 ms after the config fetch was started; the two
        // are not ordered, so the fetch result may arrive before or after it.
        Handler(Looper.getMainLooper()).postDelayed({
            if ("com.dortarix.english15000wordwithpicture" == PACKAGE_NAME) {
                setupDatabase()
            }
        }, 200)


    }


    /**
     * Asks the DocumentDirectory singleton for each of the 13 directory types in turn.
     */
    private fun setupDatabaseDirectory() {
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.Databases)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.TopicData)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.TopicJson)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.SavedTopic)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.SavedData)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.Data)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.TopicImages)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.AppTranslatorSupport)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.WordsDictionary)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.GameData)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.GameAudio)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.GameIcon)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.GameBackGround)
    }
    /**
     * Called only from the background threads in setupDatabase, so both downloads start off the
     * main thread after the topic list is opened; the dictionary request is made before the other
     * support files.
     */
    private fun downloadSupportFiles() {
        DownloadSupportFiles.sharedInstance.downloadWordsDictionary()
        DownloadSupportFiles.sharedInstance.downloadSupportFiles()
    }

    private fun setupDatabase() {
        // The presence of this single file decides between the local and download branches. With
        // the usual data directory "/data", the path resolves to
        // /data/data/com.dortarix.english15000wordwithpicture/databases/topic_data/topic_data_full_little_no_translate.json.
        // Other files in the folder are not checked.
        val myFile = File(Environment.getDataDirectory().toString() + "/data/" + PACKAGE_NAME + "/databases/topic_data/", "topic_data_full_little_no_translate.json")
        if (myFile.exists()) {
            // Only the topic and saved-topic databases are loaded before the topic list opens.
            FetchDatabase.sharedInstance.loadTopicDatabase()
            FetchDatabase.sharedInstance.loadSavedTopicDatabase()

            // Topic data is already on disk: show the topics now, load the rest in the background
            presentPages()
            // Dismissed after startActivity is called, so the dialog stays over this screen until
            // the topic list has been requested.
            progressDialog.dialog.dismiss()
            // The book and element book databases load here, after the topic list has been
            // started, so TopicActivity can open before they finish.
            Thread {
                FetchDatabase.sharedInstance.loadBookDatabase()
                FetchDatabase.sharedInstance.loadElementBookDatabase()
                downloadSupportFiles()
            }.start()

        } else {
            // On the download path, the topic file is requested first and the topic list opens
            // only when it finishes; the two group files below are requested right after it,
            // without waiting.
            val progressbarTopicDatabase = MyDownloadManager(object : MyDownloadListener {
                override fun onStartDownload() {
                }

                override fun onProgress(progress: Int) {
                }

                override fun onFinishDownload() {
                    // On this path only the topic database is loaded before the topic list opens;
                    // the saved-topic database is not loaded here.
                    FetchDatabase.sharedInstance.loadTopicDatabase()
                    presentPages()
                    progressDialog.dialog.dismiss()

                    Thread {
                        FetchDatabase.sharedInstance.loadBookDatabase()
                        FetchDatabase.sharedInstance.loadElementBookDatabase()

                        downloadSupportFiles()
                    }.start()
                }

                // A failed topic download closes the loading dialog and shows the error; the
                // topic list is not opened.
                override fun onFail(errorInfo: String) {
                    // Posted with runOnUiThread so the dialog and toast are touched on the main
                    // thread, whatever thread reports the failure.
                    runOnUiThread {
                        progressDialog.dialog.dismiss()
                        Toast.makeText(this@MainActivity, errorInfo, Toast.LENGTH_LONG).show()
                    }
                }
            })
            progressbarTopicDatabase.download(DataDownloadType.TopicData, "topic_data_full_little_no_translate.json")
            // This listener and the next one ignore every event, including failures, so neither
            // file's result affects what the screen shows.
            val indexGroup = MyDownloadManager(object : MyDownloadListener {
                override fun onStartDownload() {
                }

                override fun onProgress(progress: Int) {
                }

                override fun onFinishDownload() {
                }

                override fun onFail(errorInfo: String) {}
            })
            indexGroup.download(DataDownloadType.TopicData, "group_general.json")
            val generalVocaList = MyDownloadManager(object : MyDownloadListener {
                override fun onStartDownload() {
                }

                override fun onProgress(progress: Int) {
                }

                override fun onFinishDownload() {
                }

                override fun onFail(errorInfo: String) {}
            })
            generalVocaList.download(DataDownloadType.TopicData, "general_vocabulary_list.json")
        }
    }

    /**
     * MainActivity is not finished here, so it stays below TopicActivity in the back stack.
     * Returning to it runs onStart again, and the isStartupWorkStarted guard keeps the startup
     * work from repeating.
     */
    private fun presentPages() {
        val intent = Intent(this@MainActivity, TopicActivity::class.java)
        startActivity(intent)
    }


    private fun setupAppremoteConfiguration() {
        remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // One hour: for that long after a successful fetch, fetchAndActivate can be served
            // from cached values instead of the server.
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(configSettings)

        // The listener is bound to this activity, so it is dropped if the activity stops before
        // the fetch finishes. A failed fetch leaves FirebaseConfigPreferences unchanged.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        // true means newly fetched values were activated, false that the active
                        // values were already current; updateValueFirebase runs in both cases.
                        val updated = task.result
                        Log.d("remoteConfig", "Config params updated: $updated")
                        updateValueFirebase()
                    }
                }
    }


    /**
     * Copies each key into FirebaseConfigPreferences; a key missing from both server and defaults
     * reads as false or 0.0. Numeric values arrive as doubles and toInt truncates toward zero, so
     * 2.9 becomes 2 and -1.5 becomes -1.
     */
    private fun updateValueFirebase() {
        FirebaseConfigPreferences.isTopicContentLocked = remoteConfig.get(isTopicContentLocked).asBoolean()
        FirebaseConfigPreferences.isContentLocked = remoteConfig.get(isContentLocked).asBoolean()
        FirebaseConfigPreferences.isAdOnLockScreen = remoteConfig.get(isAdOnLockScreen).asBoolean()
        FirebaseConfigPreferences.adLimitsPerPage = remoteConfig.get(adLimitsPerPage).asDouble().toInt()
        FirebaseConfigPreferences.adTimerShowAd = remoteConfig.get(adTimerShowAd).asDouble().toInt()
        FirebaseConfigPreferences.indexPathRowTopicContentLocked = remoteConfig.get(indexPathRowTopicContentLocked).asDouble().toInt()
        FirebaseConfigPreferences.indexPathRowGeneralContentLocked = remoteConfig.get(indexPathRowGeneralContentLocked).asDouble().toInt()
        FirebaseConfigPreferences.isRandomTopic = remoteConfig.get(isRandomTopic).asBoolean()
    }

}
