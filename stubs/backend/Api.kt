// Stand-in for the app's backend server (used only by tests and the README's start command):
// the REST endpoints of the Retrofit interfaces in src/main/java/api, each answer computed from
// the request and the Store.
package backend

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Base64

internal class Api(private val s: Store, private val changed: (Long) -> Unit) {
    val routes = mutableListOf<Route>()
    private fun get(path: String, auth: Boolean = true, h: (Req) -> Any?) { routes += Route("GET", path, auth, h) }
    private fun post(path: String, auth: Boolean = true, h: (Req) -> Any?) { routes += Route("POST", path, auth, h) }
    private fun put(path: String, h: (Req) -> Any?) { routes += Route("PUT", path, true, h) }
    private fun patch(path: String, h: (Req) -> Any?) { routes += Route("PATCH", path, true, h) }
    private fun delete(path: String, h: (Req) -> Any?) { routes += Route("DELETE", path, true, h) }

    private val now get() = System.currentTimeMillis()

    /** Location types, access types and reservation statuses travel as their ids. */
    private val locationTypeNames = listOf("EMPTY", "SMART", "HUBJECT", "DUMMY", "TESLA_DESTINATION", "TESLA_SUPERCHARGER")
    private val statusIds = mapOf("STATUS_WAITING" to 1L, "STATUS_USER_ARRIVED" to 2L, "STATUS_ACCEPT" to 3L, "STATUS_WAIT_CHARGING" to 4L,
        "STATUS_CHARGING" to 5L, "STATUS_CLICK_STOP" to 7L, "STATUS_DELETE_BEFORE_START" to 10L, "STATUS_WAITING_FOR_PAYMENT" to 22L)

    private fun networkResponse(data: Any?) = obj("error" to null, "data" to data)

    // ---- entities, in the field names of the app's Moshi classes ----

    fun wallet(w: Wallet) = obj(
        "id" to w.id, "amount" to Store.round2(w.amount), "freezeAmount" to Store.round2(w.freezeAmount),
        "gradientStart" to "#2E7D32", "gradientEnd" to "#66BB6A", "pictureUrl" to null,
        "default" to (s.users.getValue(w.userId).wallets.first() === w), "currencyDto" to s.currency,
        "paymentSource" to w.paymentSource, "mainCorporateCustomer" to false
    )

    private fun paymentOptions(user: User?) = user?.wallets?.map {
        obj("paymentType" to "PERSONAL_WALLET", "wallet" to wallet(it), "default" to (it === user.wallets.first()),
            "gradientStart" to "#2E7D32", "gradientEnd" to "#66BB6A", "pictureUrl" to null)
    }.orEmpty() + obj("paymentType" to "CARD", "wallet" to null, "default" to false,
        "gradientStart" to null, "gradientEnd" to null, "pictureUrl" to null)

    /** A charger's day parts: one for every day, or workdays and weekend where its tariff has a weekend price. */
    private fun dayParts(charger: J): List<J> {
        val t = charger["tariff"].asObj()
        fun part(price: Double, on: String?) = obj(
            "id" to t.long("id"), "referenceUnit" to t.str("unit"), "maximumProductChargingPower" to charger.long("powerKw"),
            "currency" to s.currency, "additionalReferences" to listOf(
                obj("referenceUnit" to "DOWNTIME", "pricePerReferenceUnit" to t.double("downtimePerMin"),
                    "additionalReference" to null, "translation" to null)
            ),
            "isValid24hours" to (on == null), "isDefault" to "true",
            "availabilityTimes" to listOfNotNull(on?.let { obj("on" to it, "periods" to listOf(obj("startTime" to 0L, "endTime" to 86400L))) }),
            "priceForClient" to price
        )
        return if (t["weekendPrice"] == null) listOf(part(t.double("price"), null))
        else listOf(part(t.double("price"), "WORKDAYS"), part(t.double("weekendPrice"), "WEEKEND"))
    }

    private fun workingHoursText(location: J): String {
        val days = location["workingHours"].asObj()
        return if (days.values.all { it.asList().map { v -> v.asLong() } == listOf(0L, 1440L) }) "24/7"
        else days.entries.joinToString("; ") { (d, r) ->
            val range = r.asList().map { it.asLong() }
            if (range.isEmpty()) "$d closed" else "$d ${hhmm(range[0])}-${hhmm(range[1])}"
        }
    }

    private fun hhmm(minutes: Long) = "%02d:%02d".format(minutes / 60, minutes % 60)

    private fun isOpen(location: J, at: Long = now): Boolean {
        val zone = ZoneId.of(s.timeZone.str("name"))
        val time = Instant.ofEpochMilli(at).atZone(zone)
        val range = location["workingHours"].asObj()[time.dayOfWeek.name].asList().map { it.asLong() }
        val minute = time.hour * 60L + time.minute
        return range.size == 2 && minute >= range[0] && minute < range[1]
    }

    private fun category(location: J) = s.categories.first { it.long("id") == location.long("categoryId") }

    private fun ratingOf(locationId: Long): Double? {
        val list = s.reviews[locationId].orEmpty()
        return if (list.isEmpty()) null else Store.round2(list.sumOf { it.double("rating") } / list.size)
    }

    fun reservation(r: Reservation): J {
        val loc = s.location(r.locationId)
        val charger = s.charger(r.chargerId)
        return obj(
            "id" to r.id, "locationId" to r.locationId, "reservationStart" to r.start, "reservationEnd" to r.end,
            "reservationStatus" to statusIds[r.status], "estimateCost" to r.estimateCost, "locationName" to loc.str("name"),
            "locationAddress" to loc.str("address"), "locationLatitude" to loc.double("latitude"),
            "locationLongitude" to loc.double("longitude"), "chargerId" to r.chargerId, "chargerImageUrl" to null,
            "bookingComLink" to null, "orderNumber" to null, "orderNumberId" to charger.str("orderNumberId"),
            "chargerOperatorName" to loc.str("ownerName"),
            "downtimeCostPerMin" to charger["tariff"].asObj().long("downtimePerMin"),
            "reservationType" to "PAID", "isDiamondClub" to loc.bool("diamondClub"), "isSteve" to true,
            "vip" to charger.bool("vip"), "powerId" to s.powerType(loc).toLong(), "powerDesc" to charger.double("powerKw"),
            "powerValueRange" to "${charger.long("powerKw")} kW", "connectors" to listOf(charger.long("connectorTypeId")),
            "timeZone" to s.timeZone, "checkins" to r.checkins,
            "chargeDetailsDTO" to if (r.startedAt != null) obj(
                "usedKWh" to r.usedKWh, "usedUnits" to r.cost, "currencyId" to s.currency.long("id"),
                "durationInMillis" to ((r.stoppedAt ?: now) - r.startedAt!!)
            ) else null,
            "batteryCapacity" to s.users.getValue(r.userId).cars.firstOrNull { it.bool("inUse") }?.get("batteryNominalCapacity"),
            "locationImageUrl" to loc["photos"].asList().firstOrNull(), "endPayTime" to null,
            "paymentUrl" to s.pendingPayments.firstOrNull { it["reservationId"] == r.id && it["status"] == "unpaid" }?.let { signedPayment(it, false) },
            "paymentType" to r.paymentType, "currencyString" to s.currency.str("name"),
            "downtimeMinMaxTariff" to null, "plugAndCharge" to r.plugAndCharge
        )
    }

    private fun connectorOfLocation(charger: J) = obj(
        "id" to charger.long("id"), "orderNumber" to charger.str("orderNumberId"), "isVip" to charger.bool("vip"),
        "fastTrackTimePicker" to null, "chargerImageUrl" to null, "workingHours" to null,
        "status" to s.chargerStatus(charger), "power" to "${charger.long("powerKw")} kW",
        "connectorType" to s.connectorType(charger.long("connectorTypeId")),
        "activationTypes" to charger["activationTypes"], "accessType" to "PUBLIC", "tariffs" to dayParts(charger)
    )

    private fun fastTrackConnector(charger: J) = obj(
        "chargerId" to charger.long("id"), "orderNumberId" to charger.str("orderNumberId"), "vip" to charger.bool("vip"),
        "powerValueRange" to "${charger.long("powerKw")} kW", "connectorsId" to listOf(charger.long("connectorTypeId")),
        "chargerImageUrl" to null, "price" to charger["tariff"].asObj()["price"].toString(), "referenceUnit" to charger["tariff"].asObj().str("unit"),
        "currencyDto" to s.currency, "maxReserveDuration" to 240L, "timeUntilChargerAvailable" to null,
        "defaultReserveDuration" to 60L
    )

    /** What the fast-track sheet of a location shows: its free chargers that allow fast track. */
    fun fastTrackPreparing(locationId: Long, user: User?): J {
        val loc = s.location(locationId)
        return obj(
            "locationName" to loc.str("name"), "locationId" to locationId,
            "availableConnectors" to s.chargers(loc).filter {
                "FAST_TRACK" in it["activationTypes"].asList() && s.chargerStatus(it) == "AVAILABLE"
            }.map { fastTrackConnector(it) },
            "paymentInfos" to paymentOptions(user)
        )
    }

    /** Map pins inside the visible area that pass the [user]'s saved filter (a list left null allows all). */
    fun markers(area: J, user: User?): List<J> {
        val a = area["far_left"].asObj()
        val b = area["near_right"].asObj()
        val lat = minOf(a.double("latitude"), b.double("latitude"))..maxOf(a.double("latitude"), b.double("latitude"))
        val lng = minOf(a.double("longitude"), b.double("longitude"))..maxOf(a.double("longitude"), b.double("longitude"))
        val f = user?.savedFilter
        fun allows(key: String, values: List<Long>) = f?.get(key) == null || f[key].asList().any { it.asLong() in values }
        return s.locations.filter {
            it.double("latitude") in lat && it.double("longitude") in lng && allows("operators", listOf(it.long("operatorId"))) &&
                allows("connectors", s.chargers(it).map { c -> c.long("connectorTypeId") }) &&
                allows("locationTypes", listOf(locationTypeNames.indexOf(it.str("pinType")).toLong())) &&
                !(f?.bool("hideLocationsOnRepair") == true && s.locationStatus(it) == "ON_REPAIR")
        }.map {
            obj("locationId" to it.long("id"), "latitude" to it.double("latitude"), "longitude" to it.double("longitude"),
                "powerType" to s.powerType(it).toLong(), "status" to s.locationStatus(it),
                "locationPinType" to it.str("pinType"), "diamondClub" to it.bool("diamondClub"))
        }
    }

    fun reservationCount(user: User): Int =
        s.reservations.count { it.userId == user.id && it.active } + s.monitorings.count { it.long("userId") == user.id }

    private fun userEntity(u: User): J {
        val car = u.cars.firstOrNull { it.bool("inUse") }
        return obj(
            "userId" to u.id, "firebaseId" to null, "firstName" to u.firstName, "lastName" to u.lastName,
            "avatarUrl" to null, "email" to u.email, "phoneNumber" to u.phone, "plateNumber" to car?.get("plateNumber"),
            "carBrand" to car?.get("carBrand"),
            "carModel" to car?.let { c -> c["electrocarModel"].asObj() + obj("brandId" to c["carBrand"].asObj().long("id"), "imageUrl" to c["imageURL"]) },
            "dateOfBirth" to u.dateOfBirth,
            "socialNetwork" to null, "socialNetworkId" to null, "level" to level(u), "helpChooseEV" to u.cars.isEmpty(),
            "bonusBalance" to u.bonusBalance.toLong(), "countryId" to u.countryId, "languageId" to 1L,
            "country" to u.countryId?.let { id -> s.seed["countries"].asList().map { it.asObj() }.firstOrNull { it.long("id") == id }?.get("name") },
            "sendBilling" to u.sendBilling, "customerWallet" to wallet(s.walletOf(u)),
            "subscribedCount" to s.monitorings.count { it.long("userId") == u.id }.toLong(),
            "invitationCode" to u.invitationCode, "becomePartner" to u.becomePartner
        )
    }

    private fun kWhOf(u: User) = s.reservations.filter { it.userId == u.id }.sumOf { it.usedKWh }

    /** Level grows by one for every 100 kWh charged. */
    private fun level(u: User) = 1 + (kWhOf(u) / 100).toInt().toDouble()

    private fun carModel(brand: J, model: J, conf: J, id: Long? = null, customerId: Long? = null) = obj(
        "id" to id, "customerId" to customerId, "carBrand" to obj("id" to brand.long("id"), "name" to brand.str("name")),
        "electrocarModel" to obj("id" to model.long("id"), "name" to model.str("name")),
        "evConfigurationId" to conf.long("id"), "evConfigurationName" to conf.str("name"),
        "yearFrom" to conf["yearFrom"], "yearTo" to conf["yearTo"], "batteryNominalCapacity" to conf["batteryNominalCapacity"],
        "rangeEPA" to conf["rangeEPA"], "acPortMax" to conf["acPortMax"], "dcPortMax" to conf["dcPortMax"],
        "plateNumber" to null, "imageURL" to conf["imageUrl"],
        "selectedEVPorts" to conf["ports"].asList().map { p -> s.evPorts.first { it.long("id") == p.asLong() } },
        "inUse" to false, "plugAndCharge" to false
    )

    private fun findConfiguration(modelId: Long, evId: Long?): Triple<J, J, J> {
        for (b in s.carBrands) for (m in b["models"].asList().map { it.asObj() }) if (m.long("id") == modelId) {
            val confs = m["configurations"].asList().map { it.asObj() }
            val c = if (evId == null) confs.first() else confs.firstOrNull { it.long("id") == evId } ?: throw NotFound("ev $evId")
            return Triple(b, m, c)
        }
        throw NotFound("model $modelId")
    }

    private fun searchResult(loc: J, lat: Double?, lng: Double?) = obj(
        "locationType" to "LOCATION", "id" to loc.long("id"), "name" to loc.str("name"), "address" to loc.str("address"),
        "approxDistance" to if (lat != null && lng != null)
            Store.round2(s.distanceKm(lat, lng, loc.double("latitude"), loc.double("longitude"))) else null,
        "lat" to loc.double("latitude"), "lng" to loc.double("longitude")
    )

    /** A product as [u] sees it: a price can be bought while the user's bonuses cover it. */
    private fun product(p: J, u: User) = obj(
        "id" to p.long("id"), "title" to p.str("title"), "img" to p["img"], "imgTitle" to p.str("title"),
        "description" to p.str("description"),
        "prices" to listOf(obj("id" to p.long("priceId"), "price" to p.long("price"), "unit" to "BONUS", "canBuy" to (u.bonusBalance >= p.long("price")))),
        "attributes" to p["attributes"]
    )

    private fun chargerInfo(charger: J, user: User): J {
        val loc = s.locationOf(charger.long("id"))
        val next = s.reservations.filter { it.chargerId == charger.long("id") && it.active && it.start > now }.minOfOrNull { it.start }
        val t = charger["tariff"].asObj()
        return obj(
            "id" to charger.long("id"), "vip" to charger.bool("vip"), "timeToNearestReservation" to next?.let { it - now },
            "type_id" to charger.long("connectorTypeId"), "type_desc" to s.connectorType(charger.long("connectorTypeId")).str("name"),
            "access_type" to 0L, "access_type_desc" to null, "power_desc" to charger.double("powerKw"),
            "power_value_range" to "${charger.long("powerKw")} kW", "connectors" to listOf(charger.long("connectorTypeId")),
            "status" to if (s.chargerStatus(charger) == "AVAILABLE") 1L else 0L, "activations" to emptyList<Any>(),
            "tariffs" to listOf(obj("id" to t.long("id"), "name" to t.str("unit"), "time_start" to 0L, "time_end" to 1440L,
                "charge_cost" to t.double("price"), "downtime_cost" to t.double("downtimePerMin"), "currency" to s.currency)),
            "universalDayPart" to dayParts(charger), "need_confirmation" to false, "ocpp_version" to 16L, "steve" to true,
            "isHaveBooking" to (next != null),
            // The seed keeps minutes of the day; a charger's working hours count seconds of the day.
            "working_hours" to loc["workingHours"].asObj().map { (d, r) ->
                val range = r.asList().map { it.asLong() * 60 }
                obj("dayOfWeek" to d, "openTime" to range.getOrNull(0), "closeTime" to range.getOrNull(1))
            },
            "charger_image_url" to null, "max_reserve_time" to 240L * 60 /* seconds */, "time_to_available_slot" to 0L, "location_id" to loc.long("id"),
            "coordinates" to obj("latitude" to loc.double("latitude"), "longitude" to loc.double("longitude")),
            "orderNumberId" to charger.str("orderNumberId"), "activationTypes" to charger["activationTypes"],
            "subscribeStatus" to if (s.monitorings.any { it.long("userId") == user.id && it.long("locationId") == loc.long("id") })
                "SUBSCRIBED" else "NOT_SUBSCRIBED",
            "timeZone" to s.timeZone, "fastTrackTimePicker" to null
        )
    }

    private fun chargerInfoFor(chargers: List<J>, user: User) = obj(
        "chargerInfo" to chargers.firstOrNull()?.let { chargerInfo(it, user) },
        "reservation" to s.reservations.filter { r -> r.active && chargers.any { it.long("id") == r.chargerId } }.map {
            obj("id" to it.id, "chargerId" to it.chargerId, "timeStart" to it.start, "timeEnd" to it.end,
                "editableForUser" to (it.userId == user.id), "status" to statusIds[it.status], "approximateAmount" to it.estimateCost,
                "customerCarBrand" to null, "customerCarModel" to null)
        },
        "customerWallet" to wallet(s.walletOf(user))
    )

    private fun reserve(user: User, body: J, existing: Reservation?): Reservation {
        val chargerId = body.long("charger_id")
        val start = body.long("start_reserve")
        val end = body.long("end_reserve")
        val charger = s.charger(chargerId)
        if (end <= start) throw BadRequest("end before start")
        if (s.chargerStatus(charger, start) == "ON_REPAIR") throw HttpError(409, "charger on repair")
        if (s.overlaps(chargerId, start, end, existing?.id)) throw HttpError(409, "charger already reserved")
        val (_, cost) = s.estimate(charger, end - start)
        val wallet = s.walletOf(user)
        val r = existing ?: Reservation(s.nextId(), user.id, body.long("location_id"), chargerId, start, end, false,
            body["paymentType"]?.asObj()?.str("paymentType") ?: "PERSONAL_WALLET").also { s.reservations += it }
        if (r.paymentType != "CARD") wallet.freezeAmount = (wallet.freezeAmount - r.estimateCost).coerceAtLeast(0.0) + cost
        else if (r.status == "STATUS_WAITING_FOR_PAYMENT") {
            // A card booking is paid through the checkout of its wallet's provider, for its estimate.
            s.pendingPayments.removeIf { it["reservationId"] == r.id }
            s.pendingPayments += obj("id" to s.nextId(), "provider" to wallet.paymentSource.lowercase(), "reservationId" to r.id,
                "units" to cost, "amount" to Store.round2(cost * s.seed.double("unitPrice")), "status" to "unpaid")
        }
        r.start = start
        r.end = end
        r.estimateCost = cost
        changed(user.id)
        return r
    }

    private fun startSession(r: Reservation): J {
        val charger = s.charger(r.chargerId)
        if (s.chargerStatus(charger) == "ON_REPAIR") throw HttpError(409, "charger on repair")
        r.status = "STATUS_CHARGING"
        r.startedAt = now
        r.transactionId = s.nextId()
        changed(r.userId)
        return obj("chargeBoxId" to charger.str("chargeBoxId"), "status" to 1L, "ocppIdTag" to "TAG${r.userId}",
            "connectorId" to 1L, "accepted" to true)
    }

    private fun impact(u: User): J {
        val f = s.seed["impact"].asObj()
        val kWh = kWhOf(u)
        val co2 = kWh * f.double("co2KgPerKwh")
        val gasoline = kWh * f.double("gasolineLitresPerKwh")
        val spent = s.reservations.filter { it.userId == u.id }.sumOf { it.cost }
        val others = s.users.values.filter { it.id != u.id }
        val ahead = if (others.isEmpty()) 100L else (others.count { kWhOf(it) < kWh } * 100L / others.size)
        return obj(
            "savedMoney" to obj("savedMoney" to Store.round2(gasoline * f.double("gasolinePricePerLitre") - spent), "currencyDto" to s.currency),
            "gasolineAvoid" to Store.round2(gasoline), "treesSaved" to (co2 / f.double("kgCo2PerTree")).toLong(),
            "aheadPercent" to ahead, "customerLevel" to obj("imgUrl" to null), "co2Reduced" to Store.round2(co2)
        )
    }

    private fun distance(from: J, to: J): J {
        val km = s.distanceKm(from.double("latitude"), from.double("longitude"), to.double("latitude"), to.double("longitude"))
        // The answer takes the Google Distance Matrix shape (rows of elements with status OK), but
        // the distance is the store's distanceKm between the two points and the duration assumes
        // 50 km/h, e.g. 25 km gives 1800 s. The real service measures the route by road.
        val seconds = (km / 50.0 * 3600).toLong()
        return obj("distance" to obj("text" to "%.1f km".format(km), "value" to (km * 1000).toLong()),
            "duration" to obj("text" to "${seconds / 60} min", "value" to seconds), "status" to "OK")
    }

    private fun reviewPageItem(r: J) = obj(
        "id" to r.long("id"), "rating" to r.double("rating"), "date" to r["date"], "customer" to r.str("customer"),
        "description" to (r.str("description") ?: ""), "answer" to null, "answerDate" to null
    )

    init {
        // ---- auth ----
        post("/api/auth/v2/phoneVerification", auth = false) { q ->
            val b = q.body
            val phone = b.str("to") ?: throw BadRequest("to")
            val code = s.code()
            s.codes[phone] = code
            val count = (s.verificationCounts[phone] ?: 0) + 1
            s.verificationCounts[phone] = count
            println("backend stand-in: verification code for $phone is $code")
            obj("to" to phone, "verificationStatus" to "pending", "verificationCount" to count.toLong())
        }
        post("/api/auth/v4/login", auth = false) { q ->
            val b = q.body
            val phone = b.str("to") ?: throw BadRequest("to")
            if (s.codes[phone] == null || s.codes[phone] != b.str("code")) {
                obj("verificationStatus" to "pending", "verificated" to false, "registrationToken" to null, "token" to null)
            } else {
                s.codes.remove(phone)
                val user = s.userByPhone(phone)
                if (user != null) {
                    val token = s.token()
                    s.tokens[token] = user.id
                    obj("verificationStatus" to "approved", "verificated" to true, "registrationToken" to null, "token" to token)
                } else {
                    val reg = s.token()
                    s.registrations[reg] = phone
                    obj("verificationStatus" to "approved", "verificated" to true, "registrationToken" to reg, "token" to null)
                }
            }
        }
        post("/api/auth/v4/customers", auth = false) { q ->
            val b = q.body
            val phone = s.registrations.remove(b.str("registrationToken")) ?: throw HttpError(401, "registration token")
            if (s.userByPhone(phone) != null) throw HttpError(409, "user exists")
            val user = s.createUser(phone)
            user.firstName = b.str("firstName")
            user.lastName = b.str("lastName")
            user.bonusBalance = s.seed.long("signUpBonus").toInt()
            b.str("invitationCode")?.let { code ->
                s.users.values.firstOrNull { it.invitationCode == code && it !== user }?.let {
                    user.invitedBy = it.id
                    it.bonusBalance += s.seed.long("signUpBonus").toInt()
                }
            }
            val token = s.token()
            s.tokens[token] = user.id
            obj("token" to token)
        }

        // ---- user ----
        get("/api/auth/v4/countries", auth = false) { s.seed["countries"] }
        get("/api/auth/v4/getUser") { q -> userEntity(q.u) }
        post("/api/auth/v4/customers/becomePartner") { q -> q.u.becomePartner = true; null }
        patch("/api/auth/v4/customers") { q ->
            val b = q.body
            val u = q.u
            if ("email" in b) u.email = b.str("email")
            if ("firstName" in b) u.firstName = b.str("firstName")
            if ("lastName" in b) u.lastName = b.str("lastName")
            if ("dateOfBirth" in b) u.dateOfBirth = b.str("dateOfBirth")
            if ("countryId" in b) u.countryId = b.long("countryId")
            if ("sendBilling" in b) u.sendBilling = b.bool("sendBilling")
            userEntity(u)
        }
        delete("/api/auth/v4.1/customers") { q ->
            s.users.remove(q.u.id)
            s.tokens.values.removeAll { it == q.u.id }
            s.reservations.filter { it.userId == q.u.id && it.active }.forEach { it.status = "STATUS_DELETE_BEFORE_START" }
            null
        }
        put("/api/userDevice") { q -> val b = q.body; q.u.devices[b.str("deviceId") ?: ""] = b; null }
        get("/api/v2/user_rating") { q ->
            val sorted = s.users.values.sortedByDescending { kWhOf(it) }
            networkResponse(ratingDto(q.u, sorted.indexOf(q.u) + 1L))
        }
        get("/api/v2/all_user_ratings") { q ->
            val sorted = s.users.values.sortedByDescending { kWhOf(it) }
            val offset = q.qi("offset", 0).coerceIn(0, sorted.size)
            val limit = q.qi("limit", 20)
            val part = sorted.subList(offset, (offset + limit).coerceAtMost(sorted.size))
            networkResponse(obj("data" to part.map { ratingDto(it, sorted.indexOf(it) + 1L) }, "count" to sorted.size.toLong()))
        }

        // ---- general, impact, invitation ----
        get("/api/v3/android/majorRelease", auth = false) { s.seed.long("majorRelease") }
        get("/api/v2/statistic", auth = false) {
            networkResponse(obj(
                "countries" to s.locations.map { it.long("countryId") }.distinct().size.toLong(),
                "chargers" to s.locations.sumOf { s.chargers(it).size }.toLong(),
                "users" to s.users.size.toLong()
            ))
        }
        get("/api/v3/impact") { q -> impact(q.u) }
        get("/api/v3/impact/share") { q ->
            val i = impact(q.u)
            val uk = q.q("language") == "uk"
            obj("shareMetrics" to listOf(
                obj("imgUrl" to "${base(q)}/impact/card.png?metric=CO2_REDUCED", "metricType" to "CO2_REDUCED", "data" to "${i["co2Reduced"]} kg", "title" to if (uk) "CO2" else "CO2 reduced"),
                obj("imgUrl" to "${base(q)}/impact/card.png?metric=SAVED_GASOLINE", "metricType" to "SAVED_GASOLINE", "data" to "${i["gasolineAvoid"]} l", "title" to if (uk) "Бензин" else "Gasoline avoided"),
                obj("imgUrl" to "${base(q)}/impact/card.png?metric=SAVED_TREE", "metricType" to "SAVED_TREE", "data" to "${i["treesSaved"]}", "title" to if (uk) "Дерева" else "Trees saved"),
                obj("imgUrl" to "${base(q)}/impact/card.png?metric=SAVED_MONEY", "metricType" to "SAVED_MONEY", "data" to "${i["savedMoney"].asObj()["savedMoney"]} ${s.currency["name"]}", "title" to if (uk) "Гроші" else "Money saved")
            ))
        }
        // Each metric's card picture (one plain placeholder serves them all), which the app draws the figure on.
        get("/impact/card.png", auth = false) {
            Raw(200, "image/png", java.io.File(System.getProperty("backend.seed") ?: "stubs/backend/seed.json").resolveSibling("impact-card.png").readBytes())
        }
        get("/api/auth/v4/invitationLink") { q ->
            obj("invitationLink" to "${base(q)}/invite?inviteCode=${q.u.invitationCode}")
        }
        get("/api/auth/v4/shareLocationLink/{locationId}") { q ->
            val loc = s.location(q.p(0))
            obj("shareLocationLink" to "${base(q)}/location/${loc.long("id")}?inviteCode=${q.u.invitationCode}")
        }

        // ---- cars ----
        get("/api/auth/v4/customer/evs") { q -> q.u.cars }
        post("/api/auth/v4/customer/evs") { q -> addCar(q.u, q.body) }
        put("/api/auth/v4/customer/evs/edit") { q ->
            q.bodyAny.asList().map { it.asObj() }.forEach { c -> updateCar(q.u, c) }
            q.u.cars
        }
        get("/api/auth/v4/customer/evs/{id}") { q -> q.u.cars.firstOrNull { it.long("id") == q.p(0) } ?: throw NotFound("car") }
        put("/api/auth/v4/customer/evs") { q -> updateCar(q.u, q.body) }
        delete("/api/auth/v4/customer/evs/{id}") { q ->
            if (!q.u.cars.removeIf { it.long("id") == q.p(0) }) throw NotFound("car")
            null
        }
        get("/api/auth/v4/cars") {
            s.carBrands.map { b ->
                obj("id" to b.long("id"), "name" to b.str("name"), "models" to b["models"].asList().map { it.asObj() }.map { m ->
                    obj("id" to m.long("id"), "name" to m.str("name"))
                })
            }
        }
        get("/api/auth/v4/cars/evPorts") { s.evPorts }
        get("/api/auth/v4/cars/{modelId}/evs/{evId}") { q ->
            val (b, m, c) = findConfiguration(q.p(0), q.p(1))
            carModel(b, m, c)
        }
        get("/api/auth/v4/cars/{modelId}/evs") { q ->
            val (b, m, _) = findConfiguration(q.p(0), null)
            obj("electrocarModel" to obj("id" to m.long("id"), "name" to m.str("name")),
                "carBrand" to obj("id" to b.long("id"), "name" to b.str("name")),
                "evConfigurations" to m["configurations"].asList().map { it.asObj() }.map {
                    obj("id" to it.long("id"), "name" to it.str("name"), "yearFrom" to it["yearFrom"], "yearTo" to it["yearTo"],
                        "batteryNominalCapacity" to it["batteryNominalCapacity"], "rangeEPA" to it["rangeEPA"], "imageUrl" to it["imageUrl"])
                })
        }
        post("/api/auth/v4/cars/report") { q -> s.carReports += obj("userId" to q.u.id, "text" to q.body.str("text")); null }

        // ---- locations ----
        get("/api/v5/locations/{locationId}/info", auth = false) { q ->
            val loc = s.location(q.p(0))
            val open = isOpen(loc)
            obj("latitude" to loc.double("latitude"), "longitude" to loc.double("longitude"), "phoneNumber" to loc["phoneNumber"],
                "address" to loc["address"],
                "workingHoursGeneralInfo" to obj("isOpen" to open, "isTwentyFourHoursAWeek" to (workingHoursText(loc) == "24/7"),
                    "info" to workingHoursText(loc)),
                "additionalInfo" to null, "websiteLink" to null, "bookingUrl" to null,
                "locationAmenities" to loc["amenities"].asList().map { a -> s.seed["amenities"].asList().map { it.asObj() }.first { it.long("id") == a.asLong() } },
                "locationOrderServices" to emptyList<Any>(), "tripadvisorPlaceInfos" to emptyList<Any>())
        }
        get("/api/v5/locations/{locationId}/header", auth = false) { q ->
            val loc = s.location(q.p(0))
            obj("name" to loc.str("name"), "isFavorite" to (loc.long("id") in q.user?.favorites.orEmpty()), "locationCategory" to category(loc),
                "images" to loc["photos"], "rating" to ratingOf(loc.long("id")))
        }
        get("/api/v5/locations/{locationId}/timePickerInfo") { q ->
            val loc = s.location(q.p(0))
            obj("locationName" to loc.str("name"), "customerWallet" to wallet(s.walletOf(q.u)),
                "connectors" to s.chargers(loc).map { c ->
                    obj("id" to c.long("id"), "orderNumber" to c.str("orderNumberId"), "power" to "${c.long("powerKw")} kW",
                        "isVip" to c.bool("vip"), "connectorType" to s.connectorType(c.long("connectorTypeId")), "imageUrl" to null)
                })
        }
        post("/api/v3.1/feedbacks") { q ->
            val b = q.body
            val r = s.reservation(q.u, b.long("reservationId"))
            val rating = b.long("rating")
            if (rating !in 1..5) throw BadRequest("rating 1..5")
            s.reviews.getOrPut(r.locationId) { mutableListOf() } += obj("id" to s.nextId(), "rating" to rating,
                "customer" to (q.u.firstName ?: q.u.phone), "description" to b.str("text"), "date" to now, "reservationId" to r.id)
            null
        }
        post("/api/v5/locations/{locationId}/favorite") { q ->
            val id = s.location(q.p(0)).long("id")
            val fav = if (id in q.u.favorites) { q.u.favorites.remove(id); false } else { q.u.favorites.add(id); true }
            obj("isFavorite" to fav)
        }
        get("/api/v5/locations/{locationId}/rating", auth = false) { q ->
            val list = s.reviews[s.location(q.p(0)).long("id")].orEmpty()
            obj("totalCount" to list.size.toLong(), "averageRating" to (ratingOf(q.p(0)) ?: 0.0),
                "ratingCounts" to (5 downTo 1).map { r -> obj("rating" to r.toLong(), "count" to list.count { it.long("rating") == r.toLong() }.toLong()) })
        }
        get("/api/v5/locations/{locationId}/workingHours", auth = false) { q ->
            val loc = s.location(q.p(0))
            val today = Instant.ofEpochMilli(now).atZone(ZoneId.of(s.timeZone.str("name"))).dayOfWeek.name
            loc["workingHours"].asObj().map { (day, r) ->
                val range = r.asList().map { it.asLong() }
                val type = when { range.isEmpty() -> "CLOSED"; range == listOf(0L, 1440L) -> "TWENTY_FOUR_HOURS"; else -> "RANGE" }
                obj("dayOfWeek" to day, "isCurrentDayOpen" to if (day == today) isOpen(loc) else null, "workingHoursType" to type,
                    // The seed keeps minutes of the day; a range counts seconds of the day.
                    "ranges" to if (type == "RANGE") listOf(obj("startTime" to range[0] * 60, "endTime" to range[1] * 60)) else emptyList<Any>())
            }
        }
        get("/api/v5/locations/{locationId}/connectors", auth = false) { q ->
            val loc = s.location(q.p(0))
            obj("pinType" to loc.str("pinType"), "isGPSTrackOn" to true, "longitude" to loc.double("longitude"),
                "latitude" to loc.double("latitude"), "paymentOptions" to paymentOptions(q.user),
                "connectors" to s.chargers(loc).map { connectorOfLocation(it) })
        }
        get("/api/v5/locations/{locationId}/reviews", auth = false) { q ->
            val list = s.reviews[s.location(q.p(0)).long("id")].orEmpty().sortedByDescending { (it["date"] as? Number)?.toLong() ?: 0 }
            page(list.map { reviewPageItem(it) }, q.qi("size", 20), q.qi("page", 0))
        }
        get("/api/v4/locations/{locationId}/shortInfo", auth = false) { q ->
            val loc = s.location(q.p(0))
            val chargers = s.chargers(loc)
            val prices = chargers.map { it["tariff"].asObj().double("price") }
            obj("id" to loc.long("id"), "favorite" to (loc.long("id") in q.user?.favorites.orEmpty()), "accessTypes" to listOf(0L),
                "ownerName" to loc.str("ownerName"), "title" to loc.str("name"), "latitude" to loc.double("latitude"),
                "longitude" to loc.double("longitude"), "status" to s.locationStatus(loc), "category" to category(loc),
                "connectors" to chargers.map { it.long("connectorTypeId") }.distinct(),
                "chargersActivationTypes" to chargers.flatMap { it["activationTypes"].asList() }.distinct(),
                "chargerStatuses" to chargers.map { s.chargerStatus(it) }, "chargersWorkingHours" to workingHoursText(loc),
                "locationWorkingHours" to workingHoursText(loc), "timeZone" to s.timeZone,
                "minMaxTariff" to "${prices.minOrNull()}-${prices.maxOrNull()}", "currency" to s.currency,
                "referenceUnit" to chargers.firstOrNull()?.get("tariff")?.asObj()?.str("unit"),
                "powerValueRange" to "${chargers.minOf { it.long("powerKw") }}-${chargers.maxOf { it.long("powerKw") }} kW",
                "bookingUrl" to null, "mcReservation" to (chargers.size > 1),
                "subscribeStatus" to if (s.monitorings.any { it.long("userId") == q.user?.id && it.long("locationId") == loc.long("id") }) "SUBSCRIBED" else "NOT_SUBSCRIBED")
        }
        get("/api/v4/locations/{locationId}/mcConnectors") { q ->
            s.chargers(s.location(q.p(0))).groupBy { it.long("connectorTypeId") to it.long("powerKw") }.map { (key, list) ->
                val prices = list.map { it["tariff"].asObj().double("price") }
                obj("connectorTypeId" to key.first, "powerValue" to key.second, "chargers" to list.map { it.long("id") },
                    "vip" to list.any { it.bool("vip") },
                    "tariff" to obj("minMaxTariff" to "${prices.min()}-${prices.max()}", "currency" to s.currency,
                        "referenceUnit" to list.first()["tariff"].asObj().str("unit")))
            }
        }
        post("/api/v4/locations/mcConnectors/estimatedCost") { q ->
            val b = q.body
            val start = b.long("startReserve")
            val end = b.long("endReserve")
            val free = b["chargers"].asList().map { s.charger(it.asLong()) }
                .firstOrNull { !s.overlaps(it.long("id"), start, end) && s.chargerStatus(it, start) != "ON_REPAIR" }
                ?: throw HttpError(409, "no free charger")
            val (kWh, cost) = s.estimate(free, end - start)
            obj("chargerId" to free.long("id"), "estimatedCostAndKWh" to obj("kWh" to kWh, "cost" to cost, "currency" to s.currency.str("name")))
        }
        get("/api/v3/chargerInfo") { q -> chargerInfoFor(q.query["chargers"].orEmpty().map { s.charger(it.toLong()) }, q.u) }
        get("/api/v3.1/chargerInfo/{chargerId}") { q -> chargerInfoFor(listOf(s.charger(q.p(0))), q.u) }
        post("/api/v4/distance") { q ->
            val b = q.body
            val origin = b["origin"].asObj()
            val dest = b["destinations"].asList().map { it.asObj() }
            obj("destination_addresses" to dest.map { "${it["latitude"]},${it["longitude"]}" },
                "origin_addresses" to listOf("${origin["latitude"]},${origin["longitude"]}"),
                "rows" to listOf(obj("elements" to dest.map { distance(origin, it) })), "status" to "OK")
        }

        // ---- map filter ----
        get("/api/v3/mapCategory", auth = false) { s.categories.map { obj("id" to it.long("id"), "title" to it.str("typeName"), "imageUrl" to it["imageUrl"]) } }
        // A guest (no token) browses the map too: no cars, no saved filter, no reservations.
        get("/api/v4/mapFilter", auth = false) { q ->
            obj("customerEVConfigurations" to (q.user?.cars ?: emptyList()).map { c ->
                obj("id" to c.long("evConfigurationId"), "name" to (c.str("evConfigurationName") ?: ""), "yearFrom" to c["yearFrom"],
                    "yearTo" to c["yearTo"], "batteryNominalCapacity" to c["batteryNominalCapacity"],
                    "rangeEPA" to (c["rangeEPA"] as? Number)?.toLong(), "inUse" to c.bool("inUse"), "imageUrl" to c["imageURL"],
                    "connectors" to c["selectedEVPorts"].asList().map { it.asObj().long("id") })
            },
                "connectorTypes" to s.connectorTypes.map { obj("id" to it.long("id"), "name" to it.str("name")) },
                "powerTypes" to s.locations.map { s.powerType(it).toLong() }.distinct().sorted(),
                "categories" to s.categories.map { it.long("id") },
                "operators" to s.seed["operators"].asList().map { it.asObj() }.map { o ->
                    obj("id" to o.long("id"), "name" to o.str("name"),
                        "isChecked" to (q.user?.savedFilter?.get("operators").asList().any { it.asLong() == o.long("id") }))
                },
                "locationTypes" to s.locations.map { locationTypeNames.indexOf(it.str("pinType")).toLong() }.distinct(),
                "customerFilterDTO" to q.user?.savedFilter)
        }
        post("/api/v4/mapFilter/saved") { q ->
            val f = q.body
            f["customerId"] = q.u.id
            q.u.savedFilter = f
            f
        }
        delete("/api/v4/mapFilter/saved") { q -> q.u.savedFilter = null; null }
        get("/api/v4/mapFilter/saved", auth = false) { q ->
            if (q.user == null) throw HttpError(404, "no saved filter")
            q.u.savedFilter ?: obj("customerId" to q.u.id, "customerEVConfigurationId" to null, "connectors" to null,
                "powerTypes" to null, "categories" to null, "operators" to null, "locationTypes" to null,
                "hideLocationsOnRepair" to false, "onlyPayAtThePump" to false, "onlyTwentyFourSeven" to false)
        }

        // ---- search ----
        post("/api/v3/search") { q ->
            val text = (q.q("query") ?: "").lowercase()
            val lat = q.q("lat")?.toDouble()
            val lng = q.q("lng")?.toDouble()
            s.locations.filter { text in it.str("name")!!.lowercase() || text in (it.str("address") ?: "").lowercase() }
                .map { searchResult(it, lat, lng) }.sortedBy { it["approxDistance"] as Double? ?: 0.0 }
        }
        put("/api/v3/search/history") { q ->
            val b = q.body
            q.u.searchHistory.removeIf { it.long("id") == b.long("id") }
            q.u.searchHistory.add(0, b)
            null
        }
        get("/api/v3.1/search/history") { q ->
            val lat = q.q("lat")?.toDouble()
            val lng = q.q("lng")?.toDouble()
            q.u.searchHistory.map { h -> s.locations.firstOrNull { it.long("id") == h.long("id") }?.let { searchResult(it, lat, lng) } ?: h }
        }
        post("/api/v2.1/directions") { q ->
            val b = q.body
            val from = b.str("source_place")!!.split(",").map { it.trim().toDouble() }
            val to = b.str("destination_place")!!.split(",").map { it.trim().toDouble() }
            val total = s.distanceKm(from[0], from[1], to[0], to[1])
            val range = b.double("max_distance")
            val stops = s.locations.filter {
                val d1 = s.distanceKm(from[0], from[1], it.double("latitude"), it.double("longitude"))
                val d2 = s.distanceKm(it.double("latitude"), it.double("longitude"), to[0], to[1])
                d1 + d2 <= total * 1.2 && d1 <= range
            }.sortedBy { s.distanceKm(from[0], from[1], it.double("latitude"), it.double("longitude")) }
            // The leg time assumes 80 km/h, e.g. 40 km gives 30 min and 1800 s.
            val leg = obj("steps" to emptyList<Any>(), "distance" to obj("text" to "%.0f km".format(total), "value" to (total * 1000).toLong()),
                "durations" to obj("text" to "${(total / 80 * 60).toLong()} min", "value" to (total / 80 * 3600).toLong()))
            // The route follows the Google Directions layout but holds a single leg with no steps
            // and a polyline running straight from source to destination. Google's route follows
            // roads.
            obj("error" to null, "data" to obj(
                "googleRoute" to obj("routes" to listOf(obj("overview_polyline" to obj("points" to Polyline.encode(from, to)), "legs" to listOf(leg)))),
                "waypoints" to stops.map { obj("title" to it.str("name"), "address" to it.str("address"),
                    "latitude" to it.double("latitude"), "longitude" to it.double("longitude")) }))
        }

        // ---- reservations and charging ----
        // A reservation id in the body moves or resizes that reservation instead of adding one.
        post("/api/v3.2/setReserve") { q ->
            val b = q.body
            reservation(reserve(q.u, b, b["reservation_id"]?.let { s.reservation(q.u, it.asLong()) }))
        }
        post("/api/v3.2/updateReserve") { q ->
            val b = q.body
            reservation(reserve(q.u, b, s.reservation(q.u, b.long("reservation_id"))))
        }
        post("/api/v4/calculateApproximateCost") { q ->
            val b = q.body
            val (kWh, cost) = s.estimate(s.charger(b.long("chargerId")), b.long("endReserve") - b.long("startReserve"))
            obj("kWh" to kWh, "cost" to cost, "currency" to s.currency.str("name"))
        }
        post("/api/v3/remoteStartTransaction") { q ->
            val r = s.reservation(q.u, q.body.long("reserveId"))
            if (!r.active || r.charging) throw HttpError(409, "reservation is ${r.status}")
            if (now !in r.start - 15 * 60_000 until r.end) throw HttpError(409, "outside the reserved time")
            startSession(r)
        }
        post("/api/v3/remoteStopTransaction") { q ->
            val r = s.reservation(q.u, q.body.long("reserveId"))
            if (!r.active) throw HttpError(409, "reservation is ${r.status}")
            val wasCharging = r.charging
            s.finish(r, if (wasCharging) "STATUS_CLICK_STOP" else "STATUS_DELETE_BEFORE_START")
            changed(q.u.id)
            obj("chargeBoxId" to s.charger(r.chargerId).str("chargeBoxId"), "status" to if (wasCharging) 1L else 0L,
                "ocppIdTag" to "TAG${r.userId}", "connectorId" to 1L, "transactionId" to r.transactionId)
        }
        post("/api/v3/checkin") { q ->
            val b = q.body
            val locationId = b.long("locationId")
            s.location(locationId)
            val r = s.reservations.firstOrNull { it.userId == q.u.id && it.id == b.long("reservationId") && it.locationId == locationId }
            val bonus = s.seed.long("checkInBonus")
            q.u.bonusBalance += bonus.toInt()
            val checkin = obj("checkinType" to b["checkinType"], "locationId" to locationId, "reservationId" to (r?.id ?: 0L),
                "socialNetworkName" to b["socialNetworkName"], "bonus" to bonus)
            r?.checkins?.add(checkin)
            checkin
        }
        post("/api/v3/reservation/{reservationId}/view") { q -> s.reservation(q.u, q.p(0)).viewed = true; null }
        post("/api/v3/reservation/{reservationId}/iAmHere") { q ->
            val r = s.reservation(q.u, q.p(0))
            if (r.status == "STATUS_WAITING") r.status = "STATUS_USER_ARRIVED"
            changed(q.u.id)
            null
        }
        get("/api/v4.1/futureReservations", auth = false) { q ->
            s.reservations.filter { it.userId == q.user?.id && it.active && !it.charging && it.start > now }.sortedBy { it.start }.map { reservation(it) }
        }
        get("/api/v4.1/currentReservations", auth = false) { q ->
            // A session that charged and stopped stays, finished, until its reserved time ends.
            s.reservations.filter { it.userId == q.user?.id && (it.active || it.startedAt != null && now < it.end) }.map { reservation(it) }
        }
        get("/api/v3.2/getUserReserveArchive") { q ->
            val text = (q.q("s") ?: "").lowercase()
            val list = s.reservations.filter { it.userId == q.u.id && !it.active }
                .filter { text.isEmpty() || text in s.location(it.locationId).str("name")!!.lowercase() }
                .sortedByDescending { it.start }
                .map { r ->
                    val c = s.charger(r.chargerId)
                    obj("id" to r.id, "orderNumberId" to c.str("orderNumberId"), "chargerId" to r.chargerId, "locationId" to r.locationId,
                        "reserveStatus" to statusIds[r.status], "title" to s.location(r.locationId).str("name"), "price" to r.cost,
                        "usedKWh" to r.usedKWh, "isVip" to c.bool("vip"), "startReserve" to r.start, "endReserve" to r.end,
                        "timeZone" to s.timeZone, "connectors" to listOf(obj("id" to c.long("connectorTypeId"),
                            "name" to s.connectorType(c.long("connectorTypeId")).str("name"))),
                        "currencyString" to s.currency.str("name"), "paymentType" to r.paymentType, "possibleAdditionalPayment" to false)
                }
            page(list, q.qi("size", 20), q.qi("page", 0))
        }
        get("/api/v3.2/billingReportDetail/{reservationId}") { q ->
            val r = s.reservation(q.u, q.p(0))
            val started = r.startedAt ?: throw NotFound("no charging session")
            val stopped = r.stoppedAt ?: now
            val c = s.charger(r.chargerId)
            val effective = stopped - started
            val downtime = ((stopped - r.end).coerceAtLeast(0) / 60_000) * c["tariff"].asObj().double("downtimePerMin")
            val avg = if (effective > 0) r.usedKWh / (effective / 3_600_000.0) else 0.0
            obj("locationName" to s.location(r.locationId).str("name"), "locationId" to r.locationId, "chargerId" to r.chargerId,
                "connectorNumber" to c.str("orderNumberId"), "connectorTypeId" to c.long("connectorTypeId"),
                "connectorTypeName" to s.connectorType(c.long("connectorTypeId")).str("name"),
                "reservationStart" to r.start, "reservationEnd" to r.end, "reservationStartOriginal" to started,
                "reservationEndOriginal" to stopped,
                "powerAndBatteryChargeMetricsDTO" to obj("peakPower" to c.double("powerKw"), "averagePower" to Store.round2(avg),
                    "reservationReceivedMetricsDTOS" to (0..effective / 60_000).map { minute -> obj("reservationDuration" to minute * 60_000,
                        "batteryCharge" to null, "power" to Store.round2(avg), "powerOffered" to c.double("powerKw")) }),
                "totalPaid" to Store.round2(r.cost + downtime), "paymentActive" to r.cost, "paymentDowntime" to Store.round2(downtime),
                "duration" to (r.end - r.start), "consumed" to r.usedKWh, "batteryDelta" to 0.0, "effectiveChargingTime" to effective,
                "downtimeTime" to (stopped - r.end).coerceAtLeast(0), "canLeaveFeedback" to s.reviews[r.locationId].orEmpty().none { it["reservationId"] == r.id },
                "debt" to if (s.walletOf(q.u).amount < 0) -s.walletOf(q.u).amount else null, "currencyString" to s.currency.str("name"),
                "paymentInfo" to paymentOptions(q.u).first(), "possibleAdditionalPayment" to false)
        }
        get("/api/v1/fastTrack/{locationId}") { q -> fastTrackPreparing(q.p(0), q.u) }
        post("/api/v2/fastTrack/remoteStartTransaction") { q ->
            val b = q.body
            val charger = s.charger(b.long("chargerId"))
            val loc = s.locationOf(charger.long("id"))
            if ("FAST_TRACK" !in charger["activationTypes"].asList()) throw HttpError(409, "no fast track")
            if (s.chargerStatus(charger) != "AVAILABLE") throw HttpError(409, "charger busy")
            val duration = b.long("duration").let { if (it < 10_000) it * 60_000 else it }
            if (s.overlaps(charger.long("id"), now, now + duration)) throw HttpError(409, "charger reserved")
            val r = Reservation(s.nextId(), q.u.id, loc.long("id"), charger.long("id"), now, now + duration, true)
            r.estimateCost = s.estimate(charger, duration).second
            s.walletOf(q.u).freezeAmount += r.estimateCost
            s.reservations += r
            val started = startSession(r)
            started.remove("accepted")
            started["paymentUrl"] = null
            started
        }
        get("/api/v1/plugAndCharge/info/{reservationId}") { q ->
            val r = s.reservation(q.u, q.p(0))
            val c = s.charger(r.chargerId)
            val car = q.u.cars.firstOrNull { it.bool("inUse") } ?: q.u.cars.firstOrNull() ?: throw NotFound("no car")
            obj("shortChargerInfoDTO" to obj("id" to c.long("id"), "imageUrl" to null, "orderNumberId" to c.str("orderNumberId"),
                "powerValueRange" to "${c.long("powerKw")} kW", "vip" to c.bool("vip"), "connectorTypeId" to c.long("connectorTypeId")),
                "customerEVDTO" to obj("evName" to "${car["carBrand"].asObj()["name"]} ${car["electrocarModel"].asObj()["name"]}", "imageUrl" to car["imageURL"]))
        }
        post("/api/v1/plugAndCharge/activate/{reservationId}") { q ->
            val r = s.reservation(q.u, q.p(0))
            if (!r.active) throw BadRequest("reservation ${r.id} is over")
            if (r.plugAndCharge) throw HttpError(409, "plug and charge already on")
            val car = q.u.cars.firstOrNull { it.bool("inUse") } ?: q.u.cars.firstOrNull() ?: throw NotFound("no car")
            car["plugAndCharge"] = true
            r.plugAndCharge = true
            null
        }

        // ---- monitoring ----
        get("/api/monitoring/v4/available") { q ->
            obj("subscriptionAvailability" to (s.monitorings.count { it.long("userId") == q.u.id } < s.seed.long("maxMonitorings")))
        }
        post("/api/monitoring/v4/locations/{locationId}/connectors") { q ->
            val loc = s.location(q.p(0))
            val ids = q.body["connectorId"].asList().map { it.asLong() }
            val chargers = s.chargers(loc).filter { it.long("id") in ids }
            if (chargers.isEmpty()) throw BadRequest("no connectors")
            if (s.monitorings.count { it.long("userId") == q.u.id } >= s.seed.long("maxMonitorings")) throw HttpError(409, "limit")
            s.monitorings.removeIf { it.long("userId") == q.u.id && it.long("locationId") == loc.long("id") }
            s.monitorings += obj("id" to s.nextId(), "userId" to q.u.id, "locationId" to loc.long("id"), "connectors" to ids,
                "endsAt" to now + s.seed.long("monitoringMinutes") * 60_000)
            changed(q.u.id)
            obj("locationName" to loc.str("name"), "connectors" to chargers.map { monitoringConnector(it) })
        }
        post("/api/monitoring/v4/locations/{locationId}/unsubscribe") { q ->
            s.monitorings.removeIf { it.long("userId") == q.u.id && it.long("locationId") == q.p(0) }
            changed(q.u.id)
            null
        }
        get("/api/monitoring/v4/subscribtions") { q ->
            s.monitorings.removeIf { it.long("endsAt") < now }
            s.monitorings.filter { it.long("userId") == q.u.id }.map { m ->
                val loc = s.location(m.long("locationId"))
                obj("id" to m.long("id"),
                    "location" to obj("locationId" to loc.long("id"), "language" to null, "name" to loc.str("name"), "street" to loc.str("address")!!.removeSuffix(", ${loc.str("city")}"),
                        "additional" to null, "city" to loc["city"], "province" to null, "postalCode" to null, "latitude" to loc.double("latitude"),
                        "longitude" to loc.double("longitude"), "locationCategoryId" to loc.long("categoryId"),
                        "locationCategory" to category(loc).str("typeName"), "partnerId" to loc.long("operatorId"),
                        "locationPhone" to loc["phoneNumber"], "countryId" to loc.long("countryId"), "country" to null,
                        "locationImageUrls" to loc["photos"].asList().joinToString(","), "locationInfrastructures" to null,
                        "workingHours" to null, "specialRequestReception" to false, "forGroupOnly" to false, "gpsTrackOff" to false,
                        "specialRequestCategories" to null, "mcReservation" to false, "steve" to true),
                    "connectors" to m["connectors"].asList().map { id ->
                        val list = s.chargers(loc).filter { it.long("connectorTypeId") == s.charger(id.asLong()).long("connectorTypeId") }
                        obj("id" to id.asLong(), "available" to list.count { s.chargerStatus(it) == "AVAILABLE" }.toLong(), "all" to list.size.toLong())
                    },
                    "endsIn" to (m.long("endsAt") - now))
            }
        }
        get("/api/monitoring/v4/locations/{locationId}/connectors") { q ->
            s.chargers(s.location(q.p(0))).filter { s.chargerStatus(it) != "AVAILABLE" }.map { monitoringConnector(it) }
        }

        // ---- problems ----
        get("/api/v5/connectors/reportProblem/{locationId}") { q ->
            val loc = reportable(q)
            obj("connectorNumbers" to s.chargers(loc).map { it.str("orderNumberId") },
                "issueTypes" to listOf("TECHNICAL_ISSUES", "CHARGING_SPOT_OCCUPIED", "BROKEN_CHARGER_OR_CONNECTOR",
                    "MISSING_CHARGING_GUIDE", "UNREADABLE_CONNECTORS_NUMBER", "CLEANING_REQUIRED", "OTHER"),
                "s3pictureUploadLink" to "${base(q)}/upload", "fileds" to mapOf("key" to "reports/${s.nextId()}.jpg", "policy" to s.token()))
        }
        post("/api/v5/connectors/reportProblem/{locationId}") { q ->
            val loc = reportable(q)
            val r = q.body
            r["locationId"] = loc.long("id")
            r["userId"] = q.u.id
            r["date"] = now
            s.reports += r
            null
        }
        // The form upload the report's link points at: its "key" field names the stored file part.
        post("/upload", auth = false) { q ->
            val parts = multipart(q)
            val file = parts["file"] ?: throw BadRequest("file part expected")
            s.uploads += obj("key" to parts["key"]?.second?.toString(Charsets.UTF_8), "contentType" to file.first, "bytes" to file.second)
            Raw(204, "text/plain", "")
        }

        // ---- shop ----
        get("/api/shop/v2/info") { q ->
            obj("bonusCount" to q.u.bonusBalance.toLong(), "historyCount" to q.u.orders.size.toLong(), "categories" to s.seed["shop"].asObj()["categories"])
        }
        get("/api/shop/v2/category/{categoryId}/products") { q ->
            var list = s.products.filter { it.long("categoryId") == q.p(0) }
            list = when (q.q("sort")?.lowercase()) {
                "price,asc", "price_asc", "asc" -> list.sortedBy { it.long("price") }
                "price,desc", "price_desc", "desc" -> list.sortedByDescending { it.long("price") }
                "id,desc" -> list.sortedByDescending { it.long("id") }
                else -> list.sortedBy { it.long("id") }
            }
            page(list.map { product(it, q.u) }, q.qi("size", 20), q.qi("page", 0))
        }
        get("/api/shop/v2/product/{productId}") { q ->
            product(s.products.firstOrNull { it.long("id") == q.p(0) } ?: throw NotFound("product"), q.u)
        }
        post("/api/shop/v2/buy") { q ->
            val b = q.body
            val p = s.products.firstOrNull { it.long("id") == b.long("productId") } ?: throw NotFound("product")
            if (b["priceId"] != null && b.long("priceId") != p.long("priceId")) throw BadRequest("price")
            val price = p.long("price").toInt()
            if (q.u.bonusBalance < price) throw HttpError(402, "not enough bonuses", obj("freezeUnits" to 0.0,
                "allUnits" to q.u.bonusBalance.toDouble(), "neededUnits" to price.toDouble()))
            q.u.bonusBalance -= price
            val order = obj("id" to s.nextId(), "title" to p.str("title"), "img" to p["img"], "imgTittle" to p.str("title"),
                "attributes" to p["attributes"], "createDate" to LocalDate.now().toString(), "code" to s.code() + s.code(),
                "partner" to p["partner"], "description" to p.str("description"))
            q.u.orders.add(0, order)
            order
        }
        get("/api/shop/v2/order/history") { q -> page(q.u.orders, q.qi("size", 20), q.qi("page", 0)) }

        // ---- wallet ----
        get("/api/v3/wallet") { q -> q.u.wallets.map { wallet(it) } }
        get("/api/v3.1/wallet/{wallet_id}/history") { q ->
            val w = s.walletOf(q.u, q.p(0))
            val list = if (q.q("sort")?.contains("asc") == true) w.history.reversed() else w.history
            page(list, q.qi("size", 20), q.qi("page", 0))
        }
        post("/api/v3/calculateAmount") { q ->
            obj("amount" to Store.round2(q.body.double("units") * s.seed.double("unitPrice")), "currency" to s.currency.str("name"))
        }
        post("/api/v3.1/replenishment/stripe") { q ->
            val (p, existing) = pending(q, "stripe")
            obj("clientSecret" to "pi_${p["id"]}_secret_${s.token()}", "existingTransaction" to existing)
        }
        post("/api/v3.1/replenishment/liqpay") { q -> networkResponse(pending(q, "liqpay").let { (p, existing) -> signedPayment(p, existing) }) }
        post("/api/v3/replenishment/ipay") { q ->
            // iPay's checkout is a page the app opens by its address; none is served here.
            val (p, existing) = pending(q, "ipay")
            networkResponse(obj("signature" to null, "data" to "${base(q)}/ipay/checkout/${p["id"]}",
                "existingTransaction" to existing, "paymentSource" to "I_PAY"))
        }
        post("/api/v3/ephemeralKeys") { q ->
            val version = q.form()["apiVersion"]?.firstOrNull() ?: throw BadRequest("apiVersion")
            Raw(200, "application/json", Json.write(obj("id" to "ephkey_${s.nextId()}", "object" to "ephemeral_key",
                "secret" to "ek_${s.token()}", "api_version" to version, "created" to now / 1000, "expires" to now / 1000 + 3600,
                "livemode" to false, "associated_objects" to listOf(obj("id" to "cus_${q.u.id}", "type" to "customer")))))
        }
    }

    private fun ratingDto(u: User, position: Long) = obj(
        "username" to listOfNotNull(u.firstName, u.lastName).joinToString(" ").ifEmpty { u.phone },
        "level" to level(u), "level_name" to null, "partner_rating" to null,
        "check_ins" to s.reservations.filter { it.userId == u.id }.sumOf { it.checkins.size }.toLong(),
        "decreased_co2" to Store.round2(kWhOf(u) * s.seed["impact"].asObj().double("co2KgPerKwh")), "position" to position
    )

    private fun monitoringConnector(c: J) =
        obj("id" to c.long("id"), "name" to "${c.str("orderNumberId")} ${s.connectorType(c.long("connectorTypeId")).str("name")}")

    /** A new unpaid top-up of the body's wallet, and whether the wallet already held an unpaid one. */
    private fun pending(q: Req, provider: String): Pair<J, Boolean> {
        val b = q.body
        val units = b.double("units")
        val wallet = s.walletOf(q.u, b.long("walletId"))
        val min = s.currency.long("minimumRefillAmount")
        val max = s.currency.long("maximumRefillAmount")
        if (units < min || units > max) throw BadRequest("amount outside $min..$max")
        val p = obj("id" to s.nextId(), "provider" to provider, "walletId" to wallet.id, "units" to units,
            "amount" to Store.round2(units * s.seed.double("unitPrice")), "status" to "unpaid")
        val existing = s.pendingPayments.any { it["walletId"] == wallet.id && it["status"] == "unpaid" }
        s.pendingPayments += p
        return p to existing
    }

    private fun signedPayment(p: J, existing: Boolean): J {
        val data = Base64.getEncoder().encodeToString(Json.write(p).toByteArray())
        // LiqPay itself signs with the Base64 of the SHA-1 of private key, data and private key.
        // This stub instead digests the Base64 data followed by the payment's id.
        val digest = java.security.MessageDigest.getInstance("SHA-1").digest((data + p["id"]).toByteArray())
        return obj("signature" to Base64.getEncoder().encodeToString(digest), "data" to data, "existingTransaction" to existing, "paymentSource" to "LIQPAY")
    }

    private fun addCar(u: User, body: J): J {
        val conf = findConfiguration(body["electrocarModel"].asObj().long("id"), body.long("evConfigurationId"))
        val car = carModel(conf.first, conf.second, conf.third, s.nextId(), u.id)
        car["plateNumber"] = body["plateNumber"]
        if (body["selectedEVPorts"] != null) car["selectedEVPorts"] = body["selectedEVPorts"]
        val inUse = body.bool("inUse") || u.cars.isEmpty()
        if (inUse) u.cars.forEach { it["inUse"] = false }
        car["inUse"] = inUse
        u.cars += car
        return car
    }

    private fun updateCar(u: User, body: J): J {
        val car = u.cars.firstOrNull { it.long("id") == body.long("id") } ?: throw NotFound("car")
        for (key in listOf("plateNumber", "selectedEVPorts", "plugAndCharge")) if (key in body) car[key] = body[key]
        if (body.bool("inUse")) u.cars.forEach { it["inUse"] = it === car }
        return car
    }

    /** The report's location, unless this user reported a problem there within the seed's interval (429). */
    private fun reportable(q: Req): J {
        val loc = s.location(q.p(0))
        val since = now - s.seed.long("reportIntervalMinutes") * 60_000
        if (s.reports.any { it["userId"] == q.u.id && it["locationId"] == loc["id"] && it.long("date") > since })
            throw HttpError(429, "too many requests")
        return loc
    }

    /** The parts of a multipart/form-data body by name: each its content type and bytes. */
    private fun multipart(q: Req): Map<String, Pair<String?, ByteArray>> {
        val boundary = "--" + (q.header("Content-Type")?.substringAfter("boundary=", "") ?: "").ifEmpty { throw BadRequest("multipart expected") }
        val text = q.bodyBytes.toString(Charsets.ISO_8859_1)
        return text.split(boundary).drop(1).dropLast(1).associate { part ->
            val head = part.substringBefore("\r\n\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: ""
            val type = Regex("Content-Type: *(.+)", RegexOption.IGNORE_CASE).find(head)?.groupValues?.get(1)?.trim()
            name to (type to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }

    private fun base(q: Req): String = "http://" + (q.header("Host") ?: "127.0.0.1")
}

/** Google's encoded polyline format for a straight line between two points. */
internal object Polyline {
    fun encode(vararg points: List<Double>): String {
        val out = StringBuilder()
        var lastLat = 0L
        var lastLng = 0L
        for (p in points) {
            val lat = Math.round(p[0] * 1e5)
            val lng = Math.round(p[1] * 1e5)
            put(lat - lastLat, out)
            put(lng - lastLng, out)
            lastLat = lat
            lastLng = lng
        }
        return out.toString()
    }

    private fun put(value: Long, out: StringBuilder) {
        var v = if (value < 0) (value shl 1).inv() else value shl 1
        while (v >= 0x20) {
            out.append(((0x20 or (v and 0x1f).toInt()) + 63).toChar())
            v = v shr 5
        }
        out.append((v + 63).toInt().toChar())
    }
}
