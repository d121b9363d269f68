package ru.renlero.seller.menuScreen.domain

/**
 * Whether a company's registration is complete (`isValid(companyId)`, the current company when the
 * id is null): the menu's name for [app.auth.policy.AccountRegistrationPolicy].
 */
typealias CompanyRegistrationChecker = app.auth.policy.AccountRegistrationPolicy
