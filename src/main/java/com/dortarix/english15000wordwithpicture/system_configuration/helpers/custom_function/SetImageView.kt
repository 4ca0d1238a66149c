/*
 * Shows word images in an ImageView from one of three sources: a file in the app's data/image
 * folder, a download requested from MyDownloadManager when that file is missing, or a remote URL.
 * setImageView checks the file path first. If the file exists it decodes it at once; if not, it
 * hands the same File to a download listener whose onFinishDownload loads that path through
 * Picasso. setImageViewInternet first reads only the image bounds on the IO dispatcher, and lets
 * Picasso fetch the link only if the estimated pixel memory is under MAX_BITMAP_SIZE. Each failure
 * ends with the image_placeholder_error drawable or a log line.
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
import java.io.IOException
import java.io.InputStream
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetImageView {
    /**
     * Upper bound in bytes (52,428,800) for the estimated decoded size in setImageViewInternet,
     * which counts 4 bytes per pixel.
     */
    private val MAX_BITMAP_SIZE = 50 * 1024 * 1024 // 50MB
    companion object {
        /**
         * One instance shared by all callers; the class keeps no per-call state, only the constant
         * limit.
         */
        val sharedInstance = SetImageView()
    }

    // Function để tải và hiển thị hình ảnh từ local
    private fun displayImageFromLocal(file: File, imageView: ImageView) {
        try {
            // decodeFile returns null rather than throwing on an unreadable file, so a null bitmap
            // is handled here by showing the error drawable.
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            if (bitmap == null) {
                imageView.setImageResource(R.drawable.image_placeholder_error)
            } else {
                imageView.setImageBitmap(bitmap)
            }
        } catch (e: Exception) {
            Log.e("SetImageViewTopic", "Error loading image from local storage: ${e.message}")
            imageView.setImageResource(R.drawable.image_placeholder_error)
        }
    }

    // Function để tải và hiển thị hình ảnh từ Firebase
    private fun downloadAndDisplayImage(imageNameFirebase: String, file: File, imageView: ImageView) {
        // The file passed in is the same path setImageView checked, so onFinishDownload loads
        // exactly that path with Picasso. onFail only logs, leaving whatever the view already
        // shows.
        MyDownloadManager(object : MyDownloadListener {
            override fun onStartDownload() {
                Log.d("SetImageView", "Download started for $imageNameFirebase")
            }

            override fun onProgress(progress: Int) {
                Log.d("SetImageView", "Download progress: $progress%")
            }

            override fun onFinishDownload() {
                Log.e("setImageView onFinishDownload" ," ${file}")
                loadImageWithPicasso(file, imageView)
            }

            override fun onFail(errorInfo: String) {
                showError(errorInfo)
            }
        }).download(DataDownloadType.Image, imageNameFirebase)
    }

    private fun getImageDirectoryPath(): String {
        // Environment.getDataDirectory() is /data, so this resolves to the data/image folder
        // inside the app's private directory under /data/data.
        return "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data/image"

    }

    private fun getImageFile(imageNameFirebase: String): File {
        val imageDirectoryPath = getImageDirectoryPath()
        return File(imageDirectoryPath, imageNameFirebase)
    }
    internal fun loadImageWithPicasso(file: File, imageView: ImageView) {
        // NO_CACHE makes Picasso neither read nor store this image in its memory cache, so the
        // file is decoded again on each call. The callback bodies are empty, so the view changes
        // only through the loading and error drawables.
        Picasso.get().load(file)
            .placeholder(R.drawable.image_placeholder_loading)
            .error(R.drawable.image_placeholder_error)
            .memoryPolicy(MemoryPolicy.NO_CACHE)
            .into(imageView, object : com.squareup.picasso.Callback {
                override fun onSuccess() {
                }

                override fun onError(e: Exception?) {
                }
            })
    }
    internal fun showError(errorInfo: String?) {
        Log.e("SetImageView", "Download failed: $errorInfo")
    }

    fun setImageView(imageNameFirebase: String, imageView: ImageView) {
        val file = getImageFile(imageNameFirebase)
        Log.e("setImageView" ," ${file}")
        // Existence alone picks the branch: an empty or corrupt file is not downloaded again but
        // goes to displayImageFromLocal, which shows the error drawable.
        if (file.exists()) {
            // Nếu ảnh đã tồn tại trong thư mục data, sử dụng ảnh này
            Log.e("setImageView file" ," ${file}")
            displayImageFromLocal(file, imageView)
        } else {
            // Nếu không có, tải từ Firebase về
            Log.e("setImageView file not exists" ," ${file}")
            downloadAndDisplayImage(imageNameFirebase, file, imageView)
        }
    }



    fun setImageViewAmericanSounds(filePath: String, imageView: ImageView) {
        // The path is relative to the app's data root, not the image folder. A missing file shows
        // the error drawable with no download attempt.
        val file = File("${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/", filePath)

        if (file.exists()) {
            displayImageFromLocal(file, imageView)
        } else {
            Log.w("SetImageView", "File not found: $filePath")
            imageView.setImageResource(R.drawable.image_placeholder_error)
        }
    }


    /**
     * The ImageView calls after withContext run in the caller's coroutine context, so this must be
     * called from a coroutine on the main thread.
     */
    suspend fun setImageViewInternet(link: String, imageView: ImageView) {
        try {
            // Tải ảnh từ URL trên background thread
            val bitmap = withContext(Dispatchers.IO) {
                try {
                    val connection = URL(link).openConnection()
                    val inputStream: InputStream = connection.getInputStream()
                    // inJustDecodeBounds makes decodeStream read only the header and fill outWidth
                    // and outHeight without allocating pixels. The value kept is therefore the
                    // Options object, or null when no size could be read.
                    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    inputStream.use { BitmapFactory.decodeStream(it, null, options) }
                    // Zero bounds mean the data was not a readable image, which gives null and the
                    // error drawable. The later check multiplies in Long so it cannot overflow
                    // Int. For example, 3000x3000 gives 36,000,000 bytes and is handed to Picasso,
                    // which fetches the link a second time; 4000x4000 gives 64,000,000, above the
                    // limit, and shows the error drawable.
                    if (options.outWidth > 0 && options.outHeight > 0) options else null
                } catch (e: IOException) {
                    Log.e("SetImageView", "Error downloading image from URL: ${e.message}")
                    null // Trả về null nếu có lỗi
                }
            }

            // Kiểm tra bitmap tải về có thành công không
            bitmap?.let {
                // Kiểm tra kích thước của bitmap
                if (it.outWidth.toLong() * it.outHeight * 4 < MAX_BITMAP_SIZE) {
                    // Tải ảnh vào ImageView bằng Picasso nếu không bị OOM
                    Picasso.get()
                        .load(link)
                        .placeholder(R.drawable.image_placeholder_loading)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .error(R.drawable.image_placeholder_error)
                        .into(imageView)
                } else {
                    // Ảnh quá lớn
                    Log.w("SetImageView", "Image size exceeds the limit: $link")
                    imageView.setImageResource(R.drawable.image_placeholder_error)
                }
            } ?: run {
                // Nếu không tải được ảnh, sử dụng hình ảnh lỗi
                imageView.setImageResource(R.drawable.image_placeholder_error)
            }
        } catch (e: Exception) {
            Log.e("SetImageView", "Error processing image from URL: ${e.message}")
            imageView.setImageResource(R.drawable.image_placeholder_error)
        }
    }


}
