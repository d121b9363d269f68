/*
 * Builds one of three objects per get() call, chosen by switchId: MenuDependencies,
 * SafeRegisterPushTokenUseCaseImpl or TrackerUserManagerImpl. Each branch reads all four Provider
 * slots in order, casts them and passes them straight to the constructor, with no field injection
 * afterwards. Slot meaning changes with switchId, so the wiring order must match the branch.
 */
package ru.renlero.seller.menuScreen.presentation.utils;

import android.content.Context;

import app.db.event.UserEntitySource;
import auth.state.AccountRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import pushsettings.TokenHolder;
import pushtoken.RegisterPushTokenUseCase;
import pushtoken.UnregisterPushUseCase;
import ru.renlero.seller_app.push.domain.usecase.SafeRegisterPushTokenUseCaseImpl;
import ru.renlero.tracker.attributes.AttributesManager;
import ru.renlero.tracker.attributes.BuildInfoManager;
import ru.renlero.tracker.attributes.DeviceInfoManager;
import ru.renlero.tracker.user.TrackerUserManagerImpl;
import info.AppInfoRepository;
import info.DeviceInfoRepository;
import system.SystemSettingsRepository;

public final class PushAndTrackerProvider implements Factory {
    // Selects which of the merged bindings this provider builds.
    public final int switchId;
    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;

    /**
     * The selector comes last, after the slots. Nothing is validated here, so a null or mistyped
     * slot fails only when get() runs a branch that reads it.
     */
    public PushAndTrackerProvider(Provider provider1, Provider provider2, Provider provider3, Provider provider4, int i) {
        this.switchId = i;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
    }

    /**
     * Creates a new object on every call. switchId 0 and 1 are explicit, and any other value, such
     * as 2 or -1, builds TrackerUserManagerImpl.
     */
    @Override
    public final Object get() {
        int switchIdValue = this.switchId;
        Provider provider4 = this.provider4;
        Provider provider3 = this.provider3;
        Provider provider2 = this.provider2;
        Provider provider1 = this.provider1;
        switch (switchIdValue) {
            // Slot 1 is an Android Context only in this branch; the other branches take a settings
            // repository or a user entity source from it.
            case 0:
                Context context = (Context) provider1.get();
                AccountRepository accountRepository = (AccountRepository) provider2.get();
                DeviceInfoRepository deviceInfoRepository = (DeviceInfoRepository) provider3.get();
                AppInfoRepository appInfoRepository = (AppInfoRepository) provider4.get();
                return new MenuDependencies(context, accountRepository, deviceInfoRepository, appInfoRepository);
            // Slots 1 to 4 become the settings repository, the register and unregister use cases
            // and the token holder, in constructor order.
            case 1:
                SystemSettingsRepository systemSettingsRepository = (SystemSettingsRepository) provider1.get();
                RegisterPushTokenUseCase registerPushTokenUseCase = (RegisterPushTokenUseCase) provider2.get();
                UnregisterPushUseCase unregisterPushUseCase = (UnregisterPushUseCase) provider3.get();
                TokenHolder tokenHolder = (TokenHolder) provider4.get();
                return new SafeRegisterPushTokenUseCaseImpl(systemSettingsRepository, registerPushTokenUseCase, unregisterPushUseCase, tokenHolder);
            default:
                UserEntitySource userEntitySource = (UserEntitySource) provider1.get();
                AttributesManager attributesManager = (AttributesManager) provider2.get();
                BuildInfoManager buildInfoManager = (BuildInfoManager) provider3.get();
                DeviceInfoManager deviceInfoManager = (DeviceInfoManager) provider4.get();
                return new TrackerUserManagerImpl(userEntitySource, attributesManager, buildInfoManager, deviceInfoManager);
        }
    }
}
