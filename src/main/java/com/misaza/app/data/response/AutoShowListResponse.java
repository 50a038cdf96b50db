/*
 * Maps a reply whose response.result.data holds a list of AutoShowInfo entries, nested under the
 * header and paging fields inherited from BaseResponse.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.AutoShowInfo;

import java.io.Serializable;
import java.util.List;

public class AutoShowListResponse extends BaseResponse implements Serializable {

    public Response response;

    public class Response implements Serializable {

        public Result result;

        public class Result implements Serializable {

            public List<AutoShowInfo> data;
        }
    }
}
