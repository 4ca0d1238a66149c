/*
 * Plain and extension forms of the screen-size, frame-size, dp-to-px and pulse helpers, each
 * forwarding straight to the same function in system_configuration.utils. Importing the originals
 * under other names lets these declarations reuse the original names without calling themselves.
 * Where a plain function and an extension would compile to the same static JVM method, @JvmName
 * gives one of them its own name for Java callers.
 */
package com.dortarix.english15000wordwithpicture.settings.helpers.utils

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen as screenFrameSize
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView as viewFrameSize
import com.dortarix.english15000wordwithpicture.system_configuration.utils.dpToPx as toPx
import com.dortarix.english15000wordwithpicture.system_configuration.utils.getScreenHeight as screenHeight
import com.dortarix.english15000wordwithpicture.system_configuration.utils.getScreenWidth as screenWidth
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse as pulseView
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulseHeart as pulseHeartView

// The UI helpers live in system_configuration.utils; this package names them for the callers
// that import them from here.

typealias UITheme = com.dortarix.english15000wordwithpicture.system_configuration.utils.UITheme

/**
 * ResizeAnimation and UITheme are type aliases, so they are the same classes as in
 * system_configuration.utils, not copies.
 */
typealias ResizeAnimation = com.dortarix.english15000wordwithpicture.system_configuration.utils.ResizeAnimation

fun getScreenWidth(activity: Activity): Int = screenWidth(activity)

/**
 * Needed because this extension and getScreenWidth(activity) would otherwise both compile to a
 * static getScreenWidth(Activity).
 */
@JvmName("getScreenWidthOf")
fun Activity.getScreenWidth(): Int = screenWidth(this)

fun getScreenHeight(activity: Activity): Int = screenHeight(activity)

fun bestFrameSizeScreen(activity: Activity): Int = screenFrameSize(activity)

/**
 * Renamed for the same clash with bestFrameSizeScreen(activity).
 */
@JvmName("bestFrameSizeScreenOf")
fun Activity.bestFrameSizeScreen(): Int = screenFrameSize(this)

fun bestFrameSizeView(view: View): Int = viewFrameSize(view)

/**
 * Renamed for the same clash with bestFrameSizeView(view).
 */
@JvmName("bestFrameSizeViewOf")
fun View.bestFrameSizeView(): Int = viewFrameSize(this)

/**
 * dpToPx has no clashing twin; Java callers still reach it only as dpToPxOf.
 */
@JvmName("dpToPxOf")
fun dpToPx(dp: Int, displayMetrics: DisplayMetrics): Int = toPx(dp, displayMetrics)

/**
 * Renamed so that it does not clash with View.pulse() below, which keeps the plain name pulse.
 */
@JvmName("pulseOf")
fun pulse(view: View) = pulseView(view)

fun View.pulse() = pulseView(this)

fun View.pulseHeart() = pulseHeartView()
