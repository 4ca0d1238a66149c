/*
 * Gathers extension and plain helpers for activities, views and contexts. They cover edge-to-edge
 * system bars, unwrapping a context to its activity, density conversions, screen and view sizes,
 * toasts, a two-button alert dialog, short scale animations and hiding the soft keyboard. The
 * bestFrameSize helpers build on the size getters and take the larger of width and height. The
 * JvmName-annotated wrappers at the end expose extension and plain forms of the same helpers under
 * distinct JVM names.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.util.DisplayMetrics
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Activity.fullScreen() {

    // This flag is needed for the status bar colour set below to take effect.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

    // Keep only the light status bar flag and lay out behind the system bars
    window.decorView.systemUiVisibility = ((window.decorView.systemUiVisibility and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        or SYSTEM_UI_FLAG_LAYOUT_STABLE
        or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

    // A transparent colour lets the content laid out behind the status bar show through.
    window.statusBarColor = Color.TRANSPARENT

}

/**
 * Walks the ContextWrapper chain through baseContext until it finds an Activity. It returns null
 * on reaching a context that is neither, such as the one under the application context.
 */
fun Context.asActivity(): Activity? {

    var current = this

    while (true) {

        if (current is Activity) {

            return current

        } else if (current is ContextWrapper) {

            current = current.baseContext

        } else {

            return null

        }
    }

}

/**
 * Divides by the system display density, so it turns a pixel count into dp. For example, 300 at
 * density 2.0 gives 150, and toInt truncates any fraction.
 */
val Int.dp: Int get() = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Multiplies by the system display density and truncates. For example, 10 at density 2.75 is 27.5,
 * which becomes 27.
 */
val Int.px: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Context.toastL(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

fun Context.toastS(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun getScreenWidth(activity: Activity): Int {

    // On API 30 and above it returns the window bounds minus the left and right system bar insets,
    // whether or not the bars are visible. Older versions return the display's widthPixels with no
    // insets subtracted.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

        val windowMetrics = activity.windowManager.currentWindowMetrics
        val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        windowMetrics.bounds.width() - insets.left - insets.right

    } else {

        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.widthPixels

    }

}

fun getScreenHeight(activity: Activity): Int {

    // For example, 2400 bounds with a 63 top inset and a 126 bottom inset give 2211. Before API 30
    // it returns the display's heightPixels.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

        val windowMetrics = activity.windowManager.currentWindowMetrics
        val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        windowMetrics.bounds.height() - insets.top - insets.bottom

    } else {

        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.heightPixels

    }

}

/**
 * Both measured sizes are 0 until the view has had a measure pass.
 */
fun getViewWidth(view: View): Int = view.measuredWidth

fun getViewHeight(view: View): Int = view.measuredHeight

fun bestFrameSizeScreen(activity: Activity): Int {

    val screenWidth = getScreenWidth(activity)
    val screenHeight = getScreenHeight(activity)

    // Returns the longer side, so a 1080 by 2211 screen gives 2211 in either orientation.
    return if (screenHeight > screenWidth) screenHeight else screenWidth

}

fun bestFrameSizeView(view: View): Int {

    val viewWidth = getViewWidth(view)
    val viewHeight = getViewHeight(view)

    return if (viewHeight > viewWidth) viewHeight else viewWidth

}

/**
 * Computes the same value as bestFrameSizeView: the larger of the measured width and height.
 */
fun bestDisplayMetrics(view: View): Int {

    val viewWidth = getViewWidth(view)
    val viewHeight = getViewHeight(view)

    return if (viewHeight > viewWidth) viewHeight else viewWidth

}

fun Int.dpToPx(displayMetrics: DisplayMetrics): Int {

    return (this * displayMetrics.density).toInt()

}

fun Int.pxToDp(displayMetrics: DisplayMetrics): Int {

    return (this / displayMetrics.density).toInt()

}

/**
 * Both listeners default to no-ops, so either button just closes the dialog. The button labels
 * come from this module's string resources.
 */
fun Context.showAlertDialog(
    @StringRes titleStringId: Int,
    @StringRes messageStringId: Int,
    onClickCancelListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ -> },
    onClickOkListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ -> },
) {

    AlertDialog.Builder(this)
        .setTitle(resources.getString(titleStringId))
        .setMessage(resources.getString(messageStringId))
        .setNegativeButton(R.string.dialog_button_cancel_of_module_system_configuration, onClickCancelListener)
        .setPositiveButton(R.string.dialog_button_ok_of_module_system_configuration, onClickOkListener)
        .show()

}

/**
 * Grows the view from normal size to 1 + scale within 250 ms and leaves it there; for example, 0.2
 * ends at 1.2. The repeated end value holds the peak for the second half of the run.
 */
fun View.scale(scale: Float) {

    val set = AnimatorSet()

    val scaler = scale + 1.0f

    val objectAnimatorY = ObjectAnimator.ofFloat(this, "scaleY", 1.0f , scaler, scaler )
    val objectAnimatorX = ObjectAnimator.ofFloat(this, "scaleX", 1.0f , scaler, scaler  )

    set.playTogether(objectAnimatorY, objectAnimatorX)

    set.duration = 250

    set.interpolator = AccelerateInterpolator()

    set.start()

}

/**
 * Dips to 90% and returns to full size within 150 ms.
 */
fun View.pulse() {

    val set = AnimatorSet()

    val objectAnimatorY = ObjectAnimator.ofFloat(this, "scaleY", 1.0f , 0.9f, 1.0f )
    val objectAnimatorX = ObjectAnimator.ofFloat(this, "scaleX", 1.0f , 0.9f, 1.0f  )

    set.playTogether(objectAnimatorY, objectAnimatorX)

    set.duration = 150

    set.interpolator = AccelerateInterpolator()

    set.start()

}

/**
 * Shrinks to 20% and returns over one second.
 */
fun View.pulseHeart() {

    val set = AnimatorSet()

    val objectAnimatorY = ObjectAnimator.ofFloat(this, "scaleY", 1.0f , 0.2f, 1.0f )
    val objectAnimatorX = ObjectAnimator.ofFloat(this, "scaleX", 1.0f , 0.2f, 1.0f  )

    set.playTogether(objectAnimatorY, objectAnimatorX)

    set.duration = 1000

    set.interpolator = AccelerateInterpolator()

    set.start()

}

/**
 * Jumps to 95%, reaches full size halfway through the 250 ms, then holds there.
 */
fun View.pulseOnlyUp() {

    val set = AnimatorSet()

    val objectAnimatorY = ObjectAnimator.ofFloat(this, "scaleY", 0.95f , 1.0f , 1.0f )
    val objectAnimatorX = ObjectAnimator.ofFloat(this, "scaleX", 0.95f , 1.0f , 1.0f  )

    set.playTogether(objectAnimatorY, objectAnimatorX)

    set.duration = 250

    set.interpolator = AccelerateInterpolator()

    set.start()

}

fun ProgressBar.show() {

    this.visibility = View.VISIBLE

}

fun ProgressBar.hide() {

    this.visibility = View.GONE

}

/**
 * Does nothing when the fragment has no view or is not attached to an activity.
 */
fun Fragment.hideKeyboard() {

    view?.let { view ->
        activity?.let { activity ->

            activity.hideKeyboard(view)

        }
    }

}

fun Activity.hideKeyboard() {

    // When nothing has focus, a new View made here supplies the window token.
    val view = currentFocus ?: View(this)

    hideKeyboard(view)

}

fun Context.hideKeyboard(view: View) {

    // hide the keyboard
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    // Flags of 0 set no extra hide conditions.
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)

}

fun View.animateReplayEffect() {

    // Тактильный отклик
    this.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

    // Анимация (эффект "нажатия")
    this.alpha = 0.5f
    // The scale-back animation is started only from withEndAction, so it runs after the first 150
    // ms; the whole effect takes about 300 ms.
    this.animate()
        .alpha(1f)
        .scaleX(1.1f) // Небольшое увеличение
        .scaleY(1.1f)
        .setDuration(150)
        .withEndAction {
            // Возвращаем к нормальному размеру
            this.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(150)
                .start()
        }
        .start()

}

// Callers use these helpers both as plain functions and as extensions; the extension forms
// below do the same work.
@JvmName("getScreenWidthOf")
fun Activity.getScreenWidth(): Int = getScreenWidth(this)

/**
 * Each JvmName keeps the extension from sharing a JVM signature with the plain function that takes
 * the same receiver type as its first argument.
 */
@JvmName("getScreenHeightOf")
fun Activity.getScreenHeight(): Int = getScreenHeight(this)

@JvmName("bestFrameSizeScreenOf")
fun Activity.bestFrameSizeScreen(): Int = bestFrameSizeScreen(this)

@JvmName("bestFrameSizeViewOf")
fun View.bestFrameSizeView(): Int = bestFrameSizeView(this)

/**
 * A plain form that delegates to Int.dpToPx. The rename avoids a JVM clash with that extension,
 * which compiles to the same parameters.
 */
@JvmName("dpToPxOf")
fun dpToPx(dp: Int, displayMetrics: DisplayMetrics): Int = dp.dpToPx(displayMetrics)

/**
 * A plain form of View.pulse. It is renamed because both would otherwise compile to pulse(View).
 */
@JvmName("pulseOf")
fun pulse(view: View) = view.pulse()
