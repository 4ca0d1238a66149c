/*
 * Shows a bottom sheet that downloads one book's JSON file and reports its progress. The
 * newInstanceTopic factory stores the book element, and onViewCreated starts the download with
 * that element's json value on a separate thread. Progress callbacks update the seek bar on the
 * main thread. Both a finished and a failed download close the sheet.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.dialog_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dortarix.english15000wordwithpicture.books.reading_books.data_classes.HorizontalModelBooksGenres
import com.dortarix.english15000wordwithpicture.databinding.FragmentDownloadBottomSheetDialogBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DownloadBookDataBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Only newInstanceTopic assigns this field, and onViewCreated reads it; a fragment built any
     * other way closes at once.
     */
    private lateinit var element: HorizontalModelBooksGenres

    // binding ui components of the download bottom sheet dialog layout to this class
    lateinit var mBinding: FragmentDownloadBottomSheetDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // inflating the download bottom sheet dialog layout and initialize ui components
        mBinding = FragmentDownloadBottomSheetDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * The download starts only after onCreateView has set mBinding, because the listener callbacks
     * write to mBinding.seekBar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // called after onCreateView; a sheet recreated by the system has no element and closes
        if (!::element.isInitialized) {
            dismiss()
            return
        }
        downloadJsonFile(element.json)

        setupAction()
    }

    private fun setupAction() {
        // close this bottom sheet dialog while clicking close button
        mBinding.btnDismiss.setOnClickListener {
            dismiss()
        }
    }

    private fun downloadJsonFile(fileJson: String) {
        // MyDownloadManager.download runs on this new plain thread, so its listener callbacks
        // arrive off the main thread.
        val thread = Thread {
            MyDownloadManager(object : MyDownloadListener {
                override fun onProgress(progress: Int) {
                    // Android views may only be changed on the main thread, so each progress value
                    // is posted to Dispatchers.Main before it is written to the seek bar.
                    GlobalScope.launch(Dispatchers.Main) {
                        mBinding.seekBar.progress = progress
                    }
                }

                // A sheet that a rotation has replaced is no longer added and has nothing to close;
                // one whose app was left in the meantime has its state saved, so it closes without it.
                override fun onFinishDownload() {
                    if (isAdded) dismissAllowingStateLoss()
                }

                // A failure closes the sheet just like success does, and errorInfo is not shown.
                override fun onFail(errorInfo: String) {
                    if (isAdded) dismissAllowingStateLoss()
                }

                override fun onStartDownload() {}

            }).download(DataDownloadType.BookJson, fileJson)
        }
        thread.start()
    }

    companion object {
        /**
         * This is the only place that sets element.
         */
        fun newInstanceTopic(element: HorizontalModelBooksGenres): DownloadBookDataBottomSheetDialogFragment {
            val fragment = DownloadBookDataBottomSheetDialogFragment()
            fragment.element = element
            return fragment
        }
    }
}
