package com.test.adsyandex;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static int quit_message = 0x7f030000;
    }

    public static final class color {
        private color() {}

        public static int black = 0x7f060021;
        public static int ic_launcher_background = 0x7f060075;
        public static int white = 0x7f06031c;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_background = 0x7f0800aa;
        public static int ic_launcher_foreground = 0x7f0800ab;
        public static int logo = 0x7f0800b5;
    }

    public static final class id {
        private id() {}

        public static int banner = 0x7f0a0060;
        public static int rpgwebview = 0x7f0a01ad;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 0x7f0d001c;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int app_icon_round = 0x7f0f0000;
        public static int ic_launcher = 0x7f0f0001;
        public static int ic_launcher_foreground = 0x7f0f0002;
        public static int ic_launcher_round = 0x7f0f0003;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f12001c;
    }

    public static final class style {
        private style() {}

        public static int Base_Theme_AdsYandex = 0x7f13004b;
        public static int Theme_AdsYandex = 0x7f130223;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f150000;
        public static int data_extraction_rules = 0x7f150001;
        public static int network_security_config = 0x7f150002;
    }
}
