/*
 * Lists UniversalUiTariff items, each bound through a DayPartViewHolder, with a single view type
 * and diffing left to TariffDiffCallback.
 */
package alltariffs

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import tariff.UniversalUiTariff

class TariffAdapter : ListAdapter<UniversalUiTariff, DayPartViewHolder>(TariffDiffCallback) {

    override fun onBindViewHolder(holderDayPartTariff: DayPartViewHolder, position: Int) {
        holderDayPartTariff.bind(getItem(position))

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DayPartViewHolder {
        val holder = DayPartViewHolder.create(parent)
        return holder
    }
}
