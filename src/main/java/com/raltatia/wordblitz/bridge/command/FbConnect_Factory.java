/*
 * Assembles an FbConnect command from an AppCompatActivity, a Facebook CallbackManager, the
 * ConsentProvider and the CmpManager. Unlike the other command factories, it asks for an
 * AppCompatActivity rather than a plain Activity, so its binding has to supply that subtype. get()
 * resolves all four providers on every call and builds a new command. The static create() only
 * stores the providers and resolves nothing.
 */
package com.raltatia.wordblitz.bridge.command;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.raltatia.wordblitz.privacy.CmpManager;
import com.raltatia.wordblitz.privacy.ConsentProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FbConnect_Factory implements Factory<FbConnect> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<CallbackManager> callbackManagerProvider;

  private final Provider<ConsentProvider> consentProviderProvider;

  private final Provider<CmpManager> cmpManagerProvider;

  private FbConnect_Factory(
      Provider<AppCompatActivity> activityProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<ConsentProvider> consentProviderProvider,
      Provider<CmpManager> cmpManagerProvider) {
    this.activityProvider = activityProvider;
    this.callbackManagerProvider = callbackManagerProvider;
    this.consentProviderProvider = consentProviderProvider;
    this.cmpManagerProvider = cmpManagerProvider;
  }

  @Override
  public FbConnect get() {
    // Arguments follow the constructor order: activity, callback manager, consent provider, CMP
    // manager. A direct newInstance call with objects already at hand gives the same result
    // without any providers.
    return newInstance(
        activityProvider.get(),
        callbackManagerProvider.get(),
        consentProviderProvider.get(),
        cmpManagerProvider.get());
  }

  public static FbConnect_Factory create(
      Provider<AppCompatActivity> activityProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<ConsentProvider> consentProviderProvider,
      Provider<CmpManager> cmpManagerProvider) {
    return new FbConnect_Factory(
        activityProvider, callbackManagerProvider, consentProviderProvider, cmpManagerProvider);
  }

  public static FbConnect newInstance(
      AppCompatActivity activity,
      CallbackManager callbackManager,
      ConsentProvider consentProvider,
      CmpManager cmpManager) {
    return new FbConnect(activity, callbackManager, consentProvider, cmpManager);
  }
}
