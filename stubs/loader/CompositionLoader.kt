// Stand-in for lottie-compose's internal loader: loads the composition a spec names through
// lottie's LottieCompositionFactory (the fonts folder and extension are not used here).
package loader

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import com.airbnb.lottie.compose.LottieCompositionSpec

object CompositionLoader {
    fun load(context: Context, spec: LottieCompositionSpec, imageAssetsFolder: String?, fontAssetsFolder: String?, fontFileExtension: String, cacheKey: String?): LottieComposition {
        val result: LottieResult<LottieComposition> = when (spec) {
            is LottieCompositionSpec.RawRes -> LottieCompositionFactory.fromRawResSync(context, spec.resId, cacheKey)
            is LottieCompositionSpec.Asset -> LottieCompositionFactory.fromAssetSync(context, spec.assetName, cacheKey)
            is LottieCompositionSpec.JsonString -> LottieCompositionFactory.fromJsonStringSync(spec.jsonString, cacheKey)
            else -> throw IllegalArgumentException("Unsupported composition spec: $spec")
        }
        return result.value ?: throw result.exception ?: IllegalStateException("No composition")
    }
}
