/*
 * Tells the list diff that cars with equal ids are the same row, and redraws a row only when
 * isTheSameContent reports a change.
 */
package app.mycars.list

import androidx.recyclerview.widget.DiffUtil
import com.go.tou.presentation.profile.mycars.entities.CarModel

object CarDiffCallback : DiffUtil.ItemCallback<CarModel>() {
    override fun areItemsTheSame(oldItem: CarModel, newItem: CarModel): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CarModel, newItem: CarModel): Boolean =
        oldItem.isTheSameContent(newItem)
}
