/*
 * Holds the shipment screen's state and paging. arguments must be assigned before onInit runs,
 * because onInit and the lazily computed schema both read it. onInit then picks the first banner
 * and calls updateState. The schema selects a PageLoader, whose pageCount caps pageIndex. Each
 * rebuild builds items for the schema and the 1-based pageIndex, puts banner first and takes the
 * matching loaded page. The callback classes read and write pageIndex, banner, pageCount and
 * viewState directly, and printPdf hands PDF bytes to the Android print service.
 */
package ru.renlero.seller_app.postings.presentation.shipment

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import androidx.lifecycle.MutableLiveData
import repository.ShipmentRepository
import ru.renlero.seller_app.R
import ru.renlero.seller_app.auth.data.model.data.FirstMileType
import ru.renlero.seller_app.common.PdfPrintAdapter
import ru.renlero.seller_app.common.SchedulersFactory
import ru.renlero.seller_app.common.data.repository.SettingsRepository
import ru.renlero.seller_app.common.property_delegates.ViewStateDelegate
import ru.renlero.seller_app.core.base.BaseViewModel
import ru.renlero.seller_app.dashboards.presentation.view.ActionBanner
import ru.renlero.seller_app.dashboards.presentation.view.BannerData
import ru.renlero.seller_app.dashboards.presentation.view.BaseBanner
import ru.renlero.seller_app.postings.presentation.model.shipment.ShipmentActionState

class ShipmentViewModel(
    val schedulersFactory: SchedulersFactory,
    val context: Context,
    val shipmentRepository: ShipmentRepository,
    val settingsRepository: SettingsRepository
) : BaseViewModel() {

    override val screenName: String = "posting_shipment"

    private val logTag: String = "ShipmentViewModel"

    /**
     * Observable holder given to viewStateDelegate, which backs viewState.
     */
    val viewStateFlow: MutableLiveData<ShipmentViewState> = MutableLiveData(ShipmentViewState())

    /**
     * lateinit: reading schema or running onInit before this is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var arguments: ShipmentArguments

    var banner: BaseBanner? = null

    var pageCount: Int = 0

    /**
     * 1-based. Loaded pages are read at pageIndex - 1, so page 1 maps to element 0.
     */
    var pageIndex: Int = 1

    /**
     * Computed once on first access and not recomputed if arguments change later. A known
     * first-mile type yields FIRST_ENTER or its entrusted-acceptance variant, depending on the
     * flag. An UNKNOWN type yields UNKNOWN.
     */
    val schemaLazy = lazy {
        val isEntrustedAcceptance = arguments.entrustedAcceptance
        val firstMileType = arguments.firstMileType

        if (firstMileType != FirstMileType.UNKNOWN) {
            when {
                !isEntrustedAcceptance -> ShipmentSchema.FIRST_ENTER
                isEntrustedAcceptance -> ShipmentSchema.FIRST_ENTER_ENTRUSTED_ACCEPTANCE
                else -> ShipmentSchema.UNKNOWN
            }
        } else {
            ShipmentSchema.UNKNOWN
        }
    }

    val schema: ShipmentSchema
        get() = schemaLazy.value

    private val viewStateDelegate = ViewStateDelegate(viewStateFlow, ShipmentViewState())

    var viewState: ShipmentViewState by viewStateDelegate

    fun updateState() {
        when (schema) {
            ShipmentSchema.REPEAT_ENTER_ENTRUSTED_ACCEPTANCE, ShipmentSchema.REPEAT_ENTER -> {
                // For repeat-entry schemas the screen jumps to the loader's last page.
                setPageIndex(getPageLoader(schema).pageCount)
            }
            else -> {
            }
        }

        val items = ShipmentItems.build(schema, pageIndex).toMutableList()

        banner?.let { items.add(0, it) }


        val actionState = ShipmentActionState.DEFAULT
        val loadPage = getPageLoader(schema).loadPage(pageIndex, actionState)
        viewState = ShipmentViewState(
            items = items,
            response = loadPage[pageIndex - 1]
        )
    }

    fun createPrintBanner() = BannerData(
        title = context.getString(R.string.postings_shipment_print_banner_label),
        severity = BaseBanner.Severity.MESSAGE,
        tag = ""
    )

    /**
     * Accepts any index up to the loader's pageCount and otherwise keeps the current value. With
     * pageCount 3 and pageIndex 3, setPageIndex(4) leaves 3.
     */
    fun setPageIndex(index: Int) {
        pageIndex = if (index > getPageLoader(schema).pageCount) pageIndex else index
    }

    override fun onInit() {
        super.onInit()

        // Entrusted acceptance starts with the packages-count banner, and other flows start with
        // the print banner.
        banner = if (arguments.entrustedAcceptance) {
            ActionBanner(
                description = context.getString(R.string.postings_shipment_number_of_packages_label),
                severity = BaseBanner.Severity.MESSAGE,
                tag = "packages_count_banner",
                actionButtonTitle = context.getString(R.string.more_info_in_help_label)
            )
        } else {
            createPrintBanner()
        }

        updateState()
    }

    /**
     * Both entrusted-acceptance schemas use ActPageLoader. All others, including UNKNOWN, use
     * ShipmentPageLoader.
     */
    fun getPageLoader(schema: ShipmentSchema): PageLoader {
        return when (schema) {
            ShipmentSchema.FIRST_ENTER_ENTRUSTED_ACCEPTANCE,
            ShipmentSchema.REPEAT_ENTER_ENTRUSTED_ACCEPTANCE -> {
                ActPageLoader
            }
            ShipmentSchema.FIRST_ENTER,
            ShipmentSchema.REPEAT_ENTER -> {
                ShipmentPageLoader
            }
            ShipmentSchema.UNKNOWN -> {
                ShipmentPageLoader
            }
        }
    }

    fun printPdf(pdf: ByteArray, jobName: String) {
        val printer = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        val printAttributes = PrintAttributes.Builder().build()
        // The callback given to the adapter calls navigateBack, and PdfPrintAdapter decides when
        // it fires.
        val pdfPrintAdapter = PdfPrintAdapter(pdf) {
            navigateBack()
        }
        printer.print(jobName, pdfPrintAdapter, printAttributes)
    }
}
