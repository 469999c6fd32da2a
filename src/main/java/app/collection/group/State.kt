/*
 * Immutable state for the collection group screen, read by GroupScreenLambda and GroupItemContent.
 * It changes only through new instances, for example via copy.
 */
package app.collection.group

import app.color2.DialogData
import app.colors.PaintAvailAwareColorDetails

 data class GroupState(
  val groupIdentifier: String,
   val groupName: String,
   val tabDetails: Map<String, List<PaintAvailAwareColorDetails>>,
  val selectedTab: String?,
 val screenState: ScreenState,
  val dialogData: DialogData?,
  val colors: List<PaintAvailAwareColorDetails>,
   val showFilter: Boolean,
)
