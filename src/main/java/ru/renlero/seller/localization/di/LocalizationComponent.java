package ru.renlero.seller.localization.di;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import app.localization.LocalizationProvider;
import locale.LanguageMapper;
import ru.renlero.seller.localization.presentation.AppLanguageViewModel;

/**
 * The language picker's component, written out in the generated style: each get() makes a new
 * view model on the app's router and language use case, with the base view model's auth check and
 * router filled in.
 */
public final class LocalizationComponent implements viewmodel.ViewModelProvidersComponent, ui.layout.attr.Dependency {

    public final LocalizationProvider dependencies;

    public LocalizationComponent(LocalizationProvider dependencies) {
        this.dependencies = dependencies;
    }

    public final class AppLanguageViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            AppLanguageViewModel viewModel = new AppLanguageViewModel(dependencies.screenRouter(),
                    dependencies.getLocalizationUseCase(), new LanguageMapper());
            viewModel.injectBase(dependencies.authSession(), dependencies.authStateHolder(),
                    dependencies.listenerRegistry(), dependencies.screenRouter());
            return viewModel;
        }
    }

    @Override
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>(1);
        map.put(AppLanguageViewModel.class, new AppLanguageViewModelProvider());
        return map;
    }
}
