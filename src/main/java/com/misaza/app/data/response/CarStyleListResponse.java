/*
 * Maps a reply whose response.result is a list of CarStyleEntity, with status and paging from
 * BaseResponse.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.CarStyleEntity;

import java.io.Serializable;
import java.util.List;

public class CarStyleListResponse extends BaseResponse implements Serializable {

    public Response response;

    public class Response implements Serializable {

        public List<CarStyleEntity> result;
    }
}
