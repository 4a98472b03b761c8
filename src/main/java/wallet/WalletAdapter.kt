package wallet

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.go.tou.domain.entities.Currency
import com.go.tou.domain.entities.UserWallet
import com.go.tou.presentation.wallet.fragments.WalletCardFragment
import payment.PaymentSource

class WalletAdapter(private val fa: Fragment) : FragmentStateAdapter(fa) {

  private val wallets = ArrayList<UserWallet>()
  /**
   * Built once, so every call returns the same wallet with id -1.
   */
  private val placeholder = lazy {
    UserWallet(
      id = -1L,
      amount = 0.00f,
      freezeAmount = 0.00f,
      gradientStart = "#0F2027",
      gradientEnd = "#2C5364",
      pictureUrl = null,
      default = true,
      currency =
      Currency(
        id = 0L,
        name = "UNICORNS",
        mark = "€",
        minimumRefillAmount = null,
        maximumRefillAmount = null,
        symbolCode = "&#x20AC"
      ),
      paymentSource = PaymentSource.STRIPE, mainCorporateCustomer = false
    )
  }

  /**
   * The pager starts with the placeholder so it has a page until the real wallets arrive through
   * updateWallets.
   */
  init {
    wallets.addAll(listOf(getPlaceholderWallet()))
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    return wallets.size
  }

  fun getWalletAt(position: Int): UserWallet? {
    return wallets.getOrNull(position)
  }

  private fun getPlaceholderWallet() = placeholder.value

  /**
   * Pages are keyed by their wallet's id, as FragmentStateAdapter needs when items are removed or
   * inserted: with keys by position, the placeholder's removal and the first wallet's insertion
   * at page 0 share one key, and ViewPager2 fails to lay the page out.
   */
  override fun getItemId(position: Int): Long = wallets[position].id

  override fun containsItem(itemId: Long): Boolean = wallets.any { it.id == itemId }

  override fun createFragment(position: Int): Fragment {
    return WalletCardFragment.newInstance(wallets[position])
  }

  override fun onBindViewHolder(
    holder: FragmentViewHolder,
    position: Int,
    payloads: MutableList<Any>,
  ) {
    bindWallet(holder, position, payloads)
  }

  private fun bindWallet(
    holder: FragmentViewHolder,
    position: Int,
    payloads: MutableList<Any>,
  ) {
    // FragmentStateAdapter tags its fragments "f" plus the item id. A fragment that already exists
    // gets the new wallet data here instead of being bound again: its holder, rebound for a changed
    // wallet, is still in the pager, and FragmentStateAdapter refuses to bind a holder in place.
    val tag: String = "f" + holder.itemId
    val fragmentFound: Fragment? = fa.childFragmentManager.findFragmentByTag(tag)
    if (fragmentFound != null) {
      (fragmentFound as WalletCardFragment).updateWallet(wallets[position])
    } else {
      super.onBindViewHolder(holder, position, payloads)
    }
  }

  fun updateWallets(updatedWalletsList: List<UserWallet>) {
    if (wallets.isEmpty()) {
      wallets.addAll(updatedWalletsList)
      notifyItemRangeInserted(0, wallets.size)
    }
    // The diff must be worked out before the list is cleared, because the callback reads wallets
    // as the old list. Against the single placeholder it removes id -1 and inserts the new
    // wallets.
    val diffCallback = WalletDiffCallback(this, updatedWalletsList)
    val diff = DiffUtil.calculateDiff(diffCallback)
    wallets.clear()
    wallets.addAll(updatedWalletsList)
    diff.dispatchUpdatesTo(this)
  }

  private class WalletDiffCallback(
    private val walletAdapter: WalletAdapter,
    private val updatedWalletsList: List<UserWallet>,
  ) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
      return walletAdapter.wallets.size
    }

    override fun getNewListSize(): Int {
      return updatedWalletsList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      return walletAdapter.wallets[oldItemPosition].id == updatedWalletsList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      return walletAdapter.wallets[oldItemPosition].areContentsTheSame(
        updatedWalletsList[newItemPosition]
      )
    }

  }
}
