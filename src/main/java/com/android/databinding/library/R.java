package com.android.databinding.library;

public final class R {
    private R() {}

    public static final class styleable {
        private styleable() {}

        public static final int[] FontFamily = {
            R.attr.fontProviderAuthority,
            R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy,
            R.attr.fontProviderFetchTimeout,
            R.attr.fontProviderPackage,
            R.attr.fontProviderQuery
        };

        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts     = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout  = 3;
        public static final int FontFamily_fontProviderPackage       = 4;
        public static final int FontFamily_fontProviderQuery         = 5;

        public static final int[] FontFamilyFont = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            R.attr.font,
            R.attr.fontStyle,
            2130968850,
            R.attr.fontWeight,
            2130969371
        };

        public static final int FontFamilyFont_android_font           = 0;
        public static final int FontFamilyFont_android_fontWeight     = 1;
        public static final int FontFamilyFont_android_fontStyle      = 2;
        public static final int FontFamilyFont_android_ttcIndex       = 3;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_font                   = 5;
        public static final int FontFamilyFont_fontStyle              = 6;
        public static final int FontFamilyFont_fontVariationSettings  = 7;
        public static final int FontFamilyFont_fontWeight             = 8;
        public static final int FontFamilyFont_ttcIndex               = 9;
    }

    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification          = 2131886420;
        public static final int TextAppearance_Compat_Notification_Info    = 2131886421;
        public static final int TextAppearance_Compat_Notification_Line2   = 2131886423;
        public static final int TextAppearance_Compat_Notification_Time    = 2131886426;
        public static final int TextAppearance_Compat_Notification_Title   = 2131886428;
        public static final int Widget_Compat_NotificationActionContainer = 2131886601;
        public static final int Widget_Compat_NotificationActionText       = 2131886602;
    }

    public static final class string {
        private string() {}

        public static final int status_bar_notification_info_overflow =
                2131821031;
    }

    public static final class layout {
        private layout() {}

        public static final int notification_action           = 2131493256;
        public static final int notification_action_tombstone  = 2131493257;
        public static final int notification_template_custom_big        =
                2131493264;
        public static final int notification_template_icon_group        =
                2131493265;
        public static final int notification_template_part_chronometer  =
                2131493269;
        public static final int notification_template_part_time         =
                2131493270;
    }

    public static final class integer {
        private integer() {}

        public static final int status_bar_notification_info_maxnum =
                2131361807;
    }

    public static final class id {
        private id() {}

        public static final int action_container  = 2131296317;
        public static final int action_divider    = 2131296319;
        public static final int action_image      = 2131296322;
        public static final int action_text       = 2131296334;
        public static final int actions           = 2131296337;
        public static final int async             = 2131296362;
        public static final int blocking          = 2131296384;
        public static final int chronometer       = 2131296426;
        public static final int dataBinding;
        public static final int forever           = 2131296592;
        public static final int icon              = 2131296616;
        public static final int icon_group        = 2131296617;
        public static final int info              = 2131296634;
        public static final int italic            = 2131296638;
        public static final int line1             = 2131296753;
        public static final int line3             = 2131296754;
        public static final int normal            = 2131296946;
        public static final int notification_background          =
                2131296947;
        public static final int notification_main_column          =
                2131296948;
        public static final int notification_main_column_container =
                2131296949;
        public static final int right_icon        = 2131297037;
        public static final int right_side        = 2131297038;
        public static final int text              = 2131297250;
        public static final int text2             = 2131297252;
        public static final int time              = 2131297267;
        public static final int title             = 2131297275;

        // Assigned here so the value is not inlined as a compile-time constant.
        static {
            dataBinding = 2131296465;
        }
    }

    public static final class drawable {
        private drawable() {}

        public static final int notification_action_background =
                2131231252;
        public static final int notification_bg                =
                2131231253;
        public static final int notification_bg_low            =
                2131231254;
        public static final int notification_bg_low_normal     =
                2131231255;
        public static final int notification_bg_low_pressed    =
                2131231256;
        public static final int notification_bg_normal         =
                2131231257;
        public static final int notification_bg_normal_pressed =
                2131231258;
        public static final int notification_icon_background   =
                2131231259;
        public static final int notification_template_icon_bg  =
                2131231260;
        public static final int notification_template_icon_low_bg =
                2131231261;
        public static final int notification_tile_bg           =
                2131231262;
        public static final int notify_panel_notification_icon_bg =
                2131231263;
    }

    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material =
                2131165317;
        public static final int compat_button_inset_vertical_material   =
                2131165318;
        public static final int compat_button_padding_horizontal_material =
                2131165319;
        public static final int compat_button_padding_vertical_material =
                2131165320;
        public static final int compat_control_corner_material          =
                2131165321;
        public static final int notification_action_icon_size           =
                2131165869;
        public static final int notification_action_text_size           =
                2131165870;
        public static final int notification_big_circle_margin          =
                2131165871;
        public static final int notification_content_margin_start       =
                2131165872;
        public static final int notification_large_icon_height          =
                2131165873;
        public static final int notification_large_icon_width           =
                2131165874;
        public static final int notification_main_column_padding_top    =
                2131165875;
        public static final int notification_media_narrow_margin        =
                2131165876;
        public static final int notification_right_icon_size            =
                2131165877;
        public static final int notification_right_side_padding_top     =
                2131165878;
        public static final int notification_small_icon_background_padding =
                2131165879;
        public static final int notification_small_icon_size_as_large   =
                2131165880;
        public static final int notification_subtext_size               =
                2131165881;
        public static final int notification_top_pad                    =
                2131165882;
        public static final int notification_top_pad_large_text         =
                2131165883;
    }

    public static final class color {
        private color() {}

        public static final int notification_action_color_filter =
                2131099866;
        public static final int notification_icon_bg_color       =
                2131099867;
        public static final int ripple_material_light            =
                2131099889;
        public static final int secondary_text_default_material_light =
                2131099892;
    }

    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs =
                2131034112;
    }

    public static final class attr {
        private attr() {}

        public static final int font               = 2130968841;
        public static final int fontProviderAuthority  = 2130968843;
        public static final int fontProviderCerts      = 2130968844;
        public static final int fontProviderFetchStrategy =
                2130968845;
        public static final int fontProviderFetchTimeout  =
                2130968846;
        public static final int fontProviderPackage    = 2130968847;
        public static final int fontProviderQuery      = 2130968848;
        public static final int fontStyle              = 2130968849;
        public static final int fontWeight             = 2130968851;
    }
}
