/*
 * Holds a fixed table of named integer identifiers for dimension entries, one public static final
 * int per name, read directly by other code. Most fields take their value from an initializer.
 * Twelve fields in one name group get theirs from the static block at the end of the class
 * instead. The values rise in declaration order and are all distinct, but they jump in several
 * places. Callers can compare or pass these numbers but cannot treat them as a contiguous range.
 */
package unnamed;

/**
 * Being final, the class cannot be subclassed, and it declares only static fields, so everything
 * it offers is reached through the class name. Fields with an initializer are compile-time
 * constants, so the compiler copies their values into any class that reads them; changing one of
 * those values means recompiling every reader. The blank finals assigned in the static block are
 * instead read at run time.
 */
public final class DimensionIds {
    /**
     * The ascending sequence starts at 2131165190 and rises by one per field through 2131165237.
     * Code that needs the name for a number has to search these fields, because the step between
     * neighbours is not always one.
     */
    public static final int abc_action_bar_content_inset_material = 2131165190;
    public static final int abc_action_bar_content_inset_with_nav = 2131165191;
    public static final int abc_action_bar_default_height_material = 2131165192;
    public static final int abc_action_bar_default_padding_end_material = 2131165193;
    public static final int abc_action_bar_default_padding_start_material = 2131165194;
    public static final int abc_action_bar_elevation_material = 2131165195;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165196;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165197;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165198;
    public static final int abc_action_bar_stacked_max_height = 2131165199;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165200;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165201;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165202;
    public static final int abc_action_button_min_height_material = 2131165203;
    public static final int abc_action_button_min_width_material = 2131165204;
    public static final int abc_action_button_min_width_overflow_material = 2131165205;
    public static final int abc_alert_dialog_button_bar_height = 2131165206;
    public static final int abc_alert_dialog_button_dimen = 2131165207;
    public static final int abc_button_inset_horizontal_material = 2131165208;
    public static final int abc_button_inset_vertical_material = 2131165209;
    public static final int abc_button_padding_horizontal_material = 2131165210;
    public static final int abc_button_padding_vertical_material = 2131165211;
    public static final int abc_cascading_menus_min_smallest_width = 2131165212;
    public static final int abc_config_prefDialogWidth = 2131165213;
    public static final int abc_control_corner_material = 2131165214;
    public static final int abc_control_inset_material = 2131165215;
    public static final int abc_control_padding_material = 2131165216;
    public static final int abc_dialog_corner_radius_material = 2131165217;
    public static final int abc_dialog_fixed_height_major = 2131165218;
    public static final int abc_dialog_fixed_height_minor = 2131165219;
    public static final int abc_dialog_fixed_width_major = 2131165220;
    public static final int abc_dialog_fixed_width_minor = 2131165221;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165222;
    public static final int abc_dialog_list_padding_top_no_title = 2131165223;
    public static final int abc_dialog_min_width_major = 2131165224;
    public static final int abc_dialog_min_width_minor = 2131165225;
    public static final int abc_dialog_padding_material = 2131165226;
    public static final int abc_dialog_padding_top_material = 2131165227;
    public static final int abc_dialog_title_divider_material = 2131165228;
    public static final int abc_disabled_alpha_material_dark = 2131165229;
    public static final int abc_disabled_alpha_material_light = 2131165230;
    public static final int abc_dropdownitem_icon_width = 2131165231;
    public static final int abc_dropdownitem_text_padding_left = 2131165232;
    public static final int abc_dropdownitem_text_padding_right = 2131165233;
    public static final int abc_edit_text_inset_bottom_material = 2131165234;
    public static final int abc_edit_text_inset_horizontal_material = 2131165235;
    public static final int abc_edit_text_inset_top_material = 2131165236;
    public static final int abc_floating_window_z = 2131165237;
    /**
     * The sequence jumps from 2131165237 to 2131165241, so no field here holds 2131165238 through
     * 2131165240. Any loop that counts upward from one identifier to reach the next would land on
     * numbers that have no name in this class.
     */
    public static final int abc_list_item_padding_horizontal_material = 2131165241;
    public static final int abc_panel_menu_list_width = 2131165242;
    public static final int abc_progress_bar_height_material = 2131165243;
    public static final int abc_search_view_preferred_height = 2131165244;
    public static final int abc_search_view_preferred_width = 2131165245;
    public static final int abc_seekbar_track_background_height_material = 2131165246;
    public static final int abc_seekbar_track_progress_height_material = 2131165247;
    public static final int abc_select_dialog_padding_start_material = 2131165248;
    /**
     * A second jump, from 2131165248 to 2131165252, so the select-dialog value and the switch
     * value are four apart rather than adjacent.
     */
    public static final int abc_switch_padding = 2131165252;
    /**
     * Text size identifiers run consecutively from 2131165253 to 2131165270 in the order declared.
     * Inserting a field in the middle does not require renumbering its neighbours, because each
     * value is set by hand.
     */
    public static final int abc_text_size_body_1_material = 2131165253;
    public static final int abc_text_size_body_2_material = 2131165254;
    public static final int abc_text_size_button_material = 2131165255;
    public static final int abc_text_size_caption_material = 2131165256;
    public static final int abc_text_size_display_1_material = 2131165257;
    public static final int abc_text_size_display_2_material = 2131165258;
    public static final int abc_text_size_display_3_material = 2131165259;
    public static final int abc_text_size_display_4_material = 2131165260;
    public static final int abc_text_size_headline_material = 2131165261;
    public static final int abc_text_size_large_material = 2131165262;
    public static final int abc_text_size_medium_material = 2131165263;
    public static final int abc_text_size_menu_header_material = 2131165264;
    public static final int abc_text_size_menu_material = 2131165265;
    public static final int abc_text_size_small_material = 2131165266;
    public static final int abc_text_size_subhead_material = 2131165267;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165268;
    public static final int abc_text_size_title_material = 2131165269;
    public static final int abc_text_size_title_material_toolbar = 2131165270;
    /**
     * After 2131165270 the sequence resumes at 2131165281, and the compat group then runs
     * consecutively to 2131165287.
     */
    public static final int compat_button_inset_horizontal_material = 2131165281;
    public static final int compat_button_inset_vertical_material = 2131165282;
    public static final int compat_button_padding_horizontal_material = 2131165283;
    public static final int compat_button_padding_vertical_material = 2131165284;
    public static final int compat_control_corner_material = 2131165285;
    public static final int compat_notification_large_icon_max_height = 2131165286;
    public static final int compat_notification_large_icon_max_width = 2131165287;
    /**
     * The jump here is from 2131165287 to 2131165343. These dark and light names are separate
     * identifiers from the abc_disabled_alpha pair above, even though the names differ only by
     * prefix.
     */
    public static final int disabled_alpha_material_dark = 2131165343;
    public static final int disabled_alpha_material_light = 2131165344;
    public static final int fastscroll_default_thickness = 2131165355;
    public static final int fastscroll_margin = 2131165356;
    public static final int fastscroll_minimum_range = 2131165357;
    /**
     * Dark, light and colored variants each get their own identifier. Code that chooses between
     * them must pick the field itself, since no relation between the numbers is defined.
     */
    public static final int highlight_alpha_material_colored = 2131165358;
    public static final int highlight_alpha_material_dark = 2131165359;
    public static final int highlight_alpha_material_light = 2131165360;
    public static final int hint_alpha_material_dark = 2131165361;
    public static final int hint_alpha_material_light = 2131165362;
    public static final int hint_pressed_alpha_material_dark = 2131165363;
    public static final int hint_pressed_alpha_material_light = 2131165364;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165365;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165366;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165367;
    /**
     * From 2131165403 to 2131165459 every integer is used exactly once by an mdtp_ field. The run
     * counts fields with initializers and those assigned in the static block alike, for example
     * 2131165411, then 2131165412 and 2131165413 from the block, then 2131165414 here.
     */
    public static final int mdtp_ampm_label_size = 2131165403;
    public static final int mdtp_ampm_left_padding = 2131165404;
    public static final int mdtp_date_picker_component_width = 2131165405;
    public static final int mdtp_date_picker_component_width_v2 = 2131165406;
    public static final int mdtp_date_picker_header_height = 2131165407;
    public static final int mdtp_date_picker_header_text_size = 2131165408;
    public static final int mdtp_date_picker_header_width = 2131165409;
    public static final int mdtp_date_picker_title_height = 2131165410;
    public static final int mdtp_date_picker_title_padding = 2131165411;
    /**
     * Blank final with no initializer, so it is not a constant expression. It cannot serve as a
     * case label in a switch, and readers fetch it at run time, which triggers initialization of
     * this class first.
     */
    public static final int mdtp_date_picker_view_animator_height;
    public static final int mdtp_date_picker_view_animator_height_v2;
    public static final int mdtp_date_picker_view_animator_month_header_margin_v2 = 2131165414;
    public static final int mdtp_date_picker_view_animator_padding = 2131165415;
    public static final int mdtp_date_picker_view_animator_padding_bottom_v2 = 2131165416;
    /**
     * Also a blank final: it gets 2131165417 in the static block, the value between 2131165416 on
     * the line above and 2131165418 below.
     */
    public static final int mdtp_date_picker_view_animator_padding_v2;
    public static final int mdtp_datepicker_selection_text_size = 2131165418;
    public static final int mdtp_datepicker_year_selection_text_size = 2131165419;
    /**
     * These five blank finals take 2131165420 through 2131165424 in the static block, in the order
     * they are declared.
     */
    public static final int mdtp_day_highlight_circle_margin;
    public static final int mdtp_day_highlight_circle_radius;
    public static final int mdtp_day_number_select_circle_radius;
    public static final int mdtp_day_number_select_circle_radius_v2;
    public static final int mdtp_day_number_size;
    /**
     * Back to initialized constants at 2131165425, directly after the last value assigned to the
     * day-number group.
     */
    public static final int mdtp_dialog_height = 2131165425;
    public static final int mdtp_done_button_height = 2131165426;
    public static final int mdtp_done_label_size = 2131165427;
    public static final int mdtp_extra_time_label_margin = 2131165428;
    public static final int mdtp_footer_height = 2131165429;
    public static final int mdtp_header_height = 2131165430;
    public static final int mdtp_left_side_width = 2131165431;
    public static final int mdtp_material_button_height = 2131165432;
    public static final int mdtp_material_button_minwidth = 2131165433;
    public static final int mdtp_material_button_textpadding_horizontal = 2131165434;
    public static final int mdtp_material_button_textsize = 2131165435;
    public static final int mdtp_minimum_margin_sides = 2131165436;
    public static final int mdtp_minimum_margin_top_bottom = 2131165437;
    /**
     * These four blank finals take 2131165438 through 2131165441 from the static block, filling
     * the gap between 2131165437 and 2131165442.
     */
    public static final int mdtp_month_day_label_text_size;
    public static final int mdtp_month_label_size;
    public static final int mdtp_month_list_item_header_height;
    public static final int mdtp_month_list_item_header_height_v2;
    /**
     * The _v2 names, here and above, are separate identifiers from their unsuffixed counterparts,
     * with neighbouring but distinct values.
     */
    public static final int mdtp_month_list_item_padding = 2131165442;
    public static final int mdtp_month_list_item_size = 2131165443;
    public static final int mdtp_month_select_circle_radius = 2131165444;
    public static final int mdtp_picker_dimen = 2131165445;
    public static final int mdtp_selected_calendar_layout_height = 2131165446;
    public static final int mdtp_selected_date_day_size = 2131165447;
    public static final int mdtp_selected_date_height = 2131165448;
    public static final int mdtp_selected_date_month_size = 2131165449;
    public static final int mdtp_selected_date_year_size = 2131165450;
    public static final int mdtp_separator_padding = 2131165451;
    public static final int mdtp_time_label_right_padding = 2131165452;
    public static final int mdtp_time_label_shift = 2131165453;
    public static final int mdtp_time_label_size = 2131165454;
    public static final int mdtp_time_label_subscript_size = 2131165455;
    public static final int mdtp_time_picker_header_text_size = 2131165456;
    public static final int mdtp_time_picker_height = 2131165457;
    public static final int mdtp_year_label_height = 2131165458;
    public static final int mdtp_year_label_text_size = 2131165459;
    /**
     * Here the sequence jumps from 2131165459 to 2131165655, the widest step in the class; the
     * notification group then runs consecutively to 2131165669.
     */
    public static final int notification_action_icon_size = 2131165655;
    public static final int notification_action_text_size = 2131165656;
    public static final int notification_big_circle_margin = 2131165657;
    public static final int notification_content_margin_start = 2131165658;
    public static final int notification_large_icon_height = 2131165659;
    public static final int notification_large_icon_width = 2131165660;
    public static final int notification_main_column_padding_top = 2131165661;
    public static final int notification_media_narrow_margin = 2131165662;
    public static final int notification_right_icon_size = 2131165663;
    public static final int notification_right_side_padding_top = 2131165664;
    public static final int notification_small_icon_background_padding = 2131165665;
    public static final int notification_small_icon_size_as_large = 2131165666;
    public static final int notification_subtext_size = 2131165667;
    public static final int notification_top_pad = 2131165668;
    public static final int notification_top_pad_large_text = 2131165669;
    /**
     * After 2131165669 the sequence resumes at 2131165689, and the tooltip group runs
     * consecutively to 2131165696, the largest value in the class.
     */
    public static final int tooltip_corner_radius = 2131165689;
    public static final int tooltip_horizontal_padding = 2131165690;
    public static final int tooltip_margin = 2131165691;
    public static final int tooltip_precise_anchor_extra_offset = 2131165692;
    public static final int tooltip_precise_anchor_threshold = 2131165693;
    public static final int tooltip_vertical_padding = 2131165694;
    public static final int tooltip_y_offset_non_touch = 2131165695;
    public static final int tooltip_y_offset_touch = 2131165696;

    static {
        // None of these assignments reads another field, so their order inside the block does not
        // change any result.
        mdtp_date_picker_view_animator_height = 2131165412;
        mdtp_date_picker_view_animator_height_v2 = 2131165413;
        mdtp_date_picker_view_animator_padding_v2 = 2131165417;
        mdtp_day_highlight_circle_margin = 2131165420;
        mdtp_day_highlight_circle_radius = 2131165421;
        mdtp_day_number_select_circle_radius = 2131165422;
        mdtp_day_number_select_circle_radius_v2 = 2131165423;
        mdtp_day_number_size = 2131165424;
        // The values 2131165438 to 2131165441 follow 2131165437 from
        // mdtp_minimum_margin_top_bottom, which keeps the mdtp_ run free of gaps and repeats.
        mdtp_month_day_label_text_size = 2131165438;
        mdtp_month_label_size = 2131165439;
        mdtp_month_list_item_header_height = 2131165440;
        // This last assignment, 2131165441, sits directly below 2131165442 held by
        // mdtp_month_list_item_padding.
        mdtp_month_list_item_header_height_v2 = 2131165441;
    }
}
