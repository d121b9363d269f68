/*
 * Collects NavCommands from the external router and turns each into an Android Intent that leaves
 * the app: browser, PDF viewer, share sheet, dialler, email client, the store or system settings.
 * Commands are handled one at a time in flow order. Most branches catch ActivityNotFoundException
 * and show a toast instead; the share, app-settings and notification-settings branches start their
 * intents without a catch. Commands of any other type reach the else branch and are ignored.
 */
package ru.renlero.seller_app.core.navigation.navigators

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.webkit.URLUtil
import android.widget.Toast
import androidx.core.content.ContextCompat
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import ru.renlero.seller_app.core.android.api.navigation.commands.NavCommand
import ru.renlero.seller_app.core.navigation.routers.CommandSource
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.ui.utils.openHttpUrl
import url.GetUrlUseCase

/** Выполняет команды, открывающие внешние приложения и системные экраны. */
class ActivityIntentNavigator(
    router: ExternalRouter,
    context: SingleActivity,
    getUrlUseCase: GetUrlUseCase
) : CommandHandler {

    /**
     * The constructor's ExternalRouter is kept only as a CommandSource of NavCommand, since
     * handleCommands needs nothing but its commandFlow.
     */
    val router: CommandSource<NavCommand> = router
    val context: Context = context
    val getUrlUseCase: GetUrlUseCase = getUrlUseCase

    /**
     * Must run in a coroutine; it returns only when commandFlow completes or the collecting
     * coroutine is cancelled.
     */
    override suspend fun handleCommands() {
        router.commandFlow.collect { command ->
            when (command) {
                is NavCommand.LaunchUrl -> {
                    // getUrlUseCase turns the CustomizableUrl into a string through
                    // LaunchUrlFunction before openHttpUrl receives it.
                    context.openHttpUrl(command.url.resolve(LaunchUrlFunction(getUrlUseCase)))
                }
                is NavCommand.OpenPdf -> {
                    val uri = command.uri
                    try {
                        // FLAG_GRANT_READ_URI_PERMISSION lets the viewer read a content uri it has
                        // no permission for on its own.
                        val intent = Intent()
                            .setAction(Intent.ACTION_VIEW)
                            .setDataAndType(uri, "application/pdf")
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, R.string.router_pdf_app_not_found, Toast.LENGTH_LONG).show()
                    }
                }
                is NavCommand.ShareUrl -> {
                    // Parameters are appended, not replaced: sharing x?a=1 with queryParameters
                    // {a=3, b=2} gives x?a=1&a=3&b=2, each value URL-encoded by the builder.
                    val uriBuilder = Uri.parse(command.url).buildUpon()
                    for ((key, value) in command.queryParameters) {
                        uriBuilder.appendQueryParameter(key, value)
                    }
                    val text = uriBuilder.build().toString()
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_TEXT, text)
                    intent.type = "text/plain"
                    // The chooser shows the share sheet with no title, even when one app is set as
                    // the default handler.
                    context.startActivity(Intent.createChooser(intent, null))
                }
                is NavCommand.ToAppCategory -> {
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.addCategory(command.category)
                    try {
                        val chooser = Intent.createChooser(intent, "")
                        // This branch is the only one that sets FLAG_ACTIVITY_NEW_TASK, and it
                        // sets it on the chooser itself.
                        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        ContextCompat.startActivity(context, chooser, null)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, R.string.router_suitable_app_not_found, Toast.LENGTH_LONG).show()
                    }
                }
                is NavCommand.OpenAppSettings -> {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // A package: uri with this app's package name selects this app's own details
                    // page.
                    intent.data = Uri.fromParts("package", context.packageName, null)
                    context.startActivity(intent)
                }
                is NavCommand.OpenNotificationSettings -> {
                    // The package is given under both the app_package/app_uid extras and
                    // Settings.EXTRA_APP_PACKAGE, so settings screens reading either key can find
                    // it; applicationInfo?.uid is stored as a nullable Int.
                    val intent = Intent()
                        .setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra("app_package", context.packageName)
                        .putExtra("app_uid", context.applicationInfo?.uid)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    context.startActivity(intent)
                }
                is NavCommand.ToBrowser -> {
                    // OpenBrowserUrlFunction calls the same getUrlUseCase.execute as the LaunchUrl
                    // branch.
                    val url = command.url.resolve(OpenBrowserUrlFunction(getUrlUseCase))
                    try {
                        // Во внешнем браузере открываются только http- и https-ссылки
                        if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
                            // CATEGORY_BROWSABLE limits the match to activities that accept links
                            // opened from a browser.
                            val intent = Intent()
                                .setAction(Intent.ACTION_VIEW)
                                .addCategory(Intent.CATEGORY_BROWSABLE)
                                .setData(Uri.parse(url))
                            context.startActivity(intent)
                        } else {
                            // A mailto: link or a bare host such as example.com fails both checks
                            // and gets the same toast as a missing browser.
                            Toast.makeText(context, R.string.router_browser_app_not_found, Toast.LENGTH_LONG).show()
                        }
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, R.string.router_browser_app_not_found, Toast.LENGTH_LONG).show()
                    }
                }
                is NavCommand.ToEmailLink -> {
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + command.email))
                    val extras = command.bundle
                    if (extras != null) {
                        intent.putExtras(extras)
                    }
                    try {
                        val chooser = Intent.createChooser(intent, "")
                        ContextCompat.startActivity(context, chooser, null)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, R.string.router_email_client_not_found, Toast.LENGTH_LONG).show()
                    }
                }
                // The app's own store page is opened as another app's is.
                is NavCommand.OpenAppInMarket, NavCommand.OpenAppStore -> {
                    // The as? cast yields null for OpenAppStore, so this app's own packageName is
                    // used; OpenAppInMarket supplies its own package.
                    val packageName = (command as? NavCommand.OpenAppInMarket)?.packageName ?: context.packageName
                    try {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                        )
                        // Any app that handles this https link can open it; the toast appears only
                        // when none can.
                        ContextCompat.startActivity(context, intent, null)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, R.string.router_suitable_app_not_found, Toast.LENGTH_LONG).show()
                    }
                }
                is NavCommand.ToPhoneCaller -> {
                    val intent = Intent()
                    intent.action = Intent.ACTION_DIAL
                    // Uri.encode escapes + and spaces, so +7 900 becomes tel:%2B7%20900;
                    // ACTION_DIAL only fills in the number and places no call.
                    intent.data = Uri.parse("tel:" + Uri.encode(command.phoneNumber))
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, R.string.router_suitable_app_not_found, Toast.LENGTH_LONG).show()
                    }
                }
                else -> Unit
            }
        }
    }
}
