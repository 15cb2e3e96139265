// Stand-in backend, part: the home and settings area (FCInterface's fitness-center-info/, its rules/ and notices/) and
// a client's calorie budget (ProfileInterface.addDietGoalCalories). Part of the stand-in for the app's own server (see
// BackendServer); seeds in data-home.json. The centre's calls send no trainer or gym: they answer for the gym that the
// app entered last (features/, sent with the chosen gym's trainer id each time the home page opens).
package backend;

import java.util.Map;
import java.util.function.Function;

import static backend.BackendServer.row;
import static backend.BackendServer.str;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(BackendServer s) {
        Function<Map<String, String>, Object> features = s.endpoints.get("features/");
        s.on("features/", f -> {
            Object reply = features.apply(f);
            s.table("EnteredGym").clear();
            s.table("EnteredGym").add(row("FitnessCenterId", s.trainer(s.user(f.get("TrainerUserId")), f.get("TrainerId")).get("FitnessCenterId")));
            return reply;
        });
        s.on("fitness-center-info/", f -> {
            Map<String, Object> info = BackendServer.pick(s.found("FitnessCenters", "FitnessCenterId", gymId(s)),
                    "FitnessCenterId", "FitnessCenterName", "FitnessCenterLogo");
            info.putAll(s.found("FitnessCenterInfo", "FitnessCenterId", gymId(s)));
            return info;
        });
        s.on("fitness-center-info/rules/", f -> s.where("FitnessCenterRules", "FitnessCenterId", gymId(s)));
        s.on("fitness-center-info/notices/", f -> s.where("FitnessCenterNotices", "FitnessCenterId", gymId(s)));
        s.on("add-calorie-budget/", f -> {
            if (s.find("Clients", "CustomerUserId", f.get("CustomerUserId")) == null) throw new BackendServer.Refusal("No such client");
            if (!f.get("DailyTargetCalories").matches("\\d+(\\.\\d+)?")) throw new BackendServer.Refusal("Enter the daily calories");
            s.table("CalorieBudgets").removeIf(b -> f.get("CustomerUserId").equals(b.get("CustomerUserId")));
            return BackendServer.pick(s.save("CalorieBudgets", "RecordId", "RecordId", f), "RecordId");
        });
    }

    /** The gym the app entered last. */
    static String gymId(BackendServer s) {
        if (s.table("EnteredGym").isEmpty()) throw new BackendServer.Refusal("Choose a gym first");
        return str(s.table("EnteredGym").get(0).get("FitnessCenterId"));
    }
}
