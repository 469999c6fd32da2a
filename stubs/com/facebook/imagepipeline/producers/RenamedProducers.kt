// Bridge for renamed Fresco names that app/util3/AppHelpers.kt's network-fetcher methods take: c_2 a
// consumer of encoded images (Fresco's BaseConsumer; a(status) is its isLast), v0_2 the producer's
// context, w_2 a fetch's state, s0_2 the fetch's callback; they are Fresco's own.
package com.facebook.imagepipeline.producers

import com.facebook.imagepipeline.image.EncodedImage

abstract class c_2 : BaseConsumer<EncodedImage>() {
    companion object {
        @JvmStatic
        fun a(status: Int): Boolean = BaseConsumer.isLast(status)
    }
}

typealias v0_2 = ProducerContext

typealias w_2 = FetchState

typealias s0_2 = NetworkFetcher.Callback
