/*
 * Preserves the HashMap<String, String> generic type for Gson to deserialize into.
 */
package com.misaza.app.ui.web

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class HashMapTypeToken : TypeToken<HashMap<String, String>>()
