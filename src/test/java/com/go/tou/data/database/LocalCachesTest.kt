/*
 * Writes one row into each Room-backed store, reopens the database as a new process would, and
 * reads the rows back. Moshi parses the same reservation JSON into both a Reservation for the
 * fast-track store and a CurrentReservation for the reservation store. The restarts before,
 * between and after the two phases make the writes and the reads each use a fresh database
 * instance.
 */
package com.go.tou.data.database

import app.data.remote.LocalFastTrackRepository
import app.data.remote.LocalReservationRepository
import app.user.UserLocalDataSource
import com.go.tou.data.network.rest.responsebody.mapFilter.SavedMapFilter
import com.go.tou.domain.entities.reservations.CurrentReservation
import com.go.tou.domain.entities.reservations.Reservation
import com.squareup.moshi.Moshi
import data.mapfilter.LocalMapFilterStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Room caches (user, reservations, current reservations, map filter) keep their rows across a restart. */
@RunWith(RobolectricTestRunner::class)
class LocalCachesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val moshi = Moshi.Builder().build()
    /**
     * The end is 3,600,000 ms, one hour, after the start.
     */
    private val reservationJson = """{"id":41,"locationId":101,"reservationStart":1900000000000,
        "reservationEnd":1900003600000,"reservationStatus":"STATUS_WAITING","locationName":"Depot",
        "locationLatitude":50.4,"locationLongitude":30.5,"chargerId":7,"connectors":[2],"checkins":[],
        "plugAndCharge":false}"""

    @Test
    fun theCachedRowsAreReadBackAfterARestart() {
        // Drops any instance an earlier test left open, so the writes go through a newly built
        // one.
        restart()
        runBlocking {
            val db = AppDatabase.getInstance(context)
            UserLocalDataSource(db).saveUser(moshi.adapter(UserEntity::class.java).fromJson(
                """{"userId":5,"firstName":"Ann","level":1.0,"bonusBalance":30,"languageId":1}""")!!)
            LocalFastTrackRepository(db).saveFastTrack(listOf(moshi.adapter(Reservation::class.java).fromJson(reservationJson)!!))
            LocalReservationRepository(db).saveReservations(
                listOf(moshi.adapter(CurrentReservation::class.java).fromJson(reservationJson)!!))
            LocalMapFilterStore(db).saveFilter(SavedMapFilter(5, null, listOf(2L), null, listOf(3), null, null, true, false, false))
        }
        restart()

        val db = AppDatabase.getInstance(context)
        runBlocking {
            assertEquals("Ann", UserLocalDataSource(db).getUser()!!.firstName)
            assertEquals(listOf(41L to "Depot"), LocalFastTrackRepository(db).getFastTrack().map { it.id to it.locationName })
            assertEquals(listOf(2), LocalReservationRepository(db).getReservations().single().connectors)
            assertEquals(listOf(3), LocalMapFilterStore(db).loadAll().single().categories)
        }
        // Leaves no open instance behind for the next test.
        restart()
    }

    /** Closes the database as the process ends; a new process has none open yet. */
    private fun restart() {
        // Closing ends the old instance's connections. Clearing the static "instance" field, with
        // null as the receiver since the field is static, makes the next getInstance build a new
        // one.
        AppDatabase.getInstance(context).close()
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}
