// Stand-in for China Mobile one-key login (com.cmic.sso.sdk, no Maven artifact). Carrier sign-in cannot be had
// here: its login page is never shown, so the theme and custom views set for it are not used.
package com.cmic.sso.sdk;

/** The look of the login page. */
public class AuthThemeConfig {
    /**
     * Every Builder setter here ignores its arguments and returns the same builder, and build()
     * returns a config that holds none of them, unlike the real login SDK, whose builder keeps
     * these values to lay out its login page.
     */
    private AuthThemeConfig() {
    }

    public static class Builder {
        public Builder setAuthNavTransparent(boolean transparent) {
            return this;
        }

        public Builder setStatusBar(int color, boolean lightText) {
            return this;
        }

        public Builder setNavColor(int color) {
            return this;
        }

        public Builder setNavText(String text, int color, int size) {
            return this;
        }

        public Builder setNavReturnImgPath(String imageName) {
            return this;
        }

        public Builder setLogoImgPath(String imageName) {
            return this;
        }

        public Builder setLogoWidthDip(int width) {
            return this;
        }

        public Builder setLogoHeightDip(int height) {
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            return this;
        }

        public Builder setLogoOffsetY(int offsetY) {
            return this;
        }

        public Builder setNumberColor(int color) {
            return this;
        }

        public Builder setNumberSize(int size) {
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            return this;
        }

        public Builder setLogBtnText(String text, int color, int size) {
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            return this;
        }

        public Builder setLogBtnImgPath(String imageName) {
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            return this;
        }

        public Builder setSwitchAccTextColor(int color) {
            return this;
        }

        public Builder setSwitchOffsetY(int offsetY) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            return this;
        }

        public Builder privacyAlignment(String... privacy) {
            return this;
        }

        public Builder setPrivacyText(int size, int textColor, int linkColor, boolean underline) {
            return this;
        }

        public Builder setPrivacyOffsetY(int offsetY) {
            return this;
        }

        public Builder setPrivacyMargin(int margin) {
            return this;
        }

        public Builder setUncheckedImgPath(String imageName) {
            return this;
        }

        public Builder setCheckedImgPath(String imageName) {
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            return this;
        }

        public Builder setSloganText(int size, int color) {
            return this;
        }

        public Builder setSloganOffsetY_B(int offsetY) {
            return this;
        }

        public AuthThemeConfig build() {
            return new AuthThemeConfig();
        }
    }
}
