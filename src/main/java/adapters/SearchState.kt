package adapters

/**
 * The sample that the cart is asked to take out (SampleSelection), or none (DefaultInstance):
 * the cart view model's bannerState.
 */
abstract class SearchState
