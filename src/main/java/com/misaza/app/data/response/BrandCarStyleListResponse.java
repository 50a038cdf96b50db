/*
 * Maps a reply with the same shape as the brand car list: response.result is a list of
 * SecondBrandEntity. Response prints its own public fields by reflection, while the outer object
 * uses BaseResponse.toString.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.SecondBrandEntity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class BrandCarStyleListResponse extends BaseResponse implements Serializable {

    public Response response;

    public class Response implements Serializable {

        public List<SecondBrandEntity> result;

        @Override
        public String toString() {
            Field[] fields = this.getClass().getFields();
            fields = this.getClass().getFields();
            String field = "";
            for (Field item : fields) {
                try {
                    field += item.getName() + "=" + item.get(this) + "\n,";
                } catch (Exception e) {

                }
            }
            // With the single result field the output is "Response[result=...\n]" with the
            // trailing comma cut away. A null list prints as null.
            field = (fields.length != 0) ? (field.substring(0, field.length() - 1)) : field;
            return this.getClass().getSimpleName() + "[" + field + "]";
        }
    }
}
