/*
 * Extends the map-utils ClusterManager so clustering can be switched off by zoom level and one
 * marker can be highlighted; it installs a MarkerClusterRenderer at construction, and that
 * renderer reads isClusterEnabled before drawing any group as a cluster.
 */
package mapcluster

import android.content.Context
import app.charger.map.ClusterIconFactory
import com.go.tou.domain.entities.pin.MapMarker
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager

class MarkerClusterManager(
    private val context: Context,
    private val map: GoogleMap,
    bitmapHandler: ClusterIconFactory
) : ClusterManager<MapMarker>(context, map) {

    private var clusterEnabled: Boolean = false

    val isClusterEnabled: Boolean
        get() = clusterEnabled

    init {
        renderer = MarkerClusterRenderer(context, map, this, bitmapHandler)
        clusterEnabled = true
    }

    fun selectMarker(marker: MapMarker?) {
        (renderer as MarkerClusterRenderer).setSelectedMarker(marker)
    }

    fun updateClusterEnabled() {
        // Clustering stays on only below zoom 13: zoom 12.5 keeps clusters, zoom 13 shows single
        // markers.
        clusterEnabled = (map.cameraPosition.zoom < 13)
    }
}
