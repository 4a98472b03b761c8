package callbacks

import androidx.recyclerview.widget.DiffUtil
import com.go.tou.data.network.rest.moshiadapter.CardTransactions

/** Wallet history rows: the same transaction has the same kind and id; its content is its amount and date. */
object TransactionDiffCallback : DiffUtil.ItemCallback<CardTransactions>() {
    override fun areItemsTheSame(oldItem: CardTransactions, newItem: CardTransactions): Boolean =
        oldItem.javaClass == newItem.javaClass && oldItem.typeId == newItem.typeId

    override fun areContentsTheSame(oldItem: CardTransactions, newItem: CardTransactions): Boolean =
        oldItem.transactionAmount == newItem.transactionAmount && oldItem.date == newItem.date
}
