/*
 * Supplies CmpInitializer objects, which need no dependencies. create always returns the one
 * shared factory kept in the holder class, while get and newInstance construct a new initializer
 * on every call.
 */
package com.raltatia.wordblitz.privacy;

import dagger.internal.Factory;

@SuppressWarnings("checkstyle:javadocvariable")
public final class CmpInitializer_Factory implements Factory<CmpInitializer> {
  @Override
  public CmpInitializer get() {
    return newInstance();
  }

  public static CmpInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CmpInitializer newInstance() {
    return new CmpInitializer();
  }

  private static final class InstanceHolder {
    static final CmpInitializer_Factory INSTANCE = new CmpInitializer_Factory();
  }
}
