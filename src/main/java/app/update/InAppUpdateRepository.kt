/*
 * Suspending contract for in-app updates: an availability check, a per-priority show check and
 * dialog tied to an activity, and clearing.
 */
package app.update

import androidx.appcompat.app.AppCompatActivity
import ru.renlero.seller.inAppUpdate.api.domain.UpdatePriority

interface InAppUpdateRepository {

    suspend fun canShowUpdate(updatePriority: UpdatePriority, activity: AppCompatActivity): Boolean
    suspend fun showUpdateDialog(updatePriority: UpdatePriority, activity: AppCompatActivity)
    suspend fun isUpdateAvailable(): Boolean
    suspend fun clearUpdate()

}
