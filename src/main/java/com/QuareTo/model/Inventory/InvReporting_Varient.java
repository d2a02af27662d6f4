/*
 * Declares an empty class that carries no state and no behaviour.
 */
package com.QuareTo.model.Inventory;

public class InvReporting_Varient {
}
