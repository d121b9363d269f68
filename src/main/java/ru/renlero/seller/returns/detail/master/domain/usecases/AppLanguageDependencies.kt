/*
 * Pairs an AppInfoRepository with a CurrentLanguageProvider as read-only properties, adding no
 * logic.
 */
package ru.renlero.seller.returns.detail.master.domain.usecases

import appinfo.AppInfoRepository
import app.localization.contract.CurrentLanguageProvider

class AppLanguageDependencies(
    val appRepository: AppInfoRepository,
    val getAppLanguageUseCase: CurrentLanguageProvider
)
