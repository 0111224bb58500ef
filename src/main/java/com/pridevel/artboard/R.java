package com.pridevel.artboard;

public final class R {

    public static final class attr {
        public static int animate = 2130772066;
        public static int sticky = 2130773245;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099711;
        public static int white = 2131100481;

        private color() {
        }
    }

    public static final class dimen {
        public static int art_board_x = 2131165969;
        public static int art_board_y = 2131165970;
        public static int controller_margin = 2131165984;
        public static int controller_size = 2131165985;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_close_white_20dp = 2131231049;
        public static int ic_done_white_20dp = 2131231050;
        public static int ic_flip_white_20dp = 2131231055;
        public static int ic_launcher_background = 2131231061;
        public static int ic_launcher_foreground = 2131231062;
        public static int ic_resize = 2131231076;
        public static int ic_rotate = 2131231077;
        public static int ic_rotate_scale_white_17dp = 2131231078;
        public static int shape_transfarent_background = 2131231216;

        private drawable() {
        }
    }

    public static final class id {
        public static int x = 2131362657;
        public static int xy = 2131362660;
        public static int y = 2131362661;

        private id() {
        }
    }

    public static final class string {
        public static int app_name = 2131951703;

        private string() {
        }
    }

    public static final class styleable {
        public static int[] DraggableImageView = {R.attr.animate, R.attr.sticky};
        public static int DraggableImageView_animate = 0;
        public static int DraggableImageView_sticky = 1;

        private styleable() {
        }
    }

    private R() {
    }
}
