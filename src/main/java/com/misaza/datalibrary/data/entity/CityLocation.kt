/*
 * Models a city lookup reply as three nested mutable holders: CityLocation wraps ResponseBean,
 * which wraps ResultBean carrying the city fields. Every property has a default, so each level can
 * be built empty and filled field by field. Both response and result start null, so readers must
 * null-check each level before reaching a city field.
 */
package com.misaza.datalibrary.data.entity

class CityLocation {

    /**
     * response : {"result":{"areaCounty":"","citycode":null,"detailAddress":"","first":null,"id":0,"ip":"","isOpenZixun":null,"level":null,"location":"","manNum":null,"name":"芝加哥","openStatus":null,"pid":null,"pinyin":null,"pname":null,"province":null,"provincePinyin":null,"py":"zhijiage"}}
     */
    var response: ResponseBean? = null

    class ResponseBean{
        /**
         * result : {"areaCounty":"","citycode":null,"detailAddress":"","first":null,"id":0,"ip":"","isOpenZixun":null,"level":null,"location":"","manNum":null,"name":"芝加哥","openStatus":null,"pid":null,"pinyin":null,"pname":null,"province":null,"provincePinyin":null,"py":"zhijiage"}
         */
        var result: ResultBean? = null

        class ResultBean{
            /**
             * areaCounty :
             * citycode : null
             * detailAddress :
             * first : null
             * id : 0
             * ip :
             * isOpenZixun : null
             * level : null
             * location :
             * manNum : null
             * name : 芝加哥
             * openStatus : null
             * pid : null
             * pinyin : null
             * pname : null
             * province : null
             * provincePinyin : null
             * py : zhijiage
             */
            var areaCounty: String? = null
            /**
             * Fields typed Any? hold null in the sample above, so no concrete type is fixed here
             * and reading them needs a type check or cast.
             */
            var citycode: Any? = null
            var detailAddress: String? = null
            var first: Any? = null
            /**
             * id is a non-null Int defaulting to 0, so a missing id reads the same as an id of 0.
             */
            var id: Int = 0
            var ip: String? = null
            var isOpenZixun: Any? = null
            var level: Any? = null
            var location: String? = null
            var manNum: Any? = null
            var name: String? = null
            var openStatus: Any? = null
            var pid: Any? = null
            var pinyin: Any? = null
            var pname: Any? = null
            var province: Any? = null
            var provincePinyin: Any? = null
            /**
             * py is a String while pinyin is Any?, so the two are not interchangeable without a
             * check.
             */
            var py: String? = null
        }
    }
}
