/*
 * One entry on a gate pass, parsed by Gson. It holds its own id, the gate_pass_id and inv_tr_id it
 * refers to, and a nested StockOut object that is null if absent.
 */
package com.QuareTo.model.POs;

import com.google.gson.annotations.SerializedName;

public class ItemsItem{

	@SerializedName("gate_pass_id")
	private int gatePassId;

	@SerializedName("inv_tr_id")
	private int invTrId;

	@SerializedName("id")
	private int id;

	@SerializedName("stock_out")
	private StockOut stockOut;

	public int getGatePassId(){
		return gatePassId;
	}

	public int getInvTrId(){
		return invTrId;
	}

	public int getId(){
		return id;
	}

	public StockOut getStockOut(){
		return stockOut;
	}
}
