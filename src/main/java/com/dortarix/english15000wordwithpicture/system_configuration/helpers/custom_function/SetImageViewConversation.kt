/*
 * Shows conversation images from the data_conversation/image folder. A file found there is decoded
 * directly; otherwise MyDownloadManager is asked for a DataConversationImage download, whose
 * completion loads the same path with Picasso. The directory path is rebuilt on every lookup
 * rather than stored. Download failures only write a log line, and decode failures show the error
 * drawable.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function

import android.graphics.BitmapFactory
import android.os.Environment
import android.util.Log
import android.widget.ImageView

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.R
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadManager
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

import java.io.File

class SetImageViewConversation {

    companion object {
        /**
         * Shared instance; the class has no fields, so every caller uses the same stateless
         * helper.
         */
        val sharedInstance = SetImageViewConversation()
    }

    // Function để tải và hiển thị hình ảnh từ local
    private fun displayImageFromLocal(file: File, imageView: ImageView) {
        try {
            // Undecodable files give a null bitmap without throwing, so that case shows the error
            // drawable here.
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            if (bitmap == null) {
                imageView.setImageResource(R.drawable.image_placeholder_error)
            } else {
                imageView.setImageBitmap(bitmap)
            }
        } catch (e: Exception) {
            Log.e(
                "SetImageViewConversation",
                "Error loading image from local storage: ${e.message}"
            )
            imageView.setImageResource(R.drawable.image_placeholder_error)
        }
    }


    // Function để tải và hiển thị hình ảnh từ Firebase
    private fun downloadAndDisplayImage(imageNameFirebase: String, file: File, imageView: ImageView) {
        // The listener holds the File built before the download, so onFinishDownload loads that
        // exact path. onFail logs and leaves the view showing whatever it had.
        MyDownloadManager(object : MyDownloadListener {
            override fun onStartDownload() {
                Log.d(
                    "SetImageViewConversation",
                    "Download started for image: $imageNameFirebase"
                )
            }

            override fun onProgress(progress: Int) {
                Log.d("SetImageViewConversation", "Download progress: $progress%")
            }

            override fun onFinishDownload() {
                loadImageWithPicasso(file, imageView)
            }

            override fun onFail(errorInfo: String) {
                showError(errorInfo)
            }
        }).download(DataDownloadType.DataConversationImage, imageNameFirebase)
    }
    private fun getImageDirectoryPath(): String {
        // Resolves to the data_conversation/image folder in the app's private directory under
        // /data/data, and is called again on each getImageFile call.
        return "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_conversation/image"
    }

    private fun getImageFile(imageNameFirebase: String): File {
        return File(getImageDirectoryPath(), imageNameFirebase)
    }



    internal fun loadImageWithPicasso(file: File, imageView: ImageView) {
        // NO_CACHE skips both reading and writing Picasso's memory cache, so the file is read
        // again each time it is shown.
        Picasso.get()
            .load(file)
            .placeholder(R.drawable.image_placeholder_loading)
            .error(R.drawable.image_placeholder_error)
            .memoryPolicy(MemoryPolicy.NO_CACHE)

            .into(imageView)
    }
    internal fun showError(errorInfo: String?) {
        Log.e("SetImageViewConversation", "Download failed: $errorInfo")
    }

    fun setImageView(imageNameFirebase: String, imageView: ImageView) {
        val file = getImageFile(imageNameFirebase)
        // Only existence decides the branch, so a present but corrupt file is never downloaded
        // again and ends on the error drawable.
        if (file.exists()) {
            // Nếu ảnh đã tồn tại trong thư mục data, sử dụng ảnh này
            displayImageFromLocal(file, imageView)
        } else {
            // Nếu không có, tải từ Firebase về
            downloadAndDisplayImage(imageNameFirebase, file, imageView)
        }
    }
}
