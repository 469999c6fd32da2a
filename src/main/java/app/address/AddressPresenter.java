/*
 * Lookup side of the address form: callback-driven state requests, the current SearchResult and
 * its stream.
 */
package app.address;

import flows.DataStream;

import kotlin.jvm.functions.Function1;

import lookup.SearchResult;

public interface AddressPresenter {

    void collectStates(Function1 function1);

    SearchResult getSearchResult();

    DataStream getResultFlow();

}
