// Stand-in for the Tencent Weibo SDK (com.tencent.weibo.sdk.android, no Maven artifact): posting to Tencent
// Weibo can't be had here, so each post answers "not available" through its callback.
package com.tencent.weibo.sdk.android.model;

/** The signed-in account's token. */
public class AccountModel {
    public AccountModel(String accessToken) {
    }
}
