package app.collection.group

import app.color2.DialogData

 /**
  * Same group fields as InternalState, but with PaintColor values and a filter flag.
  */
 data class State(
  val groupIdentifier: String,
   val groupName: String,
   val tabDetails: Map<TabItem, Int>,
  val selectedTab: String?,
 val screenState: ScreenState,
  val dialogData: DialogData?,
  val colors: List<PaintColor>,
   val showFilter: Boolean,
)
