/*
 * Reports whether the resolved app language is Russian, and passes on any error the provider
 * throws for an unknown language.
 */
package ru.renlero.seller.localization.domain.usecase

import app.localization.contract.CurrentLanguageProvider
import app.localization.contract.LanguageCondition

import ru.renlero.seller.localization.api.domain.model.AppLanguageVO

internal class IsRussianLanguageUseCaseImpl(private val getAppLanguageUseCase: CurrentLanguageProvider) :
    LanguageCondition {

    override fun execute() = getAppLanguageUseCase.execute() == AppLanguageVO.RUSSIAN
}
