package com.tallezo.contentloader;

public final class R {

    public static final class anim {
        public static int anim_loader_alpha = 2130968588;
        public static int anim_loader_hide_content = 2130968589;
        public static int anim_loader_show_content = 2130968590;

        private anim() {
        }
    }

    public static final class attr {
        public static int bannerPeep = 2130772118;
        public static int cornerRadius = 2130772379;
        public static int loaderType = 2130772805;
        public static int peepPaddingVertical = 2130773027;
        public static int viewShape = 2130773479;

        private attr() {
        }
    }

    public static final class color {
        public static int color_default_content_loader = 2131099734;
        public static int color_default_content_loader1 = 2131099735;
        public static int color_line_content_loader = 2131099736;

        private color() {
        }
    }

    public static final class dimen {
        public static int loader_corner_radius_banner = 2131166052;
        public static int loader_corner_radius_large = 2131166053;
        public static int loader_corner_radius_medium = 2131166054;
        public static int loader_corner_radius_normal = 2131166055;
        public static int loader_corner_radius_small = 2131166056;
        public static int loader_line_height = 2131166057;
        public static int loader_line_height_large = 2131166058;
        public static int loader_line_height_medium = 2131166059;
        public static int loader_square_large = 2131166060;
        public static int loader_square_medium = 2131166061;
        public static int loader_square_normal = 2131166062;
        public static int loader_square_small = 2131166063;
        public static int loader_square_xLarge = 2131166064;
        public static int loader_square_xSmall = 2131166065;
        public static int loader_square_xxLarge = 2131166066;
        public static int loader_square_xxSmall = 2131166067;
        public static int loader_square_xxxLarge = 2131166068;
        public static int loader_text_subtitle = 2131166069;
        public static int loader_text_title = 2131166070;
        public static int loader_text_width_large = 2131166071;
        public static int loader_text_width_medium = 2131166072;
        public static int loader_text_width_normal = 2131166073;
        public static int loader_text_width_small = 2131166074;
        public static int loader_text_width_xLarge = 2131166075;
        public static int loader_text_width_xSmall = 2131166076;
        public static int loader_text_width_xxLarge = 2131166077;
        public static int loader_text_width_xxSmall = 2131166078;

        private dimen() {
        }
    }

    public static final class style {
        public static int ContentLoader = 2132017484;
        public static int ContentLoader_AutoStart = 2132017485;
        public static int ContentLoader_Shimmer = 2132017486;
        public static int ContentLoader_Shimmer_AutoStart = 2132017487;
        public static int Loader = 2132017491;
        public static int Loader_Circle = 2132017492;
        public static int Loader_Circle_Large = 2132017493;
        public static int Loader_Circle_Medium = 2132017494;
        public static int Loader_Circle_Normal = 2132017495;
        public static int Loader_Circle_Small = 2132017496;
        public static int Loader_Circle_XLarge = 2132017497;
        public static int Loader_Circle_XSmall = 2132017498;
        public static int Loader_Circle_XXLarge = 2132017499;
        public static int Loader_Circle_XXSmall = 2132017500;
        public static int Loader_Lines = 2132017501;
        public static int Loader_Lines_Large = 2132017502;
        public static int Loader_Lines_Medium = 2132017503;
        public static int Loader_Rounded = 2132017504;
        public static int Loader_Rounded_Large = 2132017505;
        public static int Loader_Rounded_Medium = 2132017506;
        public static int Loader_Rounded_Normal = 2132017507;
        public static int Loader_Rounded_Small = 2132017508;
        public static int Loader_Rounded_XLarge = 2132017509;
        public static int Loader_Rounded_XSmall = 2132017510;
        public static int Loader_Rounded_XXLarge = 2132017511;
        public static int Loader_Rounded_XXSmall = 2132017512;
        public static int Loader_Square = 2132017513;
        public static int Loader_Square_Large = 2132017514;
        public static int Loader_Square_Medium = 2132017515;
        public static int Loader_Square_Normal = 2132017516;
        public static int Loader_Square_Small = 2132017517;
        public static int Loader_Square_XLarge = 2132017518;
        public static int Loader_Square_XSmall = 2132017519;
        public static int Loader_Square_XXLarge = 2132017520;
        public static int Loader_Square_XXSmall = 2132017521;
        public static int Loader_Text = 2132017522;
        public static int Loader_Text_Large = 2132017523;
        public static int Loader_Text_Medium = 2132017524;
        public static int Loader_Text_Normal = 2132017525;
        public static int Loader_Text_Small = 2132017526;
        public static int Loader_Text_Subtitle = 2132017527;
        public static int Loader_Text_Subtitle_Large = 2132017528;
        public static int Loader_Text_Subtitle_Medium = 2132017529;
        public static int Loader_Text_Subtitle_Normal = 2132017530;
        public static int Loader_Text_Subtitle_Small = 2132017531;
        public static int Loader_Text_Subtitle_XLarge = 2132017532;
        public static int Loader_Text_Subtitle_XSmall = 2132017533;
        public static int Loader_Text_Subtitle_XXLarge = 2132017534;
        public static int Loader_Text_Subtitle_XXSmall = 2132017535;
        public static int Loader_Text_XLarge = 2132017536;
        public static int Loader_Text_XSmall = 2132017537;
        public static int Loader_Text_XXLarge = 2132017538;
        public static int Loader_Text_XXSmall = 2132017539;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ContentLoaderFrameLayout = {16843160, android.R.attr.autoStart, R.attr.loaderType};
        public static int ContentLoaderFrameLayout_android_autoStart = 1;
        public static int ContentLoaderFrameLayout_android_duration = 0;
        public static int ContentLoaderFrameLayout_loaderType = 2;
        public static int[] ContentLoaderView = {android.R.attr.color, R.attr.cornerRadius, R.attr.viewShape};
        public static int ContentLoaderView_android_color = 0;
        public static int ContentLoaderView_cornerRadius = 1;
        public static int ContentLoaderView_viewShape = 2;
        public static int[] ContentLoaderViewBanner = {android.R.attr.padding, android.R.attr.color, R.attr.bannerPeep, R.attr.cornerRadius, R.attr.peepPaddingVertical};
        public static int ContentLoaderViewBanner_android_color = 1;
        public static int ContentLoaderViewBanner_android_padding = 0;
        public static int ContentLoaderViewBanner_bannerPeep = 2;
        public static int ContentLoaderViewBanner_cornerRadius = 3;
        public static int ContentLoaderViewBanner_peepPaddingVertical = 4;

        private styleable() {
        }
    }

    private R() {
    }
}
