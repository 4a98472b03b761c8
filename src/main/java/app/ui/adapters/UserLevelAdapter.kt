/*
 * Shows UserLevelDTO rows: ListAdapter diffs each submitted list with UserLevelDiffCallback, and
 * rows come from UserLevelViewHolder.create.
 */
package app.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.go.tou.domain.entities.user.UserLevelDTO

class UserLevelAdapter : ListAdapter<UserLevelDTO, UserLevelViewHolder>(UserLevelDiffCallback)  {


    /**
     * getItem reads from the list last passed to submitList.
     */
    override fun onBindViewHolder(holder: UserLevelViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserLevelViewHolder {
       return UserLevelViewHolder.create(parent)
    }
}
