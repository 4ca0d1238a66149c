/*
 * Replacement for Firebase Realtime Database (not served here), on local storage: the tree is one
 * JSON file, firebase_database.json in the app's data folder. setValue writes a value (a string,
 * number, boolean, map, list or object, turned to JSON with Gson) at a reference's path and saves
 * the file; null removes the path.
 */
package com.google.firebase.database

import android.os.Environment
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

class FirebaseDatabase private constructor() {
    internal val file: File
        get() = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/firebase_database.json")

    fun getReference(): DatabaseReference = DatabaseReference(this, emptyList())

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, split(path))

    @Synchronized
    internal fun read(): JsonObject =
        if (file.isFile) JsonParser.parseString(file.readText()).asJsonObject else JsonObject()

    @Synchronized
    internal fun write(path: List<String>, value: JsonElement?) {
        val root = read()
        var node = root
        path.dropLast(1).forEach { key ->
            val next = node.get(key)
            node = if (next != null && next.isJsonObject) next.asJsonObject else JsonObject().also { node.add(key, it) }
        }
        if (path.isEmpty()) return
        if (value == null) node.remove(path.last()) else node.add(path.last(), value)
        file.parentFile?.mkdirs()
        file.writeText(root.toString())
    }

    companion object {
        private val instance = FirebaseDatabase()
        internal val gson = Gson()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance

        internal fun split(path: String) = path.split('/').filter { it.isNotEmpty() }
    }
}

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val path: List<String>
) {
    val key: String?
        get() = path.lastOrNull()

    fun child(pathString: String): DatabaseReference =
        DatabaseReference(database, path + FirebaseDatabase.split(pathString))

    fun setValue(value: Any?): Task<Void?> = try {
        database.write(path, value?.let { FirebaseDatabase.gson.toJsonTree(it) })
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(DatabaseException(e.message ?: "write failed"))
    }
}

class DatabaseException(message: String) : RuntimeException(message)
