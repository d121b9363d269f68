package app.update

import androidx.appcompat.app.f_2
import ru.renlero.seller.inAppUpdate.api.domain.UpdatePriority

interface InAppUpdateRepository {

    /**
     * Every call suspends, so it must run inside a coroutine.
     */
    suspend fun canShowUpdate(updatePriority: UpdatePriority, activity: f_2): Boolean
    suspend fun showUpdateDialog(updatePriority: UpdatePriority, activity: f_2)
    suspend fun isUpdateAvailable(): Boolean
    suspend fun clearUpdate()

}
