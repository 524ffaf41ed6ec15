/*
 * Supplies ShowConsentDialog objects through Dagger's Factory interface. create keeps a CmpManager
 * provider, and each get pulls a CmpManager from it and passes it to newInstance, which constructs
 * a new ShowConsentDialog.
 */
package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.privacy.CmpManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShowConsentDialog_Factory implements Factory<ShowConsentDialog> {
  private final Provider<CmpManager> cmpManagerProvider;

  private ShowConsentDialog_Factory(Provider<CmpManager> cmpManagerProvider) {
    this.cmpManagerProvider = cmpManagerProvider;
  }

  @Override
  public ShowConsentDialog get() {
    // The CmpManager is fetched when get is called, not when create runs.
    return newInstance(cmpManagerProvider.get());
  }

  public static ShowConsentDialog_Factory create(Provider<CmpManager> cmpManagerProvider) {
    return new ShowConsentDialog_Factory(cmpManagerProvider);
  }

  public static ShowConsentDialog newInstance(CmpManager cmpManager) {
    return new ShowConsentDialog(cmpManager);
  }
}
