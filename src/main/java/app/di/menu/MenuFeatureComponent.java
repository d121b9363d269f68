/*
 * The menu tab's view models are built here, each from the one MenuFeatureDependencies that the
 * constructor receives. viewModels() returns a fresh map with a fresh provider for each view-model
 * class. Each call to a provider's get() builds a new view model from the dependencies' getters.
 * It then calls injectBase on it before returning it, so the two steps always run in that order.
 * The dependencies field is the only state the providers share, and they reach it because they are
 * inner classes.
 */
package app.di.menu;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import printing.LabelPrinter;
import ru.renlero.seller.feedbackDialog.presentation.FeedbackDialogViewModel;
import ru.renlero.seller.localization.data.HeaderLocaleCodeRepositoryImpl;
import ru.renlero.seller.localization.domain.usecase.ChangeLanguageUseCaseImpl;
import ru.renlero.seller.localization.domain.usecase.ClearableCacheImpl;
import ru.renlero.seller.localization.domain.usecase.LanguageChangeAnalyticsUseCase;
import ru.renlero.seller.menuScreen.domain.MenuItemsFactory;
import ru.renlero.seller.menuScreen.presentation.MenuViewModel;
import ru.renlero.seller.menuScreen.presentation.delegates.MenuCompanyChangeViewModelDelegateImpl;
import ru.renlero.seller.menuScreen.presentation.delegates.MenuItemsViewModelDelegateImpl;
import ru.renlero.seller.menuScreen.presentation.delegates.MenuLanguageViewModelDelegateImpl;
import ru.renlero.seller.menuScreen.presentation.utils.MenuSnackbarFactory;

/**
 * The menu tab's component, written out in the generated style: each get() makes a new view model
 * (the menu's, with its delegates, or the feedback sheet's) on the app's routers and repositories,
 * and fills the base view model's auth check and router.
 */
public final class MenuFeatureComponent implements viewmodel.ComponentBase, viewmodel.ViewModelFactoryProvider,
        ui.layout.attr.Dependency {

    /**
     * Read again on every get(), so each view model gets whatever the getters return at that
     * moment.
     */
    public final MenuFeatureDependencies dependencies;

    public MenuFeatureComponent(MenuFeatureDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * An inner class rather than a static one, because it reads the outer dependencies field.
     */
    public final class MenuViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            // The items delegate shares MenuSnackbarFactory.INSTANCE with the language delegate,
            // while MenuItemsFactory is made new on each get().
            MenuItemsViewModelDelegateImpl menuItemsDelegate = new MenuItemsViewModelDelegateImpl(
                    dependencies.getLocalizationUseCase(),
                    dependencies.screenRouter(),
                    dependencies.getPermissionsRepository(),
                    MenuSnackbarFactory.INSTANCE,
                    dependencies.getFeatureDependency(),
                    dependencies.getUrlUseCase(),
                    dependencies.appInfoRepository(),
                    dependencies.externalRouter(),
                    dependencies.pushRouter(),
                    new MenuItemsFactory()
            );
            // A new LabelPrinter over the dialog storage is made for each menu view model.
            MenuCompanyChangeViewModelDelegateImpl companyChangeDelegate = new MenuCompanyChangeViewModelDelegateImpl(
                    dependencies.accountRepository(),
                    dependencies.viewEventBus(),
                    dependencies.changeCurrentCompanyAndAccountUseCase(),
                    new LabelPrinter(dependencies.dialogStorage()),
                    dependencies.screenRouter()
            );
            // Language changes clear caches through ClearableCacheImpl over the resettables, and
            // are reported through the account repository and a new
            // HeaderLocaleCodeRepositoryImpl.
            MenuLanguageViewModelDelegateImpl languageDelegate = new MenuLanguageViewModelDelegateImpl(
                    dependencies.getLocalizationUseCase(),
                    new ChangeLanguageUseCaseImpl(dependencies.localizationRepository(),
                            new ClearableCacheImpl(dependencies.resettables())),
                    new LanguageChangeAnalyticsUseCase(dependencies.accountRepository(),
                            new HeaderLocaleCodeRepositoryImpl()),
                    MenuSnackbarFactory.INSTANCE,
                    dependencies.viewEventBus()
            );
            // Takes the three delegates built just above, so two get() calls never share
            // delegates.
            MenuViewModel viewModel = new MenuViewModel(
                    menuItemsDelegate,
                    companyChangeDelegate,
                    languageDelegate,
                    dependencies.accountRepository(),
                    dependencies.authSession(),
                    dependencies.screenRouter()
            );
            // Runs after construction and before the return, so callers only receive view models
            // whose base auth check, state holder, listener registry and router are already
            // filled.
            viewModel.injectBase(dependencies.authSession(), dependencies.authStateHolder(),
                    dependencies.listenerRegistry(), dependencies.screenRouter());
            return viewModel;
        }
    }

    /**
     * The feedback sheet needs only the screen and external routers, plus the same base injection.
     */
    public final class FeedbackDialogViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            FeedbackDialogViewModel viewModel = new FeedbackDialogViewModel(
                    dependencies.screenRouter(),
                    dependencies.externalRouter()
            );
            viewModel.injectBase(dependencies.authSession(), dependencies.authStateHolder(),
                    dependencies.listenerRegistry(), dependencies.screenRouter());
            return viewModel;
        }
    }

    /**
     * Each call returns a new map and new providers, and nothing is cached between calls.
     */
    @Override
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>(2);
        // LinkedHashMap keeps insertion order, so the menu's entry comes before the feedback
        // sheet's.
        map.put(MenuViewModel.class, new MenuViewModelProvider());
        map.put(FeedbackDialogViewModel.class, new FeedbackDialogViewModelProvider());
        return map;
    }

}
