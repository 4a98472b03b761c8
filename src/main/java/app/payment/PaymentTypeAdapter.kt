/*
 * Feeds UserPaymentType lists into RecyclerView rows: ListAdapter diffs each submitted list with
 * PaymentTypeDiffCallback, create builds holders sharing one select listener, and bind receives
 * the item at each position.
 */
package app.payment

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.tou.paymenttype.UserPaymentType

/**
 * RecyclerView adapter for payment types
 */
class PaymentTypeAdapter(
    private val paymentTypeClickListener: ItemSelectListener
) : ListAdapter<UserPaymentType, PaymentTypeViewHolder>(
    PaymentTypeDiffCallback
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentTypeViewHolder {
        return PaymentTypeViewHolder.create(parent, paymentTypeClickListener)
    }

    override fun onBindViewHolder(holder: PaymentTypeViewHolder, position: Int) {
        val item = getItem(position)
        item?.let { holder.bind(it) }
    }
}
