/*
 * Serializable reply whose nested Result holds three strings, key, redisKey and kv, with no
 * methods of its own.
 */
package com.misaza.app.data.response;

import java.io.Serializable;

public class ParamKeyResponse extends BaseResponse implements Serializable {
    public Response response;
    public class Response implements Serializable {
        public Result result;
        public class Result implements Serializable {
            public String key;
            public String redisKey;
            public String kv;
        }
    }
}
