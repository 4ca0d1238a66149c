/*
 * Shows a randomly chosen game background in an ImageView, using a copy on the device when one
 * exists and otherwise loading the image from Firebase Storage through Picasso. One shared
 * instance holds the fixed list of file names that both download and setImagesViewBackGround use.
 * download requests each listed file through MyDownloadManager without tracking the results. The
 * display method never waits for those downloads to finish.
 */
package com.dortarix.english15000wordwithpicture.games.helper

import android.graphics.BitmapFactory
import android.os.Environment
import android.util.Log
import android.widget.ImageView
import com.dortarix.english15000wordwithpicture.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.download.MyDownloadManager
import com.google.firebase.storage.FirebaseStorage
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import java.io.File

//get background mode
class BackGroundThemeMode {
    companion object{
        val instance = BackGroundThemeMode()
    }
    /**
     * Ten names numbered 0 through 9; each name is used both as the local file name and in the
     * Storage path.
     */
    private var backgroundGame = arrayOf(
        "backgroundGame_LightMode_photo_0.png",
        "backgroundGame_LightMode_photo_1.png",
        "backgroundGame_LightMode_photo_2.png",
        "backgroundGame_LightMode_photo_3.png",
        "backgroundGame_LightMode_photo_4.png",
        "backgroundGame_LightMode_photo_5.png",
        "backgroundGame_LightMode_photo_6.png",
        "backgroundGame_LightMode_photo_7.png",
        "backgroundGame_LightMode_photo_8.png",
        "backgroundGame_LightMode_photo_9.png"
    )
    private val packageName = "com.dortarix.english15000wordwithpicture"
    private val storageRef = FirebaseStorage.getInstance().reference
    /**
     * Starts one download per background with a listener that ignores every callback, so failures
     * are silent.
     */
    fun download(){
        for(fileName in backgroundGame){
            MyDownloadManager(
                object : MyDownloadListener {
                    override fun onStartDownload() {}
                    override fun onFinishDownload() {}
                    override fun onProgress(progress: Int) {}
                    override fun onFail(errorInfo: String) {}
                }).download(DataDownloadType.GameBackGround,fileName)
        }
    }
    fun setImagesViewBackGround(imagesView:ImageView){
            // Each call picks independently, so two calls in a row may show the same image.
            val fileName = backgroundGame.random()
            val file = File(
                Environment.getDataDirectory().toString() + "/data/" + packageName + "/databases/" + "game_data/backgrounds",
                fileName
            )
            // Logs the full local path being checked.
            Log.d("file", file.toString())
            if (file.exists()) {
                // Decodes the whole file on the calling thread before it is set on the view.
                val myBitmap = BitmapFactory.decodeFile(file.absolutePath)
                imagesView.setImageBitmap(myBitmap)
            } else {
                val imageReference = storageRef.child("/game_data/backgrounds/$fileName")
                // Picasso loads from the resolved download URL with MemoryPolicy.NO_CACHE, which
                // skips its memory-cache lookup; if the URL lookup fails, the view keeps whatever
                // it showed before.
                imageReference.downloadUrl.addOnSuccessListener {uri->
                    Picasso.get().load(uri).memoryPolicy(MemoryPolicy.NO_CACHE).into(imagesView)
                }.addOnFailureListener { exception ->
                }
            }
    }
}
