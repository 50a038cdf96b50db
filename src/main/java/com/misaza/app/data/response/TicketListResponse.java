/*
 * Serializable reply wrapping a list of ticket info entities in Result.data; all three levels
 * override toString, so printing the outer object walks down through Response and Result to the
 * list itself.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.TicketInfoEntity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class TicketListResponse extends BaseResponse implements Serializable {
    public Response response;

    public class Response implements Serializable {
        public Result result;

        public class Result implements Serializable {
            public List<TicketInfoEntity> data;
            @Override
            public String toString() {
                Field[] fields1 = this.getClass().getFields();
                Field[] fields2 = this.getClass().getFields();
                String text = "";
                for(Field f : fields2){
                    try {
                        // Innermost level: data prints through List.toString, e.g. data=[a, b]
                        // using each entity's toString, or data=null when unset.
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
                    // Middle level: result is printed by Result's toString, so its brackets nest
                    // inside this one's.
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
        // Full chain, assuming no other public fields:
        // TicketListResponse[response=Response[result=Result[data=[]\n]\n]\n]; each level trims
        // only its own trailing comma.
        return this.getClass().getSimpleName() + "["
                +(fields1.length != 0 ? text.substring(0,text.length()-1) : text)
                +"]";
    }
}
