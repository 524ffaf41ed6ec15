/*
 * Builds dependency-free CmpSerializer objects: each get calls newInstance for a new serializer,
 * and create returns the single factory kept in InstanceHolder.
 */
package com.raltatia.wordblitz.privacy.serializer;

import dagger.internal.Factory;

public final class CmpSerializer_Factory implements Factory<CmpSerializer> {
  @Override
  public CmpSerializer get() {
    return newInstance();
  }

  public static CmpSerializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CmpSerializer newInstance() {
    return new CmpSerializer();
  }

  private static final class InstanceHolder {
    static final CmpSerializer_Factory INSTANCE = new CmpSerializer_Factory();
  }
}
