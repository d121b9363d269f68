package ru.renlero.seller_app.common.data.repository

/**
 * The signed-in user's data the features read: the id of the company the app works for, sent with
 * their requests.
 */
interface UserRepository {

    /** Id of the selected company, or null while none is known. */
    fun getCompanyId(): String?
}
