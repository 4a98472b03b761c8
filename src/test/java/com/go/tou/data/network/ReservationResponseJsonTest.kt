/*
 * Exercises Moshi's adapter for ReservationResponse, built without KotlinJsonAdapterFactory, on
 * reading, type checking and writing.
 */
package com.go.tou.data.network

import com.go.tou.data.local.dao.entities.charger.ReservationResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ReservationResponseJsonTest {
    private val adapter = Moshi.Builder().build().adapter(ReservationResponse::class.java)

    @Test
    fun readsTheReservationAnswerThroughItsGeneratedAdapter() {
        // The unknown "extra" key is skipped, the absent third field reads as null, and status 2
        // equals 2L.
        val answer = adapter.fromJson("""{"chargeBoxId":"CB-7","status":2,"connectorId":3,"accepted":true,"extra":1}""")!!
        assertEquals(ReservationResponse("CB-7", 2L, null, 3L, true), answer)
    }

    @Test(expected = JsonDataException::class)
    fun refusesAStatusThatIsNotANumber() {
        adapter.fromJson("""{"status":"accepted"}""")
    }

    @Test
    fun writesNullFieldsOnlyWhenAsked() {
        assertNull(adapter.fromJson("{}")!!.status)
        // The null third field is left out of the output rather than written as null.
        assertEquals("""{"chargeBoxId":"A","status":1,"connectorId":2,"accepted":false}""",
            adapter.toJson(ReservationResponse("A", 1, null, 2, false)))
    }
}
