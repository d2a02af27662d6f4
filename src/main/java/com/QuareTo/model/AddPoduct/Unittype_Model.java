/*
 * Holds a unit type together with its unit and value as three strings. They start as Java null and
 * are set only by the three-argument constructor or the setters.
 */
package com.QuareTo.model.AddPoduct;

public class Unittype_Model {

    String unittype,Unit,Value;

    public Unittype_Model() {
    }

    public Unittype_Model(String unittype, String unit, String value) {
        this.unittype = unittype;
        Unit = unit;
        Value = value;
    }

    public String getUnittype() {
        return unittype;
    }

    public void setUnittype(String unittype) {
        this.unittype = unittype;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
