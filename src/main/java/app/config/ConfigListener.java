/*
 * Implements Listener without declaring any members of its own.
 */
package app.config;

import lu.Listener;

public final class ConfigListener implements Listener {}
