/*
 * Contract of two no-argument, no-result hooks that implementing classes fill in.
 */
package com.QuareTo.NetworkRequest.Postrequest;

public interface Add_request_product {
    public void Add_Product();
    public void Productlisting();
}
