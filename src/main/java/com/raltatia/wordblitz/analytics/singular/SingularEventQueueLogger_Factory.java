/*
 * Supplies SingularEventQueueLogger to Dagger with no dependencies, so one stateless factory
 * serves all callers while get() builds a new logger each time.
 */
package com.raltatia.wordblitz.analytics.singular;

import dagger.internal.Factory;

final public class SingularEventQueueLogger_Factory implements Factory<SingularEventQueueLogger> {

  /**
   * The holder class, and with it the factory, is initialized only when create() first runs, and
   * the JVM makes sure this happens once.
   */
  private static final class InstanceHolder {
    private final static SingularEventQueueLogger_Factory INSTANCE = new SingularEventQueueLogger_Factory();
  }

  @Override
  public SingularEventQueueLogger get() {
    return newInstance();
  }

  public static SingularEventQueueLogger_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SingularEventQueueLogger newInstance() {
    return new SingularEventQueueLogger();
  }

}
