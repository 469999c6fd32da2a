package color.trends;

import p40.c_2;

public final class FetchContinuation extends c_2 {
    public Object packageXml;
    public int label;
    public final QuaveTecLoader loader;
    public String url;

    public FetchContinuation(QuaveTecLoader quaveTecLoader, c_2 continuation) {
        super(continuation);
        this.loader = quaveTecLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.packageXml = obj;
        // Setting the sign bit marks a resumed call, so loadColorCards continues from label rather
        // than starting afresh.
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadColorCards(this);
    }
}
