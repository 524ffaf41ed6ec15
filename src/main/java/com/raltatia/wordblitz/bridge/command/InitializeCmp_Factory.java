/*
 * Builds InitializeCmp objects for the Dagger graph. create keeps three providers in final fields.
 * Each get reads all three and hands the values to newInstance, which calls the InitializeCmp
 * constructor. Nothing is built until get is called.
 */
package com.raltatia.wordblitz.bridge.command;

import android.app.Activity;

import com.raltatia.wordblitz.privacy.CmpInitializer;
import com.raltatia.wordblitz.privacy.CmpManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InitializeCmp_Factory implements Factory<InitializeCmp> {
  private final Provider<CmpInitializer> initializerProvider;

  private final Provider<CmpManager> cmpManagerProvider;

  private final Provider<Activity> activityProvider;

  private InitializeCmp_Factory(
      Provider<CmpInitializer> initializerProvider,
      Provider<CmpManager> cmpManagerProvider,
      Provider<Activity> activityProvider) {
    this.initializerProvider = initializerProvider;
    this.cmpManagerProvider = cmpManagerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public InitializeCmp get() {
    // Providers are read in constructor-argument order. Each call builds a new InitializeCmp, so
    // whether two instances share a manager or activity depends only on what the providers return.
    return newInstance(initializerProvider.get(), cmpManagerProvider.get(), activityProvider.get());
  }

  public static InitializeCmp_Factory create(
      Provider<CmpInitializer> initializerProvider,
      Provider<CmpManager> cmpManagerProvider,
      Provider<Activity> activityProvider) {
    return new InitializeCmp_Factory(initializerProvider, cmpManagerProvider, activityProvider);
  }

  public static InitializeCmp newInstance(
      CmpInitializer initializer,
      CmpManager cmpManager,
      Activity activity) {
    return new InitializeCmp(initializer, cmpManager, activity);
  }
}
