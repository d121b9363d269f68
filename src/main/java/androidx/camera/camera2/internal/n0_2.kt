/*
 * Implements several single-method callback interfaces in one class; kind picks the behavior and
 * payload supplies the object each branch works on. The scope callback clears the current
 * transaction or gesture transaction under the scope lock, copies it out, or fills the user and
 * tags from analytics properties. Other overrides start torch or option-clearing tasks, forward
 * player events, open a chat screen, and evaluate color transfer functions. The interface an
 * instance is handed to decides which override runs, and kind matters only inside the overrides
 * that branch on it.
 */
package androidx.camera.camera2.internal

import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.concurrent.futures.CallbackToFutureAdapter

import io.sentry.SentryOptions
import io.sentry.t2

import kotlin.jvm.internal.Ref

import analytics.UserProperty
import ru.renlero.seller_app.chats.data.model.Dialog
import ru.renlero.seller_app.chats.data.model.PushDialog
import ru.renlero.seller_app.chats.presentation.dialogs.DialogsFragment
import ru.renlero.seller_app.chats.presentation.dialogs.DialogsViewModel
import ru.renlero.seller_app.chats.presentation.model.ChatDialog
import app.navigation.routes.ChatScreen

/**
 * Several overrides ignore kind and cast payload directly, so an instance works only with the
 * interface its payload was built for.
 */
class n0_2(val kind: Int, val payload: Any?) : CallbackToFutureAdapter.Resolver<Any?>,
    androidx.compose.ui.graphics.colorspace.i_2, coil.b_2.b_3, f7.m_2.a_2<Any?>, f7.m_2.b_2<Any?>,
    io.sentry.o0_2.b_2, wb.b_2.c_2, io.sentry.n1_2 {

    @Suppress("UNCHECKED_CAST")
    override fun a(scope: io.sentry.m1) {
        when (kind) {
            0 -> {
                val transaction = payload as t2
                // The check and the clear happen under scope.n's lock, so scope.a() runs only
                // while the transaction is still the current one.
                synchronized(scope.n) {
                    if (scope.b === transaction) {
                        scope.a()
                    }
                }
            }
            1 -> {
                val gestureListener = payload as io.sentry.android.core.internal.gestures.d_2
                synchronized(scope.n) {
                    if (scope.b === gestureListener.x) {
                        scope.a()
                    }
                }
            }
            // Copies the current scope.b into the ref so the caller can read it after this
            // callback returns.
            2 -> {
                (payload as Ref.ObjectRef<Any?>).element = scope.b
            }
            else -> {
                val properties = payload as Array<UserProperty>
                var user = scope.d
                // A user is created lazily, and when scope sync is on, each scope observer gets it
                // once at creation; field updates below are not re-sent to observers here.
                if (user == null) {
                    user = io.sentry.protocol.x_2()
                    scope.d = user
                    val options: SentryOptions = scope.k
                    if (options.isEnableScopeSync) {
                        for (observer in options.scopeObservers) {
                            observer.b(user)
                        }
                    }
                }
                // Properties apply in array order, so a later property of the same kind overwrites
                // an earlier one on the user.
                for (property in properties) {
                    when (property) {
                        is UserProperty.AccountId -> user.u = property.accountId
                        is UserProperty.CompanyId -> {
                            scope.b("CompanyId", property.companyId)
                            val tags = user.A
                            val companyId = property.companyId
                            // CompanyId goes both to a scope tag and to the user's A map; a null
                            // or empty map is replaced with a new one, otherwise the key is
                            // overwritten in place.
                            if (tags == null || tags.isEmpty()) {
                                user.A = io.sentry.util.a_2.a(
                                    mapOf(Pair("CompanyId", companyId))
                                )
                            } else {
                                user.A!!.put("CompanyId", companyId)
                            }
                        }
                        is UserProperty.Email -> user.t = property.email
                        is UserProperty.WebViewVersion -> scope.b("WebViewVersion", property.webViewVersion)
                        is UserProperty.HasGooglePlayServices -> scope.b("GooglePlayServices", property.hasGooglePlayServices.toString())
                        is UserProperty.HardwareId -> scope.b("HardwareId", property.hardwareId)
                        is UserProperty.MarketplaceId -> scope.b("OzonId", property.marketplaceId)
                    }
                }
            }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): String {
        when (kind) {
            // The returned string labels the future created by CallbackToFutureAdapter; kind 0
            // hands the completer to j.a with true.
            0 -> {
                (payload as f0_2.f_2).a.j.a(completer, true)
                return "TorchOn"
            }
            else -> {
                val control = payload as t.c_2
                // Clearing is queued on control.d as an m_2 task of kind 2, which then holds the
                // completer.
                val task = m_2(control, 2, completer)
                control.d.execute(task)
                return "clearCaptureRequestOptions"
            }
        }
    }

    /**
     * Wraps flags in w_2.c_2 before handing them to the listener's m.
     */
    override fun c(listener: Any?, flags: f7.i_2) {
        (listener as com.google.android.exoplayer2.w_2.b_2).m(com.google.android.exoplayer2.w_2.c_2(flags))
    }

    // Opens the chat screen for the clicked dialog.
    override fun d(item: vb.b_2) {
        val fragment = payload as DialogsFragment
        val dialog = item as ChatDialog
        val model: DialogsViewModel = fragment.viewModel
        val dialogId = dialog.id
        // The dialog is fetched again from the repository by id, so the route uses stored values
        // rather than the clicked item's other fields.
        val dialogData: Dialog = model.chatsRepository.getDialog(dialogId)
        val pushedDialog = PushDialog(dialogData.id, dialogData.type, dialogData.title, dialogData.state)
        // type and state go into the route as their toString() forms.
        val route = ChatScreen.buildRoute(
            pushedDialog.id,
            pushedDialog.type.toString(),
            pushedDialog.title,
            pushedDialog.state.toString()
        )
        model.screenRouter72.navigateTo(route)
    }

    /**
     * Delegates to V0 on the payload and returns its result unchanged.
     */
    override fun e(): Any? = (payload as io.sentry.p0_2).V0()

    override fun f(x: Double): Double {
        when (kind) {
            3 -> {
                val rgb = payload as Rgb
                // Kind 3 applies rgb.k to x, then passes the result with rgb.e and rgb.f to
                // a.a_2.A.
                return a.a_2.A(rgb.k.f(x), rgb.e, rgb.f)
            }
            else -> {
                val function = payload as androidx.compose.ui.graphics.colorspace.n_2
                // Piecewise curve: at or above threshold e it is (b·x + c)^a + f, below it d·x +
                // g; e.g. a=2, b=1, c=0, e=0.5, f=0 maps x=0.6 to 0.36.
                return if (x >= function.e) {
                    Math.pow(function.b * x + function.c, function.a) + function.f
                } else {
                    function.g + function.d * x
                }
            }
        }
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            // Kind 7 forwards result.i.d to the listener's c; every other kind leaves the listener
            // untouched.
            7 -> {
                val result = payload as p5.w_2
                (listener as com.google.android.exoplayer2.w_2.b_2).c(result.i.d)
            }
            else -> {
            }
        }
    }
}
