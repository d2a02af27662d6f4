package com.QuareTo.utils;

import com.QuareTo.model.Khata.PayableStatementRecords_Model;

import java.util.Comparator;

/**
 * Orders statement records by created_at, oldest first. The server's "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
 * strings sort by time when compared as text; records without a date come first.
 */
public class sortItems implements Comparator<PayableStatementRecords_Model> {

    @Override
    public int compare(PayableStatementRecords_Model a, PayableStatementRecords_Model b) {
        String first = a.getCreatedAt() == null ? "" : a.getCreatedAt();
        String second = b.getCreatedAt() == null ? "" : b.getCreatedAt();
        return first.compareTo(second);
    }
}
