package fontcompat

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * Loads a font resource; null when it can't be read.
 */
object FontLoader {
    fun load(context: Context, fontRes: Int): Typeface? = runCatching { ResourcesCompat.getFont(context, fontRes) }.getOrNull()
}
