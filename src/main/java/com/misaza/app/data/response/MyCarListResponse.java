/*
 * Serializable reply wrapping a list of car entities as response.result; the outer class and
 * Response both print reflectively, and the outer string nests Response's string inside it.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.MyCarEntity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class MyCarListResponse extends BaseResponse implements Serializable {

    public Response response;

    public class Response implements Serializable {
        public List<MyCarEntity> result;
        @Override
        public String toString() {
            Field[] fields1 = this.getClass().getFields();
            Field[] fields2 = this.getClass().getFields();
            String text = "";
            for(Field f : fields2){
                try {
                    // The list prints through List.toString, so two entries show as result=[a, b],
                    // each rendered by its own toString, and an empty list as result=[].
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
        // MyCarListResponse[response=Response[result=[]\n]\n]; a null response prints as
        // response=null instead.
        return this.getClass().getSimpleName() + "["
                +(fields1.length != 0 ? text.substring(0,text.length()-1) : text)
                +"]";
    }
}
