/*
 * Shows a named book picture from the app's topic_images folder in an ImageView, decoding it
 * directly when present. Otherwise it requests the picture under the TopicImages type and, when
 * the download reports finished, loads that file with Picasso.
 */
package com.dortarix.english15000wordwithpicture.customfun

import android.graphics.BitmapFactory
import android.os.Environment
import android.widget.ImageView

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.download.DownloadManagerFireBase
import com.dortarix.english15000wordwithpicture.download.ListenerDownloadManagerFireBase
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

import java.io.File

class SetImageViewBook {
    companion object {
        val sharedInstance = SetImageViewBook()
    }

    fun setImageViewBook(imageName: String, imageView: ImageView) {
        var file =
            File(
                "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/topic_images",
                "${imageName}"
            )

        if (file.exists()) {
            // A synchronous decode on the caller's thread; unlike SetImageView, nothing is shown
            // before the download, so the view keeps its previous content until Picasso applies
            // its placeholder.
            imageView.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
        } else {
            //download image
            DownloadManagerFireBase(object : ListenerDownloadManagerFireBase {
                override fun onStartDownload() {}

                override fun onProgress(progress: Int) {}

                override fun onFinishDownload() {

                    // The captured file is the same path checked above; skipping the memory cache
                    // keeps Picasso from showing a bitmap it held for that path before.
                    Picasso.get()
                        .load(file)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .placeholder(R.drawable.book_placeholder_loading)
                        .error(R.drawable.book_placeholder_loading)
                        .into(imageView)
                }
                override fun onFail(errorInfo: String) {}
            }).download(DataDownloadType.TopicImages, imageName)


        }
    }

}
