/*
 * Decodes the image at a content URI and re-encodes it as JPEG bytes, closing the input stream
 * once decoding ends.
 */
package com.dortarix.english15000wordwithpicture.chatroomfirebase.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.ByteArrayOutputStream

fun convertFileToByteArray(context: Context, uri: Uri): ByteArray {
    val bitmap = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
    val baos = ByteArrayOutputStream()
    // Quality 100 keeps the most detail but gives the largest output.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)

    return baos.toByteArray()
}
