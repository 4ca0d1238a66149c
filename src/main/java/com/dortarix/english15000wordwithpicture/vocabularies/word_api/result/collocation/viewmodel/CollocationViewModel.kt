/*
 * Turns a vocabulary word into numbered page descriptors that each name a per-page JSON file, then
 * loads one chosen page's file and converts its collocation examples into Collocation objects,
 * which are published through dataCollocation. If the file is not stored locally, it is downloaded
 * first and then parsed. Progress moves through loadingStateCollocationViewModel in this order:
 * LOADING and LOADED_FIRST_FIVE_MODEL while pages are listed, LOADING_COLLOCATION_EXTENSION once
 * parsing starts, then LOADED_COLLOCATION_EXTENSION or ERROR_PARSE_DATA_COLLOCATION_EXTENSION.
 * Callers list pages with initPageCollocationExtension first and then pass one emitted page model
 * to setupData, while every successful parse overwrites the shared totalPages.
 * parseDataCollocationExample is a separate path for examples already in memory, and it posts to
 * the same dataCollocation.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.collocation.viewmodel

import android.os.Environment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dortarix.english15000wordwithpicture.conversation.sentences_examples.models.SentencesExamplesModel
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.CollocationExample
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.CollocationsExtension
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.collocation.model.Collocation
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.example.model.ExampleModel

import java.io.File
import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CollocationViewModel : ViewModel() {

    /**
     * This param to save loading state CollocationViewModel
     * */
    val loadingStateCollocationViewModel=MutableLiveData<LoadingStateCollocationViewModel>()

    /**
     * Pages of collocation extension files to look up
     **/
    private val  _dataPageCollocationsExtensionViewModel=MutableLiveData<ArrayList<SentencesExamplesModel>>()

    /**
     * Collocations built from the parsed examples
     **/
    private val  _dataCollocation=MutableLiveData<ArrayList<Collocation>>()
    /**
     * Returns the same mutable instance that setupData and parseDataCollocationExample post to, so
     * every conversion path reaches the same observers.
     */
    val dataCollocation
        get() = _dataCollocation


    /**
     * This param to save total pages of file collocation extension json
     *
     */
    var totalPages=4



    /**
     * To get [_dataPageCollocationsExtensionViewModel]
     * */
    fun getDataPageCollocationsExtensionViewModel(): MutableLiveData<ArrayList<SentencesExamplesModel>> {
        return _dataPageCollocationsExtensionViewModel
    }

/**
 * - Init list page for find collocation
 * - Page is finding in data collocation
 *
 * **/
    fun initPageCollocationExtension(firstIndex:Int, lastIndex:Int, wordVocab: String) {
        // All work runs on the IO dispatcher, and the state posts are wrapped in Main context.
        // Only a batch ending at page 5 or earlier changes the loading state, so a later batch
        // such as 6..10 updates the page list without any state change.
        viewModelScope.launch (Dispatchers.IO){
            //loading
            if (lastIndex<=5){
                withContext(Dispatchers.Main) {
                    loadingStateCollocationViewModel.postValue(LoadingStateCollocationViewModel.LOADING)
                }
            }

            val result: ArrayList<SentencesExamplesModel> = ArrayList()
            // The range includes both ends. For example, firstIndex 1, lastIndex 3 and the word
            // "Make up" give ids "1" to "3" with files make_up_page_1.json to make_up_page_3.json.
            // If firstIndex is greater than lastIndex, the list stays empty.
            for (item: Int in firstIndex..lastIndex) {
                 SentencesExamplesModel(item.toString(),item, "${getValidFileName(wordVocab)}_page_${item}.json").apply {
                     result.add(this)
                 }
            }
            if(result.isNotEmpty()){
                // Replaces the whole page list rather than appending to it, so observers see only
                // this batch.
                _dataPageCollocationsExtensionViewModel.postValue(result!!)
            }


           //Load first 5 complete
            if (lastIndex<=5){
                withContext(Dispatchers.Main) {
                    loadingStateCollocationViewModel.postValue(LoadingStateCollocationViewModel.LOADED_FIRST_FIVE_MODEL)
                }
            }
        }


    }

    /**
     * Trims the name, turns each space into an underscore and drops every character other than
     * ASCII letters, digits, underscore, dot, semicolon and comma, then lowercases the result.
     * Spaces are replaced before the filter runs so word boundaries survive. For example, "Take
     * Off!" becomes "take_off", while a tab inside the word is removed instead of becoming an
     * underscore.
     */
    fun getValidFileName(fileName: String): String {
       return fileName.trim()
            .replace(" ","_")
            .replace("[^A-Za-z0-9_.;,]".toRegex(), "")
            .lowercase(Locale.ROOT)
    }

    fun parseDataCollocationExample(collocationExamples:ArrayList<CollocationExample>)
    {
        // Each example string is wrapped in an ExampleModel with null as its second argument. A
        // collocation whose examples list is null still gets added, with an empty example list.
        viewModelScope.launch (Dispatchers.IO){
            val result:ArrayList<Collocation> = ArrayList()
            collocationExamples?.forEach {collocation->
                val exampleModel:ArrayList<ExampleModel> = ArrayList()
                collocation.examples?.forEach {example->
                    exampleModel.add(ExampleModel(example, null))
                }
                Collocation(
                    id = collocation.id,
                    collocation = collocation.collocation,
                    relation = collocation.relation,
                    basisWord = collocation.basisWord,
                    examples = exampleModel,
                ).apply {
                    result.add(this)
                }



            }

            // Replaces any list that setupData posted earlier, and the state that follows tells
            // observers which path produced it.
            _dataCollocation.postValue(result!!)

            withContext(Dispatchers.Main) {
                loadingStateCollocationViewModel.postValue(LoadingStateCollocationViewModel.CONVERT_DATA_COLLOCATION_EXAMPLE_TO_COLLOCATION)
            }

        }



    }



        /**
         * fileName must be non-null, because both uses of it force-unwrap it. The JSON file is
         * looked up under the app's data directory in a collocations folder; a present file is
         * parsed at once, and a missing one is downloaded before the same path is parsed.
         */
        fun setupData(sentencesExamplesModel: SentencesExamplesModel)
        {
            // Local collocation extension json file
            val audioFile=
                File(
                    "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data/collocations/",
                    sentencesExamplesModel.fileName!!
                )
            if ( audioFile.exists()) {

                parseData(audioFile, object:ParseDataListener{
                    override fun onComplete(data: CollocationsExtension) {

                        // This conversion matches parseDataCollocationExample but ends in
                        // LOADED_COLLOCATION_EXTENSION. By this point totalPages already holds the
                        // parsed file's value.
                        viewModelScope.launch(Dispatchers.IO) {


                            val result: ArrayList<Collocation> = ArrayList()
                            data?.collocationExamples?.forEach { collocation ->
                                val exampleModel: ArrayList<ExampleModel> = ArrayList()
                                collocation.examples?.forEach { example ->
                                    exampleModel.add(ExampleModel(example, null))
                                }
                                Collocation(
                                    id = collocation.id,
                                    collocation = collocation.collocation,
                                    relation = collocation.relation,
                                    basisWord = collocation.basisWord,
                                    examples = exampleModel,
                                ).apply {
                                    result.add(this)
                                }

                            }

                            _dataCollocation.postValue(result!!)


                            withContext(Dispatchers.Main) {
                                loadingStateCollocationViewModel.postValue(LoadingStateCollocationViewModel.LOADED_COLLOCATION_EXTENSION)
                            }


                        }
                    }

                    // errorInfo is not used; observers only see the generic parse-error state.
                    override fun onFail(errorInfo: String) {

                        viewModelScope.launch (Dispatchers.IO){
                            withContext(Dispatchers.Main) {
                                loadingStateCollocationViewModel.postValue(LoadingStateCollocationViewModel.ERROR_PARSE_DATA_COLLOCATION_EXTENSION)


                            }

                        }


                    }

                })

            }
            else{
                val downloadManager= MyDownloadManager(object : MyDownloadListener {
                    override fun onFinishDownload() {
                        // parseData checks exists() again, so if nothing is found at this path
                        // after the download, neither callback runs and the state stays where it
                        // was.
                        parseData(audioFile, object:ParseDataListener{
                            override fun onComplete(data: CollocationsExtension) {

                                viewModelScope.launch(Dispatchers.IO) {


                                    val result: ArrayList<Collocation> = ArrayList()
                                    data?.collocationExamples?.forEach { collocation ->
                                        val exampleModel: ArrayList<ExampleModel> = ArrayList()
                                        collocation.examples?.forEach { example ->
                                            exampleModel.add(ExampleModel(example, null))
                                        }
                                        Collocation(
                                            id = collocation.id,
                                            collocation = collocation.collocation,
                                            relation = collocation.relation,
                                            basisWord = collocation.basisWord,
                                            examples = exampleModel,
                                        ).apply {
                                            result.add(this)
                                        }

                                    }

                                    _dataCollocation.postValue(result!!)


                                    withContext(Dispatchers.Main) {
                                        loadingStateCollocationViewModel.postValue(LoadingStateCollocationViewModel.LOADED_COLLOCATION_EXTENSION)
                                    }


                                }
                            }

                            override fun onFail(errorInfo: String) {

                                viewModelScope.launch (Dispatchers.IO){
                                    withContext(Dispatchers.Main) {
                                        loadingStateCollocationViewModel.postValue(LoadingStateCollocationViewModel.ERROR_PARSE_DATA_COLLOCATION_EXTENSION)


                                    }

                                }


                            }

                        })


                    }

                    // Download start and progress are not reported, so the UI's next state after
                    // the call is LOADING_COLLOCATION_EXTENSION from parseData, or the error
                    // state.
                    override fun onStartDownload() {
                    }

                    // A failed download posts the same state as a failed parse, so observers
                    // cannot tell the two apart.
                    override fun onFail(errorInfo: String) {

                        viewModelScope.launch (Dispatchers.IO){
                            withContext(Dispatchers.Main) {
                                loadingStateCollocationViewModel.postValue(LoadingStateCollocationViewModel.ERROR_PARSE_DATA_COLLOCATION_EXTENSION)


                            }

                        }


                    }

                    override fun onProgress(progress: Int) {
                    }


                })
                // The request uses DataDownloadType.Examples and the same file name that was used
                // to build the local path.
                downloadManager.download(DataDownloadType.Examples,sentencesExamplesModel.fileName!!)
            }



        }


    /**
     * Exactly one callback is expected per parse; onComplete gets the decoded file, and onFail
     * gets an error text.
     */
    interface ParseDataListener
    {
        fun onComplete(data: CollocationsExtension)
        fun onFail(errorInfo:String)
    }

    /**
     * When the file is missing, this method does nothing at all: no callback and no state change.
     * Callers in setupData only reach it after checking existence or after a download.
     */
    private fun parseData(fileJson: File, listener:ParseDataListener){
        if (fileJson.exists()) {
            viewModelScope.launch(Dispatchers.IO) {
                try {

                    withContext(Dispatchers.Main) {
                        loadingStateCollocationViewModel.postValue(LoadingStateCollocationViewModel.LOADING_COLLOCATION_EXTENSION)
                    }
                    // Decoding runs on the IO dispatcher, and the listener's onComplete is called
                    // from that same coroutine, not on the main thread.
                    val data: CollocationsExtension = CollocationsExtension.fromJson(fileJson)
                    // totalPages is overwritten before onComplete runs, so any observer reacting
                    // to the loaded state reads the page count of the file just parsed.
                    totalPages = data.totalPages
                    listener?.onComplete(data)


                } catch (ex: Exception) {
                    // Both the listener and this block post the error state, so with the listeners
                    // from setupData, observers receive ERROR_PARSE_DATA_COLLOCATION_EXTENSION twice.
                    listener?.onFail(ex.toString())
                    withContext(Dispatchers.Main) {
                        loadingStateCollocationViewModel.postValue(LoadingStateCollocationViewModel.ERROR_PARSE_DATA_COLLOCATION_EXTENSION)
                    }
                }
            }
        }




    }






}
