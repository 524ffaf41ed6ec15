package com.raltatia.wordblitz.abtest

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KClass

@Singleton
class ABTestManager @Inject constructor(
        private val repository: ABTestRepository
) {
    /**
     * Deletes the stored groups that no longer restore as one of their test's groups; the
     * others stay.
     */
    fun cleanUpObsoleteTests() {
        AB_TESTS.filter { getGroup(it) == null }.forEach {
            repository.deleteGroup(it)
        }
    }

    /**
     * True only when a group is stored for this test's class and equals testGroup.
     */
    fun isPartOf(testGroup: ABTest): Boolean = getGroup(testGroup::class) == testGroup

    fun getSegments(): Map<String, ABTest> {
        // Tests without a stored group are left out; the LinkedHashMap keeps AB_TESTS order.
        return AB_TESTS.mapNotNull { testClass ->
            getGroup(testClass)?.let { abTest ->
                testClass.simpleName!! to abTest
            }
        }.toMap(LinkedHashMap())
    }

    private fun getGroup(testClass: KClass<out ABTest>) = repository.getGroup(testClass)
}
