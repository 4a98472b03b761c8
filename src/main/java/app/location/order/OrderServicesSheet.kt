/*
 * Bottom sheet that lists order services and forwards link taps to a listener. The services and
 * the listener are plain fields set only by newInstance and are not kept in the arguments bundle.
 * They therefore exist only on the instance that newInstance built. After onCreateView inflates
 * the layout, onViewCreated builds the adapter and submits the list.
 */
package app.location.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.LayoutResourceIds
import app.resources.StyleResourceIds
import app.binding.RecyclerHeaderBinding
import com.go.tou.domain.entities.location.LocationOrderService
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.viewBinding

internal class OrderServicesSheet : BottomSheetDialogFragment() {

    /**
     * Bound to the view returned by onCreateView, so it is read only from setupRecycler, which
     * runs after that view exists.
     */
    val binding: RecyclerHeaderBinding by viewBinding(RecyclerHeaderBinding::bind)

    private var listener: LocationOrderListener? = null

    private var services: List<LocationOrderService> = emptyList()

    override fun getTheme(): Int = StyleResourceIds.bottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            LayoutResourceIds.bottomSheetSelectOrderServices,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
    }

    internal companion object {
        fun newInstance(
            services: List<LocationOrderService>,
            listener: LocationOrderListener
        ): OrderServicesSheet {
            // The fields are assigned on the fresh instance before the caller shows it, so they
            // are set by the time onViewCreated runs.
            return OrderServicesSheet().apply {
                this.services = services
                this.listener = listener
            }
        }
    }

    private fun setupRecycler() {
        // A sheet the system recreates has no listener from newInstance, so it closes.
        val orderAdapter = LocationOrderAdapter(listener = listener ?: return dismiss())
        with(binding.list) {
            // The fragment's context is used because the inner `this` refers to the RecyclerView.
            layoutManager = LinearLayoutManager(this@OrderServicesSheet.context)
            adapter = orderAdapter
        }
        // The list is handed over as given; an empty list shows no rows.
        orderAdapter.submitList(services)
    }
}
