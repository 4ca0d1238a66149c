/*
 * Small static helpers that format a color int as six-digit hex, parse a color string with blank
 * input read as transparent, and build a named scope on the IO dispatcher with a fresh job.
 */
package com.google.android.gms.internal.mlkit_common

import android.graphics.Color
import callback.ErrorHandler
import dispatch.IoDispatcher
import jobs.Jobs
import jobs.Scopes
import scope.NamedScope
import scope.ScopeOptions

import java.util.HashMap

object Aarika {
    @JvmField
    var colorCache: HashMap<Any?, Any?>? = null

    @JvmStatic
    fun toHexString(color: Int): String = "#%06x".format(color and 0xFFFFFF)

    @JvmStatic
    fun parseColor(str: String): Int =
        if (str.isBlank()) Color.TRANSPARENT else Color.parseColor(str)

    /** Creates a named scope running on the IO dispatcher with its own job. */
    @JvmStatic
    fun newScope(name: String, onError: ErrorHandler): NamedScope =
        NamedScope(
            name,
            onError,
            ScopeOptions.DEFAULT,
            Scopes.create(IoDispatcher.INSTANCE + Jobs.newJob())
        )
}
