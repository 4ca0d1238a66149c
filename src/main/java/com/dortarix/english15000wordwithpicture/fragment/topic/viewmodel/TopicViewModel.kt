/*
 * Reads topics from numbered JSON files on a background coroutine and emits them one at a time
 * through a single LiveData. Each topic record names a configuration file, and that file's
 * completed percentage is merged into the TopicModel. A second LiveData reports progress. The
 * first batch, indices 0 to 5, starts from init and drives LOADING and then LOADED. Later calls
 * with higher index ranges end with LOADMORE.
 */
package com.dortarix.english15000wordwithpicture.fragment.topic.viewmodel

import android.os.Environment
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.database.ConfigurationTopic
import com.dortarix.english15000wordwithpicture.database.RootDataTopic
import com.dortarix.english15000wordwithpicture.fragment.topic.model.TopicModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TopicViewModel : ViewModel() {


    /**
    ---------------------------------------------------------------------------------
    -------------------------------Fields--------------------------------------------
    ---------------------------------------------------------------------------------
     */
    private val stream = MutableLiveData<TopicModel>()
    /**
     * setupData posts only LOADING, LOADED or LOADMORE here, chosen by the indices it reads; no
     * code in this class posts ERROR.
     */
    val loadingStateCategoriesTopic  = MutableLiveData<LoadingState>()


    /**
    ---------------------------------------------------------------------------------
    -------------------------------Init/End Methods----------------------------------
    ---------------------------------------------------------------------------------
     */
    init {
        // Loads topics 0 through 5 inclusive as soon as the view model is created.
        setupData(0, 5)
    }

    /**
    ---------------------------------------------------------------------------------
    -------------------------------Access Methods------------------------------------
    ---------------------------------------------------------------------------------
     */
    fun getModelSteam(): LiveData<TopicModel> {
        // Each emission is one topic, so an observer that subscribes late receives only the latest
        // topic, not the earlier ones.
        return stream
    }

    /**
    ---------------------------------------------------------------------------------
    -------------------------------Helper Methods------------------------------------
    ---------------------------------------------------------------------------------
     */

    fun setupData(start: Int, end: Int) {
        // Both bounds are inclusive. For example, setupData(6, 10) skips LOADING, emits topics 6
        // to 10, and posts LOADMORE after topic 10.
        viewModelScope.launch(Dispatchers.IO) {
            // Only a range that ends at index 5 or lower shows LOADING. Later pages leave the
            // state unchanged until they finish.
            if (end <= 5) {
                withContext(Dispatchers.Main) {
                    loadingStateCategoriesTopic.postValue(LoadingState.LOADING)
                }
            }
            for (i in start..end) {
                val rootDataTopic =
                    File(
                        Environment.getDataDirectory().toString() +
                                "/data/com.dortarix.english15000wordwithpicture/data_root/root_data_topic",
                        "topic_part_" + i + ".json"
                    )
                val elementModel: RootDataTopic = RootDataTopic.fromJson(rootDataTopic)
                val configurationFileTopic =
                    File(
                        Environment.getDataDirectory().toString() +
                                "/data/com.dortarix.english15000wordwithpicture/data_root/configuration_topic",
                        elementModel.elementConfigurationTopics
                    )
                // A missing or unreadable configuration still lets the topic be emitted, with 0
                // percent completed.
                val completedPercentage =
                    try {
                        ConfigurationTopic.fromJson(configurationFileTopic).completedPercentage
                    } catch (e: Exception) {
                        Log.d("elementConfigurationTopics", e.toString())
                        0
                    }

                val model =
                    TopicModel(
                        elementModel.identification,
                        elementModel.imageTopic,
                        elementModel.elementWordsJSON,
                        elementModel.elementConfigurationTopics,
                        elementModel.topicTranslate,
                        completedPercentage
                    )
                // Each model is set on the main thread so observers see every topic of this batch.
                withContext(Dispatchers.Main) {
                    stream.value = model
                }
                // LOADED is posted only when the range includes index 5 itself, which the initial
                // 0..5 load does.
                if (i == 5) {
                    withContext(Dispatchers.Main) {
                        loadingStateCategoriesTopic.postValue(LoadingState.LOADED)
                    }
                }
                // Index 5 is excluded so the initial load never reports LOADMORE. A later page
                // posts it once, after its last topic.
                if (i > 5 && i == end) {
                    withContext(Dispatchers.Main) {
                        loadingStateCategoriesTopic.postValue(LoadingState.LOADMORE)
                    }
                }
            }
        }
    }

}
