/*
 * Maps a reply whose response.result.modelList lists CarModelEntity values. Only the innermost
 * Result prints itself by reflection.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.CarModelEntity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class CarModelListResponse extends BaseResponse implements Serializable {

    public Response response;

    public class Response implements Serializable {

        public Result   result;

        public class Result implements Serializable{

            public List<CarModelEntity> modelList;

            @Override
            public String toString(){
                Field[] fields = this.getClass().getFields();
                fields = this.getClass().getFields();
                String field = "";
                for (Field item : fields){
                    try {
                        field += item.getName() + "=" + item.get(this) + "\n,";
                    }catch (Exception e){
                    }
                }
                // Removes the final comma only when public fields exist. With just modelList the
                // output is "Result[modelList=...\n]", and a null list prints as null.
                field = fields.length!=0? (field.substring(0,field.length()-1)) : field;
                return this.getClass().getSimpleName()+"["+field+"]";
            }
        }
    }
}
