/*
 * Declares the dependencies an app-level component exposes, on top of those in BaseDependencies.
 * Each property is a read-only accessor for one object, among them use case implementations,
 * repositories, a router, a view event bus and the Android Context. Consumers read these accessors
 * and never construct the objects themselves.
 */
package app.di

import auth.state.AccountRepository
import domain.permission.CompanyPermissionCheck
import android.content.Context
import app.action.Action
import app.action2.NoOpAction
import app.auth.policy.AccountRegistrationPolicy
import app.component.BaseDependencies
import app.holder2.BooleanHolder
import app.loader.Loader
import appinfo.AppInfoRepository
import currency.CompanyChecker
import permissions.PermissionRequester
import printing.LabelPrinter
import ru.renlero.seller.localization.domain.usecase.ChangeLanguageUseCaseImpl
import ru.renlero.seller.localization.domain.usecase.GetAppLanguageUseCaseImpl
import ru.renlero.seller.localization.domain.usecase.IsRussianCompanyUseCaseImpl
import ru.renlero.seller.localization.domain.usecase.LanguageChangeAnalyticsUseCase
import ru.renlero.seller.localization.domain.usecase.ResolveLocalizedUrlUseCase
import ru.renlero.seller_app.common.data.repository.DeviceInfoProviderImpl
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.ChangeCurrentCompanyAndAccountUseCaseImpl
import storage.memory.InMemoryStorageAdapter

interface AppComponent: BaseDependencies {

    /**
     * Names and types are paired exactly as declared. For example, companyRepository yields a
     * DeviceInfoProviderImpl, so pick a dependency by its declared type rather than by its
     * property name.
     */
    val companyRepository: DeviceInfoProviderImpl
    val changeCompanyUseCase: ChangeCurrentCompanyAndAccountUseCaseImpl
    val changeLanguageUseCase: ChangeLanguageUseCaseImpl
    val getLanguageUseCase: ResolveLocalizedUrlUseCase
    val setLanguageUseCase: IsRussianCompanyUseCaseImpl
    val resourcesProvider: AccountRepository
    val userSettingsUseCase: LanguageChangeAnalyticsUseCase
    val localizationUseCase: GetAppLanguageUseCaseImpl
    val notificationApi: PermissionRequester
    val messagingApi: NoOpAction
    val authApi: BooleanHolder
    val analyticsApi: AccountRegistrationPolicy
    val permissionsApi: CompanyPermissionCheck
    val featureApi: InMemoryStorageAdapter
    val sessionStore: AppInfoRepository
    val sessionApi: Loader
    val storageApi: Action
    val deepLinkApi: CompanyChecker
    val navigationApi: LabelPrinter
    val router: ExternalRouter
    val coreComponent: ViewEventBus
    val context: Context
}
