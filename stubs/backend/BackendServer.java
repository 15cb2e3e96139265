// Stand-in for the app's own backend, which can't be had: a JDK HttpServer on 127.0.0.1 that answers the app's
// Retrofit form POSTs under /api/v1/ with the BaseResponseDO envelope {status, status_code, message, data,
// extra_param}, data in the PascalCase keys the app's models read. It starts from stubs/backend/data.json (read from
// the project root) and keeps all it is sent in memory; the pictures it is sent are answered under /pictures/. Each
// endpoint is one entry of register().
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public class BackendServer {

    public static final String DATA_FILE = "stubs/backend/data.json";
    static final String PREFIX = "/api/v1/";
    /** Where the pictures the server was sent are answered, beside the API. */
    static final String PICTURES = "/pictures/";

    /** A request the server turns down: an "error" reply with the message. */
    static class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    final Map<String, Function<Map<String, String>, Object>> endpoints = new LinkedHashMap<>();
    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final SecureRandom random = new SecureRandom();
    /** Verification codes issued by get-otp and sign-up, by mobile number. */
    final Map<String, String> codes = new HashMap<>();
    /** The pictures (and other files) sent to the server, by name, with their content type. */
    final Map<String, Map.Entry<String, byte[]>> pictures = new java.util.concurrent.ConcurrentHashMap<>();
    Map<String, List<Map<String, Object>>> tables;
    int nextId;
    HttpServer http;

    public BackendServer() {
        register();
    }

    /** Starts a server on the port (0: any free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext(PREFIX, server::handle);
        server.http.createContext(PICTURES, server::servePicture);
        server.http.start();
        server.reset(); // once the server has its address, which the seeds' pictures get
        return server;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend at " + server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's setting trainer.apiBaseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    public void stop() {
        http.stop(0);
    }

    /** Drops all that was sent and starts again from the data file. */
    public synchronized void reset() {
        try {
            // copy-on-write tables: a test may read one while a request adds to it
            tables = gson.fromJson(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8),
                    new TypeToken<Map<String, CopyOnWriteArrayList<Map<String, Object>>>>() { }.getType());
            // an area's own tables: data-AREA.json beside it
            try (java.util.stream.Stream<java.nio.file.Path> files = Files.list(Paths.get(DATA_FILE).getParent())) {
                for (java.nio.file.Path p : (Iterable<java.nio.file.Path>) files.sorted()::iterator) {
                    if (!p.getFileName().toString().startsWith("data-")) continue;
                    Map<String, List<Map<String, Object>>> more = gson.fromJson(new String(Files.readAllBytes(p), StandardCharsets.UTF_8),
                            new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
                    more.forEach((k, v) -> tables.computeIfAbsent(k, x -> new CopyOnWriteArrayList<>()).addAll(v));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + DATA_FILE + " (run from the project root)", e);
        }
        codes.clear();
        nextId = 1000;
        // a seed's picture written as a data URL is kept and answered like an uploaded one
        pictures.clear();
        for (List<Map<String, Object>> table : tables.values()) {
            for (Map<String, Object> row : table) {
                row.replaceAll((key, value) -> !str(value).startsWith("data:") ? value : picture(str(value).substring(5, str(value).indexOf(';')),
                        java.util.Base64.getDecoder().decode(str(value).substring(str(value).indexOf(',') + 1))));
            }
        }
    }

    /** The rows the server holds in a table, e.g. for a test to check what it was sent. */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    void on(String path, Function<Map<String, String>, Object> endpoint) {
        endpoints.put(path, endpoint);
    }

    void register() {
        // sign-in and password reset (SignInInterface)
        on("trainer-sign-in/", this::signIn);
        on("get-otp/", f -> row("VerificationCode", issueCode(registered(f).get("MobileNumber").toString()),
                "MobileNumber", f.get("MobileNumber")));
        on("verify-otp/", f -> row("IsVerified", f.get("VerfiyCode").equals(codes.get(f.get("MobileNumber"))) ? "1" : "0",
                "MobileNumber", f.get("MobileNumber")));
        on("new-password/", this::newPassword);
        // sign-up (SignUpInterface, paths from the strings EEP and VERIFICATION_ENDPOINT)
        on("trainer-sign-up/", this::signUp);
        on("verify-trainer-center/", this::verifyCenter);
        // gyms, push token, features and gates
        on("trainer-gym-list/", f -> row("FitnessCenterList", gyms(user(f.get("TrainerUserId")))));
        on("send-device-token/", f -> pick(set(user(f.get("TrainerUserId")), "DeviceToken", f.get("DeviceToken")),
                "TrainerUserId", "DeviceToken"));
        on("features/", this::features);
        on("update-chat-id/", f -> pick(set(user(f.get("UserId")), "ChatId", f.get("ChatId")), "TrainerUserId", "ChatId"));
        // home dashboard, appointments, batches, check-in
        on("trainer-home-screen/", this::homeScreen);
        on("appointment-list/", this::appointments);
        on("appointment-options/", f -> row("AppoinmentPurpose", table("AppointmentPurposes"), "AppointmentStatus", table("AppointmentStatuses")));
        on("add-appointment/", this::addAppointment);
        on("delete-appointment/", f -> remove("Appointments", "RecordId", f.get("AppointmentId"), "TrainerUserId", f.get("TrainerUserId")));
        on("batch-listing/", f -> row("BatchList", where("Batches", "TrainerUserId", f.get("TrainerUserId"))));
        on("add-batch/", f -> pick(SessionEndpoints.serviceNames(this, putIfAbsent(save("Batches", "BatchId", "BatchId", f, "UserId", "TrainerUserId", "ServiceId",
                "ServiceSelectedId", "Days", "DaysSelected", "Gender", "GenderType", "Description", "BatchInfo"), "TotalEnrolled", "0")), "BatchId"));
        on("trainer-check-In-check-out/", this::checkInOut);
        on("start-live-session/", f -> pick(putIfAbsent(save("LiveSessions", "LiveSessionId", "LiveSessionId", f, "Title", "Subject"),
                "RoomName", "trainer-" + f.get("TrainerId") + "-" + nextId, "Status", "LIVE"), "LiveSessionId", "RoomName", "Subject"));
        on("end-live-session/", f -> pick(set(found("LiveSessions", "LiveSessionId", f.get("LiveSessionId"), "TrainerUserId",
                f.get("TrainerUserId")), "Status", "ENDED"), "LiveSessionId", "Status"));
        // a client's measurement reminders (ClientInterface)
        on("add-reminder/", f -> pick(save("Reminders", "ReminderId", "ReminderId", f, "ReminderType", "ReminderDateTime"), "ReminderId"));
        on("reminder-list/", f -> row("ReminderList", where("Reminders", "TrainerId", f.get("TrainerId"), "CustomerUserId", f.get("CustomerUserId"))));
        on("delete-reminder/", f -> remove("Reminders", "ReminderId", f.get("ReminderId")));
        on("add-client-measurement/", this::addMeasurement);
        on("client-measurement-list/", this::measurements);
        on("delete-measurement/", f -> remove("Measurements", "MeasurementId", f.get("MeasurementId")));
        // the trainer's certificates, awards, testimonials and transformations (TrainerInterface)
        on("trainer-add-achievement/", f -> pick(image(save("Achievements", "Id", "AchievementId", f, "Description", "ShortDescription",
                "Duration", "TranValue", "Units", "TranUnit"), "ImageData", "Extension", "Image"), "Id"));
        on("trainer-testimonials-list/", this::achievements);
        on("trainer-delete-achievement/", f -> remove("Achievements", "Id", f.get("AchievementId")));
        CommunityEndpoints.register(this);
        SessionEndpoints.register(this);
        ClientEndpoints.register(this);
        WorkoutPlanEndpoints.register(this);
        DietEndpoints.register(this);
        WorkoutSessionEndpoints.register(this);
        HomeEndpoints.register(this);
    }

    // ---- endpoints ----

    Object signIn(Map<String, String> f) {
        Map<String, Object> user = find("Users", "MobileNumber", f.get("MobileNumber"));
        if (user == null || !"1".equals(user.get("IsPhoneVerified")) || !user.get("Password").equals(f.get("Password"))) {
            throw new Refusal("Invalid Mobile Number or Password");
        }
        // Payload is the gym chosen last (features/ records it): a trainer who has not chosen one gets the gym list.
        Map<String, Object> trainer = find("Trainers", "TrainerId", str(user.get("CurrentTrainerId")));
        Map<String, Object> gym = trainer == null ? null : find("FitnessCenters", "FitnessCenterId", str(trainer.get("FitnessCenterId")));
        return put(pick(user, "TrainerUserId", "TrainerFirstName", "TrainerLastName"),
                "TrainerId", trainer == null ? "" : trainer.get("TrainerId"),
                "Payload", gym == null ? "" : gym.get("FitnessCenterKey"));
    }

    Object newPassword(Map<String, String> f) {
        Map<String, Object> user = registered(f);
        if (!codes.containsKey(f.get("MobileNumber"))) throw new Refusal("Request an OTP first");
        if (f.get("Password").length() < 3) throw new Refusal("Enter minimum 3 characters");
        if (!f.get("Password").equals(f.get("ConfirmPassword"))) throw new Refusal("Password doesn't match");
        codes.remove(f.get("MobileNumber"));
        set(user, "Password", f.get("Password"));
        return row("is_password_changed", "1");
    }

    Object signUp(Map<String, String> f) {
        Map<String, Object> user = find("Users", "MobileNumber", f.get("MobileNumber"));
        if (user != null && "1".equals(user.get("IsPhoneVerified"))) throw new Refusal("Mobile number already registered");
        if (f.get("Password").isEmpty() || !f.get("Password").equals(f.get("ConfirmPassword"))) throw new Refusal("Password doesn't match");
        if (user == null) {
            user = row("TrainerUserId", id(), "IsPhoneVerified", "0", "isTrainerBlocked", "0", "DeviceToken", "");
            table("Users").add(user);
        }
        put(user, "MobileNumber", f.get("MobileNumber"), "Password", f.get("Password"), "CountryCode", f.get("CountryCode"),
                "TrainerFirstName", f.get("FirstName"), "TrainerLastName", f.get("LastName"), "TrainerEmail", f.get("Email"),
                "PromoCode", f.get("PromoCode"));
        return row("UserId", user.get("TrainerUserId"), "VerfiyCode", issueCode(f.get("MobileNumber")));
    }

    Object verifyCenter(Map<String, String> f) {
        Map<String, Object> user = find("Users", "MobileNumber", f.get("MobileNumber"));
        if (user == null) throw new Refusal("Sign up first");
        if (!f.get("VerfiyCode").equals(codes.get(f.get("MobileNumber")))) return row("IsPhoneVerified", "0");
        codes.remove(f.get("MobileNumber"));
        set(user, "IsPhoneVerified", "1");
        // A promo code that is a centre's key makes the new trainer a trainer of that centre.
        Map<String, Object> gym = find("FitnessCenters", "FitnessCenterKey", str(user.get("PromoCode")));
        Map<String, Object> trainer = gym == null ? null : row("TrainerId", id(), "TrainerUserId", user.get("TrainerUserId"),
                "FitnessCenterId", gym.get("FitnessCenterId"));
        if (trainer != null) {
            table("Trainers").add(trainer);
            set(user, "CurrentTrainerId", trainer.get("TrainerId"));
        }
        return put(pick(user, "TrainerUserId", "TrainerFirstName", "TrainerLastName", "TrainerProfilePic", "IsPhoneVerified"),
                "TrainerId", trainer == null ? "" : trainer.get("TrainerId"),
                "FitnessCenterId", gym == null ? "" : gym.get("FitnessCenterId"),
                "FitnessCenterKey", gym == null ? "" : gym.get("FitnessCenterKey"),
                "Payload", gym == null ? "" : gym.get("FitnessCenterKey"));
    }

    Object features(Map<String, String> f) {
        Map<String, Object> user = user(f.get("TrainerUserId"));
        Map<String, Object> trainer = trainer(user, f.get("TrainerId"));
        set(user, "CurrentTrainerId", trainer.get("TrainerId"));
        Map<String, Object> gym = find("FitnessCenters", "FitnessCenterId", str(trainer.get("FitnessCenterId")));
        Map<String, Object> checkList = new LinkedHashMap<>(trainer);
        Arrays.asList("TrainerId", "TrainerUserId", "FitnessCenterId").forEach(checkList::remove);
        boolean blocked = "1".equals(user.get("isTrainerBlocked"));
        put(checkList, "isTrainerBlocked", blocked ? "1" : "0", "TrainerBlockedMsg", blocked ? "Your login credentials have expired" : "",
                "DeviceToken", str(user.get("DeviceToken")),
                "isCenterActive", gym.get("isCenterActive"), "isYDmembership", gym.get("isYDmembership"));
        Map<String, Object> settings = table("Settings").get(0);
        return row("isCompulsoryUpdate", settings.get("isCompulsoryUpdate"), "AppUpdateMsg", settings.get("AppUpdateMsg"),
                "CheckList", checkList);
    }

    Object homeScreen(Map<String, String> f) {
        Map<String, Object> user = user(f.get("TrainerUserId"));
        Map<String, Object> trainer = trainer(user, "");
        Object trainerId = trainer.get("TrainerId"), gymId = trainer.get("FitnessCenterId");
        Map<String, Object> gym = find("FitnessCenters", "FitnessCenterId", str(gymId));
        LocalDate today = LocalDate.now();
        int[] pt = new int[3], member = new int[3]; // active, inactive, about to expire
        for (Map<String, Object> s : where("Subscriptions", "FitnessCenterId", gymId)) {
            int[] counts = "PT".equals(s.get("Type")) ? (trainerId.equals(s.get("TrainerId")) ? pt : null) : member;
            if (counts == null) continue;
            LocalDate end = day(str(s.get("EndDate")));
            counts[end.isBefore(today) ? 1 : 0]++;
            if (!end.isBefore(today) && end.isBefore(today.plusDays(8))) counts[2]++;
        }
        List<Map<String, Object>> checkIns = where("CheckIns", "TrainerUserId", user.get("TrainerUserId"));
        Map<String, Object> open = find("CheckIns", "TrainerUserId", str(user.get("TrainerUserId")), "CheckOutTime", "");
        List<Map<String, Object>> sessions = where("Appointments", "TrainerUserId", user.get("TrainerUserId"));
        List<Map<String, Object>> live = new ArrayList<>();
        for (Map<String, Object> c : where("ClientCheckIns", "FitnessCenterId", gymId)) {
            if (!"".equals(c.get("CheckOutTime"))) continue;
            Map<String, Object> client = find("Clients", "CustomerUserId", str(c.get("CustomerUserId")));
            live.add(put(pick(client, "CustomerUserId", "ClientFirstName", "ClientLastName", "ClientProfilePic", "TrainerId"),
                    "Id", c.get("Id"), "ClientStatus", "Checked in"));
        }
        List<Map<String, Object>> notes = where("Notifications", "TrainerId", trainerId);
        Map<String, Object> home = pick(user, "TrainerEmail", "TrainerGender", "TrainerDOB", "TrainerAddress1", "TrainerAddress2",
                "TrainerLandMark", "TrainerCity", "TrainerState", "TrainerCountry", "TrainerPincode", "TrainerProfilePic",
                "TrainerCoverPic", "MotivationStatus");
        LocalDate born = day(str(user.get("TrainerDOB")));
        return put(home, "TrainerId", trainerId, "TrainerMobile", user.get("MobileNumber"), "ScreenName", f.get("ScreenName"),
                "TrainerDOB", born == null ? "" : born.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")), // as the profile edit reads it
                "FitnessCenterName", gym.get("FitnessCenterName"), "isFCOpen", gym.get("isFCOpen"),
                "ShowScanQR", str(trainer.get("IsQRTabAllowed")), "AllowedGymSubscription", str(trainer.get("GymMemberSubscriptionAllowed")),
                "ActiveSubscriptions", pt[0], "InActiveSubscriptions", pt[1], "AboutToExpire", "" + pt[2],
                "GymActiveSubscriptions", "" + member[0], "GymInActiveSubscriptions", "" + member[1], "GymAboutToExpire", "" + member[2],
                "NotAssignCount", "" + where("Clients", "FitnessCenterId", gymId).stream().filter(c -> "".equals(c.get("TrainerId"))).count(),
                "isCheckedIn", open == null ? "0" : "1", "CheckinTime", open == null ? "" : open.get("CheckInTime"),
                "CheckinTimeFormated", open == null ? "" : open.get("CheckInTime"),
                "TotalCheckins", "" + checkIns.size(), "TotalSessions", "" + sessions.size(),
                "TodaySession", "" + sessions.stream().filter(a -> today.equals(day(str(a.get("AppointmentDate"))))).count(),
                "LiveClients", live, "Notifications", notes, "Sponsored", new ArrayList<>(),
                "UnReadNotifications", "" + notes.stream().filter(n -> "0".equals(n.get("IsRead"))).count(),
                "FeedTitle", "", "ReopenTime", "", "TransformationLink", "", "TransformationStep", "");
    }

    Object appointments(Map<String, String> f) {
        LocalDate from = day(f.get("FromDate")), to = day(f.get("ToDate"));
        List<String> clients = Arrays.asList(f.get("SearchText").split(","));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : where("Appointments", "TrainerUserId", f.get("TrainerUserId"))) {
            LocalDate date = day(str(a.get("AppointmentDate")));
            if ((from == null || !date.isBefore(from)) && (to == null || !date.isAfter(to))
                    && (f.get("Status").isEmpty() || f.get("Status").equals(a.get("AppointmentStatusId")))
                    && (f.get("SearchText").isEmpty() || clients.contains(str(a.get("CustomerUserId"))))) {
                list.add(a);
            }
        }
        return row("Appointments", list);
    }

    Object addAppointment(Map<String, String> f) {
        Map<String, Object> edited = f.get("RecordId").isEmpty() ? null
                : find("Appointments", "RecordId", f.get("RecordId"), "TrainerUserId", f.get("TrainerUserId"));
        if (!f.get("RecordId").isEmpty() && edited == null) throw new Refusal("No such appointment");
        String recordId = "";
        // the checklist button shows when the trainer has checklist items (appointment-check-list/ lists them)
        Object trainerId = trainer(user(f.get("TrainerUserId")), "").get("TrainerId");
        for (String customer : f.get("CustomerUserId").split(",")) {
            Map<String, Object> client = find("Clients", "CustomerUserId", customer);
            if (client == null && !customer.isEmpty()) throw new Refusal("No such client: " + customer);
            Map<String, Object> a = edited != null ? edited : row("RecordId", id(), "TrainerUserId", f.get("TrainerUserId"), "RescheduledFrom", "", "RescheduledTo", "");
            // rescheduled to another date or start time: the one it had and the new one
            String from = a.get("AppointmentDate") + " " + a.get("AppointmentStartTime"), to = f.get("AppointmentDate") + " " + f.get("AppointmentStartTime");
            if (edited != null && "RESCHEDULED".equals(f.get("AppointmentStatus")) && !from.equals(to)) put(a, "RescheduledFrom", from, "RescheduledTo", to);
            put(a, "CustomerUserId", customer, "CustomerName", client == null ? "" : client.get("ClientFirstName") + " " + client.get("ClientLastName"),
                    "AppointmentPurposeId", f.get("PurposeId"), "AppointmentPurpose", name("AppointmentPurposes", "PurposeId", f.get("PurposeId"), "PurposeName"),
                    "AppointmentStatus", name("AppointmentStatuses", "StatusId", f.get("AppointmentStatus"), "StatusName"),
                    "ToDoTask", f.get("ToDoTask"), "AppointmentDate", f.get("AppointmentDate"),
                    "AppointmentStartTime", f.get("AppointmentStartTime"), "AppointmentEndTime", f.get("AppointmentEndTime"),
                    "AppointmentStatusId", f.get("AppointmentStatus"), "NotifyClient", f.get("NotifyClient"),
                    "ShowChecklist", where("CheckListItems", "TrainerId", trainerId).isEmpty() ? "0" : "1");
            if (edited == null) table("Appointments").add(a);
            recordId = str(a.get("RecordId"));
            if (edited != null) break;
        }
        return row("RecordId", recordId);
    }

    Object addMeasurement(Map<String, String> f) {
        Object recordedBy = user(f.get("TrainerUserId")).get("TrainerFirstName");
        return pick(put(image(save("Measurements", "MeasurementId", "MeasurementId", f, "Note", "DeviationNote"),
                "WeeklyImage", "ImageExtension", "WeeklyImage"), "RecordedBy", recordedBy), "MeasurementId");
    }

    /** A client's measurements, the last added first, 20 a page; the trainer who recorded one may edit it (IsAllowed). */
    Object measurements(Map<String, String> f) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : where("Measurements", "CustomerUserId", f.get("CustomerUserId"))) {
            list.add(0, put(new LinkedHashMap<>(m), "IsAllowed", f.get("TrainerUserId").equals(m.get("TrainerUserId")) ? "1" : "0"));
        }
        // the app sends the page number as ProductId
        int page = Math.max(1, Integer.parseInt(f.get("ProductId").isEmpty() ? "1" : f.get("ProductId")));
        return row("PageNo", "" + page, "TotalCount", "" + list.size(), "ClientMeasurements",
                new ArrayList<>(list.subList(Math.min(list.size(), (page - 1) * 20), Math.min(list.size(), page * 20))));
    }

    /** The list is asked for by the trainer's user id or by a trainer id (a gym's), the records are kept by the user id. */
    Object achievements(Map<String, String> f) {
        Map<String, Object> trainer = find("Trainers", "TrainerId", f.get("TrainerUserId"));
        List<Map<String, Object>> list = where("Achievements", "TrainerUserId", trainer == null ? f.get("TrainerUserId") : trainer.get("TrainerUserId"),
                "AchievementType", f.get("AchievementType"));
        list.removeIf(a -> !f.get("ClientId").isEmpty() && !f.get("ClientId").equals(a.get("ClientId")));
        return row("ClientTestimonial", list);
    }

    /** Checks the trainer in at the current gym, or out when checked in; by the gym's QR code or, where allowed, automatically. */
    Object checkInOut(Map<String, String> f) {
        Map<String, Object> user = user(f.get("TrainerUserId"));
        Map<String, Object> trainer = trainer(user, "");
        Map<String, Object> gym = find("FitnessCenters", "FitnessCenterId", str(trainer.get("FitnessCenterId")));
        boolean byCode = f.containsKey("QR_Code");
        if (byCode ? !f.get("QR_Code").equals(gym.get("QRCode")) : !"1".equals(trainer.get("CanTrainerAutoCheckIn"))) {
            throw new Refusal(byCode ? "Invalid QR code" : "Auto check-in is not allowed");
        }
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        Map<String, Object> open = find("CheckIns", "TrainerUserId", str(user.get("TrainerUserId")), "CheckOutTime", "");
        if (open != null) {
            set(open, "CheckOutTime", now);
        } else {
            open = row("Id", id(), "TrainerUserId", user.get("TrainerUserId"), "FitnessCenterId", gym.get("FitnessCenterId"),
                    "CheckInTime", now, "CheckOutTime", "");
            table("CheckIns").add(open);
        }
        return put(pick(open, "CheckInTime", "CheckOutTime"), "isCheckedIn", "".equals(open.get("CheckOutTime")) ? "1" : "0");
    }

    // ---- the records ----

    Map<String, Object> user(String trainerUserId) {
        Map<String, Object> user = find("Users", "TrainerUserId", trainerUserId);
        if (user == null) throw new Refusal("No such trainer");
        return user;
    }

    Map<String, Object> registered(Map<String, String> f) {
        Map<String, Object> user = find("Users", "MobileNumber", f.get("MobileNumber"));
        if (user == null || !"1".equals(user.get("IsPhoneVerified"))) throw new Refusal("Mobile number is not registered");
        return user;
    }

    /** The trainer record of the user at a gym: the one asked for, else the one chosen last, else the first. */
    Map<String, Object> trainer(Map<String, Object> user, String trainerId) {
        List<Map<String, Object>> mine = where("Trainers", "TrainerUserId", user.get("TrainerUserId"));
        if (mine.isEmpty()) throw new Refusal("The trainer works at no gym");
        for (String wanted : new String[]{trainerId, str(user.get("CurrentTrainerId"))}) {
            for (Map<String, Object> t : mine) {
                if (t.get("TrainerId").equals(wanted)) return t;
            }
        }
        return mine.get(0);
    }

    List<Map<String, Object>> gyms(Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : where("Trainers", "TrainerUserId", user.get("TrainerUserId"))) {
            Map<String, Object> gym = find("FitnessCenters", "FitnessCenterId", str(t.get("FitnessCenterId")));
            long unread = where("Notifications", "TrainerId", t.get("TrainerId")).stream().filter(n -> "0".equals(n.get("IsRead"))).count();
            list.add(put(pick(gym, "FitnessCenterName", "FitnessLocality", "FitnessCenterLogo"),
                    "Payload", gym.get("FitnessCenterKey"), "TrainerId", t.get("TrainerId"), "NotificationCount", "" + unread));
        }
        return list;
    }

    /** An uploaded image (base64 data and its extension) kept as a picture, its address under the url key. */
    Map<String, Object> image(Map<String, Object> record, String dataKey, String extensionKey, String urlKey) {
        Object data = record.remove(dataKey), extension = record.remove(extensionKey);
        if (!str(data).isEmpty()) record.put(urlKey, picture(str(extension), str(data)));
        else record.putIfAbsent(urlKey, ""); // a record saved without a picture still has its key (the app reads it)
        return record;
    }

    /** Keeps a picture sent as base64 with its extension (".jpg" or "jpg"); its address, "" for none. */
    String picture(String extension, String base64) {
        return picture("image/" + extension.replace(".", ""), java.util.Base64.getMimeDecoder().decode(base64));
    }

    /** Keeps a picture (or other file) sent to the server; the http address on this server that answers it. */
    synchronized String picture(String type, byte[] bytes) {
        if (bytes.length == 0) return "";
        String name = "" + (pictures.size() + 1);
        pictures.put(name, new java.util.AbstractMap.SimpleEntry<>(type, bytes));
        return "http://127.0.0.1:" + port() + PICTURES + name;
    }

    String issueCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        return code;
    }

    // ---- table helpers ----

    String id() {
        return "" + nextId++;
    }

    /** The rows whose keys hold the values (key, value, key, value ...). */
    List<Map<String, Object>> where(String table, Object... keyValues) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : table(table)) {
            boolean match = true;
            for (int i = 0; i < keyValues.length; i += 2) {
                match &= String.valueOf(keyValues[i + 1]).equals(str(r.get(keyValues[i])));
            }
            if (match) rows.add(r);
        }
        return rows;
    }

    Map<String, Object> find(String table, String... keyValues) {
        List<Map<String, Object>> rows = where(table, (Object[]) keyValues);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A record of the form's fields, keys renamed form -> model by the pairs: new, or the one whose id the form sends. */
    Map<String, Object> save(String table, String idKey, String formIdKey, Map<String, String> f, String... renames) {
        Map<String, Object> record = f.get(formIdKey).isEmpty() ? row(idKey, id()) : found(table, idKey, f.get(formIdKey));
        if (f.get(formIdKey).isEmpty()) table(table).add(record);
        Map<String, String> names = new HashMap<>();
        for (int i = 0; i < renames.length; i += 2) names.put(renames[i], renames[i + 1]);
        f.forEach((key, value) -> {
            if (!key.equals(formIdKey)) record.put(names.getOrDefault(key, key), value);
        });
        return record;
    }

    /** The name field of the option the form names: there must be one. */
    String name(String table, String idKey, String id, String nameKey) {
        Map<String, Object> option = find(table, idKey, id);
        if (option == null) throw new Refusal("No such option: " + id);
        return str(option.get(nameKey));
    }

    /** The record that the form names: there must be one. */
    Map<String, Object> found(String table, String... keyValues) {
        Map<String, Object> record = find(table, keyValues);
        if (record == null) throw new Refusal("No such record");
        return record;
    }

    Object remove(String table, String... keyValues) {
        table(table).remove(found(table, keyValues));
        return row(keyValues[0], keyValues[1]);
    }

    static String str(Object value) {
        return value == null ? "" : value.toString();
    }

    static Map<String, Object> row(Object... keyValues) {
        return put(new LinkedHashMap<>(), keyValues);
    }

    static Map<String, Object> put(Map<String, Object> row, Object... keyValues) {
        for (int i = 0; i < keyValues.length; i += 2) {
            row.put((String) keyValues[i], keyValues[i + 1]);
        }
        return row;
    }

    static Map<String, Object> putIfAbsent(Map<String, Object> row, Object... keyValues) {
        for (int i = 0; i < keyValues.length; i += 2) {
            row.putIfAbsent((String) keyValues[i], keyValues[i + 1]);
        }
        return row;
    }

    static Map<String, Object> set(Map<String, Object> row, String key, Object value) {
        return put(row, key, value);
    }

    /** A copy of the keys of a row, "" for the missing ones. */
    static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (String key : keys) {
            copy.put(key, row == null || row.get(key) == null ? "" : row.get(key));
        }
        return copy;
    }

    /** A date sent as dd/MM/yyyy or yyyy-MM-dd; null when empty. */
    static LocalDate day(String text) {
        if (text == null || text.isEmpty()) return null;
        return text.contains("/") ? LocalDate.parse(text, DateTimeFormatter.ofPattern("dd/MM/yyyy")) : LocalDate.parse(text.substring(0, 10));
    }

    // ---- HTTP ----

    /** Answers a kept picture with its bytes and content type. */
    void servePicture(HttpExchange exchange) throws IOException {
        Map.Entry<String, byte[]> picture = pictures.get(exchange.getRequestURI().getPath().substring(PICTURES.length()));
        if (picture != null) exchange.getResponseHeaders().set("Content-Type", picture.getKey());
        exchange.sendResponseHeaders(picture == null ? 404 : 200, picture == null ? -1 : picture.getValue().length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (picture != null) out.write(picture.getValue());
        }
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        Function<Map<String, String>, Object> endpoint = endpoints.get(path);
        Map<String, Object> reply;
        int code = 200;
        if (endpoint == null) {
            code = 404;
            reply = envelope("error", "404", "No such endpoint: " + path, null);
        } else {
            try {
                String type = str(exchange.getRequestHeaders().getFirst("Content-Type"));
                Map<String, String> form = type.startsWith("multipart/") ? multipart(type, exchange.getRequestBody().readAllBytes())
                        : form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                synchronized (this) {
                    reply = envelope("success", "200", "OK", endpoint.apply(form));
                }
            } catch (Refusal r) {
                reply = envelope("error", "400", r.getMessage(), null);
            } catch (RuntimeException e) {
                reply = envelope("error", "500", String.valueOf(e), null);
            }
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, Object> envelope(String status, String statusCode, String message, Object data) {
        return row("status", status, "status_code", statusCode, "message", message, "data", data, "extra_param", null);
    }

    /** The parts of a multipart body as form fields; a file part is kept, and reads as its address. */
    Map<String, String> multipart(String type, byte[] body) {
        Map<String, String> fields = form("");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int split = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find() || name.start() > split) continue;
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("(?i)content-type: ([^\r\n]*)").matcher(part.substring(0, split));
            fields.put(name.group(1), !part.substring(0, split).contains("filename=") ? new String(content, StandardCharsets.UTF_8)
                    : picture(file.find() ? file.group(1) : "application/octet-stream", content));
        }
        return fields;
    }

    /** The form fields of a urlencoded body; an absent field reads as "". */
    static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<String, String>() {
            @Override
            public String get(Object key) {
                return getOrDefault(key, "");
            }
        };
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }
}
