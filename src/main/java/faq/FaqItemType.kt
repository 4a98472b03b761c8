package faq

/** How an FAQ answer is filled: a layout of its own, one plain text, or a text with a tappable word. */
enum class FaqItemType {
    CUSTOM,
    SINGLE_TEXT,
    SPANNABLE_TEXT,
}
