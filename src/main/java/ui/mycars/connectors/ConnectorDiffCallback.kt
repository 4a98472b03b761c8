/*
 * Treats two connector models as the same row when their ids match, and rebinds that row only when
 * isTheSameContent returns false.
 */
package ui.mycars.connectors

import androidx.recyclerview.widget.DiffUtil
import com.go.tou.presentation.profile.mycars.entities.EVPortModel

object ConnectorDiffCallback : DiffUtil.ItemCallback<EVPortModel>() {

    override fun areItemsTheSame(old: EVPortModel, new: EVPortModel): Boolean =
        old.id == new.id

    override fun areContentsTheSame(old: EVPortModel, new: EVPortModel): Boolean =
        old.isTheSameContent(new)
}
