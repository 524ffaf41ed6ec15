/*
 * Supplies IapConsumeProduct commands to Dagger by pairing a stored IapManager provider with
 * newInstance(), which get() calls and which also works on its own with an IapManager already in
 * hand.
 */
package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.iap.IapManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() wraps whatever IapManager the provider returns at that moment in a new
 * IapConsumeProduct.
 */
public final class IapConsumeProduct_Factory implements Factory<IapConsumeProduct> {
  private final Provider<IapManager> iapProvider;

  public IapConsumeProduct_Factory(Provider<IapManager> iapProvider) {
    this.iapProvider = iapProvider;
  }

  @Override
  public IapConsumeProduct get() {
    // The provider is resolved here rather than in the constructor, so whether commands share an
    // IapManager depends on the provider's scope.
    return newInstance(iapProvider.get());
  }

  public static IapConsumeProduct_Factory create(Provider<IapManager> iapProvider) {
    return new IapConsumeProduct_Factory(iapProvider);
  }

  public static IapConsumeProduct newInstance(IapManager iap) {
    return new IapConsumeProduct(iap);
  }
}
