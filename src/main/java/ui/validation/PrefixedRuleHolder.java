/*
 * A Request subclass that carries one CoroutineScopeProvider, fixed at construction in the final
 * rule field.
 */
package ui.validation;

import app.ui2.Request;

import scope.CoroutineScopeProvider;

public final class PrefixedRuleHolder extends Request {
    public final CoroutineScopeProvider rule;

    public PrefixedRuleHolder(final CoroutineScopeProvider rule) {
        super();
        this.rule = rule;
    }
}
