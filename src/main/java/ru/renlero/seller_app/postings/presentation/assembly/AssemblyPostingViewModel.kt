/*
 * Drives the posting assembly dialog: it builds an assembly request for one posting, sends it
 * through the use case's api, and then picks the follow-up from arguments.type and the posting's
 * acceptance. It can also move the posting to awaiting delivery and send its marking PDF to the
 * system print service. All three actions share viewState, which is set to in progress on
 * subscribe and to an error on failure, and record retryType so the screen knows which action to
 * repeat. arguments must be set before any action runs, and activityContext before getMarking.
 */
package ru.renlero.seller_app.postings.presentation.assembly

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Single
import java.util.stream.Collectors
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.PdfPrintAdapter
import ru.renlero.seller_app.common.SchedulersFactory
import ru.renlero.seller_app.common.data.repository.UserRepository
import ru.renlero.seller_app.common.property_delegates.ViewStateDelegate
import ru.renlero.seller_app.core.base.BaseViewModel
import ru.renlero.seller_app.core.base.SignalEvent
import ru.renlero.seller_app.core.feature_toggles.FeatureFlag
import ru.renlero.seller_app.core.feature_toggles.FeatureManager
import ru.renlero.seller_app.postings.data.model.PostingsAssemblyRequest
import ru.renlero.seller_app.postings.data.model.PostingsNotAcceptedChangeRequest
import ru.renlero.seller_app.postings.data.model.ProductAssembly
import ru.renlero.seller_app.postings.data.model.ProductAssemblyItem
import ru.renlero.seller_app.postings.presentation.model.SplittedPosting
import postingdata.PostingInMemoryStorage
import postingdata.PostingMappers
import postingdata.PostingsRepository
import postingdomain.AssemblyPostingUseCase
import postingdomain.GetTicketsPdfUseCase
import rxextensions.applySchedulers
import rxextensions.subscribeWithErrorHandle

class AssemblyPostingViewModel(
    private val context: Context,
    private val schedulersFactory: SchedulersFactory,
    private val postingsRepository: PostingsRepository,
    postingInMemoryStorage: PostingInMemoryStorage,
    private val getTicketsPdfUserCase: GetTicketsPdfUseCase,
    private val userRepository: UserRepository,
    internal val featureManager: FeatureManager,
    private val assemblyPostingUseCase: AssemblyPostingUseCase
) : BaseViewModel() {
    private val logTag = AssemblyPostingViewModel::class.java.simpleName

    override val screenName: String = "posting_assembly_dialog"

    /**
     * Read once at construction from the shared in-memory storage.
     */
    private val clickEventName: String = postingInMemoryStorage.getClickEventName()

    lateinit var arguments: AssemblyPostingArgs

    lateinit var activityContext: Context

    val signalEvents = MutableLiveData<SignalEvent>()
    /**
     * Starts as ASSEMBLY; each error handler overwrites it with the action that just failed.
     */
    var retryType = RetryType.ASSEMBLY
    /**
     * Property initializers and init blocks run in declaration order, so this reads the storage
     * before the init block below stores an empty list.
     */
    val postings = postingInMemoryStorage.getPostings()

    init {
        postingInMemoryStorage.setPostings(emptyList())
    }

    internal val viewStateLiveData = MutableLiveData(
        AssemblyPostingDialogViewState(
            inProgress = true,
            mainTextId = R.string.posting_assembly_loading_label
        )
    )
    /**
     * Given the same initial state as viewStateLiveData, so reads through viewState match the
     * LiveData before the first write.
     */
    private val viewStateDelegate =
        ViewStateDelegate(viewStateLiveData, AssemblyPostingDialogViewState(inProgress = true, mainTextId = R.string.posting_assembly_loading_label))

    /**
     * Reads and writes go through viewStateDelegate, which wraps viewStateLiveData.
     */
    internal var viewState by viewStateDelegate

    fun assemblyPosting(
        splittedPostings: List<SplittedPosting>
    ) {
        // A null company id becomes an empty string; it is only used in the click log.
        val companyId = userRepository.getCompanyId().orEmpty()
        val postingNumber = arguments.id

        val singlePosting = assemblyPostingUseCase.postingsStorage.getPosting(postingNumber)

        // With no split parts, the whole posting goes as one package: every product at its full
        // quantity, with marks resolved from offset 0.
        val request: Completable = if (splittedPostings.isEmpty()) {
            // fromCallable defers building the package until subscription, so the mark helper
            // state is read then and any exception reaches the error handler.
            Single.fromCallable {
                ProductAssemblyItem(
                    singlePosting.products.map { product ->
                        ProductAssembly(
                            product.id,
                            product.quantity,
                            assemblyPostingUseCase.mandatoryMarkHelper.getState()
                                ?.resolve(product.id, product.quantity, 0)
                                ?: emptyList()
                        )
                    }
                )
            }.flatMapCompletable { packageItem ->
                assemblyPostingUseCase.api.assemblyPostings(
                    PostingsAssemblyRequest(listOf(packageItem), postingNumber)
                ).ignoreElement()
            }
        } else {
            // counts how many items of each marked product are already planned in previous packages
            val productComposition = singlePosting.products
                .filter { it.isMandatoryMarkRequired }
                .associate { it.id to 0 }
                .toMutableMap()

            // Each split part becomes one package, built eagerly here. Example: marked product A
            // with quantity 2 in part 1 and 3 in part 2 gives resolve(A, 2, 0), then resolve(A, 3,
            // 2), leaving 5 in productComposition.
            val assemblyContent = splittedPostings.stream()
                .map { posting ->
                    ProductAssemblyItem(
                        posting.items.stream()
                            .map {
                                // Unmarked products are missing from the map, so they start at 0
                                // and are then inserted by the next line.
                                val planedInPackage = productComposition[it.productId] ?: 0
                                productComposition[it.productId] = planedInPackage + it.quantity

                                ProductAssembly(
                                    it.productId,
                                    it.quantity,
                                    assemblyPostingUseCase.mandatoryMarkHelper.getState()
                                        ?.resolve(it.productId, it.quantity, planedInPackage)
                                        ?: emptyList()

                                )
                            }.collect(Collectors.toList())
                    )
                }.collect(Collectors.toList())

            // ignoreElement drops the response body; only success or failure matters to the
            // handlers below.
            assemblyPostingUseCase.api.assemblyPostings(PostingsAssemblyRequest(assemblyContent, postingNumber))
                .ignoreElement()
        }
        addDisposable(request
            .applySchedulers(schedulersFactory)
            .doOnSubscribe { viewState = viewState.copy(inProgress = true) }
            .subscribeWithErrorHandle(
                context, logTag,
                {
                    // Logged on every successful assembly, before the type-based routing below.
                    logElementClick {
                        log(
                            clickEventName,
                            "company_id" to companyId,
                            "posting_number" to arguments.id
                        )
                    }

                    // SPLITTED and ASSEMBLY_ONLY post their update and stop; DEFAULT and
                    // SPLITTABLE continue to the acceptance check; every other type stops without
                    // further action.
                    when (arguments.type) {
                        AssemblyType.SPLITTED -> {
                            postUpdate("posting_split_update")
                            return@subscribeWithErrorHandle
                        }
                        AssemblyType.DEFAULT, AssemblyType.SPLITTABLE -> {
                            // nothing to do
                        }
                        AssemblyType.ASSEMBLY_ONLY -> {
                            postUpdate("posting_update_key")
                            return@subscribeWithErrorHandle
                        }
                        else -> return@subscribeWithErrorHandle
                    }

                    // A posting that is not yet accepted gets the delivery view state (old variant
                    // per feature flag) and a list refresh; an accepted one only gets a posting
                    // update.
                    if (!arguments.isAccepted) {
                        viewState = viewState.withOldDelivery(
                            featureManager.isEnabled(FeatureFlag.POSTING_DELIVERY_OLD)
                        )

                        sendRefresh("postings_refresh", arguments.id)

                    } else {
                        postUpdate("posting_update_key")
                    }
                },
                {
                    // Marks assembly as the action to retry before showing the error.
                    retryType = RetryType.ASSEMBLY
                    showError(it)
                    viewState = viewState.withError(it.message)
                }
            )
        )
    }

    /**
     * Sends the company id and this one posting number to move the posting to awaiting delivery.
     */
    fun changePostingArbitrationStatus() {
        val companyId = userRepository.getCompanyId().orEmpty()
        val postingNumbers = listOf(arguments.id)
        val request = PostingsNotAcceptedChangeRequest(companyId, postingNumbers)

        addDisposable(postingsRepository.api.setAwaitingDeliveryStatus(request)
            .map(PostingMappers::mapToAwaitingDeliveryPosting)
            .applySchedulers(schedulersFactory)
            .doOnSubscribe { viewState = viewState.copy(inProgress = true) }
            .subscribeWithErrorHandle(
                context, logTag,
                {
                    // Only NOT_ACCEPTED shows the success dialog; AWAITING_DELIVERY_ONLY just
                    // posts an update, and other types leave the state untouched.
                    if (arguments.type == AssemblyType.NOT_ACCEPTED) {
                        // Positional arguments map to AssemblyPostingDialogViewState's primary
                        // constructor order, so reordering its fields silently changes this state.
                        viewState = viewState.copy(
                            false,
                            R.string.posting_assembly_awaiting_success_dialog_title,
                            true,
                            R.string.posting_assembly_awaiting_success_dialog_description_label,
                            true,
                            R.string.posting_assembly_awaiting_success_dialog_to_awaiting_button_label,
                            featureManager.isEnabled(FeatureFlag.POSTING_DELIVERY_OLD),
                            true,
                            false,
                            "",
                            false,
                            false
                        )

                        sendRefresh("postings_refresh", arguments.id)
                    } else if (arguments.type == AssemblyType.AWAITING_DELIVERY_ONLY) {
                        postUpdate("posting_update_key")
                    }
                },
                {
                    // Retrying after this failure repeats the awaiting-delivery call, not the
                    // assembly.
                    retryType = RetryType.AWAITING_DELIVERING
                    showError(it)
                    viewState = viewState.withError(it.message)
                }
            )
        )
    }

    /**
     * Fetches the marking PDF for this posting only and passes it to the system print dialog.
     */
    fun getMarking() {
        val postingNumbers: Set<String> = setOf(arguments.id)
        addDisposable(getTicketsPdfUserCase.execute(postingNumbers)
            .applySchedulers(schedulersFactory)
            .doOnSubscribe { viewState = viewState.copy(inProgress = true) }
            .subscribeWithErrorHandle(
                context, logTag,
                { markingPdf ->
                    val printManager =
                        activityContext.getSystemService(Context.PRINT_SERVICE) as PrintManager
                    // Default attributes leave paper size and layout to the print dialog.
                    val printAttrs = PrintAttributes.Builder().build()
                    // PdfPrintAdapter's callback posts a SignalEvent to signalEvents.
                    printManager.print(
                        "PrintMarkingJob",
                        PdfPrintAdapter(
                            markingPdf
                        ) { signalEvents.value = SignalEvent() },
                        printAttrs
                    )
                },
                {
                    // Retrying after this failure repeats the print.
                    retryType = RetryType.PRINT_MARK
                    showError(it)
                    viewState = viewState.withError(it.message)
                }
            )
        )
    }
}
