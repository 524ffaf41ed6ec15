package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.iap.IapManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new IapQuery per get(); no instance is kept between calls.
 */
public final class IapQuery_Factory implements Factory<IapQuery> {
  private final Provider<IapManager> iapProvider;

  public IapQuery_Factory(Provider<IapManager> iapProvider) {
    this.iapProvider = iapProvider;
  }

  @Override
  public IapQuery get() {
    return newInstance(iapProvider.get());
  }

  public static IapQuery_Factory create(Provider<IapManager> iapProvider) {
    return new IapQuery_Factory(iapProvider);
  }

  /**
   * Accepts an IapManager directly, bypassing the provider.
   */
  public static IapQuery newInstance(IapManager iap) {
    return new IapQuery(iap);
  }
}
