/*
 * Shows a screenshot image in an ImageView, reading it from app storage when a file with that name
 * already exists and otherwise asking MyDownloadManager for it with the Screenshot type.
 * setImageScreenshot makes the choice by checking the file. loadImageFromFile decodes an existing
 * file at once, while startImageDownload waits for the listener's finish or fail callback before
 * touching the view. Every failure route ends on the img_error drawable.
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

class SetImageViewScreenshot {

    companion object {
        /**
         * Created once with the class; the class holds no fields, so callers sharing it share no
         * state.
         */
        val sharedInstance = SetImageViewScreenshot()
    }

    private fun getScreenshotFile(imageName: String): File {
        // The folder is screenshot_lets_me_speak under the app's directory inside
        // Environment.getDataDirectory(), and imageName is joined to it as given.
        val dir = "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/screenshot_lets_me_speak"
        return File(dir, imageName)
    }

    private fun loadImageFromFile(imageFile: File, imageView: ImageView) {
        try {
            val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
            // decodeFile returns null rather than throwing when the file is not a readable image,
            // so this branch and the catch both fall back to img_error.
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap)
            } else {
                imageView.setImageResource(AppResourceIds.drawable.img_error)
            }
        } catch (e: Exception) {
            Log.e("SetImageViewScreenshot", "Error loading image from file: ${e.message}")
            imageView.setImageResource(AppResourceIds.drawable.img_error)
        }
    }

    private fun startImageDownload(imageName: String, imageFile: File, imageView: ImageView) {
        // onStartDownload and onProgress are empty, so the view keeps whatever it showed until the
        // download ends.
        MyDownloadManager(object : MyDownloadListener {
            override fun onStartDownload() {}

            override fun onProgress(progress: Int) {}

            override fun onFinishDownload() {
                // Loads the same File checked in setImageScreenshot; NO_CACHE skips Picasso's
                // memory cache, so a file replaced under the same name is read again.
                Picasso.get()
                    .load(imageFile)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .placeholder(AppResourceIds.drawable.image_placeholder_loading)
                    .error(AppResourceIds.drawable.img_error)
                    .into(imageView)
            }

            override fun onFail(errorInfo: String) {
                Log.e("SetImageViewScreenshot", "Download failed: $errorInfo")
                imageView.setImageResource(AppResourceIds.drawable.img_error)
            }
        }).download(DataDownloadType.Screenshot, imageName)
    }

    fun setImageScreenshot(imageName: String, imageView: ImageView) {
        val imageFile = getScreenshotFile(imageName)

        if (imageFile.exists()) {
            loadImageFromFile(imageFile, imageView)
        } else {
            startImageDownload(imageName, imageFile, imageView)
        }
    }
}
