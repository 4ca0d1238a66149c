package com.dortarix.english15000wordwithpicture.customfun

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat

import com.dortarix.english15000wordwithpicture.R

/**
 * Holds the dialog from the most recent show call; reading it before any show call throws because
 * it is lateinit.
 */
class CustomProgressDialog {
    lateinit var dialog: CustomDialog

    // Callers that hand the context over at creation show the dialog with start and close it with stop.
    private var context: Context? = null

    constructor()

    constructor(context: Context) {
        this.context = context
    }

    fun start(title: CharSequence?): Dialog = show(context!!, title)

    fun stop() {
        if (::dialog.isInitialized) dialog.dismiss()
    }

    /**
     * BlendModeColorFilter only exists from API 29, so older devices fall back to the PorterDuff
     * overload, which gives the same SRC_ATOP tint.
     */
    private fun setColorFilter(drawable: Drawable, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Q is 29
            drawable.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
        } else {
            // This sets a color filter on the progress bar that we will be showing
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    fun show(context: Context): Dialog {
        return show(context, null)
    }

    fun show(context: Context, title: CharSequence?): Dialog {
        // The context must be an Activity; any other context fails this cast with a
        // ClassCastException.
        val activity = context as Activity
        val inflater = activity.layoutInflater

        val  dialogView = inflater.inflate(R.layout.progress_dialog_view, null)
        // If title is set we set the title provided
        title?.let {
            dialogView.findViewById<TextView>(R.id.cp_title).text = title
        }
        //change background color
        dialogView.findViewById<CardView>(R.id.cp_cardview).setCardBackgroundColor(Color.parseColor("#70000000"))
        // Color the progress bar with the primary color
        val drawable = dialogView.findViewById<ProgressBar>(R.id.cp_pbar).indeterminateDrawable
        // The third argument is the theme; null resolves the color without any theme attributes.
        setColorFilter(drawable, ResourcesCompat.getColor(activity.resources, R.color.colorPrimary, null))
        //change title color

        dialogView.findViewById<TextView>(R.id.cp_title).setTextColor(Color.WHITE);
        // Create the dialog and set the view
        dialog = CustomDialog(context)
        // Each call builds a new CustomDialog and replaces the field, so only the latest dialog
        // stays reachable through it.
        dialog.setContentView(dialogView)

        dialog.show()

        return dialog
    }

    /**
     * Uses the CustomDialogTheme style and consumes system window insets so the content is not
     * padded for system bars.
     */
    class CustomDialog(context: Context) :
        Dialog(context, R.style.CustomDialogTheme) {
        init {
            // Set the background color
            this.window?.decorView?.rootView?.setBackgroundResource(R.color.dialogBackground)
            // Make the dialog full screen
            window?.decorView?.setOnApplyWindowInsetsListener { v, insets ->
                insets.consumeSystemWindowInsets()
            }
        }
    }

}
