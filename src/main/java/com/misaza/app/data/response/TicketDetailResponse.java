/*
 * Serializable reply wrapping one ticket detail entity as response.result; only the outer class
 * prints reflectively.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.TicketDetailEntity;

import java.io.Serializable;
import java.lang.reflect.Field;

public class TicketDetailResponse extends BaseResponse implements Serializable {
    public Response response;

    public class Response implements Serializable {
        public TicketDetailEntity result;
    }

    @Override
    public String toString() {
        Field[] fields1 = this.getClass().getFields();
        Field[] fields2 = this.getClass().getFields();
        String text = "";
        for(Field f : fields2){
            try {
                // Response has no toString, so response prints as class-name@hash; each field
                // reads name=value, newline, comma, and the last comma is trimmed below.
                text += f.getName() + "=" + f.get(this) +"\n,";
            } catch (Exception e){}
        }
        return this.getClass().getSimpleName() + "["
                +(fields1.length != 0 ? text.substring(0,text.length()-1) : text)
                +"]";
    }
}
