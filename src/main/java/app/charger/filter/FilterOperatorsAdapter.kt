/*
 * Shows charger operators as checkbox rows. The caller supplies the diff callback, and every row
 * created here shares the single listener passed in.
 */
package app.charger.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.go.tou.data.network.rest.responsebody.mapFilter.ChargerOperatorType

internal class FilterOperatorsAdapter(
    diffCallback: DiffUtil.ItemCallback<ChargerOperatorType>,
    private val selectFilterOperator: FilterOperatorListener,
) : ListAdapter<ChargerOperatorType,
        FilterOperatorViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: FilterOperatorViewHolder, position: Int) {
        // A null item skips bind, so the holder keeps whatever it showed before.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : FilterOperatorViewHolder {
        return FilterOperatorViewHolder.create(parent, selectFilterOperator)
    }
}
