// Stand-in backend, trainer's workout plans and exercises (TrainerWorkoutInterface): plans, their days, the exercises
// of a day and their sets, goal and level options, units, assignment to clients, custom exercises and recorded logs.
// Part of the stand-in for the app's own server (see BackendServer); it keeps what it is sent in the same tables.
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WorkoutPlanEndpoints {

    static final int PAGE = 10;

    private WorkoutPlanEndpoints() {
    }

    static void register(BackendServer s) {
        s.on("trainer-workout-plan-list/", f -> planList(s, f));
        s.on("add-workout-plan/", f -> savePlan(s, f));
        s.on("delete-workout-plan/", f -> deletePlanOrExercise(s, f));
        s.on("workout-plan-days/", f -> planDays(s, f));
        s.on("level-goal-list/", f -> BackendServer.row("WorkoutGoals", options(s, "WorkoutGoals", "WorkoutGoal", f.get("TrainerUserId")),
                "WorkoutLevels", options(s, "WorkoutLevels", "WorkoutLevel", f.get("TrainerUserId"))));
        s.on("add-goal-level/", f -> "level".equals(f.get("OptionType")) ? addOption(s, f, "WorkoutLevels", "WorkoutLevel")
                : addOption(s, f, "WorkoutGoals", "WorkoutGoal"));
        s.on("delete-goal-level/", f -> {
            String table = "level".equals(f.get("OptionType")) ? "WorkoutLevels" : "WorkoutGoals";
            return s.remove(table, "level".equals(f.get("OptionType")) ? "WorkoutLevelId" : "WorkoutGoalId", f.get("OptionId"));
        });
        s.on("weight-time-round-units/", f -> BackendServer.row("WeightUnit", s.table("WeightUnits"), "TimeUnit", s.table("TimeUnits"),
                "Distance", s.table("DistanceUnits"), "Calories", s.table("CaloriesUnits"), "RoundUnit", s.table("RoundUnits")));
        s.on("assign-workout-plan/", f -> assign(s, f));
        s.on("create-custom-workout-plan/", f -> customPlan(s, f));
        s.on("request-workout-plan-public/", f -> BackendServer.pick(BackendServer.put(plan(s, f.get("WorkoutPlanId")),
                "RequestedPublic", f.get("IsPublic"), "PublicText", "1".equals(f.get("IsPublic")) ? "Requested to make public" : ""),
                "IsPublic", "PublicText", "RequestedPublic"));
        s.on("add-workout-notes/", f -> notes(s, f));
        s.on("customer-workout-plan-history/", f -> history(s, f));
        s.on("copy-workout-plan-day/", f -> copy(s, f));
        // the exercise library and the exercises of a plan day
        s.on("body-part-category-list/", f -> BackendServer.row("BodyPartsList", bodyParts(s, f.get("TrainerUserId")),
                "CategoryList", categories(s, f.get("TrainerUserId"))));
        s.on("add-body-part-category/", f -> "BodyPart".equalsIgnoreCase(f.get("OptionType")) ? addOption(s, f, "BodyParts", "BodyPart")
                : addOption(s, f, "ExerciseCategories", "Category"));
        s.on("delete-body-part-category/", f -> {
            String key = "BodyPart".equalsIgnoreCase(f.get("OptionType")) ? "BodyPartId" : "CategoryId";
            if (!s.where("Exercises", key, f.get("OptionId")).isEmpty()) throw new BackendServer.Refusal("Exercises use it: it cannot be deleted");
            return s.remove(key.equals("BodyPartId") ? "BodyParts" : "ExerciseCategories", key, f.get("OptionId"));
        });
        s.on("search-exercise-list/", f -> search(s, f));
        s.on("add-workout-exercise/", f -> addExercise(s, f));
        s.on("remove-exercise/", f -> removeExercise(s, f.get("ExerciseInfoId")));
        s.on("workout-plan-set-info/", f -> sets(s, f.get("ExerciseInfoId")));
        s.on("set-info/", f -> sets(s, f.get("ExerciseInfoId")));
        s.on("add-workout-plan-set/", f -> saveSet(s, f));
        s.on("add-set/", f -> {
            s.found("ClientWorkoutPlans", "CustomerUserId", f.get("CustomerUserId"));
            return saveSet(s, f);
        });
        s.on("delete-workout-plan-set/", f -> removeSet(s, f.get("SetId")));
        s.on("delete-set/", f -> removeSet(s, f.get("SetId")));
        // the trainer's own exercises
        s.on("custom-exercise-list/", f -> customExercises(s, f));
        s.on("delete-custom-exercise/", f -> {
            s.remove("Exercises", "ExerciseId", f.get("ExerciseId"), "TrainerUserId", s.found("Exercises", "ExerciseId", f.get("ExerciseId")).get("TrainerUserId").toString());
            return BackendServer.row("ExerciseId", f.get("ExerciseId"));
        });
        s.on("add-custom-exercise/", f -> saveCustomExercise(s, f));
        s.on("exercise-filter-list/", f -> BackendServer.row("AvaliableFilters", s.table("ExerciseFilters")));
        // the sets a client logged of an exercise (the session area's SetLogs), as the trainer records and edits them
        s.on("recorded-exercise-list/", f -> records(s, f));
        s.on("add-record-exercise/", f -> {
            s.found("Clients", "CustomerUserId", f.get("CustomerUserId"));
            Map<String, Object> r = s.save("SetLogs", "RecordId", "RecordId", f, "Weight", "Poundage", "WeightUnit", "PoundageUnit", "CheckedInId", "CheckInId");
            r.remove("TrainerId");
            return BackendServer.pick(r, "RecordId");
        });
        s.on("delete-record-exercise/", f -> s.remove("SetLogs", "RecordId", f.get("RecordId")));
        // a client's programme: the plan given on the chosen weekdays
        s.on("client-workout-days/", f -> clientDays(s, f.get("CustomerUserId")));
        s.on("delete-client-workout/", f -> {
            s.remove("ClientWorkoutPlans", "CustomerUserId", f.get("CustomerUserId"));
            s.table("ClientWorkoutDays").removeIf(d -> f.get("CustomerUserId").equals(BackendServer.str(d.get("CustomerUserId"))));
            return BackendServer.row("CustomerUserId", f.get("CustomerUserId"));
        });
        // the trainer's profile (FCInterface.getTrainer, TrainerInterface)
        s.on("fitness-center-trainer-profile/", f -> profile(s, f.get("TrainerId")));
        s.on("trainer-profile-edit/", f -> editProfile(s, f));
        s.on("assign-plan-client-list/", f -> planClients(s, f));
        s.on("change-workout-day-name/", f -> BackendServer.pick(BackendServer.put(day(s, plan(s, f.get("WorkoutPlanId")).get("WorkoutPlanId"),
                f.get("DayNumber")), "TotalBodyPart", f.get("TotalBodyPart").trim()), "DayNumber", "TotalBodyPart"));
        s.on("delete-all-exercise/", f -> {
            plan(s, f.get("WorkoutPlanId"));
            for (Map<String, Object> e : s.where("WorkoutPlanExercises", "WorkoutPlanId", f.get("WorkoutPlanId"), "DayNumber", f.get("DayNumber"))) {
                removeExercise(s, BackendServer.str(e.get("ExerciseInfoId")));
            }
            return BackendServer.row("DayNumber", f.get("DayNumber"));
        });
        s.on("auto-play-exercise/", f -> BackendServer.pick(BackendServer.put(f.get("CustomerUserId").isEmpty()
                ? day(s, plan(s, f.get("WorkoutPlanId")).get("WorkoutPlanId"), f.get("DayNumber"))
                : clientDay(s, s.found("ClientWorkoutPlans", "CustomerUserId", f.get("CustomerUserId")), f.get("DayNumber")),
                "CanAutoPlay", "1".equals(f.get("CanAutoPlay")) ? "1" : "0"), "DayNumber", "CanAutoPlay"));
    }

    static boolean visible(Map<String, Object> row, String trainerUserId) {
        String owner = BackendServer.str(row.get("TrainerUserId"));
        return owner.isEmpty() || owner.equals(trainerUserId);
    }

    static List<Map<String, Object>> bodyParts(BackendServer s, String trainerUserId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : s.table("BodyParts")) {
            if (!visible(b, trainerUserId)) continue;
            long count = s.table("Exercises").stream().filter(e -> visible(e, trainerUserId) && b.get("BodyPartId").equals(e.get("BodyPartId"))).count();
            list.add(BackendServer.put(BackendServer.pick(b, "BodyPartId", "BodyPartName"), "IsSelf", BackendServer.str(b.get("TrainerUserId")).isEmpty() ? "0" : "1",
                    "AssignCount", "" + count, "ExercisesAvailable", count > 0 ? "1" : "0"));
        }
        return list;
    }

    static List<Map<String, Object>> categories(BackendServer s, String trainerUserId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : s.table("ExerciseCategories")) {
            if (!visible(c, trainerUserId)) continue;
            long count = s.table("Exercises").stream().filter(e -> visible(e, trainerUserId) && c.get("CategoryId").equals(e.get("CategoryId"))).count();
            list.add(BackendServer.put(BackendServer.pick(c, "CategoryId", "CategoryName"), "IsSelf", BackendServer.str(c.get("TrainerUserId")).isEmpty() ? "0" : "1",
                    "AssignCount", "" + count));
        }
        return list;
    }

    /** The library (and the trainer's own exercises) by name, category and body part, a page at a time; those already on the day carry their entry's id. */
    static Object search(BackendServer s, Map<String, String> f) {
        List<String> categories = Arrays.asList(f.get("CategoryIds").split(",")), parts = Arrays.asList(f.get("BodyPartIds").split(","));
        Map<String, Object> assigned = f.get("CustomerUserId").isEmpty() ? null : s.found("ClientWorkoutPlans", "CustomerUserId", f.get("CustomerUserId"));
        Object planId = assigned == null ? f.get("WorkoutPlanId") : programme(s, assigned);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> x : s.table("Exercises")) {
            if (!visible(x, f.get("TrainerUserId")) || !BackendServer.str(x.get("ExerciseName")).toLowerCase().contains(f.get("SearchText").toLowerCase())
                    || !f.get("CategoryIds").isEmpty() && !categories.contains(BackendServer.str(x.get("CategoryId")))
                    || !f.get("BodyPartIds").isEmpty() && !parts.contains(BackendServer.str(x.get("BodyPartId")))) continue;
            Map<String, Object> onDay = s.find("WorkoutPlanExercises", "WorkoutPlanId", BackendServer.str(planId), "DayNumber", f.get("DayNumber"),
                    "ExerciseId", BackendServer.str(x.get("ExerciseId")));
            all.add(exercise(s, onDay != null ? onDay : BackendServer.row("ExerciseInfoId", "", "ExerciseId", x.get("ExerciseId"), "DayNumber", f.get("DayNumber"))));
        }
        int page = Math.max(1, Integer.parseInt(f.get("PageNo").isEmpty() ? "1" : f.get("PageNo")));
        List<String> names = new ArrayList<>();
        s.table("ExerciseCategories").forEach(c -> names.add(BackendServer.str(c.get("CategoryName"))));
        return BackendServer.row("TotalCount", "" + all.size(), "Filters", String.join(",", names), "AppliedFilters", f.get("CategoryIds"),
                "Exercise List", new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE))));
    }

    /**
     * Adds a library exercise to a plan day (or to the client's own copy of the day, sent as the client's day list has it),
     * or, given its entry's id, saves its note, round and set type: the app sends the round picked as SetType and the set
     * type's code as SetTypeName (a new entry is sent "0", no round picked yet, and starts in the main round).
     */
    static Object addExercise(BackendServer s, Map<String, String> f) {
        Map<String, Object> e;
        if (!f.get("ExerciseInfoId").isEmpty()) {
            e = s.found("WorkoutPlanExercises", "ExerciseInfoId", f.get("ExerciseInfoId"));
        } else {
            s.found("Exercises", "ExerciseId", f.get("ExerciseId"));
            Object planId = f.get("CustomerUserId").isEmpty() ? plan(s, f.get("WorkoutPlanId")).get("WorkoutPlanId")
                    : programme(s, s.found("ClientWorkoutPlans", "CustomerUserId", f.get("CustomerUserId")));
            String day = f.get("CustomerUserId").isEmpty() ? f.get("DayNumber") : f.get("CustomerWorkoutDay");
            if (day.isEmpty()) throw new BackendServer.Refusal("No day to add the exercise to");
            int sequence = s.where("WorkoutPlanExercises", "WorkoutPlanId", planId, "DayNumber", day).size() + 1;
            e = BackendServer.row("ExerciseInfoId", s.id(), "WorkoutPlanId", planId, "DayNumber", day, "ExerciseId", f.get("ExerciseId"),
                    "Sequence", "" + sequence, "RoundName", "Main", "SetType", "", "Notes", "");
            s.table("WorkoutPlanExercises").add(e);
        }
        if (!f.get("Notes").isEmpty() || !f.get("ExerciseInfoId").isEmpty()) e.put("Notes", f.get("Notes"));
        if (!f.get("ExerciseInfoId").isEmpty()) BackendServer.put(e, "RoundName", f.get("SetType"), "SetType", f.get("SetTypeName"));
        return BackendServer.row("CustomerWorkoutId", e.get("ExerciseInfoId"), "setType", e.get("SetType"));
    }

    /** The sets of an exercise of a day, by their number. */
    static Object sets(BackendServer s, String exerciseInfoId) {
        Map<String, Object> e = s.found("WorkoutPlanExercises", "ExerciseInfoId", exerciseInfoId);
        Object name = s.found("Exercises", "ExerciseId", BackendServer.str(e.get("ExerciseId"))).get("ExerciseName");
        List<Map<String, Object>> sets = new ArrayList<>();
        List<Map<String, Object>> saved = s.where("WorkoutSets", "ExerciseInfoId", exerciseInfoId);
        saved.sort(java.util.Comparator.comparingDouble(set -> WorkoutSessionEndpoints.number(set.get("SetNo"))));
        for (Map<String, Object> set : saved) {
            Map<String, Object> row = BackendServer.pick(set, "SetNo", "Reps", "Weight", "Time", "Distance");
            String unit = BackendServer.str(set.get("UnitTypeId"));
            Map<String, Object> weightUnit = unit.isEmpty() ? null : s.find("WeightUnits", "UnitValue", unit);
            sets.add(BackendServer.put(row, "RecordId", set.get("SetId"), "ExerciseName", name, "WeightUnit", weightUnit == null ? "" : weightUnit.get("UnitName")));
        }
        return BackendServer.row("Sets", sets);
    }

    /** Saves a set of an exercise of a day: the set of the number sent, or a new one. */
    static Object saveSet(BackendServer s, Map<String, String> f) {
        s.found("WorkoutPlanExercises", "ExerciseInfoId", f.get("ExerciseInfoId"));
        Map<String, Object> set = s.find("WorkoutSets", "ExerciseInfoId", f.get("ExerciseInfoId"), "SetNo", f.get("SetNo"));
        if (set == null) {
            set = BackendServer.row("SetId", s.id(), "ExerciseInfoId", f.get("ExerciseInfoId"));
            s.table("WorkoutSets").add(set);
        }
        for (String key : Arrays.asList("SetNo", "SetType", "Reps", "Weight", "Time", "Distance", "RestTime", "Note", "Rounds", "UnitTypeId", "SetOrder")) {
            set.put(key, f.get(key));
        }
        return BackendServer.row("RecordId", set.get("SetId"));
    }

    /** Deletes a set; the later sets of its exercise move up a number, as the sheet's rows do. */
    static Object removeSet(BackendServer s, String setId) {
        Map<String, Object> set = s.found("WorkoutSets", "SetId", setId);
        s.table("WorkoutSets").remove(set);
        for (Map<String, Object> later : s.where("WorkoutSets", "ExerciseInfoId", set.get("ExerciseInfoId"))) {
            double number = WorkoutSessionEndpoints.number(later.get("SetNo"));
            if (number > WorkoutSessionEndpoints.number(set.get("SetNo"))) later.put("SetNo", "" + (int) (number - 1));
        }
        return BackendServer.row("SetId", setId);
    }

    /** The trainer's own exercises, the last made first, by name, body part and category, a page at a time. */
    static Object customExercises(BackendServer s, Map<String, String> f) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> x : s.where("Exercises", "TrainerUserId", f.get("TrainerUserId"))) {
            if (!BackendServer.str(x.get("ExerciseName")).toLowerCase().contains(f.get("SearchText").toLowerCase())
                    || !f.get("BodyPartFilter").isEmpty() && !Arrays.asList(f.get("BodyPartFilter").split(",")).contains(BackendServer.str(x.get("BodyPartId")))
                    || !f.get("CategoryFilter").isEmpty() && !Arrays.asList(f.get("CategoryFilter").split(",")).contains(BackendServer.str(x.get("CategoryId")))) continue;
            Map<String, Object> row = BackendServer.pick(x, "ExerciseId", "ExerciseName", "ExerciseFilter", "ExerciseImage", "VideoURL", "IsSingleExercise",
                    "ThirdPartyVideoLink", "CreatedDate");
            all.add(0, BackendServer.put(row, "ExerciseBodyPart", s.name("BodyParts", "BodyPartId", BackendServer.str(x.get("BodyPartId")), "BodyPartName"),
                    "ExerciseCategory", s.name("ExerciseCategories", "CategoryId", BackendServer.str(x.get("CategoryId")), "CategoryName"),
                    "ExerciseVideo", BackendServer.str(x.get("VideoURL")), "ExerciseVideoURL", BackendServer.str(x.get("VideoURL")),
                    "YoutubeVideoLink", BackendServer.str(x.get("VideoLink")), "ExerciseDescription", BackendServer.str(x.get("Description")),
                    "ExerciseInstructions", BackendServer.str(x.get("Instructions")), "ExerciseTips", BackendServer.str(x.get("Tips"))));
        }
        int page = Math.max(1, Integer.parseInt(f.get("PageNo").isEmpty() ? "1" : f.get("PageNo")));
        return BackendServer.row("TotalCount", "" + all.size(),
                "CustomExerciseList", new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE))));
    }

    /** Adds or edits one of the trainer's exercises; its image comes as base64 and is kept as a picture. */
    static Object saveCustomExercise(BackendServer s, Map<String, String> f) {
        if (f.get("ExerciseName").trim().isEmpty()) throw new BackendServer.Refusal("Enter exercise name");
        s.name("BodyParts", "BodyPartId", f.get("BodyPartId"), "BodyPartName");
        s.name("ExerciseCategories", "CategoryId", f.get("CategoryTypeId"), "CategoryName");
        Map<String, Object> x = s.image(s.save("Exercises", "ExerciseId", "ExerciseId", f, "CategoryTypeId", "CategoryId", "Image", "ExerciseImage"),
                "ExerciseImage", "Extension", "ExerciseImage");
        BackendServer.putIfAbsent(x, "CreatedDate", LocalDate.now().toString(), "ExerciseType", "");
        return BackendServer.pick(x, "ExerciseId");
    }

    /** A client's logged sets of one exercise, the last first, with the units they may be recorded in. */
    static Object records(BackendServer s, Map<String, String> f) {
        Map<String, Object> x = s.found("Exercises", "ExerciseId", f.get("ExerciseId"));
        List<Map<String, Object>> logs = new ArrayList<>();
        for (Map<String, Object> l : s.where("SetLogs", "CustomerUserId", f.get("CustomerUserId"), "ExerciseId", f.get("ExerciseId"))) {
            Map<String, Object> row = BackendServer.pick(l, "RecordId", "Reps", "Poundage", "PoundageUnit", "Time", "TimeUnit", "RecordDate", "Distance", "Calories", "SetType");
            // the app reads a record's date as dd/MM/yyyy h:mm a: a set logged in a session keeps its time, one recorded here only its day
            String at = BackendServer.str(l.get("RecordDate"));
            row.put("RecordDate", at.isEmpty() ? "" : (at.contains("/") ? BackendServer.day(at).atStartOfDay() : java.time.LocalDateTime.parse(at,
                    WorkoutSessionEndpoints.TIME)).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy h:mm a", java.util.Locale.ENGLISH)));
            logs.add(0, BackendServer.put(row, "DistanceUnits", BackendServer.str(l.get("DistanceUnit")), "CaloriesUnits", BackendServer.str(l.get("CaloriesUnit")),
                    "ExerciseName", x.get("ExerciseName"), "IsPR", "0", "Sets", "", "CustomerWorkoutSetId", ""));
        }
        Map<String, Object> details = exercise(s, BackendServer.row("ExerciseInfoId", "", "ExerciseId", x.get("ExerciseId"), "DayNumber", ""));
        return BackendServer.row("ExerciseDetails", details, "RecordLogs", logs, "PoundageUnits", s.table("WeightUnits"), "TimeUnits", s.table("TimeUnits"));
    }

    /** The client's programme: each chosen weekday in turn takes the next day of the plan. */
    static Object clientDays(BackendServer s, String clientId) {
        Map<String, Object> assigned = s.find("ClientWorkoutPlans", "CustomerUserId", clientId);
        List<Map<String, Object>> days = new ArrayList<>();
        if (assigned == null) return BackendServer.row("AssignedDate", "", "Notes", "", "CreatedBy", "", "PlanName", "", "CheckinTime", "",
                "CheckinTimeFormated", "", "CustomerWorkoutData", days);
        Map<String, Object> p = plan(s, BackendServer.str(assigned.get("WorkoutPlanId")));
        List<?> names = (List<?>) ((Map<?, ?>) planDays(s, java.util.Collections.singletonMap("WorkoutPlanId", BackendServer.str(p.get("WorkoutPlanId"))))).get("CustomerWorkoutNames");
        String[] weekdays = BackendServer.str(assigned.get("Days")).split(",");
        for (int i = 0; i < weekdays.length; i++) {
            String dayNumber = "" + (i % Math.max(1, days(p)) + 1);
            days.add(BackendServer.row("DayOfWeek", weekdays[i], "DayOfWeekValue", dayNumber,
                    "CustomerWorkoutNames", names.isEmpty() ? "" : names.get(Integer.parseInt(dayNumber) - 1), "DayNotes", clientDay(s, assigned, dayNumber).get("DayNotes")));
        }
        Map<String, Object> trainer = s.find("Users", "TrainerUserId", BackendServer.str(assigned.get("TrainerUserId")));
        return BackendServer.row("AssignedDate", assigned.get("AssignedDate"), "Notes", BackendServer.str(assigned.get("Notes")),
                "CreatedBy", trainer == null ? "" : trainer.get("TrainerFirstName") + " " + trainer.get("TrainerLastName"),
                "PlanName", p.get("WorkoutPlanName"), "CheckinTime", "", "CheckinTimeFormated", "", "CustomerWorkoutData", days);
    }

    /** A trainer's profile: the user's details, experience, timings, certificates and awards. */
    static Object profile(BackendServer s, String trainerId) {
        Map<String, Object> trainer = s.found("Trainers", "TrainerId", trainerId);
        Map<String, Object> user = s.user(BackendServer.str(trainer.get("TrainerUserId")));
        LocalDate born = BackendServer.day(BackendServer.str(user.get("TrainerDOB")));
        Map<String, Object> row = BackendServer.row("TrainerId", trainerId,
                "TrainerName", (user.get("TrainerFirstName") + " " + BackendServer.str(user.get("TrainerLastName"))).trim(),
                "TrainerAge", born == null ? "" : "" + java.time.Period.between(born, LocalDate.now()).getYears(),
                "TrainerMotivationMsg", BackendServer.str(user.get("MotivationStatus")), "TrainerEmailId", BackendServer.str(user.get("TrainerEmail")),
                "TrainerPhoneNo", BackendServer.str(user.get("MobileNumber")), "TrainerRatings", "0", "TrainerRatingsCount", "0");
        for (String key : Arrays.asList("TrainerProfilePic", "TrainerCoverPic", "TrainerGender", "TrainerExperience", "Trainertiming")) {
            row.put(key, BackendServer.str(user.get(key)));
        }
        // the gym's services the trainer may name as specialisations, kept by id
        List<Map<String, Object>> services = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<String> chosen = Arrays.asList(BackendServer.str(user.get("TrainerSpecialisation")).split("\\s*,\\s*"));
        for (Map<String, Object> service : s.where("TrainerServices", "TrainerId", trainerId)) {
            services.add(BackendServer.pick(service, "ServiceId", "ServiceName"));
            if (chosen.contains(BackendServer.str(service.get("ServiceId")))) names.add(BackendServer.str(service.get("ServiceName")));
        }
        BackendServer.put(row, "FitnessCenterCategory", services, "TrainerSpecialisation", String.join(", ", names),
                "TrainerExperienceUnits", BackendServer.str(user.get("TrainerExperience")).isEmpty() ? "" : "Years");
        for (String type : Arrays.asList("CERT", "AWARDS")) {
            List<Map<String, Object>> list = new ArrayList<>();
            s.where("Achievements", "TrainerUserId", user.get("TrainerUserId"), "AchievementType", type).forEach(a -> list.add(BackendServer.pick(a, "Id", "Title", "Image")));
            row.put(type.equals("CERT") ? "TrainerCerts" : "TrainerAwards", list);
        }
        return row;
    }

    static Object editProfile(BackendServer s, Map<String, String> f) {
        Map<String, Object> user = s.user(f.get("TrainerUserId"));
        if (f.get("TrainerFirstName").trim().isEmpty()) throw new BackendServer.Refusal("Enter first name");
        f.forEach((key, value) -> user.put(key.equals("TrainerMotivationMsg") ? "MotivationStatus" : key.equals("AddressLineOne") ? "TrainerAddress1"
                : key.equals("AddressLineTwo") ? "TrainerAddress2" : key, value.trim()));
        // the date of birth comes as the form reads it (MM/dd/yyyy, leniently) and is kept as yyyy-MM-dd
        if (!f.get("TrainerDOB").trim().isEmpty()) user.put("TrainerDOB", LocalDate.parse(f.get("TrainerDOB").trim(),
                java.time.format.DateTimeFormatter.ofPattern("MM/dd/uuuu").withResolverStyle(java.time.format.ResolverStyle.LENIENT)).toString());
        return BackendServer.pick(user, "TrainerUserId", "TrainerFirstName", "TrainerLastName");
    }

    /** The clients on a workout plan, or on a diet plan (the diet area's copies of it), a page at a time. */
    static Object planClients(BackendServer s, Map<String, String> f) {
        List<Map<String, Object>> on = "Workout".equalsIgnoreCase(f.get("PlanType")) ? s.where("ClientWorkoutPlans", "WorkoutPlanId", f.get("PlanId"))
                : s.where("DietPlans", "SourcePlanId", f.get("PlanId"), "IsCurrent", "1");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : on) {
            Map<String, Object> c = s.found("Clients", "CustomerUserId", BackendServer.str(a.get("CustomerUserId")));
            list.add(BackendServer.row("CustomerUserId", c.get("CustomerUserId"), "CustomerId", c.get("CustomerUserId"),
                    "CustomerFirstName", c.get("ClientFirstName"), "CustomerLastName", c.get("ClientLastName"),
                    "CustomerProfilePic", BackendServer.str(c.get("ClientProfilePic")), "CustomerGoal", "", "CustomerLevel", "",
                    "CustomerMembershipStatus", "", "IsCheckedIn", "0", "IsActive", "1", "PTSubscriptionCount", "0"));
        }
        int page = Math.max(1, Integer.parseInt(f.get("PageNo").isEmpty() ? "1" : f.get("PageNo")));
        return BackendServer.row("TotalClient", "" + list.size(),
                "ClientList", new ArrayList<>(list.subList(Math.min(list.size(), (page - 1) * PAGE), Math.min(list.size(), page * PAGE))));
    }

    static Map<String, Object> plan(BackendServer s, String planId) {
        return s.found("WorkoutPlans", "WorkoutPlanId", planId);
    }

    /** The trainer's plans whose name holds the search text, a page at a time, the newest first. */
    static Object planList(BackendServer s, Map<String, String> f) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> p : s.where("WorkoutPlans", "TrainerUserId", f.get("TrainerUserId"))) {
            if (BackendServer.str(p.get("WorkoutPlanName")).toLowerCase().contains(f.get("SearchText").toLowerCase())) all.add(0, listed(s, p));
        }
        int page = Math.max(1, Integer.parseInt(f.get("PageNo").isEmpty() ? "1" : f.get("PageNo")));
        List<Map<String, Object>> shown = all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE));
        return BackendServer.row("TotalCount", "" + all.size(), "WorkoutPlans", new ArrayList<>(shown));
    }

    /** A plan as the lists show it: option names, clients on it, its days, and complete (IsAssigned "1") when every day has exercises. */
    static Map<String, Object> listed(BackendServer s, Map<String, Object> p) {
        Object id = p.get("WorkoutPlanId");
        boolean complete = true;
        for (int day = 1; day <= days(p); day++) {
            complete &= !s.where("WorkoutPlanExercises", "WorkoutPlanId", id, "DayNumber", "" + day).isEmpty();
        }
        Map<String, Object> row = BackendServer.pick(p, "WorkoutPlanId", "WorkoutPlanName", "WorkoutPlanDaysInAWeek", "WorkoutPlanTotalDays",
                "IsDeleteAfterTotalDays", "Notes", "IsPublic", "PublicText", "RequestedPublic", "CreatedDate");
        return BackendServer.put(row, "WorkoutPlanGoal", optionName(s, "WorkoutGoals", "WorkoutGoal", p.get("GoalId")),
                "WorkoutPlanLevel", optionName(s, "WorkoutLevels", "WorkoutLevel", p.get("LevelId")),
                "AssignClientCount", "" + s.where("ClientWorkoutPlans", "WorkoutPlanId", id).size(),
                "IsAssigned", complete ? "1" : "0", "AssignedDate", "", "DailyTrack", dailyTrack(s, id));
    }

    /** The days of a plan as the copy sheets list them: each day's name ("" while it has no exercises) and its rounds. */
    static List<Map<String, Object>> dailyTrack(BackendServer s, Object planId) {
        List<Map<String, Object>> track = new ArrayList<>();
        for (Object d : (List<?>) ((Map<?, ?>) planDays(s, java.util.Collections.singletonMap("WorkoutPlanId", BackendServer.str(planId)))).get("CustomerWorkoutData")) {
            Map<?, ?> day = (Map<?, ?>) d;
            List<Object> rounds = new ArrayList<>();
            ((List<?>) day.get("DayRoundInfo")).forEach(r -> rounds.add(((Map<?, ?>) r).get("DayRoundName")));
            track.add(BackendServer.row("CustomerWorkoutDay", day.get("DayOfWeek"), "RoundUnits", rounds,
                    "TotalBodyPart", ((List<?>) day.get("WorkoutData")).isEmpty() ? "" : day.get("TotalBodyPart")));
        }
        return track;
    }

    static int days(Map<String, Object> plan) {
        String days = BackendServer.str(plan.get("WorkoutPlanDaysInAWeek"));
        return days.isEmpty() ? 0 : Integer.parseInt(days);
    }

    static Object savePlan(BackendServer s, Map<String, String> f) {
        if (f.get("WorkoutPlanName").trim().length() < 3) throw new BackendServer.Refusal("Enter Minimum 3 Character");
        optionName(s, "WorkoutGoals", "WorkoutGoal", f.get("GoalId"));
        optionName(s, "WorkoutLevels", "WorkoutLevel", f.get("LevelId"));
        Map<String, Object> p = s.save("WorkoutPlans", "WorkoutPlanId", "WorkoutPlanId", f);
        BackendServer.putIfAbsent(p, "IsPublic", "0", "RequestedPublic", "0", "PublicText", "", "CreatedDate", LocalDate.now().toString());
        return BackendServer.pick(p, "WorkoutPlanId");
    }

    /** Deletes a plan (with its days, exercises and assignments) or one exercise of a day, by the type sent. */
    static Object deletePlanOrExercise(BackendServer s, Map<String, String> f) {
        String id = f.get("DeleteId");
        if ("WorkoutPlanExercise".equals(f.get("DeleteType"))) return removeExercise(s, id);
        s.remove("WorkoutPlans", "WorkoutPlanId", id);
        for (String table : Arrays.asList("WorkoutPlanDays", "WorkoutPlanExercises", "ClientWorkoutPlans")) {
            s.table(table).removeIf(r -> id.equals(BackendServer.str(r.get("WorkoutPlanId"))));
        }
        return BackendServer.row("WorkoutPlanId", id);
    }

    static Object removeExercise(BackendServer s, String exerciseInfoId) {
        s.remove("WorkoutPlanExercises", "ExerciseInfoId", exerciseInfoId);
        s.table("WorkoutSets").removeIf(r -> exerciseInfoId.equals(BackendServer.str(r.get("ExerciseInfoId"))));
        return BackendServer.row("ExerciseInfoId", exerciseInfoId);
    }

    /** A plan day's own record (name, notes, auto-play), made on first use. */
    static Map<String, Object> day(BackendServer s, Object planId, String dayNumber) {
        Map<String, Object> day = s.find("WorkoutPlanDays", "WorkoutPlanId", BackendServer.str(planId), "DayNumber", dayNumber);
        if (day == null) {
            day = BackendServer.row("WorkoutPlanId", planId, "DayNumber", dayNumber, "TotalBodyPart", "", "DayNotes", "", "CanAutoPlay", "0");
            s.table("WorkoutPlanDays").add(day);
        }
        return day;
    }

    /** The days of a plan ("Day 1" ...), each with its exercises; a day with no name is named by its body parts. */
    static Object planDays(BackendServer s, Map<String, String> f) {
        Map<String, Object> p = plan(s, f.get("WorkoutPlanId"));
        List<Map<String, Object>> data = new ArrayList<>();
        List<String> dayLabels = new ArrayList<>(), names = new ArrayList<>();
        for (int n = 1; n <= days(p); n++) {
            Map<String, Object> day = day(s, p.get("WorkoutPlanId"), "" + n);
            List<Map<String, Object>> exercises = new ArrayList<>();
            List<String> parts = new ArrayList<>();
            List<Map<String, Object>> rounds = new ArrayList<>();
            for (Map<String, Object> e : s.where("WorkoutPlanExercises", "WorkoutPlanId", p.get("WorkoutPlanId"), "DayNumber", "" + n)) {
                Map<String, Object> shown = exercise(s, e);
                exercises.add(shown);
                if (!parts.contains(shown.get("CustomerWorkoutExerciseBodyPart"))) parts.add(BackendServer.str(shown.get("CustomerWorkoutExerciseBodyPart")));
                Map<String, Object> round = BackendServer.row("DayRoundName", shown.get("CustomerRoundUnit"));
                if (!rounds.contains(round)) rounds.add(round);
            }
            String name = BackendServer.str(day.get("TotalBodyPart")).isEmpty() ? String.join(", ", parts) : BackendServer.str(day.get("TotalBodyPart"));
            data.add(BackendServer.row("DayOfWeek", "Day " + n, "DayNotes", day.get("DayNotes"), "TotalBodyPart", name,
                    "CanAutoPlay", day.get("CanAutoPlay"), "WorkoutData", exercises, "DayRoundInfo", rounds));
            dayLabels.add("Day " + n);
            names.add(name);
        }
        return BackendServer.row("TotalClients", "" + s.where("ClientWorkoutPlans", "WorkoutPlanId", p.get("WorkoutPlanId")).size(),
                "Notes", p.get("Notes"), "CustomerWorkoutData", data, "CustomerWorkoutDays", dayLabels, "CustomerWorkoutNames", names,
                "RoundInfo", s.table("RoundUnits"));
    }

    /** An exercise of a day as the day lists show it: the library exercise and its sets. */
    static Map<String, Object> exercise(BackendServer s, Map<String, Object> e) {
        Map<String, Object> x = s.found("Exercises", "ExerciseId", BackendServer.str(e.get("ExerciseId")));
        List<Map<String, Object>> sets = s.where("WorkoutSets", "ExerciseInfoId", e.get("ExerciseInfoId"));
        return BackendServer.row("CustomerWorkoutId", e.get("ExerciseInfoId"), "CustomerWorkoutExerciseId", x.get("ExerciseId"),
                "CustomerWorkoutExercise", x.get("ExerciseName"), "CustomerWorkoutExerciseBodyPartId", x.get("BodyPartId"),
                "CustomerWorkoutExerciseBodyPart", BackendServer.str(s.found("BodyParts", "BodyPartId", BackendServer.str(x.get("BodyPartId"))).get("BodyPartName")),
                "CustomerWorkoutDay", e.get("DayNumber"), "CustomerWorkoutDayCount", e.get("DayNumber"),
                "CustomerWorkoutSequence", e.get("Sequence"), "CustomerWorkoutExerciseType", BackendServer.str(x.get("ExerciseType")),
                "CustomerWorkoutExerciseSets", "" + sets.size(), "CustomerWorkoutExerciseReps", sets.isEmpty() ? "" : sets.get(0).get("Reps"),
                "CustomerWorkoutExerciseMaxReps", "", "CustomerWorkoutExerciseTime", sets.isEmpty() ? "" : sets.get(0).get("Time"),
                "CustomerMaxWeight", "", "CustomerMinWeight", sets.isEmpty() ? "" : sets.get(0).get("Weight"),
                "CustomerWeightUnit", sets.isEmpty() ? "" : WorkoutSessionEndpoints.unit(s, "WeightUnits", BackendServer.str(sets.get(0).get("UnitTypeId"))), "CustomerRoundUnit", BackendServer.str(e.get("RoundName")),
                "ExerciseGif", BackendServer.str(x.get("ExerciseImage")), "IsSingleExercise", x.getOrDefault("IsSingleExercise", "1"), "logOnlyTime", "0",
                "VideoURL", BackendServer.str(x.get("VideoURL")), "VideoThumbnail", "", "SetType", BackendServer.str(e.get("SetType")),
                "ThirdPartyVideoLink", "", "YoutubeVideoLink", "", "ExerciseNotes", BackendServer.str(e.get("Notes")));
    }

    /** The shared options and the trainer's own (IsSelf "1"), with the number of the trainer's plans that use each. */
    static List<Map<String, Object>> options(BackendServer s, String table, String prefix, String trainerUserId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : s.table(table)) {
            String owner = BackendServer.str(o.get("TrainerUserId"));
            if (!owner.isEmpty() && !owner.equals(trainerUserId)) continue;
            long used = s.where("WorkoutPlans", "TrainerUserId", trainerUserId, prefix.equals("WorkoutGoal") ? "GoalId" : "LevelId", o.get(prefix + "Id")).size();
            list.add(BackendServer.put(BackendServer.pick(o, prefix + "Id", prefix + "Name"), "IsSelf", owner.isEmpty() ? "0" : "1", "AssignCount", "" + used));
        }
        return list;
    }

    static String optionName(BackendServer s, String table, String prefix, Object id) {
        return s.name(table, prefix + "Id", BackendServer.str(id), prefix + "Name");
    }

    /** Adds a trainer's own option (goal, level, body part or exercise category), or renames one when its id is sent. */
    static Object addOption(BackendServer s, Map<String, String> f, String table, String prefix) {
        if (f.get("OptionName").trim().isEmpty()) throw new BackendServer.Refusal("Enter a name");
        Map<String, Object> o = f.get("OptionId").isEmpty() ? null : s.found(table, prefix + "Id", f.get("OptionId"), "TrainerUserId", f.get("TrainerUserId"));
        if (o == null) {
            o = BackendServer.row(prefix + "Id", s.id(), "TrainerUserId", f.get("TrainerUserId"));
            s.table(table).add(o);
        }
        o.put(prefix + "Name", f.get("OptionName").trim());
        return BackendServer.row("Id", o.get(prefix + "Id"));
    }

    /** Gives each client the plan on the weekdays chosen, in place of the plan the client had. */
    static Object assign(BackendServer s, Map<String, String> f) {
        Map<String, Object> p = plan(s, f.get("WorkoutPlanId"));
        if (f.get("Days").isEmpty()) throw new BackendServer.Refusal("Select the workout days");
        for (String client : f.get("CustomerUserId").split(",")) {
            s.found("Clients", "CustomerUserId", client);
            s.table("ClientWorkoutPlans").removeIf(r -> client.equals(BackendServer.str(r.get("CustomerUserId"))));
            Map<String, Object> given = BackendServer.row("CustomerUserId", client, "WorkoutPlanId", p.get("WorkoutPlanId"),
                    "TrainerUserId", f.get("TrainerUserId"), "Days", f.get("Days"), "AssignedDate", LocalDate.now().toString(), "Notes", "");
            s.table("ClientWorkoutPlans").add(given);
            programme(s, given);
            s.table("WorkoutPlanHistory").add(BackendServer.row("CustomerUserId", client, "WorkoutPlanId", p.get("WorkoutPlanId"),
                    "TrainerUserId", f.get("TrainerUserId"), "AssignedDate", LocalDate.now().toString()));
        }
        return BackendServer.row("WorkoutPlanId", p.get("WorkoutPlanId"));
    }

    /** A plan made for one client, a plan day for each weekday chosen, and given to the client on those days. */
    static Object customPlan(BackendServer s, Map<String, String> f) {
        s.found("Clients", "CustomerUserId", f.get("CustomerUserId"));
        if (f.get("Days").isEmpty()) throw new BackendServer.Refusal("Select the workout days");
        f.put("WorkoutPlanDaysInAWeek", "" + f.get("Days").split(",").length);
        f.put("WorkoutPlanId", BackendServer.str(((Map<?, ?>) savePlan(s, f)).get("WorkoutPlanId")));
        return assign(s, f);
    }

    /**
     * Copies a day of a plan (or one round of it, into the round named) into the day being built; with no target plan
     * (and no day) the whole plan is copied as a new plan of the trainer's.
     */
    static Object copy(BackendServer s, Map<String, String> f) {
        if (f.get("ToWorkoutPlanId").isEmpty()) {
            Map<String, Object> from = plan(s, f.get("FromWorkoutPlanId"));
            Map<String, Object> to = new LinkedHashMap<>(from);
            BackendServer.put(to, "WorkoutPlanId", s.id(), "TrainerUserId", f.get("TrainerUserId"), "WorkoutPlanName", "Copy of " + from.get("WorkoutPlanName"),
                    "IsPublic", "0", "RequestedPublic", "0", "PublicText", "", "CreatedDate", LocalDate.now().toString());
            s.table("WorkoutPlans").add(to);
            for (int day = 1; day <= days(from); day++) {
                BackendServer.put(day(s, to.get("WorkoutPlanId"), "" + day), "TotalBodyPart", day(s, from.get("WorkoutPlanId"), "" + day).get("TotalBodyPart"));
                copyDay(s, from.get("WorkoutPlanId"), "" + day, to.get("WorkoutPlanId"), "" + day, "", "");
            }
            return BackendServer.pick(to, "WorkoutPlanId");
        }
        Object to = plan(s, f.get("ToWorkoutPlanId")).get("WorkoutPlanId");
        copyDay(s, plan(s, f.get("FromWorkoutPlanId")).get("WorkoutPlanId"), f.get("FromDayNumber"), to, f.get("ToDayNumber"), f.get("RoundName"), f.get("ToRoundName"));
        return BackendServer.row("WorkoutPlanId", to);
    }

    static void copyDay(BackendServer s, Object fromPlan, String fromDay, Object toPlan, String toDay, String round, String toRound) {
        int sequence = s.where("WorkoutPlanExercises", "WorkoutPlanId", toPlan, "DayNumber", toDay).size();
        for (Map<String, Object> e : s.where("WorkoutPlanExercises", "WorkoutPlanId", fromPlan, "DayNumber", fromDay)) {
            if (!round.isEmpty() && !round.equals(e.get("RoundName"))) continue;
            Map<String, Object> copy = BackendServer.put(new LinkedHashMap<>(e), "ExerciseInfoId", s.id(), "WorkoutPlanId", toPlan, "DayNumber", toDay,
                    "Sequence", "" + ++sequence, "RoundName", toRound.isEmpty() ? e.get("RoundName") : toRound);
            s.table("WorkoutPlanExercises").add(copy);
            for (Map<String, Object> set : s.where("WorkoutSets", "ExerciseInfoId", e.get("ExerciseInfoId"))) {
                s.table("WorkoutSets").add(BackendServer.put(new LinkedHashMap<>(set), "SetId", s.id(), "ExerciseInfoId", copy.get("ExerciseInfoId")));
            }
        }
    }

    /** The plans the trainer gave the client, the last first, a page at a time; plans since deleted are left out. */
    static Object history(BackendServer s, Map<String, String> f) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> h : s.where("WorkoutPlanHistory", "CustomerUserId", f.get("CustomerUserId"), "TrainerUserId", f.get("TrainerUserId"))) {
            Map<String, Object> p = s.find("WorkoutPlans", "WorkoutPlanId", BackendServer.str(h.get("WorkoutPlanId")));
            if (p != null && BackendServer.str(p.get("WorkoutPlanName")).toLowerCase().contains(f.get("SearchText").toLowerCase())) {
                all.add(0, BackendServer.put(listed(s, p), "AssignedDate", h.get("AssignedDate")));
            }
        }
        int page = Math.max(1, Integer.parseInt(f.get("PageNo").isEmpty() ? "1" : f.get("PageNo")));
        return BackendServer.row("TotalCount", "" + all.size(),
                "WorkoutPlans", new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE))));
    }

    /** A note on a plan, on one of its days, on a client's programme or on one of its days. */
    static Object notes(BackendServer s, Map<String, String> f) {
        Map<String, Object> target;
        if (!f.get("CustomerUserId").isEmpty()) {
            target = s.found("ClientWorkoutPlans", "CustomerUserId", f.get("CustomerUserId"));
            if (!f.get("DayNumber").isEmpty()) target = clientDay(s, target, f.get("DayNumber"));
        } else {
            target = f.get("DayNumber").isEmpty() ? plan(s, f.get("WorkoutPlanId")) : day(s, plan(s, f.get("WorkoutPlanId")).get("WorkoutPlanId"), f.get("DayNumber"));
        }
        target.put(target.containsKey("DayNumber") ? "DayNotes" : "Notes", f.get("Notes"));
        return BackendServer.row("Notes", f.get("Notes"));
    }

    /**
     * The id of the client's own copy of the plan's days (their exercises and sets, keyed by it as a plan's are by the
     * plan's id), copied from the plan when it is given (or on first use), so that what is added to the client's days
     * stays off the plan and its other clients.
     */
    static Object programme(BackendServer s, Map<String, Object> assigned) {
        if (!assigned.containsKey("ProgrammeId")) {
            Map<String, Object> p = plan(s, BackendServer.str(assigned.get("WorkoutPlanId")));
            assigned.put("ProgrammeId", s.id());
            for (int day = 1; day <= days(p); day++) copyDay(s, p.get("WorkoutPlanId"), "" + day, assigned.get("ProgrammeId"), "" + day, "", "");
        }
        return assigned.get("ProgrammeId");
    }

    /** A day of a client's programme: its own record, kept apart from the plan's days. */
    static Map<String, Object> clientDay(BackendServer s, Map<String, Object> assigned, String dayNumber) {
        Map<String, Object> day = s.find("ClientWorkoutDays", "CustomerUserId", BackendServer.str(assigned.get("CustomerUserId")), "DayNumber", dayNumber);
        if (day == null) {
            day = BackendServer.row("CustomerUserId", assigned.get("CustomerUserId"), "DayNumber", dayNumber, "DayNotes", "", "CanAutoPlay", "0");
            s.table("ClientWorkoutDays").add(day);
        }
        return day;
    }
}
