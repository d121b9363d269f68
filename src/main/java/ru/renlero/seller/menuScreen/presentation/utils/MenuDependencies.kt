/*
 * Groups the Android Context with the account, device-info and app-info repositories in one
 * holder, letting callers pass them as one object.
 */
package ru.renlero.seller.menuScreen.presentation.utils

import android.content.Context
import info.AppInfoRepository
import info.DeviceInfoRepository
import auth.state.AccountRepository

class MenuDependencies(
    val context: Context,
    val userRepository: AccountRepository,
    val deviceInfoRepository: DeviceInfoRepository,
    val appInfoRepository: AppInfoRepository
)
