/*
 * Plain holder with one public int field, success, which stays at 0 until something assigns it.
 */
package com.QuareTo.chatapp.Notifications;

public class MyResponse {
    public int success;
}
