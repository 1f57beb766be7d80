/*
 * Calls the lookup-reporting extensions on a tracker that records each call as one line, then
 * compares those lines. The tracker's needsPosition answer decides whether the real position is
 * kept; without it the position shows as -1:-1. A source whose location is null records nothing.
 * The scope name is the owner's full dotted name, nested classes included.
 */
package app.resolve

import app.descriptors.ClassOwner
import app.descriptors.PackageOwner
import app.fqname.FqName
import app.lookup.LocationInfo
import app.lookup.LocationSource
import app.lookup.ScopeType
import app.lookup.SourcePosition
import app.lookup.UsageTracker
import app.names.Identifier
import org.junit.Assert.assertEquals
import org.junit.Test

class LocationReportTest {
    /**
     * Turns every record call into one string, so a whole call is checked in a single comparison.
     */
    private class Tracker(val positions: Boolean) : UsageTracker {
        val records = mutableListOf<String>()
        override fun needsPosition() = positions
        override fun record(filePath: String, position: SourcePosition, scopeFqName: String, scopeType: ScopeType, name: String) {
            records += "$filePath ${position.line}:${position.column} $scopeFqName $scopeType $name"
        }
    }

    /**
     * Wraps a possibly null location as a LocationSource, letting the test cover the
     * missing-location case.
     */
    private fun from(at: LocationInfo?) = object : LocationSource {
        override val location = at
    }

    @Test
    fun lookupIsRecordedUnderTheScopeNameWithPositionOnlyWhenAsked() {
        val pkg = PackageOwner(FqName("shop.cart"))
        val line = ClassOwner(Identifier("Line"), ClassOwner(Identifier("Basket"), pkg))
        val at = object : LocationInfo {
            override val filePath = "Basket.kt"
            override val position = SourcePosition(3, 7)
        }
        val plain = Tracker(false)
        // Line is nested in Basket, which is in shop.cart, so the scope recorded is
        // shop.cart.Basket.Line with the kind CLASSIFIER.
        plain.reportClassifierLocation(from(at), line, Identifier("price"))
        plain.reportPackageLocation(from(null), pkg, Identifier("Basket"))
        val positioned = Tracker(true)
        positioned.reportPackageLocation(from(at), pkg, Identifier("Basket"))

        assertEquals(listOf("Basket.kt -1:-1 shop.cart.Basket.Line CLASSIFIER price"), plain.records)
        assertEquals(listOf("Basket.kt 3:7 shop.cart PACKAGE Basket"), positioned.records)
    }
}
