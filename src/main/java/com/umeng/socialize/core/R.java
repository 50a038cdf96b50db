package com.umeng.socialize.core;

public final class R {

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131231847;
        public static final int umeng_socialize_btn_bg = 2131231848;
        public static final int umeng_socialize_copy = 2131231849;
        public static final int umeng_socialize_copyurl = 2131231850;
        public static final int umeng_socialize_delete = 2131231851;
        public static final int umeng_socialize_edit_bg = 2131231852;
        public static final int umeng_socialize_menu_default = 2131231854;
        public static final int umeng_socialize_more = 2131231855;
        public static final int umeng_socialize_share_music = 2131231856;
        public static final int umeng_socialize_share_video = 2131231857;
        public static final int umeng_socialize_share_web = 2131231858;

        private drawable() {
        }
    }

    public static final class id {
        public static final int progress_bar_parent = 2131363190;
        public static final int root = 2131363288;
        public static final int socialize_image_view = 2131363458;
        public static final int socialize_text_view = 2131363459;
        public static final int umeng_back = 2131364435;
        public static final int umeng_del = 2131364436;
        public static final int umeng_image_edge = 2131364437;
        public static final int umeng_share_btn = 2131364438;
        public static final int umeng_share_icon = 2131364439;
        public static final int umeng_socialize_follow = 2131364440;
        public static final int umeng_socialize_follow_check = 2131364441;
        public static final int umeng_socialize_share_bottom_area = 2131364442;
        public static final int umeng_socialize_share_edittext = 2131364443;
        public static final int umeng_socialize_share_titlebar = 2131364444;
        public static final int umeng_socialize_share_word_num = 2131364445;
        public static final int umeng_socialize_titlebar = 2131364446;
        public static final int umeng_title = 2131364447;
        public static final int umeng_web_title = 2131364448;
        public static final int webView = 2131364545;

        private id() {
        }
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131558993;
        public static final int umeng_socialize_oauth_dialog = 2131559020;
        public static final int umeng_socialize_share = 2131559021;

        private layout() {
        }
    }

    public static final class string {
        public static final int umeng_socialize_sharetodouban = 2131886439;
        public static final int umeng_socialize_sharetolinkin = 2131886440;
        public static final int umeng_socialize_sharetorenren = 2131886441;
        public static final int umeng_socialize_sharetosina = 2131886442;
        public static final int umeng_socialize_sharetotencent = 2131886443;
        public static final int umeng_socialize_sharetotwitter = 2131886444;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131952293;
        public static final int umeng_socialize_popup_dialog = 2131952567;

        private style() {
        }
    }

    private R() {
    }
}
