package app.payment

import googlepay.GooglePayInitData
import repository.result.Result
import steps.ColorRecommendationsStep

/** Opens the payment session and prepares Google Pay for it (GooglePayInitializer). */
interface GooglePayInitFlow {
    suspend fun initGooglePay(step: ColorRecommendationsStep): GooglePayInitData?

    suspend fun startGooglePay(): Result<*>
}
