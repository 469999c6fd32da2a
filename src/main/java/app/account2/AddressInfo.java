/*
 * Maps an address from a checkout shipping form, an order-details response or an authenticated
 * user onto six strings and serves them through the ScreenInfo getters. Each constructor records
 * its source in 'kind', but every getter returns the same field for every kind. That fixes the
 * getter mapping: title is the postal code, subtitle the city, description the second line, url
 * the country, identifier the first line, and state the state.
 */
package app.account2;

import com.evdarex.diy.service.authentication.domain.AuthenticatedUser;
import com.evdarex.diy.service.order.data.api.model.OrderDetailsResponse;

import app.address.ui.CheckoutShippingInputData;
import app.experience.ScreenInfo;

import text.StringMatcher;

/**
 * Summary data holder for address displays.
 * Maps various source objects to a uniform set of address fields.
 */
public final class AddressInfo implements ScreenInfo {
    /**
     * 0 for a user, 1 for a form and 2 for an order.
     */
    public final int kind;

    public final String address1;
    public final String address2;
    public final String city;
    public final String state;
    public final String postalCode;
    public final String country;

    /**
     * Form values are trimmed and converted to String; the country comes from getText(), while the
     * other five inputs use getValue().
     */
    public AddressInfo(CheckoutShippingInputData form) {
        this.kind = 1;
        this.address1 = StringMatcher.trim(form.getAddressLine1InputModel().getValue()).toString();
        this.address2 = StringMatcher.trim(form.getAddressLine2InputModel().getValue()).toString();
        this.city = StringMatcher.trim(form.getCityInputModel().getValue()).toString();
        this.state = StringMatcher.trim(form.getStateInputModel().getValue()).toString();
        this.postalCode = StringMatcher.trim(form.getPostalCodeInputModel().getValue()).toString();
        this.country = StringMatcher.trim(form.getCountryInputModel().getText()).toString();
    }

    /**
     * Order values are stored as returned, without trimming; only address2 is guarded, with null
     * becoming "".
     */
    public AddressInfo(OrderDetailsResponse order) {
        this.kind = 2;
        this.address1 = order.getAddress1();
        String addr2 = order.getAddress2();
        this.address2 = addr2 == null ? "" : addr2;
        this.city = order.getCity();
        this.state = order.getState();
        this.postalCode = order.getPostal();
        this.country = order.getCountry();
    }

    /**
     * User values are trimmed like the form's, and zipCode supplies postalCode.
     */
    public AddressInfo(AuthenticatedUser user) {
        this.kind = 0;
        this.address1 = StringMatcher.trim(user.getLine1()).toString();
        this.address2 = StringMatcher.trim(user.getLine2()).toString();
        this.city = StringMatcher.trim(user.getCity()).toString();
        this.state = StringMatcher.trim(user.getState()).toString();
        this.postalCode = StringMatcher.trim(user.getZipCode()).toString();
        this.country = StringMatcher.trim(user.getCountry()).toString();
    }

    /**
     * Each branch returns postalCode, so changing what one source reports means editing only that
     * source's case.
     */
    @Override
    public final String getTitle() {
        switch (this.kind) {
            case 0:
                return this.postalCode;
            case 1:
                return this.postalCode;
            default:
                return this.postalCode;
        }
    }

    @Override
    public final String getSubtitle() {
        switch (this.kind) {
            case 0:
                return this.city;
            case 1:
                return this.city;
            default:
                return this.city;
        }
    }

    @Override
    public final String getDescription() {
        switch (this.kind) {
            case 0:
                return this.address2;
            case 1:
                return this.address2;
            default:
                return this.address2;
        }
    }

    /**
     * The url slot carries the country here.
     */
    @Override
    public final String getUrl() {
        switch (this.kind) {
            case 0:
                return this.country;
            case 1:
                return this.country;
            default:
                return this.country;
        }
    }

    /**
     * The identifier is the first address line, whatever the source.
     */
    @Override
    public final String getIdentifier() {
        switch (this.kind) {
            case 0:
                return this.address1;
            case 1:
                return this.address1;
            default:
                return this.address1;
        }
    }

    @Override
    public final String getState() {
        switch (this.kind) {
            case 0:
                return this.state;
            case 1:
                return this.state;
            default:
                return this.state;
        }
    }
}
