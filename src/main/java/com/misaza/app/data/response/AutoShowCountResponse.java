/*
 * Maps a reply whose response.result carries a count as text, on top of the status header and
 * paging info inherited from BaseResponse.
 */
package com.misaza.app.data.response;

import java.io.Serializable;

public class AutoShowCountResponse extends BaseResponse implements Serializable {

    public Response response;

    public class Response implements Serializable {

        public Result result;

        public class Result implements Serializable {

            public String count;
        }
    }
}
