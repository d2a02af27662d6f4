package com.QuareTo.model.POs;

import com.google.gson.annotations.SerializedName;

/**
 * The sub-sub-variant nested in a POs stock-out line; nothing reads it, so it only keeps the
 * inferred keys for Gson.
 */
public class SubSubVariant {

	@SerializedName("id")
	private int id;

	@SerializedName("color")
	private String color;
}
