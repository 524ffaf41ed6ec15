/*
 * Sets WordBlitzApplication's cmpInitializer and abTestManager fields, because Android, not
 * Dagger, creates the Application object. injectMembers fetches from each Provider in turn and
 * passes the value to a static setter that writes the field directly.
 */
package com.raltatia.wordblitz;

import com.raltatia.wordblitz.abtest.ABTestManager;
import com.raltatia.wordblitz.privacy.CmpInitializer;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WordBlitzApplication_MembersInjector implements MembersInjector<WordBlitzApplication> {
  private final Provider<CmpInitializer> cmpInitializerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private WordBlitzApplication_MembersInjector(Provider<CmpInitializer> cmpInitializerProvider,
      Provider<ABTestManager> abTestManagerProvider) {
    this.cmpInitializerProvider = cmpInitializerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
  }

  @Override
  public void injectMembers(WordBlitzApplication instance) {
    // cmpInitializer is fetched and set before abTestManager; if its Provider throws, neither
    // field is assigned.
    injectCmpInitializer(instance, cmpInitializerProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
  }

  public static MembersInjector<WordBlitzApplication> create(
      Provider<CmpInitializer> cmpInitializerProvider,
      Provider<ABTestManager> abTestManagerProvider) {
    return new WordBlitzApplication_MembersInjector(cmpInitializerProvider, abTestManagerProvider);
  }

  public static void injectCmpInitializer(WordBlitzApplication instance,
      CmpInitializer cmpInitializer) {
    // A direct field write with no null check, which requires the field not to be private in
    // WordBlitzApplication.
    instance.cmpInitializer = cmpInitializer;
  }

  public static void injectAbTestManager(WordBlitzApplication instance,
      ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }
}
