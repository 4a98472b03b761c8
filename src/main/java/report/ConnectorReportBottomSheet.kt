/*
 * Shows a bottom sheet with a number picker over a list of strings and reports each newly picked
 * index to a ConnectorSelectionListener. newInstance puts the list and the preselected item into
 * the arguments bundle and passes the listener through the constructor. onViewCreated reads both
 * back, fills the picker and routes its change callback to onValueChanged. The sheet must be built
 * through newInstance, because a sheet without a listener closes itself as soon as its view is
 * created.
 */
package report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.go.tou.R
import app.binding.NumberPickerBinding
import com.go.tou.presentation.timetable.view.NumberPicker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.viewBinding

class ConnectorReportBottomSheet(private val onReportClickListener: ConnectorSelectionListener? = null) :
        BottomSheetDialogFragment() {

    val binding by viewBinding(NumberPickerBinding::bind)


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(
            R.layout.bottom_sheet_connector_report,
            container,
            false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system recreates has no listener from newInstance, so it closes.
        if (onReportClickListener == null) return dismiss()

        // The cast throws if the list key is absent, so the arguments must come from newInstance.
        val selectableList = arguments?.getStringArrayList("list_key") as List<String>

        val selectedItem = arguments?.getString("selected_item_key") ?: ""

        binding.numberPicker.apply {
            displayedValues = selectableList.toTypedArray()
            minValue = 0
            // Set before value, which the picker keeps within the range.
            maxValue = selectableList.size - 1
            val index = selectableList.indexOf(selectedItem)
            // An item not in the list selects the first entry: for the list [A, B] and the item C,
            // indexOf gives -1, so value becomes 0.
            value = index.takeIf { it != -1 } ?: 0
            wrapSelectorWheel = false
            setOnValueChangedListener { picker, oldVal, newVal ->
                onValueChanged(picker, oldVal, newVal)
            }
        }
    }

    private fun onValueChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
        onReportClickListener?.onConnectorSelected(newVal)
    }


    companion object Factory {
        fun newInstance(
                selectableList: List<String>,
                selectedItem: String?,
                onReportClickListener: ConnectorSelectionListener
        ): ConnectorReportBottomSheet =
                ConnectorReportBottomSheet(onReportClickListener).apply {
                    arguments = Bundle().apply {
                        // The cast needs an ArrayList at run time, and any other List
                        // implementation throws ClassCastException here.
                        putStringArrayList("list_key", selectableList as ArrayList<String>)
                        putString("selected_item_key", selectedItem)
                    }
                }
    }
}
