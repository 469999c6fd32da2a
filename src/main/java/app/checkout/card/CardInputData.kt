/*
 * Holds the mutable values a card payment form collects, from number, expiry and holder details
 * through address, brand and installment choice.
 */
package app.checkout.card

import address.AddressData
import brand.CardBrand
import installment.InstallmentOption

/**
 * Only cardNumber and address lack defaults, so both must be passed.
 */
data class CardInputData(

    var cardNumber: String,
    var expiryDate: String? = null,
    var securityCode: String? = null,
    var holderName: String? = null,
    var socialSecurityNumber: String? = null,
    var kcpBirthDateOrTaxNumber: String? = null,
    var kcpCardPassword: String? = null,
    var postalCode: String? = null,
    var address: AddressData,
    var isStorePaymentMethodSwitchChecked: Boolean = false,
    var selectedCardBrand: CardBrand? = null,
    var installmentOption: InstallmentOption? = null,


)
