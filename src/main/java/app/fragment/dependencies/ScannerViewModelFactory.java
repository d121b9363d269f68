/*
 * Assembles the ViewModel providers for ScannerViewModel and ScannerPostingDetailViewModel and
 * returns them as a map keyed by ViewModel class. Nested providers read the scanner domain model,
 * network component, Retrofit builder and scanner storage from ScannerDependencies, and the router
 * and auth objects from the app component, on each get. The constructor chains these into
 * intermediate factories, with one memoized ScannerApi and one shared presentation-mapper factory
 * feeding both screens. getViewModelProviders then reads the resulting public fields.
 */
package app.fragment.dependencies;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import java.util.Map;

import retrofit2.Retrofit;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import app.scanner.ScannerDependencies;
import app.scanner.di.ScannerApiProvider;
import app.scanner2.ScannerStorage;
import auth.state.AuthStateHolder;
import components.ComponentBase;
import core.AppComponent;
import factories.IndexedFactory;
import dagger.internal.Provider;
import ru.renlero.android.messenger.blocks.emptystate.EmptyStateDependencyFactory;
import ru.renlero.android.messenger.framework.data.DataSwitchingProvider;
import ru.renlero.android.messenger.framework.data.remote.mapper.UseCaseSwitchingProvider;
import ru.renlero.seller.postings.carriages.detail.entrustedAcceptance.EntrustedAcceptanceViewModelFactory;
import ru.renlero.seller.postings.scanner.core.api.ScannerApi;
import ru.renlero.seller.postings.scanner.detail.presentation.ScannerPostingDetailViewModel;
import ru.renlero.seller.postings.scanner.master.domain.ScannerDomainFactory;
import ru.renlero.seller.postings.scanner.master.presentation.ScannerViewModel;
import ru.renlero.seller.postings.scanner.master.presentation.ViewModelProvider;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import ru.renlero.seller_app.core.network.NetworkComponent;
import ru.renlero.seller_app.core.scanner.domain.ScannerDomainModel;

public final class ScannerViewModelFactory implements ComponentBase{
    /**
     * Wrapped in Dagger's DoubleCheck, so the first get builds the ScannerApi and every later get
     * returns that same instance. The dependencies built from this field in the constructor
     * therefore share one API object.
     */
    public Provider<ScannerApi> scannerApi;
    public ViewModelProvider scannerViewModel;
    public EntrustedAcceptanceViewModelFactory entrustedAcceptanceViewModel;
    /**
     * Not itself registered in the map; it only feeds scannerViewModel.
     */
    public IndexedFactory scannerMapper;

    /**
     * Each nested provider re-reads its object from its component on every get, caches nothing,
     * and throws a NullPointerException through Dagger's non-null check if the component returns
     * null.
     */
    public static final class ScannerDomainProvider implements Provider{

        public final ScannerDependencies component;

        public ScannerDomainProvider(final ScannerDependencies component) {
            this.component = component;
        }

        @Override
        public final ScannerDomainModel get() {
            final ScannerDomainModel scannerDomain = this.component.getScannerDomain();
            Preconditions.checkNotNullFromComponent(scannerDomain);
            return scannerDomain;
        }
        
    }

    public static final class NetworkClientProvider implements Provider{

        public final ScannerDependencies component;

        public NetworkClientProvider(final ScannerDependencies component) {
            this.component = component;
        }

        @Override
        public final NetworkComponent get() {
            final NetworkComponent networkComponent = this.component.getNetworkComponent();
            Preconditions.checkNotNullFromComponent(networkComponent);
            return networkComponent;
        }
        
    }

    /**
     * Supplies the Retrofit.Builder that is handed to ScannerApiProvider together with the network
     * component.
     */
    public static final class RetrofitBuilderProvider implements Provider{

        public final ScannerDependencies component;

        public RetrofitBuilderProvider(final ScannerDependencies component) {
            this.component = component;
        }

        @Override
        public final Retrofit.Builder get() {
            final Retrofit.Builder builder = this.component.getRetrofitBuilder();
            Preconditions.checkNotNullFromComponent(builder);
            return builder;
        }
        
    }

    /**
     * Supplies the ScannerStorage, which the component exposes as getFeatureApi.
     */
    public static final class OrderProvider implements Provider{

        public final ScannerDependencies component;

        public OrderProvider(final ScannerDependencies component) {
            this.component = component;
        }

        @Override
        public final ScannerStorage get() {
            final ScannerStorage storage = this.component.getFeatureApi();
            Preconditions.checkNotNullFromComponent(storage);
            return storage;
        }
        
    }

    public static final class SettingsProvider implements Provider{

        public final AppComponent component;

        public SettingsProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public final AuthSession get() {
            final AuthSession session = this.component.getAuthSession();
            Preconditions.checkNotNullFromComponent(session);
            return session;
        }
        
    }

    public static final class UserProvider implements Provider{

        public final AppComponent component;

        public UserProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public final AuthStateHolder get() {
            final AuthStateHolder holder = this.component.getAuthStateHolder();
            Preconditions.checkNotNullFromComponent(holder);
            return holder;
        }
        
    }

    public static final class SessionProvider implements Provider{

        public final AppComponent component;

        public SessionProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public final ListenerRegistry get() {
            final ListenerRegistry registry = this.component.getListenerRegistry();
            Preconditions.checkNotNullFromComponent(registry);
            return registry;
        }
        
    }

    public static final class RouterProvider implements Provider{

        public final AppComponent component;

        public RouterProvider(final AppComponent component) {
            this.component = component;
        }

        @Override
        public final ScreenRouter get() {
            final ScreenRouter router = this.component.getScreenRouter();
            Preconditions.checkNotNullFromComponent(router);
            return router;
        }
        
    }

    /**
     * Order matters here: scannerApi must be assigned before presentationMapper is built, because
     * that line reads this.scannerApi and would otherwise pass null.
     */
    public ScannerViewModelFactory(final AppComponent appComponent, final ScannerDependencies component) {
        ScannerDomainProvider scannerDomainProvider = new ScannerDomainProvider(component);
        this.scannerMapper = new IndexedFactory(scannerDomainProvider, 22);
        final Provider<NetworkComponent> clientProvider = new NetworkClientProvider(component);
        final Provider<Retrofit.Builder> retrofitBuilder = new RetrofitBuilderProvider(component);
        this.scannerApi = dagger.internal.DoubleCheck.provider(new ScannerApiProvider(clientProvider, retrofitBuilder));
        final Provider<ScannerStorage> orderRepository = new OrderProvider(component);
        // This single factory is shared by the use-case and data switching providers and by the
        // entrusted-acceptance factory. All of them therefore reach the same memoized ScannerApi
        // and the same storage provider.
        final EmptyStateDependencyFactory presentationMapper = new EmptyStateDependencyFactory(this.scannerApi, orderRepository, 17);
        final ScannerDomainFactory scannerDomainFactory = new ScannerDomainFactory();
        final UseCaseSwitchingProvider historyDomainProvider = new UseCaseSwitchingProvider(presentationMapper, scannerDomainFactory, 13);
        final DataSwitchingProvider scannerDataProvider = new DataSwitchingProvider(presentationMapper, 20);
        final Provider<ScreenRouter> scannerRouterProvider = new RouterProvider(appComponent);
        final Provider<AuthSession> scannerSettingsProvider = new SettingsProvider(appComponent);
        final Provider<AuthStateHolder> scannerUserProvider = new UserProvider(appComponent);
        final Provider<ListenerRegistry> scannerSessionProvider = new SessionProvider(appComponent);
        // Takes eight providers and no trailing integer, unlike the other factories here. The
        // router provider fills both the fourth and the last positions.
        this.scannerViewModel = new ViewModelProvider(
                scannerMapper, historyDomainProvider, scannerDataProvider, scannerRouterProvider,
                scannerSettingsProvider, scannerUserProvider, scannerSessionProvider,
                scannerRouterProvider);
        // Registered for ScannerPostingDetailViewModel. It reuses presentationMapper and the auth
        // and router providers, but not the scanner mapper or the switching providers.
        this.entrustedAcceptanceViewModel = new EntrustedAcceptanceViewModelFactory(
                presentationMapper, scannerSettingsProvider, scannerUserProvider,
                scannerSessionProvider, scannerRouterProvider, 2);
    }

    @Override
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelProviders() {
        // Sized for the two entries below; scannerApi and scannerMapper stay internal and are
        // never exposed.
        final dagger.internal.f_2 mapBuilder = new dagger.internal.f_2(2);
        final ViewModelProvider scannerProvider = scannerViewModel;
        final EntrustedAcceptanceViewModelFactory entrustedAcceptanceProvider = entrustedAcceptanceViewModel;
        Map map = mapBuilder.a;
        map.put(ScannerViewModel.class, scannerProvider);
        map.put(ScannerPostingDetailViewModel.class, entrustedAcceptanceProvider);
        return mapBuilder.a();
    }
}
