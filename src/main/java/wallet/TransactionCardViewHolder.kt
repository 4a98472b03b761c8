/*
 * Shows one card transaction as a row of a transaction list and passes row clicks on to a
 * listener. Factory.create inflates the row layout and builds the holder; bind is then called for
 * each item shown, filling amount, colour, images, currency, title and description from the
 * transaction and setting the click handler. A click reaches onRowClicked, which hands the
 * reservation id to the listener.
 */
package wallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTransactionCardBinding
import app.charger.map.PriceFormatter
import app.resources.ColorResourceIds
import com.go.tou.data.network.rest.moshiadapter.CardTransactions
import com.go.tou.presentation.wallet.fragments.WalletFragment
import ext.getColorCompat

/**
 * The binding holds the row's views and is reused by every later bind, while the listener is fixed
 * once, when the holder is created.
 */
class TransactionCardViewHolder(
    private val binding: ItemTransactionCardBinding,
    private val transactionItem: WalletFragment.TransactionListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(cardTransaction: CardTransactions) {
        // Only amounts above zero get a "+" and the positive colour. Zero is shown like a debit.
        if (cardTransaction.transactionAmount > 0) {
            binding.amount.setTextColor(itemView.context.getColorCompat(ColorResourceIds.POSITIVE))
            binding.amount.text =  "+" + PriceFormatter.formatDecimalShort(cardTransaction.transactionAmount)
        }
        else {
            binding.amount.setTextColor(itemView.context.getColorCompat(ColorResourceIds.NEGATIVE))
            binding.amount.text = PriceFormatter.formatDecimalShort(cardTransaction.transactionAmount)
        }

        binding.illustration.setImageDrawable(cardTransaction.getIllustration(itemView.context))
        binding.additionalIllustration.setImageDrawable(cardTransaction.getAdditionalIllustration(itemView.context))
        // When the currency string is null, the currency text is cleared.
        binding.currency.text = cardTransaction.getWalletCurrencyStr(binding.root.context)

        binding.title.text = cardTransaction.getTitle(itemView.context)
        binding.description.text= cardTransaction.getDescription(itemView.context)

        // The listener is set again on every bind, so it always holds the item bound last.
        binding.root.setOnClickListener { onRowClicked(cardTransaction, this, it) }
    }

    /**
     * Goes through the listener of the holder passed in, which bind always passes as this, and
     * gives the listener the reservation id as a Long.
     */
    private fun onRowClicked(
        cardTransaction: CardTransactions,
        holder: TransactionCardViewHolder,
        view: View
    ) {
        // Rows without a reservationId ignore clicks.
        cardTransaction.reservationId?.let { reservationId ->
            holder.transactionItem.onTransactionClicked(reservationId.toLong())
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            transactionItem: WalletFragment.TransactionListener,
        ): TransactionCardViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
            // so that its layout params are applied to the inflated root.
            val binding = ItemTransactionCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return TransactionCardViewHolder(binding, transactionItem)
        }
    }
}
