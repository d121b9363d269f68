// Stand-in for the seller backend (the app's own server can't be had): one local HTTP server, run by the tests
// and the start command, that keeps its state in memory and computes every answer from the request and that
// state. It serves the paths of the start path and the dashboard's first load: the marketplace ID sign-in page
// (a plain form that signs in a user the server knows and sets the ID cookies), ID logout, user and companies
// (PlatformApi v3/user/get), token refresh (UnAuthApi v1/token/refresh), language (LocalizationApi), A/B configs
// (AbTestApi) and the tracker (TrackerApi). Feature areas add their paths with [route].
// The app is pointed at it with the system properties set by [installAsBackend] (read where each base URL is chosen).
// Seller API answers come in the envelope the app's converter (NetworkResponseConverterFactory) reads:
// {"result": ..., "error": null}; [envelope] = false gives the bare result, for tests that read the API with plain Moshi.
package stubs.server

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class BackendStandIn(val envelope: Boolean = true) {

    /** A seller account the server knows: signs in on the ID page with [login]. */
    data class User(
        val id: String,
        val login: String,
        val firstName: String,
        val lastName: String,
        val phone: String,
        val companies: MutableList<Company>,
        var language: String = "ru",
    )

    data class Company(
        val id: String,
        val name: String,
        val country: String = "RU",
        val fbsEnabled: Boolean = true,
        val fboEnabled: Boolean = true,
        val registrationComplete: Boolean = true,
        /** Why the app can't serve this company (a key of [unsupportedReasons]), or null when it can. */
        val unsupportedReason: String? = null,
        /** Currency code of the company's prices. */
        val currency: String = "RUB",
        /** Where the company stands in registration v2 (`main_state`: ONBOARDING, LEARNING_WIDGET, MAIN, ACTIVATE_ACCOUNT), when set. */
        val mainState: String? = null,
    )

    /** An issued session: the tokens the ID page or a refresh handed out. */
    data class Session(val userId: String, val accessToken: String, val refreshToken: String)

    /** A handler of one path: gets the request, the path after the API prefix and the signed-in user (or null). */
    fun interface Handler {
        fun handle(request: RecordedRequest, path: String, user: User?): MockResponse
    }

    private val moshi = Moshi.Builder().build()
    private val mapAdapter = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )
    private val anyAdapter = moshi.adapter(Any::class.java)

    val users = ConcurrentHashMap<String, User>()
    private val sessionsByAccess = ConcurrentHashMap<String, Session>()
    private val sessionsByRefresh = ConcurrentHashMap<String, Session>()

    /**
     * Feature toggles the A/B configs answer with, by service and name: the stream's key
     * (`StreamName.keyName`) to the flag's key name (`getTitle()` of the *FeatureFlags enums).
     */
    val toggles = ConcurrentHashMap<Pair<String, String>, Boolean>()

    /** Experiments the A/B configs answer with: alias to variant. */
    val experiments = ConcurrentHashMap<String, Int>()

    /** Why a company can't be served, by reason key: the dialog's title and text. */
    val unsupportedReasons = ConcurrentHashMap(mapOf("CROSSBORDER" to ("Company not supported" to "Sign in to the web cabinet")))

    /** Currencies the server knows: code to symbol. */
    val currencies = ConcurrentHashMap(mapOf("RUB" to "₽", "USD" to "$", "CNY" to "¥"))

    /** Tracker events received, by tracker token. */
    val trackerEvents = ConcurrentHashMap<String, AtomicInteger>()
    val perfReports = AtomicInteger()

    private val routes = ConcurrentHashMap<String, Handler>()

    /** Routes whose path holds {name} segments, e.g. "GET v4/users/{userId}/push/get", matched in order. */
    private val patternRoutes = java.util.concurrent.CopyOnWriteArrayList<Pair<Regex, Handler>>()

    private val server = MockWebServer()

    init {
        addUser(
            User(
                id = "1001",
                login = "seller@example.test",
                firstName = "Test",
                lastName = "Seller",
                phone = "+70000000000",
                companies = mutableListOf(Company(id = "501", name = "Test Company")),
            )
        )
        routeDefaults()
        // The feature areas' paths (stubs/server/<Area>Routes.kt).
        installDashboardRoutes()
        installPushRoutes()
        installPostingsRoutes()
        installSuppliesRoutes()
        installProductsRoutes()
        installPriceRoutes()
        installReviewsRoutes()
        installDiscountRequestsRoutes()
        installMessengerRoutes()
        installEditCreateRoutes()
        installAdvertisingRoutes()
        installPromosRoutes()
        installRegistrationRoutes()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
    }

    fun addUser(user: User) {
        users[user.id] = user
    }

    /** Registers [handler] for "METHOD path" (path without the API prefix, no leading slash), e.g. "GET v3/user/get". */
    fun route(methodAndPath: String, handler: Handler) {
        if ('{' in methodAndPath) {
            val regex = Regex(methodAndPath.split('/').joinToString("/") { segment ->
                if (segment.startsWith("{") && segment.endsWith("}")) "[^/]+" else Regex.escape(segment)
            })
            patternRoutes.removeAll { it.first.pattern == regex.pattern }
            patternRoutes += regex to handler
        } else {
            routes[methodAndPath] = handler
        }
    }

    fun start(): BackendStandIn {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    fun shutdown() = server.shutdown()

    /** Root URL of the server, ending with a slash. */
    val rootUrl: String get() = server.url("/").toString()

    /** The API base URL to hand the app (the seller API lives under api/mobile/). */
    val apiBaseUrl: String get() = server.url("/api/mobile/").toString()

    /** The ID sign-in page. */
    val idPageUrl: String get() = server.url("/id/mobile").toString()

    /** Points the app at this server: the base URL is read from this property where it is chosen. */
    fun installAsBackend(): BackendStandIn {
        System.setProperty(BASE_URL_PROPERTY, apiBaseUrl)
        System.setProperty(ID_URL_PROPERTY, rootUrl)
        System.setProperty(ABTEST_URL_PROPERTY, rootUrl)
        System.setProperty(TRACKER_URL_PROPERTY, rootUrl)
        System.setProperty(CHAT_URL_PROPERTY, chatSocketUrl)
        System.setProperty(RETURNS_HOST_PROPERTY, apiBaseUrl)
        // The supplies' calls name their own hosts (SuppliesApi): list, detail, products.
        for (host in listOf("api-a.example", "api-b.example", "api-c.example")) System.setProperty("seller.host.$host", apiBaseUrl)
        return this
    }

    /** Signs [user] in as the ID page does and returns the new session. */
    fun signIn(user: User): Session {
        val session = Session(user.id, "at-" + UUID.randomUUID(), "rt-" + UUID.randomUUID())
        sessionsByAccess[session.accessToken] = session
        sessionsByRefresh[session.refreshToken] = session
        return session
    }

    /** Revokes every session of [user] (as a sign-out on another device does): its tokens get 401 from then on. */
    fun revokeSessions(user: User) {
        sessionsByAccess.values.removeIf { it.userId == user.id }
        sessionsByRefresh.values.removeIf { it.userId == user.id }
    }

    fun userByLogin(login: String): User? = users.values.firstOrNull { it.login.equals(login.trim(), ignoreCase = true) }

    // ---------------------------------------------------------------------------------------------

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val fullPath = url.encodedPath.trimStart('/')
        val method = request.method ?: "GET"
        val user = currentUser(request)
        // The API lives under api/mobile/; the other hosts' paths (ID page, A/B configs, tracker) are matched whole.
        val path = fullPath.removePrefix("api/mobile/")
        val handler = routes["$method $path"] ?: routes["* $path"]
            ?: patternRoutes.firstOrNull { it.first.matches("$method $path") || it.first.matches("* $path") }?.second
            ?: return json(404, mapOf("code" to 5, "message" to "no route $method $path"))
        val response = handler.handle(request, path, user)
        return if (envelope && fullPath.startsWith("api/mobile/")) enveloped(response) else response
    }

    /** A successful JSON answer of the seller API put in the {result, error} envelope; errors stay as they are. */
    private fun enveloped(response: MockResponse): MockResponse {
        val code = response.status.split(' ').getOrNull(1)?.toIntOrNull() ?: 200
        val isJson = response.headers["Content-Type"]?.startsWith("application/json") == true
        if (code !in 200..299 || !isJson) return response
        val text = response.getBody()?.readUtf8().orEmpty().ifBlank { "null" }
        return response.setBody("{\"result\":$text,\"error\":null}")
    }

    private fun currentUser(request: RecordedRequest): User? {
        val bearer = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
        val cookie = cookies(request)["__Secure-access-token"]
        val token = cookie ?: bearer ?: return null
        return sessionsByAccess[token]?.let { users[it.userId] }
    }

    private fun cookies(request: RecordedRequest): Map<String, String> =
        request.headers.values("Cookie").flatMap { it.split(";") }
            .mapNotNull { part ->
                val i = part.indexOf('=')
                if (i <= 0) null else part.substring(0, i).trim() to part.substring(i + 1).trim()
            }.toMap()

    private fun form(request: RecordedRequest): Map<String, String> =
        request.body.readUtf8().split("&").filter { it.contains('=') }.associate {
            val (k, v) = it.split("=", limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    /** The request's JSON object (empty when it has no body); the area route files read theirs with it too. */
    fun body(request: RecordedRequest): Map<String, Any?> {
        val text = request.body.clone().readUtf8()
        return if (text.isBlank()) emptyMap() else mapAdapter.fromJson(text) ?: emptyMap()
    }

    fun json(code: Int, value: Any?): MockResponse =
        MockResponse().setResponseCode(code)
            .setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(anyAdapter.toJson(value))

    fun unauthorized() = json(401, mapOf("code" to 16, "message" to "unauthenticated"))

    fun badRequest(message: String) = json(400, mapOf("code" to 3, "message" to message))

    /** The company a request is for: the company header, else the signed-in user's first company. */
    fun companyId(request: RecordedRequest, user: User?): String? =
        request.getHeader("x-o3-company-id") ?: user?.companies?.firstOrNull()?.id

    private fun routeDefaults() {
        // --- marketplace ID sign-in page (a plain form) ---
        route("GET id/mobile") { request, _, _ ->
            val returnUrl = request.requestUrl?.queryParameter("returnUrl").orEmpty()
            MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
                """<html><body><form method="post" action="/id/mobile">
                  |<input type="hidden" name="returnUrl" value="$returnUrl"/>
                  |<input name="login" type="email"/><button type="submit">Sign in</button>
                  |</form></body></html>""".trimMargin()
            )
        }
        route("POST id/mobile") { request, _, _ ->
            val fields = form(request)
            val user = userByLogin(fields["login"].orEmpty())
            if (user == null) {
                MockResponse().setResponseCode(403).setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><body>Unknown user</body></html>")
            } else {
                val session = signIn(user)
                val target = fields["returnUrl"].takeUnless { it.isNullOrBlank() } ?: "/id/mobile/success"
                MockResponse().setResponseCode(302).setHeader("Location", target)
                    .addHeader("Set-Cookie", "__Secure-access-token=${session.accessToken}; Path=/")
                    .addHeader("Set-Cookie", "__Secure-refresh-token=${session.refreshToken}; Path=/")
                    .addHeader("Set-Cookie", "__Secure-user-id=${user.id}; Path=/")
            }
        }
        route("GET id/mobile/success") { _, _, user ->
            MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body>${if (user != null) "Signed in" else "Not signed in"}</body></html>")
        }
        route("* composer-api.bx/_action/logout") { request, _, _ ->
            cookies(request)["__Secure-access-token"]?.let { token ->
                sessionsByAccess.remove(token)?.let { sessionsByRefresh.remove(it.refreshToken) }
            }
            json(200, emptyMap<String, Any>())
        }

        // --- seller API ---
        route("GET v3/user/get") { _, _, user ->
            if (user == null) unauthorized() else json(200, userJson(user))
        }
        route("POST v1/token/refresh") { request, _, _ ->
            val old = sessionsByRefresh.remove(body(request)["refresh_token"] as? String)
            if (old == null) {
                unauthorized()
            } else {
                sessionsByAccess.remove(old.accessToken)
                val session = signIn(users.getValue(old.userId))
                json(200, mapOf("access_token" to session.accessToken, "refresh_token" to session.refreshToken))
            }
        }
        route("POST v1/localization/language/set") { request, _, user ->
            val language = request.requestUrl?.queryParameter("language")
            when {
                user == null -> unauthorized()
                language.isNullOrBlank() -> json(400, mapOf("code" to 3, "message" to "language is required"))
                else -> {
                    user.language = language
                    json(200, emptyMap<String, Any>())
                }
            }
        }

        // --- A/B configs ---
        route("GET composer-api.bx/_action/getMobileConfigs") { _, _, _ ->
            json(
                200,
                mapOf(
                    "configs" to toggles.entries.groupBy { it.key.first }.toSortedMap().map { (service, entries) ->
                        mapOf(
                            "serviceName" to service,
                            "attributes" to entries.sortedBy { it.key.second }.map {
                                mapOf("name" to it.key.second, "type" to "bool", "value" to it.value)
                            },
                        )
                    },
                    "experiment" to experiments.entries.sortedBy { it.key }.mapIndexed { index, it ->
                        mapOf("ID" to index + 1, "variantID" to it.value, "alias" to it.key)
                    },
                )
            )
        }

        // --- tracker ---
        route("POST tracker.bx/v1/authorize") { request, _, _ ->
            val installId = body(request)["installId"] as? String
            if (installId.isNullOrBlank()) {
                json(400, mapOf("code" to 3, "token" to ""))
            } else {
                val token = "trk-" + UUID.nameUUIDFromBytes(installId.toByteArray())
                trackerEvents.putIfAbsent(token, AtomicInteger())
                json(200, mapOf("code" to 0, "token" to token))
            }
        }
        route("POST tracker.bx/multi") { request, _, _ ->
            val counter = trackerEvents[request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim().orEmpty()]
            if (counter == null) {
                unauthorized()
            } else {
                val events = body(request).values.sumOf { (it as? List<*>)?.size ?: 0 }
                json(200, mapOf("received" to counter.addAndGet(events)))
            }
        }
        val perf = Handler { _, _, _ -> json(200, mapOf("received" to perfReports.incrementAndGet())) }
        route("POST api/frontend-perf.bx/v2/events", perf)
        route("POST api/perf-metrics-collector.bx/v3/bx/apps/send", perf)
    }

    private fun userJson(user: User): Map<String, Any?> = mapOf(
        "companies" to user.companies.map { company ->
            mapOf(
                "company_id" to company.id,
                "country" to company.country,
                "fbo_enabled" to company.fboEnabled,
                "fbs_enabled" to company.fbsEnabled,
                "first_mile_type" to "pickup",
                "is_price_feedback_enabled" to false,
                "is_self_employed" to false,
                "name" to company.name,
                "accounts" to listOf(
                    mapOf(
                        "id" to user.id,
                        "email" to user.login,
                        "first_name" to user.firstName,
                        "last_name" to user.lastName,
                        "roles" to listOf("admin"),
                    )
                ),
                "unsupported_reason_key" to (company.unsupportedReason ?: "NONE"),
                "is_multicurrency_seller" to false,
                "is_registration_complete" to company.registrationComplete,
                "is_price_index_visible" to true,
                "is_returns_enabled" to true,
                "is_fbs_returns_enabled" to true,
                "advertisement_info" to mapOf(
                    "advertisement_click_campaign_enabled" to false,
                    "advertisement_enabled" to true,
                ),
                "is_crossborder_seller" to false,
                // A company still registering goes through the registration checklist, unless its state is set.
                "main_state" to (company.mainState ?: if (company.registrationComplete) "MAIN" else "ONBOARDING"),
            )
        },
        "unsupported_reasons" to user.companies.mapNotNull { it.unsupportedReason }.distinct().mapNotNull { key ->
            unsupportedReasons[key]?.let { (title, text) ->
                val body = mapOf("title" to title, "description" to text)
                mapOf("key" to key, "main" to body, "change_company" to body)
            }
        },
        "currencies" to user.companies.map { it.currency }.distinct().mapNotNull { code ->
            currencies[code]?.let { symbol ->
                mapOf("symbol" to symbol, "code" to code, "integer_part_limit_when_editing" to "9", "decimal_places" to "2")
            }
        },
        // The user's ID account: the app takes the signed-in user's id from it (AccountMapper: ozonIdInfo.id)
        // and its phone, digits only (the registration's mask adds the "+").
        ID_INFO_KEY to mapOf("id" to user.id, "phone" to user.phone.filter(Char::isDigit)),
    )

    companion object {
        /** JSON name of the user's ID-account block (id and phone) in the user answer. */
        private const val ID_INFO_KEY = "ozon_id"

        /** System property with the seller API base URL (read where the base URL is chosen). */
        const val BASE_URL_PROPERTY = "seller.api.baseUrl"

        /** System property with the root of the ID pages (sign-in and logout). */
        const val ID_URL_PROPERTY = "seller.id.baseUrl"

        /** System properties with the roots of the A/B configs host and the tracker host. */
        const val ABTEST_URL_PROPERTY = "seller.abtest.baseUrl"
        const val TRACKER_URL_PROPERTY = "seller.tracker.baseUrl"
        /** System property with the chat socket's address (MessengerConnector). */
        const val CHAT_URL_PROPERTY = "seller.chat.wsUrl"

        /** System property pointing the absolute host of the returns decision call (ReturnsApi) at this server. */
        const val RETURNS_HOST_PROPERTY = "seller.host.api.example"
    }
}
