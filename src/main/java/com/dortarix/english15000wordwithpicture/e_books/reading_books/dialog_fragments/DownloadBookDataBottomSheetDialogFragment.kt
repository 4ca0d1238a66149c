/*
 * Shows a bottom sheet that downloads one e-book's JSON data and closes itself when the download
 * ends. newInstanceTopic stores the book model on the fragment. Once the view exists,
 * onViewCreated passes the model's json value to downloadJsonFile, which runs MyDownloadManager in
 * an IO coroutine tied to the view's lifecycle. Progress callbacks are moved to the main thread
 * and written into the seek bar, while finish and failure both go through dismissIfViewExists.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.dialog_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes.HorizontalModel
import com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding.FragmentDownloadBottomSheetDialogOfModuleReadingBooksBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadBookDataBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentDownloadBottomSheetDialogOfModuleReadingBooksBinding
    /**
     * Stays null unless newInstanceTopic sets it; when null, no download starts and the sheet only
     * offers its dismiss button.
     */
    private var element: HorizontalModel? = null

    companion object {
        fun newInstanceTopic(element: HorizontalModel): DownloadBookDataBottomSheetDialogFragment {
            val fragment = DownloadBookDataBottomSheetDialogFragment()
            fragment.element = element
            return fragment
        }
    }

    /**
     * Download callbacks can arrive after the view is gone; the sheet is only closed while the
     * fragment is still added, and without its state if the app was left in the meantime.
     */
    private fun dismissIfViewExists(){
        if (isAdded && view != null){
            dismissAllowingStateLoss()
        }
    }

    private fun downloadJsonFile(fileJson: String) {
        // Needed before touching viewLifecycleOwner, which throws when the fragment has no view.
        if (view != null && isAdded) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val myDownloadManager = MyDownloadManager(object : MyDownloadListener {
                    override fun onStartDownload() {}
                    override fun onProgress(progress: Int) {
                        // Progress arrives off the main thread; UI updates go through Main
                        lifecycleScope.launch(Dispatchers.Main) {
                            if (isAdded && view != null){
                                // The raw progress value goes straight into the seek bar with no
                                // scaling, so it must already fit the bar's range.
                                binding.seekBar.progress = progress
                            }
                        }
                    }
                    // Success and failure both close the sheet; errorInfo is not shown to the
                    // user.
                    override fun onFinishDownload() { dismissIfViewExists() }
                    override fun onFail(errorInfo: String) { dismissIfViewExists() }
                })

                myDownloadManager.download(DataDownloadType.DataEBookJson, fileJson)
            }
        }
    }

    private fun setupActions(){
        binding.btnDismiss.setOnClickListener { dismiss() }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentDownloadBottomSheetDialogOfModuleReadingBooksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The download starts here, not in onCreateView, so viewLifecycleOwner exists and binding
        // is already set for the progress callback.
        element?.let { downloadJsonFile(it.json) }
        setupActions()
    }
}
