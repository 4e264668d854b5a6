/*
 * Holds named int constants for layout names in the same two forms: compile-time constants
 * initialized in place, and blank finals assigned in the static block. Values rise strictly in
 * declaration order, so each is distinct and maps back to one name.
 */
package app.res;

public final class LayoutIds {

    /**
     * Blank final set to 2131492864 in the static block. Because it is not a constant expression,
     * callers read it at run time, which triggers class initialization first.
     */
    public static final int abc_action_bar_title_item;

    /**
     * Compile-time constant, copied into calling classes when they are compiled, so callers must
     * be rebuilt after the number changes.
     */
    public static final int abc_action_bar_up_container = 2131492865;

    public static final int abc_action_menu_item_layout;

    public static final int abc_action_menu_layout;

    public static final int abc_action_mode_bar = 2131492868;

    public static final int abc_action_mode_close_item_material;

    public static final int abc_activity_chooser_view = 2131492870;

    public static final int abc_activity_chooser_view_list_item = 2131492871;

    public static final int abc_alert_dialog_button_bar_material = 2131492872;

    public static final int abc_alert_dialog_material = 2131492873;

    public static final int abc_alert_dialog_title_material = 2131492874;

    public static final int abc_cascading_menu_item_layout;

    public static final int abc_dialog_title_material;

    public static final int abc_expanded_menu_layout;

    public static final int abc_list_menu_item_checkbox;

    public static final int abc_list_menu_item_icon;

    public static final int abc_list_menu_item_layout;

    public static final int abc_list_menu_item_radio;

    public static final int abc_popup_menu_header_item_layout;

    public static final int abc_popup_menu_item_layout;

    public static final int abc_screen_content_include = 2131492884;

    public static final int abc_screen_simple;

    public static final int abc_screen_simple_overlay_action_mode;

    public static final int abc_screen_toolbar;

    public static final int abc_search_dropdown_item_icons_2line;

    public static final int abc_search_view;

    public static final int abc_select_dialog_material = 2131492890;

    /**
     * Last abc_ entry; the abc_ fields fill 2131492864 through 2131492891, 28 values without gaps.
     */
    public static final int abc_tooltip;

    /**
     * Jump from 2131492891 to 2131492901; the numbers between have no field in this class.
     */
    public static final int custom_dialog = 2131492901;

    public static final int notification_action = 2131492971;

    public static final int notification_action_tombstone = 2131492972;

    public static final int notification_template_custom_big = 2131492973;

    public static final int notification_template_icon_group = 2131492974;

    public static final int notification_template_part_chronometer = 2131492975;

    public static final int notification_template_part_time = 2131492976;

    /**
     * 2131492977 is skipped between notification_template_part_time (2131492976) and this entry.
     */
    public static final int select_dialog_item_material = 2131492978;

    public static final int select_dialog_multichoice_material = 2131492979;

    public static final int select_dialog_singlechoice_material = 2131492980;

    public static final int support_simple_spinner_dropdown_item;

    static {
        // Assigns each blank final exactly once, in ascending order, ending with 2131492981; a
        // field added above without an initializer and without a line here fails to compile.
        abc_action_bar_title_item = 2131492864;
        abc_action_menu_item_layout = 2131492866;
        abc_action_menu_layout = 2131492867;
        abc_action_mode_close_item_material = 2131492869;
        abc_cascading_menu_item_layout = 2131492875;
        abc_dialog_title_material = 2131492876;
        abc_expanded_menu_layout = 2131492877;
        abc_list_menu_item_checkbox = 2131492878;
        abc_list_menu_item_icon = 2131492879;
        abc_list_menu_item_layout = 2131492880;
        abc_list_menu_item_radio = 2131492881;
        abc_popup_menu_header_item_layout = 2131492882;
        abc_popup_menu_item_layout = 2131492883;
        abc_screen_simple = 2131492885;
        abc_screen_simple_overlay_action_mode = 2131492886;
        abc_screen_toolbar = 2131492887;
        abc_search_dropdown_item_icons_2line = 2131492888;
        abc_search_view = 2131492889;
        abc_tooltip = 2131492891;
        support_simple_spinner_dropdown_item = 2131492981;
    }

    /**
     * Instances hold nothing; all access goes through the static fields.
     */
    public LayoutIds() {
    }
}
