/*
 * Declares five consent experiments with the same two groups, each group giving its threshold
 * through the ABTest interface.
 */
package com.raltatia.wordblitz.abtest

/*
 * The groups of the consent A/B tests listed in AB_TESTS. A stored group is restored by Gson from
 * its name; a name no longer listed here restores as null and is deleted at start.
 */

enum class ConsentNewUser(override val threshold: Double) : ABTest {
    /**
     * In all five experiments the thresholds rise in declaration order, with CONTROL at 0.5 below
     * VARIANT at 1.0, so the split is kept identical across them.
     */
    CONTROL(0.5),
    VARIANT(1.0),
}

enum class ConsentExistingUser(override val threshold: Double) : ABTest {
    CONTROL(0.5),
    VARIANT(1.0),
}

enum class ConsentExistingUserV2(override val threshold: Double) : ABTest {
    CONTROL(0.5),
    VARIANT(1.0),
}

enum class ConsentNewUserRollout(override val threshold: Double) : ABTest {
    CONTROL(0.5),
    VARIANT(1.0),
}

enum class ConsentExistingUserRollout(override val threshold: Double) : ABTest {
    CONTROL(0.5),
    VARIANT(1.0),
}
