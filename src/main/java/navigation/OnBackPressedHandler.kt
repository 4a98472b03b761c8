package navigation

/** A screen that handles the back press itself; true means it consumed the press. */
interface OnBackPressedHandler {
    fun onBackPressed(): Boolean
}
