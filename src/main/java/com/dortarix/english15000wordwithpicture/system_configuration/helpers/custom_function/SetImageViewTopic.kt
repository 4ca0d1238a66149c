/*
 * Shows a topic image in an ImageView, preferring a copy already stored in the app's topic_images
 * folder and otherwise requesting it through MyDownloadManager with the TopicImages type.
 * setImageViewTopic checks for the file and either decodes it at once in loadImageFromFile or
 * passes the same File to startImageDownload. That method's listener loads the file with Picasso
 * once the download reports it has finished. Decode errors, exceptions and download failures all
 * show image_placeholder_error.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function

import android.graphics.BitmapFactory
import android.os.Environment
import android.util.Log
import android.widget.ImageView

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.AppResourceIds
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadManager
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

import java.io.File

class SetImageViewTopic {

    companion object {
        /**
         * Single instance built with the class; with no fields, nothing is shared between callers.
         */
        val sharedInstance = SetImageViewTopic()
    }

    private fun getTopicImageFile(imageName: String): File {
        val dir = "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/topic_images"
        return File(dir, imageName)
    }

    private fun loadImageFromFile(imageFile: File, imageView: ImageView) {
        try {
            // A file that already exists is decoded at full size, unlike the downloaded route
            // below, which scales the image to fit 150 by 150.
            val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap)
            } else {
                imageView.setImageResource(AppResourceIds.drawable.image_placeholder_error)
            }
        } catch (e: Exception) {
            Log.e("SetImageViewTopic", "Error loading image: ${e.message}")
            imageView.setImageResource(AppResourceIds.drawable.image_placeholder_error)
        }
    }

    private fun startImageDownload(imageName: String, imageFile: File, imageView: ImageView) {
        MyDownloadManager(object : MyDownloadListener {
            // The start and progress callbacks do nothing, so the view is left as it was until
            // finish or fail arrives.
            override fun onStartDownload() {}

            override fun onProgress(progress: Int) {}

            override fun onFinishDownload() {
                Picasso.get()
                    .load(imageFile)
                    .resize(150, 150)
                    .centerInside()
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .placeholder(AppResourceIds.drawable.image_placeholder_loading)
                    .error(AppResourceIds.drawable.image_placeholder_error)
                    .into(imageView)
            }

            override fun onFail(errorInfo: String) {
                Log.e("SetImageViewTopic", "Download failed: $errorInfo")
                imageView.setImageResource(AppResourceIds.drawable.image_placeholder_error)
            }
        }).download(DataDownloadType.TopicImages, imageName)
    }

    fun setImageViewTopic(imageName: String, imageView: ImageView) {
        val imageFile = getTopicImageFile(imageName)

        if (imageFile.exists()) {
            loadImageFromFile(imageFile, imageView)
        } else {
            startImageDownload(imageName, imageFile, imageView)
        }
    }
}
