package com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel

import android.content.Context
import android.util.AttributeSet

/** The carousel of system_configuration.helpers.why_not_image_carousel, under the name these layouts and callers use. */
class ImageCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.ImageCarousel(context, attrs)
