/*
 * Declares saving and loading one UserData record, with no key involved.
 */
package app.db.event

import ru.renlero.tracker.db.entities.UserData

interface UserDataStore {
    
    fun saveUserData(userData: UserData)
    
    fun getUserData(): UserData
    
}
