/*
 * Serializable reply wrapping one share-info entity as response.result, with no methods.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.ShareInfo;

import java.io.Serializable;

public class ShareResponse extends BaseResponse implements Serializable {
    public Response response;

    public class Response implements Serializable{
        public ShareInfo result;
    }
}
