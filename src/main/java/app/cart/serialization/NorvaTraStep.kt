package app.cart.serialization

import serialization.SerializedCartSource

/** The step WrappedSourceHolder adapts a TaskPublisher to; bound as SerializedCartSource. */
interface NorvaTraStep : SerializedCartSource
