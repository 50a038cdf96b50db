/*
 * Serializable reply wrapping a list of message entities as response.result, printable through a
 * reflective toString on the outer class.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.MessageEntity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class MessageListResponse extends BaseResponse implements Serializable {
    public Response response;

    public class Response implements Serializable{
        public List<MessageEntity> result;
    }

    @Override
    public String toString() {
        Field[] fields1 = this.getClass().getFields();
        Field[] fields2 = this.getClass().getFields();
        String text = "";
        for(Field f : fields2){
            try {
                // Builds name=value plus newline and comma per public field and skips fields whose
                // read throws; Response has no toString, so it appears as class-name@hash rather
                // than the message list.
                text += f.getName() + "=" + f.get(this) +"\n,";
            } catch (Exception e){}
        }
        // The substring removes only the trailing comma, so the string ends in a newline before
        // the bracket, e.g. MessageListResponse[response=null\n].
        return this.getClass().getSimpleName() + "["
                +(fields1.length != 0 ? text.substring(0,text.length()-1) : text)
                +"]";
    }
}
