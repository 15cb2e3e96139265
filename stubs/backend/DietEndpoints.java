// Stand-in backend, the trainer's diet plans (TrainerDietPlanInterface and the diet history of ClientInterface): plans,
// their days, the meals of a day and their items (totals summed from the items), plans assigned to clients, the food
// database, the trainer's own foods and recipes. Part of the stand-in for the app's own server (see BackendServer); it
// keeps what it is sent in the same tables.
package backend;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DietEndpoints {

    static final int PAGE = 10;
    static final String[] MACROS = {"Calories", "ProtiensInGms", "CarbsInGms", "FatsInGms", "FibersInGms"};
    static final String[] ITEM = {"MasterItemId", "ItemName", "Quantity", "QuantityUnits", "Calories", "ProtiensInGms", "FatsInGms",
            "CarbsInGms", "FibersInGms", "PrimarySource", "IsVeg", "QuantityInMl", "QuantityInGms", "DietCategoryId", "FoodSubType", "ParentId"};

    private DietEndpoints() {
    }

    static void register(BackendServer s) {
        s.on("trainer-diet-plan-list/", f -> page(s, s.where("DietPlans", "TrainerUserId", f.get("TrainerUserId"), "CustomerUserId", ""),
                f.get("DietPlanName"), f.get("PageNo")));
        s.on("customer-diet-plan-history/", f -> page(s, s.where("DietPlans", "TrainerUserId", f.get("TrainerUserId"),
                "CustomerUserId", f.get("CustomerUserId")), f.get("SearchText"), f.get("PageNo")));
        s.on("add-diet-plan/", f -> BackendServer.row("DietPlanId", savePlan(s, f, f.get("UserId"), "").get("DietPlanId")));
        s.on("create-client-custom-diet-plan/", f -> {
            endPlan(s, f.get("CustomerUserId"));
            return BackendServer.row("DietPlanId", savePlan(s, f, f.get("TrainerUserId"), f.get("CustomerUserId")).get("DietPlanId"));
        });
        s.on("delete-diet-plan/", f -> delete(s, f.get("DeleteType"), f.get("RecordId")));
        s.on("delete-client-diet-plan/", f -> delete(s, f.get("DeleteType"),
                plan(s, f.get("RecordId"), f.get("CustomerUserId")).get("DietPlanId").toString()));
        s.on("delete-meal-schedule/", f -> delete(s, "Meal", f.get("MealId")));
        s.on("delete-meal-item/", f -> delete(s, "MealItem", f.get("RecordId")));
        s.on("copy-diet-plan/", f -> copy(s, f));
        s.on("assign-client-diet-plan/", f -> assign(s, f));
        s.on("client-diet-plan-list/", f -> clientDay(s, f));
        s.on("customer-diet-plan/", f -> customerDay(s, f));
        s.on("trainer-diet-days/", f -> days(s, f));
        s.on("add-day-meal-notes/", f -> BackendServer.pick(f.get("DayId").isEmpty()
                ? BackendServer.set(plan(s, f.get("DietPlanId"), f.get("CustomerUserId")), "Notes", f.get("DayNotes"))
                : BackendServer.set(s.found("DietDays", "DayId", f.get("DayId")), "DayNotes", f.get("DayNotes")), "DayId", "DayNotes", "Notes"));
        s.on("diet-plan-meal-list/", f -> {
            Map<String, Object> p = s.found("DietPlans", "DietPlanId", f.get("DietPlanId"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> d : s.where("DietDays", "DietPlanId", p.get("DietPlanId"))) {
                if (f.get("DayId").isEmpty() || f.get("DayId").equals(d.get("DayId"))) rows.addAll(s.where("DietMeals", "DayId", d.get("DayId")));
            }
            return BackendServer.put(meals(s, rows, ""), "PlanName", p.get("DietPlanName"), "DietPlanId", p.get("DietPlanId"),
                    "TotalClients", "" + clients(s, p), "AssignedDate", p.get("AssignedDate"), "CreatedBy", p.get("CreatedBy"));
        });
        s.on("request-diet-plan-public/", f -> BackendServer.pick(BackendServer.put(s.found("DietPlans", "DietPlanId", f.get("DietPlanId"),
                "TrainerUserId", f.get("TrainerUserId")), "RequestedPublic", f.get("RequestedPublic"),
                "PublicText", "1".equals(f.get("RequestedPublic")) ? "Requested to make public" : "Private"), "IsPublic", "PublicText", "RequestedPublic"));
        s.on("add-meal-schedule/", f -> saveMeal(s, f, f.get("DayId")));
        s.on("add-custom-meal-schedule/", f -> saveMeal(s, f, day(s, plan(s, f.get("DietPlanId"), f.get("CustomerUserId")),
                f.get("DayId"), f.get("RecordDate")).get("DayId").toString()));
        s.on("add-meal-items/", f -> BackendServer.row("MealItemId", saveItem(s, f, ITEM).get("ItemId")));
        s.on("add-diet-meal-item/", f -> BackendServer.row("MealItemId", saveItem(s, f, "ItemName", "Quantity", "QuantityUnits",
                "ProtiensInGms", "FatsInGms", "CarbsInGms", "FibersInGms", "Calories", "PrimarySource").get("ItemId")));
        s.on("meal-units/", f -> BackendServer.row("MealUnits", s.table("MealUnits"), "PrimarySource", s.table("PrimarySources")));
        s.on("fetch-diet-category/", f -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : s.table("DietCategories")) {
                String owner = BackendServer.str(c.get("TrainerUserId"));
                if (owner.isEmpty() || owner.equals(f.get("TrainerUserId"))) list.add(BackendServer.put(BackendServer.pick(c,
                        "DietCategoryId", "DietCategoryName"), "IsSelf", owner.isEmpty() ? "0" : "1"));
            }
            return BackendServer.row("DietCategory", list);
        });
        s.on("diet-item-listing/", f -> foods(s, f));
        s.on("add-master-meal-items/", f -> saveFood(s, f));
        // a client told of a plan ready for them (ClientInterface.notifyClient; PlanType "DIET" or "WORKOUT")
        s.on("notify-client/", f -> {
            s.found("Clients", "CustomerUserId", f.get("CustomerUserId"));
            Map<String, Object> note = BackendServer.row("NotificationId", s.id(), "CustomerUserId", f.get("CustomerUserId"),
                    "TrainerUserId", f.get("TrainerUserId"), "PlanType", f.get("PlanType"), "SentOn", LocalDate.now().toString());
            s.table("ClientNotifications").add(note);
            return BackendServer.pick(note, "NotificationId");
        });
        s.on("delete-master-meal-items/", f -> s.remove("Foods", "MasterItemId", f.get("MasterItemId"), "TrainerUserId", f.get("TrainerUserId")));
    }

    // ---- plans and days ----

    /** A page of plans whose name holds the search text, the newest first. */
    static Object page(BackendServer s, List<Map<String, Object>> plans, String search, String pageNo) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> p : plans) {
            if (BackendServer.str(p.get("DietPlanName")).toLowerCase().contains(search.toLowerCase())) all.add(0, listed(s, p));
        }
        int page = Math.max(1, Integer.parseInt(pageNo.isEmpty() ? "1" : pageNo));
        return BackendServer.row("TotalCount", "" + all.size(),
                "DietPlanList", new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE))));
    }

    static Map<String, Object> listed(BackendServer s, Map<String, Object> p) {
        List<Map<String, Object>> days = new ArrayList<>();
        for (Map<String, Object> d : s.where("DietDays", "DietPlanId", p.get("DietPlanId"))) days.add(day(s, d));
        Map<String, Object> row = new LinkedHashMap<>(p);
        return BackendServer.put(row, "TotalCalories", total(s, p, "Calories"), "AssignClientCount", "" + clients(s, p),
                "IsAssigned", BackendServer.str(p.get("CustomerUserId")).isEmpty() ? (clients(s, p) > 0 ? "1" : "0") : "1",
                "DayPlanList", days, "MealPlanList", days.isEmpty() ? new ArrayList<>() : days.get(0).get("MealPlanList"));
    }

    static Map<String, Object> day(BackendServer s, Map<String, Object> d) {
        List<Map<String, Object>> meals = new ArrayList<>();
        for (Map<String, Object> m : s.where("DietMeals", "DayId", d.get("DayId"))) {
            meals.add(BackendServer.put(BackendServer.pick(m, "MealId", "MealName", "MealTime"),
                    "TotalMealItem", "" + s.where("DietMealItems", "MealId", m.get("MealId"), "ParentId", "").size()));
        }
        return BackendServer.put(BackendServer.pick(d, "DayId", "DayName", "DayNotes", "DayCount"), "MealPlanList", meals);
    }

    /** The clients on a template plan: the plans assigned from it. */
    static int clients(BackendServer s, Map<String, Object> p) {
        return s.where("DietPlans", "SourcePlanId", p.get("DietPlanId")).size();
    }

    /** A plan by its id, or else the client's current plan. */
    static Map<String, Object> plan(BackendServer s, String planId, String clientId) {
        if (!planId.isEmpty()) return s.found("DietPlans", "DietPlanId", planId);
        Map<String, Object> p = s.find("DietPlans", "CustomerUserId", clientId, "IsCurrent", "1");
        if (p == null) throw new BackendServer.Refusal("No diet plan assigned");
        return p;
    }

    /** Adds or edits a plan; a new one gets its days (the days in a week, "7" or the day names). */
    static Map<String, Object> savePlan(BackendServer s, Map<String, String> f, String trainerUserId, String clientId) {
        if (f.get("DietPlanName").trim().length() < 3 && clientId.isEmpty()) throw new BackendServer.Refusal("Enter Minimum 3 Characters");
        boolean added = f.get("DietPlanId").isEmpty();
        Map<String, Object> p = added ? BackendServer.row("DietPlanId", s.id(), "TrainerUserId", trainerUserId, "CustomerUserId", clientId,
                "SourcePlanId", "", "IsPublic", "0", "RequestedPublic", "0", "PublicText", "Private", "CreatedDate", LocalDate.now().toString(),
                "AssignedDate", clientId.isEmpty() ? "" : LocalDate.now().toString(), "IsCurrent", clientId.isEmpty() ? "" : "1",
                "CreatedBy", createdBy(s, trainerUserId)) : s.found("DietPlans", "DietPlanId", f.get("DietPlanId"));
        String name = f.get("DietPlanName").isEmpty() && added ? "Custom diet plan" : f.get("DietPlanName");
        BackendServer.put(p, "DietPlanName", name.isEmpty() ? p.get("DietPlanName") : name, "GoalId", f.get("GoalId"), "LevelId", f.get("LevelId"),
                "DietPlanGoal", option(s, "WorkoutGoals", "WorkoutGoal", f.get("GoalId")), "DietPlanLevel", option(s, "WorkoutLevels", "WorkoutLevel", f.get("LevelId")),
                "DietPlanTotalDays", f.get("DietPlanTotalDays"), "IsDeleteAfterTotalDays", f.get("IsDeleteAfterTotalDays").isEmpty() ? "0" : f.get("IsDeleteAfterTotalDays"),
                "DietPlanDaysInAWeek", f.get("DietPlanDaysInAWeek"), "Notes", f.get("Notes"));
        if (added) {
            s.table("DietPlans").add(p);
            String[] names = f.get("DietPlanDaysInAWeek").split(",");
            int count = names.length == 1 && names[0].matches("\\d+") ? Integer.parseInt(names[0]) : names.length;
            for (int i = 1; i <= count; i++) {
                s.table("DietDays").add(BackendServer.row("DayId", s.id(), "DietPlanId", p.get("DietPlanId"),
                        "DayName", count == names.length ? names[i - 1] : "Day " + i, "DayNotes", "", "DayCount", "" + i));
            }
        }
        return p;
    }

    static String option(BackendServer s, String table, String prefix, String id) {
        Map<String, Object> o = s.find(table, prefix + "Id", id);
        return o == null ? "" : BackendServer.str(o.get(prefix + "Name"));
    }

    static String createdBy(BackendServer s, String trainerUserId) {
        Map<String, Object> user = s.find("Users", "TrainerUserId", trainerUserId);
        return user == null ? "" : user.get("TrainerFirstName") + " " + user.get("TrainerLastName");
    }

    /** The client's current plan, if any, becomes history. */
    static void endPlan(BackendServer s, String clientId) {
        for (Map<String, Object> p : s.where("DietPlans", "CustomerUserId", clientId, "IsCurrent", "1")) p.put("IsCurrent", "0");
    }

    /** A plan's days with the meals of each and the plan's totals; complete when every day has an item. */
    static Object days(BackendServer s, Map<String, String> f) {
        Map<String, Object> p = plan(s, f.get("DietPlanId"), f.get("CustomerUserId"));
        List<Map<String, Object>> days = new ArrayList<>();
        boolean complete = true;
        for (Map<String, Object> d : s.where("DietDays", "DietPlanId", p.get("DietPlanId"))) {
            Map<String, Object> shown = day(s, d);
            days.add(shown);
            complete &= ((List<?>) shown.get("MealPlanList")).stream().anyMatch(m -> !"0".equals(((Map<?, ?>) m).get("TotalMealItem")));
        }
        return BackendServer.row("PlanName", p.get("DietPlanName"), "DietPlanId", p.get("DietPlanId"), "DietPlanDays", days,
                "AssignClientCount", "" + clients(s, p), "IsPlanComplete", complete && !days.isEmpty() ? "1" : "0",
                "TotalCalories", total(s, p, "Calories"), "TotalProteins", total(s, p, "ProtiensInGms"), "TotalCarbs", total(s, p, "CarbsInGms"),
                "TotalFats", total(s, p, "FatsInGms"), "TotalFibers", total(s, p, "FibersInGms"), "Notes", p.get("Notes"),
                "CreatedBy", p.get("CreatedBy"), "AssignedDate", p.get("AssignedDate"));
    }

    /** The sum of one value over the items of a plan's meals (alternate foods left out). */
    static String total(BackendServer s, Map<String, Object> p, String key) {
        double sum = 0;
        for (Map<String, Object> d : s.where("DietDays", "DietPlanId", p.get("DietPlanId"))) {
            for (Map<String, Object> m : s.where("DietMeals", "DayId", d.get("DayId"))) sum += sum(s.where("DietMealItems", "MealId", m.get("MealId"), "ParentId", ""), key);
        }
        return number(sum);
    }

    static double sum(List<Map<String, Object>> items, String key) {
        double sum = 0;
        for (Map<String, Object> i : items) {
            String v = BackendServer.str(i.get(key));
            sum += v.matches("-?\\d+(\\.\\d+)?") ? Double.parseDouble(v) : 0;
        }
        return sum;
    }

    static String number(double value) {
        return value == Math.rint(value) ? "" + (long) value : String.format("%.1f", value);
    }

    static Object delete(BackendServer s, String type, String id) {
        if ("DietPlan".equalsIgnoreCase(type)) {
            for (Map<String, Object> d : s.where("DietDays", "DietPlanId", id)) {
                for (Map<String, Object> m : s.where("DietMeals", "DayId", d.get("DayId"))) delete(s, "Meal", m.get("MealId").toString());
                s.table("DietDays").remove(d);
            }
            for (Map<String, Object> p : s.where("DietPlans", "SourcePlanId", id)) p.put("SourcePlanId", "");
            return s.remove("DietPlans", "DietPlanId", id);
        }
        if ("Meal".equalsIgnoreCase(type)) {
            s.table("DietMealItems").removeAll(s.where("DietMealItems", "MealId", id));
            return s.remove("DietMeals", "MealId", id);
        }
        s.table("DietMealItems").removeAll(s.where("DietMealItems", "ParentId", id));
        return s.remove("DietMealItems", "ItemId", id);
    }

    // ---- meals and items ----

    /** Meals with their items (alternate foods under the item they replace); a client's day keeps its date. */
    static Map<String, Object> meals(BackendServer s, List<Map<String, Object>> rows, String recordDate) {
        List<Map<String, Object>> meals = new ArrayList<>();
        for (Map<String, Object> m : rows) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> i : s.where("DietMealItems", "MealId", m.get("MealId"), "ParentId", "")) {
                List<Map<String, Object>> alternates = new ArrayList<>();
                for (Map<String, Object> a : s.where("DietMealItems", "ParentId", i.get("ItemId"))) alternates.add(item(s, a, recordDate));
                items.add(BackendServer.put(item(s, i, recordDate), "AlternateFoods", alternates));
            }
            meals.add(BackendServer.put(BackendServer.pick(m, "MealId", "MealName", "MealTime", "MealNotes"), "MealItems", items));
        }
        return BackendServer.row("DietPlanList", meals);
    }

    static Map<String, Object> item(BackendServer s, Map<String, Object> i, String recordDate) {
        Map<String, Object> food = s.find("Foods", "MasterItemId", BackendServer.str(i.get("MasterItemId")));
        return BackendServer.put(new LinkedHashMap<>(i), "RecordId", i.get("ItemId"), "RecordDate", recordDate, "LogType", "Diet",
                "DietCategoryName", option(s, "DietCategories", "DietCategory", BackendServer.str(i.get("DietCategoryId"))),
                "IsRecipe", food == null ? "0" : food.get("IsRecipe"), "Variants", food == null ? i.getOrDefault("Variants", new ArrayList<>()) : food.get("Variants"));
    }

    static Object saveMeal(BackendServer s, Map<String, String> f, String dayId) {
        if (f.get("MealName").trim().length() < 3) throw new BackendServer.Refusal("Enter Minimum 3 Characters");
        s.found("DietDays", "DayId", dayId);
        Map<String, Object> m = f.get("MealId").isEmpty() ? BackendServer.row("MealId", s.id(), "DayId", dayId) : s.found("DietMeals", "MealId", f.get("MealId"));
        if (f.get("MealId").isEmpty()) s.table("DietMeals").add(m);
        BackendServer.put(m, "MealName", f.get("MealName"), "MealTime", f.get("MealTime"), "MealNotes", f.get("MealNotes"));
        return BackendServer.row("MealId", m.get("MealId"));
    }

    /** Adds an item to a meal, or changes the one ItemId names, with the fields given. */
    static Map<String, Object> saveItem(BackendServer s, Map<String, String> f, String... keys) {
        Map<String, Object> i = f.get("ItemId").isEmpty() ? BackendServer.row("ItemId", s.id(), "MealId", s.found("DietMeals", "MealId", f.get("MealId")).get("MealId"),
                "ParentId", "", "MasterItemId", "") : s.found("DietMealItems", "ItemId", f.get("ItemId"));
        if (f.get("ItemId").isEmpty()) s.table("DietMealItems").add(i);
        for (String key : keys) i.put(key, f.get(key));
        // the food's unit variants stay with the item once the food is deleted
        Map<String, Object> food = s.find("Foods", "MasterItemId", BackendServer.str(i.get("MasterItemId")));
        if (food != null) i.put("Variants", food.get("Variants"));
        return i;
    }

    // ---- clients ----

    /** Gives the client a copy of the plan (days, meals, items) as the current plan; the template counts it. */
    static Object assign(BackendServer s, Map<String, String> f) {
        Map<String, Object> template = s.found("DietPlans", "DietPlanId", f.get("DietPlanId"));
        s.found("Clients", "CustomerUserId", f.get("CustomerUserId"));
        endPlan(s, f.get("CustomerUserId"));
        Map<String, Object> p = duplicate(s, template, template.get("DietPlanName").toString(), f.get("CustomerUserId"));
        BackendServer.put(p, "SourcePlanId", template.get("DietPlanId"), "TrainerUserId", f.get("TrainerUserId"), "IsCurrent", "1",
                "AssignedDate", LocalDate.now().toString(), "DietPlanDaysInAWeek", f.get("DietPlanDaysInAWeek"));
        return BackendServer.row("DietPlanId", p.get("DietPlanId"));
    }

    static Map<String, Object> duplicate(BackendServer s, Map<String, Object> from, String name, String clientId) {
        Map<String, Object> p = BackendServer.put(new LinkedHashMap<>(from), "DietPlanId", s.id(), "DietPlanName", name, "CustomerUserId", clientId,
                "SourcePlanId", "", "IsPublic", "0", "RequestedPublic", "0", "PublicText", "Private", "CreatedDate", LocalDate.now().toString());
        s.table("DietPlans").add(p);
        for (Map<String, Object> d : s.where("DietDays", "DietPlanId", from.get("DietPlanId"))) {
            Map<String, Object> copy = BackendServer.put(new LinkedHashMap<>(d), "DayId", s.id(), "DietPlanId", p.get("DietPlanId"));
            s.table("DietDays").add(copy);
            copyMeals(s, s.where("DietMeals", "DayId", d.get("DayId")), copy.get("DayId"));
        }
        return p;
    }

    static void copyMeals(BackendServer s, List<Map<String, Object>> meals, Object toDay) {
        for (Map<String, Object> m : meals) {
            Map<String, Object> meal = BackendServer.put(new LinkedHashMap<>(m), "MealId", s.id(), "DayId", toDay);
            s.table("DietMeals").add(meal);
            Map<Object, Object> ids = new LinkedHashMap<>();
            for (Map<String, Object> i : s.where("DietMealItems", "MealId", m.get("MealId"))) {
                Map<String, Object> item = BackendServer.put(new LinkedHashMap<>(i), "ItemId", s.id(), "MealId", meal.get("MealId"));
                ids.put(i.get("ItemId"), item.get("ItemId"));
                s.table("DietMealItems").add(item);
            }
            for (Map<String, Object> i : s.where("DietMealItems", "MealId", meal.get("MealId"))) {
                if (!"".equals(i.get("ParentId"))) i.put("ParentId", ids.get(i.get("ParentId")));
            }
        }
    }

    /**
     * A whole plan copied under a new name, or the meals of a day (or of every day) copied into a plan's day, or one meal: the
     * copy sheet's meal (CopyMealFragment) comes as the DayId.
     */
    static Object copy(BackendServer s, Map<String, String> f) {
        if (f.get("DietPlanId").isEmpty()) {
            Map<String, Object> from = f.get("CopyFromDietPlanId").isEmpty()
                    ? s.found("DietPlans", "TrainerUserId", f.get("TrainerUserId"), "CustomerUserId", "", "DietPlanName", f.get("DietPlanName"))
                    : s.found("DietPlans", "DietPlanId", f.get("CopyFromDietPlanId"));
            return BackendServer.row("DietPlanId", duplicate(s, from, from.get("DietPlanName") + " (Copy)", "").get("DietPlanId"));
        }
        Map<String, Object> to = s.found("DietPlans", "DietPlanId", f.get("DietPlanId"));
        Map<String, Object> meal = s.find("DietMeals", "MealId", f.get("DayId"));
        if (meal != null) {
            copyMeals(s, List.of(meal), s.found("DietDays", "DayId", f.get("CopyToDayId"), "DietPlanId", BackendServer.str(to.get("DietPlanId"))).get("DayId"));
            return BackendServer.row("DietPlanId", to.get("DietPlanId"));
        }
        List<Map<String, Object>> toDays = s.where("DietDays", "DietPlanId", to.get("DietPlanId"));
        List<Map<String, Object>> fromDays = f.get("DayId").isEmpty() ? s.where("DietDays", "DietPlanId", f.get("CopyFromDietPlanId"))
                : s.where("DietDays", "DayId", f.get("DayId"));
        if (fromDays.isEmpty()) throw new BackendServer.Refusal("Nothing to copy");
        for (int i = 0; i < fromDays.size(); i++) {
            Object target = f.get("CopyToDayId").isEmpty() ? (i < toDays.size() ? toDays.get(i).get("DayId") : null) : f.get("CopyToDayId");
            if (target != null) copyMeals(s, s.where("DietMeals", "DayId", fromDays.get(i).get("DayId")), target);
        }
        return BackendServer.row("DietPlanId", to.get("DietPlanId"));
    }

    /** The day of a client's plan: the one named, else the one the date falls on, counted from the day it was assigned. */
    static Map<String, Object> day(BackendServer s, Map<String, Object> p, String dayId, String date) {
        List<Map<String, Object>> days = s.where("DietDays", "DietPlanId", p.get("DietPlanId"));
        if (!dayId.isEmpty()) return s.found("DietDays", "DayId", dayId, "DietPlanId", BackendServer.str(p.get("DietPlanId")));
        if (days.isEmpty()) throw new BackendServer.Refusal("The plan has no days");
        LocalDate on = date.isEmpty() ? LocalDate.now() : BackendServer.day(date);
        long offset = ChronoUnit.DAYS.between(BackendServer.day(BackendServer.str(p.get("AssignedDate"))), on);
        return days.get((int) Math.floorMod(offset, days.size()));
    }

    static Object clientDay(BackendServer s, Map<String, String> f) {
        Map<String, Object> p = plan(s, "", f.get("CustomerUserId"));
        String date = f.get("RecordDate").isEmpty() ? f.get("CurrentDate") : f.get("RecordDate");
        Map<String, Object> d = day(s, p, f.get("DayId"), date);
        return BackendServer.put(meals(s, s.where("DietMeals", "DayId", d.get("DayId")), date), "PlanName", p.get("DietPlanName"), "DietPlanId", p.get("DietPlanId"),
                "DayId", d.get("DayId"), "DayNotes", d.get("DayNotes"), "AssignedDate", p.get("AssignedDate"), "CreatedBy", p.get("CreatedBy"), "TotalClients", "1");
    }

    /** A client's diet on a day of the calendar: that day of the current plan, each item logged if the client logged it (DietLogs). */
    @SuppressWarnings("unchecked")
    static Object customerDay(BackendServer s, Map<String, String> f) {
        Map<String, Object> p = s.find("DietPlans", "CustomerUserId", f.get("CustomerUserId"), "IsCurrent", "1");
        // a day before the plan was assigned has no plan day
        if (p == null || f.get("RecordDate").compareTo(BackendServer.str(p.get("AssignedDate"))) < 0) return BackendServer.row("DietPlanList", new ArrayList<>());
        Map<String, Object> shown = meals(s, s.where("DietMeals", "DayId", day(s, p, "", f.get("RecordDate")).get("DayId")), f.get("RecordDate"));
        for (Map<String, Object> m : (List<Map<String, Object>>) shown.get("DietPlanList")) {
            for (Map<String, Object> i : (List<Map<String, Object>>) m.get("MealItems")) {
                if (s.find("DietLogs", "CustomerUserId", f.get("CustomerUserId"), "RecordDate", f.get("RecordDate"),
                        "MealType", BackendServer.str(m.get("MealName")), "FoodName", BackendServer.str(i.get("ItemName"))) == null) i.put("RecordId", "");
            }
        }
        return BackendServer.put(shown, "PlanName", p.get("DietPlanName"), "DietPlanId", p.get("DietPlanId"), "AssignedDate", p.get("AssignedDate"));
    }

    // ---- foods and recipes ----

    /** The database's foods and the trainer's own (or only the trainer's recipes), by name and category, a page at a time. */
    static Object foods(BackendServer s, Map<String, String> f) {
        boolean recipes = "1".equals(f.get("IsRecipe"));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> food : s.table("Foods")) {
            String owner = BackendServer.str(food.get("TrainerUserId"));
            if ((recipes ? owner.equals(f.get("TrainerUserId")) && "1".equals(food.get("IsRecipe")) : owner.isEmpty() || owner.equals(f.get("TrainerUserId")))
                    && BackendServer.str(food.get("ItemName")).toLowerCase().contains(f.get("SearchText").toLowerCase())
                    && (f.get("CatergoryId").isEmpty() || f.get("CatergoryId").equals(food.get("CatergoryId")))) {
                boolean logged = !f.get("MealId").isEmpty() && !s.where("DietMealItems", "MealId", f.get("MealId"), "MasterItemId", food.get("MasterItemId"), "ParentId", "").isEmpty();
                all.add(BackendServer.put(new LinkedHashMap<>(food), "IsLogged", logged ? "1" : "0", "IsSelfAdded", owner.isEmpty() ? "0" : "1",
                        "CatergoryName", option(s, "DietCategories", "DietCategory", BackendServer.str(food.get("CatergoryId")))));
            }
        }
        int page = Math.max(1, f.get("PageNo").isEmpty() ? 1 : Integer.parseInt(f.get("PageNo")));
        return BackendServer.row("TotalCount", "" + all.size(),
                "DietList", new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE))));
    }

    /** Adds or edits one of the trainer's foods or recipes; an image sent comes back as its link. */
    static Object saveFood(BackendServer s, Map<String, String> f) {
        if (f.get("ItemName").trim().isEmpty()) throw new BackendServer.Refusal("Enter the food name");
        boolean added = f.get("ItemId").isEmpty();
        Map<String, Object> food = added ? BackendServer.row("MasterItemId", s.id(), "TrainerUserId", f.get("TrainerUserId"), "IsVerified", "0")
                : s.found("Foods", "MasterItemId", f.get("ItemId"), "TrainerUserId", f.get("TrainerUserId"));
        for (String key : new String[]{"ItemName", "IsVeg", "FoodSubType", "Quantity", "QuantityUnits", "Calories", "ProtiensInGms", "FatsInGms", "CarbsInGms",
                "FibersInGms", "PrimarySource", "QuantityInGms", "QuantityInMl", "CatergoryId", "PrepTime", "Notes", "VideoLink", "PDFLink"}) {
            food.put(key, f.get(key));
        }
        // a food in grams or ml weighs its quantity (the form hides its per-unit field for these units)
        String unit = f.get("QuantityUnits").toLowerCase();
        boolean weighed = unit.matches("grams?|gms?|ml|millilitres?");
        if (weighed) food.put(unit.matches("ml|millilitres?") ? "QuantityInMl" : "QuantityInGms", f.get("Quantity"));
        // a food in a counted unit (piece, cup) has one variant of its own values, whose grams or ml are its quantity's (the form sends one unit's)
        List<Map<String, Object>> variants = new ArrayList<>();
        if (!weighed) {
            Map<String, Object> variant = BackendServer.pick(food, "MasterItemId", "Quantity", "QuantityUnits", "QuantityInGms", "QuantityInMl", "Calories",
                    "ProtiensInGms", "CarbsInGms", "FatsInGms", "FibersInGms");
            for (String key : new String[]{"QuantityInGms", "QuantityInMl"}) {
                if (!f.get(key).isEmpty()) variant.put(key, number(Double.parseDouble(f.get(key)) * Double.parseDouble(f.get("Quantity"))));
            }
            variants.add(variant);
        }
        food.put("Variants", variants);
        BackendServer.put(food, "IsRecipe", "1".equals(f.get("IsRecipe")) ? "1" : "0",
                "QuantityInGmOrMlUnit", BackendServer.str(food.get("QuantityInGms")).isEmpty() ? food.get("QuantityInMl") : food.get("QuantityInGms"));
        if (!f.get("ImageData").isEmpty()) food.put("Image", s.picture(f.get("ImageExtension"), f.get("ImageData")));
        if (added) s.table("Foods").add(food);
        return BackendServer.row("MasterItemId", food.get("MasterItemId"));
    }
}
