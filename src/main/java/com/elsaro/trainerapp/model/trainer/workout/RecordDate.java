/*
 * Pairs one date string with a list that starts empty and is filled by the caller through the live
 * list the getter returns.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import java.util.ArrayList;

/**
 * A date with the logs recorded on it.
 */
public class RecordDate {
    public String recordedDate;
    public ArrayList<RecordLogDO> recordLogDOArrayList = new ArrayList<>();

    public RecordDate(String recordedDate) {
        this.recordedDate = recordedDate;
    }

    public String getRecordedDate() {
        return recordedDate;
    }

    public ArrayList<RecordLogDO> getRecordLogDOArrayList() {
        return recordLogDOArrayList;
    }
}
