// Bridge for an obfuscated name (com/bumptech/glide/f_2.kt), a merged class of helpers:
// z(module, type, failOnMissing) and x(type) are kotlinx.serialization's serializer lookup for a Java
// type and that type's raw class; d(component, name, props, modifier, composer, changed) hosts a
// React Native view. React Native's engine does not run on the JVM: d is a plain stand-in that shows
// the image file the props name ("image" → "path", or the first of "images"), or nothing when it
// cannot be read. c(firstName, onDismiss, onShown, modifier, composer, changed) is the onboarding
// screen's welcome for a person who has just signed in (adapters/ComposeLambdaDispatcher.kt case 17's
// named screen): their name, Continue dismissing it; onShown runs once it is shown. Its fourth argument is
// a Modifier (or null) from that case and a state from app/colordetail/ScreenLambda2.kt kind 16; only a Modifier is used.
package com.facebook.imagepipeline.nativecode

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import app.runtime.callComposable
import com.facebook.react.bridge.ReadableMap
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializerOrNull

object b {
    @JvmStatic
    fun z(module: SerializersModule, type: Type, @Suppress("UNUSED_PARAMETER") failOnMissing: Boolean): KSerializer<Any>? =
        module.serializerOrNull(type)

    @JvmStatic
    fun x(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> x(type.rawType)
        is WildcardType -> x(type.upperBounds.first())
        is GenericArrayType -> java.lang.reflect.Array.newInstance(x(type.genericComponentType), 0).javaClass
        else -> throw IllegalArgumentException("type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, but actual argument $type has type ${type.javaClass}")
    }

    @JvmStatic
    @JvmName("dComposed")
    fun d(component: Any, name: String, props: ReadableMap, modifier: Modifier, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        callComposable(composer) { d(component, name, props, modifier) }

    @androidx.compose.runtime.Composable
    fun d(component: Any, name: String, props: ReadableMap, modifier: Modifier) {
        val image = props.getMap("image") ?: props.getArray("images")?.takeIf { it.size() > 0 }?.getMap(0)
        val path = image?.getString("path")
        val bitmap = path?.let { BitmapFactory.decodeFile(it) }
        Box(modifier) {
            if (bitmap != null) Image(bitmap.asImageBitmap(), contentDescription = "$name ($component)")
        }
    }
    @JvmStatic
    fun c(firstName: String, onDismiss: () -> Unit, onShown: () -> Unit, modifier: Any?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        callComposable(composer) {
            androidx.compose.runtime.LaunchedEffect(Unit) { onShown() }
            androidx.compose.foundation.layout.Column(
                (modifier as? Modifier ?: Modifier).fillMaxSize().background(theme.AppColors.overlay),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
                horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
            ) {
                androidx.compose.material3.Text(
                    androidx.compose.ui.res.stringResource(com.evdarex.diy.R.string.welcome_user, firstName),
                    style = app.theme.AppTypography.bodyLarge,
                )
                components.PrimaryButton(androidx.compose.ui.res.stringResource(com.evdarex.diy.R.string.btn_feature_continue), onClick = onDismiss)
            }
        }
}
