package app.ui.modal

import android.view.View

import com.urbanairship.android.layout.ui.ThomasBannerView

import drag.DragCallback
import listener.BannerListenerAdapter
import position.VerticalPosition
import util.MathUtils

import kotlin.math.abs

public class BannerDragCallback(val banner: ThomasBannerView) : DragCallback() {
  var capturedView: View? = null
  var dragOffset: Float = 0.0f
  var initialLeft: Int = 0
  var initialTop: Int = 0
  var shouldDismiss: Boolean = false

  /**
   * Clamps the vertical position so the banner moves at most [ThomasBannerView.L0] pixels
   * past its start position toward the inside of the screen.
   */
  public override fun getOffsetFor(top: Int, child: View): Int {
    return when (this.banner.M0) {
      // For example, with initialTop 0 and L0 40, a top of 100 becomes 40, while a top of -200
      // stays -200.
      VerticalPosition.TOP -> MathUtils.roundToInt(
        top.toFloat().coerceAtMost((this.initialTop + this.banner.L0).toFloat())
      )
      // For example, with initialTop 500 and L0 40, a top of 300 becomes 460; larger values pass
      // unchanged.
      VerticalPosition.BOTTOM, VerticalPosition.CENTER -> MathUtils.roundToInt(
        top.toFloat().coerceAtLeast((this.initialTop - this.banner.L0).toFloat())
      )
    }
  }

  /**
   * Keeps the horizontal position unchanged.
   */
  public override fun getPositionFor(left: Int, child: View): Int {
    return child.left
  }

  /**
   * Records the captured view and its starting position.
   */
  public override fun onViewAttached(pointerId: Int, view: View) {
    this.capturedView = view
    this.initialTop = view.top
    this.initialLeft = view.left
    this.dragOffset = 0.0f
    // Reset on every capture so the previous drag's offset and dismiss decision do not carry over.
    this.shouldDismiss = false
  }

  /**
   * Updates the display timer on drag state changes and removes the banner
   * once a dismissing drag has settled.
   */
  public override fun setCurrentIndex(state: Int) {
    val view: View = this.capturedView ?: return
    synchronized(this) {
      val listener = this.banner.U0
      if (listener != null) {
        val owner = (listener as BannerListenerAdapter).owner as ThomasBannerView
        // Only states 0 and 1 touch the display timer; any other state leaves it as it is.
        if (state != 0) {
          if (state == 1) {
            owner.displayTimer.c()
          }
        } else if (owner.T0) {
          owner.displayTimer.b()
        }
      }
      if (state == 0) {
        if (this.shouldDismiss) {
          this.banner.U0?.let { (it as BannerListenerAdapter).onDismissed() }
          this.banner.removeView(view)
        }
        // Clearing the view at state 0 lets isItemVisible accept the next capture.
        this.capturedView = null
      }
    }
  }

  /**
   * Tracks the drag distance as a fraction of the banner height.
   */
  public override fun onLayoutChildren(view: View, left: Int, top: Int) {
    val height: Int = this.banner.height
    val moveOffset: Int = abs(top - this.initialTop)
    // A zero height, as before layout, keeps the previous offset rather than dividing by zero.
    if (height > 0) {
      // For example, a 50 px move on a 200 px banner gives 0.25.
      this.dragOffset = moveOffset.toFloat() / height
    }

    this.banner.invalidate()
  }

  /**
   * Settles the released view off screen when it should be dismissed,
   * otherwise back to its start position.
   */
  public override fun onScrollChanged(xVel: Float, yVel: Float, view: View) {
    val velocity: Float = abs(yVel)
    if (if (VerticalPosition.TOP == this.banner.M0) this.initialTop >= view.top else this.initialTop <= view.top) {
      this.shouldDismiss =
        this.dragOffset >= 0.4f || velocity > this.banner.minFlingVelocity || this.dragOffset > 0.1f
    }

    val defaultSettleDestination: Int
    if (this.shouldDismiss) {
      // For example, with a view height of 80 and a banner height of 600, a non-TOP banner settles
      // at 680, fully below the bottom edge; TOP settles at -80, fully above.
      defaultSettleDestination = if (VerticalPosition.TOP == this.banner.M0) -view.height else this.banner.height + view.height
      this.banner.N0?.q(initialLeft, defaultSettleDestination)
    } else {
      this.banner.N0?.q(initialLeft, initialTop)
    }
    // Redraws once the settle target is set, whichever destination was chosen.
    this.banner.invalidate()
  }

  /**
   * Only one view can be captured at a time.
   */
  public override fun isItemVisible(pointerId: Int, view: View): Boolean {
    return (this.capturedView == null)
  }
}
