/*
 * Shows a bottom sheet with a wheel picker of report reasons and sends the chosen index to a
 * listener. create packs the reasons and the current selection into the fragment arguments.
 * onViewCreated reads them back, fills the picker and preselects the matching reason, and each
 * wheel change forwards the new index.
 */
package app.report.issue

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.go.tou.R
import app.binding.NumberPickerBinding
import com.go.tou.presentation.timetable.view.NumberPicker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import report.ReportReason
import ui.viewBinding

class IssuePickerSheet(private val onReportIssueListener: OnReportIssueListener? = null) : BottomSheetDialogFragment() {

    val binding by viewBinding(NumberPickerBinding::bind)

    /**
     * i2 is the picker's new value, an index into the reason list, so the listener gets a position
     * rather than a ReportReason.
     */
    private fun onPickerValueChanged(picker: NumberPicker, i: Int, i2: Int) {
        onReportIssueListener?.onIssueSelected(i2)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        return layoutInflater.inflate(R.layout.bottom_sheet_issue_picker, viewGroup, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // On API 33 and later the typed getter is used, and older versions fall back to the
        // untyped one. The same applies to the selection below.
        val list: ArrayList<ReportReason>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(KEY_LIST, ReportReason::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList(KEY_LIST)
        }

        val selectedItem: ReportReason? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(KEY_SELECTED_ITEM, ReportReason::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(KEY_SELECTED_ITEM)
        }

        // A missing or empty list leaves nothing to pick, and a sheet the system recreates has no
        // listener, so set-up stops here.
        if (list.isNullOrEmpty() || onReportIssueListener == null) {
            dismiss()
            return
        }

        with(binding.numberPicker) {
            // Labels come from each reason's string resource in list order, so picker value n
            // shows the label of list[n].
            displayedValues = list.map { getString(it.strRes) }.toTypedArray()
            minValue = 0
            // This is the last valid index: four reasons give the range 0..3. It is set before
            // value, which the picker keeps within the range.
            maxValue = list.size - 1
            // indexOf relies on ReportReason equality. A null or absent selection gives -1, which
            // falls back to the first reason.
            val l0 = list.indexOf(selectedItem)
            value = if (l0 == -1) 0 else l0
            // This stops the wheel from cycling from the last reason back to the first.
            wrapSelectorWheel = false
            setOnValueChangedListener(this@IssuePickerSheet::onPickerValueChanged)
        }
    }

    companion object {
        fun create(selectableList: List<ReportReason>, selectedItem: ReportReason?, onReportIssueListener: OnReportIssueListener): IssuePickerSheet {
            return IssuePickerSheet(onReportIssueListener).apply {
                this.arguments = Bundle().apply {
                    // The cast requires the caller's list to be an ArrayList. Any other List
                    // implementation throws ClassCastException here.
                    putParcelableArrayList(KEY_LIST, selectableList as ArrayList<ReportReason>)
                    putParcelable(KEY_SELECTED_ITEM, selectedItem)
                }
            }
        }

        private const val KEY_LIST = "list_key"
        private const val KEY_SELECTED_ITEM = "selected_item_key"
    }
}
