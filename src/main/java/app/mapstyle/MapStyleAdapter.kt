/*
 * Shows map styles in a RecyclerView list. Each holder reports a tap to this adapter, which marks
 * that style as selected in a copied list, submits the copy, and then passes the style to
 * onMapStyleSelected.
 */
package app.mapstyle

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

internal class MapStyleAdapter(
    private val onMapStyleSelected: (MapStyleDTO) -> Unit
) :
    ListAdapter<MapStyleDTO, MapStyleViewHolder>(MapStyleDiffCallback), MapStyleSelectionListener {

    override fun selectStyle(selectedItem: MapStyleDTO) {
        val list = currentList
            .map { it.copy() }
        list.firstOrNull { it.id == selectedItem.id }?.apply { isSelected = true }
        submitList(list)
        onMapStyleSelected.invoke(selectedItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapStyleViewHolder {
        return MapStyleViewHolder.create(parent, this)
    }

    override fun onBindViewHolder(holder: MapStyleViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
