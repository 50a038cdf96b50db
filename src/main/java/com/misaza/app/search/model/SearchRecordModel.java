/*
 * Holds the text of one search-history record and is Serializable so it can be passed through Java
 * serialization.
 */
package com.misaza.app.search.model;

import java.io.Serializable;

/**
 * @Description 历史搜索记录
 */

public class SearchRecordModel implements Serializable {

    public String recordName;

    public SearchRecordModel(String recordName) {
        this.recordName = recordName;
    }
}
