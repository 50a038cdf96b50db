/*
 * Maps a reply whose response.result is a single int, which reads as 0 when the reply leaves it
 * out.
 */
package com.misaza.app.data.response;

import java.io.Serializable;

public class CarStyleSearchResultCountResponse extends BaseResponse implements Serializable {
    public Response response;
    public class Response implements Serializable{
        public int result;
    }
}
