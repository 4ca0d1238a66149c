package com.dortarix.english15000wordwithpicture.system_configuration.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.WeakHashMap

/**
 * object xử lý animation và effect.
 */
object PuzzleEffects {
    // Background of each tile from before its first pending colour effect, and the latest effect's token.
    private val originalBackgrounds = WeakHashMap<View, Drawable?>()
    private val effectTokens = WeakHashMap<View, Int>()

    /**
     * Hiệu ứng xuất hiện lần lượt cho từng item trong danh sách các viên gạch
     */
    fun animateStaggered(views: List<View>, delayStep: Long = 40L) {
        views.forEachIndexed { index, view ->
            view.apply {
                // Starting values are set before animate() so each tile begins shrunk and
                // invisible; with delayStep 40, the fifth tile (index 4) waits 160 ms before its
                // 250 ms animation.
                scaleX = 0.8f; scaleY = 0.8f; alpha = 0f
                animate()
                    .scaleX(1f).scaleY(1f).alpha(1f)
                    .setStartDelay(index * delayStep)
                    .setDuration(250)
                    .start()
            }
        }
    }

    /**
     * Hiệu ứng run Animation cho viên gạch
     */
    fun playAppearAnimation(view: View, index: Int, delayStep: Long = 40L) {
        view.apply {
            // Same start state as animateStaggered, but the caller supplies the index, so tiles
            // bound one at a time still stagger by their own position.
            scaleX = 0.8f; scaleY = 0.8f; alpha = 0f
            animate()
                .scaleX(1f).scaleY(1f).alpha(1f)
                .setStartDelay(index * delayStep)
                .setDuration(250)
                .start()
        }
    }

    /**
     * Hiệu ứng nháy màu xanh lá cây cho viên gạch nếu được chọn đúng
     * @param view Viên gạch hiện tại
     */
    fun showCorrectEffect(context: Context, view: TextView) {
        // The current drawable is captured before the colour replaces it, so the original shape or
        // selector can be put back, not just a colour.
        val token = beginEffect(view)
        val originalBg = originalBackgrounds[view]
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.shared_green))
        // The green colour is held for 2000 ms; a second call within that time keeps the first
        // original, and only the latest effect restores it.
        view.postDelayed({
            if (endEffect(view, token)) restoreCorrectBackground(view, originalBg)
        }, 2000L)
    }

    /**
     * Hiệu ứng nháy màu đỏ cho viên gạch nếu được chọn sai
     * @param view Viên gạch hiện tại
     */
    fun showInCorrectEffect(context: Context, view: TextView) {
        val token = beginEffect(view)
        val originalBg = originalBackgrounds[view]
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.shared_red))
        // The red colour is held for 3000 ms, longer than the green one; the same rule applies to
        // overlapping calls.
        view.postDelayed({
            if (endEffect(view, token)) restoreIncorrectBackground(view, originalBg)
        }, 3000L)
    }

    private fun beginEffect(view: TextView): Int {
        if (!originalBackgrounds.containsKey(view)) originalBackgrounds[view] = view.background
        val token = (effectTokens[view] ?: 0) + 1
        effectTokens[view] = token
        return token
    }

    private fun endEffect(view: TextView, token: Int): Boolean {
        if (effectTokens[view] != token) return false
        effectTokens.remove(view)
        originalBackgrounds.remove(view)
        return true
    }

    /**
     * Thực hiện hiệu ứng animation rung lắc ngang
     */
    fun showIncorrectEffect(view: TextView) {
        // The shake chains right 10 px, left to -10 px, then back to 0, each step 50 ms, so about
        // 150 ms in all; each step starts only in the end action of the one before.
        view.animate()
            .translationX(10f)
            .setDuration(50)
            .withEndAction { shakeLeft(view) }
            .start()
    }

    /**
     * Di chuyển sang trái.
     */
    private fun shakeLeft(view: TextView) {
        view.animate()
            .translationX(-10f)
            .setDuration(50)
            .withEndAction { resetTranslation(view) }
            .start()
    }

    /**
     * Reset lại vị trí ban đầu của viên gạch
     */
    private fun resetTranslation(view: TextView) {
        view.animate()
            .translationX(0f)
            .setDuration(50)
            .start()
    }

    /**
     * Khôi phục nền của viên gạch trước đó.
     */
    private fun restoreCorrectBackground(view: TextView, originalBg: Drawable?) {
        view.background = originalBg
    }

    /**
     * Khôi phục màu nền gốc của viên gạch.
     */
    private fun restoreIncorrectBackground(view: TextView, originalBg: Drawable?) {
        view.background = originalBg
    }
}
