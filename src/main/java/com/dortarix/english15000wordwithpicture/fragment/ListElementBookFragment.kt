/*
 * Shows the element books of one topic in a two-column grid. When a book is tapped, it prepares
 * that book's data and then opens a pop-up menu. The topic code comes from the "topicCode"
 * argument, which is read in onStart. Each click joins it with the item's code and JSON name,
 * stores the result on the shared FetchDatabase, PlayAudio and SetImagesView instances, and shows
 * a progress dialog. The JSON is then either found already in the app's databases folder, or
 * downloaded after its directories are created. Both paths end in setupData, which loads the data
 * source, closes the dialog and shows PopUpDialogFragment.
 */
package com.dortarix.english15000wordwithpicture.fragment

import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.adapter.ListElementBookAdapter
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

class ListElementBookFragment : Fragment() {
    /**
     * Topic code taken from the arguments in onStart and used as the prefix of both the directory
     * code and the JSON file name; if it is null, toString() yields the text "null" as that
     * prefix.
     */
    var elementBooksVocabulary: String? = null
    /**
     * Package name used to build the absolute path of the app's private databases folder when
     * checking for an already downloaded JSON file.
     */
    var PACKAGE_NAME = "com.dortarix.english15000wordwithpicture"

    /**
     * One dialog is reused for every click; it is dismissed either in setupData's load callback or
     * in the download failure handler.
     */
    private val progressDialog = CustomProgressDialog()

    override fun onStart() {
        super.onStart()
            // Read on every start, so the value is in place before any click handler below can
            // run.
            arguments?.getString("topicCode").also { arguments -> elementBooksVocabulary = arguments  }
        Log.d("16842961", "In the onStart() event")
    }
    override fun onResume() {
        super.onResume()
        Log.d("16842961", "In the onResume() event")
    }
    override fun onPause() {
        super.onPause()
        Log.d("16842961", "In the onPause() event")
    }
    override fun onStop() {
        super.onStop()
        Log.d("16842961", "In the onStop() event")
    }
    override fun onDestroy() {
        super.onDestroy()
        Log.d("16842961", "In the onDestroy() event")
    }
    companion object {
        /**
         * No arguments are attached here, so a caller that wants a topic code must set "topicCode"
         * on the returned fragment's arguments.
         */
        fun newInstance(): ListElementBookFragment {
            return ListElementBookFragment()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        inflater.inflate(R.layout.fragment_list_element_book,container, false)
        return inflater.inflate(R.layout.fragment_list_element_book,container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listElementBookRecyclerView: RecyclerView = view.findViewById(R.id.recycleView)
        listElementBookRecyclerView.layoutManager = GridLayoutManager(requireActivity(), 2)
        // The grid is backed by FetchDatabase's current elementBookData list.
        val adapterElementBook = ListElementBookAdapter(FetchDatabase.sharedInstance.elementBookData)

        if (listElementBookRecyclerView != null) {
            listElementBookRecyclerView.adapter = adapterElementBook
        }

        adapterElementBook.setOnItemClickListener(object : ListElementBookAdapter.ClickListener {
            override fun onItemClick(v: View, position: Int) {
                // If getItem returns null, codeItem is null and the directory code ends in
                // "_null".
                val codeItem = adapterElementBook.getItem(position)?.code
                // Example: topic "animal" and item code "cat" give the directory code
                // "animal_cat".
                val parentDirectoryCode = elementBooksVocabulary.toString() + "_" + codeItem.toString()

                val jsonNameData = adapterElementBook.getItem(position)?.json
                val jsonFileName = elementBooksVocabulary.toString() + "_" + jsonNameData.toString()

                // These shared values are set before either branch below reaches setupData, so the
                // load that runs there sees this item's directory and file name.
                FetchDatabase.sharedInstance.parentDirectory = parentDirectoryCode
                FetchDatabase.sharedInstance.jsonFileNameDataSource = jsonFileName
                PlayAudio.sharedInstance.parentDirectory = parentDirectoryCode
                SetImagesView.sharedInstance.parentDirectory = parentDirectoryCode
                // Topic JSON is stored under the app's databases folder once downloaded
                val dbFolder = File(Environment.getDataDirectory().toString() + "/data/" + PACKAGE_NAME + "/databases/data/" + parentDirectoryCode + "/")
                val dbJsonFile = File(dbFolder, jsonFileName)

                // Uses the translated wait text if the translator has one, otherwise the English
                // literal.
                val pleaseWaitText = Translator.getTranslator(FileNameTranslator.PleaseWait.fileName)
                if (pleaseWaitText != null) {
                    progressDialog.show(requireActivity(),pleaseWaitText)
                }else{
                    progressDialog.show(requireActivity(),"Please Wait...")
                }

                // If the JSON is already on disk, the download is skipped and loading starts at
                // once.
                if(dbJsonFile.exists()){
                    setupData()
                }else{
                    // Create the data directories
                    DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.ParentDirectory)
                    DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.Images)
                    DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.Audios)
                    DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.DescriptionJson)

                    // Success hands off to setupData; failure shows a fixed English toast and
                    // closes the progress dialog itself; progress and start events are ignored.
                    MyDownloadManager(object : MyDownloadListener{
                        override fun onFinishDownload() {
                            setupData()
                        }
                        override fun onFail(errorInfo: String) {
                            Toast.makeText(activity,"Please connect to internet", Toast.LENGTH_LONG).show()
                            progressDialog.dialog.dismiss()
                        }
                        override fun onProgress(progress: Int) {}
                        override fun onStartDownload() {}
                    }).download(DataDownloadType.TopicJson,jsonFileName)
                }
            }
        })

        // Back returns to the previous fragment by popping the back stack.
        val exitButton: ImageButton = view.findViewById(R.id.bntBack)
        exitButton.setOnClickListener{
            requireActivity().supportFragmentManager.popBackStack()
        }
    }
    /**
     * Posts to the main looper with a 500 ms delay. The load callback then closes the progress
     * dialog and shows the pop-up, but only while the fragment still has an activity, because
     * activity is null once the fragment is detached.
     */
    internal fun setupData() {
        Handler(Looper.getMainLooper()).postDelayed({
            FetchDatabase.sharedInstance.loadDataSource {
                progressDialog.dialog.dismiss()
                val popUpDialogFragment = PopUpDialogFragment()
                val fragmentManager = activity?.supportFragmentManager
                if (fragmentManager != null) {
                    popUpDialogFragment.show(fragmentManager, "Dialog")
                }
            }
        }, 500)
    }
}
