/*
 * Actions a UI sends in (query, submit, dismiss) and the streams it reads back.
 */
package app.address;

import flows.DataStream;

public interface AddressView {

    void setQuery(String query);

    AddressPresenter getAddressLookup();

    DataStream getEventFlow();

    void submit();

    DataStream getFormFlow();

    void dismiss();

}
