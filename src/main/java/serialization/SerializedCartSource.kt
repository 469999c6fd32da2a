package serialization

/** What the cart's domain module hands out for the serialized cart: app.cart.serialization.WrappedSourceHolder. */
interface SerializedCartSource
