/*
 * Shows screenshot images kept in the screenshot_lets_me_speak folder. A present file is decoded
 * directly; otherwise it is requested through MyDownloadManager as DataDownloadType.Screenshot,
 * and Picasso loads the local path when the listener reports completion.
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

class SetImageViewScreenshot {
    companion object{
        val sharedInstance = SetImageViewScreenshot()
    }
    fun setImageScreenshot(imageName:String, imageView: ImageView){
        // Unlike the other image helpers, this folder has no nested image subfolder.
        val file = File(Environment.getDataDirectory().toString()+"/data/com.dortarix.english15000wordwithpicture/screenshot_lets_me_speak",imageName)
        if (file.exists()) {
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            imageView.setImageBitmap(bitmap)
        } else {

            MyDownloadManager(object : MyDownloadListener{
                override fun onStartDownload() {
                }

                override fun onProgress(progress: Int) {
                }

                override fun onFinishDownload() {
                    // Uses img_error rather than image_placeholder_error when the file cannot be
                    // loaded, and NO_CACHE forces a fresh read from disk.
                    Picasso.get().load(file)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .placeholder(R.drawable.image_placeholder_loading)
                        .error(R.drawable.img_error).into(imageView)
                }

                // Failures leave the view as it was.
                override fun onFail(errorInfo: String) {
                }

            }).download(DataDownloadType.Screenshot,imageName)
        }
    }
}
