/*
 * Starts trace sections and checks whether app tracing is enabled through android.os.Trace, and
 * picks between loading and cueing a YouTube video. Below API 29, b fills the cached fields a and
 * b by reflection on its first successful call and reuses them after that. c reads only the
 * lifecycle state and leaves the choice to d.
 */
package com.google.android.gms.internal.mlkit_common

import android.os.Build
import android.os.Trace
import androidx.lifecycle.Lifecycle
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import tracing.TraceApi29

object Abderhalden {
    // Cached value of Trace.TRACE_TAG_APP
    @JvmField
    var a: Long = 0

    // Cached reflective handle to Trace.isTagEnabled(long)
    @JvmField
    var b: Method? = null

    @JvmStatic
    fun a(section: String) {
        // Trace rejects section names longer than 127 characters, so a 200-character name is cut
        // to its first 127, at indices 0 through 126.
        Trace.beginSection(if (section.length > 127) section.substring(0 .. 126) else section)
    }

    // Below API 29 the check goes through reflection on Trace
    @JvmStatic
    fun b(): Boolean {
        return if (Build.VERSION.SDK_INT >= 29) {
            TraceApi29.isEnabled()
        } else try {
            // a is set before b, so a non-null b means a already holds the tag value.
            if (b == null) {
                a = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                b = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
            }
            b!!.invoke(null, a) as Boolean
        } catch (exception: Exception) {
            // Errors thrown by isTagEnabled itself are rethrown, wrapped in RuntimeException if
            // they are checked; any other failure, such as a missing field or method, reports
            // tracing as off.
            if (exception is InvocationTargetException) {
                val cause = exception.cause
                if (cause is RuntimeException) {
                    throw cause
                } else {
                    throw RuntimeException(cause)
                }
            } else {
                false
            }
        }
    }

    // Plays the video when the lifecycle is resumed, otherwise only cues it
    @JvmStatic
    fun YouTubePlayer.c(lifecycle: Lifecycle, videoId: String, startSeconds: Float) {
        d(lifecycle.currentState == Lifecycle.State.RESUMED, videoId, startSeconds)
    }

    @JvmStatic
    fun YouTubePlayer.d(canLoad: Boolean, videoId: String, startSeconds: Float) {
        if (canLoad) {
            loadVideo(videoId, startSeconds)
        } else {
            cueVideo(videoId, startSeconds)
        }
    }
}
