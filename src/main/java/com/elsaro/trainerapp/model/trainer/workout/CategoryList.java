package com.elsaro.trainerapp.model.trainer.workout;

import w.q.c.c0.b;

public class CategoryList {

    /**
     * A boxed Integer that stays null until set. Unboxing it into an int before then throws
     * NullPointerException.
     */
    @b("CategoryId")
    public Integer categoryId;
    @b("CategoryName")
    public String categoryName;
    /**
     * The flag and the count stay strings, both starting at "0".
     */
    @b("IsSelf")
    public String isSelf = "0";
    @b("AssignCount")
    public String assignCount = "0";

    public String getAssignCount() {
        return assignCount;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public void setAssignCount(String assignCount) {
        this.assignCount = assignCount;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }


}
