/*
 * Maps a reply whose response.result is a list of CarRelativeActivity, with header and paging
 * inherited from BaseResponse.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.CarRelativeActivity;

import java.io.Serializable;
import java.util.List;

public class CarRelativeActivityListResponse extends BaseResponse implements Serializable {
    public Response response;
    public class Response implements Serializable{
        public List<CarRelativeActivity> result;
    }
}
