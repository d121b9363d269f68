/*
 * Builds one of eight objects from two untyped providers, and caseId chooses which. In every
 * branch the first provider's value becomes the first constructor argument and the second
 * provider's value the second. Case 6 is the exception: there both providers are wrapped with
 * DoubleCheck.lazy and handed to BiometricKeys unresolved. What each provider must yield therefore
 * depends on caseId, and a wrong binding fails with ClassCastException when get() runs.
 */
package ru.renlero.seller.returns.detail.common.domain;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import dagger.internal.Provider;
import app.data.reviews.ReviewsRepository;
import app.domain.mapper.StatusHolder;
import app.presentation.mapper.ReviewStatusMapper;
import app.pushsettings.PushSettingsCache;
import pushsettings.PushSettingsRepositoryImpl;
import push.PushSettingsSource;
import app.reviews.GetReviewStatusUseCase;
import auth.state.AccountRepository;
import notificationsettings.AreNotificationsDisabledUseCase;
import notification.PushReminderPolicy;
import notificationstorage.SettingPersistenceStorage;
import ru.renlero.seller.returns.common.data.ReturnRepository;
import ru.renlero.seller.returns.list.master.domain.mappers.DeliverySchemeMapper;
import ru.renlero.seller.reviewsAndQuestions.common.data.repository.QuestionsRepository;
import ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.GetQuestionListUseCase;
import ru.renlero.seller_app.chats.data.ChatsRepository;
import ru.renlero.seller_app.chats.domain.MapMessagesToPresentationUseCase;
import ru.renlero.seller_app.common.data.api.UserApi;
import ru.renlero.seller_app.notifications.domain.NotificationsUseCase;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.BiometricKeys;

public final class ReturnUseCaseSwitchFactory implements Factory {
    // Selects which use case get() builds from the two providers.
    public final int caseId;
    /**
     * The required type changes per case, for example a ReturnRepository for case 0 and a
     * ChatsRepository for case 3.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;

    /**
     * caseId is the selector even though it comes last, and it stays fixed for the factory's
     * lifetime.
     */
    public ReturnUseCaseSwitchFactory(Provider firstProvider, Provider secondProvider, int caseId) {
        this.caseId = caseId;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        Provider secondProvider = this.secondProvider;
        Provider firstProvider = this.firstProvider;
        // Cases 0 to 6 are explicit; any other value, such as 7 or -1, builds
        // PushSettingsRepositoryImpl.
        switch (this.caseId) {
            case 0:
                // Java evaluates constructor arguments left to right, so firstProvider.get() runs
                // before secondProvider.get().
                return new SendReturnDetailActionUseCase((ReturnRepository) firstProvider.get(), (DeliverySchemeMapper) secondProvider.get());
            case 1:
                return new GetReviewStatusUseCase((ReviewsRepository) firstProvider.get(), (ReviewStatusMapper) secondProvider.get());
            case 2:
                return new GetQuestionListUseCase((QuestionsRepository) firstProvider.get(), (StatusHolder) secondProvider.get());
            case 3:
                return new MapMessagesToPresentationUseCase((ChatsRepository) firstProvider.get(), (AccountRepository) secondProvider.get());
            case 4:
                return new PushReminderPolicy((SettingPersistenceStorage) firstProvider.get(), (AreNotificationsDisabledUseCase) secondProvider.get());
            case 5:
                return new NotificationsUseCase((PushSettingsSource) firstProvider.get(), (AccountRepository) secondProvider.get());
            case 6:
                // DoubleCheck.lazy defers each provider's get() until BiometricKeys first asks for
                // the value, and the Lazy returns that same instance on later requests.
                return new BiometricKeys(DoubleCheck.lazy(firstProvider), DoubleCheck.lazy(secondProvider));
            default:
                return new PushSettingsRepositoryImpl((UserApi) firstProvider.get(), (PushSettingsCache) secondProvider.get());
        }
    }
}
