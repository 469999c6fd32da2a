package colors.carousel

/** One colour card among the home screen's top colours (the home state only holds them in a list). */
class ColorCardModel
