/*
 * Supplies one UserEntity through a single read method that takes no parameters.
 */
package app.db.event

import ru.renlero.tracker.db.entities.UserEntity

interface UserEntitySource {
    fun getUserEntity(): UserEntity
}
