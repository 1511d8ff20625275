package com.mivalio.models.appconfiguration;

/**
 * The words this storefront uses for orders and their actions.
 */
public class Terminology {
    private String editOrder;
    private String reorder;
    /**
     * order and orders must be non-null and non-empty, because Utils.getCallTaskAs takes their
     * first character.
     */
    private String order;
    private String orders;

    public String getEditOrder() {
        return editOrder;
    }

    public String getReorder() {
        return reorder;
    }

    public String getOrder() {
        return order;
    }

    public String getOrders() {
        return orders;
    }
}
