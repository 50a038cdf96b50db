/*
 * Maps a reply whose response.result lists CollectRecordEntity values. Both Response and the outer
 * class override toString with the same reflective printing, so the outer output embeds
 * Response[...] beside the inherited fields.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.CollectRecordEntity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class CollectRecordResponse extends BaseResponse implements Serializable{
    public Response response;

    public class Response implements Serializable{
        public List<CollectRecordEntity> result;

        @Override
        public String toString(){
            Field[] fields = this.getClass().getFields();
            fields = this.getClass().getFields();
            String field = "";
            for (Field item : fields){
                try {
                    field += item.getName() + "=" + item.get(this) + "\n,";
                }catch (Exception e){
                }
            }
            // With one public field the result is "Response[result=[...]\n]", where the list's
            // elements print through the list's own toString.
            field = fields.length!=0? (field.substring(0,field.length()-1)) : field;
            return this.getClass().getSimpleName()+"["+field+"]";
        }
    }

    @Override
    public String toString(){
        // The runtime class's fields include the inherited responseHeader, pageInfo and static
        // SUCCESS_CODE as well as response.
        Field[] fields = this.getClass().getFields();
        fields = this.getClass().getFields();
        String field = "";
        for (Field item : fields){
            try {
                field += item.getName() + "=" + item.get(this) + "\n,";
            }catch (Exception e){
            }
        }
        field = fields.length!=0? (field.substring(0,field.length()-1)) : field;
        return this.getClass().getSimpleName()+"["+field+"]";
    }
}
