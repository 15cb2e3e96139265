// Stand-in for the community part of the app's backend (app.community.callbacks.CommunityInterface): profiles, posts
// with likes, comments and reports, follow requests and follows, and the community notifications they raise, kept in
// BackendServer's tables (seeds in data-community.json). UserId is the member acting; members are the trainers (Users)
// and the gyms' clients (Clients), one id space. Pages hold 10 rows; posts, comments and notifications come newest first.
package backend;

import static backend.BackendServer.pick;
import static backend.BackendServer.put;
import static backend.BackendServer.row;
import static backend.BackendServer.str;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class CommunityEndpoints {

    static final int PAGE = 10;

    private CommunityEndpoints() {
    }

    static void register(BackendServer s) {
        s.on("community-profile/", f -> profile(s, f.get("UserId"), member(s, f.get("ProfileUserId"))));
        s.on("community-posts/", f -> postPage(s, f, p -> f.get("ProfileUserId").equals(p.get("UserId"))
                && (f.get("ActiveStatus").isEmpty() || f.get("ActiveStatus").equals(p.get("Status")))));
        // the home feed: active posts of the member and of those the member follows
        s.on("community-home-posts/", f -> postPage(s, f, p -> "active".equals(p.get("Status"))
                && (f.get("UserId").equals(p.get("UserId")) || "Following".equals(mutual(s, f.get("UserId"), str(p.get("UserId")))))));
        s.on("add-post/", f -> addPost(s, f.get("UserId"), f.get("PostText"), s.picture(f.get("Extension"), f.get("PostImage")), ""));
        s.on("add-video-post/", f -> addPost(s, f.get("UserId"), f.get("PostText"), "", f.get("PostVideo")));
        s.on("like-post/", f -> like(s, f.get("UserId"), s.found("CommunityPosts", "PostId", f.get("PostId"))));
        s.on("delete-post/", f -> {
            s.found("CommunityPosts", "PostId", f.get("PostId"), "UserId", f.get("UserId"));
            for (String table : new String[]{"PostLikes", "PostComments", "PostReports"}) {
                s.table(table).removeIf(r -> f.get("PostId").equals(r.get("PostId")));
            }
            return s.remove("CommunityPosts", "PostId", f.get("PostId"));
        });
        // a reported post is no longer shown to the member who reported it
        s.on("report-post/", f -> {
            s.found("CommunityPosts", "PostId", f.get("PostId"));
            if (s.find("PostReports", "PostId", f.get("PostId"), "UserId", f.get("UserId")) == null) {
                s.table("PostReports").add(row("PostId", f.get("PostId"), "UserId", f.get("UserId")));
            }
            return row("PostId", f.get("PostId"));
        });
        s.on("post-likes/", f -> members(s, f, ids(s.where("PostLikes", "PostId", s.found("CommunityPosts", "PostId", f.get("PostId")).get("PostId")), "UserId")));
        s.on("post-comments/", f -> {
            List<Map<String, Object>> comments = comments(s, f.get("UserId"), f.get("PostId"));
            return row("Post", post(s, f.get("UserId"), s.found("CommunityPosts", "PostId", f.get("PostId"))),
                    "AllComments", slice(comments, f), "TotalCount", "" + comments.size());
        });
        s.on("add-post-comment/", f -> addComment(s, f.get("UserId"), s.found("CommunityPosts", "PostId", f.get("PostId")), f.get("CommentText")));
        // a reported comment is no longer shown or counted for the member who reported it
        s.on("report-comment/", f -> {
            s.found("PostComments", "CommentId", f.get("CommentId"), "PostId", f.get("PostId"));
            if (s.find("CommentReports", "CommentId", f.get("CommentId"), "UserId", f.get("UserId")) == null) {
                s.table("CommentReports").add(row("CommentId", f.get("CommentId"), "UserId", f.get("UserId")));
            }
            return row("CommentId", f.get("CommentId"), "CommentsCount", "" + comments(s, f.get("UserId"), f.get("PostId")).size());
        });
        s.on("send-follow-request/", f -> follow(s, f.get("UserId"), f.get("ProfileUserId")));
        s.on("respond-follow-request/", f -> respond(s, f.get("UserId"), f.get("ProfileUserId"), "1".equals(f.get("RequestFlag"))));
        s.on("unfollow/", f -> {
            s.remove("CommunityFollows", "FollowerId", f.get("UserId"), "FollowingId", f.get("ProfileUserId"), "Accepted", "1");
            return state(s, f.get("UserId"), f.get("ProfileUserId"));
        });
        s.on("followers/", f -> members(s, f, ids(s.where("CommunityFollows", "FollowingId", member(s, f.get("ProfileUserId")).get("UserId"), "Accepted", "1"), "FollowerId")));
        s.on("following/", f -> members(s, f, ids(s.where("CommunityFollows", "FollowerId", member(s, f.get("ProfileUserId")).get("UserId"), "Accepted", "1"), "FollowingId")));
        s.on("friend-requests/", f -> members(s, f, ids(s.where("CommunityFollows", "FollowingId", f.get("UserId"), "Accepted", "0"), "FollowerId")));
        s.on("friend-list/", f -> members(s, f, gymMembers(s, f.get("UserId"))));
        // the list is seen once it is sent: its notifications are read
        s.on("community-notifications/", f -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> n : s.where("CommunityNotifications", "UserId", f.get("UserId"))) {
                list.add(0, pick(n, "NotificationId", "NotificationText", "NotificationType", "DetailsId", "UserType", "UserProfilePic", "NotificationDate"));
                n.put("IsRead", "1");
            }
            return row("AllNotifications", slice(list, f), "TotalCount", "" + list.size());
        });
        s.on("community-notification-count/", f -> row("NotificationCount",
                "" + s.where("CommunityNotifications", "UserId", f.get("UserId"), "IsRead", "0").size()));
        // the trainer's own pictures (ProfileInterface.uploadPic / uploadCoverPic): MemberId carries the base64 data, Image its type
        s.on("upload-profile-pic/", f -> picture(s, f, "TrainerProfilePic"));
        s.on("upload-cover-pic/", f -> picture(s, f, "TrainerCoverPic"));
    }

    // ---- members and follows ----

    /** A trainer (Users) or a client (Clients) by id, with the record it stands on under "Record". */
    static Map<String, Object> member(BackendServer s, String userId) {
        Map<String, Object> user = s.find("Users", "TrainerUserId", userId);
        if (user != null) {
            return row("UserId", userId, "UserType", "trainer", "UserName", (user.get("TrainerFirstName") + " " + str(user.get("TrainerLastName"))).trim(),
                    "UserProfilePic", str(user.get("TrainerProfilePic")), "Record", user);
        }
        Map<String, Object> client = s.find("Clients", "CustomerUserId", userId);
        if (client == null) throw new BackendServer.Refusal("No such member");
        return row("UserId", userId, "UserType", "customer", "UserName", (client.get("ClientFirstName") + " " + str(client.get("ClientLastName"))).trim(),
                "UserProfilePic", str(client.get("ClientProfilePic")), "Record", client);
    }

    /** The follow state with another member as the acting one sees it. */
    static String mutual(BackendServer s, String userId, String otherId) {
        if (userId.equals(otherId)) return "SelfProfile";
        Map<String, Object> out = s.find("CommunityFollows", "FollowerId", userId, "FollowingId", otherId);
        Map<String, Object> in = s.find("CommunityFollows", "FollowerId", otherId, "FollowingId", userId);
        if (out != null) return "1".equals(out.get("Accepted")) ? "Following" : "Requested";
        if (in != null) return "1".equals(in.get("Accepted")) ? "FollowBack" : "Received";
        return "Follow";
    }

    static Map<String, Object> state(BackendServer s, String userId, String otherId) {
        return row("UserId", otherId, "MutualStatus", mutual(s, userId, otherId));
    }

    /** Follows (as a request the other accepts), or withdraws the member's request or follow. */
    static Object follow(BackendServer s, String userId, String otherId) {
        member(s, otherId);
        if (userId.equals(otherId)) throw new BackendServer.Refusal("You can't follow yourself");
        Map<String, Object> sent = s.find("CommunityFollows", "FollowerId", userId, "FollowingId", otherId);
        if (sent != null) {
            s.table("CommunityFollows").remove(sent);
        } else {
            s.table("CommunityFollows").add(row("FollowerId", userId, "FollowingId", otherId, "Accepted", "0"));
            notify(s, otherId, userId, "sent you a follow request", "FRIEND_REQUEST", userId);
        }
        return state(s, userId, otherId);
    }

    /** Accepts or declines the request that the other member sent. */
    static Object respond(BackendServer s, String userId, String otherId, boolean accept) {
        Map<String, Object> request = s.found("CommunityFollows", "FollowerId", otherId, "FollowingId", userId, "Accepted", "0");
        if (accept) {
            request.put("Accepted", "1");
            notify(s, otherId, userId, "accepted your follow request", "PROFILE", userId);
        } else {
            s.table("CommunityFollows").remove(request);
        }
        return state(s, userId, otherId);
    }

    /** The members of the acting trainer's gym: its clients and its other trainers. */
    static List<String> gymMembers(BackendServer s, String userId) {
        Object gymId = s.trainer(s.user(userId), "").get("FitnessCenterId");
        List<String> ids = ids(s.where("Trainers", "FitnessCenterId", gymId), "TrainerUserId");
        ids.addAll(ids(s.where("Clients", "FitnessCenterId", gymId), "CustomerUserId"));
        ids.remove(userId);
        return ids;
    }

    /** A page of members (CommunityClientListDO) whose names hold SearchText, with the follow state of each. */
    static Object members(BackendServer s, Map<String, String> f, List<String> ids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> m = member(s, id);
            if (str(m.get("UserName")).toLowerCase().contains(f.get("SearchText").toLowerCase())) {
                list.add(row("ClientUserId", id, "ClientUserType", m.get("UserType"), "ClientName", m.get("UserName"),
                        "ClientProfilePic", m.get("UserProfilePic"), "MutualStatus", mutual(s, f.get("UserId"), id)));
            }
        }
        return row("AllClients", slice(list, f), "TotalClients", "" + list.size());
    }

    static Object profile(BackendServer s, String userId, Map<String, Object> m) {
        @SuppressWarnings("unchecked")
        Map<String, Object> r = (Map<String, Object>) m.get("Record");
        boolean trainer = "trainer".equals(m.get("UserType"));
        String id = str(m.get("UserId"));
        int checkIns = trainer ? s.where("CheckIns", "TrainerUserId", id).size() : s.where("ClientCheckIns", "CustomerUserId", id).size();
        return put(pick(r, "CustomerGoal", "CustomerWeight", "CustomerHeightFeet", "CustomerHeightInch", "CustomerMemberId", "CustomerEmailId", "CustomerPhoneNo"),
                "UserId", id, "UserName", m.get("UserName"), "UserProfilePic", m.get("UserProfilePic"),
                "UserCoverPic", str(r.get(trainer ? "TrainerCoverPic" : "CustomerCoverPic")),
                "MutualStatus", mutual(s, userId, id),
                "UserFollowersCount", "" + s.where("CommunityFollows", "FollowingId", id, "Accepted", "1").size(),
                "UserFollowingCount", "" + s.where("CommunityFollows", "FollowerId", id, "Accepted", "1").size(),
                "UserCheckins", "" + checkIns,
                "UserGender", str(r.get(trainer ? "TrainerGender" : "CustomerGender")),
                "UserDOB", str(r.get(trainer ? "TrainerDOB" : "CustomerDOB")),
                "UserLevel", str(r.get("CustomerLevel")));
    }

    static Object picture(BackendServer s, Map<String, String> f, String key) {
        if (f.get("MemberId").isEmpty()) throw new BackendServer.Refusal("No picture sent");
        return pick(put(s.user(f.get("UserId")), key, s.picture(f.get("Image"), f.get("MemberId"))), "TrainerUserId", key);
    }

    // ---- posts and comments ----

    static Object postPage(BackendServer s, Map<String, String> f, Predicate<Map<String, Object>> which) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : s.table("CommunityPosts")) {
            if (which.test(p) && s.find("PostReports", "PostId", str(p.get("PostId")), "UserId", f.get("UserId")) == null) {
                list.add(0, post(s, f.get("UserId"), p));
            }
        }
        return row("AllPost", slice(list, f), "TotalCount", "" + list.size());
    }

    /** A post (CommunityPostListDO.AllPost) as the acting member sees it: counts, own like, newest comment. */
    static Map<String, Object> post(BackendServer s, String userId, Map<String, Object> p) {
        Map<String, Object> author = member(s, str(p.get("UserId")));
        List<Map<String, Object>> comments = comments(s, userId, str(p.get("PostId")));
        List<Object> recent = new ArrayList<>();
        if (!comments.isEmpty()) recent.add(put(pick(comments.get(0), "CommentId", "UserName", "CommentText"), "SubComments", new ArrayList<>()));
        return put(pick(p, "PostId", "UserId", "PostText", "PostImage", "PostVideo", "PostDate"),
                "UserType", author.get("UserType"), "UserName", author.get("UserName"), "UserProfilePic", author.get("UserProfilePic"),
                "LikesCount", "" + s.where("PostLikes", "PostId", p.get("PostId")).size(),
                "LikedPost", s.find("PostLikes", "PostId", str(p.get("PostId")), "UserId", userId) == null ? "0" : "1",
                "CommentsCount", "" + comments.size(), "RecentComment", recent);
    }

    static Object addPost(BackendServer s, String userId, String text, String image, String video) {
        member(s, userId);
        if (text.trim().isEmpty() && image.isEmpty() && video.isEmpty()) throw new BackendServer.Refusal("Write something or add a photo or video");
        Map<String, Object> p = row("PostId", s.id(), "UserId", userId, "PostText", text.trim(), "PostImage", image, "PostVideo", video,
                "PostDate", now(), "Status", "active");
        s.table("CommunityPosts").add(p);
        return post(s, userId, p);
    }

    /** Likes the post, or takes the member's like back. */
    static Object like(BackendServer s, String userId, Map<String, Object> p) {
        String postId = str(p.get("PostId"));
        Map<String, Object> like = s.find("PostLikes", "PostId", postId, "UserId", userId);
        if (like != null) {
            s.table("PostLikes").remove(like);
        } else {
            s.table("PostLikes").add(row("PostId", postId, "UserId", userId));
            notify(s, str(p.get("UserId")), userId, "liked your post", "POST", postId);
        }
        return row("PostId", postId, "IsLiked", like == null ? "1" : "0", "LikesCount", "" + s.where("PostLikes", "PostId", postId).size());
    }

    /** The comments of a post (PostCommentsListDO.Comment), newest first, less those the member reported. */
    static List<Map<String, Object>> comments(BackendServer s, String userId, String postId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : s.where("PostComments", "PostId", postId)) {
            if (s.find("CommentReports", "CommentId", str(c.get("CommentId")), "UserId", userId) == null) {
                Map<String, Object> author = member(s, str(c.get("UserId")));
                list.add(0, put(pick(c, "CommentId", "UserId", "CommentText", "CommentDate"),
                        "UserType", author.get("UserType"), "UserName", author.get("UserName"), "UserProfilePic", author.get("UserProfilePic")));
            }
        }
        return list;
    }

    static Object addComment(BackendServer s, String userId, Map<String, Object> p, String text) {
        member(s, userId);
        if (text.trim().isEmpty()) throw new BackendServer.Refusal("Write a comment");
        String postId = str(p.get("PostId"));
        Map<String, Object> c = row("CommentId", s.id(), "PostId", postId, "UserId", userId, "CommentText", text.trim(), "CommentDate", now());
        s.table("PostComments").add(c);
        notify(s, str(p.get("UserId")), userId, "commented on your post", "POST", postId);
        List<Map<String, Object>> comments = comments(s, userId, postId);
        return row("Comment", comments.get(0), "CommentsCount", "" + comments.size());
    }

    // ---- notifications and pages ----

    /** Tells a member what another did; a member's own doings are not told. */
    static void notify(BackendServer s, String toId, String byId, String what, String type, String detailsId) {
        if (toId.equals(byId)) return;
        Map<String, Object> by = member(s, byId);
        s.table("CommunityNotifications").add(row("NotificationId", s.id(), "UserId", toId, "NotificationText", by.get("UserName") + " " + what,
                "NotificationType", type, "DetailsId", detailsId, "UserType", by.get("UserType"), "UserProfilePic", by.get("UserProfilePic"),
                "NotificationDate", now(), "IsRead", "0"));
    }

    static List<String> ids(List<Map<String, Object>> rows, String key) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> r : rows) ids.add(str(r.get(key)));
        return ids;
    }

    /** The page PageNo (from 1) of a list. */
    static <T> List<T> slice(List<T> list, Map<String, String> f) {
        int from = Math.min(list.size(), (Math.max(1, Integer.parseInt(f.get("PageNo"))) - 1) * PAGE);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE)));
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a"));
    }
}
