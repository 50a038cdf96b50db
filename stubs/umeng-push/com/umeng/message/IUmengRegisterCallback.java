// Stand-in for Umeng push (com.umeng.umsdk:push, not served here). Push is a service that cannot be had
// here: registration reports that it is not available, and no message ever arrives.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
