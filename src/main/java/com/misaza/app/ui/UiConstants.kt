/*
 * Holds the string constants the UI code shares: task identifiers, action names, dialog and float
 * labels, key names and H5 page addresses. Callers must pass these values exactly as written,
 * because each one is compared as plain text.
 */
package com.misaza.app.ui

object UiConstants {
    /**
     * Task identifiers use lowercase, "task_"-prefixed values; more of the same form follow at the
     * end of the object.
     */
    const val TASK_FOLLOW = "task_follow"
    const val TASK_BIND_WECHAT = "task_bind_wechat"
    const val TASK_SHARE_CONTENT = "task_share_content"

    /**
     * Action names are uppercase words with underscores, and the value can differ from the
     * constant's name, as for MODIFY_NICKNAME_ACTION.
     */
    const val LOGIN_ACTION = "LOGIN"
    const val MODIFY_NICKNAME_ACTION = "MODIFY_USER_NICKNAME"
    const val OPEN_NOTIFY_SWITCH_ACTION = "OPEN_NOTIFY_SWITCH"
    const val MODIFY_PROFILE_PICTURE_ACTION = "MODIFY_USER_PROFILE_PICTURE"
    const val FOLLOW_AUTHOR_ACTION = "FOLLOW_AUTHOR"
    const val BIND_WECHAT_ACTION = "BIND_WECHAT"
    const val VIEW_ARTICLE_ACTION = "VIEW_ARTICLE"
    const val WATCH_VIDEO_ACTION = "WATCH_VIDEO"
    const val VIEW_CAR_INFO_ACTION = "VIEW_CAR_INFO"
    const val SHARE_CONTENT_ACTION = "SHARE_CONTENT"
    const val TEXT_COMMENT_ACTION = "TEXT_COMMENT"
    const val SIGN_ACTION = "SIGN"

    const val HOME_ACTIVITY_DIALOG = "home_activity_dialog"
    const val HOME_ACTIVITY_PLATFORM_DIALOG = "home_activity_platform_dialog"
    const val HOME_ACTIVITY_FOR_DOWNLOAD_DIALOG = "home_activity_for_download_dialog"

    /**
     * Each float label's value is identical to its constant name.
     */
    const val CAR_STYLE_FLOAT="CAR_STYLE_FLOAT"
    const val ARTICLE_FLOAT="ARTICLE_FLOAT"
    const val VIDEO_FLOAT="VIDEO_FLOAT"

    /**
     * Key values are lower camel case, except TYPE_KEY, which is simply "type".
     */
    const val TYPE_KEY = "type"
    const val NOT_FROM_AGENCY_KEY = "notFromAgency"
    const val FROM_AGENCY_KEY = "fromAgency"
    const val FROM_CONDITION_SELECT_CAR_KEY = "fromConditionSelectCar"
    const val FROM_OBTAIN_PRICE_KEY = "fromObtainPrice"
    const val SALE_RANK_KEY = "saleRank"
    const val REDUCE_RANK_KEY = "reduceRank"
    const val CAR_COMPARE_KEY = "carCompare"
    const val CAR_DATA_KEY = "carData"
    const val FROM_LOWER_PRICE_KEY = "fromLowerPrice"
    const val FROM_PERSON_DATA_KEY = "fromPersonData"
    const val FROM_AUTO_SHOW_KEY = "fromAutoShow"

    //WEB 界面H5地址
    const val BIDDING_CAR_INFO_URL = "https://m.carclub.example/biddingcar/info?auctionId="
    /**
     * These prefixes end in "?", so callers append name=value pairs directly; the auction info
     * address above already ends with its parameter name and needs only the id.
     */
    const val BIDDING_CAR_LIST_URL = "https://m.carclub.example/biddingcar/list?"
    const val PINTUAN_MINE_URL = "https://m.carclub.example/pintuan/mine?"
    const val PINTUAN_MORE_URL = "https://m.carclub.example/pintuan/more?"
    const val PINTUAN_URL = "https://m.carclub.example/pintuan?"

    /**
     * These addresses carry no query separator and are used as complete pages; the sign-in QR code
     * address below ends in "?" like the prefixes above.
     */
    const val PINTUAN_STRATEGY_URL = "https://m.carclub.example/pintuan/strategy"
    const val BIDDING_CAR_MY_URL = "https://m.carclub.example/biddingcar/my"
    const val RED_PACKET_HOME_URL = "https://m.carclub.example/redpacketActivity/home/"
    const val SIGN_QRCODE_URL ="https://m.carclub.example/qiandao/ticket/generate/qrcode?"

    const val TASK_SIGN_IN = "task_signIn"
    const val TASK_NOTIFICATION = "task_notification"
    const val TASK_NICK = "task_nick"
    const val TASK_AVATAR = "task_avatar"
}
