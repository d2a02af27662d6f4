/*
 * Declares the brand and category fetches and the login-based screen choice that User_Get
 * implements.
 */
package com.QuareTo.NetworkRequest.Getrequest;

public interface User_Get_interface {
       public void send_brand_request();
       public void category_send_Request();
       public void request_register_activity();
       void UserProductListingcategories();
       void UserProductListingbrands();
}
