/*
 * Shows topic images from the topic_images folder. A present file is decoded at full size on the
 * calling thread; otherwise MyDownloadManager fetches it as DataDownloadType.TopicImages, and
 * Picasso loads the local path when the listener reports completion.
 */
package com.dortarix.english15000wordwithpicture.settings.helpers.customfun

import android.graphics.BitmapFactory
import android.os.Environment
import android.widget.ImageView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadManager
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import java.io.File

class SetImageViewTopic {
    companion object {
        val sharedInstance = SetImageViewTopic()
    }
    fun setImageViewTopic(imageName:String, imageView: ImageView) {
    val file = File(
        Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/topic_images",
        imageName
    )
    if (file.exists()) {
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        // This path applies no resize, so a cached image is shown at its stored dimensions, unlike
        // the 150×150 download path.
        imageView.setImageBitmap(bitmap)
    } else {
        MyDownloadManager(object : MyDownloadListener {
            override fun onStartDownload() {
            }

            override fun onProgress(progress: Int) {
            }

            override fun onFinishDownload() {
                Picasso.get().load(file)
                    .resize(150, 150)
                    .centerInside()
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .placeholder(R.drawable.image_placeholder_loading)
                    .error(R.drawable.image_placeholder_error)
                    .into(imageView)
            }

            override fun onFail(errorInfo: String) {
            }

        }).download(DataDownloadType.TopicImages, imageName)
    }
    }
}
