/*
 * Shows UICarModel rows in a RecyclerView. The ListAdapter diffs each submitted list with the
 * given callback, and onBindViewHolder passes each row to bindItem, which hands the item at that
 * position to its CarViewHolder.
 */
package com.go.tou.presentation.profile.mycars.brandModel

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class CarsSelectorAdapter(
    diffCallback: DiffUtil.ItemCallback<UICarModel>,
    private val listener: CarSelectionListener
) : ListAdapter<UICarModel, CarViewHolder>(diffCallback) {

    fun bindItem(holder: CarViewHolder, position: Int) {
        val item = getItem(position)

        // The holder is bound only when getItem gives a non-null item; otherwise it keeps whatever
        // it showed before.
        item?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarViewHolder {
        // Every holder reports clicks to the same CarSelectionListener.
        return CarViewHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: CarViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
