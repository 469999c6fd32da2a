/*
 * Kind 0 tests whether arg differs from state.d's current value; kinds 1 and 2 wrap state in
 * c1.m1_2 with flag 0 or 1.
 */
package app.animation

class StateMapperLambda(val state: c1.k1_2, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        if(kind == 0){
            return arg != state.d.getValue()
        }else if(kind == 1){
            arg as c2.i0_2
            return c1.m1_2(
                state,
                0
            )
        }else{
            arg as c2.i0_2
            return c1.m1_2(
                state,
                1
            )
        }
    }
}
