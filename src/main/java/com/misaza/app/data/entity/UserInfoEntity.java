/*
 * Serializable user profile: nick names, city, gender, marital info, verification flag, id, phone,
 * open id, birthday and avatar. toString prints each public field reflectively.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;
import java.lang.reflect.Field;

public class UserInfoEntity implements Serializable {

    public String appWxNick;
    public String city;
    public String cityName;
    /**
     * A boxed Integer, so it can be null and prints as null, unlike sex or id.
     */
    public Integer marryInfo;
    public String nick;
    public int sex;
    public boolean isVerification;
    public int id;
    public String phone;
    public String appOpenid;
    public long birthday;
    public String head;

    @Override
    public String toString() {
        // getFields gives the public fields in no guaranteed order; a read that throws is dropped
        // silently.
        Field[] fields = getClass().getFields();
        Field[] fields2 = getClass().getFields();
        String content = "";
        for (Field field : fields2) {
            try {
                Object object = field.get(this);
                String value;
                if(null!=object){
                    value = object.toString();
                }else{
                    value="null";
                }

                // Each pair ends in a newline and a comma, e.g. "sex=1\n,".
                content=content+field.getName()+"="+value+"\n"+",";

            } catch (Exception e) {

            }

        }

        // The last comma is trimmed when at least one field exists, then the text is wrapped as
        // UserInfoEntity[...].
        if(fields.length==0)
            content="";
        else
            content=content.substring(0, content.length()-1);
        content=getClass().getSimpleName()+"["+content+"]";
        return content;
    }
}
