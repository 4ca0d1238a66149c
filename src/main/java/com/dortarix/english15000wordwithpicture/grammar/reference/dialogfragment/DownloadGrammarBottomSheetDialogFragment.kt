/*
 * Shows a bottom sheet that downloads the PDF named by a Leaf as soon as its view is created,
 * moves a seek bar as progress arrives and dismisses itself when the download finishes or fails.
 * The fragment must be built through newInstanceTopic, the only place that sets the lateinit mLeaf;
 * a sheet recreated without it (e.g. after rotation) closes at once. Progress values are posted to
 * the main dispatcher before they touch the seek bar.
 */
package com.dortarix.english15000wordwithpicture.grammar.reference.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dortarix.english15000wordwithpicture.databinding.FragmentDownloadBottomSheetDialogBinding
import com.dortarix.english15000wordwithpicture.grammar.reference.models.Leaf
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DownloadGrammarBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstanceTopic(leaf: Leaf): DownloadGrammarBottomSheetDialogFragment {
            val myFragment = DownloadGrammarBottomSheetDialogFragment()
            myFragment.mLeaf = leaf
            return myFragment
        }
    }

    lateinit var mBinding: FragmentDownloadBottomSheetDialogBinding
    private lateinit var mLeaf: Leaf

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentDownloadBottomSheetDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::mLeaf.isInitialized) {
            dismiss()
            return
        }
        // Starting the download here rather than in onCreateView means mBinding already exists
        // when the first progress callback uses it.
        downloadJsonFile(mLeaf.pdf)

        setupAction()
    }

    private fun setupAction() {
        mBinding.btnDismiss.setOnClickListener {
            dismiss()
        }
    }

    private fun downloadJsonFile(filePdf: String) {
        // Thread.start returns at once, so the sheet is shown while the download goes on in the
        // background.
        Thread {
            MyDownloadManager(object : MyDownloadListener {
                override fun onStartDownload() {
                }

                override fun onProgress(progress: Int) {
                    GlobalScope.launch(Dispatchers.Main) { mBinding.seekBar.progress = progress }
                }

                override fun onFinishDownload() {
                    dismiss()
                }

                override fun onFail(errorInfo: String) {
                    dismiss()
                }
            }).run {
                // run makes the manager the receiver, and the download is tagged as grammar PDF
                // data and given the leaf's pdf value.
                this.download(DataDownloadType.DataGrammarPdf, filePdf)
            }
        }.start()

    }
}
