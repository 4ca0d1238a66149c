/*
 * The app's binding lookup: a(id, root) finds the view with that id among root's children (the
 * root itself is not matched), or null.
 */
package com.google.android.gms.internal.mlkit_common

import android.view.View
import android.view.ViewGroup

object abdicator {
    @JvmStatic
    fun a(id: Int, root: View): View? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            root.getChildAt(i).findViewById<View>(id)?.let { return it }
        }
        return null
    }
}
