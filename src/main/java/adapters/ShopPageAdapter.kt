package adapters

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.shop.ShopFragment
import com.go.tou.presentation.shop.ShopCategory

/** The shop's pager: one page of products for each category. */
class ShopPageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var items: List<ShopCategory> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = ShopFragment.newInstance(items[position].id)
}
