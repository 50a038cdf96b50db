package com.huawei.hms.baselegacyapi;

public final class R {
    private R() {
        return;
    }

    public static final class color {
        public static final int emui_color_gray_1 = 0x7f06008c;
        public static final int emui_color_gray_10 = 0x7f06008d;
        public static final int emui_color_gray_7 = 0x7f06008e;

        private color() {
            return;
        }
    }

    public static final class id {
        public static final int enable_service_text = 0x7f0a01e1;

        private id() {
            return;
        }
    }

    public static final class layout {
        public static final int activity_endisable_service = 0x7f0d004b;

        private layout() {
            return;
        }
    }

    public static final class string {
        public static final int hms_apk_not_installed_hints = 0x7f120089;
        public static final int hms_bindfaildlg_message = 0x7f12008a;
        public static final int hms_bindfaildlg_title = 0x7f12008b;
        public static final int hms_confirm = 0x7f12008c;
        public static final int hms_is_spoof = 0x7f12008d;
        public static final int hms_spoof_hints = 0x7f12008f;

        private string() {
            return;
        }
    }

    public static final class style {
        public static final int Base_Translucent = 0x7f1300ed;

        private style() {
            return;
        }
    }

}
