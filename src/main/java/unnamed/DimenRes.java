/*
 * Holds integer ids of dimension resources as compile-time constants, for passing to Resources
 * lookups such as getDimension or getDimensionPixelSize. Each value must equal the id the resource
 * packager assigned to that name. A wrong value makes the lookup return another resource or throw
 * Resources.NotFoundException. Entries are ordered by name in ASCII order, so the uppercase Wheel
 * names come before the lowercase ones, and the ids rise in that same order.
 */
package unnamed;

/**
 * Dimension resource ids.
 */
public final class DimenRes {
    /**
     * These are static final int constants, so the compiler copies each value into every class
     * that uses it. A changed value reaches those classes only when they are recompiled.
     */
    public static final int WheelIndicatorSize = 0x7f070000;
    public static final int WheelItemSpace = 0x7f070001;
    public static final int WheelItemTextSize = 0x7f070002;
    public static final int WheelMargins = 0x7f070003;
    /**
     * The packager can renumber ids when resources are added or removed, so these numbers hold
     * only for the resource set they were generated from and must be regenerated along with it.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070006;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070007;
    public static final int abc_action_bar_default_height_material = 0x7f070008;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070009;
    public static final int abc_action_bar_default_padding_start_material = 0x7f07000a;
    public static final int abc_action_bar_elevation_material = 0x7f07000b;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07000c;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f07000d;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000e;
    public static final int abc_action_bar_stacked_max_height = 0x7f07000f;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f070010;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070011;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070012;
    public static final int abc_action_button_min_height_material = 0x7f070013;
    public static final int abc_action_button_min_width_material = 0x7f070014;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070015;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070016;
    public static final int abc_button_inset_horizontal_material = 0x7f070018;
    public static final int abc_button_inset_vertical_material = 0x7f070019;
    public static final int abc_button_padding_horizontal_material = 0x7f07001a;
    public static final int abc_button_padding_vertical_material = 0x7f07001b;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f07001c;
    public static final int abc_config_prefDialogWidth = 0x7f07001d;
    public static final int abc_control_corner_material = 0x7f07001e;
    public static final int abc_control_inset_material = 0x7f07001f;
    public static final int abc_control_padding_material = 0x7f070020;
    public static final int abc_dialog_fixed_height_major = 0x7f070022;
    public static final int abc_dialog_fixed_height_minor = 0x7f070023;
    public static final int abc_dialog_fixed_width_major = 0x7f070024;
    public static final int abc_dialog_fixed_width_minor = 0x7f070025;
    public static final int abc_dialog_min_width_major = 0x7f070028;
    public static final int abc_dialog_min_width_minor = 0x7f070029;
    public static final int abc_dialog_padding_material = 0x7f07002a;
    public static final int abc_dialog_padding_top_material = 0x7f07002b;
    public static final int abc_disabled_alpha_material_dark = 0x7f07002d;
    public static final int abc_disabled_alpha_material_light = 0x7f07002e;
    public static final int abc_dropdownitem_icon_width = 0x7f07002f;
    public static final int abc_dropdownitem_text_padding_left = 0x7f070030;
    public static final int abc_dropdownitem_text_padding_right = 0x7f070031;
    public static final int abc_edit_text_inset_bottom_material = 0x7f070032;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f070033;
    public static final int abc_edit_text_inset_top_material = 0x7f070034;
    public static final int abc_floating_window_z = 0x7f070035;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070039;
    public static final int abc_panel_menu_list_width = 0x7f07003a;
    public static final int abc_progress_bar_height_material = 0x7f07003b;
    public static final int abc_search_view_preferred_height = 0x7f07003c;
    public static final int abc_search_view_preferred_width = 0x7f07003d;
    public static final int abc_seekbar_track_background_height_material = 0x7f07003e;
    public static final int abc_seekbar_track_progress_height_material = 0x7f07003f;
    public static final int abc_select_dialog_padding_start_material = 0x7f070040;
    public static final int abc_switch_padding = 0x7f070044;
    public static final int abc_text_size_body_1_material = 0x7f070045;
    public static final int abc_text_size_body_2_material = 0x7f070046;
    public static final int abc_text_size_button_material = 0x7f070047;
    public static final int abc_text_size_caption_material = 0x7f070048;
    public static final int abc_text_size_display_1_material = 0x7f070049;
    public static final int abc_text_size_display_2_material = 0x7f07004a;
    public static final int abc_text_size_display_3_material = 0x7f07004b;
    public static final int abc_text_size_display_4_material = 0x7f07004c;
    public static final int abc_text_size_headline_material = 0x7f07004d;
    public static final int abc_text_size_large_material = 0x7f07004e;
    public static final int abc_text_size_medium_material = 0x7f07004f;
    public static final int abc_text_size_menu_header_material = 0x7f070050;
    public static final int abc_text_size_menu_material = 0x7f070051;
    public static final int abc_text_size_small_material = 0x7f070052;
    public static final int abc_text_size_subhead_material = 0x7f070053;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070054;
    public static final int abc_text_size_title_material = 0x7f070055;
    public static final int abc_text_size_title_material_toolbar = 0x7f070056;
    public static final int disabled_alpha_material_dark = 0x7f07009f;
    public static final int disabled_alpha_material_light = 0x7f0700a0;
    public static final int highlight_alpha_material_colored = 0x7f0700ae;
    public static final int highlight_alpha_material_dark = 0x7f0700af;
    public static final int highlight_alpha_material_light = 0x7f0700b0;
    public static final int notification_large_icon_height = 0x7f0701db;
    public static final int notification_large_icon_width = 0x7f0701dc;
    public static final int notification_subtext_size = 0x7f0701e3;
}
