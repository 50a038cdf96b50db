/*
 * Maps a reply whose response.result.data lists InformationEntity values. All three levels
 * override toString with identical reflective printing, so the outer string nests Response and
 * Result. For example, it shows response=Response[result=Result[data=[...]\n]\n] beside the
 * inherited fields.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.InformationEntity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class InformationResponse extends BaseResponse implements Serializable{
    public Response response;

    public class Response implements Serializable{
        public Result result;

        public class Result implements Serializable{
            public List<InformationEntity> data;

            @Override
            public String toString(){
                Field[] fields = this.getClass().getFields();
                fields = this.getClass().getFields();
                String field = "";
                for (Field item : fields){
                    // Any field whose read throws is skipped, so the string may leave out entries
                    // without notice.
                    try {
                        field += item.getName() + "=" + item.get(this) + "\n,";
                    }catch (Exception e){
                    }
                }
                // Cuts the trailing comma only when fields exist. With data alone the output is
                // "Result[data=...\n]".
                field = fields.length!=0? (field.substring(0,field.length()-1)) : field;
                return this.getClass().getSimpleName()+"["+field+"]";
            }
        }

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
            // Same trimming as Result. Response has one public field, result, so the output is
            // "Response[result=Result[...]\n]".
            field = fields.length!=0? (field.substring(0,field.length()-1)) : field;
            return this.getClass().getSimpleName()+"["+field+"]";
        }
    }
    @Override
    public String toString(){
        // getClass gives InformationResponse, so getFields returns response plus the inherited
        // responseHeader, pageInfo and static SUCCESS_CODE.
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
