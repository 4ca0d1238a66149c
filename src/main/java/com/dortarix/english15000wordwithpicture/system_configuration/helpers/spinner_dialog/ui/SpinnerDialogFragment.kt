/*
 * A dialog that lists SpinnerModel choices, with an optional search bar, and hands the chosen one to
 * OnSpinnerOKPressedListener when OK is pressed. Written from its callers (the SetLanguageFragments).
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.FragmentSpinnerDialogOfModuleHelpersBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.callbacks.OnSpinnerItemClickListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.callbacks.OnSpinnerOKPressedListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.enums.SpinnerSelectionType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.extension.gone
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.extension.visible
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.models.SpinnerModel
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.ui.single.SpinnerDialogSingleSelectAdapter

/**
 * newInstance fills the private fields, and the public vars plus showDescription/showImage are set
 * by callers afterwards. onCreateView reads all of them once, so they must be set before the
 * fragment's view is created.
 */
class SpinnerDialogFragment : DialogFragment() {
    var buttonText: String = "OK"
    var showSearchBar: Boolean = false
    var searchbarHint: String = ""
    /**
     * This is used as the window height in onStart; the width is always MATCH_PARENT.
     */
    var dialogHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    private var isShowDescription = false
    private var isShowImage = false

    private var selectionType = SpinnerSelectionType.SINGLE_SELECTION
    private var title = ""
    private var items: List<SpinnerModel> = emptyList()
    private var listener: OnSpinnerOKPressedListener? = null
    private var dialogId = 0
    private var imageWidth = 0
    private var imageHeight = 0
    /**
     * Stays -1 until a row is tapped, and is passed along with the chosen model on OK.
     */
    private var selectedPosition = -1

    fun showDescription(show: Boolean) {
        isShowDescription = show
    }

    fun showImage(show: Boolean) {
        isShowImage = show
    }

    companion object {
        /**
         * A width or height of 0, the default, is passed to the adapter unchanged.
         */
        fun newInstance(
            spinnerSelectionType: SpinnerSelectionType,
            tTitle: String,
            items: List<SpinnerModel>,
            listener: OnSpinnerOKPressedListener,
            dialogId: Int,
            imageWidth: Int = 0,
            imageHeight: Int = 0
        ) = SpinnerDialogFragment().apply {
            this.selectionType = spinnerSelectionType
            this.title = tTitle
            this.items = items
            this.listener = listener
            this.dialogId = dialogId
            this.imageWidth = imageWidth
            this.imageHeight = imageHeight
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSpinnerDialogOfModuleHelpersBinding.inflate(inflater, container, false)
        // The description and image flags are read here, when the view is created; changing them
        // afterwards does not affect the list already built.
        val adapter = SpinnerDialogSingleSelectAdapter(items, isShowDescription, isShowImage, imageWidth, imageHeight,
            object : OnSpinnerItemClickListener {
                override fun onItemClick(position: Int, anyObject: Any, singleSelectAdapter: SpinnerDialogSingleSelectAdapter) {
                    selectedPosition = position
                    // Records the tapped row's position and lets the adapter mark the model; OK
                    // reads the choice back from adapter.selected.
                    singleSelectAdapter.select(anyObject as SpinnerModel)
                }
            })
        binding.txtTitle.text = title
        // The subtitle is always hidden; no field sets its text.
        binding.txtSubTitle.gone()
        if (showSearchBar) binding.contSearchBar.visible() else binding.contSearchBar.gone()
        binding.edtSearch.hint = searchbarHint
        // Each edit re-filters with the whole current query. A null Editable becomes an empty
        // string, which the adapter receives as the query.
        binding.edtSearch.doAfterTextChanged { adapter.filter(it?.toString().orEmpty()) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.btnOK.text = buttonText
        binding.btnOK.setOnClickListener {
            // OK without a choice just closes the dialog.
            adapter.selected?.let { listener?.onSingleSelection(it, selectedPosition) }
            dismiss()
        }
        binding.btnDismiss.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // By onStart the dialog's window exists and has been shown, so the size set here replaces
        // the default one it was created with.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight)
    }
}
