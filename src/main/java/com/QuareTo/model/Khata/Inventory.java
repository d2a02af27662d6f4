/*
 * A Gson-parsed inventory link: a numeric id plus the transaction id held as text.
 */
package com.QuareTo.model.Khata;

import com.google.gson.annotations.SerializedName;

public class Inventory{

	@SerializedName("inv_tr_id")
	private String invTrId;

	@SerializedName("id")
	private int id;

	public String getInvTrId(){
		return invTrId;
	}

	public int getId(){
		return id;
	}
}
