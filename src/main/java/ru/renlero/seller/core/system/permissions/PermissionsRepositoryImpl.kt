/*
 * Turns a permission request into a round trip over one shared event channel. requestPermission
 * emits a request event and then suspends until a PermissionResolved event for the same permission
 * string arrives through emit. Other code reads events to see the requests and emits the answers.
 */
package ru.renlero.seller.core.system.permissions

import app.events2.EventChannel
import app.events2.SharedEventChannel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import permissions.PermissionEvent
import permissions.PermissionRequester
import ru.renlero.seller_app.core.api.system.permissions.PermissionResult

class PermissionsRepositoryImpl: PermissionRequester, EventChannel<PermissionEvent> {
    val eventChannel = SharedEventChannel<PermissionEvent>()

    override suspend fun requestPermission(permission: String, showRationale: Boolean): PermissionResult = coroutineScope {
        // Подписываемся на результат до отправки запроса, чтобы не пропустить ответ
        val resultDeferred = async {
            // Resolutions for other permissions are skipped, and the cast holds because the
            // predicate has already checked the type.
            eventChannel.events
                .first { it is PermissionEvent.PermissionResolved && it.permission == permission }
                as PermissionEvent.PermissionResolved
        }

        eventChannel.emit(PermissionEvent.PermissionGranted(permission, showRationale))
        resultDeferred.await().result
    }

    override val events: SharedFlow<PermissionEvent>
        get() = eventChannel.events

    override fun emit(event: PermissionEvent) {
        eventChannel.emit(event)
    }
}
