/*
 * Builds GetPrivacyOptions for dependency injection, taking a ConsentProvider from the held
 * Provider on each get() call.
 */
package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.privacy.ConsentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPrivacyOptions_Factory implements Factory<GetPrivacyOptions> {
  private final Provider<ConsentProvider> consentProvider;

  public GetPrivacyOptions_Factory(Provider<ConsentProvider> consentProvider) {
    this.consentProvider = consentProvider;
  }

  @Override
  public GetPrivacyOptions get() {
    // Nothing is cached, so each call yields a new GetPrivacyOptions with whatever instance the
    // Provider returns.
    return newInstance(consentProvider.get());
  }

  public static GetPrivacyOptions_Factory create(Provider<ConsentProvider> consentProvider) {
    return new GetPrivacyOptions_Factory(consentProvider);
  }

  /**
   * Builds directly from a ConsentProvider already in hand, without going through a Provider.
   */
  public static GetPrivacyOptions newInstance(ConsentProvider consentProvider) {
    return new GetPrivacyOptions(consentProvider);
  }
}
