/*
 * Captures the full generic list type so Gson can deserialize a list of ContentResult entries.
 */
package com.misaza.app.home

import com.google.gson.reflect.TypeToken
import com.misaza.datalibrary.data.entity.ContentListResponse
import java.util.ArrayList

class ContentResultListTypeToken : TypeToken<ArrayList<ContentListResponse.ContentResult>>()
