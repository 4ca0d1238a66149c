/*
 * Shows conversation images from the data_conversation image folder. An existing file is decoded
 * synchronously into the view; otherwise it is requested as
 * DataDownloadType.DataConversationImage, and on the finish callback Picasso loads the same path
 * without memory caching.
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

class SetImageViewConversation {
    companion object {
        val sharedInstance = SetImageViewConversation()
    }

    fun setImageView(imageNameFirebase: String, imageView: ImageView) {
        var file = File(
            Environment.getDataDirectory()
                .toString() + "/data/com.dortarix.english15000wordwithpicture/data_conversation/image",
            imageNameFirebase
        )
        // The existence check and the decode both happen on the calling thread, and a file that
        // exists but cannot be decoded yields a null bitmap.
        if (file.exists()) {
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            imageView.setImageBitmap(bitmap)
        } else {

            MyDownloadManager(object : MyDownloadListener {
                override fun onStartDownload() {
                }

                override fun onProgress(progress: Int) {

                }

                override fun onFinishDownload() {
                    // Loads the File built above, so the image appears only if a decodable file
                    // exists at that path when this callback runs. Otherwise the error drawable is
                    // shown.
                    Picasso.get().load(file)
                        .placeholder(R.drawable.image_placeholder_loading)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .error(R.drawable.image_placeholder_error)
                        .into(imageView)
                }

                // The start, progress and failure callbacks are empty, so on failure the view is
                // left unchanged.
                override fun onFail(errorInfo: String) {
                }

            }).download(DataDownloadType.DataConversationImage, imageNameFirebase)
        }
    }
}
