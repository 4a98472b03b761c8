/*
 * Shows a location's connectors as expandable rows in a RecyclerView and keeps its own list of row
 * items. setChargers turns connectors into items, and toggleExpanded and updatePayment build
 * edited copies of the current list. All three hand the new list to updateItems, which inserts on
 * the first fill and otherwise diffs old against new before replacing the list. Edits never change
 * the live items in place, so the diff compares the unchanged old rows against the changed copies.
 * View holders get the ExpandableItemListener given at construction for row actions.
 */
package com.go.tou.presentation.location.connectors

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.go.tou.domain.entities.EstimatedKwCost
import com.go.tou.domain.entities.location.LocationConnector
import com.go.tou.domain.entities.payment.PaymentType
import com.go.tou.domain.entities.pin.PinType
import model.ExpandableConnectorItem

class ConnectorsAdapter(
    private val expandableItemListener: ExpandableItemListener
) : RecyclerView.Adapter<ConnectorViewHolder>() {
    private val items = mutableListOf<ExpandableConnectorItem>()

    /**
     * The adapter passes this listener to every view holder it creates and calls none of its
     * methods itself.
     */
    interface ExpandableItemListener {
        fun onItemSelected(connectorId: Long, locationId: Long, sessionPrice: Long)
        fun onNavigate(location: LocationConnector, context: Context)
        fun onExpandToggle(position: Int)
        fun onItemClick(connectorId: Long, locationId: Long)
        fun onPaymentChanged(position: Int, paymentMethodId: Int?)
        fun onPurchase(
            minutes: Long,
            connectorId: Long,
            locationId: Long,
            onDone: (EstimatedKwCost) -> Unit
        )
    }

    fun bindConnector(holder: ConnectorViewHolder, position: Int) {
        items[position].let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ConnectorViewHolder.create(
        parent, expandableItemListener,
    )

    override fun onBindViewHolder(holder: ConnectorViewHolder, position: Int) =
        bindConnector(holder, position)

    // copy() does not carry the expanded state, so it is set again on each copy
    private fun copyItems(): List<ExpandableConnectorItem> = items.map {
        it.copy().apply { expanded = it.expanded }
    }.toList()

    private fun updateItems(newList: List<ExpandableConnectorItem>) {
        // An empty adapter takes the new items whole; for example, three chargers on first load
        // give one insertion covering positions 0 to 2.
        if (items.isEmpty()) {
            items.addAll(newList)
            notifyItemRangeInserted(0, items.size)
        } else {

            val diffCallback = object : DiffUtil.Callback() {
                override fun getOldListSize(): Int = items.size
                override fun getNewListSize(): Int = newList.size
                // Rows are matched by connector id.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    items[oldItemPosition].connectorId == newList[newItemPosition].connectorId

                override fun areContentsTheSame(
                    oldItemPosition: Int, newItemPosition: Int
                ): Boolean {
                    val newItem = newList[newItemPosition]
                    val oldItem = items[oldItemPosition]
                    return oldItem.expanded == newItem.expanded && oldItem == newItem &&
                        oldItem.paymentType == newItem.paymentType &&
                        oldItem.chargingTime == newItem.chargingTime
                }
            }

            // The diff is computed while items still holds the old rows, then dispatched after the
            // swap so only changed rows are notified.
            val diff = DiffUtil.calculateDiff(diffCallback)
            items.clear()
            items.addAll(newList)
            diff.dispatchUpdatesTo(this)
        }
    }

    override fun getItemCount(): Int = items.size

    fun setChargers(
        chargers: List<LocationConnector>,
        payment: PaymentType?,
        locationId: Long,
        pinType: PinType,
        showPaymentType: Boolean,
    ) {
        val newItems = chargers.map { charger ->
            ExpandableConnectorItem(
                charger.id,
                locationId,
                charger,
                payment,
                pinType,
                showPaymentType
            )
        }

        // A single connector is always shown expanded.
        if (newItems.size == 1) newItems[0].expanded = true

        updateItems(newItems)
    }

    fun toggleExpanded(position: Int) {
        // Reads the tapped row's state before every copy is collapsed, so only one row can stay
        // open. For example, rows [open, closed] with a tap on 1 become [closed, open], and a tap
        // on 0 closes every row. An out-of-range position also collapses every row.
        val willToggle = items.getOrNull(position)?.expanded
        val newList = copyItems()
        newList.forEach { it.expanded = false }
        if (willToggle != null) {
            newList.getOrNull(position)?.expanded = !willToggle
            updateItems(newList)
        } else {
            updateItems(newList)
        }
    }

    fun updatePayment(manualIndex: Int, type: PaymentType?, time: Int?) {
        // A null type leaves the list untouched, while a null time is stored as it is.
        if (type == null) return
        val newList = copyItems()
        newList.getOrNull(manualIndex)?.paymentType = type
        newList.getOrNull(manualIndex)?.chargingTime = time
        updateItems(newList)
    }
}
