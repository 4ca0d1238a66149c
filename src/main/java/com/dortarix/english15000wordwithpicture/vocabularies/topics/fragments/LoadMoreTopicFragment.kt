/*
 * Shows a vertical list of topics by first handing an adapter the list passed in, then adding
 * topics read from JSON files in a background coroutine. newInstance sets the list, a file name
 * and a title before the fragment attaches. onAttach captures the host as a
 * BottomNavigationViewListener, onViewCreated hides the bottom navigation and sets the background,
 * and onDestroyView shows it again. The file name picks the path: one exact name reads saved
 * in-progress topics, and any other name is read as an element-topics file whose entries are each
 * joined with their configuration file to build HorizontalModel rows.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topics.fragments

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.BottomNavigationViewListener
import com.dortarix.english15000wordwithpicture.databinding.FragmentLoadMoreTopicBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.topics.adapters.LoadMoreAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.topics.adapters.LoadMoreAdapterInProgress
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementConfigurationTopics
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementTopics
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.VerticalModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class LoadMoreTopicFragment : Fragment() {

    lateinit var mBinding: FragmentLoadMoreTopicBinding
    private lateinit var mElementTopicsLoadMore: String
    /**
     * Starts empty; newInstance replaces it with the caller's list object itself, so the adapter
     * is first given that same list (a fragment that the system recreates takes it back from the
     * arguments).
     */
    var mHorizontalModelList = arrayListOf<HorizontalModel>()
    private lateinit var mBottomNavigationViewListener: BottomNavigationViewListener
    private var mTitle: String? = null
    /**
     * These three values are read once, when the fragment object is constructed, so preference
     * changes made afterwards are not seen by this instance.
     */
    private val mCodeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private val mCodeLanguageLearn = AppPreferences.codeLanguageLearn
    private val mImageBackground = AppPreferences.imageBackground

    companion object {
        /**
         * Values are assigned straight to the fields and also kept in the arguments Bundle;
         * mElementTopicsLoadMore is lateinit, so it must be set here, or taken back from the
         * arguments for a fragment that the system recreates, before onViewCreated reads it.
         */
        fun newInstance(
            dataArrayList: ArrayList<HorizontalModel>,
            elementTopicsLoadMore: String,
            title: String?,
        ): LoadMoreTopicFragment {
            val fragment = LoadMoreTopicFragment()

            fragment.mHorizontalModelList = dataArrayList
            fragment.mElementTopicsLoadMore = elementTopicsLoadMore
            fragment.mTitle = title
            fragment.arguments = Bundle().apply {
                putStringArrayList("horizontalModelList", ArrayList(dataArrayList.map { it.toJson() }))
                putString("elementTopicsLoadMore", elementTopicsLoadMore)
                putString("title", title)
            }

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement BottomNavigationViewListener, because onViewCreated and
        // onDestroyView call it unconditionally; any other host fails at attach time with a
        // RuntimeException.
        if (context is BottomNavigationViewListener) {
            mBottomNavigationViewListener = context
        } else {
            throw RuntimeException("$context must implement FragmentEvent")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentLoadMoreTopicBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the bottom navigation that onViewCreated hid, so the two calls pair up over the
        // view's lifetime.
        mBottomNavigationViewListener.showBottomNav()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!::mElementTopicsLoadMore.isInitialized) arguments?.let {
            it.getStringArrayList("horizontalModelList")?.mapNotNullTo(mHorizontalModelList) { json -> HorizontalModel.fromJson(json) }
            mElementTopicsLoadMore = it.getString("elementTopicsLoadMore")!!
            mTitle = it.getString("title")
        }
        mBottomNavigationViewListener.hideBottomNav()

        // With a stored background image, the wallpaper is drawn into ivBackGround; otherwise the
        // root layout only gets the backgroundColor resource.
        if (mImageBackground != null) {

            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                mImageBackground!!,
                mBinding.ivBackGround
            )
        } else {
            mBinding.clRoot.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.backgroundColor
                )
            )
        }

        // File reads and JSON parsing run on the IO dispatcher, while every adapter change is
        // posted back through a nested launch on Main, since views must only be touched on the
        // main thread.
        val ctx = requireContext()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

            // Only this exact name selects the in-progress branch, which reads from data_saved
            // instead of the data_root folders used below.
            if (mElementTopicsLoadMore == "data_in_process_items_load_more.json") {

                val pathFolder = Environment.getDataDirectory().toString() +
                    "/data/com.dortarix.english15000wordwithpicture/data_saved"
                val file = File(pathFolder, "data_in_process_items_load_more.json")

                val adapterInProgress =
                    LoadMoreAdapterInProgress(ctx, this@LoadMoreTopicFragment, mTitle)
                // The passed-in list is handed to the adapter first; topics from the saved file
                // are passed in a later, separate addData call.
                launch(Dispatchers.Main) {
                    mBinding.verticalRvTopic.adapter = adapterInProgress
                    adapterInProgress.addData(mHorizontalModelList)
                }

                // When the saved file is missing, the adapter gets only the passed-in list.
                if (file.exists()) {
                    val root = VerticalModel.fromJson(file)!!
                    val datas = ArrayList(root.topics)
                    launch(Dispatchers.Main) {
                        adapterInProgress.addData(datas)
                    }
                }
            } else {
                val adapter = LoadMoreAdapter(ctx, this@LoadMoreTopicFragment, mTitle)
                launch(Dispatchers.Main) {
                    mBinding.verticalRvTopic.adapter = adapter
                    adapter.addData(mHorizontalModelList)
                }

                val path = Environment.getDataDirectory().toString() +
                    "/data/com.dortarix.english15000wordwithpicture/data_root/element_topics"
                val elementTopics = File(path, mElementTopicsLoadMore)

                // The list is built entirely on the IO thread and handed to the adapter in a
                // single addData call at the end.
                val listHorizontalModel = arrayListOf<HorizontalModel>()
                val root = ElementTopics.fromJson(elementTopics)!!
                val elements = root.elementTopics

                // Each element produces exactly one HorizontalModel, so an element-topics file
                // with three entries adds three rows whether or not their configuration files can
                // be read.
                for (element in elements) {

                    val pathConfigurationTopics = Environment.getDataDirectory().toString() +
                        "/data/com.dortarix.english15000wordwithpicture/data_root/element_configuration_topics"
                    val elementConfigurationTopics = element.elementConfigurationTopics
                    val dataConfiguration =
                        File(pathConfigurationTopics, elementConfigurationTopics)
                    // Topics without a readable configuration count as 0% completed
                    var completedPercentage = 0L
                    try {
                        completedPercentage =
                            ElementConfigurationTopics.fromJson(dataConfiguration)!!.completedPercentage
                    } catch (_: Exception) {
                    }

                    // Both topic names come from element.translate, keyed by the learn and speak
                    // language codes captured from AppPreferences.
                    listHorizontalModel.add(
                        HorizontalModel(
                            identification = element.identification,
                            image = element.image,
                            title = element.translate[mCodeLanguageLearn],
                            titleTranslate = element.translate[mCodeLanguageSpeak],
                            wordCount = element.wordCount,
                            elementWords = element.elementWords,
                            elementConfigurationTopics = element.elementConfigurationTopics,
                            completedPercentage = completedPercentage
                        )
                    )
                }

                // These rows follow the earlier addData call that handed the adapter
                // mHorizontalModelList.
                launch(Dispatchers.Main) {
                    adapter.addData(listHorizontalModel)
                }
            }
        }
    }
}
