/*
 * Produces Locale objects from this package, which need no dependencies. Every create call returns
 * the one factory held in InstanceHolder, and each get builds a new Locale.
 */
package com.raltatia.wordblitz.bridge.command;

import dagger.internal.Factory;

public final class Locale_Factory implements Factory<Locale> {
  @Override
  public Locale get() {
    return newInstance();
  }

  public static Locale_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Locale newInstance() {
    return new Locale();
  }

  private static final class InstanceHolder {
    static final Locale_Factory INSTANCE = new Locale_Factory();
  }
}
