/*
 * Carries one AccountRepository, exposed as userRepository, with no other behavior.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.domain.usecase

import auth.state.AccountRepository

class UserRepositoryHolder(
    val userRepository: AccountRepository
)
