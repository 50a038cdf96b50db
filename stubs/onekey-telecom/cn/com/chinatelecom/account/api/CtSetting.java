// Stand-in for China Telecom one-key login (cn.com.chinatelecom.account.api, no Maven artifact). Carrier
// sign-in cannot be had here: every login request answers that it is not available.
package cn.com.chinatelecom.account.api;

/** A login request's time limits (milliseconds): connecting, reading and in all. */
public class CtSetting {
    public CtSetting(int connectTimeout, int readTimeout, int totalTimeout) {
    }
}
