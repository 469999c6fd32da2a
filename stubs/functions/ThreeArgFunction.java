package functions;

/** Bridge for a renamed library name: kotlin.jvm.functions.Function3 (a composable lambda's scope, composer and flags). */
public interface ThreeArgFunction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
