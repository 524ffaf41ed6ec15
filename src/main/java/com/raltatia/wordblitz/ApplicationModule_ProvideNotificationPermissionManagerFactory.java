/*
 * Supplies NotificationPermissionManager to Dagger from
 * ApplicationModule.provideNotificationPermissionManager. That method takes no arguments, so only
 * the module is stored, and get() delegates to the static method.
 */
package com.raltatia.wordblitz;

import com.raltatia.wordblitz.notifications.NotificationPermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideNotificationPermissionManagerFactory implements Factory<NotificationPermissionManager> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideNotificationPermissionManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NotificationPermissionManager get() {
    // Calls the module afresh on every get(); no result is cached in this class.
    return provideNotificationPermissionManager(module);
  }

  public static ApplicationModule_ProvideNotificationPermissionManagerFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideNotificationPermissionManagerFactory(module);
  }

  public static NotificationPermissionManager provideNotificationPermissionManager(
      ApplicationModule instance) {
    // Throws NullPointerException rather than returning null if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationPermissionManager());
  }
}
