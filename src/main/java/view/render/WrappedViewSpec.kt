/*
 * Turns a wrapped child model into a view in one of three ways, set by kind. Kind 1, fixed by the
 * WrapperInfo constructor, records any tracking value in the state store and then returns the
 * child's view unchanged. Kind 0 from the ScrollInfo constructor puts the child in a horizontal
 * scroll layout, and any other kind puts it in a vertical one. Both scroll forms build the child
 * with a null config, attach a ScrollListener and a ContentListener, and give the container this
 * model's id.
 */
package view.render

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import callbacks.InfoLambda
import environment.ModelEnvironment
import info.ScrollInfo
import info.WrapperInfo
import layoutstate.StateHolder
import model.ViewData
import ui.pager.ContentListener
import ui.pager.HorizontalScrollLayout
import ui.pager.ScrollListener
import ui.pager.VerticalScrollLayout

class WrappedViewSpec : JsonModelConverter {

  val innerView: JsonModelConverter

  val kind: Int

  constructor(
    viewInfo: WrapperInfo,
    view: JsonModelConverter,
    environment: ModelEnvironment,
    properties: ModelProperties
  ) : super(
    viewInfo, environment, properties
  ) {
    kind = 1
    innerView = view
  }

  constructor(
    viewInfo: ScrollInfo,
    view: JsonModelConverter,
    environment: ModelEnvironment,
    properties: ModelProperties,
    kind: Int
  ) : super(
    viewInfo, environment, properties
  ) {
    // Any value other than 0 or 1 selects the vertical scroll branch in createView.
    this.kind = kind
    innerView = view
  }

  override fun createView(context: Context, data: ViewData, config: ViewConfig?): View {
    when (kind) {
      0 -> {
        val scrollView = HorizontalScrollLayout(context)
        scrollView.isFillViewport = false
        scrollView.clipToOutline = true
        val innerView = this.innerView.buildView(context, data, null)
        val layoutParams = FrameLayout
            .LayoutParams(-2, -1)
        scrollView.addView(innerView)
        // Replaces the listener property with one bound to this scroll container.
        listener = ScrollListener(3, scrollView)
        ViewCompat.e0(
          scrollView,
          ContentListener(
            0, innerView
          )
        )
        scrollView.id = this.id
        return scrollView
      }

      1 -> {
        val tracking = (viewInfo as WrapperInfo).tracking
        if (tracking != null) {
          (environment.state as StateHolder).store.update(InfoLambda(25, tracking))
        }
        return innerView.buildView(context, data, config)
      }

      else -> {
        val verticalScrollView = VerticalScrollLayout(context)
        verticalScrollView.isFillViewport = false
        verticalScrollView.clipToOutline = true
        val innerView = this.innerView.buildView(context, data, null)
        val layoutParams = FrameLayout
            .LayoutParams(-1, -2)
        verticalScrollView.addView(innerView)
        listener = ScrollListener(5, verticalScrollView)
        ViewCompat.e0(
          verticalScrollView,
          ContentListener(
            1, innerView
          )
        )
        verticalScrollView.id = this.id
        return verticalScrollView
      }
    }
  }
}
