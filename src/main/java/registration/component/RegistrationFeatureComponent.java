package registration.component;

import androidx.lifecycle.ViewModel;

import dependencies.RegistrationDependencies;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import ru.renlero.seller.registration2.checkEmail.presentation.CheckEmailViewModel;
import ru.renlero.seller.registration2.errorDialog.presentation.RegistrationErrorDialogViewModel;
import ru.renlero.seller_app.core.base.FlowViewModel;

/**
 * The registration (second version) feature component, written out in the generated style from
 * the app's [RegistrationDependencies]: viewModels() hands out a new view model on every get().
 * It gives the screens whose view models are in the build; the full graph
 * ([RegistrationComponent]) names factories that are not in the sources.
 */
public final class RegistrationFeatureComponent implements viewmodel.ComponentBase, viewmodel.ViewModelFactoryProvider,
        ui.layout.attr.Dependency {

    public final RegistrationDependencies dependencies;

    public RegistrationFeatureComponent(RegistrationDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /** Gives a screen's view model the auth check and router its base reads, as the generated factories do. */
    private <T extends FlowViewModel<?, ?>> T withBase(T viewModel) {
        viewModel._screenAuthenticator = dependencies.authSession();
        viewModel._authStateRepository = dependencies.authStateHolder();
        viewModel.authObservable = dependencies.listenerRegistry();
        viewModel._screenRouter = dependencies.screenRouter();
        return viewModel;
    }

    /** A new e-mail check view model. */
    public final class CheckEmailViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            return withBase(new CheckEmailViewModel(dependencies.externalRouter(), dependencies.screenRouter()));
        }
    }

    /** A new registration error dialog view model. */
    public final class RegistrationErrorDialogViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            return withBase(new RegistrationErrorDialogViewModel(dependencies.externalRouter(),
                    dependencies.screenRouter()));
        }
    }

    @Override
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>(2);
        map.put(CheckEmailViewModel.class, new CheckEmailViewModelProvider());
        map.put(RegistrationErrorDialogViewModel.class, new RegistrationErrorDialogViewModelProvider());
        return map;
    }

}
