package app.payment

import androidx.recyclerview.widget.DiffUtil
import app.tou.paymenttype.UserPaymentType

/**
 * DiffUtil callback for payment type list updates
 */
object PaymentTypeDiffCallback : DiffUtil.ItemCallback<UserPaymentType>() {
    // Always false, so every item counts as changed on each list update
    override fun areItemsTheSame(oldItem: UserPaymentType, newItem: UserPaymentType): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: UserPaymentType, newItem: UserPaymentType): Boolean {
        // DiffUtil asks this only after areItemsTheSame returns true, so it is never reached.
        return false
    }
}
