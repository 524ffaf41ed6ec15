/*
 * Supplies SetAdVolume objects through Dagger's Factory interface. create keeps a provider of
 * AdRequestProvider, and each get takes an AdRequestProvider from it and passes it to newInstance,
 * which builds a new SetAdVolume.
 */
package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.ads.AdRequestProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetAdVolume_Factory implements Factory<SetAdVolume> {
  /**
   * Holds a Dagger Provider of AdRequestProvider, not an AdRequestProvider itself; get unwraps it.
   */
  private final Provider<AdRequestProvider> adRequestProvider;

  private SetAdVolume_Factory(Provider<AdRequestProvider> adRequestProvider) {
    this.adRequestProvider = adRequestProvider;
  }

  @Override
  public SetAdVolume get() {
    return newInstance(adRequestProvider.get());
  }

  public static SetAdVolume_Factory create(Provider<AdRequestProvider> adRequestProvider) {
    return new SetAdVolume_Factory(adRequestProvider);
  }

  public static SetAdVolume newInstance(AdRequestProvider adRequestProvider) {
    return new SetAdVolume(adRequestProvider);
  }
}
