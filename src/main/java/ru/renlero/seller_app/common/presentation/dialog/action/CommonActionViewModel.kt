/*
 * Holds the state of the common action dialog: onInit maps arguments.key to a set of string
 * resources, and any unknown key throws an Error. The view state is stored through
 * ViewStateDelegate over viewStateLiveData, and signalLiveData carries the one-shot event that
 * closes the dialog. The PDF helpers print a byte array through the system PrintManager, or report
 * an error and switch the state to error.
 */
package ru.renlero.seller_app.common.presentation.dialog.action

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import androidx.lifecycle.MutableLiveData
import lj.ShipmentRepository
import ru.renlero.seller_app.common.PdfPrintAdapter
import ru.renlero.seller_app.common.SchedulersFactory
import ru.renlero.seller_app.common.property_delegates.ViewStateDelegate
import ru.renlero.seller_app.common.util.RxError
import ru.renlero.seller_app.core.base.BaseViewModel
import ru.renlero.seller_app.core.base.SignalEvent
import ru.renlero.seller_app.R

class CommonActionViewModel(
    private val schedulersFactory: SchedulersFactory,
    private val context: Context,
    private val shipmentRepository: ShipmentRepository
) : BaseViewModel() {

    lateinit var arguments: CommonActionArgs

    private val logTag: String = "CommonActionViewModel"

    /**
     * Lazy, so arguments must be assigned before screenName is first read.
     */
    override val screenName: String by lazy { arguments.key }

    val viewStateLiveData = MutableLiveData(CommonActionViewState())
    val signalLiveData = MutableLiveData<SignalEvent>()

    var viewState by ViewStateDelegate(
        viewStateLiveData,
        CommonActionViewState()
    )

    override fun onInit() {
        super.onInit()
        when (arguments.key) {
            "shipment_action_dialog" -> {
                viewState = CommonActionViewState(
                    texts = ActionDialogTexts(
                        titleRes = R.string.postings_shipment_error_posting_dialog_title,
                        descriptionRes = R.string.postings_shipment_error_posting_dialog_description_label,
                        actionLabelRes = R.string.postings_shipment_action_print_act_label
                    )
                )
            }
            else -> throw Error("Action dialog key not found")
        }
    }

    private fun getShipmentActPdfOnSuccess(fileByteArray: ByteArray) {
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        val printAttrs: PrintAttributes = PrintAttributes.Builder().build()
        // The lambda given to PdfPrintAdapter posts a new SignalEvent, which the fragment answers
        // with navigateUp.
        printManager.print("PrintActJob", PdfPrintAdapter(fileByteArray) {
            signalLiveData.value = SignalEvent()
        }, printAttrs)
    }

    private fun getShipmentActPdfOnFail(rxError: RxError) {
        reportError(rxError)
        // Copying keeps the current texts while clearing loading and setting the error flag.
        viewState = viewState.copy(isLoading = false, isError = true)
    }

}
