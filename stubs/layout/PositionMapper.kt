// Stand-in for Compose UI's position calculator (internal to Compose) under the renamed name
// app/core2/ServiceHelper.kt maps screen positions back with.
package layout

fun interface PositionMapper {
    /** A packed screen position as a packed position local to the layout. */
    fun toLocal(screenPosition: Long): Long
}
