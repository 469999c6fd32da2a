package checkoutdata

/** What the profile view model is handed as its navigator; no line of it calls anything on it. */
class Navigator
