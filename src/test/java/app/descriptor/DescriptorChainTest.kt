/*
 * Checks that a DescriptorChain finds a descriptor held at its own level or at any parent level,
 * but not one held only by a child or absent from the chain.
 */
package app.descriptor

import app.descriptor.model.Descriptor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DescriptorChainTest {
    @Test
    fun descriptorOfThisOrAnAncestorLevelIsContained() {
        // Three distinct anonymous objects, which compare by identity, so each can only match
        // itself.
        val (a, b, c) = List(3) { object : Descriptor {} }
        val root = DescriptorChain(null, a, mutableListOf(), mutableMapOf())
        val child = DescriptorChain(root, b, mutableListOf(), mutableMapOf())
        assertTrue(child.containsDescriptor(a))
        assertTrue(child.containsDescriptor(b))
        assertFalse(root.containsDescriptor(b))
        assertFalse(child.containsDescriptor(c))
    }
}
