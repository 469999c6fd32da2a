/*
 * Implements one single-argument function whose branch is chosen by id, with a and b as the two
 * captured values that the branch casts to the types it needs. Each caller must pair an id with
 * values of the matching types, or invoke fails with a ClassCastException. Several branches
 * register something and return a DisposeAction whose first argument marks the kind of
 * registration, together with the same two objects. Branch 2 builds a branch-1 instance and wraps
 * it, so one instance can create another. Branches with no return of their own yield Unit.
 */
package app.coroutines

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.activity.result.ActivityResult
import app.address.StateSource
import app.animation2.Animated
import app.api.ApiCall
import app.auth.LoginType
import app.canvas.CanvasView
import app.canvas.SaveImageCoroutine
import app.client.ApiServiceFactory
import app.colors.DisposeAction
import app.compose.lazy.GridItemSpan
import app.compose.lazy.LazyGridItemFactory
import app.compose.lazy.LazyGridMeasurePolicy
import app.compose.lazy.LazyGridPlacementScope
import app.connection.Lock
import app.coroutines3.FloatState
import app.coroutines.StateValueReference
import app.drag.DragOffset
import app.drag.DragState
import app.drawcache.CacheScope
import app.drawing.DrawingScope
import app.flow.FlowTransform
import app.functions.ContentDrawScope
import app.functions.Measure
import app.functions.Sink
import app.geometry.Offset
import app.gestures.Action
import app.gestures.Config
import app.gestures.DragConfig
import app.gestures.DragDefaults
import app.gestures.DragDispatcher
import app.gestures.FlingAccumulator
import app.gestures.Orientation
import app.gestures.PointerEvent
import app.graphics.DrawSource
import app.graphics.OutlineShape
import app.graphics.Painted
import app.graphics.PaintedOutline
import app.holders.Holder
import app.insets.Observer
import app.jobs.Job
import app.lambdas.DrawBlock
import app.layout.Placeable
import app.layout.PlacementScope
import app.layout.RulerEdges
import app.layout.RulerMapHolder
import app.layout.RulerOwnerHolder
import app.layout.RulerPair
import app.layout.RulerState
import app.login.ViewModelHolder
import app.animation2.FloatCollector
import app.material.ValueProducer
import app.math.Rounding
import app.profile.ProfileRepository
import app.profile.TouchDispatcher
import app.restore.SaveableRegistry
import app.restore.SaveableScope
import app.results.ApiResultHandler
import app.saveable.SaveableState
import app.service.Api
import app.store.Store
import app.touch.TouchState
import app.touch.Wrapper
import util.fold.Modifier
import app.units.Constraints
import app.units.IntOffsets
import app.util.ComponentCallbackHolder
import events.Event
import events.EventChannel
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import app.animation2.AnimatedState
import scroll.fling.DisposeHandle
import scroll.fling.FloatBlock
import scroll.fling.Host
import scroll.fling.ScrollCallback
import scroll.fling.ScrollHost
import scroll.fling.ScrollObserver

/**
 * Single-argument lambda whose behaviour is selected by [id]; [a] and [b] are the captured values.
 */
public class SwitchLambda(
  val id: Int,
  val a: Any?,
  val b: Any?
) :
  Lambda<Any>(1), Function1<Any?, Any> {
  /**
   * Casts p1 per branch and ignores it where a branch has no use for its value; any id outside 0
   * to 28 reaches the final branch.
   */
  override fun invoke(p1: Any?): Any {
    when (id) {
      0->{
        // Other lifecycle events do nothing here; only resuming reads the manager and adds
        // listeners.
        if (p1 == Lifecycle.Event.ON_RESUME) {
          val accessibilityState = a as AccessibilityState
          val accessibilityManager = b as AccessibilityManager
          // The state is seeded with the current value before the listener is added, so it is
          // correct even if no change event ever arrives.
          accessibilityState.isEnabledState.value = accessibilityManager.isEnabled
          accessibilityManager.addAccessibilityStateChangeListener(accessibilityState)
          // A null touchListener skips the touch-exploration step; the seeding then registering
          // order is the same as above.
          accessibilityState.touchListener?.let { accessibilityStateChangeListener ->
            accessibilityStateChangeListener.state.value = accessibilityManager.isTouchExplorationEnabled
            accessibilityManager.addTouchExplorationStateChangeListener(accessibilityStateChangeListener)
          }
          // A null cacheListener skips this step; registration goes through
          // AccessibilityListenerHelper rather than the manager directly.
          accessibilityState.cacheListener?.let { touchExplorationStateChangeListener ->
            touchExplorationStateChangeListener.state.value = AccessibilityState.check(accessibilityManager)
            AccessibilityListenerHelper.register(accessibilityManager, touchExplorationStateChangeListener)
          }
        }
      }
      // produce() is called on every invocation, so each draw uses a freshly produced value.
      1->DrawSource.draw(p1 as DrawingScope, a as DrawSource, (b as ValueProducer).produce())
      2->{
        val cacheScope = p1 as CacheScope
        // The outline is built in the cache phase from the current size and layout direction, then
        // captured as a in a branch-1 lambda, so draw calls reuse it instead of rebuilding it.
        val outline = (a as OutlineShape).createOutline(cacheScope.params.size, cacheScope.params.layoutDirection, cacheScope)
        val drawLambda = SwitchLambda(1, outline, b as ValueProducer)
        return cacheScope.onDrawBehind(DrawBlock(6, drawLambda))
      }
      // state.value is read at placement time, so each placement uses the animated value current
      // at that moment; the placeable always goes at 0,0.
      3->(p1 as PlacementScope).place(a as Placeable,0,0,(b as Animated).state.value)
      4->{
        val host = a as Host
        // The item is added and the flag set before the DisposeAction of kind 1 is returned, which
        // carries the same host and item.
        host.items.add(b as AnimatedState)
        host.flag.value = true
        return DisposeAction(1,host,b)
      }
      5->{
        (a as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED, block = FloatBlock(b as ScrollHost, null))
        return DisposeHandle(0)
      }
      6->{
        (a as ScrollHost).list.add(b as ScrollHost)
        return DisposeAction(2,a,b)
      }
      7->{
        // Nothing is registered in this branch; it only builds a kind-3 DisposeAction for the host
        // and callback.
        return DisposeAction(3,a as ScrollHost,b as ScrollCallback)
      }
      8->{
        (a as ScrollHost).listeners.add(b as ScrollObserver)
        return DisposeAction(4,a,b)
      }
      9->(p1 as ContentDrawScope).apply{
        // Content is drawn first, so the path is painted on top of it.
        drawContent()
        drawPath((a as PaintedOutline).path,b as DrawSource)
      }
      10->(p1 as ContentDrawScope).apply{
        // Same order as branch 9, but the path comes straight from a rather than from an outline's
        // path.
        drawContent()
        drawPath(a as Painted,b as DrawSource)
      }
      11->(a as EventChannel).send(b as Event)
      12->{
        // The packed offset is read first, then a is invoked, and only after that is the drag
        // position set to the offset.
        val targetOffset = (p1 as Offset).packedValue
        (a as Function0<*>).invoke()
        (b as DragState).position.value = DragOffset(targetOffset)
      }
      // The store is reached through the holder's target at each call rather than being captured
      // directly.
      13->((a as Holder).target as Store).dispatch(b as Action)
      14->{
        val instance = p1 as PointerEvent
        val delegate = a as DragDelegate
        val config = b as Config
        // Reversal flips the sign of the position, so a position scaled by -1f gives the opposite
        // value along the chosen axis.
        val scale = (if (config.reversed) -1f else 1f)
        val l = Offset.times(instance.position, scale)
        val orientation = config.orientation
        val defaultHandler = DragDefaults.handler
        // A vertical orientation takes the low 32 bits of the packed offset and any other
        // orientation takes the high 32 bits, and the chosen bits are reinterpreted as a Float.
        val value = Float.fromBits((if (orientation === Orientation.Vertical) l and 4294967295L else l shr 32).toInt())
        // Type 0 routes to the profile repository; every other type goes to a FloatCollector.
        when (delegate.type) {
          0 -> {
            val repo = delegate.target as ProfileRepository
            val source = repo.source as RepositorySource
            // The scaled value goes into the pair's first state and the second state is reset to
            // 0f.
            val repositoryScaled = repo.scale(value)
            val state = source.repository
            (state.first as FloatState).set(repositoryScaled)
            (state.second as FloatState).set(0f)
          }
          else -> {
            (delegate.target as FloatCollector).update(value)
          }
        }
      }
      15->{
        val instance = p1 as PointerEvent
        val dispatcher = a as DragDispatcher
        val config = b as DragConfig
        val position = instance.position
        dispatcher.update(1,if (config.orientation === Orientation.Horizontal) Offset.copy(position,1,0f) else Offset.copy(position,2,0f))
      }
      16->{
        (p1 as Number).toLong()
        val accumulator = a as FlingAccumulator
        // The value is read and the accumulator zeroed before the callback runs, so each amount is
        // delivered once; with 12.5f stored, the callback gets 12.5f and a second call right after
        // gets 0f.
        val value = accumulator.value
        accumulator.value = 0f
        (b as Function1<Float, *>).invoke(value)
      }
      17->{
        p1 as IOException
        val lock = a as Lock
        val job = b as Job
        // The job is cancelled while holding the lock's monitor.
        synchronized(lock) {
          job.cancel()
        }
      }
      18->{
        p1 as ApiCall
        val api = (a as Api).target
        val apiResultHandler = b as ApiResultHandler
        (api as ApiServiceFactory).send(p1,apiResultHandler)
      }
      19->{
        val motionEvent = p1 as MotionEvent
        val wrapper = b as Wrapper
        // actionMasked 0 is ACTION_DOWN: only a down event sets the dispatch state, from the
        // callback's Boolean result; later events call the callback and leave the state as it is.
        if (motionEvent.actionMasked == 0) {
          val touchDispatch = a as TouchDispatcher
          val callback = wrapper.onTouchEvent
          touchDispatch.state = if (callback.invoke(motionEvent) as Boolean) TouchState.Dispatching else TouchState.NotDispatching
        } else {
          val callback = wrapper.onTouchEvent
          callback.invoke(motionEvent)
        }
      }
      20-> {
        val observer = a as Observer
        val view = b as View
        val callback = observer.listener
        // count works as a reference count: only the first call installs the listeners, and later
        // calls just increment it, so two calls give one install and a count of 2.
        if (observer.count == 0) {
          ViewCompat.setOnApplyWindowInsetsListener(view, callback)
          // Insets are requested again only when the view is already attached.
          if (view.isAttachedToWindow) {
            view.requestApplyInsets()
          }
          view.addOnAttachStateChangeListener(callback)
          ViewCompat.setWindowInsetsAnimationCallback(view, callback)
        }
        observer.count++
        return DisposeAction(5,observer,view)
      }
      21->{
        p1 as ActivityResult
        val resultCode = p1.resultCode
        // -1 is Activity.RESULT_OK; success passes the code and data to the view model, and any
        // other code finishes the activity.
        if (resultCode == -1) {
          (a as ViewModelHolder).viewModel().handle(LoginType.Login.value(),resultCode,p1.data)
        } else {
          (b as FragmentActivity).finish()
        }
      }
      22->{
        p1 as Measure
        val parentLayoutCoordinates = a as RulerOwnerHolder
        // With no children in the owner, the whole measure step is skipped and p1.flag stays
        // unset.
        if (parentLayoutCoordinates.owner.children.size > 0) {
          p1.flag = true
          val coords = p1.coords
          val layoutCoordinates = coords.toLayoutCoords()
          // the position is recorded only once, while it still holds the unset marker
          if (IntOffsets.equal(p1.lastPos, 9223372034707292159L)) {
            p1.lastPos = Rounding.round(layoutCoordinates.C(0L))
            p1.size = layoutCoordinates.size
          }
          // The lookahead measure is synced before the size is read below.
          coords.lookahead().measure.sync()
          val packedValue = layoutCoordinates.size
          val map = (b as RulerMapHolder).map
          // Width is taken from the high 32 bits of the packed size and height from the low 32
          // bits.
          val width = (packedValue shr 32).toInt()
          val height = (packedValue and 4294967295L).toInt()
          // For each ruler the primary value is written first, then both extras only when visible,
          // then the secondary value, so the writes happen in this order.
          for (ruler in androidx.compose.ui.layout.b.b) {
            // The !! throws if the map has no state for a ruler.
            val state9 = map.get(ruler)!! as RulerState
            val sourceImpl = ruler as RulerPair
            androidx.compose.ui.layout.b.a(p1,sourceImpl.primary,state9.primaryValue,width,height)
            if (state9.visible.value as Boolean) {
              androidx.compose.ui.layout.b.a(p1,state9.extraFirst,state9.extraFirstValue,width,height)
              androidx.compose.ui.layout.b.a(p1,state9.extraSecond,state9.extraSecondValue,width,height)
            }
            androidx.compose.ui.layout.b.a(p1,sourceImpl.secondary,state9.secondaryValue,width,height)
          }
          if (parentLayoutCoordinates.owner.rects.isNotEmpty()) {
            val rects = parentLayoutCoordinates.owner.rects
            val values = rects.values
            val size = rects.size
            // rects and owner.items are read in step by index, so rect i gives the four edge
            // values for items[i].
            for (index in 0 until size) {
              val rectState = values[index] as StateValueReference
              val sourceImpl = parentLayoutCoordinates.owner.items[index] as RulerEdges
              val lookaheadRect = rectState.value as Rect
              p1.put(sourceImpl.left,lookaheadRect.left)
              p1.put(sourceImpl.top,lookaheadRect.top)
              p1.put(sourceImpl.right,lookaheadRect.right)
              p1.put(sourceImpl.bottom,lookaheadRect.bottom)
            }
          }
        }
      }
      23->{
        val canvasView = CanvasView(p1 as Context,null, 6, 0)
        val source = a as StateSource
        val lifecycleOwner = b as LifecycleOwner
        val image = canvasView.bound.get()
        // The source is bound and its flow collected only when the view's weakly held source is
        // not already this one; the view is returned in both cases.
        if (source != image) {
          canvasView.bound = WeakReference(source)
          val stateFlow = source.getStateFlow()
          val saveImageCoroutine = SaveImageCoroutine(canvasView,source,lifecycleOwner,null,0)
          val flow6 = FlowTransform(stateFlow,saveImageCoroutine,3)
          val lifecycle = lifecycleOwner.lifecycle
          // flowWithLifecycle collects only while the lifecycle is at least STARTED, and launching
          // in lifecycleScope ends collection when the owner is destroyed.
          flow6.flowWithLifecycle(lifecycle).launchIn(lifecycleOwner.lifecycleScope)
          // 0 is View.VISIBLE.
          canvasView.visibility = 0
        }
        return canvasView
      }
      24-> {
        val index = (p1 as Number).toInt()
        val gridItem = (a as LazyGridPlacementScope).lineSpan(index)
        var listIndex = gridItem.start
        val spans = gridItem.spans
        val offset = ArrayList<Pair<Int, Constraints>>(spans.size)
        val measureScope = b as LazyGridMeasurePolicy
        val listSize = spans.size
        var count = 0
        // Each span adds one pair and moves the item index by one while count sums the spans; with
        // start 5 and spans 2 and 1, this gives (5, childConstraints(0,2)) and (6,
        // childConstraints(2,1)).
        for (position in 0 until listSize) {
          val i = (spans[position] as GridItemSpan).packedValue.toInt()
          offset.add(Pair(listIndex,Constraints(measureScope.childConstraints(count,i))))
          listIndex++
          count += i
        }
        return offset
      }
      25->{
        val index = (p1 as Number).toInt()
        val policy = a as LazyGridMeasurePolicy
        val scope = policy.scope as LazyGridPlacementScope
        val lineConfiguration = scope.lines
        val span = scope.span(index)
        // The constraints are built with a starting value of 0 and the item's span.
        val constraints = policy.childConstraints(0,span)
        val factory = b as LazyGridItemFactory
        return factory.createItem(index,0, span, factory.spacing,constraints)
      }
      26->(a as Sink).consume((p1 as Modifier).combine(b as Modifier))
      27->{
        val map = p1 as Map<*,*>
        // A new SaveableState is built for each map passed in, using the same registry and scope.
        return SaveableState(a as SaveableRegistry,map,b as SaveableScope)
      }
      28-> {
        val host = a as SaveableState
        // The state is set to b before returning the kind-7 DisposeAction.
        host.state.set(b)
        return DisposeAction(7,host,b)
      }
      else -> {
        val context = a as Context
        val callback = b as ComponentCallbackHolder
        // Callbacks are registered on the application context rather than the given context, and
        // the kind-8 DisposeAction keeps the given context.
        context.applicationContext.registerComponentCallbacks(callback)
        return DisposeAction(8,context,callback)
      }
    }
    // Branches with no return of their own end here, so their expression values are dropped.
    return Unit
  }
}
