package app.animation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/** Plays the Lottie animation the app's assets hold under [assetName], over and over. */
@Composable
fun AssetLottieAnimation(modifier: Modifier, assetName: String) {
    val composition = rememberLottieComposition(LottieCompositionSpec.Asset(assetName))
    LottieAnimation(composition.value, modifier = modifier, iterations = LottieConstants.IterateForever)
}
