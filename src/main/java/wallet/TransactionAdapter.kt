/*
 * Shows paged CardTransactions in a RecyclerView. PagingDataAdapter supplies the items, each
 * holder is wired to the wallet fragment's listener, and each loaded item is bound on demand.
 */
package wallet

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.go.tou.data.network.rest.moshiadapter.CardTransactions
import com.go.tou.presentation.wallet.fragments.WalletFragment

class TransactionAdapter(
  diffCallback: DiffUtil.ItemCallback<CardTransactions>,
  private val transactionItem: WalletFragment.TransactionListener,
) :
  PagingDataAdapter<CardTransactions, TransactionCardViewHolder>(diffCallback) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionCardViewHolder {
    return TransactionCardViewHolder.Factory.create(parent, transactionItem)
  }

  override fun onBindViewHolder(holder: TransactionCardViewHolder, position: Int) {
    (getItem(position))?.let {
      holder.bind(it)
    }
  }

  fun getTransactions(): List<CardTransactions> {
    // The snapshot holds only the items loaded so far, not the placeholders.
    return snapshot().items
  }
}
