/*
 * Holds a locales list, a flag word and the last result for LocaleRepository.resolve, and
 * re-enters resolve with only itself after setting the flag's sign bit.
 */
package app.color.data;

import continuations.Continuation2;

import java.util.List;

public final class ResolveLocaleContinuation extends Continuation2 {
    public List locales;

    public int field;

    public Object result;

    public final LocaleRepository this$0;


    public ResolveLocaleContinuation(LocaleRepository localeRepository, Continuation2 cont) {
        super(cont);
        this$0 = localeRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        field |= 0x80000000;
        return this$0.resolve(this);
    }

}
