/*
 * Maps a car style reply whose response.result groups same-level styles, the style info, models
 * keyed by year, a price-ordered key map and share data.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.ModelInfo;
import com.misaza.app.data.entity.SameLevelCarStyle;
import com.misaza.app.data.entity.ShareParam;
import com.misaza.app.data.entity.StyleInfo;

import java.io.Serializable;
import java.util.List;
import java.util.TreeMap;

public class CarStyleInfoResponse extends BaseResponse implements Serializable {

    public Response response;

    public class Response implements Serializable {
        public Result result;
        public class Result implements Serializable{
            public List<SameLevelCarStyle>         sameLevelCarStyle;
            public StyleInfo                       styleInfo;
            /**
             * TreeMap iterates keys in natural String order, so "2018" comes before "2019".
             */
            public TreeMap<String, List<ModelInfo>> modelMapGroupByYear;
            /**
             * Also a TreeMap, so its keys iterate in String order, which differs from numeric
             * order for keys of unequal length.
             */
            public TreeMap<String, List<String>>      modelMapPriceUp; // 升序
            public ShareParam                      shareParam;
        }
    }

}
