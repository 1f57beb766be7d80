/*
 * Gathers color resource IDs as int constants for resource lookups such as Context.getColor. The
 * literal entries are listed in name order, and their values rise down the list, with gaps where a
 * number in the range has no entry. The last four instead take their values from the app's R.color
 * class. A lookup only resolves an ID that exists in the packaged resource table;
 * Resources.getColor throws Resources.NotFoundException for one that does not.
 */
package app.resources;

/**
 * Declares only static fields. Each literal one is a compile-time constant that javac copies into
 * the classes reading it, so a changed value reaches a caller only once that caller is recompiled.
 */
public final class ColorResources {
    /**
     * The abc_ entries run from 2131099649 to 2131099673. Values 2131099654 and 2131099655 have no
     * entry, which is why abc_color_highlight_material and abc_hint_foreground_material_dark
     * differ by three.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
    public static final int abc_btn_colored_borderless_text_material = 2131099651;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_color_highlight_material = 2131099653;
    public static final int abc_hint_foreground_material_dark = 2131099656;
    public static final int abc_hint_foreground_material_light = 2131099657;
    public static final int abc_primary_text_disable_only_material_dark = 2131099658;
    public static final int abc_primary_text_disable_only_material_light = 2131099659;
    public static final int abc_primary_text_material_dark = 2131099660;
    public static final int abc_primary_text_material_light = 2131099661;
    public static final int abc_search_url_text = 2131099662;
    public static final int abc_search_url_text_normal = 2131099663;
    public static final int abc_search_url_text_pressed = 2131099664;
    public static final int abc_search_url_text_selected = 2131099665;
    public static final int abc_secondary_text_material_dark = 2131099666;
    public static final int abc_secondary_text_material_light = 2131099667;
    public static final int abc_tint_btn_checkable = 2131099668;
    public static final int abc_tint_default = 2131099669;
    public static final int abc_tint_edittext = 2131099670;
    public static final int abc_tint_seek_thumb = 2131099671;
    public static final int abc_tint_spinner = 2131099672;
    public static final int abc_tint_switch_track = 2131099673;
    /**
     * Each name ending in _dark is followed by the same name ending in _light, one value higher,
     * as here with 2131099674 then 2131099675. This holds for every such pair in the class.
     */
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    /**
     * androidx_core_ripple_material_light has no _dark partner here. It sits at 2131099693, after
     * seventeen values past 2131099675 that have no entry.
     */
    public static final int androidx_core_ripple_material_light = 2131099693;
    public static final int androidx_core_secondary_text_default_material_light = 2131099694;
    public static final int background_floating_material_dark = 2131099696;
    public static final int background_floating_material_light = 2131099697;
    public static final int background_material_dark = 2131099698;
    public static final int background_material_light = 2131099699;
    public static final int bright_foreground_disabled_material_dark = 2131099742;
    public static final int bright_foreground_disabled_material_light = 2131099743;
    public static final int bright_foreground_inverse_material_dark = 2131099744;
    public static final int bright_foreground_inverse_material_light = 2131099745;
    public static final int bright_foreground_material_dark = 2131099746;
    public static final int bright_foreground_material_light = 2131099747;
    /**
     * The four browser_actions_ colors take consecutive values from 2131099748 to 2131099751.
     */
    public static final int browser_actions_bg_grey = 2131099748;
    public static final int browser_actions_divider_color = 2131099749;
    public static final int browser_actions_text_color = 2131099750;
    public static final int browser_actions_title_color = 2131099751;
    public static final int button_material_dark = 2131099752;
    public static final int button_material_light = 2131099753;
    public static final int cardview_dark_background = 2131099754;
    public static final int cardview_light_background = 2131099755;
    public static final int cardview_shadow_end_color = 2131099756;
    public static final int cardview_shadow_start_color = 2131099757;
    /**
     * The com_facebook_ colors span 2131099888 to 2131099902 but give no entry to 2131099892,
     * 2131099893 or 2131099899, so neighbouring values here do not always differ by one.
     */
    public static final int com_facebook_blue = 2131099888;
    public static final int com_facebook_button_background_color = 2131099889;
    public static final int com_facebook_button_background_color_disabled = 2131099890;
    public static final int com_facebook_button_background_color_pressed = 2131099891;
    public static final int com_facebook_button_text_color = 2131099894;
    public static final int com_facebook_device_auth_text = 2131099895;
    public static final int com_facebook_likeboxcountview_border_color = 2131099896;
    public static final int com_facebook_likeboxcountview_text_color = 2131099897;
    public static final int com_facebook_likeview_text_color = 2131099898;
    public static final int com_facebook_primary_button_disabled_text_color = 2131099900;
    public static final int com_facebook_primary_button_pressed_text_color = 2131099901;
    public static final int com_facebook_primary_button_text_color = 2131099902;
    /**
     * com_smart_login_code takes 2131099904, two above the last com_facebook_ entry, so 2131099903
     * has no entry.
     */
    public static final int com_smart_login_code = 2131099904;
    public static final int dim_foreground_disabled_material_dark = 2131099967;
    public static final int dim_foreground_disabled_material_light = 2131099968;
    public static final int dim_foreground_material_dark = 2131099969;
    public static final int dim_foreground_material_light = 2131099970;
    public static final int error_color_material_dark = 2131099974;
    public static final int error_color_material_light = 2131099975;
    public static final int foreground_material_dark = 2131099987;
    public static final int foreground_material_light = 2131099988;
    public static final int highlighted_text_material_dark = 2131099990;
    public static final int highlighted_text_material_light = 2131099991;
    /**
     * material_blue_grey_800 to _950 use 2131100320 to 2131100322, and 2131100323 is skipped
     * before the material_deep_teal_ pair.
     */
    public static final int material_blue_grey_800 = 2131100320;
    public static final int material_blue_grey_900 = 2131100321;
    public static final int material_blue_grey_950 = 2131100322;
    public static final int material_deep_teal_200 = 2131100324;
    public static final int material_deep_teal_500 = 2131100325;
    public static final int material_grey_100 = 2131100392;
    public static final int material_grey_300 = 2131100393;
    /**
     * Shade names sort as strings, not by shade number: material_grey_50 (2131100394) falls
     * between material_grey_300 and material_grey_600, and its value follows that order.
     */
    public static final int material_grey_50 = 2131100394;
    public static final int material_grey_600 = 2131100395;
    public static final int material_grey_800 = 2131100396;
    public static final int material_grey_850 = 2131100397;
    public static final int material_grey_900 = 2131100398;
    /**
     * No entry uses 2131100480, which lies between notification_action_color_filter and
     * notification_icon_bg_color.
     */
    public static final int notification_action_color_filter = 2131100479;
    public static final int notification_icon_bg_color = 2131100481;
    public static final int notification_material_background_media_default_color = 2131100482;
    public static final int primary_dark_material_dark = 2131100512;
    public static final int primary_dark_material_light = 2131100513;
    public static final int primary_material_dark = 2131100514;
    public static final int primary_material_light = 2131100515;
    public static final int primary_text_default_material_dark = 2131100516;
    public static final int primary_text_default_material_light = 2131100517;
    public static final int primary_text_disabled_material_dark = 2131100518;
    public static final int primary_text_disabled_material_light = 2131100519;
    /**
     * The ripple_ pair sits 348 values above the last primary_ entry, 2131100519, with none of the
     * numbers between them listed.
     */
    public static final int ripple_material_dark = 2131100867;
    public static final int ripple_material_light = 2131100868;
    public static final int secondary_text_default_material_dark = 2131100871;
    public static final int secondary_text_default_material_light = 2131100872;
    public static final int secondary_text_disabled_material_dark = 2131100873;
    public static final int secondary_text_disabled_material_light = 2131100874;
    public static final int switch_thumb_disabled_material_dark = 2131100879;
    public static final int switch_thumb_disabled_material_light = 2131100880;
    public static final int switch_thumb_material_dark = 2131100881;
    public static final int switch_thumb_material_light = 2131100882;
    public static final int switch_thumb_normal_material_dark = 2131100883;
    public static final int switch_thumb_normal_material_light = 2131100884;
    /**
     * tooltip_background_dark and _light are the last literal entries; the entries after them are
     * assigned from another class rather than written as numbers.
     */
    public static final int tooltip_background_dark = 2131100898;
    public static final int tooltip_background_light = 2131100899;

    /** Colours of the checkout screens, from the app's own resource table. */
    public static final int base_dark_pink = com.belrito.R.color.base_dark_pink;
    /**
     * Like base_dark_pink, base_selected and color_26 copy the R.color field of the same name, so
     * their numbers come from that class and never appear in this one.
     */
    public static final int base_selected = com.belrito.R.color.base_selected;
    public static final int color_26 = com.belrito.R.color.color_26;
    /** The e-mail dialog's text colour of an invalid address. */
    public static final int base_red = com.belrito.R.color.base_red;
}
