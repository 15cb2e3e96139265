// Stand-in backend, part: the trainer's PT clients and gym members, adding, the client profile and appointments, check-in and out,
// delete, photo, steps target and app link, the forms, medical history and analysis (ClientInterface, ProfileInterface; the
// client's appointments from TrainerInterface).
// Registered by BackendServer.register(); seeds in data-clients.json.
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.BackendServer.pick;
import static backend.BackendServer.put;
import static backend.BackendServer.row;
import static backend.BackendServer.str;

class ClientEndpoints {

    static final int PAGE = 10;
    /** The most clients one plan is assigned to at a time. */
    static final String ASSIGN_LIMIT = "5";

    static void register(BackendServer s) {
        s.on("client-list/", f -> ptClients(s, f));
        // GymClientsActivity sends the search text as StatusId, the status filter as SortValue and ALL/GT/MPT as PlanId
        s.on("gym-client-list/", f -> gymClients(s, f));
        s.on("add-client/", f -> addClient(s, f));
        s.on("client-profile/", f -> profile(s, f.get("CustomerUserId"), f.get("TrainerId")));
        s.on("client-appointment-list/", f -> row("Appointments", s.where("Appointments", "CustomerUserId", f.get("CustomerUserId"))));
        s.on("delete-added-client/", f -> {
            Map<String, Object> client = s.found("Clients", "CustomerUserId", f.get("CustomerUserId"));
            if (!f.get("TrainerUserId").equals(client.get("AddedBy"))) throw new BackendServer.Refusal("Only the trainer who added the client can delete it");
            s.table("Clients").remove(client);
            return row("CustomerUserId", f.get("CustomerUserId"));
        });
        // a client already checked in is answered with the open check-in
        s.on("client-check-in/", f -> {
            s.found("Clients", "CustomerUserId", f.get("CustomerUserId"));
            Map<String, Object> in = s.find("ClientCheckIns", "CustomerUserId", f.get("CustomerUserId"), "CheckOutTime", "");
            if (in == null) {
                in = row("Id", s.id(), "CustomerUserId", f.get("CustomerUserId"), "FitnessCenterId",
                        s.found("Clients", "CustomerUserId", f.get("CustomerUserId")).get("FitnessCenterId"), "CheckInTime", now(), "CheckOutTime", "");
                s.table("ClientCheckIns").add(in);
            }
            return row("IsCheckedIn", "1", "CheckedInId", in.get("Id"));
        });
        s.on("client-check-out/", f -> {
            Map<String, Object> in = s.found("ClientCheckIns", "CustomerUserId", f.get("CustomerUserId"), "CheckOutTime", "");
            in.put("CheckOutTime", now());
            return row("IsCheckedIn", "0", "CheckedInId", in.get("Id"), "SessionRecorded", "0", "Rules", new ArrayList<>(), "Tips", new ArrayList<>());
        });
        s.on("send-app-link/", f -> {
            Map<String, Object> client = s.found("Clients", "CustomerUserId", f.get("CustomerUserId"));
            client.put("AppLinkSent", now());
            return row("CustomerUserId", client.get("CustomerUserId"));
        });
        s.on("set-target-steps/", f -> pick(BackendServer.set(s.found("Clients", "CustomerUserId", f.get("MemberId")), "StepsTarget",
                f.get("StepsTarget")), "CustomerUserId", "StepsTarget"));
        // the three callers of ProfileClient.uploadClientPicture hand it the image, its extension and the client
        s.on("medical-history-pointers/", f -> medicalPointers(s, f.get("CustomerUserId")));
        s.on("submit-medical-history/", f -> {
            s.found("Clients", "CustomerUserId", f.get("CustomerUserId"));
            for (String id : f.get("SelectedIds").split(",")) if (!id.isEmpty()) s.found("MedicalPointers", "Id", id);
            Map<String, Object> entry = row("MedicalHistoryId", s.id(), "CustomerUserId", f.get("CustomerUserId"), "TrainerId", f.get("TrainerId"),
                    "SelectedIds", f.get("SelectedIds"), "Notes", f.get("Notes"), "RecordDate", LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
            s.table("MedicalHistories").add(entry);
            return pick(entry, "MedicalHistoryId");
        });
        s.on("medical-history-list/", f -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> h : s.where("MedicalHistories", "CustomerUserId", f.get("CustomerUserId"))) {
                List<String> titles = new ArrayList<>();
                for (String id : str(h.get("SelectedIds")).split(",")) if (!id.isEmpty()) titles.add(s.name("MedicalPointers", "Id", id, "Title"));
                list.add(0, put(pick(h, "MedicalHistoryId", "RecordDate", "Notes"), "Pointers", String.join(", ", titles)));
            }
            return row("ObjectsArray", list);
        });
        s.on("bleedfit-customer-profile/", f -> customerForm(s, f.get("CustomerUserId")));
        s.on("add-customer-info-form/", f -> {
            Map<String, Object> c = s.found("Clients", "CustomerUserId", f.get("CustomerUserId"));
            Map<String, Object> form = s.find("CustomerForms", "CustomerUserId", f.get("CustomerUserId"));
            if (form == null) s.table("CustomerForms").add(form = row());
            form.putAll(f);
            put(c, "ClientFirstName", f.get("CustomerFirstName"), "ClientLastName", f.get("CustomerLastName"), "CustomerEmail", f.get("CustomerEmail"),
                    "CustomerWeightKg", f.get("CustomerWeight"), "CustomerHeight", f.get("CustomerHeight"), "ClientLevel", f.get("CustomerLevel"),
                    "CustomerDOB", LocalDate.parse(f.get("CustomerDOB"), DateTimeFormatter.ofPattern("MM/dd/yyyy")).toString());
            return row("CustomerUserId", f.get("CustomerUserId"));
        });
        s.on("physio-form-info/", f -> {
            s.found("Clients", "CustomerUserId", f.get("CustomerUserId"));
            Map<String, Object> form = s.find("PhysioForms", "CustomerUserId", f.get("CustomerUserId"));
            return pick(form, "PhysioId", "CheifComplain", "ProblemDurationValue", "HowStartValue", "UnknownReason", "PainGrade", "Note",
                    "ImageOne", "ImageTwo", "ImageThree", "ImageFour");
        });
        s.on("add-physio-form/", f -> {
            s.found("Clients", "CustomerUserId", f.get("CustomerUserId"));
            Map<String, Object> form = s.save("PhysioForms", "PhysioId", "PhysioId", f);
            for (String image : new String[]{"ImageOne", "ImageTwo", "ImageThree", "ImageFour"}) {
                form.put(image, s.picture(f.get("ImageExtension"), f.get(image)));
            }
            return pick(form, "PhysioId");
        });
        // weight training (any category but Cardio) and cardio or running analysis, from the sets logged at check-ins
        s.on("workout-report/", f -> report(s, f, false));
        s.on("cardio-report/", f -> report(s, f, true));
        s.on("running-report/", f -> report(s, f, true));
        // the client's weight log (WeightLogs), the target weight from the client's calorie budget
        s.on("add-weight/", f -> {
            s.found("Clients", "CustomerUserId", f.get("UserId"));
            Map<String, Object> w = row("MeasurementId", s.id(), "CustomerUserId", f.get("UserId"), "TrainerId", f.get("TrainerId"),
                    "WeightKG", f.get("WeightKG"), "RecordDate", f.get("RecordDate"));
            s.table("WeightLogs").add(w);
            return pick(w, "MeasurementId");
        });
        s.on("delete-weight/", f -> s.remove("WeightLogs", "MeasurementId", f.get("UserWeightId"), "CustomerUserId", f.get("UserId")));
        s.on("customer-weight-list/", f -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> w : s.where("WeightLogs", "CustomerUserId", f.get("UserId"))) list.add(0, pick(w, "MeasurementId", "WeightKG", "RecordDate"));
            return row("PageNo", "" + f.get("PageNo"), "TotalCount", "" + list.size(), "ClientMeasurements", page(list, Integer.parseInt(f.get("PageNo"))),
                    "TargetWeightKg", targetWeight(s, f.get("UserId")));
        });
        s.on("customer-weight-graph/", f -> {
            List<Map<String, Object>> graph = new ArrayList<>();
            for (Map<String, Object> w : s.where("WeightLogs", "CustomerUserId", f.get("UserId"))) {
                graph.add(row("WeightKG", Math.round(number(w.get("WeightKG"))), "RecordDate", w.get("RecordDate")));
            }
            return row("TargetWeightKg", targetWeight(s, f.get("UserId")), "WeightGraph", graph);
        });
        // the days the client logged meals in the client's own app (DietLogs)
        s.on("customer-diet-logs/", f -> {
            java.util.Set<Object> days = new java.util.TreeSet<>();
            for (Map<String, Object> log : s.where("DietLogs", "CustomerUserId", f.get("CustomerUserId"))) days.add(log.get("RecordDate"));
            return row("Logs", new ArrayList<>(days));
        });
        s.on("exercise-graph/", f -> exerciseGraphs(s, f));
        // the gym's custom client form (FormInputs) and each client's answers (FormAnswers)
        s.on("custom-form/", f -> {
            Map<String, Object> trainer = gymOf(s, f.get("TrainerId"));
            List<Map<String, Object>> inputs = new ArrayList<>();
            for (Map<String, Object> input : s.where("FormInputs", "FitnessCenterId", trainer.get("FitnessCenterId"))) {
                Map<String, Object> answer = s.find("FormAnswers", "CustomerUserId", f.get("CustomerUserId"), "InputId", str(input.get("InputId")));
                inputs.add(put(pick(input, "InputId", "Label", "InputType", "Required"), "Value", answer == null ? "" : answer.get("Value")));
            }
            return row("FormTitle", inputs.isEmpty() ? "" : "Client information", "FormData", inputs);
        });
        s.on("submit-custom-form/", f -> {
            s.found("Clients", "CustomerUserId", f.get("CustomerUserId"));
            Map<String, List<Map<String, Object>>> sent = s.gson.fromJson(f.get("Answers"),
                    new com.google.gson.reflect.TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
            for (Map<String, Object> a : sent.get("Answers")) {
                Map<String, Object> input = s.found("FormInputs", "InputId", str(a.get("InputId")));
                if ("1".equals(input.get("Required")) && str(a.get("Value")).isEmpty()) throw new BackendServer.Refusal(input.get("Label") + " is required");
                s.table("FormAnswers").removeIf(old -> f.get("CustomerUserId").equals(old.get("CustomerUserId")) && a.get("InputId").equals(old.get("InputId")));
                s.table("FormAnswers").add(row("CustomerUserId", f.get("CustomerUserId"), "InputId", a.get("InputId"), "Value", str(a.get("Value")),
                        "TrainerId", f.get("TrainerId")));
            }
            return row("CustomerUserId", f.get("CustomerUserId"));
        });
        // a client's closed sessions up to a day: of a body part (detailed-stats) or of an other-fitness category
        s.on("detailed-stats/", f -> sessionStats(s, f, "BodyPartId"));
        s.on("category-wise-detailed-stats/", f -> sessionStats(s, f, "CategoryId"));
        s.on("customer-diet-plan-analysis/", f -> dietAnalysis(s, f));
        s.on("measurement-graph/", f -> measurementGraphs(s, f.get("CustomerUserId")));
        s.on("upload-client-pic/", f -> {
            Map<String, Object> c = s.found("Clients", "CustomerUserId", f.get("CustomerUserId"));
            c.put("ClientProfilePic", s.picture(f.get("Extension"), f.get("Image")));
            return pick(c, "CustomerUserId", "ClientProfilePic");
        });
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The client's subscription status of a type (PT with the trainer, or GYM): AC, ABT_END (ends within a week), EX, or "" for none. */
    static String status(BackendServer s, Object client, String type, String trainerId) {
        LocalDate end = null;
        for (Map<String, Object> sub : s.where("Subscriptions", "CustomerUserId", client, "Type", type)) {
            if (trainerId != null && !trainerId.equals(sub.get("TrainerId"))) continue;
            LocalDate e = BackendServer.day(str(sub.get("EndDate")));
            if (end == null || e.isAfter(end)) end = e;
        }
        LocalDate today = LocalDate.now();
        return end == null ? "" : end.isBefore(today) ? "EX" : end.isBefore(today.plusDays(8)) ? "ABT_END" : "AC";
    }

    static boolean matches(String filter, String status) {
        return filter.isEmpty() || filter.equals(status) || "AC".equals(filter) && "ABT_END".equals(status);
    }

    static boolean named(Map<String, Object> client, String search) {
        String text = (client.get("ClientFirstName") + " " + client.get("ClientLastName") + " " + str(client.get("CustomerMobile"))).toLowerCase(Locale.ROOT);
        return search.isEmpty() || text.contains(search.toLowerCase(Locale.ROOT));
    }

    static Map<String, Object> gymOf(BackendServer s, String trainerId) {
        Map<String, Object> trainer = s.find("Trainers", "TrainerId", trainerId);
        if (trainer == null) throw new BackendServer.Refusal("No such trainer");
        return trainer;
    }

    static Object checkedIn(BackendServer s, Object client) {
        return s.find("ClientCheckIns", "CustomerUserId", str(client), "CheckOutTime", "") == null ? "0" : "1";
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> all, int page) {
        return new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE)));
    }

    static List<Map<String, Object>> sortList(String... nameValues) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < nameValues.length; i += 2) list.add(row("Name", nameValues[i], "Value", nameValues[i + 1]));
        return list;
    }

    /** The trainer's PT clients (or, for NOT_ASSIGN, the gym's clients with no trainer), by subscription status and name. */
    static Object ptClients(BackendServer s, Map<String, String> f) {
        Map<String, Object> trainer = gymOf(s, f.get("TrainerId"));
        String filter = f.get("Filter");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : s.where("Clients", "FitnessCenterId", trainer.get("FitnessCenterId"))) {
            String status = status(s, c.get("CustomerUserId"), "PT", f.get("TrainerId"));
            boolean mine = f.get("TrainerId").equals(c.get("TrainerId")) || !status.isEmpty();
            if ("NOT_ASSIGN".equals(filter) ? !"".equals(c.get("TrainerId")) : !mine || !matches(filter, status)) continue;
            if (!named(c, f.get("SearchText"))) continue;
            list.add(put(pick(c, "CustomerUserId", "ClientFirstName", "ClientLastName", "ClientProfilePic", "ClientLevel", "ClientGoal",
                    "ChatId", "TrainerId"), "Id", c.get("CustomerUserId"), "IsActive", status, "IsCheckedIn", checkedIn(s, c.get("CustomerUserId")),
                    "PTSubscriptionCount", "" + s.where("Subscriptions", "CustomerUserId", c.get("CustomerUserId"), "Type", "PT").size(),
                    "PlanPeriodUnits", "", "PlanPeriodLength", "", "PlanStartDate", ""));
        }
        return row("TotalCount", "" + list.size(), "PageNo", f.get("PageNo"), "CanAddClient", str(trainer.get("CanAddClient")),
                "AssignMemberPlanCount", ASSIGN_LIMIT, "TrainerClient", page(list, Integer.parseInt(f.get("PageNo"))),
                "SortList", sortList("Active", "AC", "Expired", "EX", "About to end", "ABT_END", "Not assigned", "NOT_ASSIGN"));
    }

    /** The gym's members by membership status, PT (MPT) or general (GT) training, and name. */
    static Object gymClients(BackendServer s, Map<String, String> f) {
        Map<String, Object> trainer = gymOf(s, f.get("TrainerId"));
        String type = f.get("PlanId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : s.where("Clients", "FitnessCenterId", trainer.get("FitnessCenterId"))) {
            String status = status(s, c.get("CustomerUserId"), "GYM", null);
            boolean pt = !s.where("Subscriptions", "CustomerUserId", c.get("CustomerUserId"), "Type", "PT").isEmpty();
            if (!matches(f.get("SortValue"), status) || "MPT".equals(type) && !pt || "GT".equals(type) && pt || !named(c, f.get("StatusId"))) continue;
            list.add(put(row("CustomerUserId", c.get("CustomerUserId"), "CustomerId", c.get("CustomerUserId"),
                    "CustomerFirstName", c.get("ClientFirstName"), "CustomerLastName", c.get("ClientLastName"),
                    "CustomerProfilePic", c.get("ClientProfilePic"), "CustomerGoal", str(c.get("ClientGoal")), "CustomerLevel", str(c.get("ClientLevel")),
                    "CustomerMobile", str(c.get("CustomerMobile"))), "CustomerMembershipStatus", status, "IsActive", status,
                    "IsCheckedIn", checkedIn(s, c.get("CustomerUserId")), "PTSubscriptionCount", pt ? "1" : "0"));
        }
        return row("TotalCount", "" + list.size(), "PageNo", f.get("PageNo"), "AssignMemberPlanCount", ASSIGN_LIMIT,
                "GymClient", page(list, Integer.parseInt(f.get("PageNo"))),
                "SortList", sortList("Active", "AC", "Expired", "EX", "About to end", "ABT_END"));
    }

    /** A new client of the trainer at the gym; a mobile number may belong to one client only. */
    static Object addClient(BackendServer s, Map<String, String> f) {
        Map<String, Object> user = s.user(f.get("TrainerUserId"));
        Map<String, Object> trainer = s.trainer(user, "");
        if (!"1".equals(trainer.get("CanAddClient"))) throw new BackendServer.Refusal("You have reached your limit of adding clients");
        if (s.find("Clients", "CustomerMobile", f.get("CustomerMobile")) != null) throw new BackendServer.Refusal("A client with this mobile number already exists");
        Map<String, Object> client = row("CustomerUserId", s.id(), "ClientFirstName", f.get("CustomerFirstName"), "ClientLastName", f.get("CustomerLastName"),
                "ClientProfilePic", "", "FitnessCenterId", trainer.get("FitnessCenterId"), "TrainerId", trainer.get("TrainerId"),
                "CustomerMobile", f.get("CustomerMobile"), "CountryCode", f.get("CountryCode"), "CustomerEmail", f.get("CustomerEmail"),
                "CustomerGender", f.get("CustomerGender"), "CustomerDOB", f.get("CustomerDOB"), "AddedBy", f.get("TrainerUserId"),
                "ClientLevel", "", "ClientGoal", "", "StepsTarget", "");
        s.table("Clients").add(client);
        return row("CustomerUserId", client.get("CustomerUserId"), "CustomerFirstName", client.get("ClientFirstName"),
                "CustomerLastName", client.get("ClientLastName"), "CustomerGender", client.get("CustomerGender"),
                "CustomerMobile", client.get("CustomerMobile"), "CustomerEmail", client.get("CustomerEmail"),
                "CustomerProfilePic", "", "CustomerCoverPic", "", "MotivationStatus", "", "DemoUserId", "");
    }

    /** The client's profile as the trainer sees it. */
    static Object profile(BackendServer s, String clientId, String trainerId) {
        Map<String, Object> c = s.found("Clients", "CustomerUserId", clientId);
        Map<String, Object> open = s.find("ClientCheckIns", "CustomerUserId", clientId, "CheckOutTime", "");
        String name = c.get("ClientFirstName") + " " + c.get("ClientLastName");
        String pt = status(s, clientId, "PT", trainerId);
        return row("CustomerUserId", clientId, "MemberId", clientId, "CustomerFirstName", c.get("ClientFirstName"),
                "CustomerLastName", c.get("ClientLastName"), "CustomerProfilePic", c.get("ClientProfilePic"), "CustomerCoverPic", str(c.get("CustomerCoverPic")),
                "CustomerGender", str(c.get("CustomerGender")), "CustomerMobile", str(c.get("CustomerMobile")),
                "CustomerEmail", str(c.get("CustomerEmail")), "CustomerDOB", str(c.get("CustomerDOB")), "CustomerAge", str(c.get("CustomerDOB")).isEmpty() ? ""
                        : "" + java.time.Period.between(BackendServer.day(str(c.get("CustomerDOB"))), LocalDate.now()).getYears(),
                "CustomerLevel", str(c.get("ClientLevel")), "CustomerGoal", str(c.get("ClientGoal")),
                "CustomerWeightKg", str(c.get("CustomerWeightKg")), "CustomerHeight", str(c.get("CustomerHeight")),
                "StepsTarget", str(c.get("StepsTarget")), "TodayStep", steps(s, clientId, LocalDate.now()), "YesterdayLogSteps", steps(s, clientId, LocalDate.now().minusDays(1)),
                "BMI", latest(s, clientId, "BMI"), "BodyFat", latest(s, clientId, "BodyFat"),
                "TotalCheckins", "" + s.where("ClientCheckIns", "CustomerUserId", clientId).size(),
                "CheckedInId", open == null ? "" : open.get("Id"), "ChatId", c.get("ChatId"),
                "ClientType", pt.isEmpty() ? "GT" : "MPT", "CustomerMembershipStatus", status(s, clientId, "GYM", null),
                "CanDelete", "".equals(str(c.get("AddedBy"))) ? "0" : "1", "CanSendLink", "1",
                "AppLinkMsg", "Invite " + name + " to the app", "AppLinkButton", "Send app link",
                "AppInviteMsg", "Hi " + c.get("ClientFirstName") + ", track your workouts with me on the app.",
                "WhatsAppMsg", "https://wa.me/" + (str(c.get("CountryCode")) + str(c.get("CustomerMobile"))).replaceAll("\\D", "") + "?text="
                        + java.net.URLEncoder.encode("Hi " + c.get("ClientFirstName") + ", track your workouts with me on the app.", java.nio.charset.StandardCharsets.UTF_8),
                "isSessionAdded", s.where("SessionPackages", "CustomerUserId", clientId, "TrainerId", trainerId).isEmpty() ? "0" : "1",
                "isDietAssigned", s.find("DietPlans", "CustomerUserId", clientId, "IsCurrent", "1") == null ? "0" : "1",
                "isWorkoutAssigned", s.find("ClientWorkoutPlans", "CustomerUserId", clientId) == null ? "0" : "1",
                "IsRequestedButton", SessionEndpoints.requestButton(s, clientId, trainerId),
                "is_session_start", s.where("SessionLogs", "CustomerUserId", clientId, "TrainerId", trainerId).stream()
                        .anyMatch(x -> str(x.get("SessionTime")).startsWith(LocalDate.now().format(SessionEndpoints.DAY))) ? "1" : "0",
                "IsGymFreeTrial", "0", "IsPTFreeTrial", "0", "LastBodyPartWorkout", "", "LastBodyPartWorkoutId", "",
                "RecommendedCalories", "", "ActivityLevel", "", "MotivationStatus", "");
    }

    /** The steps the client's app logged on the day (StepLogs), "" when it logged none. */
    static String steps(BackendServer s, String clientId, LocalDate day) {
        List<Map<String, Object>> logs = s.where("StepLogs", "CustomerUserId", clientId, "RecordDate", day.toString());
        return logs.isEmpty() ? "" : "" + logs.stream().mapToLong(l -> Long.parseLong(str(l.get("Steps")))).sum();
    }

    /** The value of the client's latest measurement (by date, then as added) that records it, "" when none does. */
    static String latest(BackendServer s, String clientId, String key) {
        String value = "";
        for (Map<String, Object> m : byDate(s, clientId)) if (!str(m.get(key)).trim().isEmpty()) value = str(m.get(key)).trim();
        return value;
    }

    /** The client's measurements by date, oldest first (then as added). */
    static List<Map<String, Object>> byDate(BackendServer s, String clientId) {
        List<Map<String, Object>> measured = new ArrayList<>(s.where("Measurements", "CustomerUserId", clientId));
        measured.sort(java.util.Comparator.comparing(m -> BackendServer.day(str(m.get("RecordDate")))));
        return measured;
    }

    /** One graph per measured value (by date, oldest first) of the client's measurements; values never recorded have none. */
    static Object measurementGraphs(BackendServer s, String clientId) {
        List<Map<String, Object>> measured = byDate(s, clientId);
        String[] keys = {"WeightKG", "Weight (kg)", "BMI", "BMI", "BodyFat", "Body fat", "Chest", "Chest", "Waist", "Waist", "Hips", "Hips",
                "HeartRate", "Heart rate", "VisceralFat", "Visceral fat", "MuscleMass", "Muscle mass"};
        List<Map<String, Object>> graphs = new ArrayList<>();
        // the app reads a graph's values as whole numbers
        for (int i = 0; i < keys.length; i += 2) {
            List<Map<String, Object>> values = new ArrayList<>();
            for (Map<String, Object> m : measured) {
                if (!str(m.get(keys[i])).trim().isEmpty()) values.add(row("RecordDate", m.get("RecordDate"), "Value", Math.round(Double.parseDouble(str(m.get(keys[i]))))));
            }
            if (!values.isEmpty()) graphs.add(row("Name", keys[i + 1], "GraphValues", values));
        }
        return row("MeasurementGraphs", graphs);
    }

    /** The medical-condition pointers, those of the client's latest entry selected, with its note. */
    static Object medicalPointers(BackendServer s, String clientId) {
        List<Map<String, Object>> entries = s.where("MedicalHistories", "CustomerUserId", clientId);
        Map<String, Object> last = entries.isEmpty() ? row() : entries.get(entries.size() - 1);
        List<String> selected = java.util.Arrays.asList(str(last.get("SelectedIds")).split(","));
        List<Map<String, Object>> pointers = new ArrayList<>();
        for (Map<String, Object> p : s.table("MedicalPointers")) {
            pointers.add(put(pick(p, "Id", "Title"), "IsSelected", selected.contains(str(p.get("Id"))) ? "1" : "0"));
        }
        return row("Notes", str(last.get("Notes")), "MedicalHistoryPointers", pointers);
    }

    /** The client's PAR-Q form: what was last sent, the client's own details where none was (birth date as MM/dd/yyyy), the goal by its name. */
    static Object customerForm(BackendServer s, String clientId) {
        Map<String, Object> c = s.found("Clients", "CustomerUserId", clientId);
        Map<String, Object> form = s.find("CustomerForms", "CustomerUserId", clientId);
        Map<String, Object> reply = new java.util.LinkedHashMap<>(form == null ? row() : form);
        String dob = str(c.get("CustomerDOB"));
        return put(reply, "CustomerFirstName", c.get("ClientFirstName"), "CustomerLastName", c.get("ClientLastName"),
                "CustomerEmail", str(c.get("CustomerEmail")), "CustomerGender", str(c.get("CustomerGender")), "CustomerProfilePic", str(c.get("ClientProfilePic")),
                "CustomerDOB", dob.isEmpty() ? "" : BackendServer.day(dob).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")),
                "CustomerWeight", str(c.get("CustomerWeightKg")), "CustomerHeight", str(c.get("CustomerHeight")),
                "CustomerLevel", str(c.get("ClientLevel")), "CustomerGoal", form == null ? str(c.get("ClientGoal")) : DietEndpoints.option(s, "WorkoutGoals", "WorkoutGoal", str(form.get("CustomerGoal"))));
    }

    /** Per body part: the check-ins with sets logged for it between the dates (either may be empty), their reps, sets and volume. */
    static Object report(BackendServer s, Map<String, String> f, boolean cardio) {
        LocalDate from = BackendServer.day(f.get("FromDate")), to = BackendServer.day(f.get("ToDate"));
        List<Map<String, Object>> parts = new ArrayList<>();
        for (Map<String, Object> part : s.table("BodyParts")) {
            java.util.Set<Object> sessions = new java.util.HashSet<>();
            double reps = 0, sets = 0, volume = 0;
            for (Map<String, Object> set : s.where("SetLogs", "CustomerUserId", f.get("CustomerUserId"))) {
                Map<String, Object> exercise = s.find("Exercises", "ExerciseId", str(set.get("ExerciseId")));
                LocalDate day = BackendServer.day(str(set.get("RecordDate")));
                if (exercise == null || !str(part.get("BodyPartId")).equals(exercise.get("BodyPartId"))
                        || cardio != "Cardio".equals(s.name("ExerciseCategories", "CategoryId", str(exercise.get("CategoryId")), "CategoryName"))
                        || from != null && day.isBefore(from) || to != null && day.isAfter(to)) continue;
                sessions.add(set.get("CheckInId"));
                double r = number(set.get("Reps"));
                reps += r;
                sets++;
                volume += r * number(set.get("Poundage"));
            }
            parts.add(row("BodyPartId", part.get("BodyPartId"), "BodyPartName", part.get("BodyPartName"), "CustomerSessions", sessions.size(),
                    "TotalReps", reps, "TotalSets", sets, "TotalVolume", volume));
        }
        return row("BodyPartSession", parts);
    }

    static double number(Object value) {
        return str(value).trim().isEmpty() ? 0 : Double.parseDouble(str(value).trim());
    }

    static Object targetWeight(BackendServer s, String clientId) {
        Map<String, Object> budget = s.find("CalorieBudgets", "CustomerUserId", clientId);
        return budget == null || str(budget.get("TargetWeightKg")).isEmpty() ? null : budget.get("TargetWeightKg");
    }

    /** Per exercise of the body part (and of the equipment filters, if any): the volume (reps x weight) logged each day of the range. */
    static Object exerciseGraphs(BackendServer s, Map<String, String> f) {
        LocalDate from = BackendServer.day(f.get("WeekStartDate")), to = BackendServer.day(f.get("WeekEndDate"));
        List<String> filters = java.util.Arrays.asList(f.get("Filter").split(","));
        Map<Object, Map<String, Double>> byExercise = new java.util.LinkedHashMap<>();
        for (Map<String, Object> set : s.where("SetLogs", "CustomerUserId", f.get("CustomerUserId"))) {
            Map<String, Object> exercise = s.find("Exercises", "ExerciseId", str(set.get("ExerciseId")));
            LocalDate day = BackendServer.day(str(set.get("RecordDate")));
            if (exercise == null || !f.get("BodyPartId").equals(exercise.get("BodyPartId")) || from != null && day.isBefore(from)
                    || to != null && day.isAfter(to) || !f.get("Filter").isEmpty() && !filters.contains(str(exercise.get("ExerciseFilter")))) continue;
            byExercise.computeIfAbsent(exercise.get("ExerciseId"), k -> new java.util.TreeMap<>())
                    .merge(day.toString(), number(set.get("Reps")) * number(set.get("Poundage")), Double::sum);
        }
        List<Map<String, Object>> graphs = new ArrayList<>();
        byExercise.forEach((id, days) -> {
            List<Map<String, Object>> values = new ArrayList<>();
            days.forEach((day, volume) -> values.add(row("RecordDate", day, "Volume", volume)));
            graphs.add(row("ExerciseId", id, "ExerciseName", s.name("Exercises", "ExerciseId", str(id), "ExerciseName"), "GraphValues", values));
        });
        return row("TotalCount", "" + graphs.size(), "VolumeGraphs", page(graphs, Integer.parseInt(f.get("PageNo"))));
    }

    /** The workout session stats (WorkoutSessionEndpoints.stats) of the sessions whose key lists the CategoryId sent (all when empty). */
    @SuppressWarnings("unchecked")
    static Object sessionStats(BackendServer s, Map<String, String> f, String key) {
        Map<String, String> all = new java.util.HashMap<>(f);
        all.put("FromDate", "");
        Map<String, Object> stats = (Map<String, Object>) WorkoutSessionEndpoints.stats(s, all);
        List<Map<String, Object>> sessions = (List<Map<String, Object>>) stats.get("Sessions");
        sessions.removeIf(x -> !f.get("CategoryId").isEmpty() && !java.util.Arrays.asList(str(x.get(key)).split(",")).contains(f.get("CategoryId")));
        long minutes = sessions.stream().mapToLong(x -> Long.parseLong(str(x.get("Duration")).replace(" min", ""))).sum();
        return put(stats, "TotalSessions", "" + sessions.size(), "TotalDuration", minutes + " min");
    }

    /** The client's logged meals between two days (yyyy-MM-dd) against the calorie budget: totals, by meal and by day. */
    static Object dietAnalysis(BackendServer s, Map<String, String> f) {
        LocalDate from = BackendServer.day(f.get("FromDate")), to = BackendServer.day(f.get("ToDate"));
        Map<String, Object> budget = s.find("CalorieBudgets", "CustomerUserId", f.get("CustomerUserId"));
        Map<String, Double> byMeal = new java.util.LinkedHashMap<>(), byDay = new java.util.TreeMap<>();
        int meals = 0;
        double total = 0;
        for (Map<String, Object> log : s.where("DietLogs", "CustomerUserId", f.get("CustomerUserId"))) {
            LocalDate day = BackendServer.day(str(log.get("RecordDate")));
            if (day.isBefore(from) || day.isAfter(to)) continue;
            meals++;
            total += number(log.get("Calories"));
            byMeal.merge(str(log.get("MealType")), number(log.get("Calories")), Double::sum);
            byDay.merge(day.toString(), number(log.get("Calories")), Double::sum);
        }
        List<Map<String, Object>> breakdown = new ArrayList<>(), daily = new ArrayList<>();
        for (Map.Entry<String, Double> m : byMeal.entrySet()) {
            breakdown.add(row("MealType", m.getKey(), "Calories", "" + Math.round(m.getValue()), "Percentage", "" + Math.round(100 * m.getValue() / total)));
        }
        byDay.forEach((day, calories) -> daily.add(row("Date", day, "DailyEarnedCalories", "" + Math.round(calories))));
        long days = java.time.temporal.ChronoUnit.DAYS.between(from, to) + 1;
        return row("CustomerGoal", budget == null ? "" : str(budget.get("GoalCode")), "DailyTargetCalories", budget == null ? "" : str(budget.get("DailyTargetCalories")),
                "CustomerWeeklyWeightTarget", budget == null ? "" : str(budget.get("CustomerWeeklyWeightTarget")), "GoalEndDate", budget == null ? "" : str(budget.get("GoalEndDate")),
                "CaloriesConsumed", "" + Math.round(total), "AvgCaloriesPerDay", byDay.isEmpty() ? "0" : "" + Math.round(total / byDay.size()),
                "DaysLogged", "" + byDay.size(), "DaysMissed", "" + (days - byDay.size()), "MealsLogged", "" + meals,
                "CaloriesBreakdown", breakdown, "DailyCaloriesIntake", daily);
    }
}
