/*
 * Wraps one platform Dialog around the inflated layout and exposes two internal helpers, style and
 * button, which the top-level extension functions below call to fill the title, body, icon, window
 * position and buttons. Every helper returns the same instance, so calls chain. build shows the
 * dialog before any chained call runs, so the texts and listeners are set on a dialog that is
 * already on screen. Colours given to the helpers are colour resource ids resolved through
 * ContextCompat, not ARGB values.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.BeautifulDialogOfModuleHelpersBinding

/**
 * Builder-style message dialog on the beautiful_dialog_of_module_helpers layout: an icon chosen by
 * [TYPE], a title, a body and a confirm / cancel button pair. [build] shows it at once; each chained
 * call fills in one part. A button runs its action, then closes the dialog.
 */
class BeautifulDialog private constructor(val context: Context) {

    /**
     * type() maps each constant to one platform drawable, and its when has no else branch, so a
     * new constant needs a branch there.
     */
    enum class TYPE { NOTIFICATION_PERMISSION, SHARE_APP }

    enum class POSITIONS { CENTER }

    /**
     * Inflated without a parent; the Dialog becomes its host through setContentView just below.
     */
    val binding = BeautifulDialogOfModuleHelpersBinding.inflate(LayoutInflater.from(context))
    val dialog = Dialog(context).apply {
        setContentView(binding.root)
        // A transparent window background hides the default dialog frame, so only the layout's own
        // background is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * A null font or colour keeps what the view already has, but a null text clears the view's
     * text.
     */
    internal fun style(view: TextView, text: String?, fontStyle: Typeface?, color: Int?): BeautifulDialog {
        view.text = text
        fontStyle?.let { view.typeface = it }
        color?.let { view.setTextColor(ContextCompat.getColor(context, it)) }
        return this
    }

    internal fun button(view: TextView, text: String?, fontStyle: Typeface?, color: Int?, action: () -> Unit): BeautifulDialog {
        view.setOnClickListener {
            action()
            // The caller's action runs before the dismiss, so the action still sees the dialog
            // open; an action that throws leaves it open.
            dialog.dismiss()
        }
        return style(view, text, fontStyle, color)
    }

    /** The home-grid shell ends its chain with show(); build() has already shown the dialog. */
    fun show(): BeautifulDialog {
        dialog.show()
        return this
    }

    companion object {
        /**
         * Showing happens here, so a later show() in the chain only asks an already showing dialog
         * to show again.
         */
        fun build(context: Context): BeautifulDialog = BeautifulDialog(context).also { it.dialog.show() }
    }
}

// The callers name these parameters in three ways (text/color, title/titleColor, text/titleColor …);
// each form below serves one of them and all do the same.

fun BeautifulDialog.title(text: String?, fontStyle: Typeface? = null, color: Int? = null) =
    style(binding.title, text, fontStyle, color)

fun BeautifulDialog.title(text: String?, titleColor: Int, fontStyle: Typeface? = null) =
    style(binding.title, text, fontStyle, titleColor)

fun BeautifulDialog.title(title: String, titleColor: Int) = style(binding.title, title, null, titleColor)

fun BeautifulDialog.body(text: String?, fontStyle: Typeface? = null, color: Int? = null) =
    style(binding.subHeading, text, fontStyle, color)

fun BeautifulDialog.body(text: String?, textColor: Int, fontStyle: Typeface? = null) =
    style(binding.subHeading, text, fontStyle, textColor)

fun BeautifulDialog.body(body: String, bodyColor: Int) = style(binding.subHeading, body, null, bodyColor)

fun BeautifulDialog.type(type: BeautifulDialog.TYPE): BeautifulDialog {
    binding.iconSuccess.setImageResource(
        when (type) {
            BeautifulDialog.TYPE.NOTIFICATION_PERMISSION -> android.R.drawable.ic_popup_reminder
            BeautifulDialog.TYPE.SHARE_APP -> android.R.drawable.ic_menu_share
        }
    )
    return this
}

fun BeautifulDialog.position(position: BeautifulDialog.POSITIONS): BeautifulDialog {
    when (position) {
        BeautifulDialog.POSITIONS.CENTER -> dialog.window?.setGravity(Gravity.CENTER)
    }
    return this
}

fun BeautifulDialog.onPositive(text: String?, fontStyle: Typeface? = null, color: Int? = null, action: () -> Unit) =
    button(binding.doneButton, text, fontStyle, color, action)

fun BeautifulDialog.onPositive(positive: String, confirmExpand: () -> Unit) =
    button(binding.doneButton, positive, null, null, confirmExpand)

fun BeautifulDialog.onNegative(text: String?, fontStyle: Typeface? = null, color: Int? = null, action: () -> Unit) =
    button(binding.cancelButton, text, fontStyle, color, action)

fun BeautifulDialog.onNegative(positive: String, confirmExpand: () -> Unit) =
    button(binding.cancelButton, positive, null, null, confirmExpand)

fun BeautifulDialog.hideNegativeButton(hide: Boolean): BeautifulDialog {
    // GONE rather than INVISIBLE, so a hidden cancel button takes no room in the layout.
    binding.cancelButton.visibility = if (hide) View.GONE else View.VISIBLE
    return this
}
