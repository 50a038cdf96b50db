/*
 * Room DAO for stored ContentResult entities. Its blocking methods run on the calling thread, and
 * Room rejects that on the main thread by default.
 */
package com.misaza.datalibrary.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.misaza.datalibrary.data.entity.ContentListResponse

@Dao
interface ContentDao {
    /**
     * Returns the new row id. Under the default conflict strategy, a duplicate primary key aborts
     * the insert with an exception.
     */
    @Insert
    fun insertContent(content: ContentListResponse.ContentResult): Long

    @Delete
    fun deleteContent(content: ContentListResponse.ContentResult)

    @Query("select * from ContentResult")
    fun getAllContents(): List<ContentListResponse.ContentResult>

    @Update
    fun updateContent(content: ContentListResponse.ContentResult)

    @Query("delete from ContentResult")
    fun deleteAllContents()
}
