package com.QuareTo.model.Inventory;

/**
 * One payment line of an order: the payment method's name and the amount as typed.
 */
public class Multi_Payment{

	private String name;

	private String value;

	public Multi_Payment(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName(){
		return name;
	}

	public String getValue(){
		return value;
	}
}
