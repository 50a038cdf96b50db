package com.misaza.app.data.entity;

import java.io.Serializable;

/**
 * @Description: 用户实名认证信息
 */

public class VerifiedInfo implements Serializable {

    /**
     * Plain holder with four string fields, all null until they are set.
     */
    public String realName; // 姓名
    public String idCard; // 身份证
    public String bankCard; // 银行卡号
    public String phoneStr; // 电话号码
}
