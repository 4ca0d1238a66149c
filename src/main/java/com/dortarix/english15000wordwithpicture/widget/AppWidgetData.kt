package com.dortarix.english15000wordwithpicture.widget

// Định nghĩa một lớp dữ liệu để chứa các giá trị cần dùng cho AppWidget
internal data class AppWidgetData(
    val vocab: String?,
    val description: String?,
    val examples: String?,
    val image: String?
)
