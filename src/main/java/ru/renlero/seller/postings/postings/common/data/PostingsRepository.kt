package ru.renlero.seller.postings.postings.common.data

import java.time.LocalDate
import ru.renlero.seller.postings.core.api.PostingsApi
import ru.renlero.seller.postings.core.api.PostingsSupportApi
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingDTO
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingStatusDTO
import ru.renlero.seller.postings.postings.common.data.model.dto.WarehouseTypeDTO
import ru.renlero.seller.postings.postings.common.data.model.request.PostingByIdRequest
import ru.renlero.seller.postings.postings.common.data.model.request.PostingListRequest
import ru.renlero.seller.postings.postings.common.data.model.response.PostingListResponse
import ru.renlero.seller.postings.postings.common.domain.mappers.WarehouseTypeMapper
import ru.renlero.seller.postings.postings.common.presentation.vo.WarehouseTypeVO
import dashboard.settings.storage.PreferencesStore
import ru.renlero.seller_app.common.data.repository.UserRepository

/**
 * Server-backed posting repository.
 *
 * Single postings loaded by [getPostingById] are cached in [PostingInMemoryStorage].
 */
class PostingsRepository(
    internal val api: PostingsApi,
    internal val postingsSupportApi: PostingsSupportApi,
    internal val postingInMemoryStorage: PostingInMemoryStorage,
    internal val warehouseMapper: WarehouseTypeMapper,
    internal val appSettingsStorage: PreferencesStore,
    internal val userRepository: UserRepository
) {

    /**
     * Returns a single posting by its number and caches it.
     *
     * [warehouseType] selects the FBS or FBO endpoint.
     */
    suspend fun getPostingById(
        postingNumber: String?,
        warehouseType: WarehouseTypeDTO
    ): PostingDTO {
        // A null postingNumber goes into the request as an empty string.
        val request = PostingByIdRequest(postingNumber.orEmpty(), warehouseType)
        // This exhaustive `when` has no else branch, so any new WarehouseTypeDTO value must get
        // its own endpoint here before this compiles.
        val item = when (warehouseType) {
            WarehouseTypeDTO.FBS -> api.getFbsPostingById(request)
            WarehouseTypeDTO.FBO -> api.getFboPostingById(request)
        }
        // The posting is keyed by item.id, the key getPosting looks up. A later load with the same
        // id overwrites the earlier entry.
        postingInMemoryStorage.postingsByNumber[item.id] = item
        return item
    }

    /**
     * Returns a filtered, paginated list of postings from the server.
     *
     * [warehouseType] selects the FBS or FBO endpoint.
     */
    suspend fun getPostingList(
        cursor: String?,
        search: String? = null,
        statuses: List<PostingStatusDTO>?,
        dateFrom: LocalDate?,
        dateTo: LocalDate?,
        warehouseIds: List<String>?,
        deliveryMethodId: String?,
        warehouseType: WarehouseTypeDTO
    ): PostingListResponse {
        // Null filters pass through unchanged, and page size is always PAGE_LIMIT whatever the
        // caller asks.
        val request = PostingListRequest(
            cursor = cursor,
            dateFrom = dateFrom,
            dateTo = dateTo,
            deliveryMethodId = deliveryMethodId,
            limit = PAGE_LIMIT,
            search = search,
            postingStatusAliases = statuses.orEmpty(),
            warehouseIds = warehouseIds
        )
        return when (warehouseType) {
            WarehouseTypeDTO.FBS -> api.getFbsPostingList(request)
            WarehouseTypeDTO.FBO -> api.getFboPostingList(request)
        }
    }

    /** Reads the selected delivery schema, falling back to FBS when it is missing or unknown. */
    fun getSelectedWarehouseType(): WarehouseTypeVO {
        // A missing key yields "FBS". A stored name matching no WarehouseTypeVO constant,
        // including a different letter case, makes valueOf throw, which runCatching turns into
        // FBS.
        val schemaName = appSettingsStorage.getString("selected_delivery_schema", null) ?: "FBS"
        return runCatching {
            WarehouseTypeVO.valueOf(schemaName)
        }.getOrDefault(WarehouseTypeVO.FBS)
    }

    companion object {
        /**
         * Each list request asks for at most 50 postings.
         */
        private const val PAGE_LIMIT = 50
    }

}
