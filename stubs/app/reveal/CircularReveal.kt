package app.reveal

import com.google.android.material.circularreveal.CircularRevealWidget

/** Bridges for renamed library names: Material Components' circular reveal widget, its reveal info, property and evaluator. */
typealias RevealView = CircularRevealWidget
typealias RevealState = CircularRevealWidget.RevealInfo

object RevealProperty {
    val circularReveal = CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL
}

object RevealEvaluator {
    val circularReveal = CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL
}
