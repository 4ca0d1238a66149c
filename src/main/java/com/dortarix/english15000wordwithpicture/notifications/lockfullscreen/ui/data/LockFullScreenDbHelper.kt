/*
 * Opens the app's lock-screen word database (databases/lock_full_screen.db in the app's data
 * folder) and creates the DBLockFullScreenData table on first use.
 */
package com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.data

import android.database.sqlite.SQLiteDatabase
import android.os.Environment
import java.io.File

class LockFullScreenDbHelper {
    val writableDatabase: SQLiteDatabase
        get() {
            val file = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/databases/lock_full_screen.db")
            file.parentFile?.mkdirs()
            val db = SQLiteDatabase.openOrCreateDatabase(file, null)
            if (db.version == 0) {
                db.execSQL(DBLockFullScreenData.CREATE_TABLE)
                db.version = 1
            }
            return db
        }
}
