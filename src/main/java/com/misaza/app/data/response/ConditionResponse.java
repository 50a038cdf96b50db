/*
 * Maps a reply whose response.result is a ConditionsEntity from the data library, under the
 * inherited header and paging fields.
 */
package com.misaza.app.data.response;

import com.misaza.datalibrary.data.entity.ConditionsEntity;

import java.io.Serializable;

/**
 * Condition Response
 */
public class ConditionResponse extends BaseResponse implements Serializable {

    public Response response;

    public class Response implements Serializable {

        public ConditionsEntity result;
    }
}
