package com.raltatia.wordblitz.abtest

import kotlin.reflect.KClass

/**
 * Groups are stored and listed under these classes' simple names, in this order.
 */
val AB_TESTS: Array<KClass<out ABTest>> = arrayOf(
        ConsentNewUser::class,
        ConsentExistingUser::class,
        ConsentExistingUserV2::class,
        ConsentNewUserRollout::class,
        ConsentExistingUserRollout::class
)
