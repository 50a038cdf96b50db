/*
 * Serializable reply wrapping a list of price-condition entities as response.result, with no
 * methods of its own.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.PriceConditionEntity;

import java.io.Serializable;
import java.util.List;

public class PriceConditionResponse extends BaseResponse implements Serializable {
    public Response response;

    public class Response implements Serializable{
        public List<PriceConditionEntity> result;
    }
}
