/*
 * Binds a CategoryResponse into a compact shop card with a title and an image. Tapping the card or
 * its link button hands the item's externalLink to the listener. Items without a link still
 * render, but taps on them do nothing.
 */
package ui.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewholder.BaseViewHolder
import app.binding.ShopCategoryItemBinding
import app.shop.ShopItemClickListener
import com.go.tou.presentation.shop.data.CategoryResponse
import ext.DimenUtils
import ext.loadUrlTransformed

class SimpleCategoryViewHolder(private val binding: ShopCategoryItemBinding, private val shopItemClickListener: ShopItemClickListener) : BaseViewHolder(binding.root) {

    override fun bind(item: Any) {
        bindCategory(item as CategoryResponse)
    }

    fun bindCategory(item: CategoryResponse){
        // The card body and the link button share the same action, and both skip the call when
        // externalLink is null.
        binding.root.setOnClickListener {
            item.externalLink?.apply {
                shopItemClickListener.openExternalLink(this)
            }
        }

        binding.linkButton.setOnClickListener {
            item.externalLink?.apply {
                shopItemClickListener.openExternalLink(this)
            }
        }
        binding.title.text = (item.title)
        binding.image.loadUrlTransformed(item.img, DimenUtils.dpToPx(8))
    }

    companion object {
        fun create(parent: ViewGroup, shopItemClickListener: ShopItemClickListener): SimpleCategoryViewHolder {
            // The view is inflated unattached so that the RecyclerView can add it to the parent
            // itself.
            val binding = ShopCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SimpleCategoryViewHolder(binding, shopItemClickListener)
        }

    }
}
