/*
 * Makes suspending callers wait for layout constraints and turns them into a size. measureWith
 * stores the incoming constraints, measures the child through the registry and lays it out at its
 * measured size. measure() suspends while the stored constraints are unset, with its continuation
 * parked in pending. The next updateConstraints call with set constraints resumes all parked
 * callers. Each caller then maps width and height to a fixed dimension or, for Int.MAX_VALUE, to
 * Dimension.Unspecified.
 */
package app.compose4

import app.checks.CoroutineUtils
import app.functions.ConfigRegistry
import app.functions.MeasureResult
import app.functions.MeasureScope
import app.functions.PhotoSelectionViewModel
import app.functions.Placeable
import app.measurement.Constraints
import geometry.Dimension
import geometry.FixedDimension
import geometry.LayoutMeasurer
import geometry.Size2
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ConstraintMeasurer: LayoutMeasurer, MeasureScope
{
	private var constraints: Long = 0
	// Continuations of measure() calls waiting for constraints; only updateConstraints empties it.
	private var pending = ArrayList<Continuation<Unit>>()

	override fun measureWith(measurePolicy: PhotoSelectionViewModel, registry: ConfigRegistry, measureConstraints: Long): MeasureResult
	{
		// Stores the constraints before measuring so that suspended measure() callers wake with
		// these values.
		updateConstraints(measureConstraints)
		val measured = registry.measure(measureConstraints)
		val width = measured.width
		val height = measured.height
		// Places the measured child at the origin
		val placementBlock: (Placeable.PlacementScope) -> Unit = {
			it.place(measured, 0, 0)
		}
		return measurePolicy.layout(width, height, emptyMap(), placementBlock)
	}

	override suspend fun measure(): Size2
	{
		if (Constraints.isUnset(constraints))
		{
			var ref: Continuation<Unit>? = null
			try
			{
				suspendCancellableCoroutine<Unit>({ cont -> ref = cont;pending.add(cont) })
			}
			finally
			{
				// Drops the continuation if the wait was cancelled; after a normal resume it sits
				// in the list swapped out by updateConstraints, so this finds nothing.
				ref?.let { pending.remove(it) }
			}
		}

		val current = constraints
		val width = Constraints.widthOf(current)
		var widthDimension: Dimension = Dimension.Unspecified
		// Int.MAX_VALUE is read as no limit and stays Unspecified; for example, width 320 becomes
		// FixedDimension(320).
		if (width != Int.MAX_VALUE)
		{
			CoroutineUtils.checkDimension(width)
			widthDimension = FixedDimension(width)
		}
		val height = Constraints.heightOf(current)
		var heightDimension: Dimension = Dimension.Unspecified
		if (height != Int.MAX_VALUE)
		{
			CoroutineUtils.checkDimension(height)
			heightDimension = FixedDimension(height)
		}
		return Size2(widthDimension, heightDimension)
	}

	fun updateConstraints(newConstraints: Long)
	{
		constraints = newConstraints
		if (!Constraints.isUnset(newConstraints) && pending.isNotEmpty())
		{
			// Swaps in a fresh list before resuming, so anything added or removed during a resume
			// does not touch the list being walked.
			val waiting = pending
			pending = ArrayList()
			for (continuation in waiting)
			{
				continuation.resume(Unit)
			}
		}
	}
}
