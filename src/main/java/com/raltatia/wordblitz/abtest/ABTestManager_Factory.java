/*
 * Creates an ABTestManager for injection, taking its ABTestRepository from the provider each time
 * get() runs. Nothing is cached here, so every get() constructs a new manager.
 */
package com.raltatia.wordblitz.abtest;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ABTestManager_Factory implements Factory<ABTestManager> {
  private final Provider<ABTestRepository> repositoryProvider;

  private ABTestManager_Factory(
      Provider<ABTestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ABTestManager get() {
    return newInstance(repositoryProvider.get());
  }

  public static ABTestManager_Factory create(
      Provider<ABTestRepository> repositoryProvider) {
    return new ABTestManager_Factory(repositoryProvider);
  }

  public static ABTestManager newInstance(
      ABTestRepository repository) {
    // Called directly, newInstance builds a manager from a repository the caller already holds,
    // without going through the provider.
    return new ABTestManager(repository);
  }
}
