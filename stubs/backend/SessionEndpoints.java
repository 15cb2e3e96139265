// Stand-in backend, part: a client's PT subscriptions, session requests, recorded and no-show sessions, session packages
// and logs, payments, subscriptions, plans and order summary, appointment checklists (ClientInterface); the trainer's
// attendance, batch services and batch delete (TrainerInterface, FCInterface). Registered by BackendServer.register();
// seeds in data-sessions.json.
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.BackendServer.put;
import static backend.BackendServer.row;
import static backend.BackendServer.str;

class SessionEndpoints {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a", Locale.ENGLISH);

    static void register(BackendServer s) {
        s.on("trainer-category-list/", f -> row("CategoryList", s.where("TrainerServices", "TrainerId", f.get("TrainerId"))));
        s.on("personal-training/", f -> personalTraining(s, f.get("CustomerUserId"), f.get("TrainerId"), ""));
        s.on("pt-session-request-list/", f -> row("PTRequests", s.where("PTRequests", "CustomerUserId", f.get("CustomerUserId"),
                "SubscriptionId", f.get("SubscriptionId"), "RequestStatus", "PENDING")));
        s.on("accept-reject-pt-session/", f -> answer(s, f));
        s.on("subscription-session-list/", f -> {
            List<Map<String, Object>> list = s.where("PTSessions", "CustomerUserId", f.get("CustomerUserId"), "SubscriptionId", f.get("SubscriptionId"));
            list.removeIf(x -> !f.get("SessionType").isEmpty() && "NO_SHOW".equals(f.get("SessionType")) != "1".equals(x.get("IsNoShow")));
            return row("PTSessions", list);
        });
        s.on("payment-history/", f -> payments(s, f));
        s.on("trainer-check-in-list/", f -> attendance(s, f));
        // the services a batch can offer (the trainer's), and deleting a batch
        s.on("fitness-center-subscription-category/", f -> {
            List<Map<String, Object>> services = new ArrayList<>();
            for (Map<String, Object> t : s.where("TrainerServices", "TrainerId", f.get("TrainerId"))) {
                services.add(row("Id", t.get("ServiceId"), "Title", t.get("ServiceName"), "Image", "", "IsWorkout", "0", "BodyPartId", "", "IsSubCategoryAvailable", "0"));
            }
            return row("ObjectsArray", services);
        });
        s.on("delete-batch/", f -> s.remove("Batches", "BatchId", f.get("BatchId"), "TrainerUserId", f.get("UserId")));
        // an appointment's checklist: the trainer's items, ticked as last submitted
        s.on("appointment-check-list/", f -> {
            Map<String, Object> done = s.find("CheckListSubmissions", "AppointmentId", f.get("AppointmentId"));
            List<String> ticked = java.util.Arrays.asList(done == null ? new String[0] : str(done.get("CheckListId")).split(","));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> item : s.where("CheckListItems", "TrainerId", f.get("TrainerId"))) {
                items.add(row("CheckListId", item.get("CheckListId"), "Title", item.get("Title"), "IsChecked", ticked.contains(str(item.get("CheckListId"))) ? "1" : "0"));
            }
            return row("CheckListForm", items, "Note", done == null ? "" : done.get("Note"));
        });
        s.on("submit-check-list/", f -> {
            Map<String, Object> appointment = s.found("Appointments", "RecordId", f.get("AppointmentId"));
            Map<String, Object> done = s.find("CheckListSubmissions", "AppointmentId", f.get("AppointmentId"));
            if (done == null) s.table("CheckListSubmissions").add(done = row("AppointmentId", f.get("AppointmentId")));
            return put(done, "CustomerUserId", f.get("CustomerUserId").isEmpty() ? appointment.get("CustomerUserId") : f.get("CustomerUserId"),
                    "TrainerId", f.get("TrainerId"), "CheckListId", f.get("CheckListId"), "Note", f.get("Note"));
        });
        // a client's subscriptions, their plans and the order summary with a coupon
        s.on("customer-subscriptions/", f -> subscriptions(s, f));
        s.on("customer-subscription-detail/", f -> s.found("MembershipPlans", "MembershipPlanId", f.get("MembershipId")));
        s.on("order-summary/", f -> orderSummary(s, f));
        // session packages a trainer gives a client, and the sessions logged against them
        s.on("client-session-list/", f -> sessionPackages(s, f.get("CustomerUserId"), f.get("TrainerId")));
        s.on("client-create-session/", f -> {
            if (!f.get("SessionNo").matches("[1-9][0-9]*")) throw new BackendServer.Refusal("Enter No of Session");
            Map<String, Object> p = s.save("SessionPackages", "SessionId", "SessionId", f, "SessionNo", "TotalSessionCount");
            p.putIfAbsent("SessionTime", LocalDateTime.now().format(TIME));
            return row("CustomerSessionId", p.get("SessionId"));
        });
        s.on("client-delete-session/", f -> s.remove("SessionPackages", "SessionId", f.get("SessionId")));
        s.on("client-start-session/", f -> {
            Map<String, Object> counts = sessionPackages(s, f.get("CustomerUserId"), f.get("TrainerId"));
            if (Integer.parseInt(str(counts.get("RemainingSessionCount"))) <= 0) throw new BackendServer.Refusal("No sessions left, create a session first");
            String category = s.name("TrainerServices", "ServiceId", f.get("ServiceId"), "ServiceName");
            Map<String, Object> log = row("SessionLogId", s.id(), "CustomerUserId", f.get("CustomerUserId"), "TrainerId", f.get("TrainerId"),
                    "CategoryId", f.get("ServiceId"), "CategoryName", category, "Feedback", f.get("Feedback"),
                    "SessionTime", LocalDateTime.now().format(TIME), "CustomerProfileId", f.get("CustomerUserId"), "FitnessCenterId", "1");
            s.table("SessionLogs").add(log);
            return row("CategoryName", category, "StartCustomerSessionId", log.get("SessionLogId"));
        });
        s.on("client-delete-session-log/", f -> s.remove("SessionLogs", "SessionLogId", f.get("SessionLogId")));
        s.on("start-session-request/", f -> {
            Map<String, Object> sub = s.found("PTSubscriptions", "SubscriptionId", f.get("SubscriptionId"), "CustomerUserId", f.get("CustomerUserId"));
            return BackendServer.pick(record(s, sub, s.name("TrainerServices", "ServiceId", f.get("ServiceId"), "ServiceName"), "0"), "SessionId");
        });
    }

    /** The client's PT subscriptions with their session counts, the one asked for first; active while one has not ended. */
    static Object personalTraining(BackendServer s, String client, String trainerId, String first) {
        List<Map<String, Object>> subs = new ArrayList<>();
        double paid = 0, pending = 0;
        boolean active = false;
        for (Map<String, Object> sub : s.where("PTSubscriptions", "CustomerUserId", client)) {
            Map<String, Object> copy = new LinkedHashMap<>(sub);
            int show = 0, noShow = 0;
            for (Map<String, Object> session : s.where("PTSessions", "SubscriptionId", sub.get("SubscriptionId"))) {
                if ("1".equals(session.get("IsNoShow"))) noShow++; else show++;
            }
            int total = Integer.parseInt(str(sub.get("TotalPTSessions")));
            Map<String, Object> trainer = s.find("Trainers", "TrainerId", str(sub.get("TrainerId")));
            Map<String, Object> user = trainer == null ? null : s.find("Users", "TrainerUserId", str(trainer.get("TrainerUserId")));
            put(copy, "ClientShow", "" + show, "ClientNoShow", "" + noShow, "PendingSessions", "" + (total - show - noShow),
                    "TrainerName", user == null ? "" : user.get("TrainerFirstName") + " " + user.get("TrainerLastName"),
                    "TrainerProfilePic", user == null ? "" : user.get("TrainerProfilePic"));
            if (str(sub.get("SubscriptionId")).equals(first)) subs.add(0, copy); else subs.add(copy);
            active |= !LocalDate.parse(str(sub.get("EndDate")), DAY).isBefore(LocalDate.now());
            for (Map<String, Object> p : s.where("Payments", "SubscriptionId", sub.get("SubscriptionId"))) {
                if ("PAID".equals(p.get("PaymentStatus"))) paid += Double.parseDouble(str(p.get("PaymentAmount")));
                else pending += Double.parseDouble(str(p.get("ExpectedPaymentAmount")));
            }
        }
        List<Map<String, Object>> stats = new ArrayList<>();
        stats.add(row("TotalPaidAmount", "" + paid, "TotalPendingAmount", "" + pending, "TotalAmount", "" + (paid + pending)));
        return row("IsPTActive", active ? "1" : "0", "PTCustomerSubscriptions", subs, "OverAllStats", stats,
                "Promotions", new ArrayList<>(), "TrainersList", new ArrayList<>(), "IsRequestedButton", requestButton(s, client, trainerId),
                "TotalAmountEarned", "" + paid);
    }

    /** "1" (the PT screens' session button) while the client has a PT subscription with the trainer that has not ended. */
    static String requestButton(BackendServer s, String client, String trainerId) {
        return s.where("PTSubscriptions", "CustomerUserId", client, "TrainerId", trainerId).stream()
                .anyMatch(x -> !LocalDate.parse(str(x.get("EndDate")), DAY).isBefore(LocalDate.now())) ? "1" : "0";
    }

    /** The client's payments to the trainer whose (paid or expected) date lies in the range, 10 a page, the latest first, with the totals. */
    static Object payments(BackendServer s, Map<String, String> f) {
        LocalDate from = BackendServer.day(f.get("StartDate")), to = BackendServer.day(f.get("EndDate"));
        List<Map<String, Object>> list = new ArrayList<>();
        double paid = 0, pending = 0;
        for (Map<String, Object> p : s.where("Payments", "CustomerUserId", f.get("CustomerUserId"), "TrainerId", f.get("TrainerId"))) {
            LocalDate date = BackendServer.day(str(p.get("PAID".equals(p.get("PaymentStatus")) ? "PaymentDate" : "ExpectedPaymentDate")));
            if ((from != null && date.isBefore(from)) || (to != null && date.isAfter(to))) continue;
            list.add(0, p);
            if ("PAID".equals(p.get("PaymentStatus"))) paid += Double.parseDouble(str(p.get("PaymentAmount")));
            else pending += Double.parseDouble(str(p.get("ExpectedPaymentAmount")));
        }
        int page = Integer.parseInt(f.get("PageNo"));
        List<Map<String, Object>> stats = new ArrayList<>();
        stats.add(row("TotalPaidAmount", "" + paid, "TotalPendingAmount", "" + pending, "TotalAmount", "" + (paid + pending)));
        return row("TotalCount", "" + list.size(), "OverAllStats", stats,
                "PaymentHistory", new ArrayList<>(list.subList(Math.min(list.size(), page * 10 - 10), Math.min(list.size(), page * 10))));
    }

    /** The client's session packages from the trainer and the sessions logged, the latest first; remaining = packages' total less logged. */
    static Map<String, Object> sessionPackages(BackendServer s, String client, String trainerId) {
        List<Map<String, Object>> packages = s.where("SessionPackages", "CustomerUserId", client, "TrainerId", trainerId);
        List<Map<String, Object>> logs = new ArrayList<>(s.where("SessionLogs", "CustomerUserId", client, "TrainerId", trainerId));
        java.util.Collections.reverse(logs);
        int total = packages.stream().mapToInt(p -> Integer.parseInt(str(p.get("TotalSessionCount")))).sum();
        return row("TotalSessionCount", "" + total, "RemainingSessionCount", "" + (total - logs.size()),
                "SessionLogID", packages, "CustomerSessionLogList", logs);
    }

    /** The client's PT and gym subscriptions with their plans; with a trainer named, only that trainer's. */
    static Object subscriptions(BackendServer s, Map<String, String> f) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String table : new String[]{"PTSubscriptions", "GymSubscriptions"}) {
            for (Map<String, Object> sub : s.where(table, "CustomerUserId", f.get("CustomerUserId"))) {
                if (!f.get("TrainerId").isEmpty() && !f.get("TrainerId").equals(sub.get("TrainerId"))) continue;
                Map<String, Object> plan = s.found("MembershipPlans", "MembershipPlanId", str(sub.get("MembershipPlanId")));
                Map<String, Object> trainer = s.find("Trainers", "TrainerId", str(sub.get("TrainerId")));
                Map<String, Object> user = trainer == null ? null : s.find("Users", "TrainerUserId", str(trainer.get("TrainerUserId")));
                list.add(put(BackendServer.pick(sub, "SubscriptionId", "MembershipPlanId", "StartDate", "EndDate", "DisplayStatus", "PaymentStatus"),
                        "MembershipPlanName", plan.get("PlanName"), "Category", plan.get("Category"), "PlanPeriod", plan.get("PlanPeriodLength"),
                        "PlanPeriodUnit", plan.get("PlanPeriodUnits"), "NoOfSession", plan.get("NoOfSession"), "TotalPrice", plan.get("PlanPrice"),
                        "TrainerName", user == null ? "" : user.get("TrainerFirstName") + " " + user.get("TrainerLastName")));
            }
        }
        return row("ObjectsArray", list);
    }

    /** The bill of a plan (of the client's PT or gym subscription, when one is named): its price, less a valid coupon's percentage, and the installments. */
    static Object orderSummary(BackendServer s, Map<String, String> f) {
        Map<String, Object> plan = s.found("MembershipPlans", "MembershipPlanId", f.get("MembershipPlanId"));
        Map<String, Object> pt = s.find("PTSubscriptions", "SubscriptionId", f.get("SubscriptionId"), "CustomerUserId", f.get("CustomerUserId"));
        Map<String, Object> sub = f.get("SubscriptionId").isEmpty() ? new LinkedHashMap<>() : pt != null ? pt
                : s.found("GymSubscriptions", "SubscriptionId", f.get("SubscriptionId"), "CustomerUserId", f.get("CustomerUserId"));
        String trainerId = f.get("TrainerId").isEmpty() ? str(sub.get("TrainerId")) : f.get("TrainerId");
        Map<String, Object> trainer = s.find("Trainers", "TrainerId", trainerId);
        Map<String, Object> user = trainer == null ? null : s.find("Users", "TrainerUserId", str(trainer.get("TrainerUserId")));
        String discounted = str(plan.get("DiscountedPrice"));
        double bill = Double.parseDouble(discounted.isEmpty() || discounted.equals("0") ? str(plan.get("PlanPrice")) : discounted);
        Map<String, Object> coupon = f.get("CouponCode").isEmpty() ? null : s.find("Coupons", "CouponCode", f.get("CouponCode"));
        double off = coupon == null ? 0 : Math.round(bill * Double.parseDouble(str(coupon.get("DiscountPercent")))) / 100.0;
        List<Map<String, Object>> installments = new ArrayList<>();
        for (Map<String, Object> p : s.where("Payments", "SubscriptionId", sub.get("SubscriptionId"))) {
            installments.add(row("SchedulePayments", p.get("PaymentScheduleDate"), "InstallmentPrice", p.get("ExpectedPaymentAmount"),
                    "PaymentStatus", "PENDING".equals(p.get("PaymentStatus")) ? "PD" : p.get("PaymentStatus"), "PaymentDate", p.get("PaymentDate")));
        }
        return put(BackendServer.pick(plan, "PlanName", "Category", "PlanPeriodLength", "PlanPeriodUnits", "NoOfSession", "PlanPrice", "DiscountedPrice"),
                "TrainerId", user == null ? "" : trainerId, "TrainerName", user == null ? "" : user.get("TrainerFirstName") + " " + user.get("TrainerLastName"),
                "TrainerProfilePic", user == null ? "" : user.get("TrainerProfilePic"), "StartDate", str(sub.get("StartDate")), "EndDate", str(sub.get("EndDate")),
                "DisplayStatus", str(sub.get("DisplayStatus")), "DisplayPaymentStatus", str(sub.get("DisplayPaymentStatus")),
                "BillPrice", money(bill), "NewBillPrice", money(bill - off), "CouponDiscountPrice", money(off),
                "CouponCodeApplied", coupon == null ? "" : coupon.get("CouponCode"), "CouponText", coupon == null ? "" : coupon.get("CouponText"),
                "IsPaymentEnabled", "0", "Installments", installments);
    }

    static String money(double amount) {
        return amount == Math.rint(amount) ? "" + (long) amount : "" + amount;
    }

    /** The trainer's check-ins in the period (All, CurrentWeek, CurrentMonth, LastWeek, LastMonth), the latest first, 10 a page. */
    static Object attendance(BackendServer s, Map<String, String> f) {
        LocalDate today = LocalDate.now(), from = null, to = today;
        LocalDate week = today.minusDays(today.getDayOfWeek().getValue() - 1), month = today.withDayOfMonth(1);
        switch (f.get("StartDate")) {
            case "CurrentWeek": from = week; break;
            case "CurrentMonth": from = month; break;
            case "LastWeek": from = week.minusWeeks(1); to = week.minusDays(1); break;
            case "LastMonth": from = month.minusMonths(1); to = month.minusDays(1); break;
            default: break;
        }
        DateTimeFormatter stored = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"), time = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
        List<Map<String, Object>> logs = new ArrayList<>();
        for (Map<String, Object> c : s.where("CheckIns", "TrainerUserId", f.get("TrainerUserId"))) {
            LocalDateTime in = LocalDateTime.parse(str(c.get("CheckInTime")), stored);
            if ((from != null && in.toLocalDate().isBefore(from)) || in.toLocalDate().isAfter(to)) continue;
            LocalDateTime out = str(c.get("CheckOutTime")).isEmpty() ? null : LocalDateTime.parse(str(c.get("CheckOutTime")), stored);
            logs.add(0, row("CheckInDate", in.format(DAY), "CheckInTime", in.format(time),
                    "CheckOutDate", out == null ? "" : out.format(DAY), "CheckOutTime", out == null ? "" : out.format(time)));
        }
        int page = Integer.parseInt(f.get("PageNo"));
        return row("TotalAttendance", "" + logs.size(), "FromDate", from == null ? "" : from.format(DAY), "ToDate", to.format(DAY),
                "TrainerAttendanceLog", new ArrayList<>(logs.subList(Math.min(logs.size(), page * 10 - 10), Math.min(logs.size(), page * 10))));
    }

    /** A batch with the names of the services it offers (ServiceSelectedId: comma-separated ids), as the list and form show them. */
    static Map<String, Object> serviceNames(BackendServer s, Map<String, Object> batch) {
        List<String> names = new ArrayList<>();
        for (String id : str(batch.get("ServiceSelectedId")).split(",")) {
            if (!id.isEmpty()) names.add(s.name("TrainerServices", "ServiceId", id, "ServiceName"));
        }
        return put(batch, "ServiceName", String.join(",", names));
    }

    /** Accepts (the session is recorded) or rejects a pending request; the reply is the subscription's new counts. */
    static Object answer(BackendServer s, Map<String, String> f) {
        Map<String, Object> request = s.found("PTRequests", "SessionId", f.get("PTSessionId"), "RequestStatus", "PENDING");
        if (!"ACCEPTED".equals(f.get("RequestStatus")) && !"REJECTED".equals(f.get("RequestStatus"))) throw new BackendServer.Refusal("Unknown answer");
        request.put("RequestStatus", f.get("RequestStatus"));
        Map<String, Object> sub = s.found("PTSubscriptions", "SubscriptionId", str(request.get("SubscriptionId")));
        if ("ACCEPTED".equals(f.get("RequestStatus"))) record(s, sub, str(request.get("Title")), "0");
        return personalTraining(s, str(sub.get("CustomerUserId")), str(sub.get("TrainerId")), str(sub.get("SubscriptionId")));
    }

    /** A session of the subscription, recorded now; there must be one left. */
    static Map<String, Object> record(BackendServer s, Map<String, Object> sub, String title, String noShow) {
        if (s.where("PTSessions", "SubscriptionId", sub.get("SubscriptionId")).size() >= Integer.parseInt(str(sub.get("TotalPTSessions")))) {
            throw new BackendServer.Refusal("No sessions left in this subscription");
        }
        Map<String, Object> session = row("SessionId", s.id(), "SubscriptionId", sub.get("SubscriptionId"), "CustomerUserId", sub.get("CustomerUserId"),
                "Title", title, "RecordTime", LocalDateTime.now().format(TIME), "IsNoShow", noShow, "CheckInId", "");
        s.table("PTSessions").add(session);
        return session;
    }
}
