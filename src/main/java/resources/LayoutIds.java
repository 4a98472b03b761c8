/*
 * Gathers layout resource ids into static fields so other code can refer to them through this
 * class; the names mix camel, snake and upper case as they stand.
 */
package resources;

/**
 * Layout ids, each pointing at its entry in R.layout.
 */
public abstract class LayoutIds {
    /**
     * Being static and not final, each field takes its R value when the class is initialised, and
     * readers get whatever the field holds at that time.
     */
    public static int fragmentLoginNew = com.go.tou.R.layout.fragment_login_new;
    public static int button_card = com.go.tou.R.layout.button_card;
    public static int checkboxItemLayout = com.go.tou.R.layout.checkbox_item_layout;
    public static int chip = com.go.tou.R.layout.chip;
    public static int detail_sheet = com.go.tou.R.layout.detail_sheet;
    public static int detailPanelLayout = com.go.tou.R.layout.detail_panel_layout;
    public static int dual_button_dialog = com.go.tou.R.layout.dual_button_dialog;
    /**
     * The two filter screens' layouts, named in upper case unlike the rest.
     */
    public static int FRAGMENT_FILTER_CONNECTORS = com.go.tou.R.layout.fragment_filter_connectors;
    public static int FRAGMENT_FILTER_OPERATORS = com.go.tou.R.layout.fragment_filter_operators;
    public static int fragment_share_my_impact = com.go.tou.R.layout.fragment_share_my_impact;
    public static int fragmentMapFilter = com.go.tou.R.layout.fragment_map_filter;
    public static int image_text_card = com.go.tou.R.layout.image_text_card;
    public static int imageTextItemLayout = com.go.tou.R.layout.image_text_item_layout;
    public static int my_impact_item = com.go.tou.R.layout.my_impact_item;
    public static int my_impact_skeleton_item = com.go.tou.R.layout.my_impact_skeleton_item;
    public static int ratingItemLayout = com.go.tou.R.layout.rating_item_layout;
}
