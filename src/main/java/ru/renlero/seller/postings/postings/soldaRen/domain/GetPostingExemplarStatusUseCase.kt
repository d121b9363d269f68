/*
 * Builds the data for a posting's extra-info screen about per-item codes (GTD, RNPT and mandatory
 * mark). The posting must already be in the in-memory cache. If it is awaiting packaging, the
 * server's check status is fetched. The exemplar list is padded up to each product's quantity, and
 * success and error flags and messages are worked out for every field; the result is in WRITE
 * mode. For any other status, only cached product data is used: codes are formatted, no status is
 * set, and the result is in READ mode.
 */
package ru.renlero.seller.postings.postings.soldaRen.domain

import app.exemplar.ExemplarVO
import app.exemplar.PostingExemplarVO
import app.exemplar.ProductsExemplarsVO
import soldaren.ExemplarLabelMapper
import soldaren.ExemplarStatusMapper
import soldaren.ProductsExemplarHolder
import soldaren.ProductsExemplarMapper
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage
import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingStatusDTO
import ru.renlero.seller.postings.postings.soldaRen.data.dto.ExemplarDTO
import ru.renlero.seller.postings.postings.soldaRen.data.dto.ExemplarProcessDTO
import ru.renlero.seller.postings.postings.soldaRen.data.dto.ExemplarStatusDTO
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenViewMode
import ru.renlero.seller.postings.postings.soldaRen.presentation.model.ExemplarStatusVO
import ru.renlero.seller.postings.postings.list.master.domain.SelectedPostingUpdater

/**
 * Product lookups and code formatting don't use this class's own fields. They come from objects
 * reached through the mappers: the write branch uses productsExemplarMapper's cache and
 * exemplarMapper, and the read branch uses the ProductsExemplarMapper held by
 * postingExemplarVOMapper.
 */
class GetPostingExemplarStatusUseCase(
    private val postingsRepository: PostingsRepository,
    private val statusMapper: ExemplarStatusMapper,
    private val productsExemplarMapper: ProductsExemplarMapper,
    private val postingCache: PostingInMemoryStorage,
    private val postingExemplarVOMapper: ProductsExemplarHolder,
    private val cachePostingToSplitUseCase: SelectedPostingUpdater,
) {

    /**
     * Возвращает данные об экземплярах отправления: для отправления, ожидающего упаковки, —
     * со статусом проверки с сервера в режиме редактирования, иначе — из кэша в режиме просмотра.
     *
     * @param postingNumber номер отправления
     */
    suspend fun execute(postingNumber: String): PostingExemplarVO {
        // checkNotNull throws IllegalStateException with this message when the cache has no entry,
        // so the details or list screen must have cached the posting before this runs.
        val posting = checkNotNull(postingCache.getPosting(postingNumber)) {
            "Постинг не был закеширован на деталях отправления или на списке; попытка отобразить экран доп. инф."
        }

        // Only AWAITING_PACKAGING goes to the server and yields an editable result; every other
        // status, including null, takes the cache-only branch.
        return if (posting.postingStatus == PostingStatusDTO.AWAITING_PACKAGING) {
            // The selected posting is updated before the network call, so it stays updated even if
            // the request below throws.
            cachePostingToSplitUseCase.updateSelectedPosting(posting)

            // The request is keyed by posting.id, while the products below are looked up in the
            // cache by the postingNumber argument.
            val postingStatusResponse = postingsRepository.api.getPostingExemplarStatus(posting.id)

            PostingExemplarVO(
                postingNumber = postingStatusResponse.postingNumber,
                products = postingStatusResponse.products.map { product ->
                    val cachedPosting = checkNotNull(productsExemplarMapper.postingCache.getPosting(postingNumber)) {
                        "Постинг не был закеширован на деталях отправления или на списке; попытка маппинга товаров для отображения на экране доп. инф."
                    }
                    // A returned product is kept only when a cached product with the same id needs
                    // at least one code; `== true` treats null flags as not needed. If nothing
                    // matches, let yields null and filterNotNull drops the product; with duplicate
                    // ids, the first cached match wins.
                    cachedPosting.products.firstOrNull {
                        it.id == product.productId &&
                            (it.isGtdNeeded == true || it.isRnptNeeded == true || it.isMandatoryMarkRequired == true)
                    }?.let { dto ->
                        val isSingle = dto.quantity == 1

                        // The cached quantity sets how many exemplars are shown. For example,
                        // quantity 3 with 1 exemplar from the server appends 2 placeholders. The
                        // returned list must not be longer than the quantity, because List rejects
                        // a negative size.
                        val neededExemplarsCount = dto.quantity

                        // Недостающие экземпляры дополняются пустыми заглушками в статусе обработки
                        val exemplars = product.exemplars.toMutableList().apply {
                            // Placeholders have empty codes, no error codes and PROCESSING
                            // statuses, so below they get no error flags and no "correct" flags.
                            // Their mark-is-good flags are false because those need PASSED.
                            addAll(
                                List(neededExemplarsCount - product.exemplars.size) {
                                    ExemplarDTO(
                                        gtdErrorCodes = emptyList(),
                                        mandatoryMarkCheckStatus = ExemplarProcessDTO.PROCESSING,
                                        rnptErrorCodes = emptyList(),
                                        mandatoryMark = "",
                                        rnpt = "",
                                        gtd = "",
                                        gtdCheckStatus = ExemplarProcessDTO.PROCESSING,
                                        isGtdAbsent = false,
                                        mandatoryMarkErrorCodes = emptyList(),
                                        isRnptAbsent = false,
                                        rnptCheckStatus = ExemplarProcessDTO.PROCESSING,
                                    )
                                },
                            )
                        }
                        val exemplarVOList = exemplars
                            .mapIndexed { index: Int, dto: ExemplarDTO ->
                                val exemplarMapper = productsExemplarMapper.exemplarMapper
                                val codeFormatter = exemplarMapper.codeFormatter

                                // Нормализуем входные данные; поле, отмеченное как отсутствующее, остаётся пустым
                                val normalizedGtd = if (dto.isGtdAbsent) "" else codeFormatter.formatCode(dto.gtd)
                                val normalizedRnpt = if (dto.isRnptAbsent) "" else codeFormatter.formatCode(dto.rnpt)

                                // Отсутствие ошибок ГТД
                                val isGtdCorrect = dto.gtdErrorCodes.isEmpty() &&
                                    (normalizedGtd.isNotBlank() || (normalizedGtd.isBlank() && dto.isGtdAbsent))

                                // Отсутствие ошибок РНПТ
                                val isRnptCorrect = dto.rnptErrorCodes.isEmpty() &&
                                    (normalizedRnpt.isNotBlank() || (normalizedRnpt.isBlank() && dto.isRnptAbsent))

                                // Отсутствие ошибок КИ
                                val isMandatoryMarkCorrect = dto.mandatoryMarkErrorCodes.isEmpty() &&
                                    (dto.mandatoryMark.isNotBlank() || dto.mandatoryMarkCheckStatus == ExemplarProcessDTO.PASSED)

                                // КИ пустое, проверка пройдена успешно
                                val isMandatoryMarkCorrect0 = dto.mandatoryMarkErrorCodes.isEmpty() &&
                                    dto.mandatoryMark.isBlank() &&
                                    dto.mandatoryMarkCheckStatus == ExemplarProcessDTO.PASSED

                                // ГТД пустое, проверка пройдена успешно
                                val isGtdCorrect0 = dto.gtdErrorCodes.isEmpty() &&
                                    normalizedGtd.isBlank() &&
                                    dto.gtdCheckStatus == ExemplarProcessDTO.PASSED

                                // РНПТ пустое, проверка пройдена успешно
                                val isRnptCorrect0 = dto.rnptErrorCodes.isEmpty() &&
                                    normalizedRnpt.isBlank() &&
                                    dto.rnptCheckStatus == ExemplarProcessDTO.PASSED

                                // Сообщения об ошибках валидации
                                val gtdErrorMessage =
                                    exemplarMapper.validationMessages.mapGtdErrors(
                                        codes = dto.gtdErrorCodes,
                                        currentValue = dto.gtd,
                                        checkStatus = dto.gtdCheckStatus,
                                    )
                                val rnptErrorMessage =
                                    exemplarMapper.validationMessages.mapRnptErrors(
                                        codes = dto.rnptErrorCodes,
                                        currentValue = dto.rnpt,
                                        checkStatus = dto.rnptCheckStatus,
                                    )
                                val kmErrorMessage =
                                    exemplarMapper.validationMessages.mapKmErrors(
                                        codes = dto.mandatoryMarkErrorCodes,
                                        currentValue = dto.mandatoryMark,
                                        checkStatus = dto.mandatoryMarkCheckStatus,
                                    )

                                // An error flag needs both error codes and a non-blank raw value;
                                // error codes on an empty field don't set it. For example, codes
                                // ["X"] with gtd "" give hasGtdErrors false.
                                val hasGtdErrors = dto.gtdErrorCodes.isNotEmpty() && dto.gtd.isNotBlank()
                                val hasRnptErrors = dto.rnptErrorCodes.isNotEmpty() && dto.rnpt.isNotBlank()
                                val hasKmErrors =
                                    dto.mandatoryMarkErrorCodes.isNotEmpty() &&
                                        dto.mandatoryMark.isNotBlank()

                                // GTD and RNPT are passed formatted, and the mandatory mark is
                                // passed raw. The label depends on the position in the padded list
                                // and on whether the quantity is exactly one.
                                ExemplarVO(
                                    gtdErrorSuccessMessage = gtdErrorMessage,
                                    markErrorSuccessMessage = kmErrorMessage,
                                    rnptErrorSuccessMessage = rnptErrorMessage,

                                    isGTDNotNeededOrMarkIsGood = isGtdCorrect0,
                                    isKMNotNeededOrMarkIsGood = isMandatoryMarkCorrect0,
                                    isRNPTNotNeededOrMarkIsGood = isRnptCorrect0,
                                    isGtdError = hasGtdErrors,
                                    isGtdSuccess = isGtdCorrect,
                                    isMarkError = hasKmErrors,
                                    isMarkSuccess = isMandatoryMarkCorrect,
                                    isRnptError = hasRnptErrors,
                                    isRnptSuccess = isRnptCorrect,

                                    mandatoryMark = dto.mandatoryMark,
                                    rnpt = normalizedRnpt,
                                    gtd = normalizedGtd,
                                    isGtdAbsent = dto.isGtdAbsent,
                                    isRnptAbsent = dto.isRnptAbsent,
                                    markGtdRnptPlaceholderLabel = ExemplarLabelMapper.createLabels(index, isSingle),
                                )
                            }

                        // return@let returns this object from the let lambda as the mapped
                        // product; it does not leave execute.
                        return@let ProductsExemplarsVO(
                            productId = product.productId,
                            productName = dto.title,
                            article = dto.article,
                            quantity = dto.quantity,
                            isGtdNeeded = dto.isGtdNeeded,
                            isRnptNeeded = dto.isRnptNeeded,
                            isMandatoryMark = dto.isMandatoryMarkRequired,
                            exemplars = exemplarVOList,
                        )
                    }
                }.filterNotNull(),
                status = when (postingStatusResponse.status) {
                    ExemplarStatusDTO.SHIP_AVAILABLE -> ExemplarStatusVO.SHIP_AVAILABLE
                    ExemplarStatusDTO.VALIDATION_IN_PROGRESS -> ExemplarStatusVO.VALIDATION_IN_PROGRESS
                    ExemplarStatusDTO.SHIP_NOT_AVAILABLE -> ExemplarStatusVO.SHIP_NOT_AVAILABLE
                },
                viewMode = SoldaRenViewMode.WRITE,
            )
        } else {
            // Read mode takes its cache and formatter from the mapper held by
            // postingExemplarVOMapper, not from productsExemplarMapper.
            val readModeMapper = postingExemplarVOMapper.productsExemplarMapper

            val neededPostingCodeVO = PostingExemplarVO(
                postingNumber = posting.id,
                products = posting.products.mapNotNull { product ->
                    val cachedPosting = checkNotNull(readModeMapper.postingCache.getPosting(posting.id)) {
                        "Постинг не был закеширован на деталях отправления или на списке; попытка маппинга товаров для запроса в экране доп. инф."
                    }

                    // Товар показывается, если по нему требуются коды или какой-либо код уже заполнен
                    val isRequired = product.isGtdNeeded == true ||
                        product.isRnptNeeded == true ||
                        product.isMandatoryMarkRequired == true ||
                        product.soldaRen.any { !it.gtd.isNullOrBlank() } ||
                        product.soldaRen.any { !it.rnpt.isNullOrBlank() }

                    // isRequired sits inside the predicate, so a product that isn't required finds
                    // no match and mapNotNull drops it. The cached product is used only to decide
                    // isSingle; every other field comes from the outer product.
                    cachedPosting.products.firstOrNull {
                        it.id == product.id && isRequired
                    }?.let { cachedProduct ->
                        val isSingle = cachedProduct.quantity == 1

                        ProductsExemplarsVO(
                            productId = product.id,
                            productName = product.title,
                            article = product.article,
                            quantity = product.quantity,
                            isGtdNeeded = product.isGtdNeeded,
                            isRnptNeeded = product.isRnptNeeded,
                            isMandatoryMark = product.isMandatoryMarkRequired,
                            exemplars = product.soldaRen.mapIndexed { index, exemplar ->
                                val codeFormatter = readModeMapper.exemplarMapper.codeFormatter
                                // A null code stays null and only non-null values are formatted.
                                // The isGtd and isRnpt arguments choose the kind of formatting,
                                // whereas the write branch calls formatCode without them.
                                val filteredGtd = exemplar.gtd?.let {
                                    codeFormatter.formatCode(it, isGtd = true)
                                }
                                val filteredRnpt = exemplar.rnpt?.let {
                                    codeFormatter.formatCode(it, isRnpt = true)
                                }
                                // No status flags or messages are passed in read mode; only the
                                // codes and the position label are set.
                                ExemplarVO(
                                    mandatoryMark = exemplar.mandatoryMark,
                                    rnpt = filteredRnpt,
                                    gtd = filteredGtd,
                                    markGtdRnptPlaceholderLabel = ExemplarLabelMapper.createLabels(
                                        index,
                                        isSingle,
                                    ),
                                )
                            },
                        )
                    }
                },
                status = null,
                viewMode = SoldaRenViewMode.READ,
            )

            // Returned unchanged. status is null because no server check was requested for this
            // posting.
            neededPostingCodeVO
        }
    }
}
