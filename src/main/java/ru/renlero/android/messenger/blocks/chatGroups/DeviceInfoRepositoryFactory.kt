package ru.renlero.android.messenger.blocks.chatGroups

import android.content.Context
import device.DeviceInfoRepository
import ru.renlero.seller_app.common.data.repository.DeviceInfoProviderImpl

/** Provides the device's id and name (the app's DeviceInfoProviderImpl) for the request headers. */
class DeviceInfoRepositoryFactory(
    private val contextProvider: dagger.internal.Provider<Context>,
) : dagger.internal.Provider<DeviceInfoRepository> {

    override fun get(): DeviceInfoRepository = DeviceInfoProviderImpl(contextProvider.get())
}
