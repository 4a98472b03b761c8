/*
 * Fills one ranking row from a UserLevelDTO with a rank taken from the adapter position, the
 * username, the level name or "User" when it is null, and the level to one decimal.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.go.tou.domain.entities.user.UserLevelDTO
import app.binding.ItemTextBinding

class UserLevelViewHolder(private val binding: ItemTextBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: UserLevelDTO) {
        with(binding) {
            textThree.text = (bindingAdapterPosition + 1).toString()
            textFour.text = item.username
            with(item) {
                textOne.text = levelName ?: "User"
                // The default locale may format with a decimal comma, so it is swapped for a dot;
                // a level of 3.46 always shows as "3.5".
                textTwo.text = "%1\$.1f".format(level).replace(",", ".")
            }
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup): UserLevelViewHolder {
            return UserLevelViewHolder(ItemTextBinding
                .inflate(LayoutInflater.from(parent.context),
                    parent,
                    false)
            )
        }
    }
}
