/*
 * Hands out new FbAccessToken commands, which take no dependencies. create() always returns the
 * one shared factory from InstanceHolder, which is created lazily when first accessed.
 */
package com.raltatia.wordblitz.bridge.command;

import dagger.internal.Factory;

public final class FbAccessToken_Factory implements Factory<FbAccessToken> {
  @Override
  public FbAccessToken get() {
    return newInstance();
  }

  public static FbAccessToken_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FbAccessToken newInstance() {
    return new FbAccessToken();
  }

  private static final class InstanceHolder {
    static final FbAccessToken_Factory INSTANCE = new FbAccessToken_Factory();
  }
}
