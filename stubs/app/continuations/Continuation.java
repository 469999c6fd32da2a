package app.continuations;

/** Bridge for an obfuscated name: a coroutine's continuation (kotlin.coroutines.Continuation). */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
