/*
 * Root singleton Dagger graph built from the application and command modules; it injects the
 * application and messaging service and creates per-activity subcomponents that can use these
 * bindings.
 */
package com.raltatia.wordblitz

import com.raltatia.wordblitz.bridge.command.CommandModule
import com.raltatia.wordblitz.notifications.FirebaseMessagingService
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [ApplicationModule::class, CommandModule::class])
interface ApplicationComponent {
    fun inject(wordBlitzApplication: WordBlitzApplication)
    fun inject(firebaseMessagingService: FirebaseMessagingService)

    fun createActivityComponent(module: WebActivityModule): ActivityComponent

    /**
     * The builder takes an ApplicationModule because that module wraps the live application
     * instance.
     */
    @Component.Builder
    interface Builder {
        fun applicationModule(module: ApplicationModule): Builder
        fun build(): ApplicationComponent
    }
}
