package app.data.remote

import api.ArchiveReservationApi

/**
 * Provides access to the [ArchiveReservationApi].
 * **/
class ApiProvider(val api: ArchiveReservationApi)
