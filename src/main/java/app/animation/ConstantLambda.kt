package app.animation

// Kind 0 compares its argument with init; otherwise returns init for any index.
class ConstantLambda(
    val kind: Int,
    val init: Any?
) : Function1<Any?, Any?>{

    override fun invoke(p1: Any?): Any? {
        if(kind == 0){
            // Equality uses ==, so a null argument matches a null init.
            return p1 == init
        }else{
            val content = init
            (p1 as Number).toInt()
            return content
        }
    }
}
