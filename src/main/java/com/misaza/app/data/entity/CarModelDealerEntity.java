/*
 * Holds one dealer's profile, rating and location fields through getters and setters, plus three
 * nested lists of business types, brands and car models. Several fields are typed Object or
 * List<?>, so they hold whatever value was set and readers must check or cast before use. Every
 * getter returns the stored reference and every setter stores the given one, so lists are shared
 * with callers rather than copied. The outer class and its three nested classes implement
 * Serializable, and Java serialization of a dealer also needs each value held in its Object and
 * list fields to be serializable.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;
import java.util.List;

public class CarModelDealerEntity implements Serializable {

    /**
     * dealerName and shortName are separate fields with no code linking them; setting one leaves
     * the other unchanged.
     */
    private String dealerName;
    private String dealerId;
    /**
     * Declared as Object, so any type can be stored here; callers expecting a number or String
     * must check with instanceof before casting.
     */
    private Object preferentialPrice;
    private Object brandName;
    private String tel;
    private Object dealerImg;
    private Object position;
    /**
     * Primitive int fields such as dealerType default to 0 when never set, so 0 cannot be told
     * apart from a missing value.
     */
    private int dealerType;
    private String address;
    /**
     * cityId is a String here while CityEntity keeps cityId as an int, so comparing the two needs
     * a conversion.
     */
    private String cityId;
    private String cityName;
    /**
     * distance is an Object with no unit or type fixed by this class.
     */
    private Object distance;
    private String createDt;
    /**
     * carmodelList is separate from dealerCarModelList; nothing here keeps the two in step.
     */
    private Object carmodelList;
    private Object brandId;
    private Object brandLogo;
    private String shortName;
    /**
     * evaluateGrade and evaluateNum are independent ints; no range check is done on either.
     */
    private int evaluateGrade;
    private int evaluateNum;
    private Object dealerLabelActivityList;
    /**
     * Stays null until set, so callers should null-check before iterating.
     */
    private List<DealerBusinessListBean> dealerBusinessList;
    /**
     * A List<?> reference can read elements only as Object and can add nothing but null.
     */
    private List<?> dealerTestDriveActivityList;
    private List<?> dealerLabelList;
    private List<DealerCarBrandListBean> dealerCarBrandList;
    private List<DealerCarModelListBean> dealerCarModelList;
    /**
     * dealerCarStyleList is untyped, unlike the typed brand and model lists above it.
     */
    private Object dealerCarStyleList;

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public Object getPreferentialPrice() {
        return preferentialPrice;
    }

    public void setPreferentialPrice(Object preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    public Object getBrandName() {
        return brandName;
    }

    public void setBrandName(Object brandName) {
        this.brandName = brandName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public Object getDealerImg() {
        return dealerImg;
    }

    public void setDealerImg(Object dealerImg) {
        this.dealerImg = dealerImg;
    }

    public Object getPosition() {
        return position;
    }

    public void setPosition(Object position) {
        this.position = position;
    }

    public int getDealerType() {
        return dealerType;
    }

    public void setDealerType(int dealerType) {
        this.dealerType = dealerType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Object getDistance() {
        return distance;
    }

    public void setDistance(Object distance) {
        this.distance = distance;
    }

    public String getCreateDt() {
        return createDt;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public Object getCarmodelList() {
        return carmodelList;
    }

    public void setCarmodelList(Object carmodelList) {
        this.carmodelList = carmodelList;
    }

    public Object getBrandId() {
        return brandId;
    }

    public void setBrandId(Object brandId) {
        this.brandId = brandId;
    }

    public Object getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(Object brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getEvaluateGrade() {
        return evaluateGrade;
    }

    public void setEvaluateGrade(int evaluateGrade) {
        this.evaluateGrade = evaluateGrade;
    }

    public int getEvaluateNum() {
        return evaluateNum;
    }

    public void setEvaluateNum(int evaluateNum) {
        this.evaluateNum = evaluateNum;
    }

    public Object getDealerLabelActivityList() {
        return dealerLabelActivityList;
    }

    public void setDealerLabelActivityList(Object dealerLabelActivityList) {
        this.dealerLabelActivityList = dealerLabelActivityList;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this dealer.
     */
    public List<DealerBusinessListBean> getDealerBusinessList() {
        return dealerBusinessList;
    }

    /**
     * Stores the caller's list without copying; later changes the caller makes show up here.
     */
    public void setDealerBusinessList(List<DealerBusinessListBean> dealerBusinessList) {
        this.dealerBusinessList = dealerBusinessList;
    }

    /**
     * Elements come back as an unknown type; check each one's class before casting.
     */
    public List<?> getDealerTestDriveActivityList() {
        return dealerTestDriveActivityList;
    }

    public void setDealerTestDriveActivityList(List<?> dealerTestDriveActivityList) {
        this.dealerTestDriveActivityList = dealerTestDriveActivityList;
    }

    public List<?> getDealerLabelList() {
        return dealerLabelList;
    }

    public void setDealerLabelList(List<?> dealerLabelList) {
        this.dealerLabelList = dealerLabelList;
    }

    public List<DealerCarBrandListBean> getDealerCarBrandList() {
        return dealerCarBrandList;
    }

    public void setDealerCarBrandList(List<DealerCarBrandListBean> dealerCarBrandList) {
        this.dealerCarBrandList = dealerCarBrandList;
    }

    public List<DealerCarModelListBean> getDealerCarModelList() {
        return dealerCarModelList;
    }

    public void setDealerCarModelList(List<DealerCarModelListBean> dealerCarModelList) {
        this.dealerCarModelList = dealerCarModelList;
    }

    public Object getDealerCarStyleList() {
        return dealerCarStyleList;
    }

    public void setDealerCarStyleList(Object dealerCarStyleList) {
        this.dealerCarStyleList = dealerCarStyleList;
    }

    /**
     * Static nested, so instances exist without a dealer; being Serializable lets a dealer holding
     * them in dealerBusinessList be serialized.
     */
    public static class DealerBusinessListBean  implements  Serializable{

        private int id;
        private String business_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBusiness_name() {
            return business_name;
        }

        public void setBusiness_name(String business_name) {
            this.business_name = business_name;
        }
    }

    /**
     * Shares field names cb_id and cm_id with DealerCarModelListBean; nothing here enforces that
     * the values match.
     */
    public static class DealerCarBrandListBean  implements  Serializable{

        private int cb_id;
        private String cb_name;
        private String cb_logo;
        private int cm_id;
        private String cb_pic_url;

        public int getCb_id() {
            return cb_id;
        }

        public void setCb_id(int cb_id) {
            this.cb_id = cb_id;
        }

        public String getCb_name() {
            return cb_name;
        }

        public void setCb_name(String cb_name) {
            this.cb_name = cb_name;
        }

        public String getCb_logo() {
            return cb_logo;
        }

        public void setCb_logo(String cb_logo) {
            this.cb_logo = cb_logo;
        }

        public int getCm_id() {
            return cm_id;
        }

        public void setCm_id(int cm_id) {
            this.cm_id = cm_id;
        }

        public String getCb_pic_url() {
            return cb_pic_url;
        }

        public void setCb_pic_url(String cb_pic_url) {
            this.cb_pic_url = cb_pic_url;
        }
    }

    /**
     * One model entry carrying cs_, cm_ and cb_ ids and names plus three price fields of mixed
     * types.
     */
    public static class DealerCarModelListBean implements  Serializable{

        private String cs_pic_url;
        private String car_name;
        /**
         * car_year is an int and reads 0 when never set.
         */
        private int car_year;
        private int cs_id;
        private String cs_name;
        private int cm_id;
        private String cm_name;
        private String cb_name;
        private int cb_id;
        /**
         * dealer_price is a double while car_refer_price and preferential_price are Strings, so
         * comparing prices means parsing the Strings first; the double also carries binary
         * rounding, e.g. 0.1 + 0.2 is not exactly 0.3.
         */
        private double dealer_price;
        private String car_refer_price;
        private String preferential_price;
        /**
         * id defaults to 0 when never set, as do cs_id, cm_id and cb_id.
         */
        private int id;

        public String getCs_pic_url() {
            return cs_pic_url;
        }

        public void setCs_pic_url(String cs_pic_url) {
            this.cs_pic_url = cs_pic_url;
        }

        public String getCar_name() {
            return car_name;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name;
        }

        public int getCar_year() {
            return car_year;
        }

        public void setCar_year(int car_year) {
            this.car_year = car_year;
        }

        public int getCs_id() {
            return cs_id;
        }

        public void setCs_id(int cs_id) {
            this.cs_id = cs_id;
        }

        public String getCs_name() {
            return cs_name;
        }

        public void setCs_name(String cs_name) {
            this.cs_name = cs_name;
        }

        public int getCm_id() {
            return cm_id;
        }

        public void setCm_id(int cm_id) {
            this.cm_id = cm_id;
        }

        public String getCm_name() {
            return cm_name;
        }

        public void setCm_name(String cm_name) {
            this.cm_name = cm_name;
        }

        public String getCb_name() {
            return cb_name;
        }

        public void setCb_name(String cb_name) {
            this.cb_name = cb_name;
        }

        public int getCb_id() {
            return cb_id;
        }

        public void setCb_id(int cb_id) {
            this.cb_id = cb_id;
        }

        public double getDealer_price() {
            return dealer_price;
        }

        public void setDealer_price(double dealer_price) {
            this.dealer_price = dealer_price;
        }

        public String getCar_refer_price() {
            return car_refer_price;
        }

        public void setCar_refer_price(String car_refer_price) {
            this.car_refer_price = car_refer_price;
        }

        public String getPreferential_price() {
            return preferential_price;
        }

        public void setPreferential_price(String preferential_price) {
            this.preferential_price = preferential_price;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
