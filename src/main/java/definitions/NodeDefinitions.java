/*
 * Stateless and shared: every request that uses NODE applies the same OrderSerializer.ORDER
 * selection to the node.
 */
package definitions;

import androidx.constraintlayout.core.state.OrderSerializer;

import com.shopify.buy3.Storefront;

/**
 * The node selection of a checkout: its order, order status URL and ready flag.
 */
public final class NodeDefinitions {
    public static final Storefront.NodeQueryDefinition NODE = query -> query.d(OrderSerializer.ORDER);
}
