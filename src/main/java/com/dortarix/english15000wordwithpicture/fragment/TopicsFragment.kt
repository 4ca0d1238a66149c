/*
 * Shows the list of topics and opens the one the user taps. The host TopicActivity drives it
 * through a FragmentRefreshListener that switches between the random, ordinary and saved topic
 * lists. Each switch replaces adapterTopic and then calls setUpAdapter. A tap either opens the row
 * directly or, past the free range while content is locked, shows an unlock dialog and keeps the
 * row in currentPosition for didWatchAd. Opening copies the row's code and json into the shared
 * FetchDatabase, PlayAudio and SetImagesView singletons. It then loads the topic file from local
 * storage, or downloads it first, and finally shows a PopUpDialogFragment.
 */
package com.dortarix.english15000wordwithpicture.fragment

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.FragmentRefreshListener
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.TopicActivity
import com.dortarix.english15000wordwithpicture.adapter.TopicListAdapter
import com.dortarix.english15000wordwithpicture.adsadmodsettings.AdsPreferences
import com.dortarix.english15000wordwithpicture.customfun.CustomProgressDialog
import com.dortarix.english15000wordwithpicture.customfun.PlayAudio
import com.dortarix.english15000wordwithpicture.customfun.SetImagesView
import com.dortarix.english15000wordwithpicture.database.FetchDatabase
import com.dortarix.english15000wordwithpicture.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.translate.Translator
import java.io.File
import com.dortarix.english15000wordwithpicture.documentdirectory.DocumentDirectory
import com.dortarix.english15000wordwithpicture.documentdirectory.DocumentDirectoryType
import unnamed.FirebaseConfigPreferences
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

class TopicsFragment : Fragment() {
    private var adapterTopic: TopicListAdapter? = null
    private var recyclerView: RecyclerView? = null
    /**
     * One progress dialog, shown by initData and dismissed by either the load callback in
     * setupData or the download failure path.
     */
    val progressDialog: CustomProgressDialog = CustomProgressDialog()
    private var PACKAGE_NAME = "com.dortarix.english15000wordwithpicture"
    /**
     * Captured once when the fragment object is built, so the click check in setUpAdapter uses
     * this snapshot.
     */
    private var didAdsRemovalPurchased: Boolean = AdsPreferences.isAdsRemove()
    private val isTopicContentLocked = FirebaseConfigPreferences.isTopicContentLocked
    /**
     * Highest row index that opens without the lock check: with a value of 4, rows 0 to 4 open
     * freely and rows from 5 onward go through the lock check.
     */
    private val indexPathRowTopicContentLocked =
        FirebaseConfigPreferences.indexPathRowTopicContentLocked

    companion object {
        fun newInstance(): TopicsFragment {
            return TopicsFragment()
        }
    }

    /**
     * True while the saved-topics list is on screen; only onSavedTopic flips it.
     */
    private var isSavedTopic = false
    /**
     * Starts from the remote setting and is flipped on every list switch; after a flip, false
     * means the random list is shown and true means the ordinary list.
     */
    private var isRandomTopic = FirebaseConfigPreferences.isRandomTopic

    /**
     * Set in onAttach only when the host implements UpdateBadgeListener; otherwise it stays null
     * and badge updates are skipped.
     */
    private var listener: UpdateBadgeListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflater.inflate(R.layout.fragment_topics, container, false)

        // Callbacks the host activity calls from outside the fragment; each one that changes the
        // list rebuilds the adapter and rewires clicks through setUpAdapter.
        val fragmentRefreshListener = object : FragmentRefreshListener {
            override fun onRandomTopic() {
                // Same flip as in onViewCreated: a true flag becomes false and shows the random
                // list, so repeated calls alternate between the two lists.
                if (isRandomTopic) {
                    isRandomTopic = false
                    adapterTopic = TopicListAdapter(FetchDatabase.sharedInstance.topicDataRandom)
                } else {
                    isRandomTopic = true
                    adapterTopic = TopicListAdapter(FetchDatabase.sharedInstance.topicData)
                }
                setUpAdapter()
                // Only the switch to the random list, where the flag is now false, shows the
                // confirmation toast.
                if (isRandomTopic) return
                var message = Translator.getTranslator(FileNameTranslator.RandomTopicsList.fileName)?.toString() ?: "Random topics list"
                MotionToast.darkToast(requireActivity(), message, "",
                    MotionToastStyle.SUCCESS,
                    MotionToast.GRAVITY_BOTTOM,
                    MotionToast.LONG_DURATION,
                    ResourcesCompat.getFont(requireActivity(), R.font.helvetica_regular))
            }

            override fun onSavedTopic() {
                // Reloads saved topics first so the emptiness check below sees the current saved
                // codes.
                FetchDatabase.sharedInstance.loadSavedTopicDatabase()

                if (isSavedTopic) {
                    isSavedTopic = false
                    adapterTopic = TopicListAdapter(FetchDatabase.sharedInstance.topicData)
                } else {

                    // With nothing saved, the flag and adapter stay unchanged and only a warning
                    // toast appears.
                    if (!FetchDatabase.sharedInstance.savedTopicData.isNullOrEmpty()) {
                        isSavedTopic = true
                        adapterTopic = TopicListAdapter(FetchDatabase.sharedInstance.savedTopicData)
                    } else {
                        var message = Translator.getTranslator(FileNameTranslator.YouDoNotSaveAnyTopic.fileName)?.toString() ?: "You don't save any topic."
                        MotionToast.darkToast(requireActivity(), message, "",
                            MotionToastStyle.WARNING,
                            MotionToast.GRAVITY_BOTTOM,
                            MotionToast.LONG_DURATION,
                            ResourcesCompat.getFont(requireActivity(), R.font.helvetica_regular))
                        return
                    }

                }
                setUpAdapter()
            }

            override fun didWatchAd() {
                // Reopens the row stored when the unlock dialog was shown, so currentPosition must
                // be set before that dialog appears.
                initData(currentPosition)
            }
        }

        // The refresh listener is registered only while the fragment is attached to an activity.
        val activity = getActivity() as TopicActivity?
        if (activity != null) {
            activity.setFragmentRefreshListener(fragmentRefreshListener)
        }


        return inflater.inflate(R.layout.fragment_topics, container, false)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is UpdateBadgeListener) {
            listener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById<RecyclerView>(R.id.recycleView)
        if (recyclerView != null) {
            val layoutManager = LinearLayoutManager(requireActivity())
            layoutManager.orientation = RecyclerView.VERTICAL
            recyclerView!!.layoutManager = layoutManager
        }
        // Picks the first list with the same flip as onRandomTopic, so a remote value of true
        // starts on the random list.
        if (isRandomTopic) {
            isRandomTopic = false
            adapterTopic = TopicListAdapter(FetchDatabase.sharedInstance.topicDataRandom)
        } else {
            isRandomTopic = true
            adapterTopic = TopicListAdapter(FetchDatabase.sharedInstance.topicData)
        }

        setUpAdapter()

    }

    /**
     * Must run after adapterTopic is assigned, since the click wiring dereferences it with !!;
     * both callers assign it first.
     */
    private fun setUpAdapter() {
        if (recyclerView != null) {
            recyclerView!!.adapter = adapterTopic
        }

        adapterTopic!!.setOnItemClickListener(object : TopicListAdapter.ClickListener {
            override fun onItemClick(v: View, position: Int) {
                // Ads removal short-circuits the check, so indexPathRowTopicContentLocked is
                // dereferenced only when ads were not removed; a row past the limit does nothing
                // when isTopicContentLocked is false.
                if (didAdsRemovalPurchased == true || position <= indexPathRowTopicContentLocked!!) {
                    initData(position)
                } else if (isTopicContentLocked!!) {
                    // Remembered so didWatchAd can reopen this row once the dialog's video path
                    // reports back.
                    currentPosition = position
                    val dialog = UnlockContentNoAdDialogFragment()
                    activity?.let { dialog.show(it.supportFragmentManager, "UnlockContentDialogFragment") }
                }
            }

            override fun onButtonClick(v: View, position: Int) {
                // The star button is expected to be an ImageView, and the row's code identifies
                // which topic to save or unsave.
                didTapbtnSaved(
                    v as ImageView,
                    code = adapterTopic!!.getItem(position)!!.code
                )
            }
        })
    }

    /**
     * Row index kept across the unlock dialog; it starts at 0.
     */
    private var currentPosition = 0
    /**
     * Points the shared singletons at the tapped topic before any loading, so FetchDatabase,
     * PlayAudio and SetImagesView resolve files from this topic's code directory and json name.
     */
    private fun initData(position: Int) {
        FetchDatabase.sharedInstance
            .topicElement = adapterTopic!!.getItem(position)!!
        val code = adapterTopic!!.getItem(position)!!.code
        FetchDatabase.sharedInstance.parentDirectory =
            adapterTopic!!.getItem(position)!!.code
        val json = adapterTopic!!.getItem(position)!!.json
        FetchDatabase.sharedInstance.jsonFileNameDataSource =
            adapterTopic!!.getItem(position)!!.json
        PlayAudio.sharedInstance.parentDirectory =
            adapterTopic!!.getItem(position)!!.code
        SetImagesView.sharedInstance.parentDirectory =
            adapterTopic!!.getItem(position)!!.code

        // Falls back to an English text when no translation is found.
        val message = Translator.getTranslator(FileNameTranslator.PleaseWait.fileName)
        if (message != null) {
            progressDialog.show(requireActivity(), message)
        } else {
            progressDialog.show(requireActivity(), "Please Wait...")
        }


        // Use the stored topic content if present, otherwise download it first
        val checkIfContentExist: Boolean = File(
            Environment.getDataDirectory().toString() + "/data/" + "$PACKAGE_NAME/databases/data/" + code + "/",
            json
        ).exists()
        // The checked path is Environment.getDataDirectory() followed by
        // data/<package>/databases/data/<code>/<json>; for example, code animals and json
        // animals.json look for animals.json inside .../databases/data/animals/.
        if (checkIfContentExist) {
            setupData()
        } else {
            // The parent, image, audio and description directories are created before the download
            // is requested.
            DocumentDirectory.instance
                .createDocumentDirectory(DocumentDirectoryType.ParentDirectory)
            DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.Images)
            DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.Audios)
            DocumentDirectory.instance
                .createDocumentDirectory(DocumentDirectoryType.DescriptionJson)
            // Start and progress events are ignored, so the progress dialog stays up until
            // finishing leads to setupData or a failure dismisses it.
            val myDownloadManager = MyDownloadManager(object : MyDownloadListener {
                override fun onStartDownload() {}

                override fun onProgress(progress: Int) {}


                override fun onFinishDownload() {
                    setupData()
                }

                // The no-internet toast appears only if an activity is still attached, but the
                // progress dialog is dismissed either way.
                override fun onFail(errorInfo: String) {
                    val message = Translator.getTranslator(
                        FileNameTranslator.PleaseCheckYourInternetConnectionAndTryAgain.fileName
                    )
                    activity?.let {
                        MotionToast.createToast(
                            it, message,
                            "",
                            MotionToastStyle.NO_INTERNET,
                            MotionToast.GRAVITY_BOTTOM,
                            MotionToast.LONG_DURATION,
                            ResourcesCompat.getFont(it, R.font.helvetica_regular)
                        )
                    }
                    progressDialog.dialog.dismiss()
                }
            })
            myDownloadManager.download(
                datatype = DataDownloadType.TopicJson,
                filename = json
            )
        }
    }

    /**
     * Posts to the main looper with a 500 ms delay, so loadDataSource always starts on the main
     * thread; its completion callback closes the progress dialog and opens the topic popup.
     */
    private fun setupData() {
        Handler(Looper.getMainLooper()).postDelayed({
            FetchDatabase.sharedInstance.loadDataSource {
                progressDialog.dialog.dismiss()
                val dialog = PopUpDialogFragment()
                // The popup is shown only when the fragment still has an activity.
                activity?.let { dialog.show(it.supportFragmentManager, "Dialog") }


            }
        }, 500)

    }

    /**
     * Toggles the topic code in the saved set, swaps the star icon to match, then persists the set
     * and asks the host to refresh its badge.
     */
    private fun didTapbtnSaved(btnSaved: ImageView, code: String) {
        if (FetchDatabase.sharedInstance.savedTopic.contains(code)) {
            FetchDatabase.sharedInstance.savedTopic -= code
            btnSaved.setBackgroundResource(R.drawable.icon_star_un_save)
        } else {
            FetchDatabase.sharedInstance.savedTopic += code
            btnSaved.setBackgroundResource(R.drawable.icon_star_save)
        }
        // Runs after every toggle so the stored saved-topic data always reflects the latest tap.
        FetchDatabase.sharedInstance.savedDataTopic()

        listener?.onUpdateBadge()
    }


}
