/*
 * Builds the ReviewManager for injection by passing the WordBlitzApplication from contextProvider
 * to ApplicationModule.provideReviewManager. The application is fetched from the provider on every
 * get(), and this class caches nothing, so every call asks the module again.
 */
package com.raltatia.wordblitz;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideReviewManagerFactory implements Factory<ReviewManager> {
  private final ApplicationModule module;

  private final Provider<WordBlitzApplication> contextProvider;

  private ApplicationModule_ProvideReviewManagerFactory(ApplicationModule module,
      Provider<WordBlitzApplication> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewManager get() {
    // The application is resolved here rather than in the constructor, so it is only needed once a
    // ReviewManager is actually requested.
    return provideReviewManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideReviewManagerFactory create(ApplicationModule module,
      Provider<WordBlitzApplication> contextProvider) {
    return new ApplicationModule_ProvideReviewManagerFactory(module, contextProvider);
  }

  public static ReviewManager provideReviewManager(ApplicationModule instance,
      WordBlitzApplication context) {
    // A null ReviewManager from the module is rejected here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideReviewManager(context));
  }
}
