/*
 * Maps a reply whose response.result carries one int id, which reads as 0 when absent.
 */
package com.misaza.app.data.response;

import java.io.Serializable;

public class CollectResponse extends BaseResponse implements Serializable {

    public Response response;

    public class Response implements Serializable {

        public Result result;

        public class Result implements Serializable {

            public int id;
        }
    }
}
