package com.ixverex.ratingbar;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int clickable = 2130968741;
        public static final int image_height = 2130969009;
        public static final int image_padding = 2130969010;
        public static final int image_width = 2130969012;
        public static final int star = 2130969389;
        public static final int star_count = 2130969390;
        public static final int star_img = 2130969391;
        public static final int unstar_img = 2130969574;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131755078;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] a_zhon = {2130968741, 2130969009, 2130969010, 2130969012, 2130969389, 2130969390, 2130969391, 2130969574};
        public static final int a_zhon_clickable = 0;
        public static final int a_zhon_image_height = 1;
        public static final int a_zhon_image_padding = 2;
        public static final int a_zhon_image_width = 3;
        public static final int a_zhon_star = 4;
        public static final int a_zhon_star_count = 5;
        public static final int a_zhon_star_img = 6;
        public static final int a_zhon_unstar_img = 7;
    }
}
