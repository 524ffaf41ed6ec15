/*
 * Supplies IapPurchaseProduct commands to Dagger: create() wraps an IapManager provider in a
 * factory, and get() passes that provider's IapManager to newInstance(), which builds the command.
 */
package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.iap.IapManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The IapManager is resolved on every get(), and every call yields a separate IapPurchaseProduct.
 */
public final class IapPurchaseProduct_Factory implements Factory<IapPurchaseProduct> {
  private final Provider<IapManager> iapProvider;

  public IapPurchaseProduct_Factory(Provider<IapManager> iapProvider) {
    this.iapProvider = iapProvider;
  }

  @Override
  public IapPurchaseProduct get() {
    return newInstance(iapProvider.get());
  }

  /**
   * Same as the constructor; a null provider is stored as given and fails only when get() runs.
   */
  public static IapPurchaseProduct_Factory create(Provider<IapManager> iapProvider) {
    return new IapPurchaseProduct_Factory(iapProvider);
  }

  public static IapPurchaseProduct newInstance(IapManager iap) {
    return new IapPurchaseProduct(iap);
  }
}
