/*
 * Holds a color id, the last result and a flag word for
 * ColorDetailRepository.getCachedColorDetail. invokeSuspend sets the flag's sign bit and re-enters
 * that method with a null id and itself.
 */
package app.color.data;

import continuations.Continuation2;

public final class GetCachedColorDetailContinuation extends Continuation2 {
    public String colorId;

    public Object result;

    public int field;

    public final ColorDetailRepository this$0;


    public GetCachedColorDetailContinuation(ColorDetailRepository colorDetailRepository, Continuation2 cont) {
        super(cont);
        this$0 = colorDetailRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        field |= 0x80000000;
        return this$0.getCachedColorDetail(null, this);
    }

}
