/*
 * Pairs a report status code with an optional prompt message.
 */
package com.ld.growing

data class LDReportResult(
    val status: Int,
    val prompt: String?
)
