package app.attributes

import androidx.recyclerview.widget.DiffUtil
import attributes.AttributeToggle

object AttributeDiffCallback : DiffUtil.ItemCallback<AttributeToggle>() {
    /**
     * Called to check whether two objects represent the same item.
     * <p>
     * For example, if your items have unique ids, this method should check their id equality.
     * <p>
     * Note: Null is only allowed to represent no object. So both oldItem and newItem cannot be null.
     *
     */
    override fun areItemsTheSame(oldItem: AttributeToggle, newItem: AttributeToggle): Boolean {
        return isSameInstance(oldItem, newItem)
    }

    /**
     * == calls equals, not ===, so two distinct but equal toggles count as the same item; any
     * change that breaks equality makes DiffUtil remove and reinsert the row instead of rebinding
     * it.
     */
    fun isSameInstance(oldItem: AttributeToggle, newItem: AttributeToggle): Boolean{
        return oldItem == newItem
    }

    /**
     * Called to check whether two items have the same data.
     * <p>
     * This information is used to detect if the contents of an item have changed.
     * <p>
     * This method to check equality instead of {@link Object#equals(Object)} so that you can
     * change its behavior depending on your UI.
     * <p>
     * For example, if you are using DiffUtil with a
     * {@link RecyclerView.Adapter RecyclerView.Adapter}, you should
     * return whether the items' visual representations are the same.
     * <p>
     * This method is called only if {@link #areItemsTheSame(T, T)} returns
     * {@code true} for these items.
     * <p>
     * Note: Null is only allowed to represent no object. So both oldItem and newItem cannot be null.
     *
     * @param oldItem The item in the old list.
     * @param newItem The item in the new list.
     * @return True if the contents of the items are the same or false if they are different.
     */
    override fun areContentsTheSame(oldItem: AttributeToggle, newItem: AttributeToggle): Boolean {
        return haveSameContent(oldItem, newItem)
    }

    /**
     * Only attribute is compared, so other state in the toggle does not decide whether a row is
     * rebound.
     */
    fun haveSameContent(oldItem: AttributeToggle, newItem: AttributeToggle): Boolean = oldItem.attribute == newItem.attribute
}
