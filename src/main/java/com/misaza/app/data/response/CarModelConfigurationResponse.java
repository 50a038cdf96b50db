/*
 * Maps a configuration reply whose response.result is a list of entries, each pairing one
 * CarModelInfo with an ArrayList of CarModelParamWrapper parameters. No level overrides toString,
 * so the entries print with Object's default.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.CarModelInfo;
import com.misaza.app.data.entity.CarModelParamWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarModelConfigurationResponse extends BaseResponse implements Serializable {

    public Response response;

    public class Response implements Serializable {

        public List<CarModelsParam> result;

        public class CarModelsParam implements Serializable {

            public CarModelInfo              carInfo;

            public ArrayList<CarModelParamWrapper> paramlist;
        }
    }
}
