package creditdi;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import ru.renlero.seller.credit.presentation.CreditViewModel;
import ru.renlero.seller_app.core.base.FlowViewModel;
import ru.renlero.seller.credit.presentation.telegramDialog.TelegramDialogViewModel;

/**
 * The credit feature's component, written out in the generated style: each get() makes a new view
 * model on the app's routers, with the base view model's auth check and router filled in.
 */
public final class CreditComponent implements viewmodel.ComponentBase, viewmodel.ViewModelFactoryProvider,
        ui.layout.attr.Dependency {

    public final CreditDependencies dependencies;

    /** What the base view model reads (auth check and router); the app's root component. */
    public final appdeps.AppComponent base;

    public CreditComponent(CreditDependencies dependencies) {
        this(dependencies, null);
    }

    public CreditComponent(CreditDependencies dependencies, appdeps.AppComponent base) {
        this.dependencies = dependencies;
        this.base = base;
    }

    public final class CreditViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            return withBase(new CreditViewModel(dependencies.externalRouter(), dependencies.screenRouter()));
        }
    }

    public final class TelegramDialogViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            return withBase(new TelegramDialogViewModel(dependencies.externalRouter(), dependencies.screenRouter()));
        }
    }

    /**
     * Fills the base view model's auth check and router, which it reads when its screen opens
     * (given [base]; a component made without it hands out view models whose screens are not opened).
     */
    private <T extends FlowViewModel<?, ?>> T withBase(T viewModel) {
        if (base != null) {
            viewModel.injectBase(base.getAuthSession(), base.getAuthStateHolder(), base.getListenerRegistry(),
                    base.getScreenRouter());
        }
        return viewModel;
    }

    @Override
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>(2);
        map.put(CreditViewModel.class, new CreditViewModelProvider());
        map.put(TelegramDialogViewModel.class, new TelegramDialogViewModelProvider());
        return map;
    }

}
