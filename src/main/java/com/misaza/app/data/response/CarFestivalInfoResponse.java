/*
 * Maps a reply whose response.result holds a CityEntity and the current CarFestivalInfoEntity.
 * Only the Result level prints its fields by reflection. The outer object uses
 * BaseResponse.toString, and Response uses Object's default.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.CarFestivalInfoEntity;
import com.misaza.app.data.entity.CityEntity;

import java.io.Serializable;
import java.lang.reflect.Field;

public class CarFestivalInfoResponse extends BaseResponse implements Serializable{
    public Response response;

    public class Response implements Serializable{
        public Result   result;
        public class Result implements Serializable{
            public CityEntity city;
            public CarFestivalInfoEntity currentCarFestivalInfo;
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
                // Cuts the trailing comma, so the two fields give
                // "city=...\n,currentCarFestivalInfo=...\n" in getFields order, each value printed
                // through its own toString or as null.
                field = fields.length!=0? (field.substring(0,field.length()-1)) : field;
                return this.getClass().getSimpleName()+"["+field+"]";
            }
        }
    }
}
