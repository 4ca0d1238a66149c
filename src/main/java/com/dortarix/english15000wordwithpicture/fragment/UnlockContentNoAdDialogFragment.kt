/*
 * Shows a dialog saying content is locked, with a button that opens the billing dialog and a close
 * button. Each label is replaced with translated text when the translator returns one; otherwise
 * the layout's own text stays. The lifecycle overrides only log each event.
 */
package com.dortarix.english15000wordwithpicture.fragment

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

class UnlockContentNoAdDialogFragment : DialogFragment() {

    companion object {
        /**
         * Takes no arguments, so the fragment carries no Bundle of settings.
         */
        fun newInstance(): UnlockContentNoAdDialogFragment {
            return UnlockContentNoAdDialogFragment()
        }
    }

    // Lifecycle callbacks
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        inflater.inflate(R.layout.fragment_unlock_content_no_ad_dialog, container, false)
        return inflater.inflate(R.layout.fragment_unlock_content_no_ad_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // This runs after onCreateView has returned the inflated layout, so requireView()
            // finds these views here, and a null translation leaves the label unchanged.
            Translator.getTranslator(FileNameTranslator.LockedContent.fileName)
                    ?.let { requireView().findViewById<TextView>(R.id.contentLocked_textView).text = it }
            Translator.getTranslator(FileNameTranslator.UnlockAllContent.fileName)
                    ?.let { requireView().findViewById<Button>(R.id.unlockContentButton).text = it }

            requireView().findViewById<Button>(R.id.unlockContentButton).setOnClickListener {

                //--- BILLIN CODE HERE
                openBillingFragment()
                // The billing dialog is shown through the activity's fragment manager before this
                // dialog closes, so dismissing this one does not remove it.
                dismiss()

            }

            // close dialog
            requireView().findViewById<ImageButton>(R.id.CloseButton).setOnClickListener { dismiss() }
    }

    // open billing fragment
    private fun openBillingFragment() {
        val fragmentTwo = BillingFragment()
        // With no host activity the billing dialog is not shown and no error is raised.
        activity?.supportFragmentManager?.let {
            fragmentTwo.show(it, "UnlockContentDialogFragment")
        }
    }

}
