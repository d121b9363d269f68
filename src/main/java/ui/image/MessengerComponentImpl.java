/*
 * Builds the messenger feature's object graph from hand-wired Dagger providers. The constructor
 * wraps methods of a MessengerComponent in small adapter providers, then chains them through
 * factories for the data layer (JSON, websocket, remote actions, chat repository), the use cases,
 * and the view-model and delegate factories kept in the public fields. Order matters because each
 * factory is handed the provider objects that exist at that moment, so every input must be created
 * before it is passed on. One DelegateFactory is handed out early and bound later to close a
 * dependency cycle. DoubleCheck or SingleCheck wrappers decide which results are shared.
 */
package ui.image;

import android.content.Context;

import dagger.internal.Preconditions;
import com.squareup.moshi.c0;

import java.util.Set;

import okhttp3.w_2;

import app.di5.BlocksItemHolder;
import app.di5.ProviderFactory;
import app.di5.ServiceFactory;
import app.messenger.di2.MessengerComponent;
import app.viewmodel.factory.MapViewModelsFactory;
import blocks.binding.Block;
import blocks.binding.BlockFlags;
import clock.Clock;
import clock.ClockFactory;
import common.ProviderTriple;
import di.providers.SingletonService;
import di.providers.SingletonServiceFactory;
import dagger.internal.Provider;
import loading.ChatLoadingDependencies;
import repository.MessengerRepository;
import ru.renlero.android.messenger.blocks.alert.AlertFactory;
import ru.renlero.android.messenger.blocks.alert.AlertHolder;
import ru.renlero.android.messenger.blocks.cell.CellDependencyFactory;
import ru.renlero.android.messenger.blocks.chatGroups.SwitchingProvider;
import ru.renlero.android.messenger.blocks.emptystate.EmptyStateDependencyFactory;
import ru.renlero.android.messenger.blocks.rateoperator.bottomsheet.RateOperatorBottomSheetViewModel;
import ru.renlero.android.messenger.blocks.rateoperator.bottomsheet.RateOperatorFactory;
import ru.renlero.android.messenger.framework.data.ChatDataFactory;
import ru.renlero.android.messenger.framework.data.DataFactory;
import ru.renlero.android.messenger.framework.data.DataRepositoryFactory;
import ru.renlero.android.messenger.framework.data.DataSourceFactory;
import ru.renlero.android.messenger.framework.data.DataSwitchingProvider;
import ru.renlero.android.messenger.framework.data.remote.action.ActionDataSourceFactory;
import ru.renlero.android.messenger.framework.data.remote.mapper.BlocksItemMapper;
import ru.renlero.android.messenger.framework.data.remote.mapper.ItemMapperHolder;
import ru.renlero.android.messenger.framework.data.remote.mapper.ResponseMapper;
import ru.renlero.android.messenger.framework.data.remote.mapper.UseCaseSwitchingProvider;
import ru.renlero.android.messenger.framework.data.remote.websocket.MessengerWebSocketDataSource;
import ru.renlero.android.messenger.framework.data.remote.websocket.MessengerWebSocketDataSourceFactory;
import ru.renlero.android.messenger.framework.data.remote.websocket.WebSocketClientFactory;
import ru.renlero.android.messenger.framework.data.repository.ChatAndViewModelProvider;
import ru.renlero.android.messenger.framework.data.repository.ChatRepositoryImpl;
import ru.renlero.android.messenger.framework.data.repository.RepositoryProvider;
import ru.renlero.android.messenger.framework.domain.usecases.BlockPositionUpdater;
import ru.renlero.android.messenger.framework.domain.usecases.ChatCountUseCase;
import ru.renlero.android.messenger.framework.domain.usecases.ChatEventFactory;
import ru.renlero.android.messenger.framework.domain.usecases.ChatUseCaseProvider;
import ru.renlero.android.messenger.framework.domain.usecases.GetSocketEventsUseCase;
import ru.renlero.android.messenger.framework.domain.usecases.NoArgFactory;
import ru.renlero.android.messenger.framework.domain.usecases.SendMessageUseCase;
import ru.renlero.android.messenger.framework.domain.usecases.UseCaseProvider;
import ru.renlero.android.messenger.framework.presentation.chatdetail.ChatViewDelegateFactory;
import ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.ChatViewModelDependencies;
import ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.ChatViewModelFactory2;
import ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates.ChatLoadingDelegateFactory;
import ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates.ChatSendMessageDelegateFactory;
import ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates.ChatSendMessageDependencies;
import ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates.ChatStartupDelegateFactory;
import ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates.UnreadMessagesControllerDelegateFactory;
import ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates.UnreadMessagesDependencies;
import ru.renlero.android.messenger.framework.presentation.chatlist.ChatListDependencies;
import ru.renlero.android.messenger.framework.presentation.chatlist.ChatListScreenFactory;
import ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel.ChatListProvider;
import ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel.ChatListViewModelDependencies;
import ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel.ChatListViewModelFactory2;
import ru.renlero.android.messenger.framework.presentation.messenger.MessengerViewDependencies;
import ru.renlero.android.messenger.framework.presentation.messenger.MessengerViewFactory;

/**
 * Every provider is exposed as a public field so callers can read the one they need; in this code
 * each field is assigned once, in the constructor.
 */
public final class MessengerComponentImpl {
  /**
   * External component that supplies the platform and app objects; each nested adapter below asks
   * it again on every get and caches nothing.
   */
  public final MessengerComponent dependencies;
  public CategoriesProvider interceptorsProvider;
  public Provider<c0> moshiProvider;
  public ProviderFactory mapperFactory;
  public ContextProvider contextProvider;
  public SettingsProvider configProvider;
  public SwitchingProvider chatGroupsFactory;
  /**
   * Placeholder passed to many factories before the object it stands for can be built; it is bound
   * to the memoized ChatDataFactory provider later in the constructor and must not be used before
   * then.
   */
  public dagger.internal.DelegateFactory delegateFactory;
  public EmptyStateDependencyFactory emptyStateFactory;
  public Provider<BlocksItemMapper> chatMapperProvider;
  public Provider<SingletonService> utilsProvider;
  public UseCaseSwitchingProvider responseMapperFactory;
  /**
   * This and the other dagger.internal.Factory fields wrap one already built factory object with
   * InstanceFactory, so get returns that same object every time.
   */
  public dagger.internal.Factory chatDetailViewModelProvider;
  public Provider<Clock> clockProvider;
  public Provider<ResponseMapper> responseMapperProvider;
  public DataSwitchingProvider jsonAdapterFactory;
  public CellDependencyFactory cellFactory;
  public Provider<ItemMapperHolder> messageMapperProvider;
  public OkHttpClientProvider okHttpClientFactory;
  public NetworkConfigProvider networkConfigProvider;
  public Provider<MessengerWebSocketDataSource> webSocketDataSourceProvider;
  public ActionDataSourceFactory socketActionHandler;
  public Provider<BlocksItemHolder> dispatcherProvider;
  public Provider<ChatRepositoryImpl> chatRepositoryProvider;
  public Provider<GetSocketEventsUseCase> getSocketEventsUseCaseProvider;
  public ru.renlero.android.messenger.framework.domain.usecases.SwitchingProvider chatUseCaseFactory;
  public SessionProvider sessionProvider;
  public AnalyticsProvider analyticsProvider;
  public ru.renlero.android.messenger.framework.domain.usecases.SwitchingProvider chatListUseCaseFactory;
  public AlertFactory alertFactory;
  public ChatUseCaseProvider chatUseCase;
  public Provider<ChatCountUseCase> chatCountUseCaseProvider;
  public Provider<AlertHolder> alertProvider;
  public dagger.internal.Factory chatListViewModelProvider;
  public dagger.internal.Factory chatListAdapterProvider;
  public RepositoryProvider messageRepository;
  public Provider<SendMessageUseCase> sendMessageUseCaseProvider;
  public Provider<BlockPositionUpdater> useCaseProvider;
  public dagger.internal.Factory chatDetailViewModelFactoryProvider;
  public dagger.internal.Factory chatDetailDelegateProvider;
  public dagger.internal.Factory chatDetailSubscriberProvider;
  public dagger.internal.Factory chatDetailInputProvider;
  public dagger.internal.Factory chatDetailLoaderProvider;
  public dagger.internal.Factory messengerViewProvider;
  public RateOperatorFactory rateOperatorFactory;
  public Provider<MapViewModelsFactory> viewModelFactoryProvider;

  public MessengerComponentImpl(MessengerComponent dependencies) {
    this.dependencies = dependencies;
    // Adapters over the external component come first because the factories further down receive
    // them as constructor arguments.
    this.interceptorsProvider = new CategoriesProvider(dependencies);
    ErrorReporterProvider errorReporterProvider = new ErrorReporterProvider(dependencies);
    // DoubleCheck memoizes with locking, so one c0 is built from the MoshiConfig and shared by
    // every consumer, even across threads.
    this.moshiProvider = dagger.internal.DoubleCheck.provider(new DataFactory(errorReporterProvider));
    // This must come after moshiProvider is assigned, because the field's current value is what
    // gets passed in.
    this.mapperFactory = new ProviderFactory(1, this.moshiProvider);
    this.contextProvider = new ContextProvider(dependencies);
    this.configProvider = new SettingsProvider(dependencies);
    this.chatGroupsFactory = new SwitchingProvider(this.contextProvider, 0);
    // Created empty so the factories on the next lines can depend on it before chatDataProvider
    // exists.
    this.delegateFactory = new dagger.internal.DelegateFactory<>();
    this.emptyStateFactory = new EmptyStateDependencyFactory(this.contextProvider, this.delegateFactory, 0);
    UseCaseSwitchingProvider emptyStateMapperFactory = new UseCaseSwitchingProvider(this.delegateFactory, this.emptyStateFactory, 0);
    // SingleCheck memoizes without locking: normally one instance, but concurrent first calls may
    // each build one.
    this.chatMapperProvider = dagger.internal.SingleCheck.provider(new EmptyStateDependencyFactory(this.delegateFactory, emptyStateMapperFactory, 1));
    DispatcherProvider dispatcherProvider = new DispatcherProvider(dependencies);
    // Local alias of the same placeholder, used for the one-time binding below.
    dagger.internal.DelegateFactory chatDataDelegate = this.delegateFactory;
    // ChatDataFactory takes the modules set, the c0-based mapper, context, settings, chat groups,
    // the chat mapper and the BlockFlags adapter. The chat mapper was itself built from the
    // delegate, so the chain delegate → chatDataProvider → chatMapperProvider → delegate is the
    // cycle the placeholder resolves.
    ChatDataFactory chatDataFactory = new ChatDataFactory(this.interceptorsProvider, this.mapperFactory, this.contextProvider, this.configProvider, this.chatGroupsFactory, this.chatMapperProvider, dispatcherProvider);
    // Memoized with locking so the delegate and every dependent share one instance.
    Provider chatDataProvider = dagger.internal.DoubleCheck.provider(chatDataFactory);
    // The delegate is already handed to dependents above; it may only be bound once.
    if (chatDataDelegate.a != null) {
      throw new IllegalStateException();
    }
    // From here on, get on the delegate, and on everything wired through it, forwards to
    // chatDataProvider.
    chatDataDelegate.a = chatDataProvider;
    // InstanceHolder factories are shared singletons with no inputs; the wrapper also memoizes
    // what they return.
    this.utilsProvider = dagger.internal.SingleCheck.provider(SingletonServiceFactory.InstanceHolder.instance);
    this.responseMapperFactory = new UseCaseSwitchingProvider(this.delegateFactory, this.contextProvider, 1);
    ProviderTriple chatViewDependencies = new ProviderTriple(4, this.delegateFactory, this.utilsProvider, this.responseMapperFactory);
    this.chatDetailViewModelProvider = dagger.internal.InstanceFactory.create(new ChatViewDelegateFactory(chatViewDependencies));
    // One clock is shared by the chat list, chat detail, messenger view and rate-operator
    // factories below.
    this.clockProvider = dagger.internal.DoubleCheck.provider(ClockFactory.InstanceHolder.instance);
    CellDependencyFactory contextCellFactory = new CellDependencyFactory(this.contextProvider, this.delegateFactory, 0);
    this.responseMapperProvider = dagger.internal.SingleCheck.provider(new AlertFactory(this.chatMapperProvider, contextCellFactory, 1));
    // Reuses the same memoized c0 as the mapper factory, so JSON handling on the socket path sees
    // one configuration.
    this.jsonAdapterFactory = new DataSwitchingProvider(this.moshiProvider, 1);
    ServiceFactory serviceFactory = new ServiceFactory(this.mapperFactory, 2);
    this.cellFactory = new CellDependencyFactory(this.mapperFactory, serviceFactory, 1);
    this.messageMapperProvider = dagger.internal.SingleCheck.provider(new ServiceFactory(this.chatMapperProvider, 1));
    SwitchingProvider contextGroupsFactory = new SwitchingProvider(this.contextProvider, 2);
    this.okHttpClientFactory = new OkHttpClientProvider(dependencies);
    this.networkConfigProvider = new NetworkConfigProvider(dependencies);
    ProviderFactory contextProviderFactory = new ProviderFactory(3, this.contextProvider);
    WebSocketClientFactory webSocketClientFactory = new WebSocketClientFactory(this.okHttpClientFactory, this.networkConfigProvider, contextProviderFactory);
    // ScopeFactory builds its value afresh on every get, while CheckedValueFactory hands out the
    // IO dispatcher; both are shared factory instances.
    ScopeFactory scopeFactory = ScopeFactory.InstanceHolder.instance;
    CheckedValueFactory checkedValueFactory = CheckedValueFactory.InstanceHolder.instance;
    // The websocket source combines the response mapper, JSON adapter, cell and message mappers, a
    // context-based group factory, the web socket client built from the OkHttp client and network
    // config, and the network config itself.
    MessengerWebSocketDataSourceFactory messengerWebSocketDataSourceFactory = new MessengerWebSocketDataSourceFactory(this.responseMapperProvider, this.jsonAdapterFactory, this.cellFactory, this.messageMapperProvider, contextGroupsFactory, webSocketClientFactory, this.networkConfigProvider);
    // Locked memoization gives one websocket data source per component, shared by every chat
    // consumer.
    this.webSocketDataSourceProvider = dagger.internal.DoubleCheck.provider(messengerWebSocketDataSourceFactory);
    SwitchingProvider moshiGroupsFactory = new SwitchingProvider(this.moshiProvider, 1);
    // Remote actions use the same OkHttp client and network config as the socket, but with their
    // own c0-based group factory. The repository factory feeds both the switching provider and the
    // data source factory on the next lines.
    DataRepositoryFactory dataRepositoryFactory = new DataRepositoryFactory(this.okHttpClientFactory, moshiGroupsFactory, this.networkConfigProvider);
    DataSwitchingProvider dataSwitchingProvider = new DataSwitchingProvider(dataRepositoryFactory, 0);
    DataSourceFactory dataSourceFactory = new DataSourceFactory(dataRepositoryFactory, 0);
    this.socketActionHandler = new ActionDataSourceFactory(dataSwitchingProvider, dataSourceFactory, this.networkConfigProvider);
    // Separate from the BlockFlags adapter named dispatcherProvider above: this field memoizes a
    // BlocksItemHolder built from the chat mapper.
    this.dispatcherProvider = dagger.internal.DoubleCheck.provider(new ServiceFactory(this.chatMapperProvider, 0));
    ProviderFactory providerFactory = new ProviderFactory(0, this.contextProvider);
    // The chat repository joins the websocket source, the action handler, the memoized
    // BlocksItemHolder, the scope and dispatcher factories, and a context-based factory.
    ChatAndViewModelProvider chatAndViewModelProvider = new ChatAndViewModelProvider(this.webSocketDataSourceProvider, this.socketActionHandler, this.dispatcherProvider, scopeFactory, checkedValueFactory, providerFactory, 0);
    // Many later bindings take this provider, and the locked memoization means they all see one
    // ChatRepositoryImpl.
    this.chatRepositoryProvider = dagger.internal.DoubleCheck.provider(chatAndViewModelProvider);
    this.getSocketEventsUseCaseProvider = dagger.internal.SingleCheck.provider(new DataSourceFactory(this.chatRepositoryProvider, 2));
    this.chatUseCaseFactory = new ru.renlero.android.messenger.framework.domain.usecases.SwitchingProvider(this.delegateFactory, 0);
    this.sessionProvider = new SessionProvider(dependencies);
    this.analyticsProvider = new AnalyticsProvider(dependencies);
    // Built on chatUseCaseFactory, which therefore has to be assigned on the line before.
    this.chatListUseCaseFactory = new ru.renlero.android.messenger.framework.domain.usecases.SwitchingProvider(this.chatUseCaseFactory, 1);
    this.alertFactory = new AlertFactory(this.chatRepositoryProvider, this.sessionProvider, 2);
    ChatEventFactory chatEventFactory = new ChatEventFactory(this.chatRepositoryProvider, this.alertFactory, 0);
    this.chatUseCase = new ChatUseCaseProvider(this.chatRepositoryProvider, chatEventFactory, this.chatUseCaseFactory, 0);
    this.chatCountUseCaseProvider = dagger.internal.SingleCheck.provider(new ServiceFactory(this.chatRepositoryProvider, 3));
    this.alertProvider = dagger.internal.SingleCheck.provider(new AlertFactory(this.contextProvider, this.delegateFactory, 0));
    // The list provider combines chat use cases, the memoized count use case, the empty-state
    // factory, alerts and the repository.
    ChatListProvider chatListProvider = new ChatListProvider(this.chatUseCase, this.chatCountUseCaseProvider, this.emptyStateFactory, this.alertProvider, this.chatRepositoryProvider, 0);
    ChatListViewModelDependencies chatListViewModelDependencies = new ChatListViewModelDependencies(this.clockProvider, this.chatRepositoryProvider, this.getSocketEventsUseCaseProvider, this.chatUseCaseFactory, this.sessionProvider, this.analyticsProvider, this.chatListUseCaseFactory, chatListProvider);
    // Each screen-level factory is built once here and exposed through an InstanceFactory field.
    // Its dependency object collects providers, not resolved values.
    this.chatListViewModelProvider = dagger.internal.InstanceFactory.create(new ChatListViewModelFactory2(chatListViewModelDependencies));
    ChatListDependencies chatListDependencies = new ChatListDependencies(this.delegateFactory, this.responseMapperFactory);
    this.chatListAdapterProvider = dagger.internal.InstanceFactory.create(new ChatListScreenFactory(chatListDependencies));
    // A second RepositoryProvider built over the action handler alone, without the chat
    // repository; the rate-operator factory at the end reuses it.
    this.messageRepository = new RepositoryProvider(this.socketActionHandler, scopeFactory, checkedValueFactory, 0);
    this.sendMessageUseCaseProvider = dagger.internal.SingleCheck.provider(new DataSourceFactory(this.chatRepositoryProvider, 1));
    this.useCaseProvider = dagger.internal.SingleCheck.provider(NoArgFactory.InstanceHolder.instance);
    DataSourceFactory chatDataSourceFactory = new DataSourceFactory(this.chatRepositoryProvider, 3);
    // Takes eleven providers. Several are the same fields the list screen uses, so both screens
    // share one memoized repository, socket-events use case, clock and session source.
    ChatViewModelDependencies chatViewModelDependencies = new ChatViewModelDependencies(this.clockProvider, this.chatRepositoryProvider, this.messageRepository, this.getSocketEventsUseCaseProvider, this.sendMessageUseCaseProvider, this.useCaseProvider, this.emptyStateFactory, this.alertProvider, this.chatUseCaseFactory, chatDataSourceFactory, this.sessionProvider);
    this.chatDetailViewModelFactoryProvider = dagger.internal.InstanceFactory.create(new ChatViewModelFactory2(chatViewModelDependencies));
    SwitchingProvider repositoryGroupsFactory = new SwitchingProvider(this.chatRepositoryProvider, 3);
    DataSwitchingProvider loadingSwitchingProvider = new DataSwitchingProvider(this.chatRepositoryProvider, 3);
    ChatLoadingDependencies chatLoadingDependencies = new ChatLoadingDependencies(repositoryGroupsFactory, this.chatCountUseCaseProvider, loadingSwitchingProvider, this.emptyStateFactory, this.chatRepositoryProvider);
    this.chatDetailDelegateProvider = dagger.internal.InstanceFactory.create(new ChatLoadingDelegateFactory(chatLoadingDependencies));
    DataSwitchingProvider unreadSwitchingProvider = new DataSwitchingProvider(this.chatRepositoryProvider, 4);
    UnreadMessagesDependencies unreadMessagesDependencies = new UnreadMessagesDependencies(unreadSwitchingProvider, this.analyticsProvider);
    this.chatDetailSubscriberProvider = dagger.internal.InstanceFactory.create(new UnreadMessagesControllerDelegateFactory(unreadMessagesDependencies));
    DataSwitchingProvider contextSwitchingProvider = new DataSwitchingProvider(this.contextProvider, 5);
    ProviderFactory sendMessageProviderFactory = new ProviderFactory(2, this.contextProvider);
    EmptyStateDependencyFactory sessionEmptyStateFactory = new EmptyStateDependencyFactory(this.chatRepositoryProvider, this.sessionProvider, 2);
    ChatSendMessageDependencies chatSendMessageDependencies = new ChatSendMessageDependencies(this.chatRepositoryProvider, this.alertProvider, contextSwitchingProvider, sendMessageProviderFactory, sessionEmptyStateFactory);
    this.chatDetailInputProvider = dagger.internal.InstanceFactory.create(new ChatSendMessageDelegateFactory(chatSendMessageDependencies));
    // This and the factory two lines down are separate ChatEventFactory objects with identical
    // inputs. They are not memoized, so they share nothing through this component.
    ChatEventFactory startupEventFactory = new ChatEventFactory(this.chatRepositoryProvider, this.alertFactory, 0);
    RepositoryProvider startupRepository = new RepositoryProvider(this.chatRepositoryProvider, this.sessionProvider, startupEventFactory, 1);
    ChatEventFactory startupUseCaseEventFactory = new ChatEventFactory(this.chatRepositoryProvider, this.alertFactory, 0);
    UseCaseProvider startupUseCase = new UseCaseProvider(this.chatRepositoryProvider, this.sessionProvider, startupUseCaseEventFactory, 0);
    // Bundles the startup repository, startup use case, empty-state factory and chat repository
    // for ChatStartupDelegateFactory.
    io.sentry.instrumentation.file.b_2 startupDependencies = new io.sentry.instrumentation.file.b_2(startupRepository, startupUseCase, this.emptyStateFactory, this.chatRepositoryProvider);
    this.chatDetailLoaderProvider = dagger.internal.InstanceFactory.create(new ChatStartupDelegateFactory(startupDependencies));
    // Kept as a local rather than a field; only the messenger view dependencies use it.
    RepositoryScopeProvider repositoryScopeProvider = new RepositoryScopeProvider(dependencies);
    MessengerViewDependencies messengerViewDependencies = new MessengerViewDependencies(this.alertFactory, this.chatRepositoryProvider, this.sessionProvider, this.delegateFactory, this.clockProvider, repositoryScopeProvider);
    this.messengerViewProvider = dagger.internal.InstanceFactory.create(new MessengerViewFactory(messengerViewDependencies));
    // The rate-operator factory reads the action-only repository and the shared clock.
    this.rateOperatorFactory = new RateOperatorFactory(this.messageRepository, this.clockProvider, 0);

    // The builder is sized for one entry, and one view model is put into this map.
    dagger.internal.g_2.a_2 viewModelMapBuilder = new dagger.internal.g_2.a_2<>(1);
    // Entries are keyed by class, so RateOperatorBottomSheetViewModel is the only class with a
    // binding in this map.
    viewModelMapBuilder.a(RateOperatorBottomSheetViewModel.class, this.rateOperatorFactory);
    // Takes the builder's map; no entries are added after this point.
    dagger.internal.g_2 viewModelMap = new dagger.internal.g_2<>(viewModelMapBuilder.a);
    // Memoized without locking; the switching provider turns the class-keyed map into the
    // MapViewModelsFactory.
    this.viewModelFactoryProvider = dagger.internal.SingleCheck.provider(new DataSwitchingProvider(viewModelMap, 2));
  }

  /**
   * Supplies the CacheClearListener from the component; the chat list view model and the
   * unread-messages controller dependencies consume it.
   */
  public final static class AnalyticsProvider implements Provider<MessengerComponent.CacheClearListener> {
    public final MessengerComponent component;

    public AnalyticsProvider(MessengerComponent component) {
      this.component = component;
    }

    @Override
    public final MessengerComponent.CacheClearListener get() {
      MessengerComponent.CacheClearListener cacheClearListener = this.component.getCacheClearListener();
      // checkNotNullFromComponent throws a NullPointerException when the component returned null,
      // so a missing binding fails here at first use rather than deeper inside a consumer.
      Preconditions.checkNotNullFromComponent(cacheClearListener);
      return cacheClearListener;
    }
  }

  /**
   * Supplies the set of Block modules from getModules; ChatDataFactory is its only consumer here.
   * An empty set passes the null check.
   */
  public final static class CategoriesProvider implements Provider<Set<Block>> {
    public final MessengerComponent component;

    public CategoriesProvider(MessengerComponent component) {
      this.component = component;
    }

    @Override
    public final Set<Block> get() {
      Set<Block> modules = this.component.getModules();
      Preconditions.checkNotNullFromComponent(modules);
      return modules;
    }
  }

  /**
   * Supplies the Android Context; many factories above take it, and each get asks the component
   * again.
   */
  public final static class ContextProvider implements Provider<Context> {
    public final MessengerComponent component;

    public ContextProvider(MessengerComponent component) {
      this.component = component;
    }

    @Override
    public final Context get() {
      Context context = this.component.getContext();
      Preconditions.checkNotNullFromComponent(context);
      return context;
    }
  }

  /**
   * Supplies the BlockFlags from getNavigator and is used only by ChatDataFactory.
   */
  public final static class DispatcherProvider implements Provider<BlockFlags> {
    public final MessengerComponent component;

    public DispatcherProvider(MessengerComponent component) {
      this.component = component;
    }

    @Override
    public final BlockFlags get() {
      BlockFlags blockFlags = this.component.getNavigator();
      Preconditions.checkNotNullFromComponent(blockFlags);
      return blockFlags;
    }
  }

  /**
   * Supplies the MoshiConfig, whose only use is building the shared c0 through DataFactory.
   */
  public final static class ErrorReporterProvider implements Provider<MessengerComponent.MoshiConfig> {
    public final MessengerComponent component;

    public ErrorReporterProvider(MessengerComponent component) {
      this.component = component;
    }

    @Override
    public final MessengerComponent.MoshiConfig get() {
      MessengerComponent.MoshiConfig moshiConfig = this.component.getMoshiConfig();
      Preconditions.checkNotNullFromComponent(moshiConfig);
      return moshiConfig;
    }
  }

  /**
   * Supplies the network config used by the web socket client, the websocket source, the data
   * repository factory and the action handler.
   */
  public final static class NetworkConfigProvider implements Provider<MessengerComponent.NetworkConfig> {
    public final MessengerComponent component;

    public NetworkConfigProvider(MessengerComponent component) {
      this.component = component;
    }

    @Override
    public final MessengerComponent.NetworkConfig get() {
      MessengerComponent.NetworkConfig networkConfig = this.component.getNetworkConfig();
      Preconditions.checkNotNullFromComponent(networkConfig);
      return networkConfig;
    }
  }

  /**
   * Supplies the w_2 client from getHttpClient; the web socket client and data repository
   * factories share it.
   */
  public final static class OkHttpClientProvider implements Provider<w_2> {
    public final MessengerComponent component;

    public OkHttpClientProvider(MessengerComponent component) {
      this.component = component;
    }

    @Override
    public final w_2 get() {
      w_2 httpClient = this.component.getHttpClient();
      Preconditions.checkNotNullFromComponent(httpClient);
      return httpClient;
    }
  }

  /**
   * Supplies the MessengerRepository from getRepository; only the messenger view dependencies use
   * it.
   */
  public final static class RepositoryScopeProvider implements Provider<MessengerRepository> {
    public final MessengerComponent component;

    public RepositoryScopeProvider(MessengerComponent component) {
      this.component = component;
    }

    @Override
    public final MessengerRepository get() {
      MessengerRepository repository = this.component.getRepository();
      Preconditions.checkNotNullFromComponent(repository);
      return repository;
    }
  }

  /**
   * Raw Provider that returns getStorage directly. It has no checkNotNullFromComponent step, so a
   * null from the component reaches callers as is.
   */
  public final static class SessionProvider implements Provider {
    public final MessengerComponent component;

    public SessionProvider(MessengerComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      return this.component.getStorage();
    }
  }

  /**
   * Supplies the BlockCustomSettings from the component; ChatDataFactory is its only consumer.
   */
  public final static class SettingsProvider implements Provider<MessengerComponent.BlockCustomSettings> {
    public final MessengerComponent component;

    public SettingsProvider(MessengerComponent component) {
      this.component = component;
    }

    @Override
    public final MessengerComponent.BlockCustomSettings get() {
      MessengerComponent.BlockCustomSettings settings = this.component.getBlockCustomSettings();
      Preconditions.checkNotNullFromComponent(settings);
      return settings;
    }
  }
}
