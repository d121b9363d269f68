package heartbeat;

import androidx.lifecycle.ViewModel;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;

import auth.state.AuthStateHolder;

import io.IssueTopicMapper;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.renlero.seller.messenger.data.api.MessengerApi;
import ru.renlero.seller.messenger.domain.GetIssueTopicsUseCase;
import ru.renlero.seller.messenger.domain.MessengerApiHolder;
import ru.renlero.seller.messenger.newIssue.presentation.NewIssueViewModel;
import ru.renlero.seller.messenger.picktopic.presentation.IssueTopicPickerViewModel;
import ru.renlero.seller.messenger.presentation.viewmodel.ChatDetailsViewModel;
import ru.renlero.seller_app.core.base.FlowViewModel;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;

import ui.layout.attr.Dependency;

import viewmodel.ComponentBase;
import viewmodel.ViewModelFactoryProvider;

/**
 * The messenger feature's component, written out in the generated style: the view models of the
 * support-request screens (topic picker, new request) and of the chat screen, built from what the
 * app component gives ({@link Dependencies}). messenger.MessengerComponentKey creates it once, for
 * the first messenger fragment that asks.
 */
public final class MessengerComponent implements ComponentBase, ViewModelFactoryProvider, Dependency {

    /** What the component takes from the app component (published as MessengerDependencies). */
    public interface Dependencies {
        ScreenRouter screenRouter();

        AuthSession authSession();

        AuthStateHolder authStateHolder();

        ListenerRegistry listenerRegistry();

        /** The app's Retrofit builder for the seller API, with its client and base URL. */
        Retrofit.Builder retrofitBuilder();
    }

    public final Dependencies dependencies;

    public RetrofitBuilderProvider retrofitBuilderProvider;

    public Provider<MessengerApi> messengerApiProvider;

    public ViewModelProvider issueTopicPickerViewModelProvider;

    public ViewModelProvider newIssueViewModelProvider;

    public ViewModelProvider chatDetailsViewModelProvider;

    public MessengerComponent(Dependencies dependencies) {
        this.dependencies = dependencies;
        this.retrofitBuilderProvider = new RetrofitBuilderProvider(dependencies);
        // The API is made once, on first use, and shared by the view models below.
        this.messengerApiProvider = dagger.internal.DoubleCheck.provider(
                new MessengerApiProvider(retrofitBuilderProvider));
        this.issueTopicPickerViewModelProvider = new ViewModelProvider(this, 0);
        this.newIssueViewModelProvider = new ViewModelProvider(this, 1);
        this.chatDetailsViewModelProvider = new ViewModelProvider(this, 2);
    }

    @Override
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>(3);
        map.put(IssueTopicPickerViewModel.class, issueTopicPickerViewModelProvider);
        map.put(NewIssueViewModel.class, newIssueViewModelProvider);
        map.put(ChatDetailsViewModel.class, chatDetailsViewModelProvider);
        return map;
    }

    /** The app's Retrofit builder, as the dependencies give it; nothing is set on it here. */
    public static final class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
        public final Dependencies dependencies;

        public RetrofitBuilderProvider(Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Retrofit.Builder get() {
            return dependencies.retrofitBuilder();
        }
    }

    /** The messenger API on the app's Retrofit builder. */
    public static final class MessengerApiProvider implements Provider<MessengerApi> {
        public final RetrofitBuilderProvider retrofitBuilderProvider;

        public MessengerApiProvider(RetrofitBuilderProvider retrofitBuilderProvider) {
            this.retrofitBuilderProvider = retrofitBuilderProvider;
        }

        @Override
        public final MessengerApi get() {
            return retrofitBuilderProvider.get().build().create(MessengerApi.class);
        }
    }

    /**
     * One provider class for the three view models, picked by the index; each view model gets the
     * screen router, auth session, auth state and listener registry of the base view model.
     */
    public static final class ViewModelProvider implements Provider<ViewModel> {
        public final MessengerComponent component;
        public final int index;

        public ViewModelProvider(MessengerComponent component, int index) {
            this.component = component;
            this.index = index;
        }

        @Override
        public final ViewModel get() {
            Dependencies dependencies = component.dependencies;
            FlowViewModel<?, ?> model;
            switch (index) {
                case 0:
                    model = new IssueTopicPickerViewModel(
                            new GetIssueTopicsUseCase(component.messengerApiProvider.get(), IssueTopicMapper.INSTANCE),
                            dependencies.screenRouter());
                    break;
                case 1:
                    model = new NewIssueViewModel(new MessengerApiHolder(component.messengerApiProvider.get()),
                            dependencies.screenRouter());
                    break;
                default:
                    model = new ChatDetailsViewModel();
                    break;
            }
            model._screenRouter = dependencies.screenRouter();
            model._screenAuthenticator = dependencies.authSession();
            model._authStateRepository = dependencies.authStateHolder();
            model.authObservable = dependencies.listenerRegistry();
            return model;
        }
    }
}
