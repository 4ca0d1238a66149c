package com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.LayoutInflater
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.MadialogOfModuleHelpersBinding

/** Called when a button of a [MaDialog] is tapped; the dialog is dismissed first. */
fun interface MaDialogListener {
    fun onClick()
}

/**
 * The app's lock/unlock dialog: a picture, a title, an optional message and up to two buttons
 * (purchase, watch an ad), built with [Builder] and shown by [Builder.build].
 */
class MaDialog private constructor(builder: Builder) {
    val dialog: Dialog = Dialog(builder.context)

    init {
        val binding = MadialogOfModuleHelpersBinding.inflate(LayoutInflater.from(builder.context))
        binding.tvTitleDisplay.text = builder.title
        binding.tvMessageDisplay.text = builder.message
        binding.tvMessageDisplay.visibility = if (builder.message.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (builder.gif != 0) binding.imageView.setImageResource(builder.gif) else binding.imageView.visibility = View.GONE
        bindButton(binding.btnPositive, builder.purchase)
        bindButton(binding.btnNegative, builder.watchAd)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
    }

    private fun bindButton(button: android.widget.Button, spec: Triple<Int, String?, MaDialogListener>?) {
        if (spec == null) { button.visibility = View.GONE; return }
        button.text = spec.second
        button.setOnClickListener { dialog.dismiss(); spec.third.onClick() }
    }

    fun show() = dialog.show()
    fun dismiss() = dialog.dismiss()

    class Builder(val context: Context) {
        internal var title: String? = null
        internal var message: String? = null
        internal var gif: Int = 0
        internal var purchase: Triple<Int, String?, MaDialogListener>? = null
        internal var watchAd: Triple<Int, String?, MaDialogListener>? = null

        fun setTitle(title: String?) = apply { this.title = title }
        fun setMessage(message: String?) = apply { this.message = message }
        fun setGif(gif: Int) = apply { this.gif = gif }

        /** The purchase button, in the given style; a second call replaces the first. */
        fun addPurchase(theme: Int, buttonTitle: String?, listener: MaDialogListener) =
            apply { purchase = Triple(theme, buttonTitle, listener) }

        /** The same with the parameter names some callers use. */
        fun addPurchase(theme: Int, buttonContent: String?, progressListener: MaDialogListener, vararg unused: Unit) =
            addPurchase(theme, buttonContent, progressListener)

        /** The watch-an-ad button, in the given style. */
        fun addButtonWatchAd(theme: Int, buttonTitle: String?, listener: MaDialogListener) =
            apply { watchAd = Triple(theme, buttonTitle, listener) }

        fun addButtonWatchAd(theme: Int, buttonContent: String?, progressListener: MaDialogListener, vararg unused: Unit) =
            addButtonWatchAd(theme, buttonContent, progressListener)

        /** Creates the dialog and shows it. */
        fun build(): MaDialog = MaDialog(this).also { it.show() }
    }
}
