/*
 * Builds one of several dependencies on demand, chosen by an integer id fixed at construction.
 * get() reads inputs from the first and second providers, casts them to the expected types and
 * constructs a question-status use case, a review-counter use case, a notifications use case, a
 * push-token registration use case or a Moshi converter factory. Every call to get() constructs a
 * new object. The two-provider constructor takes an explicit id, while the other constructor
 * always sets id 4.
 */
package app.reviews

import com.squareup.moshi.Moshi

import dagger.internal.Factory

import okhttp3.m_2

import retrofit2.converter.moshi.MoshiConverterFactory

import auth.state.AccountRepository
import dagger.internal.Provider
import app.domain.mapper.ReviewCounterMapper
import app.presentation.mapper.QuestionStatusMapper
import push.PushSettingsSource
import app.data.reviews.ReviewsRepository

import ru.renlero.seller.reviewsAndQuestions.common.data.repository.QuestionsRepository
import ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.GetReviewCounterUseCase
import ru.renlero.seller_app.notifications.domain.NotificationsUseCase2
import ru.renlero.seller_app.push.domain.usecase.GetPushTokenUseCase
import ru.renlero.seller_app.push.domain.usecase.RegisterPushTokenUseCaseImpl

class SwitchingProvider<T> : Factory<T> {
  val id: Int

  /**
   * Typed Any because it holds a Provider for ids 0 to 3, cast back before use, or an m_2 object
   * from the second constructor.
   */
  val second: Any

  val first: Provider<*>

  constructor(first: Provider<*>, second: Provider<*>, id: Int) {
    this.id = id
    this.first = first
    this.second = second
  }

  /**
   * Id 4 sends get() to the final branch, which builds the Moshi converter factory from first.
   */
  constructor(second: m_2, first: Provider<*>) {
    this.id = 4
    this.second = second
    this.first = first
  }

  // The id selects which dependency is built; any id other than 0..3 builds the Moshi converter factory
  @Suppress("UNCHECKED_CAST")
  override fun get(): T {
    return when (id) {
      0 -> {
        val repositoryRepository = first.get() as QuestionsRepository
        // The casts assume the providers were wired for this id; a mismatched provider throws
        // ClassCastException here.
        val repositoryMapper = (second as Provider<*>).get() as QuestionStatusMapper
        SetQuestionStatusUseCase(repositoryRepository, repositoryMapper) as T
      }

      1 -> {
        val repositoryRepository = first.get() as ReviewsRepository
        val repositoryMapper = (second as Provider<*>).get() as ReviewCounterMapper
        GetReviewCounterUseCase(repositoryRepository, repositoryMapper) as T
      }

      2 -> {
        val initSourceRepository = first.get() as PushSettingsSource
        val getOwnerAccountUseCase = (second as Provider<*>).get() as AccountRepository
        NotificationsUseCase2(initSourceRepository, getOwnerAccountUseCase) as T
      }

      3 -> {
        val getPushTokenUseCaseSourceRepository = first.get() as PushSettingsSource
        val initOwnerAccountUseCase = (second as Provider<*>).get() as GetPushTokenUseCase
        RegisterPushTokenUseCaseImpl(getPushTokenUseCaseSourceRepository, initOwnerAccountUseCase) as T
      }

      else -> {
        // first must supply a Moshi instance; this branch never reads second.
        val moshiConverterFactory = first.get() as Moshi
        MoshiConverterFactory.create(moshiConverterFactory) as T
      }
    }
  }
}
