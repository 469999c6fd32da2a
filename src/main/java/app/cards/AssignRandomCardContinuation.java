/*
 * Holds a cards list, the last result and a flag word for CardRepository.assignRandomCard.
 * invokeSuspend resumes that method by passing itself back.
 */
package app.cards;

import continuations.Continuation2;

import java.util.List;

public final class AssignRandomCardContinuation extends Continuation2 {
    public List cards;

    public Object result;

    public int field;

    public final CardRepository this$0;


    public AssignRandomCardContinuation(CardRepository cardRepository, Continuation2 cont) {
        super(cont);
        this$0 = cardRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Sets the sign bit, so a field of 1 becomes 0x80000001.
        field |= 0x80000000;
        return this$0.assignRandomCard(this);
    }

}
