package ru.renlero.seller_app.push

/** The manager that turns incoming pushes into notifications, under the name the App builds it by. */
typealias PushNotificationManager = PushNotificationManagerImpl
