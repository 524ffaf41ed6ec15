package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.iap.IAPManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new IAPQuery per get(); no instance is kept between calls.
 */
public final class IAPQuery_Factory implements Factory<IAPQuery> {
  private final Provider<IAPManager> iapProvider;

  public IAPQuery_Factory(Provider<IAPManager> iapProvider) {
    this.iapProvider = iapProvider;
  }

  @Override
  public IAPQuery get() {
    return newInstance(iapProvider.get());
  }

  public static IAPQuery_Factory create(Provider<IAPManager> iapProvider) {
    return new IAPQuery_Factory(iapProvider);
  }

  /**
   * Accepts an IAPManager directly, bypassing the provider.
   */
  public static IAPQuery newInstance(IAPManager iap) {
    return new IAPQuery(iap);
  }
}
