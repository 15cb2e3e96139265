/*
 * Gson wrapper for a reply's BatchList array; the list stays null when the key is absent.
 */
package com.elsaro.trainerapp.model.batches;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class BatchListDO {

    @SerializedName("BatchList")
    public List<BatchList> batchList;

    public List<BatchList> getBatchList() {
        return batchList;
    }
}
