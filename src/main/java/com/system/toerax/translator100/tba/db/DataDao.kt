/*
 * Room DAO over tba_data that reads every row, inserts one row and deletes a list of rows matched
 * by primary key.
 */
package com.system.toerax.translator100.tba.db

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import com.system.toerax.translator100.tba.db.bean.Data

@androidx.room.Dao
interface DataDao {

    @Query("SELECT * FROM tba_data")
    fun getAll(): List<Data>

    @Insert
    fun insert(data: Data)

    @Delete
    fun delete(data: List<Data>)
}
