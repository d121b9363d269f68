/*
 * Runs the navigator's command handling as a suspend job, finishing when handle returns.
 */
package ru.renlero.seller_app.core.single_activity.navigation

import ru.renlero.seller_app.core.navigation.navigators.CommandHandler

class BindViewModelNavigationJob(
    private val navigator: CommandHandler
) {
    suspend fun run() {
        navigator.handle()
    }
}
