package creditdi;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import ru.renlero.seller.credit.presentation.CreditViewModel;
import ru.renlero.seller.credit.presentation.telegramDialog.TelegramDialogViewModel;

/**
 * The credit feature's component, written out in the generated style: each get() makes a new view
 * model on the app's routers.
 */
public final class CreditComponent implements viewmodel.ComponentBase, viewmodel.ViewModelFactoryProvider,
        ui.layout.attr.Dependency {

    public final CreditDependencies dependencies;

    public CreditComponent(CreditDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public final class CreditViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            return new CreditViewModel(dependencies.externalRouter(), dependencies.screenRouter());
        }
    }

    public final class TelegramDialogViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            return new TelegramDialogViewModel(dependencies.externalRouter(), dependencies.screenRouter());
        }
    }

    @Override
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>(2);
        map.put(CreditViewModel.class, new CreditViewModelProvider());
        map.put(TelegramDialogViewModel.class, new TelegramDialogViewModelProvider());
        return map;
    }

}
