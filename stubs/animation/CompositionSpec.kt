// Bridge for an obfuscated name: lottie-compose's LottieCompositionSpec.
package animation

typealias CompositionSpec = com.airbnb.lottie.compose.LottieCompositionSpec
