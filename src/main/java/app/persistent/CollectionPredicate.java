package app.persistent;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CollectionPredicate implements Function1 {
    public final int kind;
    public final Collection<?> elements;

    public CollectionPredicate(int i, Collection<?> collection) {
        this.kind = i;
        this.elements = collection;
    }

    // Kinds 0 and 1 test membership; any other kind keeps only the given elements in the list argument.
    @Override
    public final Object invoke(Object obj) {
        return switch (this.kind) {
            case 0 -> Boolean.valueOf(this.elements.contains(obj));
            case 1 -> Boolean.valueOf(this.elements.contains(obj));
            // retainAll changes the list passed in, and the result says whether it changed. An
            // argument that is not a List throws ClassCastException.
            default -> Boolean.valueOf(((List) obj).retainAll(this.elements));
        };
    }
}
