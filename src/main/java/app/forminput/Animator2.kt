package app.forminput

/** The checkout's form rows under the name app/colordetail/ScreenLambda2.kt gives them. */
typealias Animator2 = rows.Animator2
