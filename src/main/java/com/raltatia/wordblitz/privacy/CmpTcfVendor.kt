/*
 * Maps a TCF vendor to its numeric vendor id.
 */
package com.raltatia.wordblitz.privacy

enum class CmpTcfVendor(val id: Int) {
    GOOGLE_ADVERTISING_PRODUCTS(755)
}
