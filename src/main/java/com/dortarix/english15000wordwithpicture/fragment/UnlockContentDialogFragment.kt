/*
 * Dialog for locked content that offers three exits: opening the purchase screen, watching a
 * video, or closing. onViewCreated replaces the label and button texts with translations where
 * they exist, then wires each button. The watch button acts only when the host activity implements
 * UnlockContentListener, which onAttach checks. The unlock button opens a BillingFragment before
 * dismissing itself.
 */
package com.dortarix.english15000wordwithpicture.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.adsadmodsettings.BillingFragment
import com.dortarix.english15000wordwithpicture.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.translate.Translator

class UnlockContentDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): UnlockContentDialogFragment {
            return UnlockContentDialogFragment()
        }
    }

    /**
     * Null unless the host activity implements UnlockContentListener, in which case the watch
     * button does nothing.
     */
    private var listener: UnlockContentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is UnlockContentListener) {
            listener = context
        }
    }

    /**
     * These lifecycle overrides only add a debug log line for each event under a fixed tag.
     */
    override fun onStart() {
        super.onStart()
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


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflater.inflate(R.layout.fragment_unlock_content_dialog, container, false)
        return inflater.inflate(R.layout.fragment_unlock_content_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each label or button keeps its layout text when no translation is found.
        val unlock_content_locked = Translator.getTranslator(FileNameTranslator.LockedContent.fileName)
        if (unlock_content_locked != null) {
            requireView().findViewById<TextView>(R.id.contentLocked_textView).text = unlock_content_locked
        }

        val unlock_all_content = Translator.getTranslator(FileNameTranslator.UnlockAllContent.fileName)
        if (unlock_all_content != null) {
            requireView().findViewById<Button>(R.id.unlockContentButton).text = unlock_all_content
        }

        val unlock_full_vif = Translator.getTranslator(FileNameTranslator.WatchAVideoToUnlockThisContent.fileName)
        if (unlock_full_vif != null) {
            requireView().findViewById<TextView>(R.id.watchNow_textView).text = unlock_full_vif
        }

        val watch_now = Translator.getTranslator(FileNameTranslator.WatchNow.fileName)
        if (watch_now != null) {
            requireView().findViewById<Button>(R.id.watchNowButton).text = watch_now
        }

        val btn_unlock = requireView().findViewById<Button>(R.id.unlockContentButton)
        // The billing dialog is shown on the activity's fragment manager rather than this dialog's
        // own, so dismissing this dialog right after leaves it on screen.
        btn_unlock.setOnClickListener {
            openBillingFragment()
            dismiss()
        }

        val btn_watch_now = requireView().findViewById<Button>(R.id.watchNowButton)
        btn_watch_now.setOnClickListener {
            // Without a listener the tap does nothing and the dialog stays open.
            if (listener != null) {
                listener!!.watchNowButtonClick()
                dismiss()
            }

        }

        val btnClose = requireView().findViewById<ImageButton>(R.id.CloseButton)
        btnClose.setOnClickListener {
            dismiss()
        }
    }

    private fun openBillingFragment() {
        val dialog = BillingFragment()
        // Nothing is shown if the fragment has already lost its activity.
        activity?.let { dialog.show(it.supportFragmentManager, "UnlockContentDialogFragment") }
    }

}
