package app.attributes

/**
 * How a shop product attribute is shown; typeId is the row's view type in AttributeAdapter.
 */
enum class AttributeType(val typeId: Int) {
    SIMPLE_TEXT(0),
    EXPANDABLE(1),
    CLICKABLE(2),
    BOTTOM_UI(3)
}
