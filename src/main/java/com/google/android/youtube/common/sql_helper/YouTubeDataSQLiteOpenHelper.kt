/*
 * Defines and versions the SQLite table youtube_data, which stores one row per video. The database
 * is created or migrated lazily on the first readableDatabase or writableDatabase call: onCreate
 * runs when no file exists, onUpgrade when the stored version is below DATABASE_VERSION, and
 * onDowngrade when it is above. Rows are keyed by the identification text column, so a second
 * insert with the same identification fails the primary-key constraint.
 */
package com.google.android.youtube.common.sql_helper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.annotation.Keep

// YouTubeData SQLite Database Helper class
@Keep
class YouTubeDataSQLiteOpenHelper(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {
        /**
         * Name of the database file in the app's database directory; changing it starts a fresh,
         * empty database.
         */
        const val DATABASE_NAME = "youtube_data.db"
        /**
         * Raising this value, for example from 4 to 5, makes the next open run onUpgrade, which
         * wipes every stored row.
         */
        const val DATABASE_VERSION = 4
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // The drop must come before onCreate, because its CREATE TABLE has no IF NOT EXISTS and
        // would fail if the old table were still there.
        db.execSQL("DROP TABLE IF EXISTS youtube_data")
        onCreate(db)
    }

    override fun onCreate(db: SQLiteDatabase) {
        // Columns with a DEFAULT may be left out of an insert; video_thumbnail is NOT NULL with no
        // default, so every insert must supply it. created_at defaults to Unix seconds at insert
        // time.
        db.execSQL(
            "\n        CREATE TABLE youtube_data (\n" +
                "            identification TEXT PRIMARY KEY,\n" +
                "            title TEXT,\n" +
                "            video_thumbnail TEXT NOT NULL,\n" +
                "            description TEXT,\n" +
                "            is_favorited INTEGER DEFAULT 0,\n" +
                "            read_captions_progress INTEGER DEFAULT 0,\n" +
                "            read_fast_captions_drill_progress INTEGER DEFAULT 0,\n" +
                "\n" +
                "\n" +
                "            gap_score INTEGER DEFAULT 0,\n" +
                "            gap_hint_used INTEGER DEFAULT 0,\n" +
                "            gap_skip_used INTEGER DEFAULT 0,\n" +
                "            gap_wrong_move_count INTEGER DEFAULT 0,\n" +
                "            gap_right_move_count INTEGER DEFAULT 0,\n" +
                "            gap_total_sentences_learned INTEGER DEFAULT 0,\n" +
                "            gap_filling_progress INTEGER DEFAULT 0,\n" +
                "\n" +
                "            puzzle_score INTEGER DEFAULT 0,\n" +
                "            puzzle_hint_used INTEGER DEFAULT 0,\n" +
                "            puzzle_skip_used INTEGER DEFAULT 0,\n" +
                "            puzzle_wrong_move_count INTEGER DEFAULT 0,\n" +
                "            puzzle_right_move_count INTEGER DEFAULT 0,\n" +
                "            puzzle_total_sentences_learned INTEGER DEFAULT 0,\n" +
                "            puzzle_progress INTEGER DEFAULT 0,\n" +
                "\n" +
                "            guess_score INTEGER DEFAULT 0,\n" +
                "            guess_hint_used INTEGER DEFAULT 0,\n" +
                "            guess_skip_used INTEGER DEFAULT 0,\n" +
                "            guess_wrong_move_count INTEGER DEFAULT 0,\n" +
                "            guess_right_move_count INTEGER DEFAULT 0,\n" +
                "            guess_total_sentences_learned INTEGER DEFAULT 0,\n" +
                "            guess_word_progress INTEGER DEFAULT 0,\n" +
                "\n" +
                "            likes TEXT,\n" +
                "            channel_id TEXT,\n" +
                "            channel_name TEXT,\n" +
                "            channel_image TEXT,\n" +
                "            views TEXT,\n" +
                "            pub_date TEXT,\n" +
                "            duration TEXT,\n" +
                "            created_at INTEGER DEFAULT (strftime('%s','now'))\n" +
                "        );\n" +
                "    "
        )
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // The base implementation throws, so opening a file with a higher stored version, such as
        // 5 against 4, fails.
        super.onDowngrade(db, oldVersion, newVersion)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun performDatabaseMigration(db: SQLiteDatabase) {
    }

}
