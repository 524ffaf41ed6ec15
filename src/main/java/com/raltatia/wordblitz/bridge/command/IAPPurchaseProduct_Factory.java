package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.iap.IAPManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The IAPManager is resolved on every get(), and every call yields a separate IAPPurchaseProduct.
 */
public final class IAPPurchaseProduct_Factory implements Factory<IAPPurchaseProduct> {
  private final Provider<IAPManager> iapProvider;

  public IAPPurchaseProduct_Factory(Provider<IAPManager> iapProvider) {
    this.iapProvider = iapProvider;
  }

  @Override
  public IAPPurchaseProduct get() {
    return newInstance(iapProvider.get());
  }

  public static IAPPurchaseProduct_Factory create(Provider<IAPManager> iapProvider) {
    return new IAPPurchaseProduct_Factory(iapProvider);
  }

  public static IAPPurchaseProduct newInstance(IAPManager iap) {
    return new IAPPurchaseProduct(iap);
  }
}
