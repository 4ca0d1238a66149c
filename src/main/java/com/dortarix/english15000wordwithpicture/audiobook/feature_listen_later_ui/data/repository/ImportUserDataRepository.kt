/*
 * Reads an encrypted bookmark export, either from a directory path or from an open file
 * descriptor, decrypts it with AES through CommonUtility and turns the JSON array into
 * BookMarkDataItem objects. Both fromFile overloads read and decrypt on the injected dispatcher,
 * then parse on the caller's context through getParsedList. A null string from reading or
 * decrypting gives an empty list.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.data.repository

import android.os.ParcelFileDescriptor

import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.data.model.BookMarkDataItem
import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.domain.repository.IImportUserDataRepository
import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.utils.CommonUtility

import java.io.File
import java.io.FileInputStream

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

import timber.log.Timber

class ImportUserDataRepository(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : IImportUserDataRepository{

    /**
     * Each element must be an object with string fields bookId, bookName, bookAuthor, duration and
     * timeStamp, passed to BookMarkDataItem in that order. A non-object element or a missing key
     * throws from org.json, and nothing here catches it. For example, "[]" yields an empty list.
     */
    private fun getParsedList(jsonString: String?): List<BookMarkDataItem>{
        val returnList = if(jsonString== null)
            emptyList()
        else {
            val list = mutableListOf<BookMarkDataItem>()
            val jsonArray = JSONArray(jsonString)
            Timber.d("json array is $jsonArray")
            Timber.d("json array length is ${jsonArray.length()}")
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.get(i) as JSONObject
                val bookId = jsonObject.getString("bookId")
                val bookName = jsonObject.getString("bookName")
                val bookAuthor = jsonObject.getString("bookAuthor")
                val duration = jsonObject.getString("duration")
                val timeStamp = jsonObject.getString("timeStamp")
                list.add(
                    BookMarkDataItem(
                        bookId, bookName, bookAuthor, duration, timeStamp
                    )
                )
            }
             Timber.d("return list is $list")
            list
        }

        return returnList
    }

    /**
     * The path must name a directory. A plain file or a failed listing gives null content, so the
     * result is an empty list.
     */
    override suspend fun fromFile(path: String): List<BookMarkDataItem> {
        val jsonString = withContext(dispatcher) { getContent(path) }
        Timber.d("Json string received is : $jsonString")
        return getParsedList(jsonString)
    }

    override suspend fun fromFile(pfd: ParcelFileDescriptor): List<BookMarkDataItem> {
        val jsonString = withContext(dispatcher) { getContent(pfd) }
        Timber.d("Json string received is : $jsonString")
        return getParsedList(jsonString)

    }

    /**
     * There is no try/catch here, so read or decryption exceptions propagate to the caller of
     * fromFile.
     */
    private fun getContent(path: ParcelFileDescriptor): String?{
        val inputStream = FileInputStream(path.fileDescriptor)
        val jsonString: String =  inputStream.bufferedReader().use{
            it.readText()
        }
        val decryptedJsonString = CommonUtility.decryptWithAES(
            "AES_KEY_PLACEHOLDER",jsonString
        )
        return decryptedJsonString
    }

    private fun getContent(path: String): String?{
        try {
            val file = File(path)
            if(file.isDirectory){
                val list = file.listFiles()
                if(list == null){
                    return null
                }

                // The first file in descending name order is the one imported
                list.sortDescending()

               Timber.d("File is ${list.first().name}")


                // Built from the directory and the chosen name, this points at the same file as
                // list.first().
                val interactiveFileOnDevice =
                    File(path,list.first().name)
                val inputStream  = FileInputStream(interactiveFileOnDevice)
                val encryptedData = inputStream.bufferedReader().use{
                    it.readText()
                }
                Timber.d("Encrypted data is :$encryptedData")

                val decryptedData = CommonUtility.decryptWithAES(
                    "AES_KEY_PLACEHOLDER", encryptedData
                )

                // A null result is only logged. It is still returned, and fromFile turns it into
                // an empty list.
                if(decryptedData == null){
                    Timber.d("Decryption failed")
                }
                Timber.d("data is :$decryptedData")
                return decryptedData
            }else {
                return null
            }
        }catch (e: Exception){
            e.printStackTrace()
            return null
        }
    }
}
