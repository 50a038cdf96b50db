/*
 * Maps a reply whose response.result is a list of CarInfoEntity, with header and paging from
 * BaseResponse.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.CarInfoEntity;

import java.io.Serializable;
import java.util.List;

public class CarListResponse extends BaseResponse implements Serializable {

    public Response response;

    public class Response implements Serializable {

        public List<CarInfoEntity> result;
    }
}
