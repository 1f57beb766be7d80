/*
 * Links descriptors into a parent chain where each level holds its own items and key mappings; the
 * membership check walks from this level up through every ancestor.
 */
package app.descriptor

import app.descriptor.model.Descriptor
import app.descriptor.model.DescriptorKey

class DescriptorChain(
    val parent: DescriptorChain?,
    val descriptor: Descriptor,
    val items: MutableList<ChainItem>,
    val mappings: MutableMap<DescriptorKey, ChainItem>,
) {
    fun containsDescriptor(descriptor: Descriptor): Boolean =
        this.descriptor == descriptor ||
            (parent?.containsDescriptor(descriptor) == true)
}
