/*
 * Implements a Dagger Factory that builds one of several unrelated objects from a single Provider,
 * chosen by an integer index fixed at construction. Each call to get asks the provider for one
 * value, casts it to the type the chosen branch expects and passes it to that object's
 * constructor. Indexes 3 and 4 both take a QuestionsRepository but build different objects. The
 * caller must pair each index with a provider of the matching type, or the cast fails with a
 * ClassCastException when get runs.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.master.domain

import android.content.Context

import dagger.internal.Preconditions

import dagger.internal.Factory

import dagger.internal.Provider

import ru.renlero.seller.registration2.core.repository.RegistrationApplicationRepository
import ru.renlero.seller.reviewsAndQuestions.common.data.repository.QuestionsRepository
import ru.renlero.seller.reviewsAndQuestions.domain.GetNewQuestionEventsUseCaseImpl
import ru.renlero.seller_app.chats.data.ChatsRepository
import ru.renlero.seller_app.chats.domain.ChatsRepositoryHolder
import ru.renlero.seller_app.chats.presentation.chat.ChatFragment
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.golden_feature.implementation.data.GoldenApi
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.CleanUpUseCase
import ru.renlero.tracker.attributes.BuildInfoManagerImpl
import ru.renlero.tracker.db.TrackerDataBase
import app.money2.MoneyFactory
import app.dalremex.DalreMexMapper
import app.reviews.MarkQuestionAsSeenUseCase
import registration2.RegistrationHolder
import growth.registration.RegistrationRepository
import dashboard.settings.storage.PreferencesStore
import dashboard.DashboardSettingsStorage
import singletons.xx.DialogStorage
import storage.StorageWriter
import golden.DetailUseCase
import settings.SettingPersistenceStorage
import notification.PushPromptRecorder

// The index selects which dependency is built from the single provider
class DependencyProviderFactory(
  val provider: Provider<*>, val index: Int)
  : Factory<Any> {
  /**
   * No result is stored in this class, so every call to get runs provider.get again and, for
   * indexes 0 to 12, constructs a new object.
   */
  override fun get(): Any {
    // Any other index, negatives included, falls to the last branch, which returns batchDao of a
    // TrackerDataBase after passing it to Preconditions.checkNotNullFromProvides.
    return when(index) {
      // Index 0 builds the use case that copies third-step form data into the repository's
      // in-memory cache.
      0 -> SaveThirdStepFilledDataUseCase(
        registrationApplicationRepository = (this.provider.get() as RegistrationApplicationRepository))
      1 -> RegistrationHolder(registrationRepository =
      (this.provider.get() as RegistrationRepository))
      2 -> DalreMexMapper(moneyFactory = (this.provider.get() as MoneyFactory))
      3 -> MarkQuestionAsSeenUseCase(
        questionsRepository = (this.provider.get() as QuestionsRepository))
      4 -> GetNewQuestionEventsUseCaseImpl(
        questionsRepository = (this.provider.get() as QuestionsRepository))
      5 -> ChatsRepositoryHolder(chatsRepository = (this.provider.get() as ChatsRepository))
      6 -> ChatFragment(appViewModelFactory =
      (this.provider.get() as AppViewModelFactory))
      7 -> DashboardSettingsStorage(preferencesStore =
      (this.provider.get() as PreferencesStore))
      8 -> StorageWriter(dialogStorage = (this.provider.get() as DialogStorage))
      9 -> DetailUseCase(api = (this.provider.get() as GoldenApi))
      10 -> PushPromptRecorder(storage = (this.provider.get() as SettingPersistenceStorage))
      // The cast checks only that the value is a Set; the type of its elements is not checked
      // here.
      11 -> CleanUpUseCase(appCleanables = (this.provider.get() as Set<*>))
      12 -> BuildInfoManagerImpl(context = (this.provider.get() as Context))
      else -> (this.provider.get() as TrackerDataBase).batchDao().also { Preconditions.checkNotNullFromProvides(it) }
    }
  }
}
