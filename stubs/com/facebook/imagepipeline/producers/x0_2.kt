// Stand-in for Fresco's resize-and-rotate consumer (a private inner class of ResizeAndRotateProducer;
// app/codec/PayloadHolder.kt runs its transcoding job), by the obfuscated name: the consumer results go
// to (b_3), whether resizing is on (c), the transcoder factory (d), the producer context (e) and the
// producer, whose buffer factory holds the memory pool (h); m builds the extras the producer listener
// is told.
package com.facebook.imagepipeline.producers

import com.facebook.common.internal.ImmutableMap
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.memory.MemoryChunkPool
import com.facebook.imagepipeline.transcoder.ImageTranscodeResult
import com.facebook.imagepipeline.transcoder.ImageTranscoderFactory

class x0_2(
    @JvmField val b_3: Consumer<EncodedImage>,
    @JvmField val c: Boolean,
    @JvmField val d: ImageTranscoderFactory,
    @JvmField val e: ProducerContext,
    @JvmField val h: Owner,
) {
    class Owner(@JvmField val b: BufferFactory?)

    class BufferFactory(@JvmField val pool: MemoryChunkPool)

    fun m(image: EncodedImage, resizeOptions: ResizeOptions?, result: ImageTranscodeResult, transcoderId: String): ImmutableMap<String, String> =
        ImmutableMap.copyOf(
            ImmutableMap.of(
                "Original size", "${image.width}x${image.height}",
                "Requested size", if (resizeOptions == null) "Unspecified" else "${resizeOptions.width}x${resizeOptions.height}",
                "Transcoding result", result.toString(),
                "Transcoder id", transcoderId,
            )
        )
}
