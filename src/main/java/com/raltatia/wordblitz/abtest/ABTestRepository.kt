/*
 * Persists each A/B test's chosen group as JSON in the key-value store under a fixed prefix plus
 * the test class's simple name, so store, load and delete for one class all address the same
 * entry; a missing entry loads as null.
 */
package com.raltatia.wordblitz.abtest

import com.google.gson.Gson
import com.raltatia.wordblitz.KeyValueStore
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KClass

@Singleton
class ABTestRepository @Inject constructor(
        private val keyValueStore: KeyValueStore
) {
    private val gson = Gson()

    fun storeGroup(test: ABTest) {
        keyValueStore.storeValue(test::class.testKey, gson.toJson(test))
    }

    fun getGroup(testClass: KClass<out ABTest>): ABTest? {
        val testJson = keyValueStore.loadValue(testClass.testKey) ?: return null
        return gson.fromJson(testJson, testClass.java)
    }

    fun deleteGroup(testClass: KClass<out ABTest>) {
        keyValueStore.removeValue(testClass.testKey)
    }

    private val KClass<out ABTest>.testKey get() = AB_TEST_PREFIX + testName

    /**
     * Anonymous classes have no simple name and so cannot form a key, so they are rejected.
     */
    private val KClass<out ABTest>.testName get() = this.simpleName
                ?: throw IllegalArgumentException("The given class must not be anonymous.")

    companion object {
        private const val AB_TEST_PREFIX = "device_abtest_"
    }
}
