/*
 * Wraps an account repository and exposes it through the public userRepository property.
 */
package ru.renlero.seller.returns.list.master.domain.useCases

import auth.state.AccountRepository

class UserRepositoryWrapper (
    val userRepository: AccountRepository
)
