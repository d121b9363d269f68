/*
 * Registers one destination per shared dialog with the command handler, each pairing a screen key
 * with the fragment class to show for it. The media carousel and the web view are added as
 * FragmentScreen, while every dialog is added as SupportFragmentScreen.
 */
package commondialogs

import commonscreens.PickRadioGroupDialogScreen
import handlers.NavCommandHandler
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogFragment
import ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm.FullscreenDialogFragment
import ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm.FullscreenDialogScreen
import ru.renlero.seller_app.common.dialogs.info.CommonInfoDialogFragment
import ru.renlero.seller_app.common.dialogs.list.presentation.CommonListDialogFragment
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogFragment
import ru.renlero.seller_app.common.dialogs.confirm.ConfirmDialogFragment
import ru.renlero.seller_app.common.dialogs.newConfirm.presentation.ConfirmDialogFragment as NewConfirmDialogFragment
import navigation.FragmentScreen
import navigation.SupportFragmentScreen
import ru.renlero.seller_app.common.dialogs.pickRadioGroup.presentation.PickRadioGroupDialogFragment
import ru.renlero.seller_app.common.dialogs.twoButton.presentation.TwoButtonsBottomSheetFragment
import ru.renlero.seller.common.calendar.presentation.CalendarPickerDialogFragment
import screens.CalendarPickerDialogScreen
import screens.MediaCarouselScreen
import screens.OzonWebViewScreen
import ru.renlero.seller.common.webview.presentation.OzonWebViewFragment
import ru.renlero.seller.common.mediaCarousel.presentation.MediaCarouselFragment
import screens.CommonAlertScreen
import screens.CommonInfoDialogScreen
import screens.CommonListDialogScreen
import screens.ConfirmDialogScreen
import screens.NewConfirmDialogScreen
import screens.PickDialogScreen
import screens.TwoButtonsDialogScreen

/**
 * The shared dialogs' destinations, shown over any screen that stores their data and opens them; also the
 * media carousel and the in-app web view, opened the same way (the screen stores the media through
 * `MediaCarouselStore`, the page through `SetWebViewDataUseCase`).
 */
fun NavCommandHandler.commonDialogsNavigation() {
    // The two-button key leads to a bottom sheet fragment.
    add(SupportFragmentScreen(TwoButtonsDialogScreen, TwoButtonsBottomSheetFragment::class))
    // Its key comes from commonscreens, whose show builds a ScreenBuilder and shows it, so the
    // dialog data must be stored beforehand.
    add(SupportFragmentScreen(PickRadioGroupDialogScreen, PickRadioGroupDialogFragment::class))
    add(SupportFragmentScreen(CommonAlertScreen, CommonAlertDialogFragment::class))
    add(SupportFragmentScreen(CommonInfoDialogScreen, CommonInfoDialogFragment::class))
    // Its view model reads back the CommonListDialogData that SetCommonListDialogDataUseCase put
    // into the dialog storage before this key is opened.
    add(SupportFragmentScreen(CommonListDialogScreen, CommonListDialogFragment::class))
    add(SupportFragmentScreen(PickDialogScreen, PickDialogFragment::class))
    add(SupportFragmentScreen(ConfirmDialogScreen, ConfirmDialogFragment::class))
    // NewConfirmDialogFragment is an import alias for the ConfirmDialogFragment of the newConfirm
    // package, kept apart from the one registered above.
    add(SupportFragmentScreen(NewConfirmDialogScreen, NewConfirmDialogFragment::class))
    // The calendar picker is registered here, though its view model is not among those
    // CommonDialogsComponent provides.
    add(SupportFragmentScreen(CalendarPickerDialogScreen, CalendarPickerDialogFragment::class))
    // The key and the fragment both come from the fullscreen_confirm package.
    add(SupportFragmentScreen(FullscreenDialogScreen, FullscreenDialogFragment::class))
    add(FragmentScreen(MediaCarouselScreen, MediaCarouselFragment::class))
    add(FragmentScreen(OzonWebViewScreen, OzonWebViewFragment::class))
}
