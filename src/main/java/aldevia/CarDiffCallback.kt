package aldevia

import androidx.recyclerview.widget.DiffUtil

object CarDiffCallback : DiffUtil.ItemCallback<CarModel2>() {
    override fun areItemsTheSame(oldItem: CarModel2, newItem: CarModel2): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CarModel2, newItem: CarModel2): Boolean {
        // Uses CarModel2.equals, which ignores selected, so a change in selection alone is not
        // seen as a change.
        return oldItem == newItem
    }
}
