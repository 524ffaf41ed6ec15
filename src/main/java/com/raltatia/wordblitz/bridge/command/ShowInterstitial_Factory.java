/*
 * Supplies ShowInterstitial objects through Dagger's Factory interface. create keeps an
 * InterstitialManager provider, and each get pulls a manager from it and passes it to newInstance,
 * which constructs a new ShowInterstitial.
 */
package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.ads.InterstitialManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShowInterstitial_Factory implements Factory<ShowInterstitial> {
  private final Provider<InterstitialManager> managerProvider;

  private ShowInterstitial_Factory(Provider<InterstitialManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ShowInterstitial get() {
    // The InterstitialManager is requested on each call, not when create runs.
    return newInstance(managerProvider.get());
  }

  public static ShowInterstitial_Factory create(Provider<InterstitialManager> managerProvider) {
    return new ShowInterstitial_Factory(managerProvider);
  }

  public static ShowInterstitial newInstance(InterstitialManager manager) {
    return new ShowInterstitial(manager);
  }
}
