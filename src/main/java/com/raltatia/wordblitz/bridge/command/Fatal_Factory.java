/*
 * Hands out new Fatal commands, which need no dependencies. create() always returns the single
 * factory in InstanceHolder, which is built on first use.
 */
package com.raltatia.wordblitz.bridge.command;

import dagger.internal.Factory;

public final class Fatal_Factory implements Factory<Fatal> {
  @Override
  public Fatal get() {
    return newInstance();
  }

  public static Fatal_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Fatal newInstance() {
    return new Fatal();
  }

  private static final class InstanceHolder {
    static final Fatal_Factory INSTANCE = new Fatal_Factory();
  }
}
