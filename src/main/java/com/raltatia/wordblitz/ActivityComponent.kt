/*
 * Activity-scoped Dagger subcomponent that injects WebActivity from WebActivityModule bindings.
 */
package com.raltatia.wordblitz

import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [WebActivityModule::class])
interface ActivityComponent {
    fun inject(activity: WebActivity)
}
