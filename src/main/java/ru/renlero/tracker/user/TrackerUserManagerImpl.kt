/*
 * Loads the user entity once from UserEntitySource, in a task handed to TaskRunner.execute at
 * construction. The result is cached and returned by getUser. The write in the task and the read
 * in getUser hold the same lock.
 */
package ru.renlero.tracker.user

import android.annotation.SuppressLint
import app.db.event.UserEntitySource
import tasks.TaskRunner
import ru.renlero.tracker.attributes.AttributesManager
import ru.renlero.tracker.attributes.BuildInfoManager
import ru.renlero.tracker.attributes.DeviceInfoManager
import ru.renlero.tracker.db.entities.UserEntity

@SuppressLint("CheckResult")
class TrackerUserManagerImpl(
    private val userDao: UserEntitySource,
    private val attrsManager: AttributesManager,
    private val buildInfoManager: BuildInfoManager,
    private val deviceInfoManager: DeviceInfoManager,
) : TrackerUserManager {
    @Volatile
    private var cachedUser: UserEntity? = null

    private val lock = Any()

    init {
        TaskRunner.execute {
            synchronized(lock) {
                cachedUser = userDao.getUserEntity()
            }
        }
    }

    /**
     * Never queries the source itself. It returns null until the load task has stored a result, or
     * when getUserEntity returned null.
     */
    override fun getUser(): UserEntity? {
        synchronized(lock) {
            return cachedUser
        }
    }
}
