package com.google.android.gms.internal.mlkit_common

/**
 * Turns a YouTube ISO-8601 duration (PT1H2M3S) into 1:02:03 or 02:03; null when it isn't one.
 */
object YouTubeDurationFormatter {
    fun format(duration: String?): String? {
        val match = Regex("PT(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?").matchEntire(duration ?: return null) ?: return null
        val (h, m, s) = match.destructured.toList().map { it.toIntOrNull() ?: 0 }
        return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%02d:%02d".format(m, s)
    }
}
