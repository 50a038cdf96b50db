// Stand-in for China Telecom one-key login (cn.com.chinatelecom.account.api, no Maven artifact). Carrier
// sign-in cannot be had here: every login request answers that it is not available.
package cn.com.chinatelecom.account.api;

/** Told a login request's result, as JSON ("result" 0 with "responseData" on success, else "msg"). */
public interface ResultListener {
    void onResult(String result);
}
