package colors.carousel

/** The kind of snack bar the home screen shows (the home state only holds one, or none). */
enum class SnackBarType
