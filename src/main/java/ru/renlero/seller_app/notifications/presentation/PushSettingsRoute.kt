package ru.renlero.seller_app.notifications.presentation

import route.Screen

/** The notification settings (PushSettingsFragment), a section of the menu. */
object PushSettingsRoute : Screen("pushSettings")
