package com.raltatia.wordblitz

import com.android.billingclient.api.PlayStoreStandIn
import com.android.billingclient.api.Purchase.PurchaseState
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IapTest {
    private lateinit var page: Page

    @Before
    fun openWithAStore() {
        PlayStoreStandIn.reset()
        // The third argument is in millionths of the currency: the test expects 1_990_000 to come
        // back as value 1.99.
        PlayStoreStandIn.addProduct("gems", "$1.99", 1_990_000, "USD")
        PlayStoreStandIn.addProduct("coins", "$0.99", 990_000, "USD")
        // Opened after the products exist, so the page starts against a populated store.
        page = Page.open()
    }

    private fun data(command: String, params: String) = page.request(command, params)["data"]

    private fun json(text: String) = JsonParser.parseString(text)

    private fun queryGems() = data("IapQuery", """{"products":[{"id":"gems"}]}""")

    @Test
    fun queryListsKnownProductsWithPricesAndPurchasedUnconsumedOnes() {
        // An empty product list gives both lists empty rather than an error.
        assertEquals(
            json("""{"availableProducts":[],"unconsumedPurchases":[]}"""),
            data("IapQuery", """{"products":[]}""")
        )

        PlayStoreStandIn.addPurchase("gems", "tok-1")
        // The unknown id is left out of availableProducts, and the purchase added with the default
        // state counts as unconsumed.
        assertEquals(
            json(
                """{"availableProducts":[{"id":"gems","price":"$1.99","value":1.99,"currencyCode":"USD"}],
                   "unconsumedPurchases":[{"id":"gems","token":"tok-1"}]}"""
            ),
            data("IapQuery", """{"products":[{"id":"gems"},{"id":"unknown"}]}""")
        )
    }

    @Test
    fun purchaseNeedsAQueriedProductAndAnswersCancelOrTheNewToken() {
        // Before any query the product is unknown to the page, so the answer's data is JSON null,
        // not a response code.
        assertTrue(data("IapPurchaseProduct", """{"productId":"gems"}""").isJsonNull)

        queryGems()
        // With no completion queued, the flow ends cancelled, and the answer carries code 1 and no
        // token.
        assertEquals(json("""{"responseCode":1}"""), data("IapPurchaseProduct", """{"productId":"gems"}"""))

        PlayStoreStandIn.completeNextPurchase(PurchaseState.PURCHASED, "tok-new")
        assertEquals(
            json("""{"responseCode":0,"purchaseToken":"tok-new"}"""),
            data("IapPurchaseProduct", """{"productId":"gems"}""")
        )
        // Buying does not consume: the new token stays held in the store.
        assertTrue(PlayStoreStandIn.heldPurchases.any { it.purchaseToken == "tok-new" })
    }

    @Test
    fun consumeSucceedsOnlyForAHeldTokenOfAQueriedProduct() {
        PlayStoreStandIn.addPurchase("gems", "tok-gems")
        PlayStoreStandIn.addPurchase("coins", "tok-coins")
        queryGems()

        assertTrue(data("IapConsumeProduct", """{"purchaseToken":"tok-gems"}""").asBoolean)
        assertFalse(data("IapConsumeProduct", """{"purchaseToken":"tok-unknown"}""").asBoolean)
        // "coins" is held but was never queried, so consuming its token fails like an unknown
        // token.
        assertFalse(data("IapConsumeProduct", """{"purchaseToken":"tok-coins"}""").asBoolean)
        assertEquals(listOf("tok-coins"), PlayStoreStandIn.heldPurchases.map { it.purchaseToken })
    }

    @Test
    fun onlyPurchasesSeenPendingAreReportedWhenTheyComplete() {
        PlayStoreStandIn.addPurchase("gems", "tok-query", state = PurchaseState.PENDING)
        // A pending purchase is not unconsumed yet, but is remembered.
        assertEquals(json("[]"), queryGems().asJsonObject["unconsumedPurchases"])

        PlayStoreStandIn.completeNextPurchase(PurchaseState.PENDING, "tok-flow")
        // A flow that ends pending answers code 0 with no token; the token arrives later as an
        // event.
        assertEquals(json("""{"responseCode":0}"""), data("IapPurchaseProduct", """{"productId":"gems"}"""))

        // This purchase was never reported as pending, so completing it must raise no event.
        PlayStoreStandIn.addPurchase("gems", "tok-never-pending")
        PlayStoreStandIn.updatePurchase("tok-never-pending", PurchaseState.PURCHASED)
        PlayStoreStandIn.updatePurchase("tok-query", PurchaseState.PURCHASED)
        PlayStoreStandIn.updatePurchase("tok-flow", PurchaseState.PURCHASED)

        val expected = listOf("tok-query", "tok-flow").map {
            json("""{"purchases":[{"id":"gems","token":"$it"}]}""")
        }
        // Waits for two events, expected in the order their purchases completed.
        assertEquals(expected, page.await { page.events("purchaseResponse").takeIf { it.size >= 2 } })
        // Runs the looper once more so a late third event would show up in the count below.
        page.idle()
        assertEquals(2, page.events("purchaseResponse").size)
    }
}
