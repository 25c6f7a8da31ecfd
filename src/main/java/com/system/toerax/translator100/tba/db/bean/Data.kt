/*
 * Room entity for a tba_data row holding a text value and a uuid string.
 */
package com.system.toerax.translator100.tba.db.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tba_data")
data class Data(
    @ColumnInfo(name = "str", typeAffinity = ColumnInfo.TEXT) val str: String,
    @ColumnInfo(name = "uuid", typeAffinity = ColumnInfo.TEXT) val uuid: String
) {
    /**
     * Left at 0 before insert so Room assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id", typeAffinity = ColumnInfo.INTEGER)
    var id: Int = 0
}
