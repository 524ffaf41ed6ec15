/*
 * Scope annotation: Dagger keeps one instance of each binding it marks within a component carrying
 * the same scope.
 */
package com.raltatia.wordblitz;

import javax.inject.Scope;

@Scope
public @interface ActivityScope {
}
