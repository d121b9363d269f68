package ru.renlero.seller.products

import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.products.list.productList.presentation.ProductsFragment
import stubs.server.StandInMedia
import stubs.server.editCreateState

/**
 * PROD-3 / EDIT-9 in the running app: a product's menu in the list opens the product's media editor, whose photos'
 * edit button lets a photo be moved (long press and drag) and one deleted; saved, the stand-in keeps the new order
 * and the list is back.
 */
@RunWith(AndroidJUnit4::class)
class EditMediaFromMenuTest : ProductsAppTest() {

    @Test
    fun aPhotoMovedAndOneDeletedInTheMediaEditorAreSaved() {
        val photos = listOf("https://cdn.example/p/a.jpg", "https://cdn.example/p/b.jpg", "https://cdn.example/p/c.jpg")
        backend.editCreateState.media["b1"] = StandInMedia(photos, emptyList(), "")
        val app = openMediaEditor()
        app.click("products_edit_create_media_edit_photos_button")
        await({ "no delete buttons: ${app.texts()}" }) { app.tagged("products_edit_create_media_delete_photos_button") != null }
        // The first photo dragged onto the second: b, a, c; then the last one deleted: b, a.
        app.drag("listItem_0", "listItem_1")
        app.click("products_edit_create_media_delete_photos_button")
        app.click("products_edit_create_media_confirm_button") // ends the edit
        await({ "still editing" }) { app.tagged("products_edit_create_media_delete_photos_button") == null }
        app.click("products_edit_create_media_confirm_button") // saves and leaves
        await({ "saved: ${backend.editCreateState.media["b1"]}" }) {
            backend.editCreateState.media["b1"]?.images == listOf(photos[1], photos[0])
        }
        app.awaitShown<ProductsFragment>()
    }
}

/** A long press on the node tagged [from], then a drag onto the node tagged [to] and the finger lifted. */
internal fun ProductsApp.drag(from: String, to: String) {
    val node = { tag: String -> nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.boundsInWindow.center }
    val start = node(from)
    val end = node(to)
    val down = SystemClock.uptimeMillis()
    fun send(action: Int, x: Float, y: Float) {
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN }
        activity.window.decorView.dispatchTouchEvent(event)
        event.recycle()
        shadowOf(Looper.getMainLooper()).idle()
    }
    send(MotionEvent.ACTION_DOWN, start.x, start.y)
    // The long press times out in real time off the main thread, then resumes on it.
    repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(25)
    }
    send(MotionEvent.ACTION_MOVE, (start.x + end.x) / 2, (start.y + end.y) / 2)
    send(MotionEvent.ACTION_MOVE, end.x, end.y)
    send(MotionEvent.ACTION_UP, end.x, end.y)
}
