/*
 * Loads vocabulary-card data for a topic and feeds it to a swipeable detail screen. setupModel
 * reads the topic's word list from app storage first, because setupData indexes into that list.
 * setupData then parses or downloads per-word JSON files in batches into arrData on background
 * threads. Swipes move currentIndex, publish the card under it through modelStream, and queue the
 * next batch every eighth position. loadingState lets the screen follow each phase: SETUPMODEL,
 * ENDSETUPMODEL, LOADING, then LOADED once the first card exists.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_api.worddetail.viewmodel

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DownloadManagerFirebase
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWords
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementConfigurationTopics
import java.io.File
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WordDetailViewModel : ViewModel() {
	/**
	 * Holds the upper bound of the last batch requested; reading it before any setupData call
	 * throws IllegalStateException from the notNull delegate, so the swipe methods need setupData
	 * to have run first.
	 */
	private var endElementDownload by Delegates.notNull<Int>()
	private var playAudio = PlayAudio.sharedInstance
	val loadingState = MutableLiveData<LoadingState>()
	lateinit var arrElementWords : ArrayList<ElementWord>
	private var savedElementWordsJson : ArrayList<String> = ArrayList()
	/**
	 * Filled in whatever order the parses finish, not in word-list order, on the main thread as
	 * each parse on an IO thread completes.
	 */
	internal val arrData = ArrayList<ObjectWordAPI>()
	private var configuration: ElementConfigurationTopics? = null
	var progressTopic = 0
	/**
	 * Read-only view of stream, so observers cannot push cards themselves.
	 */
	val modelStream: LiveData<ObjectWordAPI>
		get() = stream
	private val stream = MutableLiveData<ObjectWordAPI>()
	var currentIndex = 0
	private var downloadManagerFireBase = DownloadManagerFirebase.sharedInstance
	/**
	 * The modulo wraps any index onto the list, so with 5 cards an index of 5 shows arrData[0]; an
	 * empty arrData makes this throw ArithmeticException.
	 */
	private val topCard: ObjectWordAPI
		get() = arrData[currentIndex % arrData.size]
	fun updateCards() {
		stream.value = topCard
	}
	
	fun swipeLeft() {
		// Going below zero jumps to the last card; with 5 cards, index 0 becomes -1, then 4, and
		// arrData[4] is shown.
		if (--currentIndex < 0) currentIndex = arrData.size - 1
		updateCards()
		
		savedElementWordsJson.add(topCard.word!!)
		// Every eighth position asks for the next batch of eight, starting at the previous batch's
		// end.
		if (currentIndex % 8 == 0) setupData(endElementDownload, endElementDownload + 8)
	}
	
	fun swipeRight() {
		// Reaching arrData.size resets the index to 0, so the first card follows the last once.
		if (++currentIndex >= arrData.size) currentIndex = 0
		updateCards()
		if (currentIndex % 8 == 0) setupData(endElementDownload, endElementDownload + 8)
	}
	
	fun playAudioUS() {
		// Plays nothing if any link in the chain to the US audio file name is null; playAudioUK
		// does the same for the enGB entry.
		topCard.extensionWord?.audios?.enUS?.fileName?.let { playAudio.playAudio(it) }
	}
	
	fun playAudioUK() {
		topCard.extensionWord?.audios?.enGB?.fileName?.let { playAudio.playAudio(it) }
	}
	
	lateinit var fileConfiguration : File
	/**
	 *
	 * @param elementWords la ten file json chu tat ca tu vung theo topic
	 * @param elementConfigurationTopics la ten file json tra loi nho cua topic word
	 */
	fun setupModel(elementWords : String, elementConfigurationTopics : String) {
		// Runs on IO because it reads a file; loadingState is posted from Main so observers see
		// the phases in order.
		viewModelScope.launch(Dispatchers.IO) {
			withContext(Dispatchers.Main){
				loadingState.postValue(LoadingState.SETUPMODEL)
			}
			val fileElementWords = File(Environment.getDataDirectory()
				.toString() + "/data/com.dortarix.english15000wordwithpicture/data_root/element_words", elementWords)
			arrElementWords = ArrayList()
			// The !! throws if the file cannot be read or parsed, and the coroutine then
			// ends before ENDSETUPMODEL is posted.
			arrElementWords = ArrayList(ElementWords.fromJson(fileElementWords)!!.elementWords)
			
			val fileConfigurationTopic = File(Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_root/element_configuration_topics", elementConfigurationTopics)
			// Only the File reference is kept here; the configuration is not parsed in this
			// method.
			fileConfiguration = fileConfigurationTopic
			
			withContext(Dispatchers.Main){
				loadingState.postValue(LoadingState.ENDSETUPMODEL)
			}
		}
	}
	

	
	fun setupData(start: Int, end: Int) {
		// Stored before the coroutine starts so a swipe that follows at once already sees the new
		// bound.
		endElementDownload = end
		viewModelScope.launch(Dispatchers.IO) {
			//setup loading
			withContext(Dispatchers.Main){
				loadingState.postValue(LoadingState.LOADING)
			}
			// The range excludes end, so setupData(0, 8) covers eight indexes.
			for (index in start until end) {
				// Indexes from size upward are skipped, so a start past the list does nothing.
				if (index < arrElementWords.size){
					val file = File(Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data/json", arrElementWords[index].fileName)
					// A file already on disk is parsed directly; otherwise it is downloaded first
					// and parsed from the finish callback.
					if (file.exists()) {
						parseData(file, object : ParseDataListener {
							override fun onComplete(objectWordAPI: ObjectWordAPI) {
							}
							override fun onFail(errorInfo: String) {
							}
						})
					} else {
						MyDownloadManager(object : MyDownloadListener {
							override fun onStartDownload() {}
							override fun onProgress(progress: Int) {}
							override fun onFinishDownload() {
								parseData(file, object : ParseDataListener {
									override fun onComplete(objectWordAPI: ObjectWordAPI) {
									}
									override fun onFail(errorInfo: String) {
									}
								})
							}
							override fun onFail(errorInfo: String) {}
						}).download(DataDownloadType.Json, arrElementWords[index].fileName!!)
					}
				}
			}
		}
	}
	
	interface ParseDataListener {
		fun onComplete(objectWordAPI: ObjectWordAPI)
		fun onFail(errorInfo: String)
	}
	
	internal fun parseData(file: File, listener: ParseDataListener) {
		// A missing file makes this return without calling the listener.
		if (file.exists()) {
			GlobalScope.launch(Dispatchers.IO) {
				ObjectWordAPI.fromJson(file)?.let {
					downloadSupportFiles(it)
					launch(Dispatchers.Main) {
						arrData.add(it)
						// Only the first card added posts LOADED, so the screen leaves its loading
						// state once, not once per parsed file.
						if (arrData.size==1){
							loadingState.postValue(LoadingState.LOADED)
						}
					}
					// Called on the IO coroutine, after the card's support downloads have been
					// requested.
					listener.onComplete(it)
				}
			}
		}
	}
	
	internal fun downloadSupportFiles(objectWordAPI: ObjectWordAPI) {
		// Runs on a plain thread and requests the US audio, the UK audio and each edited image
		// through DownloadManagerFirebase; the listeners are empty, so completion is not tracked
		// here.
		Thread {
			objectWordAPI.extensionWord?.let {
				it.audios?.let { audios ->
					if (audios.enUS?.fileName != null) {
						audios.enUS.fileName?.let { audioFileName ->
							downloadManagerFireBase.download(DataDownloadType.DataAllLanguagesAudio, audioFileName, object : DownloadManagerFirebase.DownloadListener {
								override fun onStartDownload() {}
								override fun onProgress(progress: Int) {}
								override fun onFinishDownload() {
								}
								override fun onFail(errorInfo: String) {}
							})
						}
					}
					if (audios.enGB?.fileName != null) {
						audios.enGB.fileName?.let { audioFileName ->
							downloadManagerFireBase.download(DataDownloadType.DataAllLanguagesAudio, audioFileName, object : DownloadManagerFirebase.DownloadListener {
								override fun onStartDownload() {}
								override fun onProgress(progress: Int) {}
								override fun onFinishDownload() {
								}
								override fun onFail(errorInfo: String) {}
							})
						}
					}
				}
				it.imageEdited?.let { imageList ->
					for (s in imageList) {
						downloadManagerFireBase.download(DataDownloadType.Image, s, object : DownloadManagerFirebase.DownloadListener {
							override fun onStartDownload() {}
							override fun onProgress(progress: Int) {}
							override fun onFinishDownload() {}
							override fun onFail(errorInfo: String) {}
						})
					}
				}
			}
		}.start()
	}
	
	fun savedElementWords(){
		Thread {
		}.start()
	}
	
	/**
	 * Shows one word picked from search, using the same parse-or-download path as setupData, and
	 * pushes it straight to stream without changing currentIndex.
	 */
	fun updateSearchViewData(fileNameJson: String) {
		val fileJson = File(Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data/json", fileNameJson)
		if (fileJson.exists()) {
			parseData(fileJson, object : ParseDataListener {
				override fun onComplete(objectWordAPI: ObjectWordAPI) {
					stream.postValue(objectWordAPI)
					downloadSupportFiles(objectWordAPI)
				}
				override fun onFail(errorInfo: String) {
				}
			})
		} else {
			MyDownloadManager(object : MyDownloadListener {
				override fun onStartDownload() {}
				override fun onProgress(progress: Int) {}
				override fun onFinishDownload() {
					parseData(fileJson, object : ParseDataListener {
						override fun onComplete(objectWordAPI: ObjectWordAPI) {
							stream.postValue(objectWordAPI)
							downloadSupportFiles(objectWordAPI)
						}
						override fun onFail(errorInfo: String) {
						}
					})
				}
				override fun onFail(errorInfo: String) {
				}
			}).download(DataDownloadType.Json, fileNameJson)
		}
	}
}
