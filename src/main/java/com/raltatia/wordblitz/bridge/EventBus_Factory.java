/*
 * Supplies EventBus instances, which need no dependencies. create() always returns the one factory
 * held in InstanceHolder, which is initialized on first use, while each get() builds a new
 * EventBus.
 */
package com.raltatia.wordblitz.bridge;

import dagger.internal.Factory;

public final class EventBus_Factory implements Factory<EventBus> {
  @Override
  public EventBus get() {
    return newInstance();
  }

  public static EventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventBus newInstance() {
    return new EventBus();
  }

  private static final class InstanceHolder {
    static final EventBus_Factory INSTANCE = new EventBus_Factory();
  }
}
