/*
 * Creates a GetTestSegments command around the ABTestManager. Each get() builds a new command that
 * uses whatever manager the provider returns.
 */
package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.abtest.ABTestManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetTestSegments_Factory implements Factory<GetTestSegments> {
  private final Provider<ABTestManager> abTestManagerProvider;

  private GetTestSegments_Factory(
      Provider<ABTestManager> abTestManagerProvider) {
    this.abTestManagerProvider = abTestManagerProvider;
  }

  @Override
  public GetTestSegments get() {
    // The manager is resolved at get() time, not when the factory is built.
    return newInstance(abTestManagerProvider.get());
  }

  public static GetTestSegments_Factory create(
      Provider<ABTestManager> abTestManagerProvider) {
    return new GetTestSegments_Factory(abTestManagerProvider);
  }

  public static GetTestSegments newInstance(
      ABTestManager abTestManager) {
    return new GetTestSegments(abTestManager);
  }
}
