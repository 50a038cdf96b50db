/*
 * Maps an image reply whose response.result.csImages maps Integer keys to lists of
 * CarModelImageInfo.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.CarModelImageInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class CarModelImageResponse extends BaseResponse implements Serializable {

    public Response response;

    public class Response implements Serializable {

        public Result result;

        public class Result implements Serializable {

            /**
             * Keys are Integers, so a lookup with the text form of a number finds nothing.
             */
            public Map<Integer, ArrayList<CarModelImageInfo>> csImages;
        }
    }
}
