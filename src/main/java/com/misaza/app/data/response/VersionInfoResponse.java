/*
 * Serializable reply wrapping one version info entity as response.result; the outer class and
 * Response both print reflectively, the outer string nesting Response's.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.VersionInfoEntity;

import java.io.Serializable;
import java.lang.reflect.Field;

public class VersionInfoResponse extends BaseResponse implements Serializable {
    public Response response;

    public class Response implements Serializable {
        public VersionInfoEntity result;

        @Override
        public String toString() {
            Field[] fields1 = this.getClass().getFields();
            Field[] fields2 = this.getClass().getFields();
            String text = "";
            for(Field f : fields2){
                try {
                    // Lists Response's public fields as name=value plus newline and comma, so
                    // result appears through its own toString, or as null.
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
        // VersionInfoResponse[response=Response[result=null\n]\n]; a null response prints as
        // response=null instead.
        return this.getClass().getSimpleName() + "["
                +(fields1.length != 0 ? text.substring(0,text.length()-1) : text)
                +"]";
    }
}
