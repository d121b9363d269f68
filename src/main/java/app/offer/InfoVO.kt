/*
 * Holds the form state for one offer's editable info as a single immutable value, with each field
 * grouped with its hint text, optional hint errors and warnings, a shown error and a local
 * validation flag. Numeric inputs such as price and dimensions are kept as strings, so the raw
 * text typed by the user is stored as is. Callers start from the secondary constructor or from
 * EMPTY, where every error starts cleared. They then produce changed states with the data class
 * copy, setting the error and flag fields when validation runs. Equality covers every field, so
 * two states differ whenever any value, hint or error differs.
 */
package app.offer

import app.core.time.UiText
import app.product.draft.BarcodeVO

/**
 * The primary constructor takes every field, including the error and validation fields, so copy
 * can set each one alone. Most groups follow the pattern value, Hint, HintErrors, HintWarnings,
 * Error, LocalValidError. There are exceptions: offerIdError is a list of UiText rather than a
 * nullable String, priceBeforeSale has an error but no local flag, vat has no hint fields, and
 * fbsSku and fboSku carry only a value.
 */
data class InfoVO(
	val id: String,
	
	val offerId: String,
	val offerIdError: List<UiText>,
	val offerIdLocalValidError: Boolean,
	val offerIdHint: String,
	val offerIdHintErrors: String?,
	val offerIdHintWarnings: String?,
	
	val name: String,
	val nameHint: String,
	val nameHintErrors: String?,
	val nameHintWarnings: String?,
	val nameLocalValidError: Boolean,
	val nameError: String?,
	
	val fbsSku: String,
	val fboSku: String,
	
	val categoryId: String,
	val descriptionCategoryId: String?,
	val descriptionTypeId: String?,
	val categoryIdHint: String,
	val categoryIdHintErrors: String?,
	val categoryIdHintWarnings: String?,
	val categoryError: String?,
	val categoryLocalValidError: Boolean,
	
	val barcodes: List<BarcodeVO>,
	val barcodesHint: String,
	val isBarcodesVisible: Boolean,
	
	val price: String,
	val priceHint: String,
	val priceHintErrors: String?,
	val priceHintWarnings: String?,
	val priceError: String?,
	val priceLocalValidError: Boolean,
	val priceBeforeSale: String,
	val priceBeforeSaleHint: String,
	val priceBeforeSaleHintErrors: String?,
	val priceBeforeSaleHintWarnings: String?,
	val priceBeforeSaleError: String?,
	val vat: Long?,
	val vatError: String?,
	val vatLocalValidError: Boolean,
	
	val weight: String,
	val weightHint: String,
	val weightHintErrors: String?,
	val weightHintWarnings: String?,
	val weightError: String?,
	val weightLocalValidError: Boolean,
	
	val width: String,
	val widthHint: String,
	val widthHintErrors: String?,
	val widthHintWarnings: String?,
	val widthError: String?,
	val widthLocalValidError: Boolean,
	
	val length: String,
	val lengthHint: String,
	val lengthHintErrors: String?,
	val lengthHintWarnings: String?,
	val lengthError: String?,
	val lengthLocalValidError: Boolean,
	
	val height: String,
	val heightHint: String,
	val heightHintErrors: String?,
	val heightHintWarnings: String?,
	val heightError: String?,
	val heightLocalValidError: Boolean
) {
	// Builds a state from values and hint texts alone and fills every derived field with a cleared
	// default. That means offerIdError is emptyList(), every other Error field is null, every
	// LocalValidError flag is false and barcodesHint is an empty string. HintErrors and
	// HintWarnings pass through unchanged, so any hint messages given by the caller survive while
	// shown errors are reset. For example, passing name = "Mug" and nameHintErrors = "x" gives
	// nameError = null, nameLocalValidError = false and nameHintErrors = "x". Its parameter list
	// is shorter than the primary one, so a call that supplies any error or flag argument resolves
	// to the primary constructor instead.
	constructor(
		id: String,
		offerId: String,
		offerIdHint: String,
		offerIdHintErrors: String?,
		offerIdHintWarnings: String?,
		name: String,
		nameHint: String,
		nameHintErrors: String?,
		nameHintWarnings: String?,
		fbsSku: String,
		fboSku: String,
		categoryId: String,
		descriptionCategoryId: String?,
		descriptionTypeId: String?,
		categoryIdHint: String,
		categoryIdHintErrors: String?,
		categoryIdHintWarnings: String?,
		barcodes: List<BarcodeVO>,
		isBarcodesVisible: Boolean,
		price: String,
		priceHint: String,
		priceHintErrors: String?,
		priceHintWarnings: String?,
		priceBeforeSale: String,
		priceBeforeSaleHint: String,
		priceBeforeSaleHintErrors: String?,
		priceBeforeSaleHintWarnings: String?,
		vat: Long?,
		weight: String,
		weightHint: String,
		weightHintErrors: String?,
		weightHintWarnings: String?,
		width: String,
		widthHint: String,
		widthHintErrors: String?,
		widthHintWarnings: String?,
		length: String,
		lengthHint: String,
		lengthHintErrors: String?,
		lengthHintWarnings: String?,
		height: String,
		heightHint: String,
		heightHintErrors: String?,
		heightHintWarnings: String?
	) : this(
		id                           = id,
		offerId                      = offerId,
		offerIdError                 = emptyList(),
		offerIdLocalValidError       = false,
		offerIdHint                  = offerIdHint,
		offerIdHintErrors            = offerIdHintErrors,
		offerIdHintWarnings          = offerIdHintWarnings,
		
		name                         = name,
		nameHint                     = nameHint,
		nameHintErrors               = nameHintErrors,
		nameHintWarnings             = nameHintWarnings,
		nameLocalValidError          = false,
		nameError                    = null,
		
		fbsSku                       = fbsSku,
		fboSku                       = fboSku,
		
		categoryId                   = categoryId,
		descriptionCategoryId        = descriptionCategoryId,
		descriptionTypeId            = descriptionTypeId,
		categoryIdHint               = categoryIdHint,
		categoryIdHintErrors         = categoryIdHintErrors,
		categoryIdHintWarnings       = categoryIdHintWarnings,
		categoryError                = null,
		categoryLocalValidError      = false,
		
		barcodes                     = barcodes,
		barcodesHint                 = "",
		isBarcodesVisible            = isBarcodesVisible,
		
		price                        = price,
		priceHint                    = priceHint,
		priceHintErrors              = priceHintErrors,
		priceHintWarnings            = priceHintWarnings,
		priceError                   = null,
		priceLocalValidError         = false,
		priceBeforeSale              = priceBeforeSale,
		priceBeforeSaleHint          = priceBeforeSaleHint,
		priceBeforeSaleHintErrors    = priceBeforeSaleHintErrors,
		priceBeforeSaleHintWarnings  = priceBeforeSaleHintWarnings,
		priceBeforeSaleError         = null,
		vat                          = vat,
		vatError                     = null,
		vatLocalValidError           = false,
		
		weight                       = weight,
		weightHint                   = weightHint,
		weightHintErrors             = weightHintErrors,
		weightHintWarnings           = weightHintWarnings,
		weightError                  = null,
		weightLocalValidError        = false,
		
		width                        = width,
		widthHint                    = widthHint,
		widthHintErrors              = widthHintErrors,
		widthHintWarnings            = widthHintWarnings,
		widthError                   = null,
		widthLocalValidError         = false,
		
		length                       = length,
		lengthHint                   = lengthHint,
		lengthHintErrors             = lengthHintErrors,
		lengthHintWarnings           = lengthHintWarnings,
		lengthError                  = null,
		lengthLocalValidError        = false,
		
		height                       = height,
		heightHint                   = heightHint,
		heightHintErrors             = heightHintErrors,
		heightHintWarnings           = heightHintWarnings,
		heightError                  = null,
		heightLocalValidError        = false
	)
	
	// Holds the one shared initial state, which needs no instance of InfoVO to reach.
	companion object {
		// A single shared instance with every String set to "", every nullable text set to null,
		// empty lists, vat set to null and every flag set to false. Since every property is a val
		// and each list is built by emptyList(), copy calls on EMPTY return new objects and leave
		// this instance unchanged. Unlike the secondary constructor's nullable inputs,
		// descriptionCategoryId and descriptionTypeId are set here to empty strings rather than
		// null, so a null check on them does not pick out EMPTY.
		val EMPTY = InfoVO(
			id                           = "",
			offerId                      = "",
			offerIdError                 = emptyList(),
			offerIdLocalValidError       = false,
			offerIdHint                  = "",
			offerIdHintErrors            = null,
			offerIdHintWarnings          = null,
			
			name                         = "",
			nameHint                     = "",
			nameHintErrors               = null,
			nameHintWarnings             = null,
			nameLocalValidError          = false,
			nameError                    = null,
			
			fbsSku                       = "",
			fboSku                       = "",
			
			categoryId                   = "",
			descriptionCategoryId        = "",
			descriptionTypeId            = "",
			categoryIdHint               = "",
			categoryIdHintErrors         = null,
			categoryIdHintWarnings       = null,
			categoryError                = null,
			categoryLocalValidError      = false,
			
			barcodes                     = emptyList(),
			barcodesHint                 = "",
			isBarcodesVisible            = false,
			
			price                        = "",
			priceHint                    = "",
			priceHintErrors              = null,
			priceHintWarnings            = null,
			priceError                   = null,
			priceLocalValidError         = false,
			priceBeforeSale              = "",
			priceBeforeSaleHint          = "",
			priceBeforeSaleHintErrors    = null,
			priceBeforeSaleHintWarnings  = null,
			priceBeforeSaleError         = null,
			vat                          = null,
			vatError                     = null,
			vatLocalValidError           = false,
			
			weight                       = "",
			weightHint                   = "",
			weightHintErrors             = null,
			weightHintWarnings           = null,
			weightError                  = null,
			weightLocalValidError        = false,
			
			width                        = "",
			widthHint                    = "",
			widthHintErrors              = null,
			widthHintWarnings            = null,
			widthError                   = null,
			widthLocalValidError         = false,
			
			length                       = "",
			lengthHint                   = "",
			lengthHintErrors             = null,
			lengthHintWarnings           = null,
			lengthError                  = null,
			lengthLocalValidError        = false,
			
			height                       = "",
			heightHint                   = "",
			heightHintErrors             = null,
			heightHintWarnings           = null,
			heightError                  = null,
			heightLocalValidError        = false
		)
	}
}
