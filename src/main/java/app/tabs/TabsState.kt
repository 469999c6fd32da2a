package app.tabs

/** A row of tabs (app/colordetail/ComposeContentLambda2.kt case 1): their names and the one selected. */
class TabsState(val tabs: List<String>, val selectedIndex: Int)
