/*
 * Holds layout resource ids as public static int fields. Each field copies its R.layout value when
 * the class is first initialized, and the class has no instance members.
 */
package app.resources;

/**
 * Layout ids, each pointing at its entry in R.layout.
 */
public abstract class LayoutIds {
    /**
     * The fields are not final, so they are not compile-time constants. They can't be used as
     * switch case labels or annotation arguments, each read loads the field's current value, and
     * any code can assign a new one.
     */
    public static int cardItem = com.go.tou.R.layout.card_item;
    public static int chart = com.go.tou.R.layout.chart;
    public static int checkableItem = com.go.tou.R.layout.checkable_item;
    public static int checkedItem = com.go.tou.R.layout.checked_item;
    public static int circleButtonItem = com.go.tou.R.layout.circle_button_item;
    public static int container = com.go.tou.R.layout.container;
    public static int fourView = com.go.tou.R.layout.four_view;
    public static int fragmentEditUserCar = com.go.tou.R.layout.fragment_edit_user_car;
    public static int headerTexts = com.go.tou.R.layout.header_texts;
    public static int iconTextItem = com.go.tou.R.layout.icon_text_item;
    public static int imageTextItem = com.go.tou.R.layout.image_text_item;
    public static int item_card_info = com.go.tou.R.layout.item_card_info;
    public static int item_charger = com.go.tou.R.layout.item_charger;
    public static int item_shimmer_charger = com.go.tou.R.layout.item_shimmer_charger;
    public static int listRow = com.go.tou.R.layout.list_row;
    public static int lottieRow = com.go.tou.R.layout.lottie_row;
    public static int paymentMethod = com.go.tou.R.layout.payment_method;
    public static int product_detail = com.go.tou.R.layout.product_detail;
    public static int singleText = com.go.tou.R.layout.single_text;
    public static int summary_row = com.go.tou.R.layout.summary_row;
    public static int switchRow = com.go.tou.R.layout.switch_row;
    public static int titleTextItem = com.go.tou.R.layout.title_text_item;
}
