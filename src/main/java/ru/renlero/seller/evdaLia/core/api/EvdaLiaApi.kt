/*
 * Declares the Retrofit endpoints for the advertising campaign feature: listing, creating,
 * activating and editing campaigns, plus reading filters, allowed product counts, budget, overall
 * statistics and single-campaign info. Every method is a suspend function, so callers run it from
 * a coroutine and a failed request comes back as an exception thrown from the call. Writes to an
 * existing campaign name it through the campaign_id query parameter, while list, product count and
 * creation requests send a request object as the JSON body.
 */
package ru.renlero.seller.evdaLia.core.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.requests.AllowedProductsFilterRequest
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response.DalreDexFiltersResponse
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response.AllowedProductsCountResponse
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.model.response.AlnoNorBudgetDTO
import ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.data.request.CreateCampaignRequest
import ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.data.response.CreateCampaignResponse
import ru.renlero.seller.evdaLia.campaignsList.master.data.request.EvdaLiaRequest
import ru.renlero.seller.evdaLia.campaignsList.master.data.response.EvdaLiaResponse
import ru.renlero.seller.evdaLia.campaignsList.metrics.data.response.EvdaLiaStatisticsResponse
import ru.renlero.seller.evdaLia.info.data.response.AlnoNorInfoDTO
import ru.renlero.seller_app.core.data.model.EmptyResponse

/**
 * api (адв кампаний)
 */
interface EvdaLiaApi {

    /**
     * получить список рекламных кампаний
     */
    @POST("v1/adv/list")
    suspend fun getEvdaLiaList(
        @Body request: EvdaLiaRequest
    ): EvdaLiaResponse

    /**
     * No return type is declared, so the caller gets Unit and reads nothing from the response,
     * unlike the other write calls that return EmptyResponse.
     */
    @POST("v1/adv/campaign/from_date")
    suspend fun updateCompanyLaunchDate(
        @Query("campaign_id") campaignId: String,
        @Query("from_date") fromDate: String
    )

    /**
     * The single status flag both turns a campaign on and off, depending on its value.
     */
    @PUT("v1/adv/campaign/activate")
    suspend fun changeCampaignActivation(
        @Query("campaign_id") campaignId: String,
        @Query("status") status: Boolean
    ): EmptyResponse

    @GET("v1/adv/campaign/filters")
    suspend fun getDalreDexFilters(): DalreDexFiltersResponse

    /**
     * Sends the chosen filters in the body and gets back how many products they allow, so a
     * product count can be read before a campaign is created.
     */
    @POST("v1/adv/campaign/product_count")
    suspend fun getAlnoNorAllowedProducts(
        @Body request: AllowedProductsFilterRequest
    ): AllowedProductsCountResponse

    /**
     * Takes no campaign id, so the budget returned is not tied to a single campaign.
     */
    @GET("v1/adv/campaign/budget")
    suspend fun getCampaignBudget(): AlnoNorBudgetDTO

    /**
     * The new daily budget travels as a Double query parameter, not in a body.
     */
    @POST("v1/adv/campaign/daily_budget")
    suspend fun updateAlnoNorDailyBudget(
        @Query("campaign_id") campaignId: String,
        @Query("daily_budget") dailyBudget: Double
    ): EmptyResponse

    /**
     * The request body carries the campaign data, and the response returns the created campaign as
     * CreateCampaignResponse.
     */
    @POST("v1/adv/campaign")
    suspend fun createCampaign(
        @Body request: CreateCampaignRequest
    ): CreateCampaignResponse

    /**
     * Uses the marketing-campaign path instead of adv, and the dotted query names send the
     * reporting period's from and to bounds as two plain strings.
     */
    @GET("v1/marketing-campaign/campaign/overall_statistics")
    suspend fun getCampaignStatistics(
        @Query("reporting_period.from") fromDate: String,
        @Query("reporting_period.to") toDate: String
    ): EvdaLiaStatisticsResponse

    /**
     * Fetches one campaign by id.
     */
    @GET("v1/adv/campaign/info")
    suspend fun getCampaignInfo(
        @Query("campaign_id") campaignId: String
    ): AlnoNorInfoDTO
}
