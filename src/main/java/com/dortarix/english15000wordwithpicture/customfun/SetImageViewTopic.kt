/*
 * Shows a named topic picture from the topic_images folder, using the same folder, download type
 * and flow as SetImageViewBook. Only the drawables differ, with a separate error drawable for a
 * file Picasso cannot load.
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

class SetImageViewTopic {
    companion object {
        val sharedInstance = SetImageViewTopic()
    }

    fun setImageViewTopic(imageName: String, imageView: ImageView) {
        var file =
            File(
                "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/topic_images",
                "${imageName}"
            )

        if (file.exists()) {
            // Decoded on the caller's thread; until a download finishes, nothing is set on the
            // view.
            imageView.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
        } else {
            //download image
            DownloadManagerFireBase(object : ListenerDownloadManagerFireBase {
                override fun onStartDownload() {}

                override fun onProgress(progress: Int) {}

                // Runs only on the finish callback; the topic placeholder shows while Picasso
                // loads, and the error drawable shows if the file is missing or unreadable. The
                // memory cache is bypassed so a replaced file is reread.
                override fun onFinishDownload() {
                    // Load the image to the view
                    Picasso.get()
                        .load(file)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .placeholder(R.drawable.topic_placeholder_loading)
                        .error(R.drawable.topic_placeholder_error)
                        .into(imageView)
                }
                override fun onFail(errorInfo: String) {}
            }).download(DataDownloadType.TopicImages, imageName)


        }
    }

}
