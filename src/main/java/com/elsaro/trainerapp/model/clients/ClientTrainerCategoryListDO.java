/*
 * Gson model of a category list reply, where each entry carries a service id and a service name.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class ClientTrainerCategoryListDO {

    /**
     * The list starts empty, so a reply without a CategoryList key leaves it empty instead of
     * null.
     */
    @SerializedName("CategoryList")
    public ArrayList<CategoryListDO> categoryListDOS = new ArrayList<>();

    public ArrayList<CategoryListDO> getCategoryListDOS() {
        return categoryListDOS;
    }

    public static class CategoryListDO {
        @SerializedName("ServiceId")
        public String serviceId;
        @SerializedName("ServiceName")
        public String serviceName;

        public String getServiceId() {
            return serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }
    }
}
