package com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.adapters

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse

/** What a description or example block shows: the text in the learn language or its translation. */
const val modeTextView = 0
const val modeShowDefinition = 1
const val modeShowTranslateDefinition = 2
const val modeShowExample = 3
const val modeShowTranslateExample = 4

/** The text a block shows, or null when there is none. */
fun String?.getContentValue(): String? = this?.takeIf { it.isNotBlank() }

/** Examples are shown one a line. */
fun List<String>?.getContentValue(): String? =
    this?.filter { it.isNotBlank() }?.joinToString("\n")?.takeIf { it.isNotEmpty() }

/**
 * Fills the description and example blocks of an advanced word card: a titled text that a tap
 * turns into its translation and back, and the word's audio button.
 */
class LayoutDescriptionRecycleView(private val context: Context) {

    /** Both blocks have content: the container that holds them is shown. */
    fun setLayout(container: LinearLayout, context: Context) {
        container.visibility = View.VISIBLE
    }

    /** The button plays the word's audio file. */
    fun setImageView(imageButton: ImageButton, word: String?, audioName: String, context: Context) {
        imageButton.contentDescription = word
        imageButton.setOnClickListener {
            it.pulse()
            PlayAudio.sharedInstance.playAudio(audioName)
        }
    }

    fun setTextView(
        textView: TextView, show: String?, showTranslate: String?, title: String, content: String,
        modeView: Int, modeShow: Int, modeShowTranslate: Int
    ) = bindBlock(textView, title, content, showTranslate.getContentValue(), modeView, modeShow, modeShowTranslate)

    fun setEditText(
        textView: TextView, show: List<String>?, showTranslate: List<String>?, title: String, content: String,
        modeView: Int, modeShow: Int, modeShowTranslate: Int
    ) = bindBlock(textView, title, content, showTranslate.getContentValue(), modeView, modeShow, modeShowTranslate)

    private fun bindBlock(
        textView: TextView, title: String, content: String, translated: String?,
        modeView: Int, modeShow: Int, modeShowTranslate: Int
    ) {
        textView.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
        textView.setTag(textView.id, modeShow)
        textView.text = titled(title, content)
        if (translated == null || modeView != modeTextView) return
        textView.setOnClickListener {
            val showsOriginal = textView.getTag(textView.id) == modeShow
            textView.setTag(textView.id, if (showsOriginal) modeShowTranslate else modeShow)
            textView.text = titled(title, if (showsOriginal) translated else content)
        }
    }

    private fun titled(title: String, text: String) = Html.fromHtml(
        "<b>${Html.escapeHtml(title)}</b><br>${Html.escapeHtml(text).replace("\n", "<br>")}",
        Html.FROM_HTML_MODE_LEGACY
    )
}
