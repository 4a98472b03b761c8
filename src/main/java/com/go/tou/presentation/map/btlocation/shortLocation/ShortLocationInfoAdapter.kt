/*
 * A new marker list given to the public differ is diffed off the main thread, and the differ then
 * notifies this adapter. Every count, id and fragment lookup reads differ.currentList, so they all
 * agree with the last list applied.
 */
package com.go.tou.presentation.map.btlocation.shortLocation

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.go.tou.domain.entities.pin.MapMarker
import com.go.tou.presentation.map.btlocation.shortLocation.card.ShortLocationCardFragment

/**
 * The location cards of the carousel, one ShortLocationCardFragment a marker, in the order of
 * the differ's current list.
 */
class ShortLocationInfoAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<MapMarker>() {
        override fun areItemsTheSame(oldItem: MapMarker, newItem: MapMarker) = oldItem.locationId == newItem.locationId
        override fun areContentsTheSame(oldItem: MapMarker, newItem: MapMarker) = oldItem == newItem
    })

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Item ids are location ids. Together with containsItem, this lets FragmentStateAdapter keep a
     * card's fragment when its marker moves and drop it when the marker leaves.
     */
    override fun getItemId(position: Int): Long = differ.currentList[position].locationId

    override fun containsItem(itemId: Long): Boolean = differ.currentList.any { it.locationId == itemId }

    override fun createFragment(position: Int): Fragment =
        ShortLocationCardFragment.newInstance(differ.currentList[position].locationId)
}
