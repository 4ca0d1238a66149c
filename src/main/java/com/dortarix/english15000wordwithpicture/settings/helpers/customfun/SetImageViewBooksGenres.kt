/*
 * Shows book genre images in the same way as the word images. A file already in the book_data
 * image folder is decoded straight into the view; otherwise MyDownloadManager fetches it as
 * DataDownloadType.BookImage, and Picasso loads the same local path when the listener reports
 * completion.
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

class SetImageViewBooksGenres {
    companion object{
        val sharedInstance = SetImageViewBooksGenres()
    }
    fun setImageViewBooksGenres(imageName:String, imageView: ImageView){
        // The path is built from Environment.getDataDirectory() and a fixed package name rather
        // than a Context, and only a file at exactly this path skips the download.
        val file = File(Environment.getDataDirectory().toString()+"/data/com.dortarix.english15000wordwithpicture/book_data/image",imageName)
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
                    Picasso.get().load(file)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .placeholder(R.drawable.image_placeholder_loading)
                        .error(R.drawable.image_placeholder_error).into(imageView)
                }

                // On failure nothing is loaded, so the view keeps its previous content.
                override fun onFail(errorInfo: String) {
                }

            }).download(DataDownloadType.BookImage,imageName)
        }
    }
}
