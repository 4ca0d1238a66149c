/*
 * Shows e-book genre images from the data_e_book/image folder and falls back to a DataEBookImage
 * download when the file is missing. setImageViewBooksGenres decodes an existing file directly;
 * otherwise it passes the same File to a MyDownloadManager listener that loads it with Picasso
 * once onFinishDownload fires. A failed download is only logged and does not change the view.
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

class SetImageViewBooksGenres {

    companion object {
        /**
         * Single shared instance. Its only state is the lazily built directory path, which does
         * not change after first use.
         */
        val sharedInstance = SetImageViewBooksGenres()
    }

    /**
     * Built on first access and reused, so Environment.getDataDirectory() is read once per
     * instance.
     */
    private val imageDirectoryPath: String by lazy {
        "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_e_book/image"
    }

    // Function để tải và hiển thị hình ảnh từ local
    private fun displayImageFromLocal(file: File, imageView: ImageView) {
        try {
            // A file that cannot be decoded yields a null bitmap rather than an exception, and
            // shows the error drawable.
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            if (bitmap == null) {
                imageView.setImageResource(R.drawable.image_placeholder_error)
            } else {
                imageView.setImageBitmap(bitmap)
            }
        } catch (e: Exception) {
            Log.e(
                "SetImageViewBooksGenres",
                "Error loading image from local storage: ${e.message}"
            )
            imageView.setImageResource(R.drawable.image_placeholder_error)
        }
    }

    // Function để tải và hiển thị hình ảnh từ Firebase
    private fun downloadAndDisplayImage(imageName: String, file: File, imageView: ImageView) {
        // onFinishDownload reads the path computed before the download started, so it shows
        // whatever is at that path at that moment. onFail leaves the view as it was and only logs.
        MyDownloadManager(object : MyDownloadListener {
            override fun onStartDownload() {
                Log.d("SetImageViewBooksGenres", "Download started for image: $imageName")
            }

            override fun onProgress(progress: Int) {
                Log.d("SetImageViewBooksGenres", "Download progress: $progress%")
            }

            override fun onFinishDownload() {
                loadImageWithPicasso(file, imageView)
            }

            override fun onFail(errorInfo: String) {
                showError(errorInfo)
            }
        }).download(DataDownloadType.DataEBookImage, imageName)
    }

    private fun getImageFile(imageName: String): File {
        return File(imageDirectoryPath, imageName)
    }



    internal fun loadImageWithPicasso(file: File, imageView: ImageView) {
        // NO_CACHE keeps Picasso from serving or storing this image in its memory cache, so each
        // call decodes the file again.
        Picasso.get()
            .load(file)
            .memoryPolicy(MemoryPolicy.NO_CACHE)
            .placeholder(R.drawable.image_placeholder_loading)
            .error(R.drawable.image_placeholder_error)
            .into(imageView)
    }
    internal fun showError(errorInfo: String?) {
        Log.e("SetImageViewBooksGenres", "Download failed: $errorInfo")
    }

    fun setImageViewBooksGenres(imageName: String, imageView: ImageView) {
        val file = getImageFile(imageName)
        // An existing but undecodable file is not downloaded again; it falls through to the error
        // drawable in displayImageFromLocal.
        if (file.exists()) {
            // Nếu ảnh đã tồn tại trong thư mục data, sử dụng ảnh này
            displayImageFromLocal(file, imageView)
        } else {
            // Nếu không có, tải từ Firebase về
            downloadAndDisplayImage(imageName, file, imageView)
        }
    }
}
