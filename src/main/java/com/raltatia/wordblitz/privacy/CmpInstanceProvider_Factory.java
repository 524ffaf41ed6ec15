/*
 * Supplies CmpInstanceProvider objects, which take no dependencies, so get simply defers to
 * newInstance.
 */
package com.raltatia.wordblitz.privacy;

import dagger.internal.Factory;

@SuppressWarnings("checkstyle:javadocvariable")
public final class CmpInstanceProvider_Factory implements Factory<CmpInstanceProvider> {
  @Override
  public CmpInstanceProvider get() {
    return newInstance();
  }

  public static CmpInstanceProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CmpInstanceProvider newInstance() {
    return new CmpInstanceProvider();
  }

  /**
   * The JVM loads this class only on the first create call, so the single shared factory is built
   * lazily and its initialisation is thread-safe.
   */
  private static final class InstanceHolder {
    static final CmpInstanceProvider_Factory INSTANCE = new CmpInstanceProvider_Factory();
  }
}
