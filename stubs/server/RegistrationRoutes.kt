// Stand-in routes of the backend (stubs/server/BackendStandIn.kt) for the second registration's requisites
// (registration2 RegistrationApi): the dictionaries, a new company's registration (`registration/create`, checked
// against the dictionaries; the company joins the user's companies), binding an account made before the ID by its
// e-mail (`v1/user/legacy-login`), each signed-in user's registration application and the
// company lookup by tax id, the region and city suggestions, the bank lookup by its code (BIK), sending the application, the onboarding checklist's parameters. Test code: keeps the applications, the organizations known by tax id and the
// lookups asked in memory and computes every answer from the request and that state.
package stubs.server

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.WeakHashMap

/** What the registration paths answer from. */
class RegistrationData {

    /** An organization the tax service knows, found by its tax id. */
    data class Organization(
        val inn: String,
        val kpp: String,
        val ogrn: String,
        val organizationName: String,
        val directorName: String,
        val directorSurname: String,
        val directorPatronymic: String,
        val address: Map<String, String>,
    )

    val ownershipTypes = listOf(
        mapOf("id" to 1, "value" to "ИП", "country_code" to "RU", "desc" to "Индивидуальный предприниматель"),
        mapOf("id" to 2, "value" to "ООО", "country_code" to "RU", "desc" to "Общество с ограниченной ответственностью"),
        mapOf("id" to 14, "value" to "Самозанятый", "country_code" to "RU", "desc" to "Плательщик налога на профессиональный доход"),
    )

    val countries = listOf(
        mapOf("name" to "Россия", "uid" to "643", "alpha_2" to "RU"),
        mapOf("name" to "Казахстан", "uid" to "398", "alpha_2" to "KZ"),
    )

    val commodityItems = listOf(mapOf("id" to 1, "value" to "до 10"), mapOf("id" to 2, "value" to "от 10 до 100"))

    val categories = mapOf(
        "products" to listOf(mapOf("id" to 1, "name" to "Одежда"), mapOf("id" to 2, "name" to "Электроника")),
        "services" to listOf(mapOf("id" to 3, "name" to "Доставка")),
    )

    val organizations = ConcurrentHashMap(
        mapOf(
            "7707083893" to Organization(
                "7707083893", "773601001", "1027700132195", "ООО Ромашка", "Иван", "Петров", "Сергеевич",
                mapOf(
                    "building" to "19", "city" to "Москва", "country" to "RU", "housing" to "",
                    "region" to "Москва", "room" to "", "street" to "ул. Вавилова", "zip" to "117312",
                )
            )
        )
    )

    /** Each user's registration application, as the app would read it; made on the first read. */
    val applications = ConcurrentHashMap<String, MutableMap<String, Any?>>()

    /** Each user's application status as the onboarding checklist reads it (Created until set). */
    val applicationStatuses = ConcurrentHashMap<String, String>()

    /** Users whose contract is signed. */
    val contractsDone: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Tax ids looked up, in order. */
    val innLookups = CopyOnWriteArrayList<String>()

    /** The regions and the cities the address suggestions know (name and type), in the country they serve (RU). */
    val regions = listOf("Москва" to "г", "Московская область" to "обл", "Калужская область" to "обл")
    val cities = listOf("Москва" to "г", "Химки" to "г", "Калуга" to "г", "Мосальск" to "г")

    /** The banks known by their code (BIK): the bank's name. */
    val banks = ConcurrentHashMap(mapOf("044525225" to "ПАО Сбербанк", "044525974" to "АО Тинькофф Банк"))

    /** Bank codes looked up, in order. */
    val bikLookups = CopyOnWriteArrayList<String>()

    /** The companies registered through `registration/create` (the request as sent), in order. */
    val registeredCompanies = CopyOnWriteArrayList<Map<String, Any?>>()

    /** The e-mails of seller accounts made before the ID, which a user can bind by e-mail (`v1/user/legacy-login`). */
    val legacyAccounts: MutableSet<String> = ConcurrentHashMap.newKeySet<String>().apply { add("old.seller@example.test") }

    /** The binding e-mails sent: the user's id and the account's e-mail, in order. */
    val bindEmails = CopyOnWriteArrayList<Pair<String, String>>()

    /** The companies whose application was sent for moderation, in order. */
    val sentApplications = CopyOnWriteArrayList<String>()

    private fun blankAddress() = listOf("building", "city", "country", "housing", "region", "room", "street", "zip")
        .associateWith { "" }

    /** A new application of [user]: only the phone and the seller's name are known, the rest is to be filled. */
    fun newApplication(user: BackendStandIn.User): MutableMap<String, Any?> {
        val text = listOf(
            "account", "account_number", "beneficiary_address", "beneficiary_bank", "beneficiary_bank_address",
            "beneficiary_bank_swift", "beneficiary_bik", "beneficiary_city", "beneficiary_city_bank",
            "beneficiary_country", "beneficiary_eng_address", "beneficiary_eng_city", "beneficiary_name",
            "beneficiary_tax_id", "bik", "cb_company_type", "company_name", "corresponding_account",
            "corresponding_bank", "corresponding_bank_address", "corresponding_bank_swift", "inn", "kpp",
            "legal_eng_name", "legal_name", "ogrn", "ogrnip", "ownership_type", "passport_number", "url", "wallet",
        ).associateWith { "" }
        return (text + mapOf(
            "addresses" to mapOf("fact" to blankAddress(), "legal" to blankAddress()),
            "currency_code" to "RUB",
            "is_usn" to false,
            "nalog_sys" to "NALOG_SYS_OSNO",
            "name" to user.firstName,
            "surname" to user.lastName,
            "patronymic" to null,
            "phone" to user.phone,
        )).toMutableMap()
    }
}

private val states = WeakHashMap<BackendStandIn, RegistrationData>()

/** The registration data the stand-in keeps. */
val BackendStandIn.registrationData: RegistrationData
    get() = synchronized(states) { states.getOrPut(this) { RegistrationData() } }

/** Registers the registration paths; the application and the lookup serve only a signed-in user. */
fun BackendStandIn.installRegistrationRoutes(): RegistrationData {
    val data = registrationData

    route("GET v3/registration/dictionaries") { _, _, _ ->
        json(
            200,
            mapOf(
                "oksm" to data.countries,
                "ownership_types" to data.ownershipTypes,
                "base_categories" to data.categories,
                "commodity_items" to data.commodityItems,
            )
        )
    }

    route("POST registration/create") { request, _, user ->
        if (user == null) return@route unauthorized()
        val body = body(request)
        fun id(value: Any?) = (value as? Number)?.toInt()
        val ownershipType = id(body["ownership_type"])
        val inn = body["inn"] as? String ?: ""
        val categoryIds = data.categories.mapValues { (_, list) -> list.map { id(it["id"]) } }
        val categories = (body["category"] as? List<*>).orEmpty().map { it as Map<*, *> }
        val problem = when {
            data.ownershipTypes.none { it["id"] == ownershipType } -> "unknown ownership type"
            data.countries.none { it["alpha_2"] == body["country_alpha_2"] } -> "unknown country"
            !inn.all(Char::isDigit) || inn.length != (if (ownershipType == 2) 10 else 12) -> "wrong inn"
            (body["company_name"] as? String).isNullOrBlank() -> "company name required"
            categories.isEmpty() -> "category required"
            categories.any { id(it["id"]) !in categoryIds[if (it["type"] == "PRODUCT") "products" else "services"].orEmpty() } ->
                "unknown category"
            ownershipType != 14 && data.commodityItems.none { it["id"] == id(body["commodity_items"]) } -> "unknown commodity items"
            else -> null
        }
        if (problem != null) return@route badRequest(problem)
        data.registeredCompanies += body
        // The new company's application starts from what the registration gave.
        data.applications[user.id] = data.newApplication(user).apply {
            put("inn", inn)
            put("ownership_type", ownershipType.toString())
            put("company_name", body["company_name"])
        }
        user.companies += BackendStandIn.Company(
            id = (900 + data.registeredCompanies.size).toString(),
            name = body["company_name"] as String,
            country = body["country_alpha_2"] as String,
            registrationComplete = false,
        )
        json(200, emptyMap<String, Any>())
    }

    // Binding a seller account made before the ID: a known account's e-mail gets the binding letter,
    // an unknown one is not found.
    route("POST v1/user/legacy-login") { request, _, user ->
        if (user == null) return@route unauthorized()
        val email = (body(request)["user_name"] as? String)?.trim()?.lowercase()
        if (email.isNullOrEmpty()) return@route badRequest("user_name is required")
        if (email !in data.legacyAccounts) return@route json(404, mapOf("code" to 5, "message" to "account not found"))
        data.bindEmails += user.id to email
        json(200, emptyMap<String, Any>())
    }

    route("POST v1/registration/application/get") { request, _, user ->
        if (user == null) return@route unauthorized()
        val companyId = body(request)["company_id"] as? String
        val application = data.applications.getOrPut(user.id) { data.newApplication(user) }
        json(
            200,
            mapOf(
                "application" to application,
                "application_id" to "app-${user.id}",
                "declineReason" to "",
                "email" to user.login,
                "is_crossborder" to (user.companies.firstOrNull { it.id == companyId }?.country.let { it != null && it != "RU" }),
                "is_ip" to (application["ownership_type"] == "1"),
                // The status the application has reached (Created until it is sent).
                "status" to (data.applicationStatuses[user.id] ?: "Created"),
            )
        )
    }

    route("POST v1/registration/dadata/get-info/by-inn") { request, _, user ->
        if (user == null) return@route unauthorized()
        val inn = (body(request)["inn"] as? String)?.trim()
        if (inn.isNullOrEmpty()) return@route badRequest("inn is required")
        data.innLookups += inn
        val organization = data.organizations[inn] ?: return@route json(404, mapOf("code" to 5, "message" to "not found"))
        json(
            200,
            mapOf(
                "address" to organization.address,
                "inn" to organization.inn,
                "kpp" to organization.kpp,
                "name" to organization.directorName,
                "ogrn" to organization.ogrn,
                "organization_name" to organization.organizationName,
                "patronymic" to organization.directorPatronymic,
                "surname" to organization.directorSurname,
            )
        )
    }
    // The suggestions of one kind (REGION or CITY_AND_VILLAGE) whose name holds the query; a blank
    // query gives them all. Only Russian addresses are known.
    route("GET v1/registration/common-suggest") { request, _, user ->
        if (user == null) return@route unauthorized()
        val url = request.requestUrl!!
        val query = url.queryParameter("query").orEmpty().trim()
        val known = when (url.queryParameter("type")) {
            "REGION" -> data.regions
            "CITY_AND_VILLAGE" -> data.cities
            else -> return@route badRequest("unknown type")
        }
        val found = if (!url.queryParameter("country").equals("ru", ignoreCase = true)) emptyList() else
            known.filter { (name, _) -> name.contains(query, ignoreCase = true) }
        json(200, found.map { (name, type) -> mapOf("region_name" to name, "region_type" to type) })
    }

    route("POST v1/registration/dadata/get-info/by-bik") { request, _, user ->
        if (user == null) return@route unauthorized()
        val bik = (body(request)["bik"] as? String)?.trim()
        if (bik.isNullOrEmpty()) return@route badRequest("bik is required")
        data.bikLookups += bik
        val bank = data.banks[bik] ?: return@route json(404, mapOf("code" to 5, "message" to "bank not found"))
        json(200, mapOf("bik" to bank))
    }

    // Sends the user's application for moderation: only for a company of the user, and only once
    // until a decline.
    route("POST v1/registration/application/send") { request, _, user ->
        if (user == null) return@route unauthorized()
        val companyId = body(request)["company_id"] as? String
        if (user.companies.none { it.id == companyId }) return@route badRequest("unknown company")
        val status = data.applicationStatuses[user.id] ?: "Created"
        if (status != "Created" && status != "Declined") return@route json(409, mapOf("code" to 9, "message" to "already sent"))
        data.applicationStatuses[user.id] = "Moderation"
        data.sentApplications += companyId
        json(200, emptyMap<String, Any>())
    }

    route("GET v1/registration/onboarding-parameters/get") { _, _, user ->
        if (user == null) return@route unauthorized()
        val status = data.applicationStatuses[user.id] ?: "Created"
        val contractDone = user.id in data.contractsDone
        val approved = contractDone || status == "Approved"
        val products = productsState.products.values.filter { it.ownerId == user.id }
        val hasStock = products.any { it.fbsStocks.values.sum() > 0 || it.fboPresent > 0 }
        fun step(active: Boolean, done: Boolean) = mapOf("is_active" to active, "is_done" to done)
        json(
            200,
            mapOf(
                "application" to mapOf("decline_reason" to null, "status" to status),
                "contract_done" to contractDone,
                "posting_step" to step(hasStock, false),
                "product_create_step" to step(approved, products.isNotEmpty()),
                "product_stock_step" to step(products.isNotEmpty(), hasStock),
                "warehouses_step" to step(approved, productsState.warehouses.isNotEmpty()),
            )
        )
    }
    return data
}
