/*
 * Room type converter that stores a list of FindContentEntity.LabelListBean in one column as a
 * JSON string through Gson, and reads it back. Reading treats a null value, an empty string or the
 * text "null" as an empty list.
 */
package com.misaza.datalibrary.data.roomconverter

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.misaza.datalibrary.data.entity.FindContentEntity

class FindContentLabelConverter {

    var gson = Gson()

    /**
     * The subclass keeps the generic element type after erasure, so Gson can build LabelListBean
     * objects instead of maps.
     */
    private class LabelListTypeToken : TypeToken<List<FindContentEntity.LabelListBean>>()

    /**
     * Gson writes a null list as the text "null", so a stored null list is read back as an empty
     * list.
     */
    @TypeConverter
    @Synchronized fun labelsToJson(someObjects: List<FindContentEntity.LabelListBean>?): String {
        return gson.toJson(someObjects)
    }

    @TypeConverter
    @Synchronized fun labelsFromJson(data: String?): List<FindContentEntity.LabelListBean> {
        // An empty or "null" column value yields an empty list
        when{
            data == null ->{
                return  listOf()
            }
            data.isNotEmpty() && !data.equals("null")->{
                val listType = LabelListTypeToken().type
                // Gson throws on malformed JSON, and nothing here catches the error.
                return gson.fromJson(data, listType)
            }
            else ->{
                return listOf()
            }
        }

    }
}
