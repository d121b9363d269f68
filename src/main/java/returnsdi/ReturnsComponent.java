package returnsdi;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import ru.renlero.seller_app.core.base.FlowViewModel;

import domain.GetReturnInfoUseCase;

import mappers.PickRadioItemMapper;
import pagination.PaginationReducer;
import ru.renlero.seller.returns.common.data.ReturnCache;
import ru.renlero.seller.returns.common.data.ReturnRepository;
import ru.renlero.seller.returns.common.pickRadioDialog.presentation.PickRadioDialogViewModel;
import ru.renlero.seller.returns.core.api.ReturnsApi;
import app.dalremex.DalreMexMapper;
import ru.renlero.seller.returns.detail.common.domain.HelpLinkResolver;
import ru.renlero.seller.returns.detail.common.domain.MoneyMapper;
import ru.renlero.seller.returns.detail.common.domain.SendReturnDetailActionUseCase;
import ru.renlero.seller.returns.detail.compensation.presentation.CompensationViewModel;
import ru.renlero.seller.returns.detail.dalreMex.presentation.DalreMexViewModel;
import ru.renlero.seller.returns.detail.stepper.domain.GetStepperInfoUseCase;
import ru.renlero.seller.returns.detail.stepper.domain.StepperMapper;
import ru.renlero.seller.returns.detail.stepper.presentation.ReturnStepperViewModel;
import presentation.money.CalculatePercentageUseCase;
import presentation.money.MoneyAmountFormatter;
import presentation.money.PercentageNormalizer;
import supplies.cache.SuppliesCacheHolder;
import ru.renlero.seller.returns.detail.customerInfo.presentation.CustomerInfoViewModel;
import ru.renlero.seller.returns.detail.master.domain.usecases.AppLanguageDependencies;
import ru.renlero.seller.returns.detail.master.domain.usecases.CacheHolder;
import ru.renlero.seller.returns.detail.master.domain.usecases.DalreMexCacheHolder;
import ru.renlero.seller.returns.detail.master.domain.usecases.GetExternalPhoneUseCase;
import ru.renlero.seller.returns.detail.master.domain.usecases.GetReturnDetailsUseCase;
import ru.renlero.seller.returns.detail.master.domain.usecases.ReturnDetailsDependencies;
import ru.renlero.seller.returns.detail.master.mappers.ActionTypeMapperStub;
import ru.renlero.seller.returns.detail.master.mappers.ReturnDetailsMapper;
import ru.renlero.seller.returns.detail.master.mappers.ReturnDetailsMapperStub;
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailViewModel;
import ru.renlero.seller.returns.detail.returnHistory.presentation.ReturnHistoryViewModel;
import ru.renlero.seller.returns.detail.dalreMex.photoScreen.presentation.IxteRixViewModel;
import ru.renlero.seller.returns.detail.returnInfo.presentation.ReturnInfoViewModel;
import ru.renlero.seller.returns.list.master.domain.mappers.DeliverySchemeMapper;
import ru.renlero.seller.returns.list.master.domain.mappers.ReturnDetailVOMapper;
import ru.renlero.seller.returns.list.master.domain.mappers.ReturnItemMapper;
import ru.renlero.seller.returns.list.master.domain.mappers.ReturnListVOMapper;
import ru.renlero.seller.returns.list.master.domain.mappers.ReturnStatusColorMapper;
import ru.renlero.seller.returns.list.master.domain.mappers.TimerMapper;
import ru.renlero.seller.returns.list.master.domain.useCases.GetReturnListUseCase;
import ru.renlero.seller.returns.list.master.domain.useCases.ReturnUseCasesHolder;
import ru.renlero.seller.returns.list.master.domain.useCases.UserRepositoryWrapper;
import ru.renlero.seller.returns.list.master.presentation.ReturnListViewModel;

/**
 * The returns feature's component, written out in the generated style: the returns cache (the
 * list's filters and the filter dialog's data, shared by the screens) and the repository are made
 * once in the constructor from the app's [ReturnsFeatureDependencies]; the list, its filter dialog,
 * the buyer info dialog, the return photo, the return detail, its history, the return info, the decision form, the compensation dialog and the stepper get their view models here; viewModelProviders() hands
 * out a new view model on every get().
 */
public final class ReturnsComponent implements viewmodel.ComponentBase, viewmodel.ViewModelFactoryProvider,
        ui.layout.attr.Dependency {

    public final ReturnsFeatureDependencies dependencies;

    public final ReturnCache returnCache;

    public final ReturnRepository returnRepository;

    public ReturnsComponent(ReturnsFeatureDependencies dependencies) {
        this.dependencies = dependencies;
        this.returnCache = new ReturnCache();
        ReturnsApi api = dependencies.retrofit().create(ReturnsApi.class);
        this.returnRepository = new ReturnRepository(api, returnCache, dependencies.accountRepository());
    }

    /** Gives a screen's view model the auth check and router its base reads, as the generated factories do. */
    private <T extends FlowViewModel<?, ?>> T withBase(T viewModel) {
        viewModel.injectBase(dependencies.authSession(), dependencies.authStateHolder(),
                dependencies.listenerRegistry(), dependencies.screenRouter());
        return viewModel;
    }

    /** A new returns list view model. */
    public final class ReturnListViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            GetReturnListUseCase getReturnListUseCase = new GetReturnListUseCase(returnRepository,
                    new ReturnItemMapper(dependencies.moneyFactory(), new ReturnStatusColorMapper(), new TimerMapper()),
                    returnCache, new ReturnListVOMapper(), new ReturnDetailVOMapper(), DeliverySchemeMapper.INSTANCE);
            return withBase(new ReturnListViewModel(dependencies.externalRouter(), dependencies.screenRouter(),
                    new PaginationReducer<>(), new PaginationReducer<>(), getReturnListUseCase,
                    new UserRepositoryWrapper(dependencies.accountRepository()), returnCache,
                    new ReturnUseCasesHolder(), new PickRadioItemMapper()));
        }
    }

    /** A new filter dialog view model, on the dialog data the list left in the cache. */
    public final class PickRadioDialogViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            return withBase(new PickRadioDialogViewModel(dependencies.screenRouter(), returnCache));
        }
    }

    /** A new buyer info dialog view model. */
    public final class CustomerInfoViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            return withBase(new CustomerInfoViewModel(dependencies.externalRouter(), dependencies.screenRouter()));
        }
    }

    /** A new return photo view model. */
    public final class IxteRixViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            return withBase(new IxteRixViewModel(dependencies.screenRouter()));
        }
    }

    /** A new return info view model, on the details the detail screen left in the cache. */
    public final class ReturnInfoViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            return withBase(new ReturnInfoViewModel(new GetReturnInfoUseCase(returnCache), dependencies.screenRouter()));
        }
    }

    /**
     * A new return detail view model: the details through the returns cache (read back by the info
     * screen and the action buttons), the decision layout picked through the app's layout holder.
     */
    public final class ReturnDetailViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            ReturnDetailsMapper mapper = new ReturnDetailsMapper(dependencies.moneyFactory(),
                    new DalreMexMapper(dependencies.moneyFactory()), new ReturnDetailsMapperStub());
            return withBase(new ReturnDetailViewModel(dependencies.externalRouter(), dependencies.screenRouter(),
                    dependencies.getStorage(), new GetReturnDetailsUseCase(returnRepository, returnCache, mapper),
                    new GetExternalPhoneUseCase(returnRepository), dependencies.getAnalyticsApi(),
                    new AppLanguageDependencies(dependencies.sessionProvider(), dependencies.getCalendarUseCase()),
                    new ReturnDetailsDependencies(returnCache, new DalreMexCacheHolder(dependencies.getStatusApi()),
                            dependencies.commonAlertDialogListener(), new ActionTypeMapperStub()),
                    new CacheHolder(dependencies.getStatusApi()),
                    new SendReturnDetailActionUseCase(returnRepository, DeliverySchemeMapper.INSTANCE)));
        }
    }

    /** A new return history view model, on the details the detail screen left in the cache. */
    public final class ReturnHistoryViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            return withBase(new ReturnHistoryViewModel(dependencies.screenRouter(), returnCache));
        }
    }

    /** A new decision form view model, on the layout the detail screen's action left in the app's layout holder. */
    public final class DalreMexViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            return withBase(new DalreMexViewModel(
                    new SuppliesCacheHolder(dependencies.getStatusApi(), new DalreMexMapper(dependencies.moneyFactory())),
                    dependencies.externalRouter(), dependencies.screenRouter(),
                    new SendReturnDetailActionUseCase(returnRepository, DeliverySchemeMapper.INSTANCE), returnCache,
                    HelpLinkResolver.INSTANCE, new MoneyMapper(dependencies.moneyFactory())));
        }
    }

    /** A new partial compensation view model, on the details the detail screen left in the cache. */
    public final class CompensationViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            return withBase(new CompensationViewModel(dependencies.screenRouter(), new MoneyMapper(dependencies.moneyFactory()),
                    PercentageNormalizer.INSTANCE, new CalculatePercentageUseCase(),
                    new MoneyAmountFormatter(dependencies.moneyFactory()), returnCache,
                    new SendReturnDetailActionUseCase(returnRepository, DeliverySchemeMapper.INSTANCE)));
        }
    }

    /** A new return stepper view model: each step asked from the server, the collected values sent at the end. */
    public final class ReturnStepperViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            return withBase(new ReturnStepperViewModel(dependencies.externalRouter(), dependencies.screenRouter(),
                    new GetStepperInfoUseCase(returnRepository,
                            new StepperMapper(new DalreMexMapper(dependencies.moneyFactory()))),
                    new SendReturnDetailActionUseCase(returnRepository, DeliverySchemeMapper.INSTANCE),
                    HelpLinkResolver.INSTANCE, new MoneyMapper(dependencies.moneyFactory())));
        }
    }

    @Override
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>(10);
        map.put(ReturnListViewModel.class, new ReturnListViewModelProvider());
        map.put(PickRadioDialogViewModel.class, new PickRadioDialogViewModelProvider());
        map.put(CustomerInfoViewModel.class, new CustomerInfoViewModelProvider());
        map.put(IxteRixViewModel.class, new IxteRixViewModelProvider());
        map.put(ReturnInfoViewModel.class, new ReturnInfoViewModelProvider());
        map.put(ReturnDetailViewModel.class, new ReturnDetailViewModelProvider());
        map.put(ReturnHistoryViewModel.class, new ReturnHistoryViewModelProvider());
        map.put(DalreMexViewModel.class, new DalreMexViewModelProvider());
        map.put(CompensationViewModel.class, new CompensationViewModelProvider());
        map.put(ReturnStepperViewModel.class, new ReturnStepperViewModelProvider());
        return map;
    }

}
