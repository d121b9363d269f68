/*
 * Dependency contract that extends BaseDependencies and exposes twenty-one shared services as
 * read-only properties, covering network and Retrofit setup, storages, routers and use cases. Each
 * property is identified by its declared type rather than its name: for example, navigationModule
 * is a StorageWriter, analyticsModule is an AccountRepository and commandBus is a
 * PushSettingsSource.
 */
package component2

import auth.state.AccountRepository
import commondialogs.CommonDialogsStorageWriter
import currency.CompanyChecker
import app.component.BaseDependencies
import money.MoneyFactory
import onboarding.OnboardingStore
import app.auth.policy.AccountRegistrationPolicy
import dashboard.settings.storage.PreferencesStore
import push.PushSettingsSource
import retrofit2.Retrofit
import ru.renlero.seller.dashboard.common.data.storage.CompetitiveMapStorage
import ru.renlero.seller.dashboard.common.data.storage.CompetitivePositionStorage
import ru.renlero.seller.dashboard.common.data.storage.GenericMapStorage
import ru.renlero.seller.dashboard.common.data.storage.RatingStorage
import ru.renlero.seller.localization.domain.usecase.IsRussianCompanyUseCaseImpl
import ru.renlero.seller.localization.domain.usecase.ResolveLocalizedUrlUseCase
import ru.renlero.seller.pushPopup.domain.ClearPushSettingsUseCase
import ru.renlero.seller.registration2.common.domain.useCase.GetMainStateUseCase
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.network.NetworkComponent
import storage.StorageWriter

public interface AppComponent : BaseDependencies {

    public val localizationUseCase: IsRussianCompanyUseCaseImpl

    /**
     * NetworkComponent is the type whose retrofitOkHttp client InAppUpdateApiFactory attaches to
     * its Retrofit builder.
     */
    public val networkComponent: NetworkComponent

    public val appComponent: ViewEventBus

    public val localizationRepository: ResolveLocalizedUrlUseCase

    public val navigationModule: StorageWriter

    public val loggerModule: CommonDialogsStorageWriter

    public val navigationRouter: ExternalRouter

    /**
     * Retrofit.Builder is mutable, so if one instance is handed to several consumers, a client()
     * or other setting made by one consumer stays on it for the others.
     */
    public val retrofitBuilder: Retrofit.Builder

    public val analyticsModule: AccountRepository

    public val networkModule: AccountRegistrationPolicy

    public val paymentModule: MoneyFactory

    public val uiModule: CompanyChecker

    public val commandBus: PushSettingsSource

    public val registrationUseCase: GetMainStateUseCase

    public val storage: RatingStorage

    public val dashboardStorage: CompetitivePositionStorage

    public val postingStorage: CompetitiveMapStorage

    public val sessionStorage: GenericMapStorage

    public val carouselStore: OnboardingStore

    public val pushPopupRouter: ClearPushSettingsUseCase

    public val featureToggles: PreferencesStore
}
