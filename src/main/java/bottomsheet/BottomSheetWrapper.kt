/*
 * Groups a fragment, a bottom sheet behavior that can be replaced later, and a bottom sheet
 * callback in one value.
 */
package bottomsheet

import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetBehavior

data class BottomSheetWrapper(val fragment: Fragment, var behavior: BottomSheetBehavior<*>,val callBack: BottomSheetBehavior.BottomSheetCallback)
