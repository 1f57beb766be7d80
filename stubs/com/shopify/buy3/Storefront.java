// Stand-in: readable name of the Storefront SDK's schema class (com.shopify.buy3.b_2); its nested
// classes are b_2's.
package com.shopify.buy3;

public class Storefront extends b_2 {
}
