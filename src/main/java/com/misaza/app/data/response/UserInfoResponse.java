/*
 * Serializable reply wrapping one user info entity as response.result; both the outer class and
 * Response print reflectively, so the outer string contains Response's string.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.UserInfoEntity;

import java.io.Serializable;
import java.lang.reflect.Field;

public class UserInfoResponse extends BaseResponse implements Serializable {

    public Response response;

    public class Response implements Serializable{
        public UserInfoEntity result;
        @Override
        public String toString() {
            Field[] fields1 = this.getClass().getFields();
            Field[] fields2 = this.getClass().getFields();
            String text = "";
            for(Field f : fields2){
                try {
                    // Over Response's public fields, result is rendered by the entity's own
                    // toString, or as null when unset; fields whose read throws are skipped.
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
        // Example, assuming no other public fields:
        // UserInfoResponse[response=Response[result=null\n]\n]; only the final comma at each level
        // is removed.
        return this.getClass().getSimpleName() + "["
                +(fields1.length != 0 ? text.substring(0,text.length()-1) : text)
                +"]";
    }
}
