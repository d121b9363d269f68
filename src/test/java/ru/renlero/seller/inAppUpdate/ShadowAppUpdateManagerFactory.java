package ru.renlero.seller.inAppUpdate;

import android.content.Context;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Hands the app-update library's own FakeAppUpdateManager to the app (Play itself can't be had here). */
@Implements(value = AppUpdateManagerFactory.class, isInAndroidSdk = false)
public class ShadowAppUpdateManagerFactory {
    static AppUpdateManager manager;

    @Implementation
    protected static AppUpdateManager create(Context context) {
        return manager;
    }
}
