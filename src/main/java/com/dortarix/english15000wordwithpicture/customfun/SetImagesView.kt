/*
 * Puts a picture into an ImageView. It first tries a file under the app's private databases
 * directory; if that file is missing, it gets a Firebase Storage download URL and loads it with
 * Picasso. The shared instance carries parentDirectory, which setImagesView uses for both the
 * local subfolder and the remote path. Topic images ignore parentDirectory. A missing topic image
 * also starts a MyDownloadManager download, whose callbacks do nothing.
 */
package com.dortarix.english15000wordwithpicture.customfun

import android.graphics.BitmapFactory
import android.os.Environment
import android.util.Log
import android.widget.ImageView

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.download.MyDownloadManager
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

class SetImagesView {
    companion object {
        val sharedInstance = SetImagesView()
    }

    var parentDirectory:String=""

    private val packageName = "com.dortarix.english15000wordwithpicture"
    private val storageRef: StorageReference = FirebaseStorage.getInstance().reference



    fun setImagesView(imagesName:String,imagesview:ImageView){


        // For example, parentDirectory "a" and imagesName "x.png" give
        // /data/data/<package>/databases/data/a/images/x.png, and the remote path
        // /data/a/images/x.png.
        val dirPath = java.io.File(Environment.getDataDirectory().toString()+"/data/" + packageName + "/databases/data/"+parentDirectory+"/images", imagesName)
        if (dirPath.exists()) {
            // decodeFile runs on the calling thread, so a large file blocks the caller until it is
            // decoded.
            imagesview.setImageBitmap( BitmapFactory.decodeFile(dirPath.absolutePath))

            Log.d("file", "local" + dirPath)
        }
        else {
            var pathReference =
                storageRef.child("/data/" +parentDirectory+ "/images/"+ imagesName)

            // The URL lookup is asynchronous. On failure the view keeps its current image.
            // NO_CACHE makes Picasso skip its memory cache, so each call reloads the image.
            pathReference.downloadUrl.addOnSuccessListener { it ->
                Picasso.get().load(it).memoryPolicy(MemoryPolicy.NO_CACHE).placeholder(R.drawable.book_placeholder_loading).error(R.drawable.book_placeholder_error).into(imagesview)
            }.addOnFailureListener {

            }

            Log.d("file", "online"+dirPath)
        }

    }

    fun setImagesViewTopic(imagesName:String,imagesView:ImageView){
        // Topic images live in a flat databases/topic_images folder, and their remote path is
        // /topic_images/<name>.
        val dirPath = java.io.File(Environment.getDataDirectory().toString()+"/data/" + packageName + "/databases/"+"topic_images", imagesName)
        Log.d("file",dirPath.toString())
        if (dirPath.exists() ){
            imagesView.setImageBitmap( BitmapFactory.decodeFile(dirPath.absolutePath))
        }
        else{

            var pathReference =
                storageRef.child("/topic_images/" + imagesName)

            pathReference.downloadUrl.addOnSuccessListener { it ->

                Picasso.get().load(it).memoryPolicy(MemoryPolicy.NO_CACHE).placeholder(R.drawable.topic_placeholder_loading).error(R.drawable.topic_placeholder_error).into(imagesView)
            }.addOnFailureListener {
            }
            //自動下載一次
            MyDownloadManager(object : MyDownloadListener {
                // The remote image is shown through Picasso at the same time as the file is
                // fetched for later local use. Progress, completion and failure of that fetch are
                // not reported anywhere.
                override fun onStartDownload() {

                }

                override fun onProgress(progress: Int) {

                }

                override fun onFinishDownload() {

                }

                override fun onFail(errorInfo: String) {

                }
            }).download(DataDownloadType.TopicImages, imagesName)
        }

    }
}
