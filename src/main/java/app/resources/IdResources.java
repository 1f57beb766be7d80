/*
 * Gathers view and tag ID resource constants as ints for calls such as findViewById and
 * View.setTag(int, Object). They are listed in name order, and their values rise down the list.
 * The numbers are fixed literals, and the list skips many values inside its range, so a gap does
 * not mark a free number. A new entry needs the number the resource table actually assigns.
 * findViewById returns null for an ID that no view in the hierarchy carries.
 */
package app.resources;

/**
 * Every field is a compile-time int constant, so javac inlines each value into the classes that
 * read it, and editing a number here changes those classes only after they are recompiled.
 */
public final class IdResources {
    /**
     * This is the lowest value in the class, 2131361880, and the accessibility_custom_action_
     * series follows directly from 2131361881.
     */
    public static final int accessibility_action_clickable_span = 2131361880;
    /**
     * The 32 custom action entries, 0 to 31, are sorted as strings, so _1 is followed by _10
     * through _19 and only then by _2. Their values follow that order: _19 is 2131361892 and _2 is
     * 2131361893.
     */
    public static final int accessibility_custom_action_0 = 2131361881;
    public static final int accessibility_custom_action_1 = 2131361882;
    public static final int accessibility_custom_action_10 = 2131361883;
    public static final int accessibility_custom_action_11 = 2131361884;
    public static final int accessibility_custom_action_12 = 2131361885;
    public static final int accessibility_custom_action_13 = 2131361886;
    public static final int accessibility_custom_action_14 = 2131361887;
    public static final int accessibility_custom_action_15 = 2131361888;
    public static final int accessibility_custom_action_16 = 2131361889;
    public static final int accessibility_custom_action_17 = 2131361890;
    public static final int accessibility_custom_action_18 = 2131361891;
    public static final int accessibility_custom_action_19 = 2131361892;
    public static final int accessibility_custom_action_2 = 2131361893;
    public static final int accessibility_custom_action_20 = 2131361894;
    public static final int accessibility_custom_action_21 = 2131361895;
    public static final int accessibility_custom_action_22 = 2131361896;
    public static final int accessibility_custom_action_23 = 2131361897;
    public static final int accessibility_custom_action_24 = 2131361898;
    public static final int accessibility_custom_action_25 = 2131361899;
    public static final int accessibility_custom_action_26 = 2131361900;
    public static final int accessibility_custom_action_27 = 2131361901;
    public static final int accessibility_custom_action_28 = 2131361902;
    public static final int accessibility_custom_action_29 = 2131361903;
    /**
     * _3 is 2131361904, eleven above _2, because _20 through _29 sit between them in string order.
     */
    public static final int accessibility_custom_action_3 = 2131361904;
    public static final int accessibility_custom_action_30 = 2131361905;
    public static final int accessibility_custom_action_31 = 2131361906;
    public static final int accessibility_custom_action_4 = 2131361907;
    public static final int accessibility_custom_action_5 = 2131361908;
    public static final int accessibility_custom_action_6 = 2131361909;
    public static final int accessibility_custom_action_7 = 2131361910;
    public static final int accessibility_custom_action_8 = 2131361911;
    /**
     * _9 ends the series at 2131361912, so the 32 entries fill 2131361881 to 2131361912 with no
     * gap.
     */
    public static final int accessibility_custom_action_9 = 2131361912;
    /**
     * action0 takes 2131361913, and the three values up to 2131361916 have no entry before
     * action_bar.
     */
    public static final int action0 = 2131361913;
    /**
     * The seventeen entries from action_bar to action_text run consecutively from 2131361917 to
     * 2131361933.
     */
    public static final int action_bar = 2131361917;
    public static final int action_bar_activity_content = 2131361918;
    public static final int action_bar_container = 2131361919;
    public static final int action_bar_root = 2131361920;
    public static final int action_bar_spinner = 2131361921;
    public static final int action_bar_subtitle = 2131361922;
    public static final int action_bar_title = 2131361923;
    public static final int action_container = 2131361924;
    public static final int action_context_bar = 2131361925;
    public static final int action_divider = 2131361926;
    public static final int action_image = 2131361927;
    public static final int action_menu_divider = 2131361928;
    public static final int action_menu_presenter = 2131361929;
    public static final int action_mode_bar = 2131361930;
    public static final int action_mode_bar_stub = 2131361931;
    public static final int action_mode_close_button = 2131361932;
    public static final int action_text = 2131361933;
    /**
     * actions is 2131361935, so 2131361934, between action_text and actions, has no entry.
     */
    public static final int actions = 2131361935;
    public static final int activity_chooser_view_content = 2131361937;
    public static final int add = 2131361938;
    public static final int alertTitle = 2131361958;
    public static final int async = 2131361988;
    public static final int blocking = 2131362011;
    public static final int bottom = 2131362014;
    public static final int box_count = 2131362029;
    /**
     * The five browser_actions_ IDs run from 2131362030 to 2131362034 without a gap.
     */
    public static final int browser_actions_header_text = 2131362030;
    public static final int browser_actions_menu_item_icon = 2131362031;
    public static final int browser_actions_menu_item_text = 2131362032;
    public static final int browser_actions_menu_items = 2131362033;
    public static final int browser_actions_menu_view = 2131362034;
    public static final int button = 2131362040;
    public static final int buttonPanel = 2131362041;
    public static final int cancel_action = 2131362048;
    public static final int cancel_button = 2131362050;
    public static final int center = 2131362071;
    public static final int checkbox = 2131362086;
    public static final int checked = 2131362087;
    public static final int chronometer = 2131362099;
    /**
     * The com_facebook_ IDs are consecutive from 2131362126 to 2131362130, and
     * smart_instructions_or follows smart_instructions_0 in string order.
     */
    public static final int com_facebook_device_auth_instructions = 2131362126;
    public static final int com_facebook_fragment_container = 2131362127;
    public static final int com_facebook_login_fragment_progress_bar = 2131362128;
    public static final int com_facebook_smart_instructions_0 = 2131362129;
    public static final int com_facebook_smart_instructions_or = 2131362130;
    public static final int confirmation_code = 2131362142;
    public static final int content = 2131362145;
    public static final int contentPanel = 2131362147;
    public static final int custom = 2131362178;
    public static final int customPanel = 2131362179;
    public static final int decor_content_parent = 2131362193;
    public static final int default_activity_button = 2131362194;
    public static final int dialog_button = 2131362210;
    public static final int edit_query = 2131362275;
    public static final int end = 2131362284;
    public static final int end_padder = 2131362286;
    public static final int expand_activities_button = 2131362346;
    public static final int expanded_menu = 2131362348;
    public static final int forever = 2131362393;
    public static final int fragment_container_view_tag = 2131362396;
    public static final int group_divider = 2131362422;
    public static final int home = 2131362433;
    public static final int icon = 2131362443;
    public static final int icon_group = 2131362444;
    public static final int image = 2131362449;
    public static final int info = 2131362463;
    public static final int inline = 2131362464;
    public static final int italic = 2131362471;
    public static final int left = 2131362508;
    /**
     * line1 and line3 hold adjacent values, 2131362516 and 2131362517, and no line2 entry appears,
     * so the numbers do not track the digits in the names.
     */
    public static final int line1 = 2131362516;
    public static final int line3 = 2131362517;
    /**
     * listMode sorts before list_item because 'M' precedes '_' in character-code order, and the
     * values agree: 2131362522, then 2131362523.
     */
    public static final int listMode = 2131362522;
    public static final int list_item = 2131362523;
    public static final int media_actions = 2131362559;
    public static final int message = 2131362566;
    public static final int multiply = 2131362608;
    public static final int none = 2131362643;
    public static final int normal = 2131362644;
    public static final int notification_background = 2131362647;
    public static final int notification_main_column = 2131362651;
    public static final int notification_main_column_container = 2131362652;
    public static final int off = 2131362657;
    public static final int on = 2131362661;
    public static final int open_graph = 2131362664;
    public static final int page = 2131362683;
    public static final int parentPanel = 2131362687;
    public static final int progress_bar = 2131362789;
    public static final int progress_circular = 2131362790;
    public static final int progress_horizontal = 2131362791;
    public static final int radio = 2131362803;
    public static final int right = 2131362846;
    public static final int right_icon = 2131362851;
    public static final int right_side = 2131362852;
    public static final int screen = 2131362876;
    public static final int scrollIndicatorDown = 2131362878;
    public static final int scrollIndicatorUp = 2131362879;
    public static final int scrollView = 2131362880;
    /**
     * The ten search_ IDs, from search_badge to search_voice_btn, take consecutive values from
     * 2131362888 to 2131362897.
     */
    public static final int search_badge = 2131362888;
    public static final int search_bar = 2131362889;
    public static final int search_button = 2131362890;
    public static final int search_close_btn = 2131362891;
    public static final int search_edit_frame = 2131362892;
    public static final int search_go_btn = 2131362893;
    public static final int search_mag_icon = 2131362894;
    public static final int search_plate = 2131362895;
    public static final int search_src_text = 2131362896;
    public static final int search_voice_btn = 2131362897;
    public static final int select_dialog_listview = 2131362907;
    public static final int shortcut = 2131362940;
    public static final int spacer = 2131362977;
    public static final int special_effects_controller_view_tag = 2131362978;
    public static final int split_action_bar = 2131362983;
    /**
     * src_atop, src_in and src_over are consecutive from 2131362988 to 2131362990, and standard
     * and start continue the run to 2131362992.
     */
    public static final int src_atop = 2131362988;
    public static final int src_in = 2131362989;
    public static final int src_over = 2131362990;
    public static final int standard = 2131362991;
    public static final int start = 2131362992;
    public static final int status_bar_latest_event_content = 2131363003;
    public static final int submenuarrow = 2131363015;
    public static final int submit_area = 2131363016;
    public static final int tabMode = 2131363026;
    /**
     * The tag_ IDs skip 2131363039 to 2131363041 and also 2131363043, so
     * tag_accessibility_pane_title and tag_screen_reader_focusable differ by four.
     */
    public static final int tag_accessibility_actions = 2131363035;
    public static final int tag_accessibility_clickable_spans = 2131363036;
    public static final int tag_accessibility_heading = 2131363037;
    public static final int tag_accessibility_pane_title = 2131363038;
    public static final int tag_screen_reader_focusable = 2131363042;
    public static final int tag_transition_group = 2131363044;
    public static final int tag_unhandled_key_event_manager = 2131363045;
    public static final int tag_unhandled_key_listeners = 2131363046;
    /**
     * text and text2 are adjacent at 2131363056 and 2131363057, and the two textSpacer entries
     * follow at 2131363059 and 2131363060.
     */
    public static final int text = 2131363056;
    public static final int text2 = 2131363057;
    public static final int textSpacerNoButtons = 2131363059;
    public static final int textSpacerNoTitle = 2131363060;
    public static final int time = 2131363083;
    public static final int title = 2131363084;
    public static final int titleDividerNoCustom = 2131363085;
    public static final int title_template = 2131363091;
    public static final int top = 2131363099;
    public static final int topPanel = 2131363100;
    public static final int unchecked = 2131363136;
    public static final int uniform = 2131363138;
    public static final int unknown = 2131363140;
    public static final int up = 2131363148;
    /**
     * The three view_tree_ IDs, 2131363196 to 2131363198, hold the same numbers as the view_tree_
     * fields of the androidx.lifecycle.runtime and androidx.lifecycle.viewmodel.savedstate R
     * classes. A tag set through one constant can therefore be read back through the other.
     */
    public static final int view_tree_lifecycle_owner = 2131363196;
    public static final int view_tree_saved_state_registry_owner = 2131363197;
    public static final int view_tree_view_model_store_owner = 2131363198;
    public static final int visible_removing_fragment_view_tag = 2131363200;
    /**
     * wrap_content is the last and highest ID here, 2131363222. visible_removing_fragment_view_tag
     * sits at 2131363200, leaving twenty-one values between them with no entry.
     */
    public static final int wrap_content = 2131363222;
}
