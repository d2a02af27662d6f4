/*
 * A Gson-parsed gate pass: a numeric id and its number held as text, each left null or 0 when
 * missing.
 */
package com.QuareTo.model.Khata;

import com.google.gson.annotations.SerializedName;

public class GatePass{

	@SerializedName("gate_pass_number")
	private String gatePassNumber;

	@SerializedName("id")
	private int id;

	public String getGatePassNumber(){
		return gatePassNumber;
	}

	public int getId(){
		return id;
	}
}
