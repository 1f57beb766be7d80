/*
 * Being a data class, two Identifiers are equal when their text is equal; asString is the only way
 * to read the text.
 */
package app.names

/** A simple name of a declaration, such as a class or package segment name. */
data class Identifier(private val name: String) {
    fun asString(): String = name
}
