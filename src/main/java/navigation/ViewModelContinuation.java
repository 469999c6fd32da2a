/*
 * Suspension state for CountryFetcher.fetchCountry. Resuming stores the result, sets the top bit
 * of label as the resumed-call marker, and re-enters fetchCountry with this continuation.
 */
package navigation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ CountryFetcher this$0;

    public ViewModelContinuation(CountryFetcher countryFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = countryFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchCountry(this);
    }
}
