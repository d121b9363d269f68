/*
 * Keeps push status events in a local table with a size cap. Each save first counts the stored
 * rows. When the cap is reached, it clears the whole table and logs an error. It then inserts the
 * new event.
 */
package ru.renlero.seller_app.notifications.data.repository

import analytics.Analytics
import appinfo.AppInfoRepository
import buildinfo.isReleaseBuild
import pushstatus.dao.PushStatusDao
import ru.renlero.seller_app.notifications.data.PushStatusCacheOverflowException
import ru.renlero.seller_app.notifications.data.model.status.PushStatusEvent

/**
 * Репозиторий для работы со статусом отправки push-сообщений
 *
 * @property pushStatusDao Dao для PushStatus
 * @property appInfoRepository Репозиторий информации о приложении
 **/
class PushStatusRepository(
    val pushStatusDao: PushStatusDao,
    private val appInfoRepository: AppInfoRepository
) {

    companion object {
        /**
         * This cap applies to release builds; other builds use 3, so an overflow is easy to reach
         * when testing.
         */
        private const val LIMIT_CACHE_SIZE = 100
        private const val LIMIT_CACHE_SIZE_FOR_TEST_BUILD = 3
    }

    // сохраняем пуш
    suspend fun savePushStatus(pushStatusEvent: PushStatusEvent) {
        // A null count is treated as an empty table.
        val pushesCount = pushStatusDao.count() ?: 0
        val limitCacheSize =
            if (appInfoRepository.isReleaseBuild()) LIMIT_CACHE_SIZE else LIMIT_CACHE_SIZE_FOR_TEST_BUILD
        // For example, with a cap of 3 and 3 rows already stored, every row is deleted and the new
        // event is inserted, which leaves 1 row.
        if (pushesCount >= limitCacheSize) {
            pushStatusDao.deleteAll()
            Analytics.instance.logError(null, PushStatusCacheOverflowException())
        }
        pushStatusDao.insertAll(pushStatusEvent)
    }
}
