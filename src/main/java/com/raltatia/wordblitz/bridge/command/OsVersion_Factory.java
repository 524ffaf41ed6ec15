/*
 * Produces OsVersion objects, which need no dependencies. create returns the one factory held in
 * InstanceHolder, and each get constructs a new OsVersion.
 */
package com.raltatia.wordblitz.bridge.command;

import dagger.internal.Factory;

public final class OsVersion_Factory implements Factory<OsVersion> {
  @Override
  public OsVersion get() {
    return newInstance();
  }

  public static OsVersion_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OsVersion newInstance() {
    return new OsVersion();
  }

  private static final class InstanceHolder {
    static final OsVersion_Factory INSTANCE = new OsVersion_Factory();
  }
}
