/*
 * A write into a Room table through its DAO: addData takes the rows and returns the writer, so that
 * execute can be chained after it.
 */
package com.dortarix.english15000wordwithpicture.database.common

interface SaveInDatabase<Dao, T> {
    var mDao: Dao

    fun addData(data: Any): T

    suspend fun execute()
}
