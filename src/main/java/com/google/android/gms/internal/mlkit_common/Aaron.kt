/*
 * Reads a caption file by parsing its JSON array with the shared Klaxon instance into a Caption,
 * and wraps a value in a state holder that uses the default equality policy.
 */
package com.google.android.gms.internal.mlkit_common

import captions.Caption
import com.beust.klaxon.Klaxon
import com.google.android.youtube.common.captions.model.RawCaption
import state.EqualityPolicy
import state.StateHolder

import java.io.File
import java.io.FileReader

object Aaron {
    @JvmStatic
    fun readCaptions(file: File): Caption? {
        // Any failure returns null instead of throwing, after printing the stack trace; this
        // includes a null parse result hitting !!.
        return try {
            file.getName()
            System.out
            val klaxon: Klaxon = Caption.klaxon
            val captions = FileReader(file).use { reader ->
                klaxon.parseArray<RawCaption>(reader)
            }!!.map { it.toCaption() }
            captions.size
            System.out
            Caption(captions)
        } catch (e: java.lang.Exception) {
            file.getName()
            System.out
            e.message
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun wrapValue(arg: Any?): StateHolder {
        val compaction = EqualityPolicy.DEFAULT
        return StateHolder(arg, compaction)
    }
}
