/*
 * Reads the create-campaign reply through a Moshi instance with no adapter factories added. The
 * adapter for CreateCampaignResponse therefore comes from whatever Moshi finds for the class
 * itself. One case expects unknown fields to be skipped while the id is kept. The other expects a
 * reply without an id to throw JsonDataException.
 */
package ru.renlero.seller.evdaLia

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.data.response.CreateCampaignResponse

/** The create-campaign answer is read through the app's own generated adapter, as Moshi finds it. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class CreateCampaignResponseTest {
    private val adapter = Moshi.Builder().build().adapter(CreateCampaignResponse::class.java)

    @Test
    fun readsIdAndSkipsOtherFields() {
        assertEquals(CreateCampaignResponse("c-17"), adapter.fromJson("""{"extra":[1,2],"id":"c-17"}"""))
    }

    @Test
    fun missingIdFails() {
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"other":"x"}""") }
    }
}
