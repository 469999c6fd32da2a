/*
 * Holds a parent scope, painter, alignment and content scale, and is itself usable as a
 * ParentScope. Equality compares those four fields. The hash folds them together with fixed
 * constants, so instances with equal fields hash alike.
 */
package app.compose4

import app.functions.ContentScale
import unnamed.Util
import util.fold.HorizontalAlignment

class SubcomposeImageScope(
    val parentScope: ParentScope,
    val painter: ImagePainter,
    val alignment: HorizontalAlignment,
    val contentScale: ContentScale,
) : ParentScope
{
	override fun equals(other: Any?): Boolean
	{
		if (this === other) return true
		if (other !is SubcomposeImageScope) return false
		if (parentScope != other.parentScope) return false
		if (painter != other.painter) return false
		if (alignment != other.alignment) return false
		if (contentScale != other.contentScale) return false
		if (1.0f != 1.0f) return false
		if (true != true) return false
		return true
	}

	override fun hashCode(): Int
	{
		var result = parentScope.hashCode()
		result = 31 * result + painter.hashCode()
		result = 31 * result + null.hashCode()
		result = 31 * result + alignment.hashCode()
		result = 31 * result + contentScale.hashCode()
		result = Util.hashFloatCombine(31 * result, 961, 1f)
		result += true.hashCode()
		return result
	}

	override fun toString(): String
	{
		// Apart from the four fields, the text reports fixed values for description, alpha, color
		// filter and clipping.
		return "RealSubcomposeAsyncImageScope(parentScope=$parentScope, painter=$painter, contentDescription=null, alignment=$alignment, contentScale=$contentScale, alpha=1.0, colorFilter=null, clipToBounds=true)"
	}
}
