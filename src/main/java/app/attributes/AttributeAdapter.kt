/*
 * Shows AttributeToggle items in a RecyclerView, with a row layout for each attribute type.
 * getItemViewType reads each item's attribute type id, and onCreateViewHolder maps that id to a
 * holder factory, passing the click or expand listener only to the holders that take one.
 * onBindViewHolder then passes the item at that position to the holder's bind. All three read
 * currentList, which ListAdapter replaces on submitList after diffing with AttributeDiffCallback.
 */
package app.attributes

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.attribute.holder.ClickableAttributeViewHolder
import app.attribute.holder.EmptyAttributeViewHolder
import app.attribute.holder.ExpandableAttributeViewHolder
import app.attribute.holder.SimpleTextAttributeViewHolder
import attributes.AttributeToggle

class AttributeAdapter(
    private val clickListener: AttributeClickListener,
    private val expandListener: AttributeExpandListener,
) : ListAdapter<AttributeToggle, AttributeViewHolder>(AttributeDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttributeViewHolder {
        return when (viewType) {
            AttributeType.EXPANDABLE.typeId -> ExpandableAttributeViewHolder.ExpandableViewHolderFactory
                .create(parent, expandListener)
            AttributeType.CLICKABLE.typeId -> ClickableAttributeViewHolder.ClickableViewHolderFactory
                .create(parent, clickListener)
            AttributeType.SIMPLE_TEXT.typeId -> SimpleTextAttributeViewHolder.TextViewHolderFactory
                .create(parent)
            AttributeType.BOTTOM_UI.typeId -> EmptyAttributeViewHolder.BottomViewHolderFactory
                .create(parent)
            // Unknown view types fall back to a plain text row
            else -> SimpleTextAttributeViewHolder.TextViewHolderFactory.create(parent)
        }
    }

    override fun onBindViewHolder(holder: AttributeViewHolder, position: Int) {
        val element = currentList[position]
        return holder.bind(element)
    }

    /**
     * A type id with no branch in onCreateViewHolder still renders, as a plain text row.
     */
    override fun getItemViewType(position: Int) = currentList[position].attribute.type.typeId
}
