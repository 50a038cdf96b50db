/*
 * Serializable reply whose Result holds a list of top icon entries; Response and the outer class
 * both print reflectively, with the outer string embedding Response's.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.ServiceEntryEntity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class ServiceEntryResponse extends BaseResponse implements Serializable {
    public Response response;

    public class Response implements Serializable{
        public Result result;

        public class Result implements Serializable{
            public List<ServiceEntryEntity> topIconList;
        }

        @Override
        public String toString() {
            Field[] fields1 = this.getClass().getFields();
            Field[] fields2 = this.getClass().getFields();
            String text = "";
            for(Field f : fields2){
                try {
                    // Result has no toString of its own, so result prints as class-name@hash, not
                    // as the icon list.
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
        // Outer example, assuming no other public fields:
        // ServiceEntryResponse[response=Response[result=null\n]\n]; a null response prints just
        // response=null inside the brackets.
        return this.getClass().getSimpleName() + "["
                +(fields1.length != 0 ? text.substring(0,text.length()-1) : text)
                +"]";
    }
}
