/*
 * Checks, in the running app, that a photo picked from the gallery in the media editor reaches the
 * backend's uploaded images. The test writes a real PNG to the cache, opens the photo source menu
 * and taps its gallery choice. It then waits for the app to start an outside activity and answers
 * that request with RESULT_OK and a FileProvider URI of the PNG.
 */
package ru.renlero.seller.products

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.products.editCreate.media.presentation.pickMedia.PickMediaDialogFragment
import ru.renlero.seller_app.R
import stubs.server.editCreateState

/** In the running app: in the media editor, a photo picked in the gallery is added to the product's photos and sent up to the stand-in. */
@RunWith(AndroidJUnit4::class)
class MediaPickTest : ProductsAppTest() {

    @Test
    fun aPhotoFromTheGalleryIsAddedAndSentUp() {
        val app = openMediaEditor()
        // A 600×600 RGB image is written so that the picked URI points at a readable file; its
        // name, kettle.png, is what the upload list is later searched for.
        val photo = File(app.activity.cacheDir, "kettle.png").also { ImageIO.write(BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB), "png", it) }
        app.click("products_edit_create_media_photos_list")
        app.awaitShown<PickMediaDialogFragment>(app.string(R.string.pick_media_from_gallery))
        app.clickText(app.string(R.string.pick_media_from_gallery))
        // A result can only be handed back once a started activity is queued; without this wait,
        // nextStartedActivity below could be null.
        KitScreens.await({ "nothing started" }) { shadowOf(app.activity).peekNextStartedActivity() != null }
        // The authority packageName + ".fileprovider" has to match a FileProvider the app
        // declares, or getUriForFile throws.
        val picked = Intent().setData(FileProvider.getUriForFile(app.activity, app.activity.packageName + ".fileprovider", photo))
        shadowOf(app.activity).receiveResult(shadowOf(app.activity).nextStartedActivity, Activity.RESULT_OK, picked)
        val uploaded = backend.editCreateState.uploadedImages
        KitScreens.await({ "uploaded: $uploaded" }) { "kettle.png" in uploaded }
    }
}
