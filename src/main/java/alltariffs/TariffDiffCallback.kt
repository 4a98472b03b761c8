/*
 * Reports every old and new item as different, so DiffUtil treats each submitted list as a full
 * removal and insertion rather than moves or in-place updates.
 */
package alltariffs

import androidx.recyclerview.widget.DiffUtil
import tariff.UniversalUiTariff

object TariffDiffCallback : DiffUtil.ItemCallback<UniversalUiTariff>() {
    override fun areItemsTheSame(
        oldItem: UniversalUiTariff,
        newItem: UniversalUiTariff
    ): Boolean {
        return false
    }

    override fun areContentsTheSame(
        oldItem: UniversalUiTariff,
        newItem: UniversalUiTariff
    ): Boolean {
        return false

    }

}
