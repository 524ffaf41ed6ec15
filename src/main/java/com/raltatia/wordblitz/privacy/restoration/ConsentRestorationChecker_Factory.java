/*
 * Builds dependency-free ConsentRestorationChecker objects; each get makes a new one, while create
 * returns one shared factory.
 */
package com.raltatia.wordblitz.privacy.restoration;

import dagger.internal.Factory;

public final class ConsentRestorationChecker_Factory implements Factory<ConsentRestorationChecker> {
  @Override
  public ConsentRestorationChecker get() {
    return newInstance();
  }

  public static ConsentRestorationChecker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConsentRestorationChecker newInstance() {
    return new ConsentRestorationChecker();
  }

  /**
   * Initialized by the JVM once, on the first create call, giving a lazily built shared factory
   * without locking.
   */
  private static final class InstanceHolder {
    static final ConsentRestorationChecker_Factory INSTANCE = new ConsentRestorationChecker_Factory();
  }
}
