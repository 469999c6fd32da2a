package navoptions

/** The navigation options the view models build (CoroutineLambda case 21). */
typealias NavOptionsFactory = navhelpers.NavOptionsFactory
