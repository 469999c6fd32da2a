package cartstate

/**
 * The bound view-model method references adapters/ComposeLambdaDispatcher.kt remembers, under the
 * name it gives them: the first commit's app.checkout2.CheckoutCallbackFunction, whose dispatchId
 * picks the method (12-14 colour tools, 22-24 onboarding, 25-27 photo confirmation).
 */
typealias KotlinFunctionRef = app.checkout2.CheckoutCallbackFunction
