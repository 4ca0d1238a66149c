/*
 * Shows a word as a centered row of equal-width letter boxes whose letters stay hidden until the
 * word is marked completed. Defaults come from resources, XML attributes override them, and then
 * the attribute word, if any, builds the first boxes. Each assignment to word discards all
 * children and inflates one box per character. setCompleted reassigns word so the boxes are
 * rebuilt with the new visibility.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.word_game_pad

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.WordGameResources

class GameWordView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Resource defaults, used when the matching XML attribute is absent.
     */
    private var boxSize: Int =
        resources.getDimensionPixelSize(WordGameResources.dimen.letter_box_size)
    private var textSize: Int =
        resources.getDimensionPixelSize(WordGameResources.dimen.letter_size)
    @ColorInt
    private var textColor: Int =
        ContextCompat.getColor(context, WordGameResources.color.buttontextcolor)
    /**
     * Stays null until initAttributes, which falls back to bg_letter when no drawable attribute is
     * given.
     */
    private var backgroundDrawable: Drawable? = null

    private var isCompleted = false

    fun setCompleted(completed: Boolean) {
        // Skips the rebuild when the state does not change.
        if (isCompleted != completed) {
            isCompleted = completed
            // Rebuild the letter boxes so their visibility follows the new state
            word = word
        }
    }

    var word: String? = null
        @SuppressLint("SetTextI18n")
        set(value) {
            field = value
            // A null word is stored, but the boxes already shown are left in place.
            if (value == null) return
            // Also removes the views inflated by init, so each assignment starts from an empty
            // row.
            removeAllViews()
            for (pos in 0 until value.length) {
                val c = value[pos]
                val containerView = LayoutInflater.from(context)
                    .inflate(
                        WordGameResources.layout.letter_of_module_word_game,
                        this,
                        false
                    )
                val containerBackground =
                    containerView.findViewById<LinearLayout>(WordGameResources.id.container_background)
                val letterView = containerView.findViewById<TextView>(WordGameResources.id.txt_letter)
                // A width of 0 with weight 1 gives every box an equal share. For example, with 4
                // letters each box gets a quarter of the width left after its 10 px side margins.
                val params = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                params.setMargins(10, 0, 10, 0)
                containerBackground.layoutParams = params
                containerBackground.background = backgroundDrawable
                // textSize is already in pixels, so PX stops it from being scaled a second time.
                letterView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                letterView.setTextColor(textColor)
                letterView.text = "$c".uppercase()
                // INVISIBLE still reserves the box's space, so revealing the letters does not
                // shift the layout.
                letterView.visibility = if (isCompleted) View.VISIBLE else View.INVISIBLE
                addView(containerBackground)
            }
        }

    /**
     * Runs after the property initializers, so defaults exist before the attributes override them.
     */
    init {
        inflate(context, WordGameResources.layout.container_of_module_word_game, this)
        gravity = Gravity.CENTER
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, WordGameResources.styleable.GameWordView)
        boxSize = typedArray.getDimensionPixelSize(
            WordGameResources.styleable.GameWordView_gwv_boxsize,
            boxSize
        )
        textSize =
            typedArray.getDimensionPixelSize(WordGameResources.styleable.GameWordView_gwv_textsize, textSize)
        textColor = typedArray.getColor(WordGameResources.styleable.GameWordView_gwv_textcolor, textColor)
        backgroundDrawable = typedArray.getDrawable(WordGameResources.styleable.GameWordView_gwv_backgrounddrawable)
            ?: ContextCompat.getDrawable(context, WordGameResources.drawable.bg_letter)
        // Assigned last because the setter uses the size, color and drawable read above.
        word = typedArray.getString(WordGameResources.styleable.GameWordView_gwv_word)
        typedArray.recycle()
    }

}
