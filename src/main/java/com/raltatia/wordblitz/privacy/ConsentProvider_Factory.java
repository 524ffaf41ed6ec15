/*
 * Builds a ConsentProvider from a CmpInstanceProvider. CmpManager_Factory, CmpTracker_Factory and
 * Privacy_Factory all take a ConsentProvider provider, so this object can feed all three.
 */
package com.raltatia.wordblitz.privacy;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("checkstyle:javadocvariable")
public final class ConsentProvider_Factory implements Factory<ConsentProvider> {
  private final Provider<CmpInstanceProvider> cmpInstanceProvider;

  private ConsentProvider_Factory(Provider<CmpInstanceProvider> cmpInstanceProvider) {
    this.cmpInstanceProvider = cmpInstanceProvider;
  }

  @Override
  public ConsentProvider get() {
    // The instance provider is fetched on each call. Whether two consent providers share the same
    // CmpInstanceProvider depends on how that type is bound.
    return newInstance(cmpInstanceProvider.get());
  }

  public static ConsentProvider_Factory create(
      Provider<CmpInstanceProvider> cmpInstanceProvider) {
    return new ConsentProvider_Factory(cmpInstanceProvider);
  }

  public static ConsentProvider newInstance(CmpInstanceProvider cmpInstanceProvider) {
    return new ConsentProvider(cmpInstanceProvider);
  }
}
