/*
 * Dependency graph for the golden-feature dashboard screens. The constructor turns the app
 * component, the navigation dependencies and DashboardDependencies into small providers, then
 * builds use-case, pagination, handler and reducer factories on top of them, passing the same
 * provider objects to several consumers. The three map methods hand out those stored factories
 * keyed by reducer, effect-handler or view-model class, while effects() assembles new handlers on
 * each call. Each nested provider re-queries its source on every get(); only GoldenApi is
 * memoized.
 */
package di.component;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import app.di.AppComponent;
import app.effects.EffectHandlers;
import app.effects.EmptyStateHolder;
import app.effects.Effects;
import app.effects.NavigationRouterProvider;
import app.effects2.ThrottleMiddleware;
import app.mvi.Reducer;
import app.mvi2.EffectEmitter;
import app.reviews.PaginationFactory;
import auth.state.AuthStateHolder;
import core.di.ComponentBase;

import dagger.internal.Provider;

import java.util.Map;

import mapping.ItemMapperFactory;

import pagination.ProviderFactory;

import retrofit2.Retrofit;

import ru.renlero.seller.common.mediaCarousel.presentation.MultiScreenViewModelFactory;
import ru.renlero.seller.core.tea.di.StoreComponent;
import ru.renlero.seller.core.tea.effects.AnalyticsEffect;
import ru.renlero.seller.core.tea.effects.ExternalNavEffect;
import ru.renlero.seller.core.tea.effects.NavEffect;
import ru.renlero.seller.core.tea.effects.NavEffectHandlerFactory;
import ru.renlero.seller.dashboard.master.domain.usecase.DashboardUseCaseFactory;
import ru.renlero.seller.registration2.requisities.thirdStep.master.domain.DependencyProviderFactory;
import ru.renlero.seller_app.core.ViewEventBus;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import ru.renlero.seller_app.core.network.NetworkComponent;
import ru.renlero.seller_app.golden_feature.implementation.data.GoldenApi;
import ru.renlero.seller_app.golden_feature.implementation.presentation.GoldenFeatureViewModel;
import ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature1.GoldenFeature1Effect;
import ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature1.GoldenFeature1Factory;
import ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature1.GoldenFeature1Msg;
import ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature1.GoldenFeature1StateFactory;
import ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2.GoldenFeature2Effect;
import ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2.GoldenFeature2Factory;
import ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2.GoldenFeature2ListFactory;
import ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2.GoldenFeature2Msg;
import ru.renlero.seller_app.golden_feature.implementation.presentation.pagination.PaginationViewModel;

public final class DashboardComponent implements ComponentBase, StoreComponent {
    /**
     * Yields the app component's AuthSession on each get(); feeds the dashboard use case and the
     * media carousel factory.
     */
    public MapperProvider mapperFactory;

    /**
     * Yields the app component's AuthStateHolder on each get(); passed to the same two consumers.
     */
    public ServiceProvider dataSourceFactory;

    /**
     * Provider registered for GoldenFeatureViewModel in viewModelProviders().
     */
    public DashboardUseCaseFactory dashboardUseCase;

    /**
     * Provider registered for PaginationViewModel, built over the pagination factory and all four
     * app-level providers.
     */
    public MultiScreenViewModelFactory mediaCarouselPresenter;

    /**
     * Yields the app component's ListenerRegistry on each get().
     */
    public StoreProvider apiFactory;

    /**
     * Yields the app component's ScreenRouter; it is also the only input of navEffectHandler.
     */
    public NavRouterProvider storeFactory;

    /**
     * Holds a DoubleCheck-wrapped provider, so this component hands out a single GoldenApi.
     */
    public Provider<GoldenApi> goldenApiProvider;

    /**
     * Registered for NavEffect.Handler in effectHandlerProviders().
     */
    public NavEffectHandlerFactory navEffectHandler;

    /**
     * Registered for GoldenFeature1Effect.Handler; built on the same dependency provider factory
     * as the pagination factory.
     */
    public GoldenFeature1Factory goldenFeature1Handler;

    /**
     * Registered for GoldenFeature2Effect.Handler.
     */
    public GoldenFeature2Factory goldenFeature2Handler;

    /**
     * Registered as the provider for GoldenFeature2Msg.Reducer in reducerProviders(); it takes no
     * dependencies.
     */
    public GoldenFeature2ListFactory viewModelFactory;

    /**
     * Source of the ExternalRouter read by effects().
     */
    public final NavigationRouterProvider navigationDeps;

    /**
     * App-level component queried by every app-scoped provider and by effects().
     */
    public final AppComponent parentComponent;

    /**
     * Order matters: the four app-level providers must exist before the use case and media
     * carousel factories that take them, and dependencyProviderFactory and paginationFactory are
     * created once so both feature handlers and the carousel receive the same instances.
     */
    public DashboardComponent(final AppComponent appProviders, final NavigationRouterProvider providers,
            final DashboardDependencies componentDeps) {
        parentComponent = appProviders;
        navigationDeps = providers;
        mapperFactory = new MapperProvider(parentComponent);
        dataSourceFactory = new ServiceProvider(parentComponent);
        apiFactory = new StoreProvider(parentComponent);
        storeFactory = new NavRouterProvider(parentComponent);
        dashboardUseCase = new DashboardUseCaseFactory(mapperFactory, dataSourceFactory, apiFactory, storeFactory, 3);
        final NetworkProvider networkProvider = new NetworkProvider(componentDeps);
        final RetrofitBuilderProvider retrofitBuilderProvider = new RetrofitBuilderProvider(componentDeps);

        // DoubleCheck runs GoldenApiFactory only on the first get(); later calls, from any thread,
        // return that same GoldenApi.
        goldenApiProvider = dagger.internal.DoubleCheck.provider(new GoldenApiFactory(networkProvider, retrofitBuilderProvider));

        // Both paginationFactory and goldenFeature1Handler are built over this one factory and
        // thus over the same goldenApiProvider.
        final DependencyProviderFactory dependencyProviderFactory =
                new DependencyProviderFactory(goldenApiProvider, 9);
        final PaginationFactory paginationFactory = new PaginationFactory(
                dependencyProviderFactory,
                ProviderFactory.SingletonHolder.INSTANCE
                , 4);
        mediaCarouselPresenter = new MultiScreenViewModelFactory(
                paginationFactory,
                ItemMapperFactory.SingletonHolder.INSTANCE,
                mapperFactory,
                dataSourceFactory,
                apiFactory,
                storeFactory, 9);
        navEffectHandler = new NavEffectHandlerFactory(storeFactory);
        goldenFeature1Handler = new GoldenFeature1Factory(dependencyProviderFactory);
        // Yields the ViewEventBus from DashboardDependencies; only goldenFeature2Handler receives
        // it.
        final ConfigProvider configProvider = new ConfigProvider(componentDeps);

        goldenFeature2Handler = new GoldenFeature2Factory(paginationFactory, configProvider);
        viewModelFactory = new GoldenFeature2ListFactory();
    }

    /**
     * Builds a new map per call with two entries: GoldenFeature1Msg.Reducer maps to the singleton
     * state factory and GoldenFeature2Msg.Reducer to viewModelFactory.
     */
    @Override
    public final Map<Class<? extends Reducer>, Provider<Reducer>> reducerProviders() {
        final dagger.internal.f_2 mapBuilder = new dagger.internal.f_2(2);
        final GoldenFeature1StateFactory stateFactory = GoldenFeature1StateFactory.SingletonHolder.INSTANCE;
        final Map contributions = mapBuilder.a;
        contributions.put(GoldenFeature1Msg.Reducer.class, stateFactory);
        contributions.put(GoldenFeature2Msg.Reducer.class, viewModelFactory);
        return mapBuilder.a();
    }

    /**
     * Same pattern with three entries, each pointing at a handler factory created once in the
     * constructor, so repeated calls hand out the same factory objects.
     */
    @Override
    public final Map<Class<? extends EffectEmitter>, Provider<EffectEmitter>> effectHandlerProviders() {
        final dagger.internal.f_2 mapBuilder = new dagger.internal.f_2(3);
        final NavEffectHandlerFactory navEffectHandler = this.navEffectHandler;
        final Map contributions = mapBuilder.a;
        contributions.put(NavEffect.Handler.class, navEffectHandler);
        contributions.put(GoldenFeature1Effect.Handler.class, goldenFeature1Handler);
        contributions.put(GoldenFeature2Effect.Handler.class, goldenFeature2Handler);
        return mapBuilder.a();
    }

    /**
     * Two view-model entries: GoldenFeatureViewModel is served by dashboardUseCase and
     * PaginationViewModel by mediaCarouselPresenter.
     */
    @Override
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
        final dagger.internal.f_2 mapBuilder = new dagger.internal.f_2(2);
        final DashboardUseCaseFactory dashboardUseCase = this.dashboardUseCase;
        final Map contributions = mapBuilder.a;
        contributions.put(GoldenFeatureViewModel.class, dashboardUseCase);
        contributions.put(PaginationViewModel.class, mediaCarouselPresenter);
        return mapBuilder.a();
    }

    /**
     * Unlike the maps, builds new handler objects on every call: navigation, external navigation
     * and analytics handlers form the general group, ThrottleMiddleware alone forms the second
     * group, and an EmptyStateHolder completes the set.
     */
    @Override
    public final Effects effects() {
        final ScreenRouter navRouter = parentComponent.screenRouter();
        // Dagger's check throws NullPointerException if the app component returns no router,
        // before any handler is built.
        Preconditions.checkNotNullFromComponent(navRouter);
        final NavEffect.Handler navEffect = new NavEffect.Handler(navRouter);
        final ExternalRouter externalRouter = navigationDeps.getRouter();
        // Same non-null check for the router from the navigation dependencies.
        Preconditions.checkNotNullFromComponent(externalRouter);
        final ExternalNavEffect.Handler externalNavEffect = new ExternalNavEffect.Handler(externalRouter);
        final AnalyticsEffect.Handler analyticsEffect = new AnalyticsEffect.Handler();
        final EffectHandlers generalHandlers = new EffectHandlers(navEffect, externalNavEffect, analyticsEffect);
        final ThrottleMiddleware throttleMiddleware = new ThrottleMiddleware();
        final EffectHandlers throttleHandlers = new EffectHandlers(throttleMiddleware);
        final EmptyStateHolder emptyStateHolder = new EmptyStateHolder();

        return new Effects(generalHandlers, throttleHandlers, emptyStateHolder);
    }

    /**
     * Provider of the ViewEventBus from DashboardDependencies; it queries them on every get(),
     * caches nothing, and a null result throws NullPointerException.
     */
    public static final class ConfigProvider implements Provider {
        public final DashboardDependencies parentComponent;

        public ConfigProvider(final DashboardDependencies componentDeps) {
            parentComponent = componentDeps;
        }

        @Override
        public final Object get() {
            ViewEventBus viewEventBus = parentComponent.viewEventBus();
            Preconditions.checkNotNullFromComponent(viewEventBus);

            return viewEventBus;
        }
    }

    /**
     * Provider of the Retrofit.Builder from DashboardDependencies, passed only to
     * GoldenApiFactory; each get() re-queries and null-checks.
     */
    public static final class RetrofitBuilderProvider implements Provider {
        public final DashboardDependencies parentComponent;

        public RetrofitBuilderProvider(final DashboardDependencies componentDeps) {
            parentComponent = componentDeps;
        }

        @Override
        public final Object get() {
            Retrofit.Builder retrofit = parentComponent.retrofitBuilder();
            Preconditions.checkNotNullFromComponent(retrofit);

            return retrofit;
        }
    }

    /**
     * Provider of the NetworkComponent from DashboardDependencies, likewise passed only to
     * GoldenApiFactory.
     */
    public static final class NetworkProvider implements Provider {
        public final DashboardDependencies parentComponent;

        public NetworkProvider(final DashboardDependencies componentDeps) {
            parentComponent = componentDeps;
        }

        @Override
        public final Object get() {
            NetworkComponent networkComponent = parentComponent.networkComponent();
            Preconditions.checkNotNullFromComponent(networkComponent);

            return networkComponent;
        }
    }

    /**
     * Provider of the app component's ScreenRouter, with the same per-call lookup and non-null
     * check.
     */
    public static final class NavRouterProvider implements Provider {
        public final AppComponent parentComponent;

        public NavRouterProvider(final AppComponent appProviders) {
            parentComponent = appProviders;
        }

        @Override
        public final Object get() {
            ScreenRouter navRouter = parentComponent.screenRouter();
            Preconditions.checkNotNullFromComponent(navRouter);

            return navRouter;
        }
    }

    /**
     * Provider of the app component's ListenerRegistry, with the same per-call lookup and non-null
     * check.
     */
    public static final class StoreProvider implements Provider {
        public final AppComponent parentComponent;

        public StoreProvider(final AppComponent appProviders) {
            parentComponent = appProviders;
        }

        @Override
        public final Object get() {
            ListenerRegistry storage = parentComponent.listenerRegistry();
            Preconditions.checkNotNullFromComponent(storage);

            return storage;
        }
    }

    /**
     * Provider of the app component's AuthStateHolder; per-call lookup, a null result throws.
     */
    public static final class ServiceProvider implements Provider {
        public final AppComponent parentComponent;

        public ServiceProvider(final AppComponent appProviders) {
            parentComponent = appProviders;
        }

        @Override
        public final Object get() {
            AuthStateHolder authStateHolder = parentComponent.authStateHolder();
            Preconditions.checkNotNullFromComponent(authStateHolder);

            return authStateHolder;
        }
    }

    /**
     * Provider of the app component's AuthSession; per-call lookup, a null result throws.
     */
    public static final class MapperProvider implements Provider {
        public final AppComponent parentComponent;

        public MapperProvider(final AppComponent appProviders) {
            parentComponent = appProviders;
        }

        @Override
        public final Object get() {
            AuthSession mapper = parentComponent.authSession();
            Preconditions.checkNotNullFromComponent(mapper);

            return mapper;
        }
    }
}
