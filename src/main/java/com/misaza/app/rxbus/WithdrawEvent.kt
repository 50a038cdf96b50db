package com.misaza.app.rxbus

import java.io.Serializable

/**
 * 提现通知事件
 */
class WithdrawEvent : Serializable
