/*
 * Two outcomes of a permission request: a plain granted flag or a full PermissionResult, each
 * tagged with the permission name.
 */
package permissions

import ru.renlero.seller_app.core.api.system.permissions.PermissionResult

sealed interface PermissionEvent {

    class PermissionGranted(
        val permission: String,
        val granted: Boolean
    ) : PermissionEvent

    class PermissionResolved(
        val permission: String,
        val result: PermissionResult
    ) : PermissionEvent
}
