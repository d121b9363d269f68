package ru.renlero.seller.evdaLia

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogAction
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogFragment
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogViewModel
import ru.renlero.seller.evdaLia.info.presentation.AlnoNorInfoFragment
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * In the running app: on a campaign's info, switching the running campaign off asks first and, confirmed,
 * stops it at the stand-in; switching it on again takes effect at once.
 */
@RunWith(AndroidJUnit4::class)
class CampaignActivationTest {
    @Test
    fun aCampaignIsSwitchedOffAfterConfirmingAndOnAtOnce() {
        val adv = AdvertisingApp(backend)
        val info = adv.openSpring()
        val enabled = adv.app.activity.getString(R.string.adv_campaigns_company_detail_enabled)

        adv.click(enabled)
        adv.app.await({ "showing ${adv.app.shownFragment()}" }) { adv.app.shownFragment() is CommonAlertDialogFragment }
        check(adv.spring.isActive) // nothing is sent before the seller confirms
        adv.viewModel<CommonAlertDialogViewModel>().onAction(CommonAlertDialogAction.PrimaryButtonClick)
        adv.app.await({ "active: ${adv.spring.isActive}, ${info.currentState.info}" }) {
            !adv.spring.isActive && info.currentState.info?.isActive == false
        }

        // Waits for the dialog to close so that the second click finds the switch text on the info
        // screen and not in the dialog.
        adv.app.await { adv.app.shownFragment() is AlnoNorInfoFragment }
        adv.click(enabled)
        adv.app.await({ "active: ${adv.spring.isActive}, ${info.currentState.info}" }) {
            adv.spring.isActive && info.currentState.info?.isActive == true
        }
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}
