/*
 * Maps the below, above and equal comparisons to their symbol strings.
 */
package com.garvador.core.enums

enum class Operators(val value: String) {
    BELOW("<"),
    ABOVE(">"),
    EQUAL("=");
}
