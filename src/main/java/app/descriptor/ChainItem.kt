package app.descriptor

/** One item of a descriptor chain. */
interface ChainItem
