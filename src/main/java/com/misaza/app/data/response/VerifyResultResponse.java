/*
 * Serializable reply wrapping one int as response.result, with no methods.
 */
package com.misaza.app.data.response;

import java.io.Serializable;

public class VerifyResultResponse extends BaseResponse implements Serializable {
    public Response response;

    public class Response implements Serializable {
        public int result;
    }
}
