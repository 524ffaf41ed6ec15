package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.iap.IAPManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() wraps whatever IAPManager the provider returns at that moment in a new
 * IAPConsumeProduct.
 */
public final class IAPConsumeProduct_Factory implements Factory<IAPConsumeProduct> {
  private final Provider<IAPManager> iapProvider;

  public IAPConsumeProduct_Factory(Provider<IAPManager> iapProvider) {
    this.iapProvider = iapProvider;
  }

  @Override
  public IAPConsumeProduct get() {
    return newInstance(iapProvider.get());
  }

  public static IAPConsumeProduct_Factory create(Provider<IAPManager> iapProvider) {
    return new IAPConsumeProduct_Factory(iapProvider);
  }

  public static IAPConsumeProduct newInstance(IAPManager iap) {
    return new IAPConsumeProduct(iap);
  }
}
