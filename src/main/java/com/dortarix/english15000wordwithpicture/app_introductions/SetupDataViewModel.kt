/*
 * Prepares the app's offline content on first launch and keeps it in place on later ones. A single
 * delayed job on a private background thread creates the document folders, then goes through each
 * content package in a fixed order. For each package it downloads the zip or JSON file if it is
 * not yet on disk, and extracts zips into the app's data area. Most archive steps check both the
 * archive and its extracted folder, so a missing download is fetched and a present but unextracted
 * archive is unpacked again. Progress and completion reach observers through LiveData via
 * postValue, and extraction goes through unZip, which drops any entry that would resolve outside
 * its target folder.
 */
package com.dortarix.english15000wordwithpicture.app_introductions

import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dortarix.english15000wordwithpicture.settings.helpers.documentdirectory.DocumentDirectory
import com.dortarix.english15000wordwithpicture.settings.helpers.documentdirectory.DocumentDirectoryType
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import java.io.File
import java.util.zip.ZipFile

/**
 * A ViewModel, so setup starts once when the owner first obtains it, and the worker thread is
 * stopped when the owner is finally cleared.
 */
class SetupDataViewModel : ViewModel() {
    /**
     * Holds the latest progress value from any download that forwards onProgress. Several packages
     * share it, so an observer sees interleaved values from whichever download reported last
     * rather than one overall figure.
     */
    private var _dataViewModel = MutableLiveData<Int>()
    /**
     * Set to true once the data_root package is known to be extracted. downloadDatabase can post
     * true more than once in one run, so observers should treat repeats as the same event.
     */
    private var _isDownloadFinished = MutableLiveData<Boolean>()
    /**
     * Plays the same role as the flag above, but for the word-of-the-day package, and is posted
     * only from downloadDataWordOfTheDay.
     */
    private var _isDataUpdateDownloadFinished = MutableLiveData<Boolean>()
    /**
     * Milliseconds to wait before the setup job starts on the worker thread.
     */
    private val delayTime: Long = 500

    /**
     * Dedicated looper thread started at construction. Every download call and extraction in this
     * class runs on it one after another, so the setup steps never run in parallel with each other
     * here.
     */
    private var handlerThread: HandlerThread = HandlerThread("BackgroundWorker").apply { start() }
    /**
     * Handler bound to the worker's looper, used to post the setup job and to drop it again in
     * onCleared.
     */
    private var backgroundHandler: Handler = Handler(handlerThread.looper)


    /**
     * Exposed as the mutable type, so callers can also write to it; this class itself writes only
     * through postValue.
     */
    val dataViewModel: MutableLiveData<Int>
        get() {
            return _dataViewModel
        }

    /**
     * This class never posts false, so the value stays unset until the first true arrives.
     */
    val isDownloadFinished: MutableLiveData<Boolean>
        get() {
            return _isDownloadFinished
        }

    val isDataUpdateDownloadFinished: MutableLiveData<Boolean>
        get() {
            return _isDataUpdateDownloadFinished
        }

    /**
     * Setup starts as soon as the ViewModel is constructed, so an observer that attaches later
     * only receives the most recent value, since LiveData replays just the latest one.
     */
    init {
        setupData()
    }

    override fun onCleared() {
        super.onCleared()

        // quit stops the looper, so if the ViewModel is cleared within the first 500 ms the
        // delayed setup job never runs, and any message still queued is not processed.
        handlerThread.quit()
        // Passing null removes every callback and message still queued on this handler.
        backgroundHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Posts one runnable instead of calling the steps directly, so construction returns at once on
     * the caller's thread and all file and network work happens on the worker.
     */
    private fun setupData()
    {
        backgroundHandler.postDelayed({
            // Runs first, so every content folder has been requested before any download or
            // extraction is started.
            createDirectoryDatabase()
            downloadDataRootBook()
            downloadDataFlashCard()
            downloadDataWordOfTheDay()
            downloadSupportFiles()
            downloadSupportTranslateFiles()
            downloadWordsDictionary()
            downloadDictionarySearch()
            downloadGoogleCredentials()
            downloadDatabaseConversation()
            downloadDatabaseGrammar()
            downloadDataWallpaper()
            // The data_root step comes last, and its completion is the one reported through
            // isDownloadFinished.
            downloadDatabase()
        }, delayTime)
    }


    /**
     * Asks DocumentDirectory to create each folder type used by the later steps; the calls do not
     * depend on each other's results.
     */
    private fun createDirectoryDatabase() {
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.Data)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.Audio)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.Image)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.Json)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.Examples)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.AudioExamples)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.Collocations)
        DocumentDirectory.instance.
        createDocumentDirectory(DocumentDirectoryType.DataAllLanguages)
        DocumentDirectory.instance.
        createDocumentDirectory(DocumentDirectoryType.DataAllLanguagesAudio)
        DocumentDirectory.instance.
        createDocumentDirectory(DocumentDirectoryType.DataAllLanguagesJson)
        DocumentDirectory.instance.
        createDocumentDirectory(DocumentDirectoryType.DataConversation)
        DocumentDirectory.instance.
        createDocumentDirectory(DocumentDirectoryType.DataConversationAudio)
        DocumentDirectory.instance.
        createDocumentDirectory(DocumentDirectoryType.DataConversationJson)
        DocumentDirectory.instance.
        createDocumentDirectory(DocumentDirectoryType.DataConversationImage)
        DocumentDirectory.instance.
        createDocumentDirectory(DocumentDirectoryType.DataSentencesExamples)
        DocumentDirectory.instance.
        createDocumentDirectory(DocumentDirectoryType.DataSentencesExamplesAudio)
        DocumentDirectory.instance.
        createDocumentDirectory(DocumentDirectoryType.DataSentencesExamplesJson)
        DocumentDirectory.instance.
        createDocumentDirectory(DocumentDirectoryType.DataRootGrammar)
        DocumentDirectory.instance.
        createDocumentDirectory(DocumentDirectoryType.DataGrammarPdf)
        DocumentDirectory.instance.
        createDocumentDirectory(DocumentDirectoryType.DataSaved)
        DocumentDirectory.instance.
        createDocumentDirectory(DocumentDirectoryType.TopicImages)
        DocumentDirectory.instance
            .createDocumentDirectory(DocumentDirectoryType.AppTranslatorSupport)
        DocumentDirectory.instance
            .createDocumentDirectory(DocumentDirectoryType.WordsDictionary)

        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.DictionarySearch)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.GameRoot)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.GameData)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.GameAudio)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.GameIcon)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.GameBackGround)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.DataWallpaper)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.DataWallpaperImage)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.SupportFiles)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.BookData)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.BookImage)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.BookJson)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.BookAudio)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.ProgressDatetime)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.ProgressDatetimePurchase)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.VocabularyReview)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.Screenshot)
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.GoogleCredentials)
    }

    private fun downloadDatabase()
    {
        // Archive location in the app's private data area. dataFolder is the folder that
        // extracting this archive into the package root is expected to produce.
        val dataZip = File(Environment.getDataDirectory().toString() +
                "/data/com.dortarix.english15000wordwithpicture/data/",
            "data_root.zip")
        val dataFolder = File(Environment.getDataDirectory().toString() +
                "/data/com.dortarix.english15000wordwithpicture/data_root")


        // A download is started only when the archive is absent; an existing zip is reused on
        // every later launch.
        if(!dataZip.exists())
        {
            MyDownloadManager(object : MyDownloadListener{
                override fun onStartDownload() {

                }

                override fun onProgress(progress: Int) {
                    // Uses postValue because the listener is not assumed to run on the main
                    // thread, and LiveData's setValue throws off the main thread.
                    _dataViewModel.postValue(progress)
                }

                override fun onFail(errorInfo: String) {

                }

                // Once the archive is saved, it is extracted into the package root, where the
                // checks below look for the data_root folder, and then completion is signalled.
                override fun onFinishDownload() {
                    val zipFilePath = Environment.getDataDirectory().toString() +
                            "/data/com.dortarix.english15000wordwithpicture/data/data_root.zip"
                    val targetPath = Environment.getDataDirectory().toString() +
                            "/data/com.dortarix.english15000wordwithpicture/"
                    unZip(zipFilePath, targetPath)
                    _isDownloadFinished.postValue(true)
                }
            }).download(DataDownloadType.DataRoot, "data_root.zip")

        }

        if(!dataFolder.exists())
        //Because the application may be deleted the document, but it won't download the zip again, so we need to check after download successfully.
        {
            if(dataZip.exists()){
                val zipFilePath = Environment.getDataDirectory().toString() +
                        "/data/com.dortarix.english15000wordwithpicture/data/data_root.zip"
                val targetPath = Environment.getDataDirectory().toString() +
                        "/data/com.dortarix.english15000wordwithpicture/"
                unZip(zipFilePath, targetPath)
                _isDownloadFinished.postValue(true)
            }
        }


        // Covers the usual later launch, where both the zip and the extracted folder already
        // exist, so observers still receive true even though nothing was downloaded or extracted.
        // When an earlier branch in this call already posted true, it is posted again here.
        if(dataFolder.exists())
        {
            _isDownloadFinished.postValue(true)
        }
    }

    /**
     * Follows the same download-then-extract pattern as downloadDatabase for the wallpaper
     * package, but reports no progress and posts no completion flag.
     */
    private fun downloadDataWallpaper()
    {
        val rootFolder = File(Environment.getDataDirectory().toString() +
                "/data/com.dortarix.english15000wordwithpicture/data_wallpaper/",
            "data_root_wallpaper.zip")
        val wallpaperFolder = File(Environment.getDataDirectory().toString() +
                "/data/com.dortarix.english15000wordwithpicture/data_root_wallpaper")

        if(!rootFolder.exists())
        {
            MyDownloadManager(object : MyDownloadListener{
                override fun onStartDownload() {

                }

                override fun onProgress(progress: Int) {

                }

                override fun onFail(errorInfo: String) {

                }

                override fun onFinishDownload() {
                    val zipFilePath = Environment.getDataDirectory().toString() +
                            "/data/com.dortarix.english15000wordwithpicture/data_wallpaper/" +
                            "data_root_wallpaper.zip"
                    val targetPath = Environment.getDataDirectory().toString() +
                            "/data/com.dortarix.english15000wordwithpicture/"
                    unZip(zipFilePath, targetPath)
                }
            }).download(DataDownloadType.DataWallpaper, "data_root_wallpaper.zip")

        }
        // Re-extracts an archive already on disk when its target folder is missing, without
        // downloading it again.
        if(!wallpaperFolder.exists())
        {
            if(rootFolder.exists())
            {
                val zipFilePath = Environment.getDataDirectory().toString() +
                        "/data/com.dortarix.english15000wordwithpicture/data_wallpaper/data_root_wallpaper.zip"
                val targetPath = Environment.getDataDirectory().toString() +
                        "/data/com.dortarix.english15000wordwithpicture/"
                unZip(zipFilePath, targetPath)
            }
        }
    }


    /**
     * Handles the conversation package: it downloads data_root_conversation.zip into
     * data_conversation when absent and unpacks it into the package root. No progress or
     * completion is reported.
     */
    private fun downloadDatabaseConversation()
    {
        val dataZip = File(Environment.getDataDirectory().toString() +
                "/data/com.dortarix.english15000wordwithpicture/data_conversation/",
            "data_root_conversation.zip")
        val dataFolder = File(Environment.getDataDirectory().toString() +
                "/data/com.dortarix.english15000wordwithpicture/data_root_conversation")

        if(!dataZip.exists())
        {
            MyDownloadManager(object : MyDownloadListener{
                override fun onStartDownload() {

                }

                override fun onProgress(progress: Int) {

                }

                override fun onFail(errorInfo: String) {

                }

                override fun onFinishDownload() {
                    val zipFilePath = Environment.getDataDirectory().toString() +
                            "/data/com.dortarix.english15000wordwithpicture/data_conversation/" +
                            "data_root_conversation.zip"
                    val targetPath = Environment.getDataDirectory().toString() +
                            "/data/com.dortarix.english15000wordwithpicture/"
                    unZip(zipFilePath, targetPath)
                }
            }).download(DataDownloadType.DataRootConversation, "data_root_conversation.zip")

        }
        if(!dataFolder.exists())
        {
            if(dataZip.exists())
            {
                val zipFilePath = Environment.getDataDirectory().toString() +
                        "/data/com.dortarix.english15000wordwithpicture/data_conversation/data_root_conversation.zip"
                val targetPath = Environment.getDataDirectory().toString() +
                        "/data/com.dortarix.english15000wordwithpicture/"
                unZip(zipFilePath, targetPath)
            }
        }
    }


    /**
     * Handles the grammar package like the conversation package: the archive lies in the grammar
     * folder and unpacks into data_root_grammar.
     */
    private fun downloadDatabaseGrammar()
    {
        val dataZip = File(Environment.getDataDirectory().toString() +
                "/data/com.dortarix.english15000wordwithpicture/grammar/",
            "data_root_grammar.zip")
        val dataFolder = File(Environment.getDataDirectory().toString() +
                "/data/com.dortarix.english15000wordwithpicture/data_root_grammar")

        if(!dataZip.exists())
        {
            MyDownloadManager(object : MyDownloadListener{
                override fun onStartDownload() {

                }

                override fun onProgress(progress: Int) {

                }

                override fun onFail(errorInfo: String) {

                }

                override fun onFinishDownload() {
                    val zipFilePath = Environment.getDataDirectory().toString() +
                            "/data/com.dortarix.english15000wordwithpicture/grammar/" +
                            "data_root_grammar.zip"
                    val targetPath = Environment.getDataDirectory().toString() +
                            "/data/com.dortarix.english15000wordwithpicture/"
                    unZip(zipFilePath, targetPath)
                }
            }).download(DataDownloadType.DataRootGrammar, "data_root_grammar.zip")

        }
        if(!dataFolder.exists())
        {
            if(dataZip.exists())
            {
                val zipFilePath = Environment.getDataDirectory().toString() +
                        "/data/com.dortarix.english15000wordwithpicture/grammar/data_root_grammar.zip"
                val targetPath = Environment.getDataDirectory().toString() +
                        "/data/com.dortarix.english15000wordwithpicture/"
                unZip(zipFilePath, targetPath)
            }
        }
    }

    /**
     * Handles the flash-card package, fetched with the DataRoot download type under its own file
     * name. It forwards progress but posts no completion flag.
     */
    private fun downloadDataFlashCard()
    {
        val dataZip = File(Environment.getDataDirectory().toString() +
                "/data/com.dortarix.english15000wordwithpicture/data/","data_flash_card.zip")
        val dataFolder = File(Environment.getDataDirectory().toString() +
                "/data/com.dortarix.english15000wordwithpicture/data_flash_card")

        if(!dataZip.exists())
        {
            MyDownloadManager(object : MyDownloadListener{
                override fun onStartDownload() {

                }

                override fun onProgress(progress: Int) {
                    _dataViewModel.postValue(progress)
                }

                override fun onFail(errorInfo: String) {

                }

                override fun onFinishDownload() {
                    val zipFilePath = Environment.getDataDirectory().toString() +
                            "/data/com.dortarix.english15000wordwithpicture/data/data_flash_card.zip"
                    val targetPath = Environment.getDataDirectory().toString() +
                            "/data/com.dortarix.english15000wordwithpicture/"
                    unZip(zipFilePath, targetPath)
                }
            }).download(DataDownloadType.DataRoot, "data_flash_card.zip")

        }

        // Unlike the other branches in this method, this fallback only extracts; no flag is posted
        // from here.
        if(!dataFolder.exists())
        //Because the application may be deleted the document, but it won't download the zip again, so we need to check after download successfully.
        {
            if(dataZip.exists()){
                val zipFilePath = Environment.getDataDirectory().toString() +
                        "/data/com.dortarix.english15000wordwithpicture/data/data_flash_card.zip"
                val targetPath = Environment.getDataDirectory().toString() +
                        "/data/com.dortarix.english15000wordwithpicture/"
                unZip(zipFilePath, targetPath)
            }
        }
    }

    /**
     * Handles the word-of-the-day package, the only step besides data_root that signals
     * completion, through isDataUpdateDownloadFinished.
     */
    private fun downloadDataWordOfTheDay()
    {
        val dataZip = File(Environment.getDataDirectory().toString() +
                "/data/com.dortarix.english15000wordwithpicture/data/",
            "data_word_of_the_day.zip")
        val dataFolder = File(Environment.getDataDirectory().toString() +
                "/data/com.dortarix.english15000wordwithpicture/data_word_of_the_day")


        if(!dataZip.exists())
        {
            MyDownloadManager(object : MyDownloadListener{
                override fun onStartDownload() {

                }

                override fun onProgress(progress: Int) {
                    _dataViewModel.postValue(progress)
                }

                override fun onFail(errorInfo: String) {

                }

                override fun onFinishDownload() {
                    val zipFilePath = Environment.getDataDirectory().toString() +
                            "/data/com.dortarix.english15000wordwithpicture/data/data_word_of_the_day.zip"
                    val targetPath = Environment.getDataDirectory().toString() +
                            "/data/com.dortarix.english15000wordwithpicture/"
                    unZip(zipFilePath, targetPath)
                    _isDataUpdateDownloadFinished.postValue(true)
                }
            }).download(DataDownloadType.DataRoot, "data_word_of_the_day.zip")

        }

        if(!dataFolder.exists())
        //Because the application may be deleted the document, but it won't download the zip again, so we need to check after download successfully.
        {
            if(dataZip.exists()){
                val zipFilePath = Environment.getDataDirectory().toString() +
                        "/data/com.dortarix.english15000wordwithpicture/data/data_word_of_the_day.zip"
                val targetPath = Environment.getDataDirectory().toString() +
                        "/data/com.dortarix.english15000wordwithpicture/"
                unZip(zipFilePath, targetPath)
                _isDataUpdateDownloadFinished.postValue(true)
            }
        }

        // Posts true on launches where the folder is already present, so the flag is set whether
        // or not any work was done in this run.
        if(dataFolder.exists())
        {
            _isDataUpdateDownloadFinished.postValue(true)
        }
    }

    /**
     * Fetches the credential JSON only when credential.json is not yet in google_credentials.
     * Nothing is extracted and no completion is signalled.
     */
    private fun downloadGoogleCredentials()
    {
        val jsonCredentials = File(Environment.getDataDirectory().toString() +
                "/data/com.dortarix.english15000wordwithpicture/google_credentials",
            "credential.json")

        if(!jsonCredentials.exists())
        {
            MyDownloadManager(object : MyDownloadListener{
                override fun onStartDownload() {

                }

                override fun onProgress(progress: Int) {
                    _dataViewModel.postValue(progress)
                }

                override fun onFail(errorInfo: String) {

                }

                override fun onFinishDownload() {

                }
            }).download(DataDownloadType.GoogleCredentials, "credential.json")

        }
    }

    /**
     * Handles the book package, which is downloaded and unpacked when its zip is missing. Unlike
     * the other archive steps, it has no branch for re-extracting a zip that is already present.
     */
    private fun downloadDataRootBook()
    {
        val dataZip = File(Environment.getDataDirectory().toString() +
                "/data/com.dortarix.english15000wordwithpicture/book_data",
            "data_root_book.zip")
        if(!dataZip.exists())
        {
            MyDownloadManager(object : MyDownloadListener{
                override fun onStartDownload() {

                }

                override fun onProgress(progress: Int) {
                    _dataViewModel.postValue(progress)
                }

                override fun onFail(errorInfo: String) {

                }

                override fun onFinishDownload() {
                    val zipFilePath = Environment.getDataDirectory().toString() +
                            "/data/com.dortarix.english15000wordwithpicture/book_data/data_root_book.zip"
                    val targetPath = Environment.getDataDirectory().toString() +
                            "/data/com.dortarix.english15000wordwithpicture/"
                    unZip(zipFilePath, targetPath)

                }
            }).download(DataDownloadType.DataRootBook, "data_root_book.zip")

        }
    }


    /**
     * Checks only for words_details_configuration.json and downloads just that one file when it is
     * missing.
     */
    private fun downloadSupportFiles()
    {
        val jsonWordDetailsSupportFile = File(Environment.getDataDirectory().toString() +
                "/data/com.dortarix.english15000wordwithpicture/support_files/",
            "words_details_configuration.json")

        if(!jsonWordDetailsSupportFile.exists())
        {
            MyDownloadManager(object : MyDownloadListener{

                override fun onStartDownload() {

                }

                override fun onProgress(progress: Int) {
                    _dataViewModel.postValue(progress)
                }

                override fun onFail(errorInfo: String) {

                }
                override fun onFinishDownload() {
                }
            }).download(DataDownloadType.SupportFiles, "words_details_configuration.json")

        }
    }

    /**
     * Starts one download per FileNameTranslator entry, named by its fileName, with no existence
     * check, so these files are requested on every setup run.
     */
    private fun downloadSupportTranslateFiles()
    {
        FileNameTranslator.values().forEach {
                MyDownloadManager(object : MyDownloadListener{

                    override fun onStartDownload() {

                    }

                    override fun onProgress(progress: Int) {
                        _dataViewModel.postValue(progress)
                    }

                    override fun onFail(errorInfo: String) {

                    }
                    override fun onFinishDownload() {
                    }
                }).download(DataDownloadType.AppTranslatorSupport, it.fileName)

        }

    }

    /**
     * Requests dictionary.json on every setup run, with no check for an existing copy.
     */
    private fun downloadWordsDictionary()
    {
        MyDownloadManager(object : MyDownloadListener{
            override fun onStartDownload() {

            }

            override fun onProgress(progress: Int) {
                    _dataViewModel.postValue(progress)
            }

            override fun onFail(errorInfo: String) {

            }

            override fun onFinishDownload() {}
        }).download(DataDownloadType.WordsDictionary, "dictionary.json")

    }

    /**
     * Handles the dictionary search archive, which, unlike the others, is extracted into its own
     * dictionary_search folder rather than the package root.
     */
    private fun downloadDictionarySearch()
    {
        val dataZip = File(Environment.getDataDirectory().toString() +
                "/data/com.dortarix.english15000wordwithpicture/dictionary_search/",
            "dictionary_search.zip")
        if(!dataZip.exists())
        {
            MyDownloadManager(object : MyDownloadListener{
                override fun onStartDownload() {

                }

                override fun onProgress(progress: Int) {
                    _dataViewModel.postValue(progress)
                }

                override fun onFail(errorInfo: String) {

                }

                override fun onFinishDownload() {
                    val zipFilePath = Environment.getDataDirectory().toString() +
                            "/data/com.dortarix.english15000wordwithpicture/dictionary_search/" +
                            "dictionary_search.zip"
                    val targetPath = Environment.getDataDirectory().toString() +
                            "/data/com.dortarix.english15000wordwithpicture/dictionary_search"
                    unZip(zipFilePath, targetPath)
                }

            }).download(DataDownloadType.DictionarySearch, "dictionary_search.zip")

        }

        val dataFolder = File(Environment.getDataDirectory().toString() +
                "/data/com.dortarix.english15000wordwithpicture/dictionary_search/dictionary_search")

        if(!dataFolder.exists())
        {
            if(dataZip.exists()){
                val zipFilePath = Environment.getDataDirectory().toString() +
                        "/data/com.dortarix.english15000wordwithpicture/dictionary_search/dictionary_search.zip"
                val targetPath = Environment.getDataDirectory().toString() +
                        "/data/com.dortarix.english15000wordwithpicture/dictionary_search"
                unZip(zipFilePath, targetPath)
            }
        }

    }

    /**
     * Extracts every entry of the archive under targetPath, keeping each entry's relative path.
     */
    private fun unZip(zipFilePath: String, targetPath: String)
    {
        // The canonical form resolves "." and ".." segments and symbolic links and drops any
        // trailing separator, so a target ending in "/" becomes the same path without it and the
        // containment test compares resolved paths.
        val baseDir = File(targetPath).canonicalFile
        ZipFile(zipFilePath).use { zip ->
            zip.entries().asSequence().forEach { entry ->
                val outFile = File(baseDir, entry.name).canonicalFile
                // Entries that resolve outside the base are skipped silently and extraction goes
                // on with the next entry; return@forEach acts like continue here.
                if (!isInsideDirectory(baseDir, outFile)) {
                    return@forEach
                }
                // File entries are streamed to disk and replace any existing file of the same
                // name. Both streams are closed by use even if the copy throws.
                if (!entry.isDirectory) {
                    zip.getInputStream(entry).use { input ->
                        outFile.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }
                }
                else
                {
                    // mkdirs also creates any missing parent folders and simply returns false when
                    // the directory already exists.
                    outFile.mkdirs()
                }
            }
        }
    }

    /**
     * Decides whether file lies at or below baseDir by comparing path strings. Both arguments are
     * expected to be canonical already, as unZip passes them.
     */
    private fun isInsideDirectory(baseDir: File, file: File): Boolean
    {
        val basePath = baseDir.path
        // Appending the separator keeps a sibling with a longer name from matching. With base
        // "/base", the path "/base2/x" starts with "/base" but not with "/base/", so it is
        // rejected, while "/base/a/b" passes. A base that already ends in a separator, as a root
        // directory does, is used as it is.
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        // The equality case accepts an entry that resolves to the base itself, such as a "./"
        // directory entry.
        return file.path == basePath || file.path.startsWith(prefix)
    }


}
