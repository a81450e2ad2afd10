/*
 * Holds the ads, one LDGameInfo per entry, as one object.
 */
package com.ld.growing

data class LDGameList(
    val ads: List<LDGameInfo>
)
