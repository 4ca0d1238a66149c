/*
 * Shows a named picture from the app's private image folder in an ImageView, decoding it at once
 * when the file is there. Otherwise it puts a loading drawable on the view's background and asks
 * DownloadManagerFireBase for the picture under the Image type. On the finish callback it loads
 * the same file with Picasso.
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

//set image from the local file, downloading it if missing
class SetImageView {

    companion object {
        val sharedInstance = SetImageView()
    }

    fun setImageView(imageNameFirebase: String, imageView: ImageView) {
        var file =
            File(
                "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data/image",
                "${imageNameFirebase}"
            )

        if (file.exists()) {
            // Decoding runs on the caller's thread; BitmapFactory returns null for a file it
            // cannot decode, which leaves the view without an image.
            imageView.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
        } else {
            // Set as the background rather than the image, so it stays behind whatever bitmap
            // Picasso later sets.
            imageView.setBackgroundResource(R.drawable.book_placeholder_loading)
            //download image
            DownloadManagerFireBase(object : ListenerDownloadManagerFireBase {
                override fun onStartDownload() {}

                override fun onProgress(progress: Int) {}

                override fun onFinishDownload() {

                    // NO_CACHE makes Picasso read the file from disk instead of reusing a bitmap
                    // it cached for the same path.
                    Picasso.get()
                        .load(file)
                        .placeholder(R.drawable.book_placeholder_loading)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .error(R.drawable.book_placeholder_loading)
                        .into(imageView)
                }
                override fun onFail(errorInfo: String) {}
            }).download(DataDownloadType.Image, imageNameFirebase)

        }
    }


}
