package com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.AppResourceIds

class CustomProgress : Dialog {

    /** Spinner image whose background animation is started on focus.
     * */
    private val imageView get() = findViewById<ImageView>(
        AppResourceIds.id.spinnerImageView
    )

    /** TextView showing the progress message.
     * */
    private val messageTextView get() = findViewById<TextView>(AppResourceIds.id.message)

    constructor(context: Context) : super(context)

    constructor(context: Context, theme: Int) : super(context, theme)

    /**
     * The spinner animation is started here because an AnimationDrawable started before the window
     * has focus may not run.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // The safe cast leaves the spinner idle when the image background is not an
            // AnimationDrawable.
            val spinner: AnimationDrawable? = imageView?.background as? AnimationDrawable
            spinner?.start()
        }
    }

    /**
     * Sets a message for this progress dialog.
     * @param message The message to be displayed in the progress dialog.
     */
    fun setMessage(message: CharSequence?) {
        // Both views are looked up on each use and may be null when no content view is set, so
        // every use is null-checked.
        val tv = messageTextView
        // An empty or null message hides the text view entirely instead of showing a blank line.
        if (message.isNullOrEmpty()) {
            tv?.visibility = View.GONE
        } else {
            if (tv != null) {
                tv.visibility = View.VISIBLE
                tv.text = message
            }
        }
    }

    companion object {

        /**
         * Display the progress dialog.
         *
         * @param context The context for the progress dialog.
         * @param message The message displayed in the progress dialog or null.
         * @param cancelable True if the progress dialog is cancelable.
         * @param cancelListener The [DialogInterface.OnCancelListener] or null.
         * @return The [CustomProgress] dialog being displayed.
         */
        fun show(
            context: Context,
            message: CharSequence?,
            cancelable: Boolean,
            cancelListener: DialogInterface.OnCancelListener?
        ): CustomProgress {
            // Instantiate the progress dialog with its custom theme.
            val dialog: CustomProgress =
                CustomProgress(context, AppResourceIds.style.Custom_Progress)
            // An empty title keeps the themed dialog from showing a default title.
            dialog.setTitle("")

            // Set the custom progress dialog layout.
            dialog.setContentView(AppResourceIds.layout.progress_custom_of_module_helpers)

            // Set whether this dialog is cancelable or not.
            dialog.setCancelable(cancelable)
            // The cancel listener is only called when the dialog is cancelable, as set just above.
            dialog.setOnCancelListener(cancelListener)

            // Set the message.
            dialog.setMessage(message)

            // Change the dim amount of the window dialog and place the gravity in the center.
            val window: Window? = dialog.getWindow()
            if (window != null) {
                val layout: WindowManager.LayoutParams? = window.attributes
                if (layout != null) {
                    layout.gravity = Gravity.CENTER
                    layout.dimAmount = 0.2f
                }
                // Reassigning the attributes is needed for the new gravity and dim amount to take
                // effect on the window.
                window.attributes = layout
            }

            // Show the dialog.
            dialog.show()
            return dialog
        }
    }
}
