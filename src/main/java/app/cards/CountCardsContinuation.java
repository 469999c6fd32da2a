/*
 * Keeps the result and a flag word for CardRepository.countCards, and resumes it by setting the
 * flag's sign bit and passing itself back.
 */
package app.cards;

import continuations.Continuation2;

public final class CountCardsContinuation extends Continuation2 {
    public Object result;

    public int field;

    public final CardRepository this$0;


    public CountCardsContinuation(CardRepository cardRepository, Continuation2 cont) {
        super(cont);
        this$0 = cardRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        field |= 0x80000000;
        return this$0.countCards(this);
    }

}
