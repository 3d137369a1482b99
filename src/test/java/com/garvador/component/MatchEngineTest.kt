/*
 * Checks MatchEngine's phone and email checks against fixed lists. Each accepted sample must
 * return true and each rejected sample false, and the sample itself is the assertion message, so a
 * failure names it.
 */
package com.garvador.component

import com.garvador.component.ext.MatchEngine
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MatchEngineTest {

    @Test
    fun phoneNumbers() {
        listOf("13800138000", "19912345678", "15000000000").forEach { assertTrue(it, MatchEngine.isPhoneNumber(it)) }
        // Too short or long, wrong second digit, not starting with 1, spaces, country code.
        listOf("", "1380013800", "138001380001", "12800138000", "23800138000", "138 0013 8000", "+8613800138000", "1380013800a")
            .forEach { assertFalse(it, MatchEngine.isPhoneNumber(it)) }
    }

    @Test
    fun emails() {
        listOf("user@example.com", "first.last+tag@mail.example.co", "a_b-c@sub-domain.org").forEach { assertTrue(it, MatchEngine.isEmail(it)) }
        // The rejected emails lack a local part or a domain, end in a one-letter last label,
        // contain a space or hold a doubled @.
        listOf("", "user", "user@", "@example.com", "user@example", "user@example.c", "us er@example.com", "user@@example.com")
            .forEach { assertFalse(it, MatchEngine.isEmail(it)) }
    }
}
