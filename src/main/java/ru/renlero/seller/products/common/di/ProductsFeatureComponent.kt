/*
 * Builds the products screens' view models on request. providers maps each view model class to a
 * Provider that constructs the model from ProductsDependencies, shared holders and repositories,
 * then passes it through screen() to set the auth and router fields. Holders made once per
 * component are passed to several providers, as are the lazily built productsRepository,
 * productListRepository and productDetailMapper, so what one screen writes another reads.
 * Repositories over ProductDetailApi and ProductEditCreateApi are built anew on each provider
 * call. The five map accessors at the end all return the same providers map.
 */
package ru.renlero.seller.products.common.di

import ru.renlero.seller.products.editCreate.barcode.presentation.scanner.ScannerBarcodesViewModel
import ru.renlero.seller_app.core.scanner.domain.ScannerPlaceholder
import app.files.FileUriResolver
import ru.renlero.seller.products.editCreate.barcode.domain.useCase.GetBarcodePdfUseCase
import ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting.BarcodePrintingViewModel
import ru.renlero.seller_app.common.data.repository.ContextHolder
import ru.renlero.seller_app.common.data.repository.MediaResourceResolver
import ru.renlero.seller.products.editCreate.media.domain.MediaUploadValidator
import ru.renlero.seller.products.editCreate.media.presentation.MediaFileConverter
import seller.pdf.export.PdfDownloadSaver
import ru.renlero.seller.products.common.domain.usecase.GetProductCategoryUseCaseImpl
import ru.renlero.seller.products.editCreate.info.domain.useCase.EditCreateInfoValidUseCase
import ru.renlero.seller.products.editCreate.info.domain.useCase.EditProductAttrsUseCase
import ru.renlero.seller.products.editCreate.info.domain.useCase.GetEditProductInfoUseCase
import ru.renlero.seller.products.editCreate.info.presentation.InfoViewModel
import ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.AddNewBarCodeViewModel
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.failed.EditFailedBarcodesViewModel
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.pending.EditPendingBarcodesViewModel
import app.di.factory.UpdateBarcodesHelper
import ru.renlero.seller.products.editCreate.barcode.domain.useCase.GenerateBarCodeUseCase
import ru.renlero.seller.products.editCreate.barcode.domain.useCase.UpdateBarcodesUseCase
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsViewModel
import ru.renlero.seller.products.editCreate.attrs.domain.useCase.GetCreateAttrsUseCase
import ru.renlero.seller.products.editCreate.attrs.domain.useCase.GetEditAttrsUseCase
import ru.renlero.seller.products.editCreate.attrs.domain.useCase.UpdateGeneralAttrsUseCase
import app.products.attrs.ProductAttrsMapper
import app.products.attrs.UpdateGeneralAttrsErrorMapper
import app.products.attrs.ValuesRequestBuilder
import services.EditProductAttrsMapper
import services.EditProductMapper
import ru.renlero.seller.products.detail.editPrice.presentation.ProductDetailEditPriceViewModel
import ru.renlero.seller.products.detail.editPrice.domain.useCase.SetEditPriceUseCase
import ru.renlero.seller.products.detail.editPrice.domain.useCase.GetEditPriceInfoUseCase
import ru.renlero.seller.products.common.domain.usecase.GetCommonAttrInfoUseCaseImpl
import app.products.barcodes.BarcodeRepository
import remote.RemoteBarcodeDataSource
import pricing.EditPriceSaveMapper
import pricing.PriceIndexDependencies
import text.parsing.PriceFormatter
import androidx.lifecycle.ViewModel
import app.AppComponentHolder
import app.productformat.ProductFormatter
import app.products.barcodes.PriceColorIndexMapperImpl
import commondialogs.CommonDialogsStorageWriter
import io.sentry.ViewTextHelpers
import pagination.PaginationReducer
import productlist.ProductListRepository
import productmodel.ProductItem
import ru.renlero.seller.products.common.data.EditCreateRamCache
import ru.renlero.seller.products.common.data.ProductsApi
import ru.renlero.seller.products.common.data.ProductsRamCache
import app.info.ClipboardAppActionRepository
import products.media.mapping.ValidateYouTubeMapper
import ru.renlero.seller.products.editCreate.media.domain.useCase.ValidateYouTubeLinkUseCase
import ru.renlero.seller.products.common.data.ProductsRepositoryImpl
import ru.renlero.seller.products.common.domain.usecase.AlertMapperResult
import ru.renlero.seller.products.common.domain.usecase.DiscountSettingsAction
import ru.renlero.seller.products.common.domain.usecase.GetLimitCreateProductUseCaseImpl
import ru.renlero.seller.products.common.domain.usecase.GetProductCategoryTreeUseCaseImpl
import ru.renlero.seller.products.list.productList.common.ProductListApi
import ru.renlero.seller.products.list.productList.domain.mapper.QuantityMapper
import ru.renlero.seller.products.list.productList.domain.usecase.GetProductQuantityStatusesUseCase
import ru.renlero.seller.products.list.productList.domain.usecase.GetProductsUseCase
import ru.renlero.seller.products.list.productList.domain.usecase.ProductsRepositoryHolder
import ru.renlero.seller.products.list.productList.presentation.ProductsViewModel
import slots.DeliverySlot
import app.storage.ItemStorageHolder
import currency4.CurrencyHolder
import garmezo.GarmeZoHolder
import javax.inject.Provider
import products.detail.state.StringListState
import products.detail.state.AttributeErrorsState
import ru.renlero.seller.products.detail.productDetail.presentation.attrErrorsDialog.AttributeErrorsViewModel
import ru.renlero.seller.products.common.data.PriceColorIndexCache
import ru.renlero.seller.products.common.presentation.hintDialog.ProductsHintViewModel
import ru.renlero.seller.products.common.presentation.menuDialog.ProductsContextMenuViewModel
import ru.renlero.seller.products.detail.commission.domain.useCase.GetProductCommissionsUseCase
import ru.renlero.seller.products.detail.commission.presentation.CommissionViewModel
import ru.renlero.seller.products.detail.common.ProductDetailApi
import ru.renlero.seller.products.detail.common.ProductDetailRepository
import ru.renlero.seller.products.detail.productDetail.presentation.statusDescription.StatusDescriptionViewModel
import ru.renlero.seller.products.garmeZo.common.GarmeZoApi
import ru.renlero.seller.products.garmeZo.domain.GarmeZoMapper
import ru.renlero.seller.products.garmeZo.domain.GetGarmeZoDetailsUseCase
import ru.renlero.seller.products.garmeZo.faqDetail.FaqDetailViewModel
import ru.renlero.seller.products.garmeZo.presentation.GarmeZoViewModel
import ru.renlero.seller_app.core.base.FlowViewModel
import ui.layout.attr.Dependency
import app.draft.InfoDraft
import ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.MarketingPriceDialogViewModel
import ru.renlero.seller.products.editCreate.media.presentation.richContent.RichContentViewModel
import ru.renlero.seller.products.detail.editPrice.presentation.editPriceDialog.EditPriceDialogViewModel
import ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.unsavedAddNewBarcodeDialog.UnsavedAddNewBarcodeDialogViewModel
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.unsavedEditBarcodeDialog.UnsavedEditBarcodeDialogViewModel
import ru.renlero.seller.products.editCreate.unsavedProgressDialog.UnsavedProgressDialogViewModel
import app.clearable.ClearableHolder
import app.draft.FormDraft
import app.products.barcodes.BarcodeResponseMapperImpl
import pricing.PriceIndexMapper
import product.detail.mapping.ProductDetailMapper
import ru.renlero.seller.products.detail.productDetail.domain.useCase.GetProductByIdUseCase
import ru.renlero.seller.products.detail.productDetail.domain.useCase.GetProductBySkuUseCase
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailViewModel
import text.parsing.YoutubeUrlParser
import app.dialogs.data.CommonDialogsDataStore
import commondialogs.CommonDialogsDataSource
import ru.renlero.seller.products.detail.editLeftovers.domain.useCase.GetMultiWarehouseStockUseCase
import ru.renlero.seller.products.detail.editLeftovers.presentation.EditLeftoversViewModel
import ui.pickradiogroup.SetPickRadioGroupDialogDataUseCase
import warehouse.WarehouseStockHolder
import app.barcode.BarcodeFormState
import app.barcode.BarcodeItemsState
import app.di.factory.BarcodeMapper
import ru.renlero.seller.products.editCreate.barcode.domain.useCase.GetBarcodeListUseCase
import ru.renlero.seller.products.editCreate.barcode.presentation.ProductBarcodeViewModel
import ru.renlero.seller.products.editCreate.common.ProductEditCreateApi
import ru.renlero.seller.products.editCreate.common.ProductEditCreateRepository
import ru.renlero.seller.products.editCreate.selectCategory.domain.CommercialCategoryMapper
import ru.renlero.seller.products.editCreate.selectCategory.domain.GetCommercialCategoryUseCase
import ru.renlero.seller.products.editCreate.selectCategory.presentation.CategoryFinder
import ru.renlero.seller.products.editCreate.selectCategory.presentation.SelectCategoryViewModel
import ru.renlero.seller.products.editCreate.attrs.presentation.aboutMergeDialogFragment.AboutMergeDialogViewModel
import ru.renlero.seller.products.editCreate.media.presentation.errorsList.ErrorsListViewModel
import cache.EditCreateErrorsRamCache
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.unsavedEmptyBarcodeDialog.UnsavedEmptyBarcodeDialogViewModel
import ru.renlero.seller.products.editCreate.media.presentation.pickFromYandex.PickFromYandexViewModel
import ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube.PickFromYouTubeViewModel
import ru.renlero.seller.products.editCreate.media.presentation.pickMedia.PickMediaViewModel
import ru.renlero.seller.products.editCreate.category.presentation.CategoryViewModel
import ru.renlero.seller.products.editCreate.common.EditCreateEventBus
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductViewStateHolder
import ru.renlero.seller.products.editCreate.media.presentation.editMediaHint.EditMediaHintViewModel
import ru.renlero.seller.products.editCreate.attrs.domain.useCase.GetAttrDictionaryValuesUseCase
import ru.renlero.seller.products.editCreate.attrs.domain.useCase.GetResultForSearchAttrsUseCase
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsDialogViewModel
import app.products.attrs.SearchAttrsMapper
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewModel
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductViewModel
import ru.renlero.seller.products.editCreate.create.domain.useCase.CreateProductUseCase
import ru.renlero.seller.products.editCreate.create.domain.useCase.GetProductCopyUseCase
import ru.renlero.seller.products.editCreate.create.domain.mapper.CreateProductErrorsMapper
import ru.renlero.seller.products.editCreate.create.domain.mapper.CreateProductRequestMapper
import ru.renlero.seller.products.editCreate.create.domain.mapper.GetProductCopyMediaVideoMapper
import ru.renlero.seller.products.editCreate.media.domain.useCase.GetProductMediaByIdUseCase
import products.media.mapping.VideoStatusMapper
import ru.renlero.seller.products.editCreate.attrs.domain.useCase.GetMediaHintsUseCase
import ru.renlero.seller.products.editCreate.media.domain.UploadMediaManager
import ru.renlero.seller.products.editCreate.media.domain.useCase.UpdateMediaUseCaseV2
import ru.renlero.seller.products.editCreate.media.domain.useCase.UploadMediaFromYandexUseCase
import ru.renlero.seller.products.editCreate.media.domain.useCase.UploadPhotoUseCase
import ru.renlero.seller.products.editCreate.media.domain.useCase.UploadVideoUseCase
import app.products.attrs.MediaHintsMapper
import products.media.mapping.UpdateMediaMapperHolder
import products.media.mapping.UpdateRequestMapper
import products.media.mapping.UploadMediaFromYandexMapper
import products.media.mapping.UploadMediaResponseMapper
import products.media.mapping.UploadVideoMapper
import products.media.mapping.YandexTypeMapper

/**
 * The products feature's component: the products screens' view models, built from
 * [ProductsDependencies]. The holders the screens hand data over in (the FAQ item, the price-index
 * filter, the status description, the marketing price) are one per component, so the screen that fills one and the
 * screen that reads it share it.
 */
class ProductsFeatureComponent(private val dependencies: ProductsDependencies) :
    Dependency, viewmodel.ViewModelFactoryProvider, viewmodel.ComponentBase, factory.ViewModelFactoryComponent,
    viewmodel.ViewModelComponent {

    /**
     * Passed to GarmeZoViewModel and FaqDetailViewModel only; both get this one instance.
     */
    private val faqRamCache = ItemStorageHolder()
    /**
     * Passed to GarmeZoViewModel and ProductsViewModel, which share this instance.
     */
    private val priceColorIndexCache = PriceColorIndexCache()
    /**
     * Passed to StatusDescriptionViewModel and ProductDetailViewModel.
     */
    private val statusDescriptionRamCache = StringListState()
    /**
     * Passed to AttributeErrorsViewModel and ProductDetailViewModel, so the errors dialog and the
     * card hold one instance.
     */
    private val attributeErrorsRamCache = AttributeErrorsState()
    /**
     * Passed to productsRepository and to each GetProductCategoryTreeUseCaseImpl (on the products
     * list, product detail and info step). It also goes directly to ProductsViewModel,
     * PickFromYouTubeViewModel and MediaViewModel, so all of them share one cache.
     */
    private val productsRamCache = ProductsRamCache()
    /**
     * Passed to ProductsViewModel, ProductDetailViewModel and MediaViewModel, which share this one
     * instance.
     */
    private val editMediaArgsRamCache = DeliverySlot()
    /**
     * Passed to MarketingPriceDialogViewModel, ProductDetailEditPriceViewModel and
     * ProductDetailViewModel; all three hold this instance.
     */
    private val marketingPriceRamCache = InfoDraft()
    /**
     * Passed to EditLeftoversViewModel and ProductDetailViewModel.
     */
    private val editLeftoversRamCache = ClearableHolder()
    /**
     * Passed to ProductDetailEditPriceViewModel and ProductDetailViewModel.
     */
    private val editPriceRamCache = FormDraft()
    /** The commercial categories the repository caches; the create flow's dialogs clear them. */
    private val editCreateRamCache = EditCreateRamCache()
    /** The media step's upload errors, handed to the errors list dialog. */
    private val editCreateErrorsRamCache = EditCreateErrorsRamCache()
    /**
     * Built on first use, then shared by every GetProductByIdUseCase (leftovers, edit price,
     * product detail) and by GetProductBySkuUseCase. One moneyFactory() result feeds both the
     * warehouse mapper and the price mapper.
     */
    private val productDetailMapper by lazy {
        val money = dependencies.moneyFactory()
        // The price mapper's PriceIndexMapper gets the same money instance with a fresh
        // PriceColorIndexMapperImpl. The media block mapper gets its own YoutubeUrlParser.
        ProductDetailMapper(
            ProductDetailMapper.InfoMapper(), ProductDetailMapper.ModerationMapper(),
            ProductDetailMapper.WarehouseMapper(ProductDetailMapper.WarehouseMapper.HiddenReasonsFormatter(), money),
            ProductDetailMapper.PriceMapper(money, PriceIndexMapper(money, PriceColorIndexMapperImpl())),
            BarcodeResponseMapperImpl(), ProductDetailMapper.MediaBlockMapper(YoutubeUrlParser()),
            ProductDetailMapper.AttributesMapper(), ProductDetailMapper.AttrErrorsMapper(),
        )
    }
    /**
     * One repository serves the whole component and is created on first access from any provider.
     * It holds the same productsRamCache and editCreateRamCache that some screens also get
     * directly.
     */
    private val productsRepository by lazy {
        // The ProductsApi service is created from retrofit() once here, unlike the
        // ProductDetailApi and ProductEditCreateApi services, which the providers below create on
        // each call.
        ProductsRepositoryImpl(dependencies.retrofit().create(ProductsApi::class.java), productsRamCache, editCreateRamCache)
    }
    /**
     * Used only by ProductsViewModel's quantity-status and products use cases; lazy, so its
     * ProductListApi service is created at most once.
     */
    private val productListRepository by lazy { ProductListRepository(dependencies.retrofit().create(ProductListApi::class.java)) }

    /**
     * The map is built while the component is constructed, but each lambda runs only when its
     * Provider is asked. The lambdas read fields declared further down, such as
     * editCreateBarcodes, the barcode states, the arguments slots, editCreateViewStateHolder and
     * editCreateEventBus. That works only because those fields are set by the time a screen asks,
     * so no provider may be called during construction.
     */
    private val providers: Map<Class<out ViewModel>, Provider<ViewModel>> = with(dependencies) {
        // with(dependencies) lets the lambdas call externalRouter(), retrofit() and the rest
        // unqualified, and those calls go back to the dependencies on every creation. Keys are
        // view model classes; mapOf would keep only the later entry for a repeated class, so each
        // class must appear once.
        mapOf(
            GarmeZoViewModel::class.java to screen {
                // GarmeZoHolder and its API service are rebuilt per call; faqRamCache and
                // priceColorIndexCache are the component's shared instances.
                GarmeZoViewModel(
                    externalRouter(), viewEventBus(), faqRamCache,
                    GetGarmeZoDetailsUseCase(
                        GarmeZoHolder(retrofit().create(GarmeZoApi::class.java)),
                        GarmeZoMapper(GarmeZoMapper.FaqItemMapper()),
                    ),
                    priceColorIndexCache, screenRouter(),
                )
            },
            FaqDetailViewModel::class.java to screen { FaqDetailViewModel(externalRouter(), screenRouter(), faqRamCache) },
            ProductsHintViewModel::class.java to screen { ProductsHintViewModel(externalRouter(), screenRouter()) },
            ProductsContextMenuViewModel::class.java to screen { ProductsContextMenuViewModel(screenRouter()) },
            CommissionViewModel::class.java to screen {
                // The commission use case gets its own ProductDetailRepository and a
                // CurrencyHolder over moneyFactory(), both made per call.
                CommissionViewModel(
                    GetProductCommissionsUseCase(
                        ProductDetailRepository(retrofit().create(ProductDetailApi::class.java)),
                        CurrencyHolder(moneyFactory()),
                    ),
                    screenRouter(), externalRouter(),
                )
            },
            ProductsViewModel::class.java to screen {
                // One formatter is shared by GetProductsUseCase and the view model itself, so both
                // format with the same instance.
                val productFormatter = ProductFormatter(PriceColorIndexMapperImpl(), moneyFactory())
                // The same lazy productsRepository goes in directly and also inside
                // DiscountSettingsAction, the limit, category-tree and alert use cases and
                // ProductsRepositoryHolder. accountRepository() is passed twice, once to
                // GetProductsUseCase and once to the view model.
                ProductsViewModel(
                    externalRouter(), DiscountSettingsAction(productsRepository), editMediaArgsRamCache, viewEventBus(),
                    GetLimitCreateProductUseCaseImpl(productsRepository, ViewTextHelpers),
                    GetProductCategoryTreeUseCaseImpl(productsRepository, productsRamCache, AppComponentHolder),
                    GetProductQuantityStatusesUseCase(productListRepository, QuantityMapper()),
                    GetProductsUseCase(productListRepository, productFormatter, accountRepository()),
                    PaginationReducer<ProductItem>(), ProductsRepositoryHolder(productsRepository), priceColorIndexCache,
                    productFormatter, productsRamCache, productsRepository, AlertMapperResult(productsRepository),
                    screenRouter(), CommonDialogsStorageWriter(dialogStorage()), accountRepository(),
                )
            },
            StatusDescriptionViewModel::class.java to screen {
                // Shares statusDescriptionRamCache with ProductDetailViewModel.
                StatusDescriptionViewModel(externalRouter(), screenRouter(), statusDescriptionRamCache)
            },
            ProductBarcodeViewModel::class.java to screen {
                // Shares editCreateBarcodes, barcodesRamCache and addNewBarcodeArgsRamCache with
                // the add, failed and pending barcode screens. The barcode list repository is
                // built per call.
                ProductBarcodeViewModel(
                    editCreateBarcodes,
                    GetBarcodeListUseCase(
                        ProductEditCreateRepository(retrofit().create(ProductEditCreateApi::class.java)),
                        BarcodeMapper(BarcodeMapper.BarcodeItemMapper(BarcodeMapper.BarcodeErrorMapper())),
                    ),
                    barcodesRamCache, addNewBarcodeArgsRamCache, screenRouter(), externalRouter(),
                )
            },
            SelectCategoryViewModel::class.java to screen {
                // Like CategoryViewModel, it gets categories from productsRepository through
                // GetCommercialCategoryUseCase; its CategoryFinder is fresh per screen.
                SelectCategoryViewModel(
                    GetCommercialCategoryUseCase(productsRepository, CommercialCategoryMapper()),
                    screenRouter(), externalRouter(), CategoryFinder(), getUrlUseCase(),
                )
            },
            AboutMergeDialogViewModel::class.java to screen { AboutMergeDialogViewModel(externalRouter(), screenRouter()) },
            ErrorsListViewModel::class.java to screen { ErrorsListViewModel(editCreateErrorsRamCache) },
            PickFromYandexViewModel::class.java to screen { PickFromYandexViewModel(screenRouter()) },
            PickFromYouTubeViewModel::class.java to screen {
                // The link check goes through a per-call ProductEditCreateRepository, and the
                // clipboard repository wraps getContext(), the application's context.
                // productsRamCache is the shared instance.
                PickFromYouTubeViewModel(
                    screenRouter(),
                    ValidateYouTubeLinkUseCase(
                        ValidateYouTubeMapper(),
                        ProductEditCreateRepository(retrofit().create(ProductEditCreateApi::class.java)),
                    ),
                    productsRamCache, YoutubeUrlParser(), ClipboardAppActionRepository(getContext()),
                )
            },
            PickMediaViewModel::class.java to screen { PickMediaViewModel(screenRouter()) },
            UnsavedEmptyBarcodeDialogViewModel::class.java to screen {
                // Gets the component's editCreateRamCache and addNewBarcodeArgsRamCache, the same
                // instances that productsRepository and the barcode screens hold.
                UnsavedEmptyBarcodeDialogViewModel(editCreateRamCache, addNewBarcodeArgsRamCache, screenRouter())
            },
            EditPriceDialogViewModel::class.java to screen { EditPriceDialogViewModel(screenRouter()) },
            AttributeErrorsViewModel::class.java to screen { AttributeErrorsViewModel(screenRouter(), attributeErrorsRamCache) },
            MarketingPriceDialogViewModel::class.java to screen { MarketingPriceDialogViewModel(screenRouter(), marketingPriceRamCache) },
            RichContentViewModel::class.java to screen { RichContentViewModel(screenRouter()) },
            UnsavedProgressDialogViewModel::class.java to screen { UnsavedProgressDialogViewModel(screenRouter()) },
            UnsavedAddNewBarcodeDialogViewModel::class.java to screen { UnsavedAddNewBarcodeDialogViewModel(screenRouter()) },
            UnsavedEditBarcodeDialogViewModel::class.java to screen { UnsavedEditBarcodeDialogViewModel(screenRouter()) },
            EditLeftoversViewModel::class.java to screen {
                // Built once per call and passed both to the stock use case and to the view model,
                // so the two use the same instance.
                val productDetailRepository = ProductDetailRepository(retrofit().create(ProductDetailApi::class.java))
                // The three dialog helpers each wrap what dialogStorage() returns, and
                // productFeatureFlags() is read again on each creation.
                EditLeftoversViewModel(
                    GetMultiWarehouseStockUseCase(
                        productDetailRepository, WarehouseStockHolder(WarehouseStockHolder.WarehouseStockMapper()),
                    ),
                    productDetailRepository, GetProductByIdUseCase(productsRepository, productDetailMapper), screenRouter(),
                    editLeftoversRamCache, SetPickRadioGroupDialogDataUseCase(dialogStorage()),
                    CommonDialogsDataStore(dialogStorage()), productFeatureFlags(), CommonDialogsDataSource(dialogStorage()),
                )
            },
            ProductDetailEditPriceViewModel::class.java to screen {
                // The repository and the money factory are each taken once per call and shared by
                // the use cases below.
                val productDetailRepository = ProductDetailRepository(retrofit().create(ProductDetailApi::class.java))
                val money = moneyFactory()
                // BarcodeRepository and PriceIndexDependencies use the same money instance.
                // marketingPriceRamCache and editPriceRamCache are the instances
                // ProductDetailViewModel also holds.
                ProductDetailEditPriceViewModel(
                    SetEditPriceUseCase(productDetailRepository, EditPriceSaveMapper()),
                    GetCommonAttrInfoUseCaseImpl(productsRepository, BarcodeRepository(RemoteBarcodeDataSource(), money)),
                    GetProductByIdUseCase(productsRepository, productDetailMapper), externalRouter(), screenRouter(),
                    editPriceRamCache,
                    GetEditPriceInfoUseCase(
                        productDetailRepository,
                        PriceIndexDependencies(money, PriceIndexMapper(money, PriceColorIndexMapperImpl()), ProductDetailMapper.AttrErrorsMapper()),
                    ),
                    marketingPriceRamCache, PriceFormatter(),
                )
            },
            ProductDetailViewModel::class.java to screen {
                // Used only by GetProductBySkuUseCase; the by-id lookup goes through
                // productsRepository instead. Both lookups use the shared productDetailMapper.
                val productDetailRepository = ProductDetailRepository(retrofit().create(ProductDetailApi::class.java))
                // Holds the leftovers, edit price, marketing price, status description and
                // attribute errors holders. It also gets the info and attributes slots,
                // editCreateEventBus, the media arguments and dependencies.storage for the photo
                // carousel.
                ProductDetailViewModel(
                    externalRouter(), DiscountSettingsAction(productsRepository), editLeftoversRamCache, editPriceRamCache,
                    GetProductByIdUseCase(productsRepository, productDetailMapper),
                    GetProductBySkuUseCase(productDetailRepository, productDetailMapper),
                    GetProductCategoryUseCaseImpl(GetProductCategoryTreeUseCaseImpl(productsRepository, productsRamCache, AppComponentHolder)),
                    AlertMapperResult(productsRepository), screenRouter(), marketingPriceRamCache, statusDescriptionRamCache, attributeErrorsRamCache,
                    GetLimitCreateProductUseCaseImpl(productsRepository, ViewTextHelpers), dependencies.storage, editInfoArgsRamCache,
                    ClipboardAppActionRepository(getContext()), editAttrsArgsRamCache, editCreateEventBus, editMediaArgsRamCache,
                )
            },
            AttrsItemsDialogViewModel::class.java to screen {
                // One repository serves both the search use case and the dictionary-values use
                // case. SearchAttrsMapper is passed as is rather than constructed.
                val editCreateRepository = ProductEditCreateRepository(retrofit().create(ProductEditCreateApi::class.java))
                // Shares attrsDialogArgsRamCache with AttrsViewModel.
                AttrsItemsDialogViewModel(
                    screenRouter(), GetResultForSearchAttrsUseCase(editCreateRepository, SearchAttrsMapper),
                    attrsDialogArgsRamCache, GetAttrDictionaryValuesUseCase(editCreateRepository, SearchAttrsMapper),
                )
            },
            CategoryViewModel::class.java to screen {
                // Shares editCreateEventBus and editCreateViewStateHolder with the other create
                // steps; reading editCreateViewStateHolder here builds it on first use.
                CategoryViewModel(
                    CategoryFinder(), editCreateEventBus,
                    GetCommercialCategoryUseCase(productsRepository, CommercialCategoryMapper()),
                    screenRouter(), editCreateViewStateHolder,
                )
            },
            EditCreateProductViewModel::class.java to screen {
                // One repository serves both creating the product and loading the product being
                // copied.
                val editCreateRepository = ProductEditCreateRepository(retrofit().create(ProductEditCreateApi::class.java))
                // The three slots go in as copy media, copy info and create info, the same
                // instances that MediaViewModel and InfoViewModel hold. editCreateViewStateHolder
                // and editCreateEventBus are shared with the category, info, attributes and media
                // steps.
                EditCreateProductViewModel(
                    copyInfoArgsRamCache, copyMediaArgsRamCache, createInfoArgsRamCache,
                    CreateProductUseCase(
                        editCreateRepository,
                        CreateProductErrorsMapper(CreateProductErrorsMapper.CreateProductErrorsMapperDeps(CreateProductErrorsMapper.CreateProductErrorDetailsMapper())),
                        CreateProductRequestMapper(CreateProductRequestMapper.CreateProductAttributesMapper(CreateProductRequestMapper.CreateProductAttributesValuesMapper())),
                    ),
                    editCreateEventBus, productFeatureFlags(),
                    GetProductCopyUseCase(editCreateRepository, GetProductCopyMediaVideoMapper(YoutubeUrlParser(), moneyFactory())),
                    viewEventBus(), screenRouter(), CommonDialogsDataStore(dialogStorage()), editCreateViewStateHolder,
                )
            },
            InfoViewModel::class.java to screen {
                // One repository serves the validation use case and the attribute-editing use
                // case.
                val editCreateRepository = ProductEditCreateRepository(retrofit().create(ProductEditCreateApi::class.java))
                // Holds both barcode holders and the copy, create and edit info slots. It reaches
                // the shared productsRepository through its own GetProductCategoryTreeUseCaseImpl,
                // GetCommonAttrInfoUseCaseImpl and GetEditProductInfoUseCase.
                InfoViewModel(
                    addNewBarcodeArgsRamCache, externalRouter(), copyInfoArgsRamCache, createInfoArgsRamCache,
                    EditCreateInfoValidUseCase(editCreateRepository, EditProductAttrsMapper()),
                    editCreateBarcodes, editInfoArgsRamCache,
                    EditProductAttrsUseCase(editCreateRepository, EditProductAttrsMapper()),
                    editCreateEventBus, productFeatureFlags(),
                    GetCommonAttrInfoUseCaseImpl(productsRepository, BarcodeRepository(RemoteBarcodeDataSource(), moneyFactory())),
                    GetEditProductInfoUseCase(productsRepository, EditProductMapper(EditProductMapper.BarcodeMapper(), moneyFactory())),
                    GetProductCategoryUseCaseImpl(GetProductCategoryTreeUseCaseImpl(productsRepository, productsRamCache, AppComponentHolder)),
                    PriceFormatter(), screenRouter(), editCreateViewStateHolder,
                )
            },
            AttrsViewModel::class.java to screen {
                // One repository serves the create and edit attribute reads and the general
                // attributes update.
                val editCreateRepository = ProductEditCreateRepository(retrofit().create(ProductEditCreateApi::class.java))
                // One mapper serves both GetCreateAttrsUseCase and GetEditAttrsUseCase, so created
                // and edited attributes go through the same instance.
                val attrsMapper = ProductAttrsMapper(
                    ProductAttrsMapper.ProductComplexMapper(
                        ProductAttrsMapper.ProductAttrMapper(ProductAttrsMapper.DictionaryValueMapper()), ProductAttrsMapper.ProductSequenceMapper(),
                    ),
                    ProductAttrsMapper.ValidateStateMessageMapper(),
                )
                // Gets attrsDialogArgsRamCache, shared with the attribute picker dialog, and
                // editAttrsArgsRamCache, shared with ProductDetailViewModel.
                AttrsViewModel(
                    externalRouter(), attrsDialogArgsRamCache, editAttrsArgsRamCache, editCreateEventBus, productFeatureFlags(),
                    GetCreateAttrsUseCase(editCreateRepository, attrsMapper), GetEditAttrsUseCase(editCreateRepository, attrsMapper),
                    screenRouter(), CommonDialogsDataStore(dialogStorage()),
                    UpdateGeneralAttrsUseCase(
                        editCreateRepository,
                        UpdateGeneralAttrsErrorMapper(UpdateGeneralAttrsErrorMapper.UpdateGeneralAttrsErrorDetailMapper(
                            UpdateGeneralAttrsErrorMapper.UpdateGeneralAttrsIdMapper(UpdateGeneralAttrsErrorMapper.UpdateGeneralAttrsId()),
                        )),
                        ValuesRequestBuilder(ValuesRequestBuilder.ValuesForRequestMapper()),
                    ),
                    editCreateViewStateHolder,
                )
            },
            AddNewBarCodeViewModel::class.java to screen {
                // Shared by the generate and update use cases, each of which gets its own
                // BarcodeResponseMapperImpl.
                val editCreateRepository = ProductEditCreateRepository(retrofit().create(ProductEditCreateApi::class.java))
                // addNewBarcodeArgsRamCache and editCreateBarcodes are the component's instances,
                // the same ones the barcode list and the info step hold.
                AddNewBarCodeViewModel(
                    externalRouter(), GenerateBarCodeUseCase(editCreateRepository, BarcodeResponseMapperImpl()), editCreateBarcodes,
                    screenRouter(), UpdateBarcodesUseCase(editCreateRepository, BarcodeResponseMapperImpl()), addNewBarcodeArgsRamCache,
                )
            },
            // The add-barcode screen's scanner (its generated factory: the placeholder, the router, the permission requester).
            ScannerBarcodesViewModel::class.java to screen {
                // ScannerPlaceholder is fresh per screen; permissionsRepository is the
                // dependencies' property, read unqualified through with.
                ScannerBarcodesViewModel(ScannerPlaceholder(), screenRouter(), permissionsRepository)
            },
            EditFailedBarcodesViewModel::class.java to screen {
                // Gets a fresh repository and UpdateBarcodesHelper on each call, plus the shared
                // editCreateBarcodes and barcodesRamCache.
                val editCreateRepository = ProductEditCreateRepository(retrofit().create(ProductEditCreateApi::class.java))
                EditFailedBarcodesViewModel(
                    editCreateBarcodes, UpdateBarcodesUseCase(editCreateRepository, BarcodeResponseMapperImpl()), UpdateBarcodesHelper(),
                    barcodesRamCache, screenRouter(), externalRouter(),
                )
            },
            EditPendingBarcodesViewModel::class.java to screen {
                // Wired the same way as the failed-barcodes screen; only the view model class
                // differs.
                val editCreateRepository = ProductEditCreateRepository(retrofit().create(ProductEditCreateApi::class.java))
                EditPendingBarcodesViewModel(
                    editCreateBarcodes, UpdateBarcodesUseCase(editCreateRepository, BarcodeResponseMapperImpl()), UpdateBarcodesHelper(),
                    barcodesRamCache, screenRouter(), externalRouter(),
                )
            },
            BarcodePrintingViewModel::class.java to screen {
                // A fresh repository on each call, as in the other edit-create providers.
                val editCreateRepository = ProductEditCreateRepository(retrofit().create(ProductEditCreateApi::class.java))
                // One ContextHolder over the application's context feeds both PdfDownloadSaver and
                // its FileUriResolver.
                val context = ContextHolder(getContext())
                // The PDF use case is given the repository, a settings validator, the permission
                // requester and the saver.
                BarcodePrintingViewModel(
                    GetBarcodePdfUseCase(
                        editCreateRepository, GetBarcodePdfUseCase.BarcodeSettingsValidator(), permissionsRepository,
                        PdfDownloadSaver(context, FileUriResolver(context)),
                    ),
                    screenRouter(),
                )
            },
            EditMediaHintViewModel::class.java to screen {
                // Needs only the shared view state holder and the two routers.
                EditMediaHintViewModel(screenRouter(), externalRouter(), editCreateViewStateHolder)
            },
            MediaViewModel::class.java to screen {
                // One repository serves the hints, the media update and all three upload use
                // cases.
                val editCreateRepository = ProductEditCreateRepository(retrofit().create(ProductEditCreateApi::class.java))
                // MediaResourceResolver and MediaFileConverter each wrap getContext().
                // UploadMediaManager takes the photo and video upload use cases, both built over
                // the same repository.
                MediaViewModel(
                    copyMediaArgsRamCache, editCreateEventBus, editMediaArgsRamCache,
                    GetMediaHintsUseCase(
                        editCreateRepository,
                        MediaHintsMapper(MediaHintsMapper.MediaHintsItemMapper(MediaHintsMapper.MediaHintsItemKeyMapper()), MediaHintsMapper.FileSizeFormatter()),
                    ),
                    GetProductMediaByIdUseCase(productsRepository, VideoStatusMapper(YoutubeUrlParser())),
                    MediaUploadValidator(MediaResourceResolver(getContext()), MediaFileConverter(getContext())),
                    permissionsRepository, productsRamCache, screenRouter(),
                    UpdateMediaUseCaseV2(
                        editCreateRepository,
                        UpdateMediaMapperHolder(
                            UpdateMediaMapperHolder.MediaCodeMapper(),
                            UpdateMediaMapperHolder.UpdateMediaDetailsMapper(
                                UpdateMediaMapperHolder.UpdateMediaDetailsMapper.DetailsCodeMapper(),
                                UpdateMediaMapperHolder.UpdateMediaDetailsMapper.DetailsNameMapper(),
                            ),
                        ),
                        UpdateRequestMapper(),
                    ),
                    UploadMediaFromYandexUseCase(editCreateRepository, UploadMediaFromYandexMapper(), YandexTypeMapper()),
                    UploadMediaManager(
                        UploadPhotoUseCase(editCreateRepository, UploadMediaResponseMapper(UploadMediaResponseMapper.ValidationErrorMapper())),
                        UploadVideoUseCase(UploadVideoMapper(), editCreateRepository),
                    ),
                    editCreateViewStateHolder, externalRouter(),
                )
            },
        )
    }

    /** The product creation and editing screens' hand-over holders: the created product's barcodes, the barcodes being edited, the add-barcode form. */
    private val editCreateBarcodes = editcreate.EditCreateRamCache()
    /**
     * Shared by ProductBarcodeViewModel and the failed and pending barcode screens.
     */
    private val barcodesRamCache = BarcodeItemsState()
    /**
     * Shared by ProductBarcodeViewModel, InfoViewModel, AddNewBarCodeViewModel and
     * UnsavedEmptyBarcodeDialogViewModel.
     */
    private val addNewBarcodeArgsRamCache = BarcodeFormState()

    /** The attribute picker's arguments: the attributes block puts them here before opening the picker. */
    val attrsDialogArgsRamCache = cache.AttrsDialogArgsRamCache()

    /** The create screen's one state, each step's view model reading and writing its part, and the bus the screen sends the steps' actions on. */
    private val editCreateViewStateHolder by lazy { EditCreateProductViewStateHolder(dependencies.productFeatureFlags()) }
    /**
     * Created with the component; the same bus also reaches ProductDetailViewModel.
     */
    private val editCreateEventBus = EditCreateEventBus()
    /** The copied product's media, handed to the media step of the copy flow. */
    private val copyMediaArgsRamCache = slots.WarehouseSlot()
    /** The copied product's info, handed to the info step of the copy flow. */
    private val copyInfoArgsRamCache = slots.WarehouseStockSlot()
    /** The category chosen on the create flow's first step, handed to its info step. */
    private val createInfoArgsRamCache = slots.PostingSlot()
    /** The product whose info the card opens for editing, handed to the info step. */
    private val editInfoArgsRamCache = slots.ReturnSlot()
    /** The product whose attributes the card opens for editing, handed to the attributes step. */
    private val editAttrsArgsRamCache = slots.ShipmentSlot()

    /** A provider of the view model [create] makes, with the auth state and router every screen's base class reads. */
    private fun screen(create: () -> FlowViewModel<*, *>) = Provider<ViewModel> {
        // create() runs first, so the four fields below are set only after the view model's
        // constructor and init blocks have finished, and code there cannot rely on them.
        create().apply {
            // Every creation reads screenRouter(), authStateHolder(), authSession() and
            // listenerRegistry() again from the dependencies.
            _screenRouter = dependencies.screenRouter()
            _authStateRepository = dependencies.authStateHolder()
            _screenAuthenticator = dependencies.authSession()
            authObservable = dependencies.listenerRegistry()
        }
    }

    /**
     * This accessor and the four after it each return the same providers map, so a view model
     * added to the map is reachable through any of them.
     */
    override fun viewModelProviders(): Map<Class<out ViewModel>, Provider<ViewModel>> = providers

    /**
     * The property form of the same map; its getter returns the field itself, not a copy.
     */
    override val viewModelProviders: Map<Class<out ViewModel>, Provider<ViewModel>>
        get() = providers

    override fun viewModels(): Map<Class<out ViewModel>, Provider<ViewModel>> = providers

    override fun viewModelFactories(): Map<Class<out ViewModel>, Provider<ViewModel>> = providers

    /**
     * None of these accessors builds a view model; each Provider builds one only when it is asked.
     */
    override fun factoryMap(): Map<Class<out ViewModel>, Provider<ViewModel>> = providers
}
