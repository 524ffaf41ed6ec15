/*
 * Produces Version objects, which take no dependencies. create returns the one factory held in
 * InstanceHolder, and each get constructs a new Version.
 */
package com.raltatia.wordblitz.bridge.command;

import dagger.internal.Factory;

public final class Version_Factory implements Factory<Version> {
  @Override
  public Version get() {
    return newInstance();
  }

  public static Version_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Version newInstance() {
    return new Version();
  }

  private static final class InstanceHolder {
    static final Version_Factory INSTANCE = new Version_Factory();
  }
}
