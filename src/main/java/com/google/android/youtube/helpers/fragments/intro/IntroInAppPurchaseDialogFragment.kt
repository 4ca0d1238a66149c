/*
 * Inflates the dialog layout and wires its two buttons. The premium button starts PurchaseActivity
 * from this fragment's context, and the close button calls onClose. Neither tap dismisses the
 * dialog here, so closing it is left to whoever sets onClose.
 */
package com.google.android.youtube.helpers.fragments.intro

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity

/**
 * The YouTube hub's purchase intro: opens the app's purchase screen, or closes through onClose.
 */
class IntroInAppPurchaseDialogFragment : DialogFragment() {
    /**
     * Null by default, which makes the close button do nothing. As a plain field it is not
     * restored when the fragment is re-created, so a new instance needs it set again.
     */
    var onClose: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_intro_in_app_purchase_youtube, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.premium_button).setOnClickListener {
            // The dialog stays open while the purchase screen starts.
            startActivity(Intent(requireContext(), PurchaseActivity::class.java))
        }
        view.findViewById<View>(R.id.close_button).setOnClickListener { onClose?.invoke() }
    }
}
