/*
 * Supplies android.webkit.WebView to Dagger from WebActivityModule.providesWebView, holding only
 * the module.
 */
package com.raltatia.wordblitz;

import android.webkit.WebView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebActivityModule_ProvidesWebViewFactory implements Factory<WebView> {
  private final WebActivityModule module;

  private WebActivityModule_ProvidesWebViewFactory(WebActivityModule module) {
    this.module = module;
  }

  @Override
  public WebView get() {
    // The module is called on every get(); no WebView is kept in this class.
    return providesWebView(module);
  }

  public static WebActivityModule_ProvidesWebViewFactory create(WebActivityModule module) {
    return new WebActivityModule_ProvidesWebViewFactory(module);
  }

  public static WebView providesWebView(WebActivityModule instance) {
    // Throws NullPointerException instead of passing on a null WebView.
    return Preconditions.checkNotNullFromProvides(instance.providesWebView());
  }
}
