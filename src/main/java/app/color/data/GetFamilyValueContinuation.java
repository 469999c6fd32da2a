/*
 * Holds the result and a flag word for ColorDataUploader.getFamilyValue. invokeSuspend sets the
 * flag's sign bit and re-enters the method with a null first argument and itself.
 */
package app.color.data;

import continuations.Continuation2;

public final class GetFamilyValueContinuation extends Continuation2 {
    public Object result;

    public int field;

    public final ColorDataUploader this$0;


    public GetFamilyValueContinuation(ColorDataUploader colorDataUploader, Continuation2 cont) {
        super(cont);
        this$0 = colorDataUploader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        field |= 0x80000000;
        return this$0.getFamilyValue(null, this);
    }

}
