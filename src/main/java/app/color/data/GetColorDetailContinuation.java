/*
 * Holds the result and a flag word for ColorDetailDao.getColorDetail, and resumes it with a null
 * first argument after setting the flag's sign bit.
 */
package app.color.data;

import continuations.Continuation2;

public final class GetColorDetailContinuation extends Continuation2 {
    public int field;

    public Object result;

    public final ColorDetailDao this$0;


    public GetColorDetailContinuation(ColorDetailDao colorDetailDao, Continuation2 cont) {
        super(cont);
        this$0 = colorDetailDao;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        field |= 0x80000000;
        return this$0.getColorDetail(null, this);
    }

}
