package app.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.go.tou.domain.entities.user.UserLevelDTO

// Items are never treated as the same, so every list update rebinds all rows.
object UserLevelDiffCallback : DiffUtil.ItemCallback<UserLevelDTO>() {

    /**
     * Because this returns false, every row counts as removed and reinserted, and
     * areContentsTheSame is never consulted.
     */
    override fun areItemsTheSame(oldItem: UserLevelDTO, newItem: UserLevelDTO): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: UserLevelDTO, newItem: UserLevelDTO): Boolean {
        return false
    }

}
