/*
 * Builds and fills one connector availability row: an icon looked up from the connector id and an
 * available-out-of-total count, created through the Factory.
 */
package monitoring

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.go.tou.domain.entities.monitoring.MonitoringConnectorAvailabilityResponseBody

import app.charger.map.ConnectorUtils

import app.binding.IconTextItemBinding

class ConnectorViewHolder(private val binding: IconTextItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MonitoringConnectorAvailabilityResponseBody) {
        binding.iconImage.setImageResource(ConnectorUtils.getConnectorType(item.id.toInt()).img)
        // Shows available before total, e.g. 2 free of 4 connectors reads "2/4".
        binding.titleText.text = "${item.available}/${item.all}"
    }

    companion object Factory {
        fun create(parent: ViewGroup): ConnectorViewHolder {
            val inflater =
            LayoutInflater.from(parent.context)
            // Not attached to the parent here; RecyclerView adds the row view itself and the
            // parent only supplies layout params.
            val binding = IconTextItemBinding.inflate(inflater, parent, false)
            return ConnectorViewHolder(binding)    }
    }
}
