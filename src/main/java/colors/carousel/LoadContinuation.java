/*
 * Resume point for CarouselViewModel.hasResolvedEntry$app: invokeSuspend stores the resumed value,
 * sets label's sign bit to mark the resume, and calls that method again with null and itself.
 */
package colors.carousel;

import p40.c_2;

public final class LoadContinuation extends c_2 {
    public Object result;
    public int label;
    public final CarouselViewModel vm;

    public LoadContinuation(CarouselViewModel carouselViewModel, c_2 continuation) {
        super(continuation);
        this.vm = carouselViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.vm.hasResolvedEntry$app(null, this);
    }
}
