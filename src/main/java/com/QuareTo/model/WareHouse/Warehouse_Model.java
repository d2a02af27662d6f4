package com.QuareTo.model.WareHouse;

import com.QuareTo.model.Setting.Warehouses_Model;

/**
 * A seller's warehouse as edited on the add/edit warehouse form: the same warehouse object as
 * Warehouses_Model, under the name that the warehouse form's classes import.
 */
public class Warehouse_Model extends Warehouses_Model {
}
