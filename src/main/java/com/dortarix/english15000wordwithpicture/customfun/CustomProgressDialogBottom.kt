/*
 * Shows a modal progress dialog from the progress_dialog_view_bottom layout. show inflates the
 * view, sets the optional title, makes the card background transparent, tints the spinner with
 * colorPrimary and turns the title white. It then wraps the view in a CustomDialog and displays
 * it. The shown dialog is kept in the dialog field so a caller can dismiss it later. The context
 * passed in must be an Activity.
 */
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
import android.view.View.OnApplyWindowInsetsListener
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat

import com.dortarix.english15000wordwithpicture.R

class CustomProgressDialogBottom {

    /**
     * Set by each call to show, which replaces the previous dialog. Reading it before the first
     * show throws UninitializedPropertyAccessException.
     */
    lateinit var dialog:CustomDialog

    fun show(context: Context): Dialog {
        return show(context, null)
    }

    fun show(context: Context, title: CharSequence?): Dialog {

        // The Activity cast is needed for layoutInflater. It throws ClassCastException for a
        // non-Activity context such as an application context.
        var mContext = context as Activity
        val inflater = mContext.layoutInflater
        val v = inflater.inflate(R.layout.progress_dialog_view_bottom, null)
        // When the title is null, the layout's own text for cp_title stays in place.
        if (title != null) {
            (v.findViewById(R.id.cp_title) as TextView).text = title
        }

        (v.findViewById(R.id.cp_cardview) as CardView).setCardBackgroundColor(Color.parseColor("#00000000"))

        val pbar = (v.findViewById(R.id.cp_pbar) as ProgressBar).getIndeterminateDrawable()
        setColorFilter(pbar, ResourcesCompat.getColor(mContext.getResources(), R.color.colorPrimary, null))
        (v.findViewById(R.id.cp_title) as TextView).setTextColor(Color.WHITE)

        dialog = CustomDialog(context)
        dialog.setContentView(v)
        dialog.show()
        return dialog
    }


    private fun setColorFilter(d: Drawable, color: Int) {
        // On API 29 and up this uses BlendModeColorFilter; older versions use the PorterDuff
        // overload. Both use SRC_ATOP, so the colour replaces the drawable's own colour while
        // keeping its transparency.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            d.setColorFilter(BlendModeColorFilter(color, BlendMode.SRC_ATOP))
        } else {
            d.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    class CustomDialog : Dialog {
        constructor(context: Context) : super(context, R.style.CustomDialogTheme) {


            window?.getDecorView()?.rootView?.setBackgroundResource(R.color.dialogBackground)
            // Consuming the system window insets stops the decor view from passing status and
            // navigation bar padding to the dialog content.
            window?.getDecorView()?.setOnApplyWindowInsetsListener(OnApplyWindowInsetsListener { v, insets ->

                return@OnApplyWindowInsetsListener insets.consumeSystemWindowInsets()
            })
        }

    }
}
