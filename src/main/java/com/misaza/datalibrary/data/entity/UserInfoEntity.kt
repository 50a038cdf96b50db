/*
 * Models a nested response as plain mutable holder classes: the entity holds a response, whose
 * result carries the user record. Most result fields are nullable strings that stay null when
 * absent, while the Int and Boolean fields default to 0 or false. A header class with its own
 * params holder is declared alongside.
 */
package com.misaza.datalibrary.data.entity

class UserInfoEntity:BaseEntity() {

    /**
     * Null until assigned, so readers must null-check both it and its result before reading any
     * field.
     */
    var response: ResponseBean? = null

    class ResponseHeaderBean {
        var qtime: Int = 0
        /**
         * Typed Any?, so a value of any shape can be stored here and callers must cast it before
         * use.
         */
        var errors: Any? = null
        var message: String? = null
        var status: Int = 0
        /**
         * Long rather than Int, so values above Int.MAX_VALUE (2147483647) still fit.
         */
        var timestamp: Long = 0
        var params: ParamsBean? = null

        class ParamsBean {
            var token: String? = null
        }
    }

    class ResponseBean {
        var result: ResultBean? = null

        class ResultBean {
            var uptime: String? = null
            var loginTime: String? = null
            var bizCode: String? = null
            var phone3: Int = 0
            var isFirstVerify: String? = null
            var aid: String? = null
            var anum: String? = null
            var soldIdentify: String? = null
            var backnum: String? = null
            var isSold: String? = null
            var identify: String? = null
            /**
             * Non-null with a false default, so a missing value reads the same as an explicit
             * false.
             */
            var isVerification: Boolean = false
            var appWxNick: String? = null
            var password: String? = null
            /**
             * Nullable, unlike phone1 to phone5, so a missing id stays null instead of reading as
             * 0.
             */
            var id: Int? = null
            var sex: String? = null
            var dr: String? = null
            var isDeepVip: Boolean = false
            var phone: String? = null
            var phone1: Int = 0
            var sid: String? = null
            var phone4: Int = 0
            var phone5: Int = 0
            var cityId: String? = null
            var phone2: Int = 0
            var county: String? = null
            var birthday: String? = null
            var token: String? = null
            var nick: String? = null
            var assess: String? = null
            var source: String? = null
            var memberScore: String? = null
            var name: String? = null
            var city: String? = null
            var accountType: String? = null
            var mail: String? = null
            var state: String? = null
            var addtime: String? = null
            var mailStatus: String? = null
            var verify: String? = null
            var buynum: String? = null
            var province: String? = null
            var head: String? = null
            var openid: String? = null
            var appOpenid: String? = null
            var address: String? = null
            var birthdayStr:String? = null
        }
    }
}
