package adapters

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.shop.ShopFragment
import com.go.tou.presentation.shop.ShopCategory

/**
 * The shop's pager: one page of products for each category, keyed by the category's id, so a
 * reloaded category list keeps the pages of the categories it still holds. Made with each view of
 * the shop tab, it lives as long as that view.
 */
class ShopPageAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    var items: List<ShopCategory> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            if (value == field) return
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id

    override fun containsItem(itemId: Long): Boolean = items.any { it.id == itemId }

    override fun createFragment(position: Int): Fragment = ShopFragment.newInstance(items[position].id)
}
