/*
 * Builds the category and topic lists for the collection screen from JSON files in the app's
 * private data directory, and keeps a most-recent-first list of topics the user has opened. On
 * creation the view model reads the saved in-process file on an IO coroutine and publishes it as a
 * single category. initDataCollection reads a range of category part files, resolves each
 * category's topics and each topic's completion percentage, and then posts the result together
 * with a loading state. addDataInProcess reorders the in-memory recent list at once, and two
 * seconds later a background thread rewrites the saved files, split into a main group and a
 * load-more group. Observers read loadingStateCategoriesCollection alongside the data LiveData,
 * because each data post follows a state post.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.collections_books.models

import android.content.Context
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementTopic as ElementCollection
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementCategories as ElementCollectionCategories
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementCategory as ElementCollectionCategory
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementConfigurationTopics as ElementCollectionConfigurationTopics
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementTopics as ElementCollections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.File
import java.io.FileWriter
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Timer
import java.util.TimerTask

class CategoriesCollectionDataViewModel : ViewModel() {
	/**
	 * Both language codes are read once when the view model is built, so later preference changes
	 * do not reach this instance.
	 */
	private val codeLanguageSpeak = AppPreferences.codeLanguageSpeak
	private val codeLanguageLearn = AppPreferences.codeLanguageLearn
	/**
	 * State is posted from IO coroutines inside withContext(Dispatchers.Main), always before the
	 * matching data post.
	 */
	val loadingStateCategoriesCollection: MutableLiveData<LoadingStateCategoriesCollection> =
		MutableLiveData<LoadingStateCategoriesCollection>()
	/**
	 * Each post replaces the whole list rather than appending to it; the state posted just before
	 * tells whether it is a first page, a further page or the in-process category.
	 */
	private val _dataViewModel: MutableLiveData<ArrayList<VerticalCollectionModel>> =
		MutableLiveData<ArrayList<VerticalCollectionModel>>()
	/**
	 * Returns the mutable LiveData itself, so callers can also post to it.
	 */
	val dataViewModel: MutableLiveData<ArrayList<VerticalCollectionModel>>
		get() = _dataViewModel
	/**
	 * Recent topics with the newest at index 0. It is seeded from the saved file in init,
	 * reordered by addDataInProcess and read by the timer thread when it writes the files.
	 */
	private val dataInProcessItems: ArrayList<HorizontalCollectionModel> = ArrayList()
	init {
		this.initDataInProcess()
	}
	/**
	 * Only this main in-process file is read. If it does not exist, nothing is posted and the
	 * loading state is not touched.
	 */
	private fun initDataInProcess(){
		val fileDataInProcess = File(
			Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_saved",
			"collection_data_in_process_items.json"
		)
		if (fileDataInProcess.exists()) {
			this.viewModelScope.launch(Dispatchers.IO) {
				// This local list shadows the field, so the qualified this@ reference below is
				// what fills the field.
				val dataInProcessItems: ArrayList<VerticalCollectionModel> = ArrayList()
				val dataInProcessItem: VerticalCollectionModel =
					VerticalCollectionModel.fromJson(fileDataInProcess) ?: return@launch
				for (dataItem in dataInProcessItem.topics) {
					synchronized(this@CategoriesCollectionDataViewModel.dataInProcessItems) {
						this@CategoriesCollectionDataViewModel.dataInProcessItems.add(dataItem)
					}
				}
				dataInProcessItems.add(dataInProcessItem)
				withContext(Dispatchers.Main) {
					loadingStateCategoriesCollection.postValue(LoadingStateCategoriesCollection.LOADING_DATA_IN_PROGRESS)
				}
				if (dataInProcessItems.isNotEmpty()) {
					this@CategoriesCollectionDataViewModel.dataViewModel.postValue(dataInProcessItems)
				}
			}
		}
	}
	/**
	 * Moves data to the front and removes any equal entry first, so there are no duplicates; for
	 * example [A, B, C] plus B becomes [B, A, C].
	 */
	fun addDataInProcess(
		context: Context,
		data: HorizontalCollectionModel
	) {
		synchronized(this.dataInProcessItems) {
			if (this.dataInProcessItems.contains(data)) this.dataInProcessItems.remove(data)
			this.dataInProcessItems.add(0, data)
		}
		// After a 2000 ms delay a new thread is started. It writes the list as it stands when it
		// runs, so several quick calls each write the latest order.
		val timerAdd: Timer = Timer()
		timerAdd.schedule(object : TimerTask() {
			override fun run() {
				timerAdd.cancel()
				(Thread {
					// The bundled asset supplies the category's image, translations, topic count
					// and the two file names to write to.
					val inputStream: InputStream =
						context.assets.open("collection_data_in_process_categories.json")
					val bufferedReader: BufferedReader =
						BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
					val dataInProcessCategory: ElementCollectionCategory =
						ElementCollectionCategory.fromJson(bufferedReader.use { it.readText() })!!
					val fileDataInProcess = File(
						Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_saved",
						dataInProcessCategory.elementTopics
					)
					val fileDataInProcessMore = File(
						Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_saved",
						dataInProcessCategory.elementTopicsLoadMore!!
					)
					val dataInProcessTopicItemsFirstFour: ArrayList<HorizontalCollectionModel> =
						ArrayList()
					val dataInProcessTopicItemsOther: ArrayList<HorizontalCollectionModel> =
						ArrayList()
					// The first three topics go to the main file, the rest to the load-more file
					var number = 0
					for (dataInProcessTopic: HorizontalCollectionModel in synchronized(this@CategoriesCollectionDataViewModel.dataInProcessItems) { ArrayList(this@CategoriesCollectionDataViewModel.dataInProcessItems) }) {
						// With five items [E, D, C, B, A], the items E, D and C go to the main
						// file, and B and A go to the load-more file.
						if (number < 3) {
							dataInProcessTopicItemsFirstFour.add(dataInProcessTopic)
						} else {
							dataInProcessTopicItemsOther.add(dataInProcessTopic)
						}
						++number
					}
					// With three or fewer topics the load-more file is not rewritten, and with
					// none neither file is.
					if (dataInProcessTopicItemsFirstFour.isNotEmpty()) {
						val topic = VerticalCollectionModel(
							dataInProcessCategory.image,
							dataInProcessCategory.translate[codeLanguageLearn] ?: dataInProcessCategory.translate["en"],
							dataInProcessCategory.translate[codeLanguageSpeak],
							null, dataInProcessTopicItemsFirstFour, dataInProcessCategory.elementTopicsLoadMore, dataInProcessCategory.topicCount
						)
						// FileWriter replaces the file's previous contents. The finally block
						// flushes and closes it even if serialising throws.
						val fileWriter: FileWriter = FileWriter(fileDataInProcess)
						try {
							fileWriter.write(topic.toJson())
						} catch (exception: Exception) {
							exception.printStackTrace()
						} finally {
							fileWriter.flush()
							fileWriter.close()
						}
					}
					if (dataInProcessTopicItemsOther.isNotEmpty()) {
						val topic = VerticalCollectionModel(
							dataInProcessCategory.image,
							dataInProcessCategory.translate[codeLanguageLearn] ?: dataInProcessCategory.translate["en"],
							dataInProcessCategory.translate[codeLanguageSpeak],
							null, dataInProcessTopicItemsOther, dataInProcessCategory.elementTopicsLoadMore, dataInProcessCategory.topicCount
						)
						val fileWriter: FileWriter = FileWriter(fileDataInProcessMore)
						try {
							fileWriter.write(topic.toJson())
						} catch (exception: Exception) {
							exception.printStackTrace()
						} finally {
							fileWriter.flush()
							fileWriter.close()
						}
					}
				}).start()
			}
		}, 2000)
	}
	/**
	 * Reads the part files numbered firstIndex through lastIndex inclusive; for example, 1 and 5
	 * read general_categories_part_1 to general_categories_part_5. A lastIndex of 5 or less counts
	 * as the first page, so LOADING is posted first and LOADED_FIRST_FIVE_MODEL at the end;
	 * otherwise only LOADED_MORE is posted.
	 */
	fun initDataCollection(
		firstIndex: Int,
		lastIndex: Int
	) {
		this.viewModelScope.launch(Dispatchers.IO) {
			if (lastIndex <= 5) withContext(Dispatchers.Main) {
				loadingStateCategoriesCollection.postValue(LoadingStateCategoriesCollection.LOADING)
			}
			val data: ArrayList<VerticalCollectionModel> = ArrayList()
			for (numberGroupFile in firstIndex..lastIndex) {
				val fileCategoriesGroup: File = File(
					Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_root/element_categories",
					"general_categories_part_" + numberGroupFile + ".json"
				)
				// A part number with no file is skipped, so gaps in the range just give fewer
				// categories.
				if (fileCategoriesGroup.exists()) {
					val categoriesGroup: ElementCollectionCategories =
						ElementCollectionCategories.fromJson(fileCategoriesGroup) ?: continue
					for (category: ElementCollectionCategory in categoriesGroup.elementCategories) {
						val fileCategoriesTopics: File = File(
							Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_root/element_topics",
							category.elementTopics
						)
						val dataTopic: ElementCollections =
							ElementCollections.fromJson(fileCategoriesTopics) ?: continue
						val collectionItemsHorizontal: ArrayList<HorizontalCollectionModel> =
							ArrayList()
						for (dataTopicItem: ElementCollection in dataTopic.elementTopics) {
							val file: File = File(
								Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_root/element_configuration_topics",
								dataTopicItem.elementConfigurationTopics
							)
							// The percentage stays 0 when the topic's configuration file cannot be
							// read, because the exception is swallowed.
							var percentageItem: Long = 0
							try {
								val configureTopic: ElementCollectionConfigurationTopics =
									ElementCollectionConfigurationTopics.fromJson(file)!!
								percentageItem = configureTopic.completedPercentage
							} catch (_: Exception) {}
							collectionItemsHorizontal.add(
								HorizontalCollectionModel(
									dataTopicItem.identification,
									dataTopicItem.image,
									dataTopicItem.translate[codeLanguageLearn],
									dataTopicItem.translate[codeLanguageSpeak],
									dataTopicItem.wordCount,
									dataTopicItem.elementWords,
									dataTopicItem.elementConfigurationTopics,
									percentageItem
								)
							)
						}
						// Unlike the in-process category, the title falls back to an empty string.
						// The third argument is null and the fourth comes from the category's
						// configure map for the speaking language.
						val categoryElement: VerticalCollectionModel =
							VerticalCollectionModel(
								category.image,
								category.translate[codeLanguageLearn] ?: "",
								null,
								category.configure?.get(codeLanguageSpeak),
								collectionItemsHorizontal,
								category.elementTopicsLoadMore,
								category.topicCount
							)
						data.add(categoryElement)
					}
				}
			}
			// When no part file in the range exists, nothing is posted, so a first page stays in
			// the LOADING state.
			if (data.isNotEmpty()) {
				if (lastIndex <= 5) withContext(Dispatchers.Main) {
					loadingStateCategoriesCollection.postValue(LoadingStateCategoriesCollection.LOADED_FIRST_FIVE_MODEL)
				} else withContext(Dispatchers.Main) {
					loadingStateCategoriesCollection.postValue(LoadingStateCategoriesCollection.LOADED_MORE)
				}
				this@CategoriesCollectionDataViewModel.dataViewModel.postValue(data)
			}
		}
	}
}
