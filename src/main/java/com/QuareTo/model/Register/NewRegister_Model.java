package com.QuareTo.model.Register;

import com.google.gson.annotations.SerializedName;

/**
 * The phone number and name typed on the sign-up or login screen, carried as JSON under
 * "NewRegister_Model" to the OTP screen (login passes the phone as the name too).
 */
public class NewRegister_Model {

	@SerializedName("phone")
	private String phone;

	@SerializedName("name")
	private String name;

	public NewRegister_Model(String phone, String name){
		this.phone = phone;
		this.name = name;
	}

	public String getPhone(){
		return phone;
	}

	public String getName(){
		return name;
	}
}
