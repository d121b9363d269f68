/*
 * Suspending contract for requesting one permission by name and getting back its PermissionResult.
 */
package permissions

import ru.renlero.seller_app.core.api.system.permissions.PermissionResult

interface PermissionRequester {
    suspend fun requestPermission(
        permission: String,
        skipIfGranted: Boolean
    ): PermissionResult
}
