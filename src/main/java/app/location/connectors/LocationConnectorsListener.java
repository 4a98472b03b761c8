/*
 * Single-method interface that receives a LocationConnectorsFragment through onConnectorsBound.
 */
package app.location.connectors;

import com.go.tou.presentation.location.connectors.LocationConnectorsFragment;

public interface LocationConnectorsListener {
    void onConnectorsBound(LocationConnectorsFragment locationConnectorsFragment);
}
