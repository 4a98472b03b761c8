/*
 * Binds a CategoryResponse into a detailed shop card showing title, price, an optional time range,
 * an optional image label and the image. Tapping anywhere on the card opens the item by its id
 * through the listener. Adapters get holders from create and call bind, which throws if the item
 * is not a CategoryResponse.
 */
package ui.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewholder.BaseViewHolder
import app.binding.ShopCategoryDetailBinding
import app.shop.ShopItemClickListener
import com.go.tou.presentation.shop.data.CategoryResponse
import ext.DimenUtils
import ext.hide
import ext.loadUrlTransformed
import ext.show
import org.threeten.bp.format.FormatStyle

class DetailedCategoryViewHolder(private val binding: ShopCategoryDetailBinding, private val shopItemClickListener: ShopItemClickListener) : BaseViewHolder(binding.root) {
    override fun bind(item: Any) {
        bindCategory(item as CategoryResponse)
    }

    fun bindCategory(item: CategoryResponse){
        binding.root.setOnClickListener {
            shopItemClickListener.openItem(item.id)
        }

        binding.title.text = item.title
        binding.price.text = item.getPriceStr(itemView.context)
        var timeStr = item.getFromToTimeStr(FormatStyle.SHORT)
        // Holders are reused, so the time row is hidden explicitly when the formatted range is
        // null or blank; otherwise a recycled card would keep the previous item's time.
        if(!timeStr.isNullOrBlank()) { binding.time.text = timeStr; binding.time.show() } else binding.time.hide()
        // The label and its background always change together: both are shown only for a non-null,
        // non-empty imgTitle, and both are hidden for null (elvis branch) or empty (else branch).
        item.imgTitle?.apply {
            if(isNotEmpty()) {
                binding.imageTitle.show()
                binding.imageTitleBackground.show()
                binding.imageTitle.text = item.imgTitle
            }else {
                binding.imageTitle.hide()
                binding.imageTitleBackground.hide()
            }
        } ?: run {
            binding.imageTitle.hide()
            binding.imageTitleBackground.hide()
        }
        binding.imageTitle.text = item.imgTitle
        binding.image.loadUrlTransformed(item.img, DimenUtils.dpToPx(8))
    }

    companion object {
        fun create(parent: ViewGroup, shopItemClickListener: ShopItemClickListener): DetailedCategoryViewHolder {
            // attachToRoot is false because the RecyclerView adds the holder's view to the parent
            // itself.
            val binding = ShopCategoryDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DetailedCategoryViewHolder(binding, shopItemClickListener)
        }

    }
}
