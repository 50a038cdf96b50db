/*
 * Maps a reply whose response.result is one CityEntity. Response prints its public fields by
 * reflection.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.CityEntity;

import java.io.Serializable;
import java.lang.reflect.Field;

public class CityResponse extends BaseResponse implements Serializable{
    public Response response;

    public class Response implements Serializable{
        public CityEntity result;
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
            // Drops the trailing comma, giving "Response[result=...\n]". The city prints through
            // its own toString, or as null.
            field = fields.length!=0? (field.substring(0,field.length()-1)) : field;
            return this.getClass().getSimpleName()+"["+field+"]";
        }
    }
}
