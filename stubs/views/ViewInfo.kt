package views

/** Bridge for a renamed name: the view a registered value is looked up for (only its type is read). */
class ViewInfo
