/*
 * Wraps one AccountRepository as the public read-only property userRepository.
 */
package ru.renlero.seller.postings.postings.list.master.domain

import auth.state.AccountRepository

class UserRepositoryHolder(
    val userRepository: AccountRepository
)
