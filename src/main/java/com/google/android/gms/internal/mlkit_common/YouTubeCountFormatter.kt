package com.google.android.gms.internal.mlkit_common

/**
 * Shortens a YouTube count for display: 1234 -> 1.2K, 5600000 -> 5.6M; a missing count -> 0.
 */
object YouTubeCountFormatter {
    fun format(count: String?): String {
        val n = count?.toLongOrNull() ?: return "0"
        return when {
            n >= 1_000_000_000 -> "%.1fB".format(n / 1e9)
            n >= 1_000_000 -> "%.1fM".format(n / 1e6)
            n >= 1_000 -> "%.1fK".format(n / 1e3)
            else -> n.toString()
        }
    }
}
