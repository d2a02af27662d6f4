/*
 * Groups payable statement records under a heading made of a type label, a date label and an int
 * type. It is built by hand through the constructor, not parsed. The list is then filled either
 * through the list the getter returns or by replacing it with the setter.
 */
package com.QuareTo.model.Khata;

import java.util.ArrayList;
import java.util.List;

public class DateSubHead {
    String Type_Model="";
    String Date_HEad="";
    int type=0;
    /**
     * Starts empty, so it is null only if null is passed to the setter. The getter returns this
     * same list, so adding to its result changes the group.
     */
    ArrayList<PayableStatementRecords_Model> payableList_models=new ArrayList<>();

    public DateSubHead(String typeModel, String dateHead, int type) {
        Type_Model = typeModel;
        Date_HEad = dateHead;
        this.type = type;
    }


    public List<PayableStatementRecords_Model> getPayableList_models() {
        return payableList_models;
    }

    public String getType_Model() {
        return Type_Model;
    }

    public String getDate_HEad() {
        return Date_HEad;
    }

    public int getType() {
        return type;
    }

    public void setPayableList_models(ArrayList<PayableStatementRecords_Model> payableList_models) {
        this.payableList_models = payableList_models;
    }

    public void setType_Model(String typeModel) {
        Type_Model = typeModel;
    }

    public void setDate_HEad(String dateHead) {
        Date_HEad = dateHead;
    }

    public void setType(int type) {
        this.type = type;
    }
}
