/*
 * Refund request body that carries only the ticket id, with a setter only.
 */
package com.alledex.ejmproject.bean.group;

/**
 * 退款请求参数
 */
public class TicketParams {

    private String ticketId;//团购券ID

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }
}
