/*
 * Serializable reply nesting Response and Result, where Result holds a boolean verify flag and a
 * token string; unlike LoginResponse, it defines no toString.
 */
package com.misaza.app.data.response;

import java.io.Serializable;

public class WxLoginResponse extends BaseResponse implements Serializable {
    public Response response;

    public class Response implements Serializable {
        public Result result;

        public class Result implements Serializable {
            public boolean isVerify;
            public String token;
        }
    }
}
