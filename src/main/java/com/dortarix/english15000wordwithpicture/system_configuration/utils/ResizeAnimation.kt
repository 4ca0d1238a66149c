package com.dortarix.english15000wordwithpicture.system_configuration.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * ResizeAnimation là một lớp tạo animation thay đổi kích thước của một view theo chiều cao và chiều rộng.
 *
 * Lớp này kế thừa từ Animation và sử dụng thuật toán nội suy tuyến tính (linear interpolation) để
 * tính toán các giá trị chiều rộng và chiều cao giữa giá trị ban đầu và giá trị mục tiêu trong quá
 * trình chạy animation.
 *
 * @param view View cần áp dụng animation thay đổi kích thước
 * @param toHeight Chiều cao đích của view sau khi animation kết thúc (tính bằng pixel)
 * @param fromHeight Chiều cao ban đầu của view trước khi animation bắt đầu (tính bằng pixel)
 * @param toWidth Chiều rộng đích của view sau khi animation kết thúc (tính bằng pixel)
 * @param fromWidth Chiều rộng ban đầu của view trước khi animation bắt đầu (tính bằng pixel)
 * @param duration Thời gian diễn ra animation tính bằng mili giây
 */
open class ResizeAnimation(
    private val view: View,
    private val toHeight: Float,
    private val fromHeight: Float,
    private val toWidth: Float,
    private val fromWidth: Float,
    duration: Long
) : Animation() {
    init {
        setDuration(duration)
    }

    public override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        val height: Float =
            (toHeight - fromHeight) * interpolatedTime + fromHeight
        val width: Float = (toWidth - fromWidth) * interpolatedTime + fromWidth
        // The view must already have layout params, which it has once attached to a parent; the
        // sizes are truncated to whole pixels.
        val p: ViewGroup.LayoutParams = view.getLayoutParams()
        p.height = height.toInt()
        p.width = width.toInt()
        // requestLayout is needed on each frame because changing the params alone does not resize
        // the view.
        view.requestLayout()
    }
}
