/*
 * Provides the single ViewModel provider needed by the web view screen. Two nested providers read
 * WebViewCallbacks and AppInfoRepository from FragmentDependencies, and four read the router and
 * auth objects from the app component. All six go into one ViewModelFactory built in the
 * constructor, which getViewModelProviders exposes under the web view ViewModel class.
 */
package app.fragment.di3;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import appinfo.AppInfoRepository;
import auth.state.AuthStateHolder;
import components.ComponentBase;
import core.AppComponent;
import dagger.internal.Provider;
import ru.renlero.seller.common.webview.presentation.OzonWebViewViewModel;
import ru.renlero.seller.common.webview.presentation.ViewModelFactory;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import webview.WebViewCallbacks;

public final class WebViewViewModelFactory implements ComponentBase{
    public ViewModelFactory webViewViewModel;

    /**
     * Supplies the WebViewCallbacks through the parent's getCallbacks. Like every nested provider
     * here, it fetches again on each get and fails with a NullPointerException if null comes back.
     */
    public static final class StatisticsProvider implements Provider{

        public final FragmentDependencies parent;

        public StatisticsProvider(final FragmentDependencies parent) {
            this.parent = parent;
        }

        @Override
        public final WebViewCallbacks get() {
            final WebViewCallbacks callbacks = this.parent.getCallbacks();
            Preconditions.checkNotNullFromComponent(callbacks);
            return callbacks;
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
     * Supplies the AppInfoRepository, which the parent exposes as getStateHolder.
     */
    public static final class ScreenProvider implements Provider{

        public final FragmentDependencies parent;

        public ScreenProvider(final FragmentDependencies parent) {
            this.parent = parent;
        }

        @Override
        public final AppInfoRepository get() {
            final AppInfoRepository repository = this.parent.getStateHolder();
            Preconditions.checkNotNullFromComponent(repository);
            return repository;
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

    /**
     * Each provider is created once and handed to the factory. The router provider is passed
     * twice, in the second and seventh positions, and the trailing 0 is passed through as is.
     */
    public WebViewViewModelFactory(final AppComponent appComponent, final FragmentDependencies parent) {
        final Provider<WebViewCallbacks> statistics = new StatisticsProvider(parent);
        final Provider<ScreenRouter> router = new RouterProvider(appComponent);
        final Provider<AppInfoRepository> screen = new ScreenProvider(parent);
        final Provider<AuthSession> settings = new SettingsProvider(appComponent);
        final Provider<AuthStateHolder> user = new UserProvider(appComponent);
        final Provider<ListenerRegistry> session = new SessionProvider(appComponent);
        this.webViewViewModel = new ViewModelFactory(statistics, router, screen, settings, user, session, router, 0);
    }

    @Override
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelProviders() {
        // Collections.singletonMap builds a new immutable one-entry map on each call. The raw
        // Provider cast lets the concrete factory stand in as a Provider of ViewModel.
        return Collections.singletonMap(OzonWebViewViewModel.class, (Provider) this.webViewViewModel);
    }
    
}
