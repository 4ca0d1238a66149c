/*
 * Shows a wallpaper image in an ImageView, using the file under data_wallpaper/image in app
 * storage if it exists and requesting it through MyDownloadManager with DataWallpaperImage if not.
 * setImageViewWallpaper makes the choice. loadImageFromFile decodes an existing file directly,
 * while the download listener loads the path with Picasso only after onFinishDownload fires. Any
 * decode, load or download failure ends on image_placeholder_error.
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

class SetImageViewWallpaper {

    companion object {
        val sharedInstance = SetImageViewWallpaper()
    }

    private fun getWallpaperFile(imageName: String): File {
        // Both the existence check and the load after download build the path through this method,
        // so changing the folder here moves both.
        val dir = "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_wallpaper/image"
        return File(dir, imageName)
    }

    private fun loadImageFromFile(imageFile: File, imageView: ImageView) {
        try {
            val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap)
            } else {
                imageView.setImageResource(AppResourceIds.drawable.image_placeholder_error)
            }
        } catch (e: Exception) {
            Log.e("SetImageViewWallpaper", "Error loading image from file: ${e.message}")
            imageView.setImageResource(AppResourceIds.drawable.image_placeholder_error)
        }
    }

    /**
     * Takes only the name, not a File; onFinishDownload rebuilds the path with getWallpaperFile
     * when it runs.
     */
    private fun startImageDownload(imageName: String, imageView: ImageView) {
        MyDownloadManager(object : MyDownloadListener {
            override fun onStartDownload() {}

            override fun onProgress(progress: Int) {}

            override fun onFinishDownload() {
                // NO_CACHE stops Picasso from serving a bitmap kept in memory for this path, and
                // the loading placeholder stays until the file is decoded.
                Picasso.get()
                    .load(getWallpaperFile(imageName))
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .placeholder(AppResourceIds.drawable.image_placeholder_loading)
                    .error(AppResourceIds.drawable.image_placeholder_error)
                    .into(imageView)
            }

            // The caller gets no other signal of failure: the view shows the error drawable and
            // the message goes only to the log.
            override fun onFail(errorInfo: String) {
                Log.e("SetImageViewWallpaper", "Download failed: $errorInfo")
                imageView.setImageResource(AppResourceIds.drawable.image_placeholder_error)
            }
        }).download(DataDownloadType.DataWallpaperImage, imageName)
    }

    fun setImageViewWallpaper(imageName: String, imageView: ImageView) {
        val wallpaperFile = getWallpaperFile(imageName)

        if (wallpaperFile.exists()) {
            loadImageFromFile(wallpaperFile, imageView)
        } else {
            startImageDownload(imageName, imageView)
        }
    }
}
