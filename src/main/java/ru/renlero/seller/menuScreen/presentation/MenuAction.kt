package ru.renlero.seller.menuScreen.presentation

/** The menu screen's actions under the name its fragment and view model use: [MenuScreenAction]. */
typealias MenuAction = MenuScreenAction
