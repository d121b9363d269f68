/*
 * Builds the ViewModel providers for eight dialog screens and returns them as a map keyed by
 * ViewModel class. Small nested provider classes each pull one shared object out of the app-wide
 * or navigation component on every get call: a screen router, the dialog storage, the auth
 * session, the auth state holder, the listener registry or an external router. The constructor
 * wires those providers into eight per-dialog factories stored in public fields.
 * getViewModelProviders reads those fields later, so the constructor must have run before the map
 * is requested.
 */
package app.fragment;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import java.util.Map;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import app.navigation.NavigationDependencies;
import auth.state.AuthStateHolder;
import components.ComponentBase;
import core.AppComponent;
import dagger.internal.Provider;
import ru.renlero.seller.evdaLia.paymentType.presentation.PresentationViewModelFactory;
import ru.renlero.seller.common.mediaCarousel.presentation.MultiScreenViewModelFactory;
import ru.renlero.seller.credit.presentation.telegramDialog.TelegramDialogViewModelFactory;
import ru.renlero.seller.postings.postings.common.domain.mappers.MultiTypeProvider;
import ru.renlero.seller.registration.countryList.presentation.continueOnSite.ContinueOnSiteViewModelFactory;
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogViewModel;
import ru.renlero.seller_app.common.dialogs.confirm.ConfirmViewModel;
import ru.renlero.seller_app.common.dialogs.info.CommonInfoDialogViewModel;
import ru.renlero.seller_app.common.dialogs.list.presentation.CommonListDialogViewModel;
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogViewModel;
import ru.renlero.seller_app.common.dialogs.pickRadioGroup.presentation.PickRadioGroupDialogViewModel;
import ru.renlero.seller_app.common.dialogs.twoButton.presentation.TwoButtonsBottomSheetViewModel;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import singletons.xx.DialogStorage;

public final class DialogViewModelFactory implements ComponentBase{
    /**
     * Each field holds the provider that getViewModelProviders registers for one dialog ViewModel.
     * The field names, not the factory types, line up with the map keys, and one factory class can
     * back several dialogs with different constructor arguments.
     */
    public TelegramDialogViewModelFactory alertDialogViewModel;
    public PresentationViewModelFactory confirmDialogViewModel;
    public MultiScreenViewModelFactory pickDialogViewModel;
    public MultiTypeProvider infoDialogViewModel;
    public TelegramDialogViewModelFactory pickRadioGroupDialogViewModel;
    public PresentationViewModelFactory twoButtonDialogViewModel;
    public PresentationViewModelFactory commonListDialogViewModel;
    public ContinueOnSiteViewModelFactory newConfirmDialogViewModel;

    /**
     * Supplies the ExternalRouter from the navigation dependencies; only the info dialog's factory
     * receives it.
     */
    public static final class NavigationRouterProvider implements Provider{

        public final NavigationDependencies component;

        public NavigationRouterProvider(final NavigationDependencies component) {
            this.component = component;
        }

        @Override
        public final ExternalRouter get() {
            final ExternalRouter router = this.component.getRouter();
            // Dagger's non-null check throws a NullPointerException if the component hands back
            // null, so a missing binding fails at lookup time rather than later inside a
            // ViewModel.
            Preconditions.checkNotNullFromComponent(router);
            return router;
        }
        
    }

    /**
     * Like the other nested providers, this keeps no cached value: each get asks the app component
     * again.
     */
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
     * Supplies the DialogStorage, which the navigation component exposes through getFlowState.
     */
    public static final class DialogProvider implements Provider{

        public final NavigationDependencies component;

        public DialogProvider(final NavigationDependencies component) {
            this.component = component;
        }

        @Override
        public final DialogStorage get() {
            final DialogStorage storage = this.component.getFlowState();
            Preconditions.checkNotNullFromComponent(storage);
            return storage;
        }
        
    }

    /**
     * Supplies the app component's AuthSession and is passed to all eight dialog factories.
     */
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
     * One instance of each provider is created and shared by every factory below. The router
     * provider appears twice in each factory's argument list. The trailing integer differs per
     * factory, from 5 to 10, and is passed through unchanged.
     */
    public DialogViewModelFactory(final AppComponent appComponent, final NavigationDependencies component) {
        final Provider<ScreenRouter> router = new RouterProvider(appComponent);
        final Provider<DialogStorage> dialogHolder = new DialogProvider(component);
        final Provider<AuthSession> settings = new SettingsProvider(appComponent);
        final Provider<AuthStateHolder> user = new UserProvider(appComponent);
        final Provider<ListenerRegistry> session = new SessionProvider(appComponent);
        this.alertDialogViewModel = new TelegramDialogViewModelFactory(
                router, dialogHolder, settings, user, session, router, 8);
        this.confirmDialogViewModel = new PresentationViewModelFactory(
                router, dialogHolder, settings, user, session, router, 8);
        this.pickDialogViewModel = new MultiScreenViewModelFactory(
                router, dialogHolder, settings, user, session, router, 8);
        // Built only here because the info dialog factory is its sole consumer; that constructor
        // takes eight arguments, one more than the others.
        final Provider<ExternalRouter> externalRouter = new NavigationRouterProvider(component);
        this.infoDialogViewModel = new MultiTypeProvider(
                router, externalRouter, dialogHolder, settings, user, session, router, 7);
        // Same factory class as the alert dialog, but the dialog storage provider comes first and
        // the router second, and the trailing value is 9 instead of 8. Swapping these two
        // arguments changes which dependency each constructor parameter receives.
        this.pickRadioGroupDialogViewModel = new TelegramDialogViewModelFactory(
                dialogHolder, router, settings, user, session, router, 9);
        this.twoButtonDialogViewModel = new PresentationViewModelFactory(
                router, dialogHolder, settings, user, session, router, 10);
        // The list dialog also takes the storage provider before the router, unlike the confirm
        // and two-button dialogs built from the same class.
        this.commonListDialogViewModel = new PresentationViewModelFactory(
                dialogHolder, router, settings, user, session, router, 9);
        this.newConfirmDialogViewModel = new ContinueOnSiteViewModelFactory(
                router, dialogHolder, settings, user, session, router, 5);
    }

    @Override
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelProviders() {
        // Sized for the eight entries added below. Each value is the factory read from the
        // matching field at call time, so reassigning a field before this call changes what gets
        // registered.
        final dagger.internal.f_2 mapBuilder = new dagger.internal.f_2(8);
        final TelegramDialogViewModelFactory alertDialog = alertDialogViewModel;
        final PresentationViewModelFactory confirmDialog = confirmDialogViewModel;
        final MultiScreenViewModelFactory pickDialog = pickDialogViewModel;
        final MultiTypeProvider infoDialog = infoDialogViewModel;
        final TelegramDialogViewModelFactory pickRadioGroupDialog = pickRadioGroupDialogViewModel;
        final PresentationViewModelFactory twoButtonDialog = twoButtonDialogViewModel;
        final PresentationViewModelFactory listDialog = commonListDialogViewModel;
        final ContinueOnSiteViewModelFactory newConfirmDialog = newConfirmDialogViewModel;
        Map map = mapBuilder.a;
        map.put(CommonAlertDialogViewModel.class, alertDialog);
        map.put(ConfirmViewModel.class, confirmDialog);
        map.put(PickDialogViewModel.class, pickDialog);
        map.put(CommonInfoDialogViewModel.class, infoDialog);
        map.put(PickRadioGroupDialogViewModel.class, pickRadioGroupDialog);
        map.put(TwoButtonsBottomSheetViewModel.class, twoButtonDialog);
        map.put(CommonListDialogViewModel.class, listDialog);
        // Two distinct ConfirmViewModel classes are keys here. The imported one maps to the
        // confirm factory and the fully qualified one from the newConfirm package maps to the
        // newConfirm factory, so the simple name alone does not identify the key.
        map.put(ru.renlero.seller_app.common.dialogs.newConfirm.presentation.ConfirmViewModel.class, newConfirmDialog);
        return mapBuilder.a();
    }
}
