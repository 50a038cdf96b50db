/*
 * Maps a reply whose response.result is a TreeMap from String keys to CarBrandEntity lists, so
 * iterating it yields the keys in natural String order.
 */
package com.misaza.app.data.response;

import com.misaza.datalibrary.data.entity.CarBrandEntity;

import java.io.Serializable;
import java.util.List;
import java.util.TreeMap;

public class CarBrandResponse extends BaseResponse implements Serializable {

    public Response response;

    public class Response implements Serializable {

        public TreeMap<String, List<CarBrandEntity>> result;
    }

}
