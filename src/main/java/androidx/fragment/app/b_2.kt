/*
 * The app's helper that sets a TextView's typeface from a ModelFont (its font resource id); its
 * callers name it in this package.
 */
package androidx.fragment.app

import android.content.Context
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont

object b_2 {
    @JvmStatic
    fun v(font: ModelFont, context: Context, view: TextView) {
        font.setTypeface(context, view)
    }
}
