package navigation

import android.view.View

/** The word popup's spell button: it turns spelling on and off (the button shows as selected). */
class SpellButtonListener(private val code: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        view.isSelected = !view.isSelected
    }
}
