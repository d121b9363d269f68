/*
 * Builds fixed SoldaRenViewState values for the Content, Loading, NoInternetError and Error modes.
 * The two content states share one shipment and two products with two and three exemplars, and
 * each exemplarsCount matches the size of its exemplars list. The content states differ in
 * disclaimer, editability, the customs flag of the second product and whether gtd and rnpt are
 * filled. The other three states set only a mode. Every value is a JVM static field, created once
 * when the object is initialized and shared by all readers.
 */
package ru.renlero.seller.postings.postings.soldaRen.presentation

import app.exemplar.PostingExemplarVO
import app.exemplar.ExemplarVO
import app.exemplar.ProductsExemplarsVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.DisclaimerPreset

/** Sample view states of the exemplar info screen. */
object SoldaRenStates {
    /**
     * Editable variant: the NORMAL disclaimer with the gtd marks text, default-constructed
     * ExemplarVO entries and editable set to WRITE. Only the first product has areCustomsOpened
     * true, so the state holds one product for each value of that flag. soldaRenFilled is false
     * for both products. The third positional argument of PostingExemplarVO is passed as null
     * here, as in readContent.
     */
    @JvmField
    val writeContent: SoldaRenViewState = SoldaRenViewState(
        soldaRenDisclaimer = SoldaRenDisclaimer(
            DisclaimerPreset.NORMAL, R.string.postings_exemplar_info_disclaimer_gtd_marks_text
        ),
        vo = PostingExemplarVO(
            shipmentId = "12344444-4444-22",
            products =
                listOf(
                    ProductsExemplarsVO(
                        productId = "1995",
                        productName = "Название товара номер 1 с двумя экземплярами с вводом маркировки и гтд",
                        sku = "1995",
                        exemplarsCount = 2,
                        isExemplarList = true,
                        soldaRenFilled = false,
                        areCustomsOpened = true,
                        exemplars =
                            listOf(
                                ExemplarVO(),
                                ExemplarVO()
                            )
                    ),
                    ProductsExemplarsVO(
                        productId = "1995",
                        productName = "Название товара номер 2 с тремя экземплярами и вводом гтд без км",
                        sku = "1995",
                        exemplarsCount = 3,
                        isExemplarList = true,
                        soldaRenFilled = false,
                        areCustomsOpened = false,
                        exemplars =
                            listOf(
                                ExemplarVO(),
                                ExemplarVO(),
                                ExemplarVO()
                            )
                    )
                ),
            null,
            editable = SoldaRenViewMode.WRITE
        ),
        mode = SoldaRenViewState.Mode.Content
    )

    /**
     * Read-only variant: no disclaimer, editable set to READ, and every one of the five exemplars
     * filled with the same gtd and rnpt strings. Unlike writeContent, both products here have
     * areCustomsOpened true, while soldaRenFilled still stays false for both, so the filled values
     * come only from the exemplars.
     */
    @JvmField
    val readContent: SoldaRenViewState = SoldaRenViewState(
        soldaRenDisclaimer = null,
        vo = PostingExemplarVO(
            shipmentId = "12344444-4444-22",
            products =
                listOf(
                    ProductsExemplarsVO(
                        productId = "1995",
                        productName = "Название товара номер 1 с двумя экземплярами с вводом маркировки и гтд",
                        sku = "1995",
                        exemplarsCount = 2,
                        isExemplarList = true,
                        soldaRenFilled = false,
                        areCustomsOpened = true,
                        exemplars =
                            listOf(
                                ExemplarVO(
                                    gtd = "wdwdwdwdwdwdwdwdwd",
                                    rnpt = "123444444444444"
                                ),
                                ExemplarVO(
                                    gtd = "wdwdwdwdwdwdwdwdwd",
                                    rnpt = "123444444444444"
                                )
                            )
                    ),
                    ProductsExemplarsVO(
                        productId = "1995",
                        productName = "Название товара номер 2 с тремя экземплярами и вводом гтд без км",
                        sku = "1995",
                        exemplarsCount = 3,
                        isExemplarList = true,
                        soldaRenFilled = false,
                        areCustomsOpened = true,
                        exemplars =
                            listOf(
                                ExemplarVO(
                                    gtd = "wdwdwdwdwdwdwdwdwd",
                                    rnpt = "123444444444444"
                                ),
                                ExemplarVO(
                                    gtd = "wdwdwdwdwdwdwdwdwd",
                                    rnpt = "123444444444444"
                                ),
                                ExemplarVO(
                                    gtd = "wdwdwdwdwdwdwdwdwd",
                                    rnpt = "123444444444444"
                                )
                            )
                    )
                ),
            null,
            editable = SoldaRenViewMode.READ
        ),
        mode = SoldaRenViewState.Mode.Content
    )

    /**
     * Only mode is set here, and every other field keeps its SoldaRenViewState constructor
     * default.
     */
    @JvmField
    val loadingState: SoldaRenViewState = SoldaRenViewState(
        mode = SoldaRenViewState.Mode.Loading
    )

    /**
     * Built the same way as loadingState, differing only in the mode passed, NoInternetError
     * instead of Loading, so the disclaimer and vo fields keep their defaults.
     */
    @JvmField
    val noInternetErrorState: SoldaRenViewState = SoldaRenViewState(
        mode = SoldaRenViewState.Mode.NoInternetError
    )

    /**
     * Generic counterpart of noInternetErrorState; the two are constructed identically except for
     * the mode argument, so only mode tells them apart.
     */
    @JvmField
    val errorState: SoldaRenViewState = SoldaRenViewState(
        mode = SoldaRenViewState.Mode.Error
    )
}
