/*
 * Shows a bottom sheet that downloads the PDF named by a Leaf and closes itself when that download
 * ends. The Leaf comes in through newInstanceTopic and is kept only in a field. Once the view
 * exists, onViewCreated starts the download in an IO coroutine tied to the view lifecycle and
 * wires the dismiss button. Progress callbacks move the seek bar, and both failure and completion
 * dismiss the sheet.
 */
package com.dortarix.english15000wordwithpicture.grammar.rules.reference.dialog_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.dortarix.english15000wordwithpicture.grammar.rules.databinding.FragmentDownloadBottomSheetDialogOfModuleGrammarRulesBinding
import com.dortarix.english15000wordwithpicture.grammar.rules.reference.models.Leaf
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadBookDataBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; any access before that throws, so the download and the button
     * setup both wait for onViewCreated.
     */
    lateinit var binding: FragmentDownloadBottomSheetDialogOfModuleGrammarRulesBinding
    /**
     * Set only by newInstanceTopic and never stored in the arguments bundle, so a fragment the
     * system recreates has null here and starts no download.
     */
    private var leaf: Leaf? = null

    companion object {
        fun newInstanceTopic(
            leaf: Leaf
        ): DownloadBookDataBottomSheetDialogFragment {
            val fragment = DownloadBookDataBottomSheetDialogFragment()
            fragment.leaf = leaf
            return fragment
        }
    }

    private fun downloadJsonFile(filePdf: String) {
        // The coroutine belongs to the view's lifecycle, so it is cancelled when the sheet's view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            MyDownloadManager(object : MyDownloadListener {
                override fun onStartDownload() {
                }

                override fun onFail(errorInfo: String) {
                    // Both failure and completion close the sheet, unless a rotation has replaced it;
                    // if the app was left in the meantime, its state is saved and it closes without it.
                    if (isAdded) dismissAllowingStateLoss()
                }

                override fun onProgress(progress: Int) {
                    // You can update UI  here, while the sheet still has its view
                    if (view != null) viewLifecycleOwner.lifecycleScope.launch {
                        // lifecycleScope launches on the main thread by default, so the seek bar
                        // is touched from the UI thread even though progress arrives from the IO
                        // coroutine.
                        binding.seekBar.progress = progress
                    }
                }

                override fun onFinishDownload() {
                    if (isAdded) dismissAllowingStateLoss()
                }

            }).download(
                datatype = DataDownloadType.DataGrammarPdf,
                filename = filePdf
            )
        }
    }

    private fun setupActions() {
        binding.btnDismiss.setOnClickListener { dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentDownloadBottomSheetDialogOfModuleGrammarRulesBinding.inflate(inflater,
                container,
                false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A download starts only when a Leaf was set, and the Leaf's pdf value is passed as the
        // file name.
        leaf?.let { downloadJsonFile(filePdf = it.pdf) }
        setupActions()
    }
}
