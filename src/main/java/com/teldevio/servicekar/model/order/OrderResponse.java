package com.teldevio.servicekar.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.teldevio.servicekar.model.MetaResult;

/**
 * Reply of "order/order_info_by_id": the order and its garage.
 */
public class OrderResponse extends MetaResult {

    /**
     * One object, not a list.
     */
    @SerializedName("data")
    @Expose
    private OrderData data;

    public OrderData getData() {
        return data;
    }
}
