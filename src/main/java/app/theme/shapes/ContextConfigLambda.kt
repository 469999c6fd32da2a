/*
 * Kinds 0 to 6 convert an Int dp value to pixels. Kinds 0, 2, 5 and 6 use UiUtils.toPx, while 1, 3
 * and 4 use applyDimension truncated toward zero, so 3 dp at density 1.5 gives 4. Any other kind
 * registers the context in a Koin module.
 */
package app.theme.shapes

import android.app.Application
import android.content.Context
import android.util.TypedValue

import org.koin.core.module.Module
import org.koin.dsl.bind

import app.ui.UiUtils as Dimensions

class ContextConfigLambda(val context: Context, val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> return Dimensions.toPx(context, p1 as Int)
      1 -> return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, (p1 as Int).toFloat(), context.resources.displayMetrics
      ).toInt()
      2 -> return Dimensions.toPx(context, p1 as Int)
      3 -> return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, (p1 as Int).toFloat(), context.resources.displayMetrics
      ).toInt()
      4 -> return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, (p1 as Int).toFloat(), context.resources.displayMetrics
      ).toInt()
      5 -> return Dimensions.toPx(context, p1 as Int)
      6 -> return Dimensions.toPx(context, p1 as Int)
      else -> {
        val module = p1 as Module
        val context = this.context
        if (context is Application) {
          // An Application is registered once and also bound to Context, so both types resolve to
          // the same instance. A plain Context is registered only as Context.
          module.single<Application> { context } bind Context::class
        } else {
          module.single<Context> { context }
        }
        return Unit
      }
    }
  }
}
