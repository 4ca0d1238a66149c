package com.dortarix.english15000wordwithpicture.system_configuration.utils

/**
 * Two values only; code that switches on this must cover both.
 */
enum class UITheme {
    LIGHT,  // Chế độ sáng
    DARK    // Chế độ tối
}
