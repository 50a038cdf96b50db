/*
 * Serializable reply whose Result pairs one city entity with a list of popular model entities.
 * Result and Response each print their public fields reflectively, and Response's string embeds
 * Result's; the outer class does not override toString here.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.CityEntity;
import com.misaza.app.data.entity.PopCarModelEntity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class PopCarModelListResponse extends BaseResponse implements Serializable {
    public Response response;

    public class Response implements Serializable {
        public Result result;

        public class Result implements Serializable {
            public CityEntity city;
            public List<PopCarModelEntity> popModels;
            @Override
            public String toString() {
                Field[] fields1 = this.getClass().getFields();
                Field[] fields2 = this.getClass().getFields();
                String text = "";
                for(Field f : fields2){
                    try {
                        // Each public field of Result becomes name=value plus newline and comma,
                        // in whatever order getFields returns, which the platform leaves
                        // unspecified.
                        text += f.getName() + "=" + f.get(this) +"\n,";
                    } catch (Exception e){}
                }
                return this.getClass().getSimpleName() + "["
                        +(fields1.length != 0 ? text.substring(0,text.length()-1) : text)
                        +"]";
            }
        }

        @Override
        public String toString() {
            Field[] fields1 = this.getClass().getFields();
            Field[] fields2 = this.getClass().getFields();
            String text = "";
            for(Field f : fields2){
                try {
                    text += f.getName() + "=" + f.get(this) +"\n,";
                } catch (Exception e){}
            }
            // Response's string wraps Result's, e.g.
            // Response[result=Result[city=null\n,popModels=[]\n]\n], with the two inner fields
            // possibly swapped.
            return this.getClass().getSimpleName() + "["
                    +(fields1.length != 0 ? text.substring(0,text.length()-1) : text)
                    +"]";
        }
    }
}
