package com.umeng.message.push;

public final class R {

    public static final class color {
        public static final int upush_notification_content_color = 2131100079;
        public static final int upush_notification_title_color = 2131100080;

        private color() {
        }
    }

    public static final class id {
        public static final int upush_notification_app_name = 2131364455;
        public static final int upush_notification_banner = 2131364456;
        public static final int upush_notification_content = 2131364457;
        public static final int upush_notification_content_layout = 2131364458;
        public static final int upush_notification_date = 2131364459;
        public static final int upush_notification_large_iv = 2131364460;
        public static final int upush_notification_shade_iv = 2131364461;
        public static final int upush_notification_small_icon = 2131364462;
        public static final int upush_notification_title = 2131364463;
        public static final int upush_notification_top_layout = 2131364464;

        private id() {
        }
    }

    public static final class layout {
        public static final int upush_notification_banner_layout = 2131559024;
        public static final int upush_notification_shade_layout = 2131559025;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886119;

        private string() {
        }
    }

    private R() {
    }
}
