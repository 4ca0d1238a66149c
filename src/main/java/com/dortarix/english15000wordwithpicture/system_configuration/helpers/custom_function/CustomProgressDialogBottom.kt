/*
 * Shows a loading dialog anchored to the bottom of the screen, built from a view-binding layout
 * holding a title, a card and an indeterminate progress bar. show inflates the layout with the
 * Activity's inflater and styles it with a white title, a transparent card and a progress bar
 * tinted with the app's primary color. It then places the layout in a CustomDialog and shows it.
 * The last dialog shown is kept in the public dialog field.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import androidx.core.content.res.ResourcesCompat
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.AppResourceIds
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.ProgressDialogViewBottomOfModuleHelpersBinding

class CustomProgressDialogBottom {

    /**
     * Set on each show call, replacing any earlier reference; reading it before the first show
     * throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: CustomDialog

    fun show(context: Context): Dialog {
        return show(context, "Loading...")
    }

    /**
     * The context must be an Activity, since the cast below throws ClassCastException otherwise;
     * its layoutInflater inflates the binding with no parent.
     */
    fun show(context: Context, title: CharSequence): Dialog {
        // inflate layout
        val activity = context as Activity
        val inflater = activity.layoutInflater

        val inflate = ProgressDialogViewBottomOfModuleHelpersBinding.inflate(inflater)

        inflate.cpTitle.text = title
        // A color string with zero alpha makes the card background fully transparent.
        inflate.cpCardview.setCardBackgroundColor(Color.parseColor("#00000000"))
        // SRC_ATOP tinting keeps the spinner's shape and alpha but replaces its colors with the
        // primary color.
        setColorFilter(
            inflate.cpPbar.indeterminateDrawable,
            ResourcesCompat.getColor(
                activity.resources,
                AppResourceIds.color.shared_colorPrimary,
                null
            )
        )
        inflate.cpTitle.setTextColor(Color.WHITE)

        // show dialog
        dialog = CustomDialog(context)
        dialog.setContentView(inflate.root)
        // Gravity is set after setContentView and before show, which places the window at the
        // bottom edge.
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.show()
        return dialog
    }

    private fun setColorFilter(drawable: Drawable, color: Int) {
        // BlendModeColorFilter exists only from API 29 (Q); older versions fall back to the
        // deprecated PorterDuff overload with the same mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
        } else {
            @Suppress("DEPRECATION")
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    // Dialog using the custom dialog theme
    class CustomDialog(context: Context) : Dialog(
        context,
        AppResourceIds.style.CustomDialogTheme
    ) {
        /**
         * Runs once the superclass has built the window. The decor root gets the dialog background
         * color, and consuming the system window insets keeps them from being passed on, so child
         * views receive no system window insets.
         */
        init {
            this.window?.decorView?.rootView?.setBackgroundResource(
                AppResourceIds.color.shared_dialogBackground
            )

            // Consume the system window insets
            this.window?.decorView?.setOnApplyWindowInsetsListener { _, insets ->
                @Suppress("DEPRECATION")
                insets.consumeSystemWindowInsets()
            }
        }
    }
}
