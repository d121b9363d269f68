/*
 * Dagger factory that, on each get, fetches the network component and a Retrofit builder from
 * their providers and then creates a ReviewsAndQuestionsApi service from them. The last argument
 * passed to createRetrofitService is a text label describing the create call.
 */
package app.reviews.api

import app.di.factories.RetrofitBuilderProvider
import app.network.createRetrofitService
import dagger.internal.Factory
import ru.renlero.seller.reviewsAndQuestions.core.api.ReviewsAndQuestionsApi
import ru.renlero.seller_app.core.network.NetworkComponent

class ReviewsAndQuestionsApiFactory(
    val networkComponentProvider: dagger.internal.Provider<NetworkComponent>,
    val retrofitBuilderProvider: RetrofitBuilderProvider
) : Factory<ReviewsAndQuestionsApi> {
    override fun get(): ReviewsAndQuestionsApi {
        val networkComponent = networkComponentProvider.get()
        val retrofit = retrofitBuilderProvider.get()
        // The service is bound to the network component's trackOkHttp.
        return retrofit.createRetrofitService(
            networkComponent.trackOkHttp,
            ReviewsAndQuestionsApi::class.java,
            "retrofit.create(ReviewsA\u2026QuestionsApi::class.java)"
        )
    }
}
