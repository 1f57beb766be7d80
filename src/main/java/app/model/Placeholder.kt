/*
 * Accepts a nullable string when constructed but stores no state.
 */
package app.model

class Placeholder(value: String?)
