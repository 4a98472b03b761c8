package com.go.tou.presentation.profile.mycars.brandModel

import androidx.recyclerview.widget.DiffUtil

object CarDiffCallback : DiffUtil.ItemCallback<UICarModel>() {
    override fun areItemsTheSame(oldItem: UICarModel, newItem: UICarModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: UICarModel, newItem: UICarModel): Boolean {
        // Uses UICarModel.equals, which ignores selected, so a change in selection alone is not
        // seen as a change.
        return oldItem == newItem
    }
}
