// Stand-in routes of the backend (stubs/server/BackendStandIn.kt) for push delivery (UserApi): push statuses,
// push token registration and logout, and each user's notification settings. Test code: keeps the received
// statuses, the registered tokens and the settings in memory and computes every answer from the request and
// that state.
package stubs.server

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** What the push paths answer from. */
class PushData {

    /** A push status the app reported: "delivery" or "open" for a message. */
    data class Status(val userId: String, val messageId: String, val status: String, val eventTs: String, val sendTs: String)

    data class Setting(val type: String, val name: String, var enabled: Boolean)

    val statuses = CopyOnWriteArrayList<Status>()

    /** Push tokens by user id, then by hardware id. */
    val tokens = ConcurrentHashMap<String, ConcurrentHashMap<String, String>>()

    /** Notification settings by user id; a user without any gets [defaults]. */
    val settings = ConcurrentHashMap<String, MutableList<Setting>>()

    /** The categories each user has set (through `push/set`), by user id: the others are still at their defaults. */
    val chosen = ConcurrentHashMap<String, MutableSet<String>>()

    /** The categories every user starts with, all on. */
    val defaults = listOf("ORDER" to "Orders", "CHAT" to "Chats", "REVIEW" to "Reviews")

    fun settingsOf(userId: String): MutableList<Setting> =
        settings.getOrPut(userId) { defaults.mapTo(CopyOnWriteArrayList()) { (type, name) -> Setting(type, name, true) } }
}

/** Registers the push paths; the settings paths take the user from the path and serve only that signed-in user. */
fun BackendStandIn.installPushRoutes(data: PushData = PushData()): PushData {
    route("POST v4/push/status") { request, _, user ->
        if (user == null) return@route unauthorized()
        val events = body(request)["events"] as? List<*>
        if (events.isNullOrEmpty()) return@route badRequest("events are required")
        val parsed = events.map { it as? Map<*, *> ?: emptyMap<String, Any?>() }
        val invalid = parsed.firstOrNull { event ->
            (event["message_id"] as? String) == null || event["status"] !in setOf("delivery", "open")
        }
        if (invalid != null) return@route badRequest("invalid event $invalid")
        parsed.forEach { event ->
            data.statuses += PushData.Status(
                user.id,
                event["message_id"] as String,
                event["status"] as String,
                event["event_ts"]?.toString().orEmpty(),
                event["send_ts"]?.toString().orEmpty(),
            )
        }
        json(200, emptyMap<String, Any>())
    }

    route("POST v2/push/token_update") { request, _, user ->
        if (user == null) return@route unauthorized()
        val fields = body(request)
        val hardwareId = fields["hwid"] as? String
        if (hardwareId.isNullOrBlank()) return@route badRequest("hwid is required")
        data.tokens.getOrPut(user.id) { ConcurrentHashMap() }[hardwareId] = fields["token"] as? String ?: ""
        json(200, emptyMap<String, Any>())
    }

    route("POST v1/push/logout") { request, _, user ->
        if (user == null) return@route unauthorized()
        val hardwareId = body(request)["hwid"] as? String
        if (data.tokens[user.id]?.remove(hardwareId.orEmpty()) == null) {
            return@route json(404, mapOf("code" to 5, "message" to "no token for $hardwareId"))
        }
        json(200, emptyMap<String, Any>())
    }

    route("GET v4/users/{userId}/push/get") { request, path, user ->
        val userId = path.split('/')[2]
        if (user?.id != userId) return@route unauthorized()
        val defaultOnly = request.requestUrl?.queryParameter("default_only") == "true"
        val list = if (defaultOnly) {
            // The categories the user has not set yet, at their defaults (what the app offers in its pop-up).
            val chosen = data.chosen[userId].orEmpty()
            data.defaults.filter { (type, _) -> type !in chosen }.map { (type, name) -> PushData.Setting(type, name, true) }
        } else {
            data.settingsOf(userId)
        }
        json(200, mapOf("push_settings" to list.map { mapOf("push_type" to it.type, "push_name" to it.name, "enabled" to it.enabled) }))
    }
    route("POST v4/users/{userId}/push/set") { request, path, user ->
        val userId = path.split('/')[2]
        if (user?.id != userId) return@route unauthorized()
        val clauses = (body(request)["push_settings"] as? List<*>).orEmpty().map { it as? Map<*, *> ?: emptyMap<String, Any?>() }
        val settings = data.settingsOf(userId)
        val unknown = clauses.firstOrNull { clause -> settings.none { it.type == clause["push_type"] } }
        if (clauses.isEmpty() || unknown != null) return@route badRequest("unknown push type in $clauses")
        clauses.forEach { clause ->
            settings.first { it.type == clause["push_type"] }.enabled = clause["enabled"] == true
            data.chosen.getOrPut(userId) { ConcurrentHashMap.newKeySet() } += clause["push_type"] as String
        }
        json(200, emptyMap<String, Any>())
    }
    return data
}
