/*
 * Small replacement for the rate-bottom-sheet library that the older settings and topic screens
 * import under this package (the library is not served). Written from its callers: the manager
 * keeps the conditions and counts the launches; the ask sheet asks whether the user likes the app,
 * then the rate sheet offers the store page, "later" or "no". Sheets use rate_bottom_sheet_layout.
 */
package com.dortarix.english15000wordwithpicture.ratebottomsheet

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.databinding.RateBottomSheetLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

private const val DAY = 24 * 60 * 60 * 1000L

class RateBottomSheetManager(context: Context) {
    private val prefs = context.getSharedPreferences("rate_bottom_sheet", Context.MODE_PRIVATE)

    private fun put(key: String, value: Int) = apply { prefs.edit().putInt(key, value).apply() }
    private fun put(key: String, value: Boolean) = apply { prefs.edit().putBoolean(key, value).apply() }

    fun setInstallDays(days: Int) = put("install_days", days)
    fun setLaunchTimes(times: Int) = put("launch_times", times)
    fun setRemindInterval(days: Int) = put("remind_interval", days)
    fun setShowAskBottomSheet(show: Boolean) = put("show_ask", show)
    fun setShowLaterButton(show: Boolean) = put("show_later", show)
    fun setShowCloseButtonIcon(show: Boolean) = put("show_close", show)
    /**
     * Nothing in this stub reads the stored debug_log flag, so turning it on logs nothing, unlike
     * the library, whose debug option logs its checks.
     */
    fun setDebugLogEnable(enable: Boolean) = put("debug_log", enable)
    fun setDebugForceOpenEnable(enable: Boolean) = put("force_open", enable)

    /** Counts this start; the first call stores the install time. */
    fun monitor() {
        val edit = prefs.edit()
        if (!prefs.contains("install_time")) edit.putLong("install_time", System.currentTimeMillis())
        edit.putInt("launches", prefs.getInt("launches", 0) + 1).apply()
    }

    internal fun flag(key: String, default: Boolean) = prefs.getBoolean(key, default)

    internal fun meetsConditions(now: Long = System.currentTimeMillis()): Boolean {
        if (flag("force_open", false)) return true
        if (flag("agreed", false) || flag("declined", false)) return false
        val installed = prefs.getLong("install_time", now)
        return now - installed >= prefs.getInt("install_days", 0) * DAY &&
            prefs.getInt("launches", 0) >= prefs.getInt("launch_times", 0) &&
            now - prefs.getLong("remind_time", 0L) >= prefs.getInt("remind_interval", 0) * DAY
    }

    internal fun answered(agreed: Boolean) = put(if (agreed) "agreed" else "declined", true)
    internal fun remindLater() = apply { prefs.edit().putLong("remind_time", System.currentTimeMillis()).apply() }
}

/** The sheet with the store link; [showRateBottomSheetIfMeetsConditions] opens it (after the ask sheet). */
class RateBottomSheet : BottomSheetDialogFragment() {
    var listener: AskRateBottomSheet.ActionListener? = null

    companion object {
        fun showRateBottomSheetIfMeetsConditions(activity: AppCompatActivity, listener: AskRateBottomSheet.ActionListener) {
            val manager = RateBottomSheetManager(activity)
            if (!manager.meetsConditions()) return
            val sheet = if (manager.flag("show_ask", true)) AskRateBottomSheet().also { it.listener = listener }
                else RateBottomSheet().also { it.listener = listener }
            sheet.show(activity.supportFragmentManager, sheet.javaClass.simpleName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val manager = RateBottomSheetManager(requireContext())
        val binding = RateBottomSheetLayoutBinding.inflate(inflater, container, false)
        binding.textRateBottomSheetTitle.setText(R.string.rate_bottom_sheet_title)
        binding.textRateBottomSheetMessage.setText(R.string.rate_bottom_sheet_message)
        binding.btnRateBottomSheetOk.setText(R.string.rate_bottom_sheet_ok)
        binding.btnRateBottomSheetLater.visibility = if (manager.flag("show_later", true)) View.VISIBLE else View.GONE
        binding.btnRateBottomSheetCancel.visibility = if (manager.flag("show_close", true)) View.VISIBLE else View.GONE
        binding.btnRateBottomSheetOk.setOnClickListener {
            manager.answered(true)
            dismiss()
            listener?.onRateClickListener()
            val pkg = requireContext().packageName
            runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg"))) }
        }
        binding.btnRateBottomSheetLater.setOnClickListener { manager.remindLater(); dismiss() }
        binding.btnRateBottomSheetNo.setOnClickListener { manager.answered(false); dismiss(); listener?.onNoClickListener() }
        binding.btnRateBottomSheetCancel.setOnClickListener { dismiss() }
        return binding.root
    }
}

/** Asks first whether the user likes the app: yes opens the rate sheet, no reports the dislike. */
class AskRateBottomSheet : BottomSheetDialogFragment() {
    interface ActionListener {
        fun onRateClickListener() {}
        fun onNoClickListener() {}
        fun onDislikeClickListener() {}
    }

    var listener: ActionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RateBottomSheetLayoutBinding.inflate(inflater, container, false)
        binding.textRateBottomSheetTitle.setText(R.string.rate_bottom_sheet_ask_title)
        binding.textRateBottomSheetMessage.setText(R.string.rate_bottom_sheet_ask_message)
        binding.btnRateBottomSheetOk.setText(R.string.rate_bottom_sheet_ask_yes)
        binding.btnRateBottomSheetLater.visibility = View.GONE
        binding.btnRateBottomSheetCancel.visibility =
            if (RateBottomSheetManager(requireContext()).flag("show_close", true)) View.VISIBLE else View.GONE
        binding.btnRateBottomSheetOk.setOnClickListener {
            dismiss()
            RateBottomSheet().also { it.listener = listener }.show(parentFragmentManager, RateBottomSheet::class.java.simpleName)
        }
        binding.btnRateBottomSheetNo.setOnClickListener {
            RateBottomSheetManager(requireContext()).answered(false)
            dismiss()
            listener?.onDislikeClickListener()
        }
        binding.btnRateBottomSheetCancel.setOnClickListener { dismiss() }
        return binding.root
    }
}
