package com.fendano.rangeseekbar;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int left_index = 2130969154;
        public static final int right_index = 2130969341;
        public static final int thumb_color = 2130969497;
        public static final int thumb_normal_radius = 2130969498;
        public static final int thumb_pressed_radius = 2130969499;
        public static final int tick_count = 2130969507;

        private attr() {
        }
    }

    public static final class color {
        public static final int thumb_default = 2131099902;
        public static final int thumb_ripple_color = 2131099903;

        private color() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886128;

        private string() {
        }
    }

    public static final class styleable {
        public static final int RangeSeekBar_left_index = 0;
        public static final int RangeSeekBar_right_index = 1;
        public static final int RangeSeekBar_thumb_color = 2;
        public static final int RangeSeekBar_thumb_normal_radius = 3;
        public static final int RangeSeekBar_thumb_pressed_radius = 4;
        public static final int RangeSeekBar_tick_count = 5;
        public static final int[] RangeSeekBar = {R.attr.left_index, R.attr.right_index, R.attr.thumb_color, R.attr.thumb_normal_radius, R.attr.thumb_pressed_radius, R.attr.tick_count};

        private styleable() {
        }
    }
}
