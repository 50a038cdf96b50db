/*
 * Serializable reply wrapping one car entity as response.result; both the outer class and Response
 * print their public fields reflectively, so the outer string embeds Response's string.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.MyCarEntity;

import java.io.Serializable;
import java.lang.reflect.Field;

public class MyCarDataResponse extends BaseResponse implements Serializable {

    public Response response;

    public class Response implements Serializable {
        public MyCarEntity result;

        @Override
        public String toString() {
            Field[] fields1 = this.getClass().getFields();
            Field[] fields2 = this.getClass().getFields();
            String text = "";
            for(Field f : fields2){
                try {
                    // Same format as the outer method but over Response's public fields, so result
                    // is printed through its own toString, or as null when unset.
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
        // Nesting example, assuming no other public fields:
        // MyCarDataResponse[response=Response[result=null\n]\n]; each level trims only its own
        // trailing comma.
        return this.getClass().getSimpleName() + "["
                +(fields1.length != 0 ? text.substring(0,text.length()-1) : text)
                +"]";
    }
}
