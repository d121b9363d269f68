package ru.renlero.seller.credit

import analytics2.AnalyticsApi
import analytics2.ScreenNameHolder
import creditdi.CreditComponent
import creditdi.CreditDependencies
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.renlero.seller.credit.core.di.navigation.CreditRoute
import ru.renlero.seller.credit.core.di.navigation.TelegramDialogRoute
import ru.renlero.seller.credit.presentation.BottomBarItem
import ru.renlero.seller.credit.presentation.CreditViewModel
import ru.renlero.seller.credit.presentation.telegramDialog.TelegramDialogAction
import ru.renlero.seller.credit.presentation.telegramDialog.TelegramDialogScreen
import ru.renlero.seller.credit.presentation.telegramDialog.TelegramDialogViewModel
import ru.renlero.seller_app.core.android.api.navigation.commands.NavCommand
import ru.renlero.seller_app.core.android.api.navigation.commands.NavUrl
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import ru.renlero.seller_app.core.navigation.routers.ExternalRouterImpl
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import ru.renlero.uikit.theme.OzonTheme

/** FIN-3 and FIN-4: the native credit screen, its "get money" button (the Telegram dialog), the bot link and closing; the dialog opens the bot once per double tap. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class CreditJobsTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun nativeCreditScreenOpensTheTelegramDialogTheBotAndCloses() = runTest(UnconfinedTestDispatcher()) {
        AnalyticsApi.holder.instance = ScreenNameHolder()
        val screenRouter = ScreenRouterImpl()
        val externalRouter = ExternalRouterImpl()
        val screens = mutableListOf<NavigationCommand>()
        val links = mutableListOf<NavCommand>()
        backgroundScope.launch { screenRouter.commandFlow.toList(screens) }
        backgroundScope.launch { externalRouter.commandFlow.toList(links) }
        // The view models come from the credit feature's component, as the fragments take them.
        val component = CreditComponent(object : CreditDependencies {
            override fun screenRouter() = screenRouter
            override fun externalRouter() = externalRouter
        })
        val viewModel = component.viewModels()[CreditViewModel::class.java]!!.get() as CreditViewModel

        // CREDIT_NATIVE is on: the screen stays, no web page opens.
        viewModel.markScreenReady()
        assertEquals(emptyList<NavigationCommand>(), screens)
        assertEquals(emptyList<NavCommand>(), links)

        viewModel.onAction(BottomBarItem.NavigateTelegramDialog)
        assertEquals(TelegramDialogRoute, (screens.single() as NavigationCommand.ToScreen).screenBundle.screen)

        viewModel.onAction(BottomBarItem.NavigateTelegram)
        assertEquals(NavCommand.LaunchUrl(NavUrl.Simple("https://t.me/example_bot")), links.single())

        viewModel.onAction(BottomBarItem.Close)
        assertEquals(NavigationCommand.NavigateUp, screens.last())
        // The credit screen answers its deep links with and without the trailing slash.
        assertEquals(listOf(".*/credit", ".*/credit/"), CreditRoute.deepLinks.map { it.uriPattern })

        // The Telegram dialog: a double tap opens the bot once (taps within a second are dropped); close closes.
        val dialog = component.viewModels()[TelegramDialogViewModel::class.java]!!.get() as TelegramDialogViewModel
        dialog.onAction(TelegramDialogAction.GoToBot)
        dialog.onAction(TelegramDialogAction.GoToBot)
        val deadline = System.currentTimeMillis() + 30_000
        while (links.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        Thread.sleep(100)
        assertEquals(listOf(NavCommand.LaunchUrl(NavUrl.Simple("https://t.me/example_bot"))), links.drop(1))
        dialog.onAction(TelegramDialogAction.Close)
        assertEquals(NavigationCommand.NavigateUp, screens.last())
    }

    @Test
    fun telegramDialogScreenShowsItsTextsAndItsButtonOpensTheBot() {
        AnalyticsApi.holder.instance = ScreenNameHolder()
        val externalRouter = ExternalRouterImpl()
        val links = mutableListOf<NavCommand>()
        val component = CreditComponent(object : CreditDependencies {
            override fun screenRouter() = ScreenRouterImpl()
            override fun externalRouter() = externalRouter
        })
        val dialog = component.viewModels()[TelegramDialogViewModel::class.java]!!.get() as TelegramDialogViewModel
        // The dialog fragment draws this screen and hands its actions to the view model.
        compose.setContent { OzonTheme(isDarkTheme = false) { TelegramDialogScreen(onAction = dialog::onAction) } }
        kotlinx.coroutines.runBlocking {
            // Started undispatched: the collector is subscribed before the click (the router keeps no replay).
            val collecting = launch(kotlinx.coroutines.Dispatchers.Default, kotlinx.coroutines.CoroutineStart.UNDISPATCHED) {
                externalRouter.commandFlow.toList(links)
            }
            compose.onNodeWithText("Credit telegram dialog title").assertIsDisplayed()
            compose.onNodeWithText("Credit telegram dialog subtitle").assertIsDisplayed()
            compose.onNodeWithText("Credit telegram dialog button").performClick()
            val deadline = System.currentTimeMillis() + 30_000
            while (links.isEmpty() && System.currentTimeMillis() < deadline) { compose.waitForIdle(); Thread.sleep(10) }
            collecting.cancel()
        }
        assertEquals(listOf(NavCommand.LaunchUrl(NavUrl.Simple("https://t.me/example_bot"))), links)
    }
}
