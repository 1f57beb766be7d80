package app.descriptor.model

/** A declaration that a descriptor chain is built for. */
interface Descriptor

/** The key an item of a descriptor chain is mapped under. */
interface DescriptorKey
