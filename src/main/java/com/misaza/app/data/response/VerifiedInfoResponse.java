/*
 * Serializable reply wrapping one verified-info entity as response.result, with no methods.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.VerifiedInfo;

import java.io.Serializable;

public class VerifiedInfoResponse extends BaseResponse implements Serializable {
    public Response response;

    public class Response implements Serializable{
        public VerifiedInfo result;
    }
}
