package com.raltatia.wordblitz.abtest

import kotlin.reflect.KClass

/**
 * Each group implements this with its own threshold and name.
 */
interface ABTest {
    /** Upper bound of the random value that selects this group. [0, 1] */
    val threshold: Double

    val name: String

    companion object {
        /**
         * Selects one of the [tests] randomly. The random value is specified with [random].
         * If there comes the same random value on the test [A] and [B],
         * which test's threshold is smaller will be selected.
         */
        fun <T : ABTest> selectRandomGroup(tests: Array<T>, random: () -> Double = Math::random): T {
            val r = random()
            // Sort the tests with the threshold.
            return tests.sortedBy(ABTest::threshold).firstOrNull {
                r <= it.threshold
            } ?: error("A group might be missing in the definition of the ABTest.")
        }
    }
}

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
