package app.actions

/** A navigation action by its id alone, as the account menu's entries (app.colordetail.ValueDispatcher 5 to 9) name it. */
class NavigationAction(actionId: Int) : ActionDirection(actionId)
