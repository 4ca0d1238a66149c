/*
 * Shows word images in an ImageView. A copy already in local storage is decoded directly;
 * otherwise MyDownloadManager is asked for it, and Picasso loads the local file once the listener
 * reports the download finished. For web links, the image is decoded once on an IO coroutine to
 * measure its memory, and Picasso gets the link on the main thread only if it is under
 * MAX_BITMAP_SIZE.
 */
package com.dortarix.english15000wordwithpicture.settings.helpers.customfun

import android.graphics.BitmapFactory
import android.os.Environment
import android.widget.ImageView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadManager
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import java.io.File
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SetImageView {
    companion object{
        val sharedInstance = SetImageView()
    }
    /**
     * Byte limit for a decoded bitmap: 50 × 1024 × 1024 = 52,428,800. A 4000×3000 ARGB_8888 image
     * uses 4000·3000·4 = 48,000,000 bytes and passes, while 4000×4000 uses 64,000,000 and is
     * skipped.
     */
    internal val MAX_BITMAP_SIZE = 50 * 1024 * 1024
    fun setImageView(imageNameFirebase:String,imageView: ImageView) {
        var file = File(
            Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data/image",
            imageNameFirebase
        )
        if (file.exists()) {
            // Decoding runs synchronously on the caller's thread, and decodeFile returns null for
            // a file it cannot read.
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            imageView.setImageBitmap(bitmap)
        } else {

           MyDownloadManager(object : MyDownloadListener{
                override fun onStartDownload() {
                }

                override fun onProgress(progress: Int) {

                }

                override fun onFinishDownload() {
                    // NO_CACHE makes Picasso read the file from disk rather than its memory cache.
                    // A missing or undecodable file shows the error drawable.
                    Picasso.get().load(file)
                        .placeholder(R.drawable.image_placeholder_loading)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .error(R.drawable.image_placeholder_error)
                        .into(imageView)
                }

                // On failure nothing is loaded, so the view keeps its previous content.
                override fun onFail(errorInfo: String) {
                }

            }).download(DataDownloadType.Image,imageNameFirebase)
        }
    }
    fun setImageViewInternet(link: String, imageView: ImageView) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Decode once to check the size before letting Picasso show the image
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                URL(link).openConnection().getInputStream().use { BitmapFactory.decodeStream(it, null, options) }
                // Bounds of an unreadable image stay at -1 and pass, leaving Picasso to fetch the link
                // itself and show its error drawable if that fails. Size assumes ARGB_8888, 4 bytes per pixel.
                if (options.outWidth.toLong() * options.outHeight * 4 < MAX_BITMAP_SIZE) {
                    launch(Dispatchers.Main) {
                        Picasso.get().load(link)
                            .placeholder(R.drawable.image_placeholder_loading)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .error(R.drawable.image_placeholder_error)
                            .into(imageView,object : Callback {
                                override fun onSuccess() {

                                }
                                override fun onError(e: Exception?) {
                                }

                            })
                    }

                }
            } catch (e: IOException) {
                println(e)
            }
        }
    }
}
