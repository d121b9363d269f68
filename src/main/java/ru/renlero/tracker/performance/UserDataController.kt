package ru.renlero.tracker.performance

import android.annotation.SuppressLint
import background.BackgroundExecutor
import app.db.event.UserDataStore
import ru.renlero.tracker.db.entities.UserData

@SuppressLint("CheckResult")
internal class UserDataController(
    private val userDataDao: UserDataStore
) {

    /**
     * Содержимое может меняться только при синхронизации на lock.
     */
    @Volatile
    internal var userData: UserData = UserData(0, 0L, "", 0)
    /**
     * Every write to userData holds this lock. Readers rely on the volatile field and skip the
     * lock.
     */
    private val lock = Object()

    /**
     * The stored record is loaded off the caller's thread. Until that finishes, readers see the
     * default value. The default is kept when nothing is stored.
     */
    init {
        BackgroundExecutor.execute {
            synchronized(lock) {
                userData = userDataDao.getUserData() ?: userData
            }
        }
    }

    /**
     * Метод асинхронно для записи в персистентное хранилище и в кэш сохраняет корректную информацию об [userId].
     */
    fun setUserId(userId: String) {
        BackgroundExecutor.execute {
            synchronized(lock) {
                // Copying and saving under one lock stops concurrent setters from losing each
                // other's field or persisting an older snapshot.
                userData = userData.copy(userId = userId)
                userDataDao.saveUserData(userData)
            }
        }
    }

    /**
     * Метод асинхронно для записи в персистентное хранилище и в кэш сохраняет корректную информацию об [companyId].
     */
    fun setCompanyId(companyId: Int?) {
        BackgroundExecutor.execute {
            synchronized(lock) {
                userData = userData.copy(companyId = companyId)
                userDataDao.saveUserData(userData)
            }
        }
    }
}
