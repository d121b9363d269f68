package ru.renlero.seller.products

import analytics2.AnalyticsApi
import analytics2.ScreenNameHolder
import android.os.Bundle
import android.os.Looper
import app.screens.PickFromYandexScreen
import app.screens.PickMediaScreen
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.json.SkipBadElementsAdapter
import ru.renlero.seller_app.core.network.adapters.BigDecimalAdapter
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pagination.PaginationItem
import productmodel.ProductItem
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.seller.products.common.di.ProductsFeatureComponent
import ru.renlero.seller.products.common.presentation.menuDialog.ProductsContextMenuAction
import ru.renlero.seller.products.common.presentation.menuDialog.ProductsContextMenuViewModel
import ru.renlero.seller.products.editCreate.create.presentation.model.ScreenType
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductViewStateHolder
import ru.renlero.seller.products.editCreate.create.presentation.model.EditCreatePopups
import product.edit.args.EditSource
import ru.renlero.seller.products.editCreate.media.presentation.MediaAction
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewModel
import ru.renlero.seller.products.editCreate.media.presentation.model.ItemYandex
import ru.renlero.seller.products.editCreate.media.presentation.MediaLoadState
import ru.renlero.seller.products.editCreate.media.presentation.model.YandexTypeVO
import ru.renlero.seller.products.editCreate.media.presentation.pickFromYandex.PickFromYandexAction
import ru.renlero.seller.products.editCreate.media.presentation.pickFromYandex.PickFromYandexViewModel
import ru.renlero.seller.products.editCreate.media.presentation.pickMedia.PickMediaAction
import ru.renlero.seller.products.editCreate.media.presentation.pickMedia.PickMediaViewModel
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller.products.list.productList.presentation.ProductListAction
import ru.renlero.seller.products.list.productList.presentation.ProductsViewModel
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import stubs.server.BackendStandIn
import stubs.server.StandInProduct
import stubs.server.editCreateState
import stubs.server.productsState

/**
 * The media step (EDIT-9) as the product list's "edit media" opens it, through the products component, against the
 * backend stand-in: the product's media and its category's limits and hints loaded, rich content typed and saved to the product, and
 * rich content the backend refuses answered with the save error popup; photos added by a cloud-disk link (EDIT-7) from the
 * source menu through the link dialog, and a link that is no folder answered with the backend's message.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class EditCreateMediaTest {
    private val backend = BackendStandIn(envelope = false).start()
    private val user = backend.users.values.first()
    private val session = backend.signIn(user)
    private val retrofit = Retrofit.Builder()
        .baseUrl(backend.apiBaseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${session.accessToken}").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(BigDecimalAdapter()).add(ru.renlero.seller_app.core.network.adapters.LocalDateTimeAdapter()).add(SkipBadElementsAdapter.Factory).build()))
        .build()
    private val router = ScreenRouterImpl()
    private val commands = mutableListOf<NavigationCommand>()
    private val listeners = mutableMapOf<String, MutableList<(Any) -> Unit>>()
    private val scope = CoroutineScope(Dispatchers.Unconfined).also { s ->
        s.launch {
            router.commandFlow.collect { command ->
                commands += command
                if (command is NavigationCommand.AddResultListener) listeners.getOrPut(command.key) { mutableListOf() } += command.action
                if (command is NavigationCommand.SendResult<*>) {
                    listeners[command.key].orEmpty().forEach { it(if (command.result == Unit) true else command.result) }
                }
            }
        }
    }
    private val component = ProductsFeatureComponent(productsDependencies(retrofit, router))

    @After
    fun stop() {
        scope.cancel()
        backend.shutdown()
    }

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun editMediaFromTheProductMenuLoadsTheCategoryLimitsAndSavesRichContent() {
        backend.productsState.products["p1"] = StandInProduct(
            id = "p1", ownerId = user.id, sku = 1001, offerId = "offer-p1", title = "Product p1", price = BigDecimal(100),
            thumbnail = "https://cdn.example/p1.jpg",
        )
        // The stand-in's product card names commercial category 0.
        backend.editCreateState.colorSampleCategories += "0"
        backend.editCreateState.richContentHints["0"] = "Up to 20 blocks"
        AnalyticsApi.holder.instance = ScreenNameHolder()

        // The list's product menu asks for the media editor: the list hands the product over and opens the create screen.
        val list = component.viewModelProviders()[ProductsViewModel::class.java]!!.get() as ProductsViewModel
        list.setScreenLifecycleKey(Any())
        awaitUntil { !list.viewState.isLoading && list.viewState.paginationState.items.isNotEmpty() }
        val item = list.viewState.paginationState.items.filterIsInstance<PaginationItem.Item<ProductItem>>().single().value
        list.onAction(ProductListAction.OnKebabClick(item))
        val menu = component.viewModelProviders()[ProductsContextMenuViewModel::class.java]!!.get() as ProductsContextMenuViewModel
        menu.onAction(ProductsContextMenuAction.EditMedia)
        awaitUntil { commands.filterIsInstance<NavigationCommand.ToScreen>().isNotEmpty() }

        // The create screen starts its media step in edit mode: the product's media load, then its category's hints.
        val media = component.viewModelProviders()[MediaViewModel::class.java]!!.get() as MediaViewModel
        media.onAction(MediaAction.OnScreenInit(ScreenType.Edit))
        awaitUntil { media.viewState.richContentHint.isNotEmpty() }
        assertEquals(listOf("https://cdn.example/p1.jpg"), media.viewState.photoList.map { it.url })
        assertEquals("Up to 20 blocks", media.viewState.richContentHint)
        assertEquals(30, media.viewState.mediaValidationAttrs.maxImagesCount)
        assertTrue(media.viewState.withColor)

        // The typed rich content is saved to the product.
        media.onAction(MediaAction.OnRichContentInput("{\"content\": [], \"version\": 0.3}"))
        media.onAction(MediaAction.SaveClick)
        awaitUntil { backend.editCreateState.media["p1"] != null }
        assertEquals("{\"content\": [], \"version\": 0.3}", backend.editCreateState.media["p1"]!!.richContent)
        assertEquals(listOf("https://cdn.example/p1.jpg"), backend.editCreateState.media["p1"]!!.images)
    }

    @Test
    fun richContentThatIsNotJsonIsRefusedWithTheSaveErrorPopup() {
        backend.productsState.products["p2"] = StandInProduct(
            id = "p2", ownerId = user.id, sku = 1002, offerId = "offer-p2", title = "Product p2", price = BigDecimal(100),
        )
        AnalyticsApi.holder.instance = ScreenNameHolder()
        val media = component.viewModelProviders()[MediaViewModel::class.java]!!.get() as MediaViewModel
        media.productArgs = EditSource.FromList(productId = "p2")

        media.onAction(MediaAction.OnRichContentInput("not json"))
        media.onAction(MediaAction.SaveClick)
        val holder = media.viewStateHolder as EditCreateProductViewStateHolder
        awaitUntil { holder.viewState.sideEffects.any { it is EditCreatePopups.MediaPopup.MediaSaveErrorPopup } }
        assertTrue(backend.editCreateState.media["p2"] == null)
    }

    /** The media step with its category's limits loaded, asked to add photos (the source menu opens). */
    private fun mediaAddingPhotos(): MediaViewModel {
        AnalyticsApi.holder.instance = ScreenNameHolder()
        val media = component.viewModelProviders()[MediaViewModel::class.java]!!.get() as MediaViewModel
        media.onAction(MediaAction.LoadMediaHints("0", null, null))
        awaitUntil { media.viewState.mediaValidationAttrs.maxImagesCount == 30 }
        media.onAction(MediaAction.AddPhotoClick)
        return media
    }

    @Test
    fun photosByACloudDiskLinkComeFromTheSourceMenuThroughTheLinkDialog() {
        backend.editCreateState.diskFolders["https://disk.example/d/shoes"] = listOf("front.jpg", "side.png", "notes.txt")
        val media = mediaAddingPhotos()
        val menu = component.viewModelProviders()[PickMediaViewModel::class.java]!!.get() as PickMediaViewModel
        menu.onAction(PickMediaAction.OnArgsTaken(ScreenArgs(PickMediaScreen, Bundle().apply {
            putString("screenTypeName", "CREATE_V1_MEDIA_UPLOAD")
            putString("elementType", "IMAGES")
            putBoolean("withYouTube", false)
        })))
        menu.onAction(PickMediaAction.OnYandexSelected)

        // The media step opens the link dialog for photos, with its result key.
        awaitUntil { commands.filterIsInstance<NavigationCommand.ToScreen>().any { it.screenBundle.screen == PickFromYandexScreen } }
        val opened = commands.filterIsInstance<NavigationCommand.ToScreen>().last().screenBundle
        val dialog = component.viewModelProviders()[PickFromYandexViewModel::class.java]!!.get() as PickFromYandexViewModel
        dialog.onAction(PickFromYandexAction.ArgumentsTaken(ScreenArgs(PickFromYandexScreen, Bundle().apply {
            opened.arguments.forEach { (argument, value) -> putString(argument.name, value as String) }
        })))
        val back = mutableListOf<ru.renlero.seller_app.core.base.NavigationCommand>()
        scope.launch { dialog.actions.collect { back += it } }
        dialog.onAction(PickFromYandexAction.OnInputLink("https://disk.example/d/shoes"))
        dialog.onAction(PickFromYandexAction.Close)
        awaitUntil { back.isNotEmpty() }
        val done = back.single() as ru.renlero.seller_app.core.base.NavigationCommand.BackWithResult<*>
        listeners[done.key].orEmpty().forEach { it(done.result!!) }

        // The folder's photos are added in front, and the step leaves its loading state.
        awaitUntil { media.viewState.photoList.size == 2 && media.viewState.mode == MediaLoadState.Empty }
        assertEquals(listOf("front.jpg", "side.png"), media.viewState.photoList.map { it.title })
    }

    @Test
    fun aLinkThatIsNoFolderAddsNothingAndShowsTheBackendsMessage() {
        val media = mediaAddingPhotos()
        listeners["pick_yandex_done"].orEmpty().forEach { it(ItemYandex("https://example.test/page", YandexTypeVO.IMAGES)) }
        val holder = media.viewStateHolder as EditCreateProductViewStateHolder
        awaitUntil { holder.viewState.sideEffects.any { it is EditCreatePopups.MediaPopup.MediaMessagePopup } }
        assertEquals(app.core.time.UiText.PlainText("Not a public folder link"),
            holder.viewState.sideEffects.filterIsInstance<EditCreatePopups.MediaPopup.MediaMessagePopup>().single().text)
        assertTrue(media.viewState.photoList.isEmpty())
    }
}
