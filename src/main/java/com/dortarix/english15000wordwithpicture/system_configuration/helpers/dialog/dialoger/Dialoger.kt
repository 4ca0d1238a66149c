/*
 * The games' end-of-round dialog: a picture (GIF), a title, a description and two buttons, one to
 * leave the game (quick) and one to play again (restart, labelled by setButtonText).
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.dialoger

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R

/**
 * Each setter returns this for chaining. show() builds the whole view in code on every call and
 * returns the Dialog it shows.
 */
class Dialoger(private val context: Context, private val type: Int) {
    private var title: String = ""
    private var description: String = ""
    private var buttonText: String = context.getString(R.string.dialoger_restart)
    /**
     * A value of 0 means no picture, and show() then adds no ImageView; backgroundDrawable below
     * follows the same rule.
     */
    private var gifDrawable = 0
    private var backgroundDrawable = 0
    private var onQuick: () -> Unit = {}
    private var onRestart: () -> Unit = {}

    fun setTitle(title: String) = apply { this.title = title }

    fun setDescription(description: String) = apply { this.description = description }

    fun setButtonText(text: String) = apply { buttonText = text }

    fun setGifDrawable(drawable: Int) = apply { gifDrawable = drawable }

    fun setDrawable(drawable: Int) = apply { backgroundDrawable = drawable }

    fun setButtonQuickOnClickListener(listener: () -> Unit) = apply { onQuick = listener }

    fun setButtonRestartOnClickListener(listener: () -> Unit) = apply { onRestart = listener }

    fun show(): Dialog {
        val dialog = Dialog(context)
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            if (backgroundDrawable != 0) setBackgroundResource(backgroundDrawable)
            if (gifDrawable != 0) addView(ImageView(context).apply { setImageResource(gifDrawable) })
            // textSize set this way is in sp, so the title is 22sp.
            addView(TextView(context).apply { text = title; textSize = 22f })
            addView(TextView(context).apply { text = description })
            addView(Button(context).apply {
                text = context.getString(R.string.dialoger_quit)
                // The dialog closes first, so the callback can open another dialog or restart the
                // round without this one still on screen.
                setOnClickListener { dialog.dismiss(); onQuick() }
            })
            addView(Button(context).apply {
                text = buttonText
                setOnClickListener { dialog.dismiss(); onRestart() }
            })
        }
        // Not cancelable: back and outside taps do nothing, and the dialog ends only through one
        // of its two buttons.
        dialog.setCancelable(false)
        dialog.setContentView(layout)
        dialog.show()
        return dialog
    }
}
