/*
 * Drives an address lookup: UI input becomes actions on the requests channel, a valid submit sends
 * the current address on lookupChannel, and form and search results are held in state streams. The
 * presenter plays both roles, AddressView and the AddressPresenter returned by getAddressLookup,
 * so callers reach the same object either way. request holds the one mutable AddressInput that
 * collectStates and submit both read. collectStates needs scope to be set beforehand, because it
 * passes scope to the repository when asking for a country's states.
 */
package app.address;

import channels.FlowSource;

import com.adyen.checkout.core.exception.CheckoutException;

import flows.ChannelStream;
import flows.DataStream;
import flows.MutableStateStream;
import flows.StateStreams;

import geometry2.LabelParser;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import logging.LogDispatcher;
import logging.LogLevel;

import lookup.InitialState;
import lookup.InvalidSubmit;
import lookup.LookupAction;
import lookup.LookupRequest;
import lookup.LookupState;
import lookup.QueryChanged;
import lookup.SearchResult;

import mapping.AddressMapper;

import model.AddressInput;

import repository.AddressRepository;

import scopes.CoroutineScopeHolder;

import strings.StringMatcher;

public final class AddressLookupPresenter implements AddressView, AddressPresenter {

    public final AddressRepository repository;
    public final Locale locale;

    /**
     * Always this; getAddressLookup returns it, so both interfaces hand out the same instance.
     */
    public final AddressLookupPresenter self;
    /**
     * Must be assigned before collectStates runs, which throws CheckoutException while it is null.
     */
    public CoroutineScopeHolder scope;

    public final LookupRequest request;

    public final MutableStateStream stateFlow;
    /**
     * Same object as stateFlow, exposed through getFormFlow.
     */
    public final MutableStateStream statesFlow;

    public final FlowSource requests = LabelParser.createChannel();
    public final ChannelStream requestFlow;

    public final MutableStateStream resultState;
    /**
     * Same object as resultState, so observers of getResultFlow see each value held by
     * resultState.
     */
    public final MutableStateStream resultFlowAlias;

    /**
     * Carries the address out on a valid submit and is read through lookupFlow.
     */
    public final FlowSource lookupChannel;
    public final ChannelStream lookupFlow;

    public final ChannelStream errorFlow;

    public AddressLookupPresenter(AddressRepository repository, Locale locale)
    {
        this.repository = repository;
        this.locale = locale;

        this.self = this;

        AddressInput data = new AddressInput();
        LookupRequest lookupRequest = new LookupRequest();
        lookupRequest.query = "";
        lookupRequest.address = data;
        this.request = lookupRequest;

        InitialState initialState = InitialState.INSTANCE;
        this.stateFlow = StateStreams.of(initialState);
        this.statesFlow = stateFlow;

        this.requestFlow = new ChannelStream(requests);

        // Seeds the result with the empty address in LOOKUP mode, no country or state options and
        // false as the last argument.
        SearchResult mut1 = AddressMapper.toSearchResult(data, LookupMode.LOOKUP, CollectionsKt.emptyList(), CollectionsKt.emptyList(), false);
        this.resultState = StateStreams.of(mut1);
        this.resultFlowAlias = resultState;

        this.lookupChannel = LabelParser.createChannel();
        this.lookupFlow = new ChannelStream(lookupChannel);

        // The channel is not kept, so nothing sends into this flow.
        FlowSource errorChannel = LabelParser.createChannel();
        this.errorFlow = new ChannelStream(errorChannel);
    }

    public final LookupState getState() {
        return (LookupState) stateFlow.getValue();
    }

    @Override
    public void setQuery(String query) {
        // An empty query becomes QUERY_CLEARED rather than a QueryChanged with an empty string; a
        // null query fails here on length().
        if(query.length() == 0) {
            requests.offer(LookupAction.QUERY_CLEARED);
        } else {
            requests.offer(new QueryChanged(query));
        }
    }

    @Override
    public AddressPresenter getAddressLookup() {
        return self;
    }

    @Override
    public DataStream getEventFlow() {
        return errorFlow;
    }

    @Override
    public void collectStates(Function1 function) {
        // The callback runs and the log line is written before the scope check, so their effects
        // remain even when the method then throws.
        function.invoke(request.address);

        String text = request.address.country;
        LogLevel level = LogLevel.DEBUG;
        boolean enabled = LogDispatcher.current.isLoggable(level);
        if(enabled) {
            String className = AddressLookupPresenter.class.getName();
            String outerClassName = StringMatcher.substringBefore('$', className);
            String simpleName = StringMatcher.substringAfterLast('.', outerClassName, outerClassName);
            // Falls back to the full class name when the derived simple name is empty.
            String tag = "".concat(simpleName.length() != 0 ? StringMatcher.removeSuffix(simpleName, "") : className);
            LogDispatcher.current.log(level, tag, "requesting states for ".concat(text), null);
        }

        CoroutineScopeHolder currentScope = scope;
        if(currentScope == null)  {
            throw new CheckoutException("Coroutine scope hasn't been initalized.", null);
        }
        repository.requestStates(locale, text, currentScope);

        // Rebuilds the result from the address the callback may have changed, carrying over the
        // current country and state options.
        SearchResult mut1 = AddressMapper.toSearchResult(request.address, LookupMode.LOOKUP, getSearchResult().countryOptions, (List) getSearchResult().stateOptions, false);
        resultState.update(null, mut1);
    }

    @Override
    public void submit() {
        // Validity is read from the SearchResult currently held in resultState, not recomputed
        // from request.address.
        if(self.getSearchResult().isValid()) {
            AddressInput state = request.address;
            lookupChannel.offer(state);
        } else {
            // An invalid submit is reported on the requests channel, and nothing is sent on
            // lookupChannel.
            requests.offer(InvalidSubmit.INSTANCE);
        }
    }

    @Override
    public SearchResult getSearchResult() {
        return (SearchResult) resultState.getValue();
    }

    @Override
    public DataStream getFormFlow() {
        return statesFlow;
    }

    @Override
    public void dismiss() {
        requests.offer(LookupAction.DISMISSED);
    }

    @Override
    public DataStream getResultFlow() {
        return resultFlowAlias;
    }
}
