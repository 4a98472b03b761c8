// Stand-in for the app's backend server (used only by tests and the README's start command):
// the server's state, loaded from seed.json and changed by the requests.
package backend

import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

internal class User(val id: Long, var phone: String) {
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var dateOfBirth: String? = null
    var countryId: Long? = null
    var sendBilling: Boolean = false
    var becomePartner: Boolean = false
    var bonusBalance: Int = 0
    var invitationCode: String = ""
    var invitedBy: Long? = null
    val cars = mutableListOf<J>()
    val favorites = mutableSetOf<Long>()
    val searchHistory = mutableListOf<J>()
    var savedFilter: J? = null
    val devices = mutableMapOf<String, J>()
    val orders = mutableListOf<J>()
    val wallets = mutableListOf<Wallet>()
}

/** A wallet and the provider its top-ups are paid through (the app's PaymentSource names). */
internal class Wallet(val id: Long, val userId: Long, val paymentSource: String = "LIQPAY") {
    var amount: Double = 0.0
    var freezeAmount: Double = 0.0
    val history = mutableListOf<J>()
}

internal class Reservation(
    val id: Long,
    val userId: Long,
    val locationId: Long,
    val chargerId: Long,
    var start: Long,
    var end: Long,
    val fastTrack: Boolean,
    val paymentType: String = "PERSONAL_WALLET",
) {
    /** A card booking waits for the card's payment; one paid from the wallet waits for the user. */
    var status = if (paymentType == "CARD") "STATUS_WAITING_FOR_PAYMENT" else "STATUS_WAITING"
    var estimateCost = 0.0
    var startedAt: Long? = null
    var stoppedAt: Long? = null
    var usedKWh = 0.0
    var cost = 0.0
    var transactionId: Long? = null
    var viewed = false
    var plugAndCharge = false
    val checkins = mutableListOf<J>()
    val active get() = status in ACTIVE
    val charging get() = status == "STATUS_CHARGING"

    companion object {
        val ACTIVE = setOf("STATUS_WAITING_FOR_PAYMENT", "STATUS_WAITING", "STATUS_USER_ARRIVED", "STATUS_ACCEPT", "STATUS_WAIT_CHARGING", "STATUS_CHARGING")
    }
}

internal class Store(seed: J) {
    val seed = seed
    private val random = SecureRandom()
    private val ids = AtomicLong(10_000)
    fun nextId() = ids.incrementAndGet()

    val currency: J = seed["currency"].asObj()
    val timeZone: J = seed["timeZone"].asObj()
    val locations: List<J> = seed["locations"].asList().map { it.asObj() }
    val connectorTypes: List<J> = seed["connectorTypes"].asList().map { it.asObj() }
    val categories: List<J> = seed["categories"].asList().map { it.asObj() }
    val products: List<J> = seed["shop"].asObj()["products"].asList().map { it.asObj() }
    val carBrands: List<J> = seed["carBrands"].asList().map { it.asObj() }
    val evPorts: List<J> = seed["evPorts"].asList().map { it.asObj() }

    val users = mutableMapOf<Long, User>()
    val tokens = mutableMapOf<String, Long>()
    /** Phone -> code sent by the last verification request (the stand-in's "SMS"). */
    val codes = mutableMapOf<String, String>()
    val verificationCounts = mutableMapOf<String, Int>()
    /** Registration token -> verified phone, for sign-up after a code for an unknown phone. */
    val registrations = mutableMapOf<String, String>()
    val reservations = mutableListOf<Reservation>()
    val reports = mutableListOf<J>()
    val carReports = mutableListOf<J>()
    val uploads = mutableListOf<J>()
    /** Open monitoring subscriptions: userId, locationId, connector ids, ends at. */
    val monitorings = mutableListOf<J>()
    /** Top-ups started and not paid: the stand-in takes no payment, so they stay pending. */
    val pendingPayments = mutableListOf<J>()
    val reviews: MutableMap<Long, MutableList<J>> =
        locations.associate { it.long("id") to it["reviews"].asList().map { r -> r.asObj().toMutableMap() }.toMutableList() }.toMutableMap()

    fun token(): String = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
    /** Six digits, the length the app's code screen takes and submits. */
    fun code(): String = (100000 + random.nextInt(900000)).toString()

    fun userByPhone(phone: String) = users.values.firstOrNull { it.phone == phone }

    fun createUser(phone: String): User {
        val user = User(nextId(), phone)
        user.invitationCode = "INV" + user.id
        user.wallets += Wallet(nextId(), user.id)
        (seed["walletsOfPhone"] as? Map<*, *>)?.get(phone).asList().forEach { user.wallets += Wallet(nextId(), user.id, it.toString()) }
        users[user.id] = user
        return user
    }

    fun location(id: Long): J = locations.firstOrNull { it.long("id") == id } ?: throw NotFound("location $id")
    fun chargers(location: J): List<J> = location["chargers"].asList().map { it.asObj() }
    fun charger(id: Long): J = locations.flatMap { chargers(it) }.firstOrNull { it.long("id") == id } ?: throw NotFound("charger $id")
    fun locationOf(chargerId: Long): J = locations.first { loc -> chargers(loc).any { it.long("id") == chargerId } }
    fun connectorType(id: Long): J = connectorTypes.first { it.long("id") == id }
    fun reservation(user: User, id: Long): Reservation =
        reservations.firstOrNull { it.id == id && it.userId == user.id } ?: throw NotFound("reservation $id")

    /** A charger's state now: its own status unless a session or a reservation holds it. */
    fun chargerStatus(charger: J, now: Long = System.currentTimeMillis()): String {
        val own = charger.str("status")!!
        if (own != "AVAILABLE") return own
        val id = charger.long("id")
        val busy = reservations.any { it.chargerId == id && it.active && (it.charging || now in it.start until it.end) }
        return if (busy) "OCCUPIED" else "AVAILABLE"
    }

    fun locationStatus(location: J): String {
        val statuses = chargers(location).map { chargerStatus(it) }
        return when {
            "AVAILABLE" in statuses -> "AVAILABLE"
            "OCCUPIED" in statuses -> "OCCUPIED"
            statuses.isNotEmpty() && statuses.all { it == "ON_REPAIR" } -> "ON_REPAIR"
            else -> "UNDEFINED"
        }
    }

    /** Power class 1..5 of a location's strongest charger, as the map filter and the pins use it. */
    fun powerType(location: J): Int {
        val kw = chargers(location).maxOfOrNull { it.double("powerKw") } ?: 0.0
        return when {
            kw < 7.5 -> 1
            kw < 23 -> 2
            kw < 51 -> 3
            kw < 151 -> 4
            else -> 5
        }
    }

    /** Energy in kWh and cost that a charger's tariff gives for a time span in ms. */
    fun estimate(charger: J, millis: Long): Pair<Double, Double> {
        val hours = millis / 3_600_000.0
        val kWh = charger.double("powerKw") * hours
        val tariff = charger["tariff"].asObj()
        val price = tariff.double("price")
        val cost = when (tariff.str("unit")) {
            "KILOWATT_HOUR" -> kWh * price
            "HOUR" -> hours * price
            else -> hours * 60 * price
        }
        return round2(kWh) to round2(cost)
    }

    fun overlaps(chargerId: Long, start: Long, end: Long, except: Long? = null) =
        reservations.any { it.chargerId == chargerId && it.id != except && it.active && it.start < end && start < it.end }

    fun walletOf(user: User, id: Long? = null): Wallet =
        if (id == null) user.wallets.first() else user.wallets.firstOrNull { it.id == id } ?: throw NotFound("wallet $id")

    fun addHistory(wallet: Wallet, type: String, amount: Double, reservation: Reservation? = null) {
        val entry = obj(
            "type" to type, "id" to nextId(), "transactionAmount" to round2(amount),
            "date" to System.currentTimeMillis(), "currency" to currency
        )
        if (reservation != null) {
            entry["reservationId"] = reservation.id
            entry["usedWat"] = round2(reservation.usedKWh * 1000)
            entry["location"] = location(reservation.locationId).str("name")
        }
        wallet.history.add(0, entry)
    }

    /**
     * A paid top-up: the wallet gains its units, once, with the provider's replenishment row. A paid card
     * booking waits for the user instead.
     */
    fun confirmPayment(id: Long) {
        val p = pendingPayments.first { it.long("id") == id && it["status"] == "unpaid" }
        p["status"] = "paid"
        p["reservationId"]?.let { reservation -> reservations.first { it.id == reservation }.status = "STATUS_WAITING"; return }
        val wallet = users.values.flatMap { it.wallets }.first { it.id == p.long("walletId") }
        wallet.amount = round2(wallet.amount + p.double("units"))
        addHistory(wallet, "REPLENISH_" + p.str("provider")!!.uppercase().replace("IPAY", "I_PAY"), p.double("units"))
    }

    /** Ends a charging session: energy and cost from the time it ran, taken from the wallet. */
    fun finish(r: Reservation, status: String, now: Long = System.currentTimeMillis()) {
        val charger = charger(r.chargerId)
        val started = r.startedAt
        if (started != null) {
            val (kWh, cost) = estimate(charger, (now - started).coerceAtLeast(0))
            r.usedKWh = kWh
            r.cost = cost
            val wallet = walletOf(users.getValue(r.userId))
            if (r.paymentType != "CARD") wallet.freezeAmount = (wallet.freezeAmount - r.estimateCost).coerceAtLeast(0.0)
            wallet.amount = round2(wallet.amount - cost)
            addHistory(wallet, "CHARGING_SESSION", -cost, r)
        } else if (r.paymentType != "CARD") {
            val wallet = walletOf(users.getValue(r.userId))
            wallet.freezeAmount = (wallet.freezeAmount - r.estimateCost).coerceAtLeast(0.0)
        }
        r.stoppedAt = now
        r.status = status
        r.viewed = false
    }

    fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(a))
    }

    companion object {
        fun round2(v: Double) = Math.round(v * 100) / 100.0
    }
}
