/*
 * Parses a JSON object of string keys and string values into a map using Gson.
 */
package com.misaza.app.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class EventMapParser {
    companion object {

        fun parseToMap(eventKeyValueJson: String): Map<String, String> {
            // The anonymous TypeToken subclass keeps the HashMap<String, String> type at runtime,
            // so Gson builds a map of that type.
            return Gson().fromJson<Map<String, String>>(eventKeyValueJson,
                                                        object :
                                                                TypeToken<HashMap<String, String>>() {}.type)
        }

    }

}
