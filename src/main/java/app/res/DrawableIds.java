/*
 * Holds a fixed table of named int constants, one per name, so other code can read a value by
 * field name instead of writing the raw number. Each field takes one of two forms. Fields given a
 * value on their own line are compile-time constants. The rest are blank finals filled in by the
 * static block at the end when the class is initialized. Values rise strictly in declaration
 * order, so no two fields share a number and each number maps back to exactly one name. Nothing
 * here changes after initialization, and instances keep no state.
 */
package app.res;

/**
 * Final, so it cannot be subclassed; every field is static, so callers read values as
 * DrawableIds.name without creating an instance.
 */
public final class DrawableIds {

    /**
     * Blank final with no initializer here; the static block sets it to 2131230726. Because of
     * that it is not a constant expression and cannot be used as a switch case label, unlike the
     * fields initialized on their own line.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;

    /**
     * Initialized in place, so it is a compile-time constant that the Java compiler copies into
     * every class that reads it; changing the number means recompiling those callers, or they keep
     * using the old value.
     */
    public static final int abc_action_bar_item_background_material = 2131230727;

    public static final int abc_btn_borderless_material;

    public static final int abc_btn_check_material;

    public static final int abc_btn_check_material_anim;

    /**
     * The _000 and _015 pair take the consecutive values 2131230731 and 2131230732, slotting
     * between abc_btn_check_material_anim (2131230730) and abc_btn_colored_material (2131230733)
     * to keep the ascending order.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;

    public static final int abc_btn_colored_material;

    public static final int abc_btn_default_mtrl_shape;

    public static final int abc_btn_radio_material;

    public static final int abc_btn_radio_material_anim;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230737;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230738;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230739;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230740;

    public static final int abc_cab_background_internal_bg;

    public static final int abc_cab_background_top_material;

    public static final int abc_cab_background_top_mtrl_alpha;

    public static final int abc_control_background_material = 2131230744;

    /**
     * Blank final set to 2131230745 in the static block, between abc_control_background_material
     * (2131230744) and abc_edit_text_material (2131230746); where a value is assigned changes only
     * when it is fixed, not its place in the sequence.
     */
    public static final int abc_dialog_material_background;

    public static final int abc_edit_text_material;

    public static final int abc_ic_ab_back_material = 2131230747;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230748;

    public static final int abc_ic_clear_material = 2131230749;

    public static final int abc_ic_commit_search_api_mtrl_alpha;

    public static final int abc_ic_go_search_api_material = 2131230751;

    public static final int abc_ic_menu_copy_mtrl_am_alpha;

    public static final int abc_ic_menu_cut_mtrl_alpha;

    public static final int abc_ic_menu_overflow_material = 2131230754;

    public static final int abc_ic_menu_paste_mtrl_am_alpha;

    public static final int abc_ic_menu_selectall_mtrl_alpha;

    public static final int abc_ic_menu_share_mtrl_alpha;

    public static final int abc_ic_search_api_material = 2131230758;

    public static final int abc_ic_star_black_16dp = 2131230759;

    public static final int abc_ic_star_black_36dp = 2131230760;

    public static final int abc_ic_star_black_48dp = 2131230761;

    public static final int abc_ic_star_half_black_16dp = 2131230762;

    public static final int abc_ic_star_half_black_36dp = 2131230763;

    public static final int abc_ic_star_half_black_48dp = 2131230764;

    public static final int abc_ic_voice_search_api_material = 2131230765;

    public static final int abc_item_background_holo_dark = 2131230766;

    public static final int abc_item_background_holo_light = 2131230767;

    public static final int abc_list_divider_material = 2131230768;

    public static final int abc_list_divider_mtrl_alpha;

    public static final int abc_list_focused_holo = 2131230770;

    public static final int abc_list_longpressed_holo = 2131230771;

    public static final int abc_list_pressed_holo_dark = 2131230772;

    public static final int abc_list_pressed_holo_light = 2131230773;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230774;

    public static final int abc_list_selector_background_transition_holo_light = 2131230775;

    public static final int abc_list_selector_disabled_holo_dark = 2131230776;

    public static final int abc_list_selector_disabled_holo_light = 2131230777;

    public static final int abc_list_selector_holo_dark = 2131230778;

    public static final int abc_list_selector_holo_light = 2131230779;

    public static final int abc_menu_hardkey_panel_mtrl_mult;

    public static final int abc_popup_background_mtrl_mult;

    public static final int abc_ratingbar_indicator_material;

    public static final int abc_ratingbar_material;

    public static final int abc_ratingbar_small_material;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230785;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230786;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230787;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230788;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230789;

    public static final int abc_seekbar_thumb_material;

    public static final int abc_seekbar_tick_mark_material;

    public static final int abc_seekbar_track_material;

    public static final int abc_spinner_mtrl_am_alpha;

    public static final int abc_spinner_textfield_background_material;

    public static final int abc_switch_thumb_material;

    public static final int abc_switch_track_mtrl_alpha;

    public static final int abc_tab_indicator_material;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230798;

    public static final int abc_text_cursor_material;

    public static final int abc_text_select_handle_left_mtrl_dark;

    public static final int abc_text_select_handle_left_mtrl_light;

    public static final int abc_text_select_handle_middle_mtrl_dark;

    public static final int abc_text_select_handle_middle_mtrl_light;

    public static final int abc_text_select_handle_right_mtrl_dark;

    public static final int abc_text_select_handle_right_mtrl_light;

    public static final int abc_textfield_activated_mtrl_alpha;

    public static final int abc_textfield_default_mtrl_alpha;

    public static final int abc_textfield_search_activated_mtrl_alpha;

    public static final int abc_textfield_search_default_mtrl_alpha;

    public static final int abc_textfield_search_material;

    /**
     * Last of the abc_ entries; together they fill every value from 2131230726 to 2131230811 with
     * no gaps, 86 fields in all.
     */
    public static final int abc_vector_test = 2131230811;

    /**
     * Numbering jumps here from 2131230811 to 2131230817; no field in this class names the five
     * values in between.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230817;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230818;

    public static final int btn_checkbox_unchecked_mtrl = 2131230819;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230820;

    public static final int btn_radio_off_mtrl = 2131230827;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230828;

    public static final int btn_radio_on_mtrl = 2131230829;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230830;

    /**
     * Another jump, from 2131230830 to 2131230911; the notification entries then run contiguously
     * through 2131230922, twelve fields.
     */
    public static final int notification_action_background = 2131230911;

    public static final int notification_bg = 2131230912;

    public static final int notification_bg_low = 2131230913;

    public static final int notification_bg_low_normal = 2131230914;

    public static final int notification_bg_low_pressed = 2131230915;

    public static final int notification_bg_normal = 2131230916;

    public static final int notification_bg_normal_pressed = 2131230917;

    public static final int notification_icon_background = 2131230918;

    public static final int notification_template_icon_bg = 2131230919;

    public static final int notification_template_icon_low_bg = 2131230920;

    public static final int notification_tile_bg = 2131230921;

    public static final int notify_panel_notification_icon_bg = 2131230922;

    /**
     * The tooltip pair follows a further gap, from 2131230922 to 2131230936, and closes the table
     * at 2131230937.
     */
    public static final int tooltip_frame_dark = 2131230936;

    public static final int tooltip_frame_light = 2131230937;

    static {
        // Runs once, on first use of the class, and assigns each blank final declared above
        // exactly once. The compiler rejects the class if a blank final is left unassigned or
        // assigned twice, so any new field declared without an initializer needs a matching line
        // here. The assignments keep the same ascending order as the declarations: 2131230726,
        // then 2131230728, and so on up to 2131230810.
        abc_ab_share_pack_mtrl_alpha = 2131230726;
        abc_btn_borderless_material = 2131230728;
        abc_btn_check_material = 2131230729;
        abc_btn_check_material_anim = 2131230730;
        abc_btn_colored_material = 2131230733;
        abc_btn_default_mtrl_shape = 2131230734;
        abc_btn_radio_material = 2131230735;
        abc_btn_radio_material_anim = 2131230736;
        abc_cab_background_internal_bg = 2131230741;
        abc_cab_background_top_material = 2131230742;
        abc_cab_background_top_mtrl_alpha = 2131230743;
        abc_dialog_material_background = 2131230745;
        abc_edit_text_material = 2131230746;
        abc_ic_commit_search_api_mtrl_alpha = 2131230750;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230752;
        abc_ic_menu_cut_mtrl_alpha = 2131230753;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230755;
        abc_ic_menu_selectall_mtrl_alpha = 2131230756;
        abc_ic_menu_share_mtrl_alpha = 2131230757;
        abc_list_divider_mtrl_alpha = 2131230769;
        abc_menu_hardkey_panel_mtrl_mult = 2131230780;
        abc_popup_background_mtrl_mult = 2131230781;
        abc_ratingbar_indicator_material = 2131230782;
        abc_ratingbar_material = 2131230783;
        abc_ratingbar_small_material = 2131230784;
        abc_seekbar_thumb_material = 2131230790;
        abc_seekbar_tick_mark_material = 2131230791;
        abc_seekbar_track_material = 2131230792;
        abc_spinner_mtrl_am_alpha = 2131230793;
        abc_spinner_textfield_background_material = 2131230794;
        abc_switch_thumb_material = 2131230795;
        abc_switch_track_mtrl_alpha = 2131230796;
        abc_tab_indicator_material = 2131230797;
        abc_text_cursor_material = 2131230799;
        abc_text_select_handle_left_mtrl_dark = 2131230800;
        abc_text_select_handle_left_mtrl_light = 2131230801;
        abc_text_select_handle_middle_mtrl_dark = 2131230802;
        abc_text_select_handle_middle_mtrl_light = 2131230803;
        abc_text_select_handle_right_mtrl_dark = 2131230804;
        abc_text_select_handle_right_mtrl_light = 2131230805;
        abc_textfield_activated_mtrl_alpha = 2131230806;
        abc_textfield_default_mtrl_alpha = 2131230807;
        abc_textfield_search_activated_mtrl_alpha = 2131230808;
        abc_textfield_search_default_mtrl_alpha = 2131230809;
        abc_textfield_search_material = 2131230810;
    }

    /**
     * Public no-argument constructor; an instance carries nothing, because every field is static
     * and read through the class.
     */
    public DrawableIds() {
    }
}
