/*
 * Builds one of two objects on demand from eleven providers, choosing which by an integer id fixed
 * in the constructor. For id 0, get() takes seven dependencies to construct
 * PostingPeriodPickViewModel and then assigns four more to its public fields. For any other id it
 * passes all eleven to the GrowthDeepLinkInterceptor constructor. Each provider slot means
 * something different in each branch, so the caller must pass providers in the order that the
 * chosen branch casts them.
 */
package ru.renlero.seller.postings.postings.list.period.presentation;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;
import company.GetCompanyUseCase;
import currency.ShouldShowCurrencyContentUseCase;
import dagger.internal.Provider;
import growth.registration.InputValidator;
import app.localization.contract.IsRussianCompanyUseCase;
import ru.renlero.seller.common.calendar.domain.CalendarSelectionSink;
import ru.renlero.seller.common.calendar.domain.DateRangeFormatter;
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage;
import ru.renlero.seller.postings.postings.list.master.domain.PeriodFilterResolver;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import ru.renlero.seller_app.core.single_activity.DelayAfterAuthActionDelegateImpl;
import ru.renlero.seller_app.calviLor.GrowthDeepLinkInterceptor;
import app.postings.tabs.GetDisplayedPeriodListUseCase;
import app.postings.tabs.PostingTabsProvider;
import text.TextResolver;
import url.GetUrlUseCase;
import webview.SetWebViewDataUseCase;

/**
 * Implements Dagger's Factory so the graph can call get() to obtain the object; every call runs a
 * constructor, so each call returns a new instance rather than a cached one.
 */
public final class PeriodPresentationFactory implements dagger.internal.Factory {

    /**
     * Selects the branch in get(): 0 means the period-pick view model, and every other value,
     * negative ones included, means the deep-link interceptor.
     */
    public final int id;

    /**
     * Slots are typed only as Provider, so a slot holding the wrong kind of object is found only
     * when get() casts its result and throws ClassCastException.
     */
    public final Provider provider1;

    public final Provider provider2;

    public final Provider provider3;

    public final Provider provider4;

    public final Provider provider5;

    public final Provider provider6;

    public final Provider provider7;

    public final Provider provider8;

    public final Provider provider9;

    public final Provider provider10;

    public final Provider provider11;

    /**
     * Stores the slots as given without checks; both branches read all eleven slots, so a null
     * provider fails with NullPointerException on the first get() whatever the id is.
     */
    public PeriodPresentationFactory(Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, int id) {
        this.id = id;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
        this.provider8 = provider8;
        this.provider9 = provider9;
        this.provider10 = provider10;
        this.provider11 = provider11;
    }

    @Override
    public final Object get() {
        // Copies the fields into locals before the switch; behaviour is the same as reading the
        // fields directly.
        int id = this.id;
        Provider provider11 = this.provider11;
        Provider provider10 = this.provider10;
        Provider provider9 = this.provider9;
        Provider provider8 = this.provider8;
        Provider provider7 = this.provider7;
        Provider provider6 = this.provider6;
        Provider provider5 = this.provider5;
        Provider provider4 = this.provider4;
        Provider provider3 = this.provider3;
        Provider provider2 = this.provider2;
        Provider provider1 = this.provider1;
        // The id decides which object this provider builds from the shared provider slots
        switch (id) {
            // Slots 1 to 7 go to the constructor in this order, and slots 8 to 11 are assigned
            // only after it returns, so those four fields are still unset while the constructor
            // runs.
            case 0:
                DateRangeFormatter dateRangeFormatter = (DateRangeFormatter) provider1.get();
                GetDisplayedPeriodListUseCase getDisplayedPeriodListUseCase = (GetDisplayedPeriodListUseCase) provider2.get();
                PostingTabsProvider postingTabsProvider = (PostingTabsProvider) provider3.get();
                PeriodFilterResolver periodFilterResolver = (PeriodFilterResolver) provider4.get();
                PostingInMemoryStorage postingInMemoryStorage = (PostingInMemoryStorage) provider5.get();
                ScreenRouter screenRouter = (ScreenRouter) provider6.get();
                CalendarSelectionSink calendarSelectionSink = (CalendarSelectionSink) provider7.get();
                PostingPeriodPickViewModel postingPeriodPickViewModel = new PostingPeriodPickViewModel(dateRangeFormatter, getDisplayedPeriodListUseCase, postingTabsProvider, periodFilterResolver, postingInMemoryStorage, screenRouter, calendarSelectionSink);
                // The auth session, auth state and listener registry are set as fields rather than
                // passed to the constructor, so the view model must not rely on them before
                // construction finishes.
                postingPeriodPickViewModel.authSession = (AuthSession) provider8.get();
                postingPeriodPickViewModel.authStateHolder = (AuthStateHolder) provider9.get();
                postingPeriodPickViewModel.listenerRegistry = (ListenerRegistry) provider10.get();
                // Slot 11 fills the screenRouter field independently of slot 6, which went to the
                // constructor as a ScreenRouter too; the two slots can supply different router
                // objects.
                postingPeriodPickViewModel.screenRouter = (ScreenRouter) provider11.get();
                return postingPeriodPickViewModel;
            default:
                // Here slot 1 is read as a ScreenRouter and slot 5 as an AuthSession, whereas case
                // 0 reads them as the date formatter and the posting storage; a given factory
                // instance therefore serves only the branch its provider order was built for.
                return new GrowthDeepLinkInterceptor((ScreenRouter) provider1.get(), (ExternalRouter) provider2.get(), (ShouldShowCurrencyContentUseCase) provider3.get(), (SetWebViewDataUseCase) provider4.get(), (AuthSession) provider5.get(), (GetCompanyUseCase) provider6.get(), (TextResolver) provider7.get(), (IsRussianCompanyUseCase) provider8.get(), (GetUrlUseCase) provider9.get(), (InputValidator) provider10.get(), (DelayAfterAuthActionDelegateImpl) provider11.get());
        }
    }
}
