/*
 * Wires the view-model providers for the promos feature from two outside sources, the app-wide
 * AppComponent and FeatureDependencies, and exposes them through viewModels() as a map keyed by
 * view-model class. The constructor first wraps each needed dependency in a small nested provider
 * that calls the matching getter when asked. It then layers use-case, repository and switching
 * providers on top, and finally builds six view-model providers that share those layers. Only the
 * PromosApi provider is wrapped in DoubleCheck here; the nested providers defined in this class
 * fetch again on every get(). viewModels() reads the fields that the constructor fills.
 */
package promos2;

import androidx.lifecycle.ViewModel;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import app.dialogs.data.CommonDialogsDataStore;
import app.money.MoneyFactory;

import appcomponent.AppComponent;

import auth.state.AuthStateHolder;

import dagger.internal.Preconditions;

import commondialogs.CommonDialogsDataSource;
import commondialogs.CommonDialogsStorageWriter;

import featureDependencies.FeatureDependencies;

import fullinfo.FullInfoApi;

import dagger.internal.Provider;

import java.util.Map;

import promos.mapper.PromoMapperFactory;

import promosapi.PromosApiProvider;

import retrofit2.Retrofit;

import ru.renlero.android.messenger.blocks.chatGroups.GroupSwitchingProvider;
import ru.renlero.android.messenger.blocks.emptystate.EmptyStateDependencyFactory;
import ru.renlero.android.messenger.blocks.rateoperator.bottomsheet.BottomSheetSwitchingProvider;
import ru.renlero.android.messenger.framework.data.DataSwitchingProvider;
import ru.renlero.android.messenger.framework.data.remote.mapper.UseCaseSwitchingProvider;
import ru.renlero.android.messenger.framework.data.repository.RepositoryProvider;
import ru.renlero.android.messenger.framework.domain.usecases.SingleUseCaseFactory;
import ru.renlero.android.messenger.framework.domain.usecases.UseCaseFactory;

import ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.presentation.ThirdStepViewModelFactory;
import ru.renlero.seller.evdaLia.core.repository.ModuleProviderFactory;
import ru.renlero.seller.postings.carriages.detail.entrustedAcceptance.EntrustedAcceptanceViewModelProvider;
import ru.renlero.seller.postings.postings.split.splitPostingDialog.presentation.SplitPostingDialogViewModelProvider;
import ru.renlero.seller.promos.add.presentation.AddPromoListViewModel;
import ru.renlero.seller.promos.common.data.PromoDetailInfoStorage;
import ru.renlero.seller.promos.common.data.PromoProductParametersStorage;
import ru.renlero.seller.promos.core.api.PromosApi;
import ru.renlero.seller.promos.detail.fullInfo.presentation.PromoDetailFullInfoViewModel;
import ru.renlero.seller.promos.detail.master.presentation.PromoDetailViewModel;
import ru.renlero.seller.promos.detail.master.presentation.PromoDetailViewModelFactory;
import ru.renlero.seller.promos.editing.deleteProduct.presentation.DeleteProductViewModel;
import ru.renlero.seller.promos.editing.master.presentation.EditPromoProductViewModel;
import ru.renlero.seller.promos.list.presentation.PromoListViewModel;

import ru.renlero.seller_app.core.ViewEventBus;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import ru.renlero.seller_app.core.network.NetworkComponent;

import viewmodel.ComponentBase;

import app.di5.IndexedServiceFactory;
import app.di5.ServiceFactory;

import storage.StorageWriter;

import app.promos.DependencyFactory;

import pagination.ProviderFactory;

public final class PromosComponent implements ComponentBase {
  public CoreProvider coreProvider;
  public RouterProvider routerProvider;
  /**
   * Assigned once in the constructor to a DoubleCheck-wrapped provider, so every consumer built on
   * it shares one PromosApi.
   */
  public Provider<PromosApi> promosApiProvider;
  /**
   * Each of the six provider fields below goes into the viewModels() map under one view-model
   * class. For example, this ThirdStepViewModelFactory serves AddPromoListViewModel, and
   * editPromoProductViewModel, a second PromoDetailViewModelFactory, serves
   * EditPromoProductViewModel.
   */
  public ThirdStepViewModelFactory addPromoListViewModel;
  public SplitPostingDialogViewModelProvider promoListViewModel;
  public PromoDetailViewModelFactory promoDetailViewModel;
  public ModuleProviderFactory promoDetailFullInfoViewModel;
  public PromoDetailViewModelFactory editPromoProductViewModel;
  public EntrustedAcceptanceViewModelProvider deleteProductViewModel;

  /**
   * A provider has to be created before any provider that takes it as an argument, so
   * promosApiProvider comes before promoRemoteUseCaseProvider, which the repository, list, detail
   * and edit chains then share.
   */
  public PromosComponent(AppComponent appComponent, FeatureDependencies featureDependencies) {
    this.coreProvider = new CoreProvider(featureDependencies);
    this.routerProvider = new RouterProvider(appComponent);
    MoneyFactoryProvider moneyFactoryProvider = new MoneyFactoryProvider(featureDependencies);
    PromoCommonProvider promoCommonProvider = new PromoCommonProvider(featureDependencies);
    RetrofitBuilderProvider retrofitBuilderProvider = new RetrofitBuilderProvider(featureDependencies);
    NetworkProvider networkProvider = new NetworkProvider(featureDependencies);
    // DoubleCheck.provider memoizes the wrapped PromosApiProvider: the first get() computes the
    // PromosApi and later calls return that same instance.
    this.promosApiProvider =
        dagger.internal.DoubleCheck.provider(new PromosApiProvider(networkProvider, retrofitBuilderProvider));
    PromoParametersProvider promoParametersProvider = new PromoParametersProvider(featureDependencies);
    // This single remote use-case provider is reused by the repository, several switching
    // providers and the list, detail and edit view models, so all of them rest on the same
    // memoized PromosApi provider.
    UseCaseSwitchingProvider promoRemoteUseCaseProvider =
        new UseCaseSwitchingProvider(promosApiProvider, promoParametersProvider, 18);
    // Carries the MoneyFactory, and feeds switchingProvider2, the repository and later the detail
    // view model's UseCaseSwitchingProvider.
    GroupSwitchingProvider switchingProvider = new GroupSwitchingProvider(moneyFactoryProvider, 20);
    BottomSheetSwitchingProvider switchingProvider2 =
        new BottomSheetSwitchingProvider(promoRemoteUseCaseProvider, switchingProvider, 21);
    // Combines the remote use case, the MoneyFactory-based switching provider and the shared
    // DependencyFactory singleton; only the add-promo list view model takes this repository.
    RepositoryProvider repositoryProvider =
        new RepositoryProvider(
            promoRemoteUseCaseProvider,
            switchingProvider,
            DependencyFactory.InstanceHolder.INSTANCE,
            8);
    // These three app-level providers, followed by routerProvider, close the argument list of
    // every view-model provider below, always in the order session, state, listener registry,
    // router.
    AuthSessionProvider authSessionProvider = new AuthSessionProvider(appComponent);
    AuthStateProvider authStateProvider = new AuthStateProvider(appComponent);
    ListenerRegistryProvider listenerRegistryProvider = new ListenerRegistryProvider(appComponent);
    // routerProvider appears twice, once as an ordinary dependency and once in the shared
    // auth-and-navigation tail.
    this.addPromoListViewModel =
        new ThirdStepViewModelFactory(
            coreProvider,
            routerProvider,
            ProviderFactory.InstanceHolder.INSTANCE,
            switchingProvider2,
            repositoryProvider,
            authSessionProvider,
            authStateProvider,
            listenerRegistryProvider,
            routerProvider,
            3);
    // Wraps the shared PromoMapperFactory, and is used only inside the list view model's
    // EmptyStateDependencyFactory.
    SingleUseCaseFactory switchingProvider3 =
        new SingleUseCaseFactory(PromoMapperFactory.InstanceHolder.INSTANCE, 16);
    DialogsStorageWriterProvider dialogsStorageWriterProvider =
        new DialogsStorageWriterProvider(featureDependencies);
    DialogsDataSourceProvider dialogsDataSourceProvider =
        new DialogsDataSourceProvider(featureDependencies);
    // The list view model reaches the remote use case through EmptyStateDependencyFactory and also
    // takes the dialogs storage writer and data source from FeatureDependencies.
    this.promoListViewModel =
        new SplitPostingDialogViewModelProvider(
            new EmptyStateDependencyFactory(promoRemoteUseCaseProvider, switchingProvider3, 24),
            ProviderFactory.InstanceHolder.INSTANCE,
            routerProvider,
            dialogsStorageWriterProvider,
            dialogsDataSourceProvider,
            authSessionProvider,
            authStateProvider,
            listenerRegistryProvider,
            routerProvider,
            1);
    // Built once and passed to both the detail and the edit view models, so they hold the same
    // provider object.
    BottomSheetSwitchingProvider promoDependencyProvider =
        new BottomSheetSwitchingProvider(
            promoRemoteUseCaseProvider, DependencyFactory.InstanceHolder.INSTANCE, 22);
    // Four of the detail view model's wrappers take the remote use case. Two DataSwitchingProvider
    // calls differ only by their trailing integer: 23 here and 24 in the edit chain.
    // ServiceFactory here is app.di5.ServiceFactory, not services.ServiceFactory.
    this.promoDetailViewModel =
        new PromoDetailViewModelFactory(
            new UseCaseFactory(
                promoRemoteUseCaseProvider,
                new DataSwitchingProvider(PromoMapperFactory.InstanceHolder.INSTANCE, 22),
                14),
            new UseCaseSwitchingProvider(promoRemoteUseCaseProvider, switchingProvider, 19),
            promoDependencyProvider,
            new DataSwitchingProvider(promoRemoteUseCaseProvider, 23),
            new ServiceFactory(promoCommonProvider, 26),
            ProviderFactory.InstanceHolder.INSTANCE,
            routerProvider,
            authSessionProvider,
            authStateProvider,
            listenerRegistryProvider,
            routerProvider,
            0);
    // The full-info view model skips the use-case layer and takes FullInfoApi and promo detail
    // storage straight from FeatureDependencies.
    FullInfoApiProvider fullInfoApiProvider = new FullInfoApiProvider(featureDependencies);
    this.promoDetailFullInfoViewModel =
        new ModuleProviderFactory(
            routerProvider,
            fullInfoApiProvider,
            promoCommonProvider,
            authSessionProvider,
            authStateProvider,
            listenerRegistryProvider,
            routerProvider,
            3);
    // A second PromoDetailViewModelFactory instance with its own argument list; it adds
    // MoneyFactory through IndexedServiceFactory and takes the dialogs data store and
    // StorageWriter providers.
    this.editPromoProductViewModel =
        new PromoDetailViewModelFactory(
            routerProvider,
            new DataSwitchingProvider(promoRemoteUseCaseProvider, 24),
            new UseCaseSwitchingProvider(
                promoRemoteUseCaseProvider,
                new IndexedServiceFactory(19, moneyFactoryProvider),
                20),
            promoDependencyProvider,
            new ServiceFactory(promoRemoteUseCaseProvider, 27),
            new DialogsDataStoreProvider(featureDependencies),
            new MonitorProvider(featureDependencies),
            authSessionProvider,
            authStateProvider,
            listenerRegistryProvider,
            routerProvider,
            1);
    // The delete view model takes only the shared auth-and-navigation providers.
    this.deleteProductViewModel =
        new EntrustedAcceptanceViewModelProvider(
            routerProvider,
            authSessionProvider,
            authStateProvider,
            listenerRegistryProvider,
            routerProvider,
            5);
  }

  /**
   * Puts the six view-model provider fields into the builder's map, each keyed by the view-model
   * class it serves. The public fields are read at call time, so reassigning one after
   * construction changes what later calls return.
   */
  @Override
  public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels() {
    dagger.internal.f_2 mapBuilder = new dagger.internal.f_2(6);
    Map map = mapBuilder.a;
    map.put(AddPromoListViewModel.class, addPromoListViewModel);
    map.put(PromoListViewModel.class, promoListViewModel);
    map.put(PromoDetailViewModel.class, promoDetailViewModel);
    map.put(PromoDetailFullInfoViewModel.class, promoDetailFullInfoViewModel);
    map.put(EditPromoProductViewModel.class, editPromoProductViewModel);
    map.put(DeleteProductViewModel.class, deleteProductViewModel);
    return mapBuilder.a();
  }

  /**
   * Each nested provider keeps nothing and fetches on every get(), so it returns whatever its
   * source holds at that call; the value passes through Preconditions.checkNotNullFromComponent before return.
   */
  public static final class MonitorProvider implements Provider<StorageWriter> {
    /**
     * Feeds the StorageWriter from FeatureDependencies to the edit view model only.
     */
    public final FeatureDependencies featureDependencies;

    public MonitorProvider(FeatureDependencies featureDependencies) {
      this.featureDependencies = featureDependencies;
    }

    @Override
    public StorageWriter get() {
      StorageWriter storageWriter = featureDependencies.getStorageWriter();
      Preconditions.checkNotNullFromComponent(storageWriter);
      return storageWriter;
    }
  }

  /**
   * Reads getDialogsDataStore; only the edit view model uses it.
   */
  public static final class DialogsDataStoreProvider implements Provider<CommonDialogsDataStore> {
    public final FeatureDependencies featureDependencies;

    public DialogsDataStoreProvider(FeatureDependencies featureDependencies) {
      this.featureDependencies = featureDependencies;
    }

    @Override
    public CommonDialogsDataStore get() {
      CommonDialogsDataStore dataStore = featureDependencies.getDialogsDataStore();
      Preconditions.checkNotNullFromComponent(dataStore);
      return dataStore;
    }
  }

  /**
   * Reads getFullInfoApi; only the full-info view model uses it.
   */
  public static final class FullInfoApiProvider implements Provider<FullInfoApi> {
    public final FeatureDependencies featureDependencies;

    public FullInfoApiProvider(FeatureDependencies featureDependencies) {
      this.featureDependencies = featureDependencies;
    }

    @Override
    public FullInfoApi get() {
      FullInfoApi fullInfoApi = featureDependencies.getFullInfoApi();
      Preconditions.checkNotNullFromComponent(fullInfoApi);
      return fullInfoApi;
    }
  }

  /**
   * Returns PromoDetailInfoStorage from getPromosDataApi and is shared by the full-info view model
   * and the detail view model's ServiceFactory.
   */
  public static final class PromoCommonProvider implements Provider<PromoDetailInfoStorage> {
    public final FeatureDependencies featureDependencies;

    public PromoCommonProvider(FeatureDependencies featureDependencies) {
      this.featureDependencies = featureDependencies;
    }

    @Override
    public PromoDetailInfoStorage get() {
      PromoDetailInfoStorage storage = featureDependencies.getPromosDataApi();
      Preconditions.checkNotNullFromComponent(storage);
      return storage;
    }
  }

  /**
   * Reads getDialogsDataSource; only the list view model uses it.
   */
  public static final class DialogsDataSourceProvider implements Provider<CommonDialogsDataSource> {
    public final FeatureDependencies featureDependencies;

    public DialogsDataSourceProvider(FeatureDependencies featureDependencies) {
      this.featureDependencies = featureDependencies;
    }

    @Override
    public CommonDialogsDataSource get() {
      CommonDialogsDataSource dataSource = featureDependencies.getDialogsDataSource();
      Preconditions.checkNotNullFromComponent(dataSource);
      return dataSource;
    }
  }

  /**
   * Reads getDialogsStorageWriter; only the list view model uses it.
   */
  public static final class DialogsStorageWriterProvider implements Provider<CommonDialogsStorageWriter> {
    public final FeatureDependencies featureDependencies;

    public DialogsStorageWriterProvider(FeatureDependencies featureDependencies) {
      this.featureDependencies = featureDependencies;
    }

    @Override
    public CommonDialogsStorageWriter get() {
      CommonDialogsStorageWriter storageWriter = featureDependencies.getDialogsStorageWriter();
      Preconditions.checkNotNullFromComponent(storageWriter);
      return storageWriter;
    }
  }

  /**
   * Comes from AppComponent rather than FeatureDependencies and is part of every view model's
   * shared tail.
   */
  public static final class ListenerRegistryProvider implements Provider<ListenerRegistry> {
    public final AppComponent appComponent;

    public ListenerRegistryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ListenerRegistry get() {
      ListenerRegistry listenerRegistry = appComponent.getListenerRegistry();
      Preconditions.checkNotNullFromComponent(listenerRegistry);
      return listenerRegistry;
    }
  }

  /**
   * The auth state holder also comes from AppComponent and sits second to last in every view
   * model's shared tail.
   */
  public static final class AuthStateProvider implements Provider<AuthStateHolder> {
    public final AppComponent appComponent;

    public AuthStateProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthStateHolder get() {
      AuthStateHolder authStateHolder = appComponent.getAuthStateHolder();
      Preconditions.checkNotNullFromComponent(authStateHolder);
      return authStateHolder;
    }
  }

  /**
   * The session comes from AppComponent and opens every view model's shared tail.
   */
  public static final class AuthSessionProvider implements Provider<AuthSession> {
    public final AppComponent appComponent;

    public AuthSessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthSession get() {
      AuthSession authSession = appComponent.getAuthSession();
      Preconditions.checkNotNullFromComponent(authSession);
      return authSession;
    }
  }

  /**
   * Supplies app.money.MoneyFactory, not the app.money2 type used by the product mappers, and
   * feeds switchingProvider and the edit view model's IndexedServiceFactory.
   */
  public static final class MoneyFactoryProvider implements Provider<MoneyFactory> {
    public final FeatureDependencies featureDependencies;

    public MoneyFactoryProvider(FeatureDependencies featureDependencies) {
      this.featureDependencies = featureDependencies;
    }

    @Override
    public MoneyFactory get() {
      MoneyFactory moneyFactory = featureDependencies.getMoneyFactory();
      Preconditions.checkNotNullFromComponent(moneyFactory);
      return moneyFactory;
    }
  }

  /**
   * Reads getPromosApi as PromoProductParametersStorage; its only consumer is
   * promoRemoteUseCaseProvider, next to the memoized PromosApi.
   */
  public static final class PromoParametersProvider
      implements Provider<PromoProductParametersStorage> {
    public final FeatureDependencies featureDependencies;

    public PromoParametersProvider(FeatureDependencies featureDependencies) {
      this.featureDependencies = featureDependencies;
    }

    @Override
    public PromoProductParametersStorage get() {
      PromoProductParametersStorage storage = featureDependencies.getPromosApi();
      Preconditions.checkNotNullFromComponent(storage);
      return storage;
    }
  }

  /**
   * Its only consumer is PromosApiProvider, which sits behind DoubleCheck.
   */
  public static final class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    public final FeatureDependencies featureDependencies;

    public RetrofitBuilderProvider(FeatureDependencies featureDependencies) {
      this.featureDependencies = featureDependencies;
    }

    @Override
    public Retrofit.Builder get() {
      Retrofit.Builder builder = featureDependencies.getRetrofitBuilder();
      Preconditions.checkNotNullFromComponent(builder);
      return builder;
    }
  }

  /**
   * Reads getNetworkApi as a NetworkComponent; like the Retrofit builder, it feeds only the
   * DoubleCheck-wrapped PromosApiProvider.
   */
  public static final class NetworkProvider implements Provider<NetworkComponent> {
    public final FeatureDependencies featureDependencies;

    public NetworkProvider(FeatureDependencies featureDependencies) {
      this.featureDependencies = featureDependencies;
    }

    @Override
    public NetworkComponent get() {
      NetworkComponent networkComponent = featureDependencies.getNetworkApi();
      Preconditions.checkNotNullFromComponent(networkComponent);
      return networkComponent;
    }
  }

  /**
   * One instance of this router provider goes to every view model, and in most of them it appears
   * twice.
   */
  public static final class RouterProvider implements Provider<ScreenRouter> {
    public final AppComponent appComponent;

    public RouterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ScreenRouter get() {
      ScreenRouter screenRouter = appComponent.getScreenRouter();
      Preconditions.checkNotNullFromComponent(screenRouter);
      return screenRouter;
    }
  }

  /**
   * Returns the ViewEventBus from getCoreApi; only the add-promo list view model takes it.
   */
  public static final class CoreProvider implements Provider<ViewEventBus> {
    public final FeatureDependencies featureDependencies;

    public CoreProvider(FeatureDependencies featureDependencies) {
      this.featureDependencies = featureDependencies;
    }

    @Override
    public ViewEventBus get() {
      ViewEventBus viewEventBus = featureDependencies.getCoreApi();
      Preconditions.checkNotNullFromComponent(viewEventBus);
      return viewEventBus;
    }
  }
}
