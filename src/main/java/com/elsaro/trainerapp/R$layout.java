/*
 * Maps each layout resource name to the integer ID that Android's resource system uses to find
 * that layout in the app's compiled resource table. Each field is a public static final int, so
 * callers pass the bare number to resource APIs that take a layout ID, such as inflation or
 * setting an activity's content view. Every value has the 0x7f0d prefix, and the low 16 bits count
 * up by one per declaration, from 0x0000 at the first field to 0x01e3 at the last. The class holds
 * no state and no methods, so there is no call order to keep.
 */
package com.elsaro.trainerapp;

/**
 * Each field has a constant initializer, which makes it a compile-time constant that javac copies
 * into every class that reads it. Changing a value here therefore does nothing for
 * already-compiled callers until they are rebuilt. The numbers must also match the entries in the
 * packaged resource table. If they don't, inflation loads a different layout or throws
 * Resources.NotFoundException.
 */
public final class R$layout {
  /**
   * Android resource IDs follow the 0xPPTTEEEE layout: package byte 0x7f, type byte 0x0d, and a
   * 16-bit entry index. Here 0x7f0d0000 splits into 0x7f, 0x0d and entry 0, which is 2131558400 in
   * decimal. Because the top byte is below 0x80, the int stays positive.
   */
  public static final int aar_activity_audio_recorder = 0x7f0d0000;

  /**
   * The entry index equals the field's position, counting from zero. That gives ID = 0x7f0d0000 +
   * position, so the second field is 0x7f0d0000 + 1.
   */
  public static final int abc_action_bar_title_item = 0x7f0d0001;

  public static final int abc_action_bar_up_container = 0x7f0d0002;

  public static final int abc_action_menu_item_layout = 0x7f0d0003;

  public static final int abc_action_menu_layout = 0x7f0d0004;

  public static final int abc_action_mode_bar = 0x7f0d0005;

  public static final int abc_action_mode_close_item_material = 0x7f0d0006;

  public static final int abc_activity_chooser_view = 0x7f0d0007;

  public static final int abc_activity_chooser_view_list_item = 0x7f0d0008;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0d0009;

  /**
   * Entry digits are hexadecimal. 0x000a is 10, the eleventh layout, not the number ten written as
   * a decimal string. Read the values with that in mind when comparing them or logging them.
   */
  public static final int abc_alert_dialog_material = 0x7f0d000a;

  public static final int abc_alert_dialog_title_material = 0x7f0d000b;

  public static final int abc_cascading_menu_item_layout = 0x7f0d000c;

  public static final int abc_dialog_title_material = 0x7f0d000d;

  public static final int abc_expanded_menu_layout = 0x7f0d000e;

  public static final int abc_list_menu_item_checkbox = 0x7f0d000f;

  public static final int abc_list_menu_item_icon = 0x7f0d0010;

  public static final int abc_list_menu_item_layout = 0x7f0d0011;

  public static final int abc_list_menu_item_radio = 0x7f0d0012;

  public static final int abc_popup_menu_header_item_layout = 0x7f0d0013;

  public static final int abc_popup_menu_item_layout = 0x7f0d0014;

  public static final int abc_screen_content_include = 0x7f0d0015;

  public static final int abc_screen_simple = 0x7f0d0016;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0017;

  public static final int abc_screen_toolbar = 0x7f0d0018;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0d0019;

  public static final int abc_search_view = 0x7f0d001a;

  public static final int abc_select_dialog_material = 0x7f0d001b;

  /**
   * 0x001c is 28, so the names with this prefix hold entries 0 through 28, which is 29 IDs. The
   * next field continues at 29 with no gap.
   */
  public static final int abc_tooltip = 0x7f0d001c;

  /**
   * 0x001d is 29, exactly one above the field before it. Adjacent declarations differ by one
   * throughout the class, which is how the final value 0x01e3 lines up with 484 fields.
   */
  public static final int activity_add_appointment = 0x7f0d001d;

  public static final int activity_add_batch = 0x7f0d001e;

  public static final int activity_add_client = 0x7f0d001f;

  public static final int activity_add_community_post = 0x7f0d0020;

  public static final int activity_add_custom_exercise = 0x7f0d0021;

  public static final int activity_all_workouts = 0x7f0d0022;

  public static final int activity_app_home_page = 0x7f0d0023;

  public static final int activity_app_walk_through = 0x7f0d0024;

  public static final int activity_appointments_list = 0x7f0d0025;

  public static final int activity_arc_web_view = 0x7f0d0026;

  public static final int activity_assign_diet_plan_list = 0x7f0d0027;

  public static final int activity_assign_plan_client_list = 0x7f0d0028;

  public static final int activity_assign_workout_day_plan_list = 0x7f0d0029;

  public static final int activity_assign_workout_exercise_list = 0x7f0d002a;

  public static final int activity_batch_list = 0x7f0d002b;

  public static final int activity_body_part_analysis = 0x7f0d002c;

  public static final int activity_body_stats_details = 0x7f0d002d;

  public static final int activity_calculators_listing = 0x7f0d002e;

  public static final int activity_calorie_goal = 0x7f0d002f;

  /**
   * 0x0030 is 48. Since these are plain ints, code that compares layout IDs uses == on the number.
   * Two fields with the same value would make such checks unable to tell the layouts apart, so
   * each value here is distinct.
   */
  public static final int activity_chat = 0x7f0d0030;

  public static final int activity_chat_list = 0x7f0d0031;

  public static final int activity_check_in_calendar = 0x7f0d0032;

  public static final int activity_checkout = 0x7f0d0033;

  public static final int activity_client_add_measurement = 0x7f0d0034;

  public static final int activity_client_check_list = 0x7f0d0035;

  public static final int activity_client_create_session = 0x7f0d0036;

  public static final int activity_client_create_session_list = 0x7f0d0037;

  public static final int activity_client_measurement_reminder = 0x7f0d0038;

  public static final int activity_client_profile = 0x7f0d0039;

  public static final int activity_client_select = 0x7f0d003a;

  public static final int activity_client_session_lists = 0x7f0d003b;

  public static final int activity_client_show_measurement_list = 0x7f0d003c;

  public static final int activity_client_start_session = 0x7f0d003d;

  public static final int activity_client_testimonials = 0x7f0d003e;

  public static final int activity_clients_list = 0x7f0d003f;

  public static final int activity_clients_profile = 0x7f0d0040;

  public static final int activity_community_notification = 0x7f0d0041;

  public static final int activity_contact_us = 0x7f0d0042;

  public static final int activity_customer_information_form = 0x7f0d0043;

  public static final int activity_detailed_stats = 0x7f0d0044;

  public static final int activity_diet_calendar = 0x7f0d0045;

  public static final int activity_diet_plan = 0x7f0d0046;

  public static final int activity_diet_plan_analysis = 0x7f0d0047;

  public static final int activity_diet_plan_days = 0x7f0d0048;

  public static final int activity_edit_profile = 0x7f0d0049;

  public static final int activity_edit_thread = 0x7f0d004a;

  public static final int activity_exercise_graph = 0x7f0d004b;

  public static final int activity_exercise_log = 0x7f0d004c;

  public static final int activity_exercises = 0x7f0d004d;

  /**
   * The field name matches the resource name, so
   * Resources.getIdentifier("activity_fcrules_notices", "layout", packageName) looks up this same
   * entry, 0x004e = 78, in the resource table at runtime. That lookup reads the table, not this
   * class, so renaming the field alone changes nothing it returns.
   */
  public static final int activity_fcrules_notices = 0x7f0d004e;

  public static final int activity_feedback = 0x7f0d004f;

  public static final int activity_fitness_tools = 0x7f0d0050;

  public static final int activity_food_item_list = 0x7f0d0051;

  public static final int activity_forgot_password = 0x7f0d0052;

  public static final int activity_friend_list = 0x7f0d0053;

  public static final int activity_gym_clients = 0x7f0d0054;

  public static final int activity_ideal_weight_tool = 0x7f0d0055;

  public static final int activity_jitsi_meet = 0x7f0d0056;

  public static final int activity_log_wo = 0x7f0d0057;

  public static final int activity_login = 0x7f0d0058;

  public static final int activity_main_drawer = 0x7f0d0059;

  public static final int activity_matisse = 0x7f0d005a;

  public static final int activity_media_preview = 0x7f0d005b;

  public static final int activity_medical_history = 0x7f0d005c;

  public static final int activity_medical_history_list = 0x7f0d005d;

  public static final int activity_new_client_profile = 0x7f0d005e;

  public static final int activity_new_detailed_stats = 0x7f0d005f;

  public static final int activity_notifications = 0x7f0d0060;

  public static final int activity_other_fitness_details = 0x7f0d0061;

  public static final int activity_payment_history = 0x7f0d0062;

  public static final int activity_personal_training = 0x7f0d0063;

  /**
   * The double underscore is part of the resource name and must be kept exactly. A name lookup
   * that collapses it to one underscore finds no entry and returns 0. Its ID is 0x0064 = 100.
   */
  public static final int activity_physiotherapy__assessment = 0x7f0d0064;

  public static final int activity_post_comments = 0x7f0d0065;

  public static final int activity_post_image_details = 0x7f0d0066;

  public static final int activity_post_registration = 0x7f0d0067;

  public static final int activity_profile = 0x7f0d0068;

  public static final int activity_profile_statistics = 0x7f0d0069;

  public static final int activity_pt_subscription_session_list = 0x7f0d006a;

  public static final int activity_ptsubscription_details = 0x7f0d006b;

  public static final int activity_qr_code = 0x7f0d006c;

  public static final int activity_qrscanner = 0x7f0d006d;

  public static final int activity_record_workout_exercise = 0x7f0d006e;

  public static final int activity_sample = 0x7f0d006f;

  public static final int activity_search = 0x7f0d0070;

  public static final int activity_search_add_exercise = 0x7f0d0071;

  public static final int activity_select_contacts = 0x7f0d0072;

  public static final int activity_send_app_link = 0x7f0d0073;

  public static final int activity_show_custom_exercise = 0x7f0d0074;

  public static final int activity_show_my_recipe = 0x7f0d0075;

  public static final int activity_show_recipe_details = 0x7f0d0076;

  public static final int activity_show_recorded_workout_list = 0x7f0d0077;

  public static final int activity_sign_in = 0x7f0d0078;

  public static final int activity_sign_up = 0x7f0d0079;

  /**
   * As compile-time constants these values can serve as case labels in a switch on a layout ID
   * within the same build. For example, case 0x7f0d007a (entry 122) matches only this field.
   */
  public static final int activity_splash_screen = 0x7f0d007a;

  public static final int activity_subscription_summary = 0x7f0d007b;

  public static final int activity_thread_details = 0x7f0d007c;

  public static final int activity_timeline_post = 0x7f0d007d;

  public static final int activity_total_check_ins = 0x7f0d007e;

  public static final int activity_track_wo = 0x7f0d007f;

  /**
   * 0x0080 is 128. Only the low 16 bits grow from field to field, so the type byte stays 0x0d and
   * (id >>> 16) & 0xff gives 13 for every field here.
   */
  public static final int activity_trainer_add_diet_plan = 0x7f0d0080;

  public static final int activity_trainer_add_exercise = 0x7f0d0081;

  public static final int activity_trainer_add_exercise_information = 0x7f0d0082;

  public static final int activity_trainer_add_meal_item = 0x7f0d0083;

  public static final int activity_trainer_add_meal_plan = 0x7f0d0084;

  public static final int activity_trainer_add_workout_plan = 0x7f0d0085;

  public static final int activity_trainer_check_in_lists = 0x7f0d0086;

  public static final int activity_trainer_data_list = 0x7f0d0087;

  public static final int activity_trainer_diet_meal_list = 0x7f0d0088;

  public static final int activity_trainer_diet_plan_list = 0x7f0d0089;

  public static final int activity_trainer_gym_lists = 0x7f0d008a;

  public static final int activity_trainer_image_add = 0x7f0d008b;

  public static final int activity_trainer_image_edit = 0x7f0d008c;

  public static final int activity_trainer_meal_item_deatils_list = 0x7f0d008d;

  public static final int activity_trainer_profile = 0x7f0d008e;

  public static final int activity_trainer_profile_edit = 0x7f0d008f;

  public static final int activity_trainer_workout_plan_list = 0x7f0d0090;

  public static final int activity_user_subscription_detail = 0x7f0d0091;

  public static final int activity_user_subscriptions = 0x7f0d0092;

  public static final int activity_video_call = 0x7f0d0093;

  public static final int activity_video_call_initiator = 0x7f0d0094;

  public static final int activity_video_trimmer = 0x7f0d0095;

  public static final int activity_view_pager = 0x7f0d0096;

  public static final int activity_weight_lists = 0x7f0d0097;

  public static final int activity_workout = 0x7f0d0098;

  public static final int activity_workout_days_plan_list = 0x7f0d0099;

  public static final int activity_workout_details = 0x7f0d009a;

  public static final int activity_workout_exercise_day_lists = 0x7f0d009b;

  public static final int activity_y_d_l_chat = 0x7f0d009c;

  public static final int activity_y_d_l_form = 0x7f0d009d;

  public static final int activity_ydl_membership_contact = 0x7f0d009e;

  /**
   * 0x009f is 159, the last of the names starting with activity_. Those run from entry 29 to entry
   * 159, which is 131 consecutive IDs.
   */
  public static final int activity_zoom_image = 0x7f0d009f;

  /**
   * 0x00a0 is 160. The numbers keep climbing past the end of the previous name group, so a prefix
   * never restarts the count.
   */
  public static final int add_reminder_layout = 0x7f0d00a0;

  public static final int add_session_title = 0x7f0d00a1;

  public static final int add_sub_comment = 0x7f0d00a2;

  public static final int album_list_item = 0x7f0d00a3;

  public static final int app_bar_chat = 0x7f0d00a4;

  public static final int app_bar_default = 0x7f0d00a5;

  public static final int app_bottom_recyclerview = 0x7f0d00a6;

  public static final int app_bottom_workoutreport = 0x7f0d00a7;

  public static final int app_filter_layout = 0x7f0d00a8;

  public static final int app_filter_layout_list_item = 0x7f0d00a9;

  public static final int app_toast_layout = 0x7f0d00aa;

  public static final int app_weight_add = 0x7f0d00ab;

  public static final int appointment_list_item = 0x7f0d00ac;

  /**
   * 0x00ad is 173. How names are grouped by prefix plays no part in the arithmetic. Each value
   * depends only on its position in the declaration order.
   */
  public static final int ayp_default_player_ui = 0x7f0d00ad;

  public static final int ayp_empty_layout = 0x7f0d00ae;

  public static final int ayp_menu_item = 0x7f0d00af;

  public static final int ayp_player_menu = 0x7f0d00b0;

  public static final int back_button_layout = 0x7f0d00b1;

  public static final int back_button_layout_coloured = 0x7f0d00b2;

  public static final int back_button_layout_transparent = 0x7f0d00b3;

  public static final int batch_list_raw = 0x7f0d00b4;

  public static final int body_part_analysis_list_raw = 0x7f0d00b5;

  public static final int body_part_wo_list_item = 0x7f0d00b6;

  public static final int bottom_client_list = 0x7f0d00b7;

  public static final int browser_actions_context_menu_page = 0x7f0d00b8;

  public static final int browser_actions_context_menu_row = 0x7f0d00b9;

  public static final int calculator_list_item = 0x7f0d00ba;

  public static final int calendar_view = 0x7f0d00bb;

  public static final int card_item = 0x7f0d00bc;

  public static final int cardio_add_set_item = 0x7f0d00bd;

  public static final int cardio_select_unit_sheet = 0x7f0d00be;

  public static final int change_alternative_workout_day_name = 0x7f0d00bf;

  public static final int check_in_list_item = 0x7f0d00c0;

  public static final int checkout_exercise_list_raw = 0x7f0d00c1;

  public static final int client_analysis_list = 0x7f0d00c2;

  public static final int client_create_session_list_raw = 0x7f0d00c3;

  public static final int client_list_filter_raw = 0x7f0d00c4;

  public static final int client_profile_list_data = 0x7f0d00c5;

  public static final int client_session_list_raw = 0x7f0d00c6;

  public static final int client_show_measurement_list = 0x7f0d00c7;

  public static final int color_code_dialog_layout = 0x7f0d00c8;

  public static final int community_client_list = 0x7f0d00c9;

  public static final int community_notif_item = 0x7f0d00ca;

  public static final int copy_day_exercise_sheet = 0x7f0d00cb;

  public static final int copy_diet_exercise_sheet = 0x7f0d00cc;

  public static final int copy_exercise_sheet = 0x7f0d00cd;

  /**
   * 0x00ce is 206. The field stores only a reference number and no view. Each inflation with this
   * ID builds a new view tree from the layout it points to.
   */
  public static final int crop_image_activity = 0x7f0d00ce;

  public static final int crop_image_view = 0x7f0d00cf;

  public static final int custom_chart_marker = 0x7f0d00d0;

  public static final int custom_dailog_layout = 0x7f0d00d1;

  public static final int custom_dialog = 0x7f0d00d2;

  public static final int custom_dialog_filter_raw = 0x7f0d00d3;

  public static final int custom_dialog_recycler_view = 0x7f0d00d4;

  public static final int custom_dialog_specialisation_select_raw = 0x7f0d00d5;

  public static final int custom_input_layout = 0x7f0d00d6;

  public static final int custom_options_list_raw = 0x7f0d00d7;

  public static final int custom_select_workout_days = 0x7f0d00d8;

  public static final int custom_show_record_exercise_set = 0x7f0d00d9;

  public static final int days_bottom_sheet_list_item = 0x7f0d00da;

  public static final int days_bottom_sheet_view = 0x7f0d00db;

  /**
   * 0x00dc is 220. Masking recovers the parts: id & 0xffff gives 220, and (id >>> 16) & 0xff gives
   * 0x0d.
   */
  public static final int design_bottom_navigation_item = 0x7f0d00dc;

  public static final int design_bottom_sheet_dialog = 0x7f0d00dd;

  public static final int design_layout_snackbar = 0x7f0d00de;

  public static final int design_layout_snackbar_include = 0x7f0d00df;

  public static final int design_layout_tab_icon = 0x7f0d00e0;

  public static final int design_layout_tab_text = 0x7f0d00e1;

  public static final int design_menu_item_action_area = 0x7f0d00e2;

  public static final int design_navigation_item = 0x7f0d00e3;

  public static final int design_navigation_item_header = 0x7f0d00e4;

  public static final int design_navigation_item_separator = 0x7f0d00e5;

  public static final int design_navigation_item_subheader = 0x7f0d00e6;

  public static final int design_navigation_menu = 0x7f0d00e7;

  public static final int design_navigation_menu_item = 0x7f0d00e8;

  public static final int design_text_input_end_icon = 0x7f0d00e9;

  public static final int design_text_input_start_icon = 0x7f0d00ea;

  public static final int detailed_stats_list_item = 0x7f0d00eb;

  public static final int dev_loading_view = 0x7f0d00ec;

  public static final int dialog_progress = 0x7f0d00ed;

  public static final int diet_meal_plan_list_item = 0x7f0d00ee;

  public static final int diet_plan_days_list_item = 0x7f0d00ef;

  public static final int diet_plan_list_item = 0x7f0d00f0;

  public static final int distance_distance_speed_sets_def_type_raw = 0x7f0d00f1;

  public static final int distance_time_pace_set_def_type_raw = 0x7f0d00f2;

  public static final int exercise_list_item = 0x7f0d00f3;

  public static final int exercisename_reps_set_def_type_raw = 0x7f0d00f4;

  public static final int exercisename_reps_time_set_def_type_raw = 0x7f0d00f5;

  public static final int exercisename_time_set_def_type_raw = 0x7f0d00f6;

  /**
   * 0x00f7 is 247. id >>> 24 gives 0x7f, the package byte, which is the same for every field in
   * this class.
   */
  public static final int exo_list_divider = 0x7f0d00f7;

  public static final int exo_playback_control_view = 0x7f0d00f8;

  public static final int exo_player_control_view = 0x7f0d00f9;

  public static final int exo_player_view = 0x7f0d00fa;

  public static final int exo_simple_player_view = 0x7f0d00fb;

  public static final int exo_track_selection_dialog = 0x7f0d00fc;

  public static final int exo_walkthrough = 0x7f0d00fd;

  public static final int facilities_row_item = 0x7f0d00fe;

  public static final int fc_rules_item = 0x7f0d00ff;

  /**
   * 0x0100 is 256, where the entry moves past one byte into the second. The index has 16 bits, so
   * it can reach 0xffff (65535) before it would spill into the type byte. This class uses 484 of
   * those slots.
   */
  public static final int filter_custom_exercise_sheet = 0x7f0d0100;

  public static final int fitness_tools_activity_level_item = 0x7f0d0101;

  /**
   * 0x0102 is 258, the 259th entry. The number comes from the field's place in the declaration
   * sequence, not from where its name would sort.
   */
  public static final int pelsania_list_raw = 0x7f0d0102;

  public static final int food_item_list_raw = 0x7f0d0103;

  public static final int fps_view = 0x7f0d0104;

  /**
   * 0x0105 is 261. Adding a layout earlier in the table shifts every later entry index by one, so
   * an ID stored outside the running app may name a different layout after a rebuild.
   */
  public static final int fragment_alternate_food_dialog = 0x7f0d0105;

  public static final int fragment_alternate_food_list_dialog_item = 0x7f0d0106;

  public static final int fragment_body_part_wise_wo = 0x7f0d0107;

  public static final int fragment_community = 0x7f0d0108;

  public static final int fragment_contacts = 0x7f0d0109;

  public static final int fragment_debug = 0x7f0d010a;

  public static final int fragment_fitness_tab = 0x7f0d010b;

  public static final int fragment_home = 0x7f0d010c;

  public static final int fragment_media_selection = 0x7f0d010d;

  public static final int fragment_payment_graph_sheet = 0x7f0d010e;

  public static final int fragment_personal_training = 0x7f0d010f;

  public static final int fragment_preview_item = 0x7f0d0110;

  public static final int fragment_profile = 0x7f0d0111;

  public static final int fragment_settings = 0x7f0d0112;

  public static final int fragment_threads = 0x7f0d0113;

  /**
   * 0x0114 is 276. Any of these constants can be passed where a layout resource ID is expected.
   * Passing an int from another resource type, or 0, which means no resource, is not a valid
   * layout lookup.
   */
  public static final int fui_activity_invisible = 0x7f0d0114;

  public static final int fui_activity_register_email = 0x7f0d0115;

  public static final int fui_activity_register_phone = 0x7f0d0116;

  public static final int fui_auth_method_picker_layout = 0x7f0d0117;

  public static final int fui_check_email_layout = 0x7f0d0118;

  public static final int fui_confirmation_code_layout = 0x7f0d0119;

  public static final int fui_dgts_country_row = 0x7f0d011a;

  public static final int fui_email_link_cross_device_linking = 0x7f0d011b;

  public static final int fui_email_link_sign_in_layout = 0x7f0d011c;

  public static final int fui_email_link_trouble_signing_in_layout = 0x7f0d011d;

  public static final int fui_forgot_password_layout = 0x7f0d011e;

  public static final int fui_idp_button_apple = 0x7f0d011f;

  public static final int fui_idp_button_facebook = 0x7f0d0120;

  public static final int fui_idp_button_github = 0x7f0d0121;

  public static final int fui_idp_button_google = 0x7f0d0122;

  public static final int fui_idp_button_microsoft = 0x7f0d0123;

  public static final int fui_idp_button_twitter = 0x7f0d0124;

  public static final int fui_idp_button_yahoo = 0x7f0d0125;

  public static final int fui_phone_layout = 0x7f0d0126;

  public static final int fui_provider_button_anonymous = 0x7f0d0127;

  public static final int fui_provider_button_email = 0x7f0d0128;

  public static final int fui_provider_button_phone = 0x7f0d0129;

  public static final int fui_register_email_layout = 0x7f0d012a;

  public static final int fui_welcome_back_email_link_prompt_layout = 0x7f0d012b;

  public static final int fui_welcome_back_idp_prompt_layout = 0x7f0d012c;

  public static final int fui_welcome_back_password_prompt_layout = 0x7f0d012d;

  /**
   * 0x012e is 302. As with every field, adding 0x7f0d0000 to the entry gives the full ID:
   * 2131558400 + 302 = 2131558702.
   */
  public static final int generic_alert_fragment = 0x7f0d012e;

  public static final int generic_alert_fragment_item = 0x7f0d012f;

  public static final int generic_error_layout = 0x7f0d0130;

  public static final int goal_list_speed_list_raw = 0x7f0d0131;

  public static final int home_horizontal_rv_item = 0x7f0d0132;

  public static final int installments_list_item = 0x7f0d0133;

  public static final int item_date_header = 0x7f0d0134;

  public static final int item_dialog = 0x7f0d0135;

  public static final int item_incoming_image_message = 0x7f0d0136;

  public static final int item_incoming_text_message = 0x7f0d0137;

  public static final int item_outcoming_image_message = 0x7f0d0138;

  public static final int item_outcoming_text_message = 0x7f0d0139;

  public static final int layout_add_custom_option = 0x7f0d013a;

  public static final int layout_add_custom_workout_plan = 0x7f0d013b;

  public static final int layout_add_own_food_item = 0x7f0d013c;

  public static final int layout_add_set_definition_sheet = 0x7f0d013d;

  public static final int layout_batch_slots_raw = 0x7f0d013e;

  public static final int layout_change_meal_info = 0x7f0d013f;

  public static final int layout_checklist_list_raw = 0x7f0d0140;

  public static final int layout_goal_speed_sheet = 0x7f0d0141;

  public static final int layout_select_slot_sheet = 0x7f0d0142;

  public static final int layout_set_definition_type_sheet = 0x7f0d0143;

  public static final int layout_show_goal_level = 0x7f0d0144;

  /**
   * 0x0145 is 325. The decimal form, 2131558725, is what appears if the ID is printed with
   * Integer.toString rather than in hex.
   */
  public static final int lazy_list_loader_footerview = 0x7f0d0145;

  public static final int loader_view = 0x7f0d0146;

  public static final int log_diet_meal_item_bottom_sheet = 0x7f0d0147;

  /**
   * 0x0148 is 328. The prefix seen in this group of names has no bearing on the values, which
   * continue the single count shared by the whole class.
   */
  public static final int material_drawer = 0x7f0d0148;

  public static final int material_drawer_compact_header = 0x7f0d0149;

  public static final int material_drawer_fits_not = 0x7f0d014a;

  public static final int material_drawer_header = 0x7f0d014b;

  public static final int material_drawer_inner_shadow = 0x7f0d014c;

  public static final int material_drawer_item_container = 0x7f0d014d;

  public static final int material_drawer_item_divider = 0x7f0d014e;

  public static final int material_drawer_item_expandable = 0x7f0d014f;

  public static final int material_drawer_item_expandable_badge = 0x7f0d0150;

  public static final int material_drawer_item_mini = 0x7f0d0151;

  public static final int material_drawer_item_mini_profile = 0x7f0d0152;

  public static final int material_drawer_item_primary = 0x7f0d0153;

  public static final int material_drawer_item_profile = 0x7f0d0154;

  public static final int material_drawer_item_profile_setting = 0x7f0d0155;

  public static final int material_drawer_item_secondary = 0x7f0d0156;

  public static final int material_drawer_item_secondary_switch = 0x7f0d0157;

  public static final int material_drawer_item_secondary_toggle = 0x7f0d0158;

  public static final int material_drawer_item_section = 0x7f0d0159;

  public static final int material_drawer_item_switch = 0x7f0d015a;

  public static final int material_drawer_item_toggle = 0x7f0d015b;

  public static final int material_drawer_recycler_view = 0x7f0d015c;

  public static final int meal_plan_item_list_raw = 0x7f0d015d;

  public static final int measurement_graph_list_raw = 0x7f0d015e;

  public static final int media_grid_content = 0x7f0d015f;

  public static final int media_grid_item = 0x7f0d0160;

  public static final int medical_history_list_item = 0x7f0d0161;

  public static final int medical_history_pointers_list_item = 0x7f0d0162;

  /**
   * 0x0163 is 355. The double underscore in the name is kept as-is, because name-based lookup must
   * match the resource name exactly.
   */
  public static final int ms__list_item = 0x7f0d0163;

  /**
   * 0x0164 is 356, one above the previous field. Consecutive runs like this hold across name
   * groups, so no IDs are skipped between prefixes.
   */
  public static final int mtrl_alert_dialog = 0x7f0d0164;

  public static final int mtrl_alert_dialog_actions = 0x7f0d0165;

  public static final int mtrl_alert_dialog_title = 0x7f0d0166;

  public static final int mtrl_alert_select_dialog_item = 0x7f0d0167;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0d0168;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0d0169;

  public static final int mtrl_calendar_day = 0x7f0d016a;

  public static final int mtrl_calendar_day_of_week = 0x7f0d016b;

  public static final int mtrl_calendar_days_of_week = 0x7f0d016c;

  public static final int mtrl_calendar_horizontal = 0x7f0d016d;

  public static final int mtrl_calendar_month = 0x7f0d016e;

  public static final int mtrl_calendar_month_labeled = 0x7f0d016f;

  public static final int mtrl_calendar_month_navigation = 0x7f0d0170;

  public static final int mtrl_calendar_months = 0x7f0d0171;

  public static final int mtrl_calendar_vertical = 0x7f0d0172;

  public static final int mtrl_calendar_year = 0x7f0d0173;

  public static final int mtrl_layout_snackbar = 0x7f0d0174;

  public static final int mtrl_layout_snackbar_include = 0x7f0d0175;

  public static final int mtrl_picker_actions = 0x7f0d0176;

  public static final int mtrl_picker_dialog = 0x7f0d0177;

  public static final int mtrl_picker_fullscreen = 0x7f0d0178;

  public static final int mtrl_picker_header_dialog = 0x7f0d0179;

  public static final int mtrl_picker_header_fullscreen = 0x7f0d017a;

  public static final int mtrl_picker_header_selection_text = 0x7f0d017b;

  public static final int mtrl_picker_header_title_text = 0x7f0d017c;

  public static final int mtrl_picker_header_toggle = 0x7f0d017d;

  public static final int mtrl_picker_text_input_date = 0x7f0d017e;

  public static final int mtrl_picker_text_input_date_range = 0x7f0d017f;

  /**
   * 0x0180 is 384, which is 3 × 128. This is another point where the low byte wraps to 0x80 while
   * the higher entry byte holds 0x01.
   */
  public static final int notification_action = 0x7f0d0180;

  public static final int notification_action_tombstone = 0x7f0d0181;

  public static final int notification_media_action = 0x7f0d0182;

  public static final int notification_media_cancel_action = 0x7f0d0183;

  public static final int notification_template_big_media = 0x7f0d0184;

  public static final int notification_template_big_media_custom = 0x7f0d0185;

  public static final int notification_template_big_media_narrow = 0x7f0d0186;

  public static final int notification_template_big_media_narrow_custom = 0x7f0d0187;

  public static final int notification_template_custom_big = 0x7f0d0188;

  public static final int notification_template_icon_group = 0x7f0d0189;

  public static final int notification_template_lines_media = 0x7f0d018a;

  public static final int notification_template_media = 0x7f0d018b;

  public static final int notification_template_media_custom = 0x7f0d018c;

  public static final int notification_template_part_chronometer = 0x7f0d018d;

  public static final int notification_template_part_time = 0x7f0d018e;

  /**
   * 0x018f is 399. Fields whose names share a suffix still get IDs purely by position, so the
   * shared suffix groups nothing numerically.
   */
  public static final int only_distance_set_def_type_raw = 0x7f0d018f;

  public static final int only_reps_set_def_type_raw = 0x7f0d0190;

  public static final int only_time_set_def_type_raw = 0x7f0d0191;

  public static final int other_fitness_category_list_item = 0x7f0d0192;

  public static final int payment_history_list_raw = 0x7f0d0193;

  public static final int photo_capture_item = 0x7f0d0194;

  public static final int post_comment_raw = 0x7f0d0195;

  public static final int post_list_item = 0x7f0d0196;

  public static final int post_video_controller = 0x7f0d0197;

  public static final int ptsession_recorded_log_list_raw = 0x7f0d0198;

  public static final int ptsession_request_log_list_raw = 0x7f0d0199;

  public static final int ptsubscription_list_raw = 0x7f0d019a;

  public static final int recipe_list_raw = 0x7f0d019b;

  /**
   * 0x019c is 412. As everywhere in this class, the value is final and public, and reading it
   * needs no instance and no setup call.
   */
  public static final int redbox_item_frame = 0x7f0d019c;

  public static final int redbox_item_title = 0x7f0d019d;

  public static final int redbox_view = 0x7f0d019e;

  public static final int reminder_history_pointers_list_item = 0x7f0d019f;

  public static final int reminder_measurement_list_raw = 0x7f0d01a0;

  public static final int search_view = 0x7f0d01a1;

  public static final int select_dialog_item_material = 0x7f0d01a2;

  public static final int select_dialog_multichoice_material = 0x7f0d01a3;

  public static final int select_dialog_singlechoice_material = 0x7f0d01a4;

  public static final int session_count_list_item = 0x7f0d01a5;

  public static final int set_live_session_title_sheet = 0x7f0d01a6;

  public static final int sets_list_item = 0x7f0d01a7;

  public static final int settings_list_item = 0x7f0d01a8;

  public static final int show_custom_exercerise_list_raw = 0x7f0d01a9;

  public static final int show_record_exercise_list_raw = 0x7f0d01aa;

  public static final int stats_wo_day_item = 0x7f0d01ab;

  public static final int stats_wo_day_item_general = 0x7f0d01ac;

  public static final int suggest_item = 0x7f0d01ad;

  public static final int support_simple_spinner_dropdown_item = 0x7f0d01ae;

  /**
   * 0x01af is 431. The entries with this prefix take ordinary slots in the same sequence, so
   * removing them would change the entry numbers of every field after them.
   */
  public static final int test_action_chip = 0x7f0d01af;

  public static final int test_design_checkbox = 0x7f0d01b0;

  public static final int test_reflow_chipgroup = 0x7f0d01b1;

  public static final int test_toolbar = 0x7f0d01b2;

  public static final int test_toolbar_custom_background = 0x7f0d01b3;

  public static final int test_toolbar_elevation = 0x7f0d01b4;

  public static final int test_toolbar_surface = 0x7f0d01b5;

  public static final int text_view_with_line_height_from_appearance = 0x7f0d01b6;

  public static final int text_view_with_line_height_from_layout = 0x7f0d01b7;

  public static final int text_view_with_line_height_from_style = 0x7f0d01b8;

  public static final int text_view_with_theme_line_height = 0x7f0d01b9;

  public static final int text_view_without_line_height = 0x7f0d01ba;

  public static final int time_distance_set_def_type_raw = 0x7f0d01bb;

  public static final int trainer_active_client_list_raw = 0x7f0d01bc;

  public static final int trainer_award_cert_list_raw = 0x7f0d01bd;

  public static final int trainer_data_list_raw = 0x7f0d01be;

  public static final int trainer_diet_meal_plan_list_raw = 0x7f0d01bf;

  public static final int trainer_diet_plan_list_raw = 0x7f0d01c0;

  public static final int trainer_gym_lists_raw = 0x7f0d01c1;

  public static final int trainer_meal_item_details_list_raw = 0x7f0d01c2;

  public static final int trainer_testimonial_list_raw = 0x7f0d01c3;

  public static final int trainer_workout_plan_list_raw = 0x7f0d01c4;

  /**
   * 0x01c5 is 453. Equality of two layout IDs implies the same layout only within one build of the
   * resource table, never across builds whose tables differ.
   */
  public static final int user_subscription_cell_new = 0x7f0d01c5;

  public static final int vertical_exercise_list_item = 0x7f0d01c6;

  public static final int video_quality_list = 0x7f0d01c7;

  public static final int view_chat = 0x7f0d01c8;

  public static final int view_chat_reply = 0x7f0d01c9;

  public static final int view_holder_incoming_image_message = 0x7f0d01ca;

  public static final int view_holder_incoming_text_message = 0x7f0d01cb;

  public static final int view_holder_outcoming_image_message = 0x7f0d01cc;

  public static final int view_holder_outcoming_text_message = 0x7f0d01cd;

  public static final int view_holder_system_message = 0x7f0d01ce;

  public static final int view_holder_thread = 0x7f0d01cf;

  public static final int view_icon_edit = 0x7f0d01d0;

  public static final int view_icon_item = 0x7f0d01d1;

  public static final int view_message_input = 0x7f0d01d2;

  public static final int view_popup_image = 0x7f0d01d3;

  /**
   * 0x01d4 is 468. The entries 0x01d0 to 0x01d6 carry the same 0x7f0d prefix as the rest, so all
   * of them resolve within this app's own package.
   */
  public static final int view_switch_item = 0x7f0d01d4;

  public static final int view_time_line = 0x7f0d01d5;

  public static final int view_user_row = 0x7f0d01d6;

  public static final int walkthrough_item = 0x7f0d01d7;

  public static final int weight_list_item = 0x7f0d01d8;

  public static final int workout_add_exercises_list_raw = 0x7f0d01d9;

  public static final int workout_day_list_item = 0x7f0d01da;

  public static final int workout_days_plan_list_raw = 0x7f0d01db;

  public static final int workout_exercises_list_raw = 0x7f0d01dc;

  public static final int workout_list_item = 0x7f0d01dd;

  public static final int workout_list_item_nonpersonalized = 0x7f0d01de;

  public static final int workout_promo_list_item = 0x7f0d01df;

  /**
   * 0x01e0 is 480. Three more entries follow, and 0x01e3 closes the class.
   */
  public static final int wt_add_set_item = 0x7f0d01e0;

  public static final int yd_form_tick = 0x7f0d01e1;

  public static final int ydl_form_text_input = 0x7f0d01e2;

  /**
   * The last entry is 0x01e3 = 483, so the class holds 484 IDs covering 0x7f0d0000 to 0x7f0d01e3,
   * or 2131558400 to 2131558883 in decimal. A new layout needs its own unused entry that also
   * exists in the packaged resource table.
   */
  public static final int ydl_memership_list_raw = 0x7f0d01e3;
}
