/*
 * Produces PushToken objects with no dependencies. create returns the single factory that
 * InstanceHolder builds on first access, and get makes a new PushToken on each call.
 */
package com.raltatia.wordblitz.bridge.command;

import dagger.internal.Factory;

public final class PushToken_Factory implements Factory<PushToken> {
  @Override
  public PushToken get() {
    return newInstance();
  }

  public static PushToken_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushToken newInstance() {
    return new PushToken();
  }

  private static final class InstanceHolder {
    static final PushToken_Factory INSTANCE = new PushToken_Factory();
  }
}
