/*
 * Declares a single callback that hands back one VariantInfo result.
 */
package app.bootstrap

import app.data.VariantInfo

interface ResultCallback3 {
    fun onResult(variantInfo: VariantInfo)
}
