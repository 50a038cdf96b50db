/*
 * Serializable detail of a coupon: status, title, address, city, phone, coordinates, validity
 * times, code and share data. toString prints all public fields through reflection.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;
import java.lang.reflect.Field;

public class TicketDetailEntity implements Serializable {

    public String sharePic;
    public int id; // ID
    public int status; // 优惠券状态
    public String shareDescribe; // 分享描述
    /**
     * A boxed Double, so unlike the int and long fields it can be null and then prints as null.
     */
    public Double latitude; // 纬度
    public String ticketCodeUrl;
    public String title; // 标题
    public String address; // 地址
    public int cityId; // 城市ID
    public long phone; // 电话
    public Double longitude; // 经度
    public String shareUrl; // 分享地址
    public String beginTimeStr; // 优惠券开始时间
    public String endTimeStr; // 优惠券结束时间
    public long ticketCode; // 优惠券码
    public String shareTitle;

    @Override
    public String toString() {
        // getFields yields the public fields in no guaranteed order; each value is read with
        // Field.get, and one that throws is silently skipped.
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

                // Each entry is "name=value" plus a newline and a comma, e.g. "ticketCode=123\n,".
                content=content+field.getName()+"="+value+"\n"+",";

            } catch (Exception e) {

            }

        }

        // One trailing character, the last comma, is cut when any field exists, then the text is
        // wrapped as TicketDetailEntity[...].
        if(fields.length==0)
            content="";
        else
            content=content.substring(0, content.length()-1);
        content=getClass().getSimpleName()+"["+content+"]";
        return content;
    }
}
