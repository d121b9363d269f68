package postings.component;

import androidx.lifecycle.ViewModel;

import app.di.postings.PostingsDependencies;

import arbitration.PostingModelMapper;

import dp.ManufactureCountryMapper;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import postings.di2.PostingsApiProvider;
import postings.di2.PostingsSupportApiProvider;

import retrofit2.Retrofit;

import ru.renlero.seller.postings.carriages.detail.entrustedAcceptance.EntrustedAcceptanceDialogViewModel;
import ru.renlero.seller.postings.core.api.PostingsApi;
import ru.renlero.seller.postings.core.api.PostingsSupportApi;
import ru.renlero.seller.postings.postings.arbitration.arbitrationPostingList.ArbitrationPostingListViewModel;
import ru.renlero.seller.postings.postings.arbitration.master.domain.GetArbitrationPostingsUseCase;
import ru.renlero.seller.postings.postings.common.data.PostingsRepository;
import ru.renlero.seller.postings.postings.common.domain.mappers.WarehouseTypeMapper;
import ru.renlero.seller.postings.postings.detail.country.domain.GetCountryListUseCase;
import ru.renlero.seller.postings.postings.detail.country.presentation.ChooseCountryViewModel;
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage;
import ru.renlero.seller.postings.postings.list.master.domain.PeriodFilterResolver;
import ru.renlero.seller.postings.postings.list.master.domain.StatusFilterResolver;
import ru.renlero.seller.postings.postings.list.period.presentation.PostingPeriodPickViewModel;
import app.postings.tabs.GetDisplayedPeriodListUseCase;
import app.postings.tabs.PostingTabsProvider;
import ru.renlero.seller_app.core.network.NetworkComponent;

/**
 * The postings feature's component, written out in the generated style: the postings APIs (over
 * the app's Retrofit builder and network component) and the repository are made once in the
 * constructor from the app's [PostingsDependencies]; viewModels() hands out a new view model on
 * every get(). The feature's fragments read the map through ComponentBase.
 */
public final class PostingsComponentImpl implements viewmodel.ComponentBase, ui.layout.attr.Dependency {

    public final PostingsDependencies dependencies;

    public final PostingsApi postingsApi;

    public final PostingsSupportApi postingsSupportApi;

    public final PostingsRepository postingsRepository;

    public PostingsComponentImpl(PostingsDependencies dependencies) {
        this.dependencies = dependencies;
        NetworkComponentProvider network = new NetworkComponentProvider(dependencies);
        RetrofitBuilderProvider retrofitBuilder = new RetrofitBuilderProvider(dependencies);
        this.postingsApi = new PostingsApiProvider(network, retrofitBuilder).get();
        this.postingsSupportApi = new PostingsSupportApiProvider(network, retrofitBuilder).get();
        this.postingsRepository = new PostingsRepository(postingsApi, postingsSupportApi,
                dependencies.getPostingsCommonDataSource(), WarehouseTypeMapper.INSTANCE,
                dependencies.getCommonRepositoryStock(), dependencies.getCommonRepository());
    }

    /** The app's network component (its OkHttp clients). */
    public static final class NetworkComponentProvider implements inject.Provider<NetworkComponent> {
        private final PostingsDependencies dependencies;

        NetworkComponentProvider(PostingsDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public NetworkComponent get() {
            return dependencies.getNetworkApi();
        }
    }

    /** The app's Retrofit builder (seller API base URL and converters). */
    public static final class RetrofitBuilderProvider implements inject.Provider<Retrofit.Builder> {
        private final PostingsDependencies dependencies;

        RetrofitBuilderProvider(PostingsDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Retrofit.Builder get() {
            return dependencies.getRetrofitBuilder();
        }
    }

    @Override
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>();
        map.put(ChooseCountryViewModel.class, () -> new ChooseCountryViewModel(
                new GetCountryListUseCase(postingsRepository, new ManufactureCountryMapper()),
                dependencies.getScreenRouter()));
        map.put(ArbitrationPostingListViewModel.class, () -> new ArbitrationPostingListViewModel(
                dependencies.getScreenRouter(),
                new GetArbitrationPostingsUseCase(dependencies.getPostingsCommonData(), new PostingModelMapper())));
        map.put(EntrustedAcceptanceDialogViewModel.class, () -> new EntrustedAcceptanceDialogViewModel(
                dependencies.getScreenRouter()));
        map.put(PostingPeriodPickViewModel.class, () -> {
            PostingInMemoryStorage storage = dependencies.getPostingsCommonDataSource();
            PostingTabsProvider tabs = new PostingTabsProvider(dependencies.getCalendarDomain(),
                    new StatusFilterResolver(postingsRepository, storage), postingsRepository);
            return new PostingPeriodPickViewModel(dependencies.getCalendarDomain(),
                    new GetDisplayedPeriodListUseCase(), tabs, new PeriodFilterResolver(tabs, storage), storage,
                    dependencies.getScreenRouter(), dependencies.getCalendarCommon());
        });
        return map;
    }
}
