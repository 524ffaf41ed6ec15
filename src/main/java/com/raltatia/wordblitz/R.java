package com.raltatia.wordblitz;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int activityBackground = 0x7f05001b;
        public static int colorAccent = 0x7f05004c;
        public static int colorPrimary = 0x7f05004d;
        public static int colorPrimaryDark = 0x7f05004e;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_notification = 0x7f0700e2;
        public static int splash = 0x7f07011b;
        public static int splash_bg = 0x7f07011c;
        public static int splash_bottom_left = 0x7f07011d;
        public static int splash_bottom_right = 0x7f07011e;
        public static int splash_fg = 0x7f07011f;
        public static int splash_logo = 0x7f070120;
    }

    public static final class id {
        private id() {}

        public static int rootView = 0x7f0901c4;
        public static int webView = 0x7f0902a2;
    }

    public static final class layout {
        private layout() {}

        public static int activity_web = 0x7f0c001c;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_background = 0x7f0e0001;
        public static int ic_launcher_foreground = 0x7f0e0002;
        public static int ic_launcher_round = 0x7f0e0003;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f11001d;
        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f110039;
        public static int com_google_firebase_crashlytics_version_control_info = 0x7f11003a;
        public static int default_web_client_id = 0x7f11006a;
        public static int facebook_app_id = 0x7f110070;
        public static int facebook_client_token = 0x7f110071;
        public static int fb_content_provider = 0x7f110075;
        public static int fb_login_protocol_scheme = 0x7f110076;
        public static int firebase_database_url = 0x7f110078;
        public static int gcm_defaultSenderId = 0x7f110079;
        public static int google_api_key = 0x7f11007a;
        public static int google_app_id = 0x7f11007b;
        public static int google_crash_reporting_api_key = 0x7f11007c;
        public static int google_storage_bucket = 0x7f11007d;
        public static int project_id = 0x7f1100dd;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 0x7f120008;
    }

    public static final class xml {
        private xml() {}

        public static int network_security_config = 0x7f140003;
    }
}
