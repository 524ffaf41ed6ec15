package com.raltatia.wordblitz

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun pageGetsTheVersionThroughTheBridge() {
        val page = Page.open()
        val response = page.request("version")
        assertEquals("version", response["command"].asString)
        assertEquals("7.91.0", response["data"].asString)
    }
}
