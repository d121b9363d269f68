/*
 * Builds the auth screens' view models by hand from one SignInDependencies object. Each nested
 * provider's get() reads its collaborators from the dependencies and builds helper objects on the
 * spot, such as InvalidateSignInStateUseCase or the biometric authenticators. After construction,
 * each view model gets the same four base objects: auth session, auth state holder, listener
 * registry and screen router. They are passed either through the view model's own injectBase or
 * through the private injectBase here, which assigns the fields directly. viewModels() maps each
 * view model class to its provider, so a factory can look one up by class.
 */
package signindi;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import ru.renlero.seller_app.core.base.BaseViewModel;
import java.util.Map;

import javax.inject.Provider;

import ru.renlero.seller_app.core.base.BaseViewModel;

import ru.renlero.seller_app.platform_stream.auth.domain.usecase.DecryptStubTokenUseCase;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.InvalidateSignInStateUseCase;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.SecureAuthDataHolder;
import ru.renlero.seller_app.platform_stream.auth.presentation.ozonid.OzonIdNotBoundViewModel;
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.biometric.BiometricCheckAuthenticator;
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.biometric.BiometricSuggestionAuthenticator;
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.create.PinCreateViewModel;
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.input.PinInputViewModel;
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInViewModel;

/**
 * The auth screens' component, written out in the generated style: each get() makes a new view
 * model (sign-in, PIN creation, PIN unlock, the "ID not bound" dialog) from the app's auth objects.
 */
public final class SignInComponent implements viewmodel.ComponentBase, viewmodel.ViewModelFactoryProvider,
        ui.layout.attr.Dependency {

    /**
     * Every provider call reads its objects from here again. Whether they come back shared or new
     * depends on the dependencies' implementation.
     */
    public final SignInDependencies dependencies;

    public SignInComponent(SignInDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Needs the most collaborators, and builds a new InvalidateSignInStateUseCase for each view
     * model from four dependency objects.
     */
    public final class SignInViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            SignInViewModel viewModel = new SignInViewModel(
                    dependencies.checkUserCompaniesUseCase(),
                    dependencies.ozonIdSignInUseCase(),
                    dependencies.sellerCore(),
                    dependencies.appConfig(),
                    dependencies.screenRouter(),
                    dependencies.navigationRouter(),
                    dependencies.localCache(),
                    new InvalidateSignInStateUseCase(dependencies.platformStreamRepository(),
                            dependencies.loginRepository(), dependencies.userCompaniesStore(),
                            dependencies.errorHandler()),
                    dependencies.webViewInfoProvider(),
                    dependencies.availabilityStorage(),
                    dependencies.appInfoRepository(),
                    dependencies.ozonIdCookiesProvider(),
                    dependencies.commonAlertDialogListener(),
                    dependencies.authStateHolder());
            // The base objects go through the view model's own injectBase, in the order session,
            // state holder, registry, router.
            viewModel.injectBase(dependencies.authSession(), dependencies.authStateHolder(),
                    dependencies.listenerRegistry(), dependencies.screenRouter());
            return viewModel;
        }
    }

    /** Creating the PIN offers to turn biometrics on. */
    public final class PinCreateViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            // The suggestion authenticator and SecureAuthDataHolder are made for each view model
            // and are built over the same sessionAuthRepository.
            PinCreateViewModel viewModel = new PinCreateViewModel(
                    new BiometricSuggestionAuthenticator(dependencies.biometricKeys(),
                            dependencies.sessionAuthRepository(), dependencies.getContext()),
                    new SecureAuthDataHolder(dependencies.sessionAuthRepository(), dependencies.authUseCase()),
                    dependencies.completeAuthUseCase(),
                    dependencies.storeUserDataUseCase(),
                    dependencies.screenRouter(),
                    dependencies.authStateHolder());
            // Uses this class's injectBase, which writes the base fields directly instead of
            // calling a method on the view model.
            injectBase(viewModel);
            return viewModel;
        }
    }

    /** Unlocking checks the biometrics the user turned on. */
    public final class PinInputViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            // BiometricCheckAuthenticator and DecryptStubTokenUseCase are both built over the same
            // sessionAuthRepository and authUseCase objects.
            PinInputViewModel viewModel = new PinInputViewModel(
                    new BiometricCheckAuthenticator(dependencies.getContext(), dependencies.sessionAuthRepository(),
                            dependencies.authUseCase(), dependencies.biometricKeys()),
                    new DecryptStubTokenUseCase(dependencies.sessionAuthRepository(), dependencies.authUseCase()),
                    dependencies.cleanUpUseCase(),
                    dependencies.completeAuthUseCase(),
                    dependencies.saveUserDataUseCase(),
                    dependencies.sessionAuthRepository(),
                    dependencies.sellerCore(),
                    dependencies.appConfig(),
                    dependencies.authSession(),
                    dependencies.screenRouter(),
                    dependencies.deepLinkHandler(),
                    dependencies.authStateHolder());
            injectBase(viewModel);
            return viewModel;
        }
    }

    /** The base fields of the PIN screens' view models, as the generated factories' member injection fills them. */
    private void injectBase(BaseViewModel viewModel) {
        // Assigns the same four objects that the other providers pass to the view model's
        // injectBase, one field at a time.
        viewModel._screenAuthenticator = dependencies.authSession();
        viewModel._authStateRepository = dependencies.authStateHolder();
        viewModel.authObservable = dependencies.listenerRegistry();
        viewModel._screenRouter = dependencies.screenRouter();
    }

    /**
     * The dialog's view model takes only the two routers, plus the base objects.
     */
    public final class OzonIdNotBoundViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            OzonIdNotBoundViewModel viewModel = new OzonIdNotBoundViewModel(dependencies.navigationRouter(),
                    dependencies.screenRouter());
            viewModel.injectBase(dependencies.authSession(), dependencies.authStateHolder(),
                    dependencies.listenerRegistry(), dependencies.screenRouter());
            return viewModel;
        }
    }

    /**
     * Each call returns a new map with new provider instances. LinkedHashMap keeps the insertion
     * order, and 4 is the initial capacity for the four entries.
     */
    @Override
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>(4);
        map.put(SignInViewModel.class, new SignInViewModelProvider());
        map.put(PinCreateViewModel.class, new PinCreateViewModelProvider());
        map.put(PinInputViewModel.class, new PinInputViewModelProvider());
        map.put(OzonIdNotBoundViewModel.class, new OzonIdNotBoundViewModelProvider());
        return map;
    }
}
