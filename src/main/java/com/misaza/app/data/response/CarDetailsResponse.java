/*
 * Maps the car detail reply, whose response.result is a CarInfo. CarInfo holds price text, a logo,
 * style and brand ids and names, a parameter list, share data, question and guarantee lists, and
 * the purchase button's text and target. Only the outer class prints itself by reflection, so the
 * nested Response appears through Object's default toString.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.GuaranteeInfo;
import com.misaza.app.data.entity.QA;
import com.misaza.app.data.entity.ShareParam;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class CarDetailsResponse extends BaseResponse implements Serializable {

    public Response response;

    @Override
    public String toString() {
        Field[] fields = this.getClass().getFields();
        fields = this.getClass().getFields();
        String field = "";
        for (Field item : fields) {
            try {
                field += item.getName() + "=" + item.get(this) + "\n,";
            } catch (Exception e) {

            }
        }
        // Trims the last comma. The output covers response plus the inherited header, paging and
        // SUCCESS_CODE fields, with response shown as a class name and hash.
        field = (fields.length != 0) ? (field.substring(0, field.length() - 1)) : field;
        return this.getClass().getSimpleName() + "[" + field + "]";
    }

    public class Response implements Serializable {
        public CarInfo result;

        public class CarInfo implements Serializable {
            public String        ensure;

            public String        factoryPrice;

            public String        logo;

            public String        styleName;

            public String        carParamTitle;

            public List<CarParam> carParamList;

            /**
             * brandId, styleId and showWindow are primitives, so missing values read as 0.
             */
            public int brandId;

            public int styleId;

            public String brandName;

            public String pricePrefix;

            public String priceSuffix;

            public ShareParam    shareParam;

            public String problem;

            public List<QA> questionList;

            public List<GuaranteeInfo> ensureList;                // 联保数据数组

            public String joinButton;                              // 立即购买按钮文字描述

            public String joinMisaZaJieUrl;                        // 立即购买按钮的跳转Url

            public String sharePic;

            public int showWindow;

            /**
             * Each CarParam is a desc/value text pair, and the parameters keep their carParamList
             * order.
             */
            public class CarParam implements Serializable {
                public String desc;
                public String value;
            }
        }
    }
}
