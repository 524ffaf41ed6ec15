/*
 * Fills the bus field of a FirebaseMessagingService that already exists. injectMembers asks the
 * provider for an EventBus and passes it to injectBus, which writes the field directly, so that
 * field must not be private.
 */
package com.raltatia.wordblitz.notifications;

import com.raltatia.wordblitz.bridge.EventBus;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings("checkstyle:javadocvariable")
public final class FirebaseMessagingService_MembersInjector
    implements MembersInjector<FirebaseMessagingService> {
  private final Provider<EventBus> busProvider;

  private FirebaseMessagingService_MembersInjector(Provider<EventBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(FirebaseMessagingService instance) {
    injectBus(instance, busProvider.get());
  }

  public static MembersInjector<FirebaseMessagingService> create(Provider<EventBus> busProvider) {
    return new FirebaseMessagingService_MembersInjector(busProvider);
  }

  /**
   * Being static, this lets a caller that already holds an EventBus set the field without a
   * provider; the value is assigned as given, with no null check.
   */
  public static void injectBus(FirebaseMessagingService instance, EventBus bus) {
    instance.bus = bus;
  }
}
