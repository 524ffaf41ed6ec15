/*
 * Supplies AppCompatActivity to Dagger from WebActivityModule.providesAppCompatActivity, so
 * dependents can ask for the AppCompat type and do not need the concrete activity class.
 */
package com.raltatia.wordblitz;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebActivityModule_ProvidesAppCompatActivityFactory implements Factory<AppCompatActivity> {
  private final WebActivityModule module;

  private WebActivityModule_ProvidesAppCompatActivityFactory(WebActivityModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    // Delegates to the static method on every call; no instance is kept here.
    return providesAppCompatActivity(module);
  }

  public static WebActivityModule_ProvidesAppCompatActivityFactory create(WebActivityModule module) {
    return new WebActivityModule_ProvidesAppCompatActivityFactory(module);
  }

  public static AppCompatActivity providesAppCompatActivity(WebActivityModule instance) {
    // Throws NullPointerException rather than returning null when the module gives null.
    return Preconditions.checkNotNullFromProvides(instance.providesAppCompatActivity());
  }
}
