/*
 * Binds one order-history row: a title, an optional code that copies itself to the clipboard on
 * tap, an optional image-title row and a thumbnail with an 8dp transform. Holders are built
 * through create. Each bind sets visibility and listeners again, because a recycled holder keeps
 * whatever state the previous item left behind.
 */
package ui.shophistory

import android.content.ClipData
import android.content.ClipboardManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShopHistoryItemBinding
import com.go.tou.presentation.shop.data.ShopHistoryOrderItem
import ext.DimenUtils
import ext.hide
import ext.loadUrlTransformed
import ext.show

class ShopHistoryViewHolder(
    private val binding: ShopHistoryItemBinding,
    private val shopItemClickListener: ShopItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ShopHistoryOrderItem) {
        // Set again on each bind so that a recycled holder opens the item it shows now.
        binding.root.setOnClickListener {
            shopItemClickListener.openOrderDetails(item)
        }
        binding.title.text = item.title
        // Null or empty codes hide the code row and the image-title rows.
        if(item.code.isNullOrEmpty()) {
            binding.code.hide()
            binding.imgTitleLabel.hide()
            binding.imgTitle.hide()
        }
        else {
            // show is called because the holder may still have the code hidden from a previous
            // item that had no code.
            binding.code.show()
            binding.code.text = item.code
            binding.code.setOnClickListener {
                val clipboard: ClipboardManager? =
                    ContextCompat.getSystemService(itemView.context, ClipboardManager::class.java)
                // Copies the item's code as plain text labelled "Code".
                val clip = ClipData.newPlainText("Code", item.code)
                clipboard?.setPrimaryClip(clip)
                Toast.makeText(itemView.context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
            }
            // The image title depends on the code being present, and a blank string counts as
            // absent here. The code check above treats only null or empty as absent.
            if(item.imgTittle.isNullOrBlank()) {
                binding.imgTitleLabel.hide()
                binding.imgTitle.hide()
            }
            else {
                binding.imgTitleLabel.show()
                binding.imgTitle.show()
                binding.imgTitle.text = item.imgTittle
            }
        }
        binding.image.loadUrlTransformed(item.img, DimenUtils.dpToPx(8))
    }

    companion object {
        fun create(parent: ViewGroup, shopHItemClickListener: ShopItemClickListener): ShopHistoryViewHolder {
            // attachToRoot is false because RecyclerView adds the row view to the list itself.
            val binding = ShopHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ShopHistoryViewHolder(binding, shopHItemClickListener)
        }
    }
}
