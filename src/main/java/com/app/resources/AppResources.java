package com.app.resources;

/**
 * Integer identifiers grouped by kind in nested classes. In each nested class the fields are
 * listed by name and their values rise in that same order, with gaps, so no two fields of one
 * class share a value. The two classes use separate value ranges.
 */
public final class AppResources {

    /**
     * Layout identifiers. A field with a literal initializer is a compile-time constant, so javac
     * copies its value into every class that reads it. Changing a value here does not reach those
     * callers until they are recompiled.
     */
    public static final class LayoutIds {
        public static final int abc_action_bar_title_item = 2131558403;
        public static final int abc_action_bar_up_container = 2131558404;
        public static final int abc_action_menu_item_layout = 2131558405;
        public static final int abc_action_menu_layout = 2131558406;
        public static final int abc_action_mode_bar = 2131558407;
        public static final int abc_action_mode_close_item_material = 2131558408;
        public static final int abc_activity_chooser_view = 2131558409;
        public static final int abc_activity_chooser_view_list_item = 2131558410;
        public static final int abc_alert_dialog_button_bar_material = 2131558411;
        public static final int abc_alert_dialog_material = 2131558412;
        public static final int abc_alert_dialog_title_material = 2131558413;
        public static final int abc_cascading_menu_item_layout = 2131558414;
        public static final int abc_dialog_title_material = 2131558415;
        public static final int abc_expanded_menu_layout = 2131558416;
        public static final int abc_list_menu_item_checkbox = 2131558417;
        public static final int abc_list_menu_item_icon = 2131558418;
        public static final int abc_list_menu_item_layout = 2131558419;
        public static final int abc_list_menu_item_radio = 2131558420;
        public static final int abc_popup_menu_header_item_layout = 2131558421;
        public static final int abc_popup_menu_item_layout = 2131558422;
        public static final int abc_screen_content_include = 2131558423;
        public static final int abc_screen_simple = 2131558424;
        public static final int abc_screen_simple_overlay_action_mode = 2131558425;
        public static final int abc_screen_toolbar = 2131558426;
        public static final int abc_search_dropdown_item_icons_2line = 2131558427;
        public static final int abc_search_view = 2131558428;
        public static final int abc_select_dialog_material = 2131558429;
        public static final int abc_tooltip = 2131558430;
        /**
         * Values only need to increase, not be consecutive. The previous field ends at 2131558430
         * and this one starts at 2131558458.
         */
        public static final int design_bottom_navigation_item = 2131558458;
        public static final int design_bottom_sheet_dialog = 2131558459;
        public static final int design_layout_snackbar = 2131558460;
        public static final int design_layout_snackbar_include = 2131558461;
        public static final int design_layout_tab_icon = 2131558462;
        public static final int design_layout_tab_text = 2131558463;
        /**
         * ViewIds has a field with this same name and a different value (2131362302). Always
         * qualify it with the nested class name, because static imports of both classes make the
         * simple name ambiguous.
         */
        public static final int design_menu_item_action_area = 2131558464;
        public static final int design_navigation_item = 2131558465;
        public static final int design_navigation_item_header = 2131558466;
        public static final int design_navigation_item_separator = 2131558467;
        public static final int design_navigation_item_subheader = 2131558468;
        public static final int design_navigation_menu = 2131558469;
        public static final int design_navigation_menu_item = 2131558470;
        public static final int design_text_input_password_icon = 2131558471;
        /**
         * Blank final with no initializer, so it is not a constant expression. It cannot be a
         * switch case label, and reading it first initializes LayoutIds.
         */
        public static final int dialog_rating;
        public static final int mtrl_layout_snackbar = 2131558540;
        public static final int mtrl_layout_snackbar_include = 2131558541;
        public static final int notification_action = 2131558544;
        public static final int notification_action_tombstone = 2131558545;
        public static final int notification_media_action = 2131558546;
        public static final int notification_media_cancel_action = 2131558547;
        public static final int notification_template_big_media = 2131558548;
        public static final int notification_template_big_media_custom = 2131558549;
        public static final int notification_template_big_media_narrow = 2131558550;
        public static final int notification_template_big_media_narrow_custom = 2131558551;
        public static final int notification_template_custom_big = 2131558552;
        public static final int notification_template_icon_group = 2131558553;
        public static final int notification_template_lines_media = 2131558554;
        public static final int notification_template_media = 2131558555;
        public static final int notification_template_media_custom = 2131558556;
        public static final int notification_template_part_chronometer = 2131558557;
        public static final int notification_template_part_time = 2131558558;
        public static final int select_dialog_item_material = 2131558600;
        public static final int select_dialog_multichoice_material = 2131558601;
        public static final int select_dialog_singlechoice_material = 2131558602;
        public static final int support_simple_spinner_dropdown_item = 2131558607;

        // Assigned at class initialization so the value is not inlined as a constant
        static {
            // A static blank final must be assigned exactly once in this block, or compilation
            // fails. 2131558473 keeps the ascending order, between design_text_input_password_icon
            // (2131558471) and mtrl_layout_snackbar (2131558540).
            dialog_rating = 2131558473;
        }
    }

    /**
     * View identifiers. The constant-inlining rule described for LayoutIds applies to every field
     * here that has a literal initializer.
     */
    public static final class ViewIds {
        public static final int action0 = 2131361948;
        public static final int action_bar = 2131361950;
        public static final int action_bar_activity_content = 2131361951;
        public static final int action_bar_container = 2131361952;
        public static final int action_bar_root = 2131361953;
        public static final int action_bar_spinner = 2131361954;
        public static final int action_bar_subtitle = 2131361955;
        public static final int action_bar_title = 2131361956;
        public static final int action_container = 2131361964;
        public static final int action_context_bar = 2131361965;
        public static final int action_divider = 2131361974;
        public static final int action_image = 2131362001;
        public static final int action_menu_divider = 2131362005;
        public static final int action_menu_presenter = 2131362006;
        public static final int action_mode_bar = 2131362007;
        public static final int action_mode_bar_stub = 2131362008;
        public static final int action_mode_close_button = 2131362009;
        public static final int action_text = 2131362042;
        public static final int actions = 2131362050;
        public static final int activity_chooser_view_content = 2131362051;
        public static final int add = 2131362052;
        public static final int adjust_height = 2131362054;
        public static final int adjust_width = 2131362055;
        public static final int alertTitle = 2131362056;
        public static final int async = 2131362067;
        public static final int auto = 2131362068;
        public static final int blocking = 2131362072;
        public static final int bottom = 2131362073;
        /**
         * These three are blank finals set in the static block below. Like
         * LayoutIds.dialog_rating, they cannot be switch case labels, so match them with if/else
         * comparisons.
         */
        public static final int btn_cancel;
        public static final int btn_feedback;
        public static final int btn_rate;
        public static final int buttonPanel = 2131362254;
        public static final int cancel_action = 2131362259;
        public static final int center = 2131362261;
        public static final int checkbox = 2131362264;
        public static final int chronometer = 2131362265;
        public static final int container = 2131362276;
        public static final int content = 2131362290;
        public static final int contentPanel = 2131362292;
        public static final int coordinator = 2131362293;
        public static final int custom = 2131362295;
        public static final int customPanel = 2131362296;
        public static final int dark = 2131362297;
        public static final int decor_content_parent = 2131362298;
        public static final int default_activity_button = 2131362300;
        public static final int design_bottom_sheet = 2131362301;
        /**
         * Same name as LayoutIds.design_menu_item_action_area (2131558464), but the two values
         * differ and are not interchangeable.
         */
        public static final int design_menu_item_action_area = 2131362302;
        public static final int design_menu_item_action_area_stub = 2131362303;
        public static final int design_menu_item_text = 2131362304;
        public static final int design_navigation_view = 2131362305;
        public static final int edit_query = 2131362344;
        public static final int end = 2131362355;
        public static final int end_padder = 2131362356;
        public static final int expand_activities_button = 2131362360;
        public static final int expanded_menu = 2131362361;
        public static final int fill = 2131362369;
        public static final int filled = 2131362372;
        public static final int fixed = 2131362374;
        public static final int forever = 2131362375;
        public static final int ghost_view = 2131362380;
        public static final int group_divider = 2131362385;
        public static final int home = 2131362392;
        public static final int icon = 2131362394;
        public static final int icon_group = 2131362396;
        public static final int icon_only = 2131362398;
        public static final int image = 2131362400;
        public static final int info = 2131362413;
        public static final int italic = 2131362415;
        public static final int item_touch_helper_previous_elevation = 2131362416;
        public static final int labeled = 2131362418;
        public static final int largeLabel = 2131362419;
        public static final int left = 2131362422;
        public static final int light = 2131362425;
        public static final int line1 = 2131362427;
        public static final int line3 = 2131362428;
        public static final int listMode = 2131362429;
        public static final int list_item = 2131362432;
        public static final int masked = 2131362441;
        public static final int media_actions = 2131362450;
        public static final int message = 2131362455;
        public static final int mini = 2131362457;
        public static final int mtrl_child_content_container = 2131362459;
        public static final int mtrl_internal_children_alpha_tag = 2131362460;
        public static final int multiply = 2131362461;
        public static final int navigation_header_container = 2131362464;
        public static final int none = 2131362467;
        public static final int normal = 2131362468;
        public static final int notification_background = 2131362469;
        public static final int notification_main_column = 2131362470;
        public static final int notification_main_column_container = 2131362471;
        public static final int outline = 2131362478;
        public static final int parallax = 2131362481;
        public static final int parentPanel = 2131362482;
        public static final int parent_matrix = 2131362483;
        public static final int pin = 2131362484;
        public static final int progress_circular = 2131362490;
        public static final int progress_horizontal = 2131362492;
        public static final int radio = 2131362495;
        public static final int right = 2131362500;
        public static final int right_icon = 2131362501;
        public static final int right_side = 2131362502;
        public static final int save_image_matrix = 2131362506;
        public static final int save_non_transition_alpha = 2131362507;
        public static final int save_scale_type = 2131362508;
        public static final int screen = 2131362510;
        public static final int scrollIndicatorDown = 2131362512;
        public static final int scrollIndicatorUp = 2131362513;
        public static final int scrollView = 2131362514;
        public static final int scrollable = 2131362516;
        public static final int search_badge = 2131362518;
        public static final int search_bar = 2131362519;
        public static final int search_button = 2131362520;
        public static final int search_close_btn = 2131362521;
        public static final int search_edit_frame = 2131362522;
        public static final int search_go_btn = 2131362523;
        public static final int search_mag_icon = 2131362525;
        public static final int search_plate = 2131362526;
        public static final int search_src_text = 2131362529;
        public static final int search_voice_btn = 2131362532;
        public static final int select_dialog_listview = 2131362536;
        public static final int selected = 2131362538;
        public static final int shortcut = 2131362540;
        public static final int smallLabel = 2131362544;
        public static final int snackbar_action = 2131362545;
        public static final int snackbar_text = 2131362546;
        public static final int spacer = 2131362552;
        public static final int split_action_bar = 2131362556;
        public static final int src_atop = 2131362557;
        public static final int src_in = 2131362558;
        public static final int src_over = 2131362559;
        public static final int standard = 2131362560;
        public static final int start = 2131362561;
        public static final int status_bar_latest_event_content = 2131362562;
        public static final int stretch = 2131362565;
        public static final int submenuarrow = 2131362567;
        public static final int submit_area = 2131362568;
        public static final int tabMode = 2131362575;
        public static final int tag_transition_group = 2131362578;
        public static final int tag_unhandled_key_event_manager = 2131362579;
        public static final int tag_unhandled_key_listeners = 2131362580;
        public static final int text = 2131362581;
        public static final int text2 = 2131362582;
        public static final int textSpacerNoButtons = 2131362583;
        public static final int textSpacerNoTitle = 2131362584;
        public static final int text_input_password_toggle = 2131362590;
        public static final int textinput_counter = 2131362591;
        public static final int textinput_error = 2131362592;
        public static final int textinput_helper_text = 2131362593;
        public static final int time = 2131362599;
        public static final int title = 2131362600;
        public static final int titleDividerNoCustom = 2131362601;
        public static final int title_template = 2131362602;
        public static final int top = 2131362606;
        public static final int topPanel = 2131362607;
        public static final int touch_outside = 2131362609;
        public static final int transition_current_scene = 2131362610;
        public static final int transition_layout_save = 2131362611;
        public static final int transition_position = 2131362612;
        public static final int transition_scene_layoutid_cache = 2131362613;
        public static final int transition_transform = 2131362614;
        public static final int uniform = 2131362654;
        public static final int unlabeled = 2131362655;
        public static final int up = 2131362656;
        public static final int view_offset_helper = 2131362661;
        public static final int visible = 2131362663;
        public static final int wide = 2131362664;
        public static final int wrap_content = 2131362666;

        // Assigned at class initialization so the values are not inlined as constants
        static {
            // Each of the three must be assigned exactly once here. 2131362093, 2131362140 and
            // 2131362205 keep the ascending order, between bottom (2131362073) and buttonPanel
            // (2131362254).
            btn_cancel = 2131362093;
            btn_feedback = 2131362140;
            btn_rate = 2131362205;
        }
    }
}
