/*
 * Draws map markers and clusters with icons from ClusterIconFactory and tracks one selected marker
 * so its icon differs. MarkerClusterManager.selectMarker calls setSelectedMarker, which restores
 * the old marker's unselected icon, stores the new one, updates its icon and re-clusters so items
 * rendered later pick up the selection. Cluster drawing is refused whenever the manager's zoom
 * flag is off.
 */
package mapcluster

import android.content.Context
import app.charger.map.ClusterIconFactory
import com.go.tou.domain.entities.pin.MapMarker
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class MarkerClusterRenderer(
    private val context: Context,
    private val map: GoogleMap,
    private val clusterManager: MarkerClusterManager,
    private val bitmapHandler: ClusterIconFactory
) : DefaultClusterRenderer<MapMarker>(context, map, clusterManager) {

    private var selectedMarker: MapMarker? = null

    override fun onBeforeClusterItemRendered(item: MapMarker, markerOptions: MarkerOptions) {
        markerOptions.icon(
            bitmapHandler.getBitmapDescriptor(item.getMarkerOptions(isSelected(item)))
        )
    }

    override fun onBeforeClusterRendered(cluster: Cluster<MapMarker>, markerOptions: MarkerOptions) {
        markerOptions.icon(bitmapHandler.getClusterIcon(cluster))
    }

    override fun onClusterItemUpdated(item: MapMarker, marker: Marker) {
        // Left empty: the default item update is skipped
    }

    override fun onClusterUpdated(cluster: Cluster<MapMarker>, marker: Marker) {
        marker.setIcon(bitmapHandler.getClusterIcon(cluster))
    }

    override fun shouldRenderAsCluster(cluster: Cluster<MapMarker>): Boolean {
        // Clusters are drawn only while the manager has clustering enabled for the current zoom
        return when {
            clusterManager.isClusterEnabled -> super.shouldRenderAsCluster(cluster)
            else -> false
        }
    }

    private fun applyMarkerOptions(markerOnMap: Marker?, marker: MapMarker) {
        markerOnMap?.apply {
            setIcon(bitmapHandler.getBitmapDescriptor(marker.getMarkerOptions(isSelected(marker))))
        }
    }

    private fun resetMarkerOptions(marker: MapMarker) {
        // getMarker returns null when the item is not drawn as its own marker, for example while
        // inside a cluster, so nothing is reset then.
        val markerOnMap = getMarker(marker)
        markerOnMap?.apply {
            setIcon(bitmapHandler.getBitmapDescriptor(marker.getMarkerOptions(false)))
        }
    }

    /**
     * Selection is matched by locationId and coordinates rather than by object identity, so an
     * equal copy of the selected item still counts; with no selection the result is false.
     */
    private fun isSelected(marker: MapMarker): Boolean = selectedMarker?.run {
        return locationId == marker.locationId
                && latitude == marker.latitude
                && longitude == marker.longitude
    } ?: false

    fun setSelectedMarker(marker: MapMarker?) {
        // This must run before the field is replaced, or the previous marker would keep its
        // selected icon.
        selectedMarker?.let { resetMarkerOptions(it) }
        selectedMarker = marker
        marker?.let { applyMarkerOptions(getMarker(it), it) }
        clusterManager.cluster()
    }

}
