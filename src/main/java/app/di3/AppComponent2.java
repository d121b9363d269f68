package app.di3;

import accountmeta.AuthStateHolderImpl;

import alerts.AlertDependencies;

import analytics.IdentifierSource;

import analytics3.StoreNameResolver;

import analytics2.AnalyticsApi;
import analytics2.ScreenNameHolder;

import android.content.Context;

import app.component.BaseDependencies;
import app.auth.ListenerRegistry;
import app.events2.ScrollCapabilities;
import app.events2.ScrollCapabilityProvider;
import app.factories.ClearableState;
import app.messenger.di.MessengerDependencies;
import app.seller.SellerComponent;

import appmodule.AppModule;

import auth.state.AccountRepositoryImpl;
import auth.state.AuthStateHolder;
import auth.state.NetworkConnectivityCheck;

import banners.BannerDependencies;

import campaign.source.CampaignDetailsSource;

import catalog.CatalogDependencies;

import com.google.android.play.core.appupdate.d_2;

import common.CommonDependencies;

import company.AccountInMemoryStorage;
import company.CompanyInMemoryStorage;
import company.CurrentCompanyHolder;
import company.TokenInMemoryStorage;

import coremodule.CoreModule;

import dagger.internal.DoubleCheck;

import dashboard.settings.storage.PreferencesStore;

import finance.FinanceDependencies;

import inject.Provider;


import main.MainDependencies;

import pages.PageDependencies;

import prices.PricesDependencies;

import profile.ProfileDependencies;

import promotions.PromotionDependencies;

import ratings.RatingDependencies;

import reports.ReportDependencies;

import ru.renlero.seller_app.core.ViewEventBus;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouterImpl;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl;
import ru.renlero.seller_app.platform_stream.auth.data.repository.SecureSettingsRepository;
import ru.renlero.seller_app.platform_stream.auth.di.app_modules.EncryptedPrefsFactory;

import settings.SettingsDependencies;

import support.SupportDependencies;

import toggles.FeatureToggles;

import warehouse.WarehouseDependencies;

/**
 * The root component, written out in the generated style: it is built once in App.onCreate, kept in
 * holder.AppComponentHolder, and published to the feature code under each *Dependencies key it
 * implements (App.dependencies). Scoped objects are held in DoubleCheck providers, so each is made
 * once, on first use.
 */
public final class AppComponent2 implements MainDependencies, CommonDependencies,
        CampaignDetailsSource, PageDependencies, SellerComponent, FinanceDependencies, MessengerDependencies,
        CatalogDependencies, PricesDependencies, BannerDependencies, RatingDependencies, PromotionDependencies,
        AlertDependencies, WarehouseDependencies, ReportDependencies, SettingsDependencies,
        ProfileDependencies, SupportDependencies {

    public final FeatureToggles featureToggles;

    public final d_2 helpers;

    public final AppModule appModule;

    public final CoreModule coreModule;

    public final Context context;

    public final AppComponent2 appComponent2 = this;

    public Provider<ClearableState> clearableStateProvider;

    /** The screen-name holder App publishes as AnalyticsApi.holder.instance. */
    public Provider<AnalyticsApi> screenNameHolderProvider;

    /** The store the app was installed from, which identifies the app to the tracker. */
    public Provider<IdentifierSource> eventSinkProvider;

    public Provider<ScrollCapabilities> scrollCapabilitiesProvider;

    /** The encrypted preferences the session is kept in across restarts. */
    public Provider<PreferencesStore> securePreferencesProvider;

    public Provider<SecureSettingsRepository> secureSettingsRepositoryProvider;

    public Provider<CompanyInMemoryStorage> companyInMemoryStorageProvider;

    public Provider<TokenInMemoryStorage> tokenInMemoryStorageProvider;

    public Provider<AccountInMemoryStorage> accountInMemoryStorageProvider;

    public Provider<CurrentCompanyHolder> currentCompanyHolderProvider;

    public Provider<AccountRepositoryImpl> accountRepositoryProvider;

    public Provider<AuthStateHolder> authStateHolderProvider;

    public Provider<ViewEventBus> viewEventBusProvider;

    public Provider<ListenerRegistry> listenerRegistryProvider;

    public Provider<ScreenRouter> screenRouterProvider;

    public Provider<ExternalRouter> externalRouterProvider;

    public static final class ClearableStateProvider implements Provider<ClearableState> {
        public final AppModule module;

        public ClearableStateProvider(AppModule module) {
            this.module = module;
        }

        @Override
        public final ClearableState get() {
            return this.module.provideClearableState();
        }
    }

    public static final class ScreenNameHolderProvider implements Provider<AnalyticsApi> {
        @Override
        public final AnalyticsApi get() {
            return new ScreenNameHolder();
        }
    }

    /**
     * Each provider must exist before the providers that take it; the arguments are the modules in
     * the order App passes them, then the application context.
     */
    public AppComponent2(FeatureToggles featureToggles, d_2 helpers, AppModule appModule, CoreModule coreModule,
            Context context) {
        this.featureToggles = featureToggles;
        this.helpers = helpers;
        this.appModule = appModule;
        this.coreModule = coreModule;
        this.context = context;
        initialize();
    }

    private void initialize() {
        this.clearableStateProvider = new ScopedProvider<>(new ClearableStateProvider(this.appModule));
        this.screenNameHolderProvider = new ScopedProvider<>(new ScreenNameHolderProvider());
        this.eventSinkProvider = new ScopedProvider<>(() -> new StoreNameResolver(this.context));
        this.scrollCapabilitiesProvider = () -> ScrollCapabilityProvider.Companion.getDEFAULT();
        EncryptedPrefsFactory securePreferencesFactory = new EncryptedPrefsFactory(dagger.internal.e.a(this.context));
        this.securePreferencesProvider = new ScopedProvider<>(securePreferencesFactory::get);
        this.secureSettingsRepositoryProvider = new ScopedProvider<>(
                () -> new SecureSettingsRepository(this.securePreferencesProvider.get()));
        this.companyInMemoryStorageProvider = new ScopedProvider<>(CompanyInMemoryStorage::new);
        this.tokenInMemoryStorageProvider = new ScopedProvider<>(TokenInMemoryStorage::new);
        this.accountInMemoryStorageProvider = new ScopedProvider<>(AccountInMemoryStorage::new);
        this.currentCompanyHolderProvider = new ScopedProvider<>(() -> new CurrentCompanyHolder(
                this.companyInMemoryStorageProvider.get(), this.secureSettingsRepositoryProvider.get(),
                this.accountInMemoryStorageProvider.get()));
        this.accountRepositoryProvider = new ScopedProvider<>(() -> new AccountRepositoryImpl(
                this.currentCompanyHolderProvider.get(), this.tokenInMemoryStorageProvider.get(),
                new NetworkConnectivityCheck(this.context)));
        this.authStateHolderProvider = new ScopedProvider<>(
                () -> new AuthStateHolderImpl(this.accountRepositoryProvider.get()));
        this.viewEventBusProvider = new ScopedProvider<>(ViewEventBus::new);
        this.listenerRegistryProvider = new ScopedProvider<>(ListenerRegistry::new);
        this.screenRouterProvider = new ScopedProvider<>(ScreenRouterImpl::new);
        this.externalRouterProvider = new ScopedProvider<>(ExternalRouterImpl::new);
    }

    /** A provider made once: DoubleCheck under the app's provider type. */
    public static final class ScopedProvider<T> implements Provider<T> {
        public final dagger.internal.Provider<T> delegate;

        public ScopedProvider(Provider<T> provider) {
            this.delegate = DoubleCheck.provider(provider);
        }

        @Override
        public final T get() {
            return this.delegate.get();
        }
    }

    @Override
    public final ClearableState clearableState() {
        return this.clearableStateProvider.get();
    }

    @Override
    public final ScreenRouter screenRouter() {
        return this.screenRouterProvider.get();
    }

    @Override
    public final ExternalRouter externalRouter() {
        return this.externalRouterProvider.get();
    }
}
