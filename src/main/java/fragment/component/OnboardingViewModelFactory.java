package fragment.component;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import app.di.feature.FeatureDependencies;
import ru.renlero.seller.common.onboarding.domain.GetOnboardingStepsUseCase;
import ru.renlero.seller.common.onboarding.presentation.OnboardingViewModel;
import ru.renlero.seller_app.core.base.FlowViewModel;

/**
 * The onboarding carousel's component, written out in the generated style that
 * [FragmentComponentFactory] builds: each get() makes a new [OnboardingViewModel] on the flows of
 * the app's [FeatureDependencies] (the onboarding contents and the shown-flow store) and the app's
 * router, with the base view model's auth check and router filled in.
 */
public final class OnboardingViewModelFactory implements viewmodel.ComponentBase, ui.layout.attr.Dependency {

    public final appdeps.AppComponent appComponent;

    public final FeatureDependencies featureDependencies;

    public OnboardingViewModelFactory(appdeps.AppComponent appComponent, FeatureDependencies featureDependencies) {
        this.appComponent = appComponent;
        this.featureDependencies = featureDependencies;
    }

    public final class OnboardingViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            return withBase(new OnboardingViewModel(
                    new GetOnboardingStepsUseCase(featureDependencies.getAnalyticsDependencies()),
                    featureDependencies.getSettingsDependencies(),
                    appComponent.getScreenRouter()));
        }
    }

    private <T extends FlowViewModel<?, ?>> T withBase(T viewModel) {
        viewModel.injectBase(appComponent.getAuthSession(), appComponent.getAuthStateHolder(),
                appComponent.getListenerRegistry(), appComponent.getScreenRouter());
        return viewModel;
    }

    @Override
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>(1);
        map.put(OnboardingViewModel.class, new OnboardingViewModelProvider());
        return map;
    }
}
