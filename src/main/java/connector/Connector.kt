/*
 * Mutable data class holding an id, a title string and an image int, extending BaseConnector.
 */
package connector

import common.BaseConnector

data class Connector(
    var id: Int,
    var connectorTitle: String,
    var img: Int,
) : BaseConnector()
