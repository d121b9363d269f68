/*
 * Declares one read of the current UserEntity, which may be null.
 */
package ru.renlero.tracker.user

import ru.renlero.tracker.db.entities.UserEntity

interface TrackerUserManager {
    fun getUser(): UserEntity?
}
