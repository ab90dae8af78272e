package com.symenia.games.wordfinddeluxe;

/**
 * Resource IDs.
 * <p>
 * <h3>Available resource values</h3>
 * <pre><code>
 * R.attr
 * |____ adSize : 2130771968
 * |____ adSizes : 2130771969
 * |____ adUnitId : 2130771970
 * |____ buttonSize : 2130771974
 * |____ circleCrop : 2130771973
 * |____ colorScheme : 2130771975
 * |____ imageAspectRatio : 2130771972
 * |____ imageAspectRatioAdjust : 2130771971
 * |____ scopeUris : 2130771976
 * R.color
 * |____ common_google_signin_btn_text_dark : 2131099664
 * |____ common_google_signin_btn_text_dark_default : 2131099648
 * |____ common_google_signin_btn_text_dark_disabled : 2131099649
 * |____ common_google_signin_btn_text_dark_focused : 2131099650
 * |____ common_google_signin_btn_text_dark_pressed : 2131099651
 * |____ common_google_signin_btn_text_light : 2131099665
 * |____ common_google_signin_btn_text_light_default : 2131099652
 * |____ common_google_signin_btn_text_light_disabled : 2131099653
 * |____ common_google_signin_btn_text_light_focused : 2131099654
 * |____ common_google_signin_btn_text_light_pressed : 2131099655
 * |____ common_plus_signin_btn_text_dark : 2131099666
 * |____ common_plus_signin_btn_text_dark_default : 2131099656
 * |____ common_plus_signin_btn_text_dark_disabled : 2131099657
 * |____ common_plus_signin_btn_text_dark_focused : 2131099658
 * |____ common_plus_signin_btn_text_dark_pressed : 2131099659
 * |____ common_plus_signin_btn_text_light : 2131099667
 * |____ common_plus_signin_btn_text_light_default : 2131099660
 * |____ common_plus_signin_btn_text_light_disabled : 2131099661
 * |____ common_plus_signin_btn_text_light_focused : 2131099662
 * |____ common_plus_signin_btn_text_light_pressed : 2131099663
 * R.drawable
 * |____ common_full_open_on_phone : 2130837504
 * |____ common_google_signin_btn_icon_dark : 2130837505
 * |____ common_google_signin_btn_icon_dark_disabled : 2130837506
 * |____ common_google_signin_btn_icon_dark_focused : 2130837507
 * |____ common_google_signin_btn_icon_dark_normal : 2130837508
 * |____ common_google_signin_btn_icon_dark_pressed : 2130837509
 * |____ common_google_signin_btn_icon_light : 2130837510
 * |____ common_google_signin_btn_icon_light_disabled : 2130837511
 * |____ common_google_signin_btn_icon_light_focused : 2130837512
 * |____ common_google_signin_btn_icon_light_normal : 2130837513
 * |____ common_google_signin_btn_icon_light_pressed : 2130837514
 * |____ common_google_signin_btn_text_dark : 2130837515
 * |____ common_google_signin_btn_text_dark_disabled : 2130837516
 * |____ common_google_signin_btn_text_dark_focused : 2130837517
 * |____ common_google_signin_btn_text_dark_normal : 2130837518
 * |____ common_google_signin_btn_text_dark_pressed : 2130837519
 * |____ common_google_signin_btn_text_light : 2130837520
 * |____ common_google_signin_btn_text_light_disabled : 2130837521
 * |____ common_google_signin_btn_text_light_focused : 2130837522
 * |____ common_google_signin_btn_text_light_normal : 2130837523
 * |____ common_google_signin_btn_text_light_pressed : 2130837524
 * |____ common_ic_googleplayservices : 2130837525
 * |____ common_plus_signin_btn_icon_dark : 2130837526
 * |____ common_plus_signin_btn_icon_dark_disabled : 2130837527
 * |____ common_plus_signin_btn_icon_dark_focused : 2130837528
 * |____ common_plus_signin_btn_icon_dark_normal : 2130837529
 * |____ common_plus_signin_btn_icon_dark_pressed : 2130837530
 * |____ common_plus_signin_btn_icon_light : 2130837531
 * |____ common_plus_signin_btn_icon_light_disabled : 2130837532
 * |____ common_plus_signin_btn_icon_light_focused : 2130837533
 * |____ common_plus_signin_btn_icon_light_normal : 2130837534
 * |____ common_plus_signin_btn_icon_light_pressed : 2130837535
 * |____ common_plus_signin_btn_text_dark : 2130837536
 * |____ common_plus_signin_btn_text_dark_disabled : 2130837537
 * |____ common_plus_signin_btn_text_dark_focused : 2130837538
 * |____ common_plus_signin_btn_text_dark_normal : 2130837539
 * |____ common_plus_signin_btn_text_dark_pressed : 2130837540
 * |____ common_plus_signin_btn_text_light : 2130837541
 * |____ common_plus_signin_btn_text_light_disabled : 2130837542
 * |____ common_plus_signin_btn_text_light_focused : 2130837543
 * |____ common_plus_signin_btn_text_light_normal : 2130837544
 * |____ common_plus_signin_btn_text_light_pressed : 2130837545
 * |____ ic_launcher : 2130837546
 * R.id
 * |____ adjust_height : 2131296256
 * |____ adjust_width : 2131296257
 * |____ auto : 2131296262
 * |____ dark : 2131296263
 * |____ icon_only : 2131296259
 * |____ light : 2131296264
 * |____ none : 2131296258
 * |____ standard : 2131296260
 * |____ wide : 2131296261
 * R.integer
 * |____ google_play_services_version : 2131165184
 * R.raw
 * |____ gtm_analytics : 2130968576
 * R.string
 * |____ accept : 2131034112
 * |____ app_name : 2131034149
 * |____ common_google_play_services_api_unavailable_text : 2131034113
 * |____ common_google_play_services_enable_button : 2131034114
 * |____ common_google_play_services_enable_text : 2131034115
 * |____ common_google_play_services_enable_title : 2131034116
 * |____ common_google_play_services_install_button : 2131034117
 * |____ common_google_play_services_install_text_phone : 2131034118
 * |____ common_google_play_services_install_text_tablet : 2131034119
 * |____ common_google_play_services_install_title : 2131034120
 * |____ common_google_play_services_invalid_account_text : 2131034121
 * |____ common_google_play_services_invalid_account_title : 2131034122
 * |____ common_google_play_services_network_error_text : 2131034123
 * |____ common_google_play_services_network_error_title : 2131034124
 * |____ common_google_play_services_notification_ticker : 2131034125
 * |____ common_google_play_services_resolution_required_text : 2131034126
 * |____ common_google_play_services_resolution_required_title : 2131034127
 * |____ common_google_play_services_restricted_profile_text : 2131034128
 * |____ common_google_play_services_restricted_profile_title : 2131034129
 * |____ common_google_play_services_sign_in_failed_text : 2131034130
 * |____ common_google_play_services_sign_in_failed_title : 2131034131
 * |____ common_google_play_services_unknown_issue : 2131034132
 * |____ common_google_play_services_unsupported_text : 2131034133
 * |____ common_google_play_services_unsupported_title : 2131034134
 * |____ common_google_play_services_update_button : 2131034135
 * |____ common_google_play_services_update_text : 2131034136
 * |____ common_google_play_services_update_title : 2131034137
 * |____ common_google_play_services_updating_text : 2131034138
 * |____ common_google_play_services_updating_title : 2131034139
 * |____ common_google_play_services_wear_update_text : 2131034140
 * |____ common_open_on_phone : 2131034141
 * |____ common_signin_button_text : 2131034142
 * |____ common_signin_button_text_long : 2131034143
 * |____ create_calendar_message : 2131034144
 * |____ create_calendar_title : 2131034145
 * |____ decline : 2131034146
 * |____ ga_trackingId : 2131034150
 * |____ gcm_defaultSenderId : 2131034151
 * |____ google_api_key : 2131034152
 * |____ google_app_id : 2131034153
 * |____ google_crash_reporting_api_key : 2131034154
 * |____ store_picture_message : 2131034147
 * |____ store_picture_title : 2131034148
 * R.style
 * |____ GdxTheme : 2131230720
 * |____ Theme_IAPTheme : 2131230721
 * R.styleable
 * AdsAttrs : [2130771968, 2130771969, 2130771970]
 *     |____ AdsAttrs_adSize : 0
 *     |____ AdsAttrs_adSizes : 1
 *     |____ AdsAttrs_adUnitId : 2
 * LoadingImageView : [2130771971, 2130771972, 2130771973]
 *     |____ LoadingImageView_circleCrop : 2
 *     |____ LoadingImageView_imageAspectRatio : 1
 *     |____ LoadingImageView_imageAspectRatioAdjust : 0
 * SignInButton : [2130771974, 2130771975, 2130771976]
 *     |____ SignInButton_buttonSize : 0
 *     |____ SignInButton_colorScheme : 1
 *     |____ SignInButton_scopeUris : 2
 * R.xml
 * |____ global_tracker : 2130903040
 * </code></pre>
 */
public final class R {

	public static final class attr {

        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int buttonSize = 0x7f010006;
        public static final int circleCrop = 0x7f010005;
        public static final int colorScheme = 0x7f010007;
        public static final int imageAspectRatio = 0x7f010004;
        public static final int imageAspectRatioAdjust = 0x7f010003;
        public static final int scopeUris = 0x7f010008;

	}

	public static final class color {

        public static final int common_google_signin_btn_text_dark = 0x7f060010;
        public static final int common_google_signin_btn_text_dark_default = 0x7f060000;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f060001;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f060002;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f060003;
        public static final int common_google_signin_btn_text_light = 0x7f060011;
        public static final int common_google_signin_btn_text_light_default = 0x7f060004;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f060005;
        public static final int common_google_signin_btn_text_light_focused = 0x7f060006;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f060007;
        public static final int common_plus_signin_btn_text_dark = 0x7f060012;
        public static final int common_plus_signin_btn_text_dark_default = 0x7f060008;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f060009;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f06000a;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f06000b;
        public static final int common_plus_signin_btn_text_light = 0x7f060013;
        public static final int common_plus_signin_btn_text_light_default = 0x7f06000c;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f06000d;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f06000e;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f06000f;

	}

	public static final class drawable {

        public static final int common_full_open_on_phone = 0x7f020000;
        public static final int common_google_signin_btn_icon_dark = 0x7f020001;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f020002;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020003;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020004;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f020005;
        public static final int common_google_signin_btn_icon_light = 0x7f020006;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f020007;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f020008;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f020009;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f02000a;
        public static final int common_google_signin_btn_text_dark = 0x7f02000b;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f02000c;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f02000d;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f02000e;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f02000f;
        public static final int common_google_signin_btn_text_light = 0x7f020010;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f020011;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020012;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020013;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f020014;
        public static final int common_ic_googleplayservices = 0x7f020015;
        public static final int common_plus_signin_btn_icon_dark = 0x7f020016;
        public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f020017;
        public static final int common_plus_signin_btn_icon_dark_focused = 0x7f020018;
        public static final int common_plus_signin_btn_icon_dark_normal = 0x7f020019;
        public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f02001a;
        public static final int common_plus_signin_btn_icon_light = 0x7f02001b;
        public static final int common_plus_signin_btn_icon_light_disabled = 0x7f02001c;
        public static final int common_plus_signin_btn_icon_light_focused = 0x7f02001d;
        public static final int common_plus_signin_btn_icon_light_normal = 0x7f02001e;
        public static final int common_plus_signin_btn_icon_light_pressed = 0x7f02001f;
        public static final int common_plus_signin_btn_text_dark = 0x7f020020;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f020021;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f020022;
        public static final int common_plus_signin_btn_text_dark_normal = 0x7f020023;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f020024;
        public static final int common_plus_signin_btn_text_light = 0x7f020025;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f020026;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f020027;
        public static final int common_plus_signin_btn_text_light_normal = 0x7f020028;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f020029;
        public static final int ic_launcher = 0x7f02002a;

	}

	public static final class id {

        public static final int adjust_height = 0x7f090000;
        public static final int adjust_width = 0x7f090001;
        public static final int auto = 0x7f090006;
        public static final int dark = 0x7f090007;
        public static final int icon_only = 0x7f090003;
        public static final int light = 0x7f090008;
        public static final int none = 0x7f090002;
        public static final int standard = 0x7f090004;
        public static final int wide = 0x7f090005;

	}

	public static final class integer {

        public static final int google_play_services_version = 0x7f070000;

	}

	public static final class raw {

        public static final int gtm_analytics = 0x7f040000;

	}

	public static final class string {

        public static final int accept = 0x7f050000;
        public static final int app_name = 0x7f050025;
        public static final int common_google_play_services_api_unavailable_text = 0x7f050001;
        public static final int common_google_play_services_enable_button = 0x7f050002;
        public static final int common_google_play_services_enable_text = 0x7f050003;
        public static final int common_google_play_services_enable_title = 0x7f050004;
        public static final int common_google_play_services_install_button = 0x7f050005;
        public static final int common_google_play_services_install_text_phone = 0x7f050006;
        public static final int common_google_play_services_install_text_tablet = 0x7f050007;
        public static final int common_google_play_services_install_title = 0x7f050008;
        public static final int common_google_play_services_invalid_account_text = 0x7f050009;
        public static final int common_google_play_services_invalid_account_title = 0x7f05000a;
        public static final int common_google_play_services_network_error_text = 0x7f05000b;
        public static final int common_google_play_services_network_error_title = 0x7f05000c;
        public static final int common_google_play_services_notification_ticker = 0x7f05000d;
        public static final int common_google_play_services_resolution_required_text = 0x7f05000e;
        public static final int common_google_play_services_resolution_required_title = 0x7f05000f;
        public static final int common_google_play_services_restricted_profile_text = 0x7f050010;
        public static final int common_google_play_services_restricted_profile_title = 0x7f050011;
        public static final int common_google_play_services_sign_in_failed_text = 0x7f050012;
        public static final int common_google_play_services_sign_in_failed_title = 0x7f050013;
        public static final int common_google_play_services_unknown_issue = 0x7f050014;
        public static final int common_google_play_services_unsupported_text = 0x7f050015;
        public static final int common_google_play_services_unsupported_title = 0x7f050016;
        public static final int common_google_play_services_update_button = 0x7f050017;
        public static final int common_google_play_services_update_text = 0x7f050018;
        public static final int common_google_play_services_update_title = 0x7f050019;
        public static final int common_google_play_services_updating_text = 0x7f05001a;
        public static final int common_google_play_services_updating_title = 0x7f05001b;
        public static final int common_google_play_services_wear_update_text = 0x7f05001c;
        public static final int common_open_on_phone = 0x7f05001d;
        public static final int common_signin_button_text = 0x7f05001e;
        public static final int common_signin_button_text_long = 0x7f05001f;
        public static final int create_calendar_message = 0x7f050020;
        public static final int create_calendar_title = 0x7f050021;
        public static final int decline = 0x7f050022;
        public static final int ga_trackingId = 0x7f050026;
        public static final int gcm_defaultSenderId = 0x7f050027;
        public static final int google_api_key = 0x7f050028;
        public static final int google_app_id = 0x7f050029;
        public static final int google_crash_reporting_api_key = 0x7f05002a;
        public static final int store_picture_message = 0x7f050023;
        public static final int store_picture_title = 0x7f050024;

	}

	public static final class style {

        public static final int GdxTheme = 0x7f080000;
        public static final int Theme_IAPTheme = 0x7f080001;

	}

	public static final class styleable {
        /** Attributes that can be used with a AdsAttrs. */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /** Index of {@link com.symenia.games.wordfinddeluxe.R.attr#adSize} in {@link #AdsAttrs}. */
        public static final int AdsAttrs_adSize = 0;
        /** Index of {@link com.symenia.games.wordfinddeluxe.R.attr#adSizes} in {@link #AdsAttrs}. */
        public static final int AdsAttrs_adSizes = 1;
        /** Index of {@link com.symenia.games.wordfinddeluxe.R.attr#adUnitId} in {@link #AdsAttrs}. */
        public static final int AdsAttrs_adUnitId = 2;
        /** Attributes that can be used with a LoadingImageView. */
        public static final int[] LoadingImageView = {
            0x7f010003, 0x7f010004, 0x7f010005
        };
        /** Index of {@link com.symenia.games.wordfinddeluxe.R.attr#circleCrop} in {@link #LoadingImageView}. */
        public static final int LoadingImageView_circleCrop = 2;
        /** Index of {@link com.symenia.games.wordfinddeluxe.R.attr#imageAspectRatio} in {@link #LoadingImageView}. */
        public static final int LoadingImageView_imageAspectRatio = 1;
        /** Index of {@link com.symenia.games.wordfinddeluxe.R.attr#imageAspectRatioAdjust} in {@link #LoadingImageView}. */
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        /** Attributes that can be used with a SignInButton. */
        public static final int[] SignInButton = {
            0x7f010006, 0x7f010007, 0x7f010008
        };
        /** Index of {@link com.symenia.games.wordfinddeluxe.R.attr#buttonSize} in {@link #SignInButton}. */
        public static final int SignInButton_buttonSize = 0;
        /** Index of {@link com.symenia.games.wordfinddeluxe.R.attr#colorScheme} in {@link #SignInButton}. */
        public static final int SignInButton_colorScheme = 1;
        /** Index of {@link com.symenia.games.wordfinddeluxe.R.attr#scopeUris} in {@link #SignInButton}. */
        public static final int SignInButton_scopeUris = 2;
	};
	public static final class xml {

        public static final int global_tracker = 0x7f030000;

	}
}
