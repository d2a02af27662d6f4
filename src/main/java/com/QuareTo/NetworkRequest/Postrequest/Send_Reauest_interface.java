/*
 * Declares two request hooks, one for users and one for sellers.
 */
package com.QuareTo.NetworkRequest.Postrequest;

public interface Send_Reauest_interface {
    public abstract void send_Request_user();
    public abstract void send_Request_seller();
}
