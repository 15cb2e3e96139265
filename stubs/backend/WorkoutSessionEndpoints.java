// Stand-in backend, part: a client's workout session as the trainer runs it (WorkoutInterface, ProfileClient's
// detailed-workout-stats, TrainerWorkoutInterface's client-workout-day-exercises): the fitness tab, body parts, the
// client's programme days and a day's exercises, the body parts of the recorded workouts, the session's exercises,
// logged sets, other-fitness sessions, check-out and its summary, the recorded sessions.
// Reads the exercise library and programmes kept by WorkoutPlanEndpoints (Exercises, BodyParts, ClientWorkoutPlans,
// WorkoutPlanExercises, the unit tables); keeps the check-ins in ClientCheckIns and the sets in SetLogs. Registered by
// BackendServer.register(); seeds (categories, activities, feeds, terms, check-out rules) in data-session.json.
package backend;

import static backend.BackendServer.pick;
import static backend.BackendServer.put;
import static backend.BackendServer.row;
import static backend.BackendServer.str;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class WorkoutSessionEndpoints {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** How the app reads the date of a recorded session. */
    static final DateTimeFormatter LOG_DATE = DateTimeFormatter.ofPattern("EEEE dd MMM yyyy hh:mm a", Locale.ENGLISH);

    private WorkoutSessionEndpoints() {
    }

    static void register(BackendServer s) {
        s.on("fitness-home-page/", f -> put(last(s, f.get("CustomerUserId")), "Activities", categories(s, false),
                "SponsoredFeeds", s.where("Blogs", "Screen", "Sponsored")));
        s.on("sponsored-feed/", f -> row("FeedTitle", f.get("ScreenName").isEmpty() ? "" : "Reads for you", "ScreenName", f.get("ScreenName"),
                "SponsoredFeed", s.where("Blogs", "Screen", f.get("ScreenName"))));
        s.on("body-part-list/", f -> bodyParts(s, f.get("CustomerUserId")));
        s.on("recorded-workout-list/", f -> recordedBodyParts(s, f.get("CustomerUserId")));
        s.on("workout-days/", f -> workoutDays(s, f.get("CustomerUserId")));
        s.on("client-workout-day-exercises/", f -> programmeDay(s, f.get("CustomerUserId"), f.get("CustomerWorkoutDay")));
        s.on("accept-terms/", f -> {
            s.table("AcceptedTerms").removeIf(t -> f.get("CustomerUserId").equals(t.get("CustomerUserId")) && f.get("TermsType").equals(t.get("TermsType")));
            s.table("AcceptedTerms").add(row("CustomerUserId", f.get("CustomerUserId"), "TermsType", f.get("TermsType"), "IsAccepted", f.get("IsAccepted")));
            return put(pick(s.found("Terms", "TermsType", f.get("TermsType")), "AlertPositiveText", "AlertNegativeText"), "AlertTitle", "", "AlertDescription", "");
        });
        // the exercises of the chosen body parts, of a programme day, or those logged in a check-in
        s.on("workout-list/", f -> exercises(s, f, library(s, f.get("Ids"))));
        s.on("exercises-to-log/", f -> exercises(s, f, library(s, f.get("Ids"))));
        s.on("exercise-list/", f -> exercises(s, f, logged(s, f.get("CustomerUserId"), f.get("CheckInId"))));
        s.on("personalized-exercise-list/", f -> planSets(s, f, exercises(s, f, planDay(s, f.get("CustomerUserId"), f.get("DayValue")))));
        s.on("other-fitness-workout/", f -> otherFitness(s, f));
        s.on("update-check-in-body-parts/", f -> pick(put(checkIn(s, f.get("CustomerUserId"), f.get("CheckInId")),
                "BodyPartIds", f.get("BodyPartIds"), "RoundUnit", f.get("RoundUnit"), "Title", names(s, f.get("BodyPartIds"))), "BodyPartIds", "Title"));
        s.on("exercise-details/", f -> details(s, s.found("Exercises", "ExerciseId", f.get("ExerciseId"))));
        s.on("exercise-log/", f -> exerciseLog(s, f));
        s.on("add-exercise-set-data/", f -> addSet(s, f, f.get("CheckedInId"), "", f.get("Weight"), f.get("WeightUnit")));
        s.on("add-set-data/", f -> addSet(s, f, f.get("CheckInId"), f.get("SetId"), f.get("Weight"), f.get("WeightUnit")));
        s.on("delete-set-data/", f -> s.remove("SetLogs", "RecordId", f.get("RecordId"), "CustomerUserId", f.get("CustomerUserId")));
        s.on("log-workout/", f -> logWorkout(s, f));
        s.on("checkout/", f -> checkout(s, f.get("CustomerUserId")));
        s.on("checkout-details/", f -> checkoutDetails(s, checkIn(s, f.get("CustomerUserId"), f.get("CheckInId"))));
        s.on("detailed-workout-stats/", f -> stats(s, f));
    }

    // ---- the fitness tab and the start of a session ----

    /** The fitness categories: all of them, or those that are not exercises (the other fitness). */
    static List<Map<String, Object>> categories(BackendServer s, boolean otherOnly) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : s.table("FitnessCategories")) {
            if (!otherOnly || !"EXERCISES".equals(c.get("Type"))) list.add(pick(c, "CategoryId", "Title", "Image", "Type"));
        }
        return list;
    }

    /** The client's last finished session: its name, length and date ("" when none). */
    static Map<String, Object> last(BackendServer s, String client) {
        Map<String, Object> last = null;
        for (Map<String, Object> c : s.where("ClientCheckIns", "CustomerUserId", client)) {
            if (!str(c.get("CheckOutTime")).isEmpty()) last = c;
        }
        return row("LastWOName", last == null ? "" : str(last.get("Title")),
                "LastSession", last == null ? "" : minutes(last) + " min session",
                "LastWODate", last == null ? "" : LocalDateTime.parse(str(last.get("CheckInTime")), TIME).format(LOG_DATE));
    }

    static Object bodyParts(BackendServer s, String client) {
        s.found("Clients", "CustomerUserId", client);
        List<Map<String, Object>> parts = new ArrayList<>();
        for (Map<String, Object> b : s.table("BodyParts")) {
            parts.add(row("Id", b.get("BodyPartId"), "Name", b.get("BodyPartName"), "Image", str(b.get("Image"))));
        }
        Map<String, Object> open = s.find("ClientCheckIns", "CustomerUserId", client, "CheckOutTime", "");
        boolean planned = s.find("ClientWorkoutPlans", "CustomerUserId", client) != null;
        return put(last(s, client), "BodyParts", parts, "CheckInId", open == null ? "" : open.get("Id"),
                "OtherFitnessCat", categories(s, true), "ShowPersonalizeCard", planned ? "1" : "0",
                "IsPersonalized", planned ? "1" : "0", "WOImage", "");
    }

    /** The body parts of the exercises the client logged sets of (those the volume graphs are drawn for), with the last session. */
    static Object recordedBodyParts(BackendServer s, String client) {
        s.found("Clients", "CustomerUserId", client);
        Set<String> logged = new LinkedHashSet<>();
        for (Map<String, Object> l : s.where("SetLogs", "CustomerUserId", client)) {
            Map<String, Object> exercise = s.find("Exercises", "ExerciseId", str(l.get("ExerciseId")));
            if (exercise != null) logged.add(str(exercise.get("BodyPartId")));
        }
        List<Map<String, Object>> parts = new ArrayList<>();
        for (Map<String, Object> b : s.table("BodyParts")) {
            if (logged.contains(str(b.get("BodyPartId")))) parts.add(row("Id", b.get("BodyPartId"), "Name", b.get("BodyPartName"), "Image", str(b.get("Image"))));
        }
        return put(last(s, client), "BodyParts", parts);
    }

    /** The client's assignment (ClientWorkoutPlans), refused when the client has no plan. */
    static Map<String, Object> assigned(BackendServer s, String client) {
        Map<String, Object> assigned = s.find("ClientWorkoutPlans", "CustomerUserId", client);
        if (assigned == null) throw new BackendServer.Refusal("No workout plan is assigned to the client");
        return assigned;
    }

    /** The entries of a day of the client's programme (its copy of the plan day), in their order. */
    static Stream<Map<String, Object>> entries(BackendServer s, Map<String, Object> assigned, String day) {
        return s.where("WorkoutPlanExercises", "WorkoutPlanId", WorkoutPlanEndpoints.programme(s, assigned), "DayNumber", day).stream()
                .sorted((a, b) -> Integer.parseInt(str(a.get("Sequence"))) - Integer.parseInt(str(b.get("Sequence"))));
    }

    /** The days of the client's programme: the plan's days, on the weekdays it was assigned on. */
    static Object workoutDays(BackendServer s, String client) {
        Map<String, Object> assigned = assigned(s, client);
        String[] weekdays = str(assigned.get("Days")).split(",");
        Set<String> dayNumbers = new TreeSet<>((a, b) -> Integer.parseInt(a) - Integer.parseInt(b));
        for (Map<String, Object> e : s.where("WorkoutPlanExercises", "WorkoutPlanId", WorkoutPlanEndpoints.programme(s, assigned))) {
            dayNumbers.add(str(e.get("DayNumber")));
        }
        List<Map<String, Object>> days = new ArrayList<>();
        int i = 0;
        for (String day : dayNumbers) {
            String ids = planDay(s, client, day).stream().map(e -> str(e.get("BodyPartId"))).distinct().collect(Collectors.joining(","));
            days.add(row("DayOfWeekValue", day, "DayOfWeek", weekdays[i++ % weekdays.length], "BodyPartIds", ids,
                    "CustomerWorkoutNames", names(s, ids)));
        }
        Map<String, Object> open = s.find("ClientCheckIns", "CustomerUserId", client, "CheckOutTime", "");
        return row("CheckinTime", open == null ? "" : open.get("CheckInTime"), "CheckinTimeFormated", open == null ? "" : open.get("CheckInTime"),
                "CustomerWorkoutData", days);
    }

    /** A day of the client's programme as the trainer works it: the exercises of the client's copy of the plan day with
     *  their sets and rounds, the client's note and auto-play for the day, and the open check-in. */
    static Object programmeDay(BackendServer s, String client, String day) {
        Map<String, Object> assigned = assigned(s, client);
        List<Map<String, Object>> exercises = new ArrayList<>(), rounds = new ArrayList<>();
        entries(s, assigned, day).forEach(e -> exercises.add(WorkoutPlanEndpoints.exercise(s, e)));
        for (Map<String, Object> e : exercises) {
            if (!rounds.contains(row("RoundName", e.get("CustomerRoundUnit")))) rounds.add(row("RoundName", e.get("CustomerRoundUnit")));
        }
        Map<String, Object> own = WorkoutPlanEndpoints.clientDay(s, assigned, day);
        Map<String, Object> open = s.find("ClientCheckIns", "CustomerUserId", client, "CheckOutTime", "");
        return row("CheckedInId", open == null ? "" : open.get("Id"), "CheckinTime", open == null ? "" : open.get("CheckInTime"),
                "CheckinTimeFormated", open == null ? "" : open.get("CheckInTime"), "CustomerWorkoutExercise", exercises,
                "PoundageUnits", s.table("WeightUnits"), "TimeUnits", s.table("TimeUnits"), "RoundInfo", rounds,
                "CanAutoPlay", own.get("CanAutoPlay"), "DayNotes", own.get("DayNotes"));
    }

    /** The names of body parts by their ids (a,b,c). */
    static String names(BackendServer s, String ids) {
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            Map<String, Object> b = s.find("BodyParts", "BodyPartId", id);
            if (b != null) names.add(str(b.get("BodyPartName")));
        }
        return String.join(", ", names);
    }

    // ---- the session's exercises ----

    /** The library's exercises of the body parts (all when none is named). */
    static List<Map<String, Object>> library(BackendServer s, String ids) {
        List<String> parts = Arrays.asList(ids.split(","));
        return s.table("Exercises").stream().filter(e -> ids.isEmpty() || parts.contains(str(e.get("BodyPartId"))))
                .collect(Collectors.toList());
    }

    /** The exercises of a day of the client's programme. */
    static List<Map<String, Object>> planDay(BackendServer s, String client, String day) {
        Map<String, Object> assigned = assigned(s, client);
        List<Map<String, Object>> list = new ArrayList<>();
        entries(s, assigned, day).forEach(e -> list.add(s.found("Exercises", "ExerciseId", str(e.get("ExerciseId")))));
        return list;
    }

    /** The exercises the client logged sets of in the check-in. */
    static List<Map<String, Object>> logged(BackendServer s, String client, String checkInId) {
        Set<String> ids = new LinkedHashSet<>();
        s.where("SetLogs", "CustomerUserId", client, "CheckInId", checkInId).forEach(l -> ids.add(str(l.get("ExerciseId"))));
        return ids.stream().map(id -> s.found("Exercises", "ExerciseId", id)).collect(Collectors.toList());
    }

    /** The exercises as the app's workouts, narrowed by the filters (equipment) and body-part filters (names) sent. */
    static Map<String, Object> exercises(BackendServer s, Map<String, String> f, List<Map<String, Object>> exercises) {
        Set<String> filters = new LinkedHashSet<>(), bodyParts = new LinkedHashSet<>();
        List<String> wanted = Arrays.asList(f.get("Filters").split(",")), wantedParts = Arrays.asList(f.get("BodyPartFilters").split(","));
        List<Map<String, Object>> workouts = new ArrayList<>();
        for (Map<String, Object> e : exercises) {
            String part = names(s, str(e.get("BodyPartId")));
            filters.add(str(e.get("ExerciseFilter")));
            bodyParts.add(part);
            if ((f.get("Filters").isEmpty() || wanted.contains(str(e.get("ExerciseFilter"))))
                    && (f.get("BodyPartFilters").isEmpty() || wantedParts.contains(part))) {
                workouts.add(workout(s, e, part, f.get("CustomerUserId"), f.get("CheckInId"), workouts.size() + 1));
            }
        }
        filters.remove("");
        return row("Workouts", workouts, "Promotions", promotions(s, f.get("CustomerUserId")), "Filters", String.join(",", filters),
                "BodyPartFilters", new ArrayList<>(bodyParts), "AppliedFilters", f.get("Filters"),
                "AppliedBodyPartFilters", f.get("BodyPartFilters"), "ExerciseViewType", "VERTICAL");
    }

    /** The sets, reps and times the plan sets for each exercise of the day, shown as cards. */
    @SuppressWarnings("unchecked")
    static Object planSets(BackendServer s, Map<String, String> f, Map<String, Object> exercises) {
        Object planId = WorkoutPlanEndpoints.programme(s, s.found("ClientWorkoutPlans", "CustomerUserId", f.get("CustomerUserId")));
        for (Map<String, Object> w : (List<Map<String, Object>>) exercises.get("Workouts")) {
            Map<String, Object> info = s.find("WorkoutPlanExercises", "WorkoutPlanId", str(planId), "DayNumber", f.get("DayValue"),
                    "ExerciseId", str(w.get("CustomerWorkoutExerciseId")));
            List<Map<String, Object>> sets = s.where("WorkoutSets", "ExerciseInfoId", info.get("ExerciseInfoId"));
            put(w, "CustomerWorkoutExerciseSets", "" + sets.size(),
                    "CustomerWorkoutExerciseReps", sets.stream().map(x -> str(x.get("Reps"))).filter(x -> !x.isEmpty()).collect(Collectors.joining(",")),
                    "CustomerWorkoutExerciseTime", sets.stream().map(x -> str(x.get("Time"))).filter(x -> !x.isEmpty()).collect(Collectors.joining(",")),
                    "CustomerWorkoutDay", f.get("DayValue"));
        }
        return put(exercises, "ExerciseViewType", "HORIZONTAL");
    }

    /** The trainers of the client's gym, each promoted with a link to the trainer's profile. */
    static List<Map<String, Object>> promotions(BackendServer s, String client) {
        Map<String, Object> c = s.found("Clients", "CustomerUserId", client);
        Map<String, Object> gym = s.find("FitnessCenters", "FitnessCenterId", str(c.get("FitnessCenterId")));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : s.where("Trainers", "FitnessCenterId", c.get("FitnessCenterId"))) {
            Map<String, Object> u = s.find("Users", "TrainerUserId", str(t.get("TrainerUserId")));
            list.add(row("PromoId", t.get("TrainerId"), "TrainerId", t.get("TrainerId"), "CategoryId", "", "Link", "TRAINER_PROFILE",
                    "Title", "Train with " + u.get("TrainerFirstName") + " " + u.get("TrainerLastName"), "SubTitle", str(u.get("MotivationStatus")),
                    "Description", "Personal trainer at " + (gym == null ? "" : gym.get("FitnessCenterName")), "Image", str(u.get("TrainerProfilePic")),
                    "SmallPicture", "", "Body", "", "WebURL", "", "IsExternalLink", "0", "AppendData", "0", "ActionTitle", "View Profile"));
        }
        return list;
    }

    static Map<String, Object> workout(BackendServer s, Map<String, Object> e, String part, String client, String checkInId, int sequence) {
        int sets = s.where("SetLogs", "CustomerUserId", client, "CheckInId", checkInId, "ExerciseId", e.get("ExerciseId")).size();
        return row("CustomerWorkoutExerciseId", e.get("ExerciseId"), "CustomerWorkoutExercise", e.get("ExerciseName"),
                "CustomerWorkoutExerciseType", str(e.get("ExerciseType")), "CustomerWorkoutSequence", "" + sequence,
                "CustomerWorkoutExerciseSets", "" + sets, "CustomerWorkoutExerciseTime", "", "CustomerWorkoutExerciseReps", "",
                "CustomerWorkoutExerciseBodyPart", part, "CustomerWorkoutDay", "", "CustomerWorkoutId", e.get("ExerciseId"),
                "ExerciseImage", str(e.get("ExerciseImage")), "ExerciseGif", "", "ThirdPartyVideoLink", "", "YoutubeVideoLink", "");
    }

    static Object details(BackendServer s, Map<String, Object> e) {
        return put(pick(e, "ExerciseName", "ExerciseImage", "ExerciseType", "VideoURL", "ExerciseInstructions", "ExerciseBenfits",
                "ExerciseTips", "ExerciseDescription"), "BodyPart", names(s, str(e.get("BodyPartId"))), "ExerciseGif", "",
                "VideoThumbnail", "", "ExerciseVideo", str(e.get("VideoURL")), "ThirdPartyVideoLink", "", "YoutubeVideoLink", "");
    }

    /** A session of another kind (yoga, sports ...): its activities while the client is checked in. */
    static Object otherFitness(BackendServer s, Map<String, String> f) {
        Map<String, Object> category = s.found("FitnessCategories", "CategoryId", f.get("CategoryId"));
        put(checkIn(s, f.get("CustomerUserId"), f.get("CheckInId")), "CategoryId", category.get("CategoryId"), "Title", category.get("Title"));
        List<Map<String, Object>> workouts = new ArrayList<>();
        for (Map<String, Object> a : s.where("FitnessActivities", "CategoryId", f.get("CategoryId"))) {
            workouts.add(row("CustomerWorkoutExerciseId", a.get("ActivityId"), "CustomerWorkoutExercise", a.get("Name"),
                    "CustomerWorkoutExerciseType", category.get("Type"), "CustomerWorkoutSequence", "" + (workouts.size() + 1),
                    "CustomerWorkoutExerciseTime", a.get("Time"), "ExerciseImage", a.get("Image")));
        }
        return row("Workouts", workouts, "Feeds", s.where("Blogs", "Screen", category.get("Type")), "Promotions", promotions(s, f.get("CustomerUserId")),
                "ScreenTitle", category.get("Title"), "ListTitle", "Today's " + category.get("Title"), "NextSchedule", "", "NextScheduleTitle", "");
    }

    // ---- check-in, sets and check-out ----

    /** The client's check-in by id: there must be one. */
    static Map<String, Object> checkIn(BackendServer s, String client, String checkInId) {
        if (checkInId == null || checkInId.isEmpty()) throw new BackendServer.Refusal("Check the client in first");
        return s.found("ClientCheckIns", "Id", checkInId, "CustomerUserId", client);
    }

    /** A set of an exercise, logged in an open check-in; a record id edits that set. The set logger sends a cardio set's
     *  distance as DistanceUnit and the distance unit's value as DistanceUnitValue. */
    static Object addSet(BackendServer s, Map<String, String> f, String checkInId, String recordId, String weight, String weightUnit) {
        if (!str(checkIn(s, f.get("CustomerUserId"), checkInId).get("CheckOutTime")).isEmpty()) throw new BackendServer.Refusal("The session is checked out");
        s.found("Exercises", "ExerciseId", f.get("ExerciseId"));
        if (f.get("Reps").isEmpty() && f.get("Time").isEmpty() && f.get("Distance").isEmpty() && f.get("Calories").isEmpty()) {
            throw new BackendServer.Refusal("Enter the reps, time or distance of the set");
        }
        Map<String, Object> set = recordId.isEmpty() ? row("RecordId", s.id()) : s.found("SetLogs", "RecordId", recordId);
        if (recordId.isEmpty()) s.table("SetLogs").add(set);
        put(set, "CustomerUserId", f.get("CustomerUserId"), "ExerciseId", f.get("ExerciseId"), "CheckInId", checkInId,
                "Reps", f.get("Reps"), "Poundage", weight, "PoundageUnit", unit(s, "WeightUnits", weightUnit), "Time", f.get("Time"),
                "TimeUnit", unit(s, "TimeUnits", f.get("TimeUnit")), "Distance", f.get("Distance").isEmpty() ? f.get("DistanceUnit") : f.get("Distance"),
                "DistanceUnit", unit(s, "DistanceUnits", f.get("DistanceUnitValue")), "Calories", f.get("Calories"),
                "CaloriesUnit", unit(s, "CaloriesUnits", f.get("CaloriesUnits")), "Notes", f.get("Notes"), "RecordDate", LocalDateTime.now().format(TIME));
        return row("RecordId", set.get("RecordId"));
    }

    /** The name of a unit the app sends by its value (or by its name). */
    static String unit(BackendServer s, String table, String value) {
        Map<String, Object> u = s.find(table, "UnitValue", value);
        return u == null ? value : str(u.get("UnitName"));
    }

    /** The sets of an exercise in this check-in and in the last earlier one, with the units and totals; a cardio exercise
     *  is logged by time (with distance and calories). */
    static Object exerciseLog(BackendServer s, Map<String, String> f) {
        Map<String, Object> category = s.find("ExerciseCategories", "CategoryId", str(s.found("Exercises", "ExerciseId", f.get("ExerciseId")).get("CategoryId")));
        boolean cardio = category != null && "Cardio".equalsIgnoreCase(str(category.get("CategoryName")));
        List<Map<String, Object>> all = s.where("SetLogs", "CustomerUserId", f.get("CustomerUserId"), "ExerciseId", f.get("ExerciseId"));
        List<Map<String, Object>> current = new ArrayList<>(), previous = new ArrayList<>();
        String previousCheckIn = "";
        for (Map<String, Object> l : all) {
            if (l.get("CheckInId").equals(f.get("CheckInId"))) current.add(l);
            else previousCheckIn = str(l.get("CheckInId"));
        }
        for (Map<String, Object> l : all) {
            if (l.get("CheckInId").equals(previousCheckIn)) previous.add(l);
        }
        double total = 0, best = 0;
        for (Map<String, Object> l : current) {
            total += number(l.get("Reps")) * number(l.get("Poundage"));
            best = Math.max(best, number(l.get("Poundage")) * (1 + number(l.get("Reps")) / 30)); // Epley's one-rep max
        }
        return row("CurrentRecordLogs", current, "PreviousRecordLogs", previous, "PoundageUnits", s.table("WeightUnits"),
                "TimeUnits", s.table("TimeUnits"), "DistanceUnits", s.table("DistanceUnits"), "CaloriesUnits", s.table("CaloriesUnits"),
                "LastDate", previous.isEmpty() ? "" : previous.get(0).get("RecordDate"), "LogOnlyTime", cardio ? "1" : "",
                "RecordedDate", current.isEmpty() ? "" : current.get(0).get("RecordDate"),
                "TotalRM", "" + Math.round(best), "TotalWeight", "" + Math.round(total));
    }

    /** The body parts a session is started with are recorded as its workout, unless some were recorded already. */
    static Object logWorkout(BackendServer s, Map<String, String> f) {
        Map<String, Object> checkIn = put(checkIn(s, f.get("CustomerUserId"), f.get("CheckInId")), "WorkoutIds", f.get("WorkoutId"),
                "CategoryId", f.get("CategoryId"));
        if (str(checkIn.get("BodyPartIds")).isEmpty()) put(checkIn, "BodyPartIds", f.get("WorkoutId"), "Title", names(s, f.get("WorkoutId")));
        return pick(checkIn, "WorkoutIds", "BodyPartIds", "Title");
    }

    /** Checks the client out of the open check-in. */
    static Object checkout(BackendServer s, String client) {
        Map<String, Object> open = s.find("ClientCheckIns", "CustomerUserId", client, "CheckOutTime", "");
        if (open == null) throw new BackendServer.Refusal("The client is not checked in");
        open.put("CheckOutTime", LocalDateTime.now().format(TIME));
        return put(rulesAndTips(s), "CheckInId", open.get("Id"), "SessionRecorded", recorded(open));
    }

    /** The workout recorded for a session (its body parts or activity), "0" when none was. */
    static String recorded(Map<String, Object> checkIn) {
        return str(checkIn.get("Title")).isEmpty() ? "0" : str(checkIn.get("Title"));
    }

    static Map<String, Object> rulesAndTips(BackendServer s) {
        List<Object> rules = new ArrayList<>(), tips = new ArrayList<>();
        for (Map<String, Object> r : s.table("CheckoutRules")) ("TIP".equals(r.get("Kind")) ? tips : rules).add(r.get("Text"));
        return row("Rules", rules, "Tips", tips);
    }

    /** A session's summary: weight lifted, exercises bettered against earlier sessions, minutes, best set of each exercise. */
    static Object checkoutDetails(BackendServer s, Map<String, Object> checkIn) {
        double kg = 0;
        int prs = 0;
        List<Map<String, Object>> exercises = new ArrayList<>();
        Map<String, List<Map<String, Object>>> byExercise = new LinkedHashMap<>();
        s.where("SetLogs", "CheckInId", checkIn.get("Id")).forEach(l -> byExercise.computeIfAbsent(str(l.get("ExerciseId")), k -> new ArrayList<>()).add(l));
        for (Map.Entry<String, List<Map<String, Object>>> e : byExercise.entrySet()) {
            Map<String, Object> best = e.getValue().get(0);
            for (Map<String, Object> l : e.getValue()) {
                kg += number(l.get("Reps")) * number(l.get("Poundage"));
                if (number(l.get("Poundage")) > number(best.get("Poundage"))) best = l;
            }
            double bestBefore = 0;
            for (Map<String, Object> l : s.where("SetLogs", "CustomerUserId", checkIn.get("CustomerUserId"), "ExerciseId", e.getKey())) {
                if (!l.get("CheckInId").equals(checkIn.get("Id"))) bestBefore = Math.max(bestBefore, number(l.get("Poundage")));
            }
            if (number(best.get("Poundage")) > bestBefore) prs++;
            Map<String, Object> exercise = s.found("Exercises", "ExerciseId", e.getKey());
            exercises.add(row("ExerciseId", e.getKey(), "ExerciseName", exercise.get("ExerciseName"), "ExerciseImage", str(exercise.get("ExerciseImage")),
                    "BestSet", str(best.get("Reps")) + " x " + str(best.get("Poundage")) + " " + str(best.get("PoundageUnit")),
                    "TotalSets", "" + e.getValue().size()));
        }
        return put(rulesAndTips(s), "CheckInId", checkIn.get("Id"), "SessionRecorded", recorded(checkIn),
                "TotalKg", "" + Math.round(kg), "TotalPR", "" + prs, "TotalTime", minutes(checkIn) + " min", "CheckoutExercises", exercises);
    }

    /** The client's finished sessions up to the day asked for, with their totals. */
    static Object stats(BackendServer s, Map<String, String> f) {
        List<Map<String, Object>> sessions = new ArrayList<>();
        long total = 0;
        for (Map<String, Object> c : s.where("ClientCheckIns", "CustomerUserId", f.get("MemberId"))) {
            String day = str(c.get("CheckInTime")).substring(0, 10);
            if (str(c.get("CheckOutTime")).isEmpty() || (!f.get("ToDate").isEmpty() && day.compareTo(f.get("ToDate")) > 0)
                    || (!f.get("FromDate").isEmpty() && day.compareTo(f.get("FromDate")) < 0)) continue;
            total += minutes(c);
            sessions.add(row("CheckedInId", c.get("Id"), "Title", c.get("Title"), "Type", str(c.get("CategoryId")).isEmpty() ? "EXERCISES" : "OTHER",
                    "BodyPartId", str(c.get("BodyPartIds")), "Image", "", "CategoryId", str(c.get("CategoryId")),
                    "RecordDate", LocalDateTime.parse(str(c.get("CheckInTime")), TIME).format(LOG_DATE), "Duration", minutes(c) + " min", "Calories", ""));
        }
        return row("TotalSessions", "" + sessions.size(), "TotalDuration", total + " min", "TotalCalories", "", "Sessions", sessions,
                "Promotions", new ArrayList<>());
    }

    static long minutes(Map<String, Object> checkIn) {
        String out = str(checkIn.get("CheckOutTime"));
        return Duration.between(LocalDateTime.parse(str(checkIn.get("CheckInTime")), TIME),
                out.isEmpty() ? LocalDateTime.now() : LocalDateTime.parse(out, TIME)).toMinutes();
    }

    static double number(Object value) {
        try {
            return Double.parseDouble(str(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
