/*
 * Serializable reply wrapping a list of brand entities from a separate data library, with a
 * reflective toString on the outer class only.
 */
package com.misaza.app.data.response;

import com.misaza.datalibrary.data.entity.CarBrandEntity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class PopularBrandResponse extends BaseResponse implements Serializable{
    public Response response;

    public class Response implements Serializable{
        //品牌列表
        public List<CarBrandEntity> result;
    }

    @Override
    public String toString() {
        Field[] fields1 = this.getClass().getFields();
        Field[] fields2 = this.getClass().getFields();
        String text = "";
        for(Field f : fields2){
            try {
                // Response has no toString, so response prints as class-name@hash; every field
                // ends in newline and comma, and only the last comma is cut below.
                text += f.getName() + "=" + f.get(this) +"\n,";
            } catch (Exception e){}
        }
        return this.getClass().getSimpleName() + "["
                +(fields1.length != 0 ? text.substring(0,text.length()-1) : text)
                +"]";
    }
}
