package com.g3.community_ui;

public final class R {
  private R() {}

  public static final class anim {
    public static final int slide_in_from_left = 2130772013;

    public static final int slide_in_from_right = 2130772014;

    public static final int slide_out_to_left = 2130772015;

    public static final int slide_out_to_right = 2130772016;

    private anim() {}
  }

  public static final class color {
    public static final int black = 2131099700;

    public static final int comment_background = 2131099810;

    public static final int comment_text_background = 2131099812;

    public static final int create_post_divider = 2131099829;

    public static final int divider_color = 2131099890;

    public static final int feed_background = 2131099910;

    public static final int g3_community_accent_color = 2131099915;

    public static final int g3_community_primary_color = 2131099916;

    public static final int light_background = 2131099974;

    public static final int link_color = 2131100005;

    public static final int pale_grey_two = 2131100513;

    public static final int post_background = 2131100532;

    public static final int text_color = 2131100617;

    public static final int text_color_3 = 2131100618;

    public static final int text_color_4 = 2131100619;

    public static final int text_color_5 = 2131100620;

    public static final int text_color_dark_gray = 2131100621;

    public static final int text_color_gray = 2131100622;

    public static final int text_color_light = 2131100623;

    public static final int white = 2131100670;

    private color() {}
  }

  public static final class dimen {
    public static final int _10_g3_ssp = 2131165195;

    public static final int _11_g3_ssp = 2131165208;

    public static final int _12_g3_ssp = 2131165221;

    public static final int _13_g3_ssp = 2131165234;

    public static final int _14_g3_ssp = 2131165247;

    public static final int _15_g3_ssp = 2131165260;

    public static final int _16_g3_ssp = 2131165273;

    public static final int _17_g3_ssp = 2131165286;

    public static final int _18_g3_ssp = 2131165299;

    public static final int _19_g3_ssp = 2131165312;

    public static final int _20_g3_ssp = 2131165327;

    public static final int _21_g3_ssp = 2131165340;

    public static final int _22_g3_ssp = 2131165353;

    public static final int _23_g3_ssp = 2131165366;

    public static final int _24_g3_ssp = 2131165379;

    public static final int _25_g3_ssp = 2131165392;

    public static final int _26_g3_ssp = 2131165405;

    public static final int _27_g3_ssp = 2131165418;

    public static final int _28_g3_ssp = 2131165431;

    public static final int _29_g3_ssp = 2131165444;

    public static final int _30_g3_ssp = 2131165459;

    public static final int _31_g3_ssp = 2131165472;

    public static final int _32_g3_ssp = 2131165485;

    public static final int _33_g3_ssp = 2131165498;

    public static final int _34_g3_ssp = 2131165511;

    public static final int _35_g3_ssp = 2131165524;

    public static final int _36_g3_ssp = 2131165537;

    public static final int _37_g3_ssp = 2131165550;

    public static final int _38_g3_ssp = 2131165563;

    public static final int _39_g3_ssp = 2131165576;

    public static final int _40_g3_ssp = 2131165591;

    public static final int _41_g3_ssp = 2131165604;

    public static final int _42_g3_ssp = 2131165617;

    public static final int _43_g3_ssp = 2131165630;

    public static final int _44_g3_ssp = 2131165643;

    public static final int _45_g3_ssp = 2131165656;

    public static final int _46_g3_ssp = 2131165669;

    public static final int _47_g3_ssp = 2131165682;

    public static final int _48_g3_ssp = 2131165695;

    public static final int _49_g3_ssp = 2131165708;

    public static final int _50_g3_ssp = 2131165723;

    public static final int _51_g3_ssp = 2131165736;

    public static final int _52_g3_ssp = 2131165749;

    public static final int _53_g3_ssp = 2131165762;

    public static final int _54_g3_ssp = 2131165775;

    public static final int _6_g3_ssp = 2131165863;

    public static final int _7_g3_ssp = 2131165886;

    public static final int _8_g3_ssp = 2131165909;

    public static final int _9_g3_ssp = 2131165932;

    public static final int list_item_spacing = 2131166256;

    public static final int list_item_spacing_half = 2131166257;

    private dimen() {}
  }

  public static final class drawable {
    public static final int background_accent_rounded_rectangle = 2131230866;

    public static final int background_accent_border_rounded_rectangle = 2131230864;

    public static final int background_accent_border_rounded_rectangle_2dp = 2131230865;

    public static final int background_grey_round_corner_rectangle = 2131230873;

    public static final int background_grey_round_corner_rectangle_2dp = 2131230874;

    public static final int background_light_grey_round_corner_rectangle = 2131230875;

    public static final int bg_featured_badge = 2131230902;

    public static final int custom_popupmenu_background = 2131231103;

    public static final int edittext_rounded_corner_8dp = 2131231170;

    public static final int exo_ic_pause_circle_filled = 2131231186;

    public static final int exo_ic_play_circle_filled = 2131231187;

    public static final int g3_ic_camera = 2131231276;

    public static final int g3_ic_cross = 2131231277;

    public static final int g3_ic_edit = 2131231278;

    public static final int g3_ic_gallery = 2131231279;

    public static final int g3_ic_plus = 2131231280;

    public static final int g3_ic_tick = 2131231281;

    public static final int g3_progress_bar_normal_states = 2131231283;

    public static final int ic_back = 2131231341;

    public static final int ic_bookmark_filled = 2131231351;

    public static final int ic_bookmark_unfilled = 2131231352;

    public static final int ic_checkbox_selected = 2131231376;

    public static final int ic_checkbox_unselected = 2131231377;

    public static final int ic_comment_filled = 2131231394;

    public static final int ic_comment_unfilled = 2131231396;

    public static final int ic_create_poll = 2131231403;

    public static final int ic_create_post = 2131231405;

    public static final int ic_default_profile = 2131231416;

    public static final int ic_fab = 2131231450;

    public static final int ic_feature_star = 2131231454;

    public static final int ic_filled_cross = 2131231459;

    public static final int ic_follow_filled = 2131231466;

    public static final int ic_follow_unfilled = 2131231467;

    public static final int ic_forward = 2131231469;

    public static final int ic_full_screen = 2131231476;

    public static final int ic_info = 2131231508;

    public static final int ic_like_filled = 2131231519;

    public static final int ic_like_unfilled = 2131231520;

    public static final int ic_more = 2131231543;

    public static final int ic_no_polls = 2131231575;

    public static final int ic_no_posts = 2131231576;

    public static final int ic_no_questions = 2131231577;

    public static final int ic_placeholder_square = 2131231612;

    public static final int ic_post_error = 2131231624;

    public static final int ic_question = 2131231632;

    public static final int ic_reply = 2131231651;

    public static final int ic_rewind = 2131231656;

    public static final int ic_rounded_plus_dim_pink = 2131231665;

    public static final int ic_round_tick = 2131231664;

    public static final int ic_search = 2131231671;

    public static final int ic_send = 2131231680;

    public static final int ic_tab_indicator = 2131231723;

    public static final int ic_tick_dark_gray = 2131231734;

    public static final int ic_whatsapp = 2131231770;

    public static final int rectangle_7sdp_radius = 2131231992;

    public static final int shadow_up = 2131232045;

    public static final int top_2_rounded_rect_10dp = 2131232182;

    public static final int topic_selected_background = 2131232186;

    public static final int topic_unselected_background = 2131232187;

    public static final int triangle = 2131232192;

    private drawable() {}
  }

  public static final class font {
    public static final int proxima_nova_light = 2131296266;

    public static final int proxima_nova_regular = 2131296267;

    public static final int proxima_nova_semibold = 2131296268;

    private font() {}
  }

  public static final class id {
    public static final int action_offers = 2131361887;

    public static final int appBarLayout = 2131361933;

    public static final int app_bar = 2131361936;

    public static final int app_bar_layout = 2131361937;

    public static final int artWork = 2131361949;

    public static final int barrier_author_details = 2131361987;

    public static final int barrier_media = 2131361988;

    public static final int barrier_poll = 2131361991;

    public static final int barrier_product_anonymous_bottom = 2131361993;

    public static final int barrier_product_anonymous_end = 2131361994;

    public static final int barrier_product_anonymous_top = 2131361995;

    public static final int barrier_product_photo = 2131361996;

    public static final int blank_view_above_et_comment = 2131362013;

    public static final int blank_view_above_post = 2131362014;

    public static final int bottom_layout = 2131362039;

    public static final int btn_invite = 2131362295;

    public static final int btn_see_all = 2131362300;

    public static final int btn_submit = 2131362304;

    public static final int card_latest_comment = 2131362348;

    public static final int cb_anonymous = 2131362400;

    public static final int cl_anonymous_info = 2131362503;

    public static final int cl_bottom = 2131362505;

    public static final int cl_comment = 2131362507;

    public static final int cl_latest_comment = 2131362511;

    public static final int cl_post = 2131362518;

    public static final int cl_post_container = 2131362519;

    public static final int cl_user_profile = 2131362528;

    public static final int comment_barrier = 2131362563;

    public static final int comment_detail_barrier = 2131362564;

    public static final int container = 2131362577;

    public static final int cv_error_layout = 2131362706;

    public static final int cv_search_hashtag = 2131362710;

    public static final int cv_search_user = 2131362711;

    public static final int et_comment_text = 2131362864;

    public static final int et_poll_option = 2131362870;

    public static final int et_poll_text = 2131362871;

    public static final int et_post_text = 2131362872;

    public static final int et_post_text_proxy = 2131362873;

    public static final int et_product_name = 2131362874;

    public static final int exoDurationGroup = 2131362886;

    public static final int exo_fullscreen_icon = 2131362906;

    public static final int exo_player_frame = 2131362919;

    public static final int exo_player_view = 2131362920;

    public static final int exo_progress = 2131362923;

    public static final int fab_create_post = 2131362945;

    public static final int fragment_container_view = 2131363019;

    public static final int g3_fragment_toolbar = 2131363037;

    public static final int g3_progress = 2131363038;

    public static final int group_add_product = 2131363080;

    public static final int group_anonymous = 2131363081;

    public static final int group_anonymous_tip = 2131363082;

    public static final int group_comment_image = 2131363083;

    public static final int group_create_post = 2131363084;

    public static final int grp_refer_earn = 2131363098;

    public static final int grp_tag_selection = 2131363102;

    public static final int image_background = 2131363201;

    public static final int ivEdit = 2131363392;

    public static final int iv_add_photo = 2131363530;

    public static final int iv_add_product = 2131363531;

    public static final int iv_article_thumbnail = 2131363533;

    public static final int iv_author_profile_image = 2131363534;

    public static final int iv_back = 2131363535;

    public static final int iv_camera = 2131363541;

    public static final int iv_comment = 2131363545;

    public static final int iv_comment_author_profile_image = 2131363546;

    public static final int iv_comment_background = 2131363547;

    public static final int iv_comment_image = 2131363548;

    public static final int iv_cross = 2131363558;

    public static final int iv_following = 2131363564;

    public static final int iv_gallery = 2131363565;

    public static final int iv_image = 2131363567;

    public static final int iv_info = 2131363569;

    public static final int iv_input_background = 2131363570;

    public static final int iv_like = 2131363572;

    public static final int iv_more = 2131363574;

    public static final int iv_options = 2131363580;

    public static final int iv_play = 2131363584;

    public static final int iv_play_video = 2131363586;

    public static final int iv_poll = 2131363587;

    public static final int iv_poll_submitted = 2131363589;

    public static final int iv_poll_unsubmitted = 2131363590;

    public static final int iv_post = 2131363592;

    public static final int iv_post_image = 2131363593;

    public static final int iv_product = 2131363597;

    public static final int iv_profile = 2131363598;

    public static final int iv_question = 2131363599;

    public static final int iv_refer_earn_banner = 2131363602;

    public static final int iv_remove_comment_image = 2131363603;

    public static final int iv_remove_image = 2131363604;

    public static final int iv_remove_option = 2131363605;

    public static final int iv_remove_product = 2131363606;

    public static final int iv_reply = 2131363607;

    public static final int iv_send = 2131363611;

    public static final int iv_share = 2131363613;

    public static final int iv_thumnail = 2131363617;

    public static final int iv_tick_post = 2131363618;

    public static final int iv_user_profile = 2131363622;

    public static final int iv_video_thumbnail = 2131363625;

    public static final int iv_zoomable_image = 2131363630;

    public static final int layout_latest_comment = 2131363687;

    public static final int layout_poll_options = 2131363694;

    public static final int layout_post = 2131363695;

    public static final int layout_post_details = 2131363696;

    public static final int layout_post_reaction = 2131363697;

    public static final int layout_preview = 2131363698;

    public static final int layout_profile_view = 2131363703;

    public static final int layout_tag_selection = 2131363706;

    public static final int layout_write_comment = 2131363711;

    public static final int like_barrier = 2131363723;

    public static final int line_above_poll = 2131363735;

    public static final int line_above_post = 2131363736;

    public static final int line_above_product_photo = 2131363737;

    public static final int line_above_question = 2131363738;

    public static final int line_below_follow_count = 2131363739;

    public static final int line_below_post_action = 2131363740;

    public static final int line_below_post_time = 2131363741;

    public static final int line_below_refer_earn = 2131363742;

    public static final int line_below_tag_selection = 2131363743;

    public static final int line_shadow = 2131363745;

    public static final int linkify_highlight_background_span = 2131363753;

    public static final int ll_featured_badge_layout = 2131363835;

    public static final int ll_post_created = 2131363844;

    public static final int ll_submit = 2131363851;

    public static final int ll_toolbar = 2131363853;

    public static final int media_dot_selector = 2131363916;

    public static final int media_slider = 2131363919;

    public static final int media_viewpager = 2131363920;

    public static final int poll_progress_bar = 2131364110;

    public static final int post_poll = 2131364121;

    public static final int profile_layout_barrier = 2131364146;

    public static final int progress_background = 2131364157;

    public static final int progress_bar = 2131364158;

    public static final int question_poll = 2131364174;

    public static final int rv_block_user_meta = 2131364409;

    public static final int rv_comment = 2131364414;

    public static final int rv_feed = 2131364421;

    public static final int rv_image = 2131364424;

    public static final int rv_interests = 2131364426;

    public static final int rv_poll = 2131364431;

    public static final int rv_poll_details = 2131364432;

    public static final int rv_products = 2131364433;

    public static final int rv_search_hashtag = 2131364437;

    public static final int rv_search_user = 2131364438;

    public static final int rv_tagged_product = 2131364442;

    public static final int rv_tags = 2131364443;

    public static final int rv_text_poll_option = 2131364444;

    public static final int rv_topic = 2131364445;

    public static final int scrollable_host_viewPager = 2131364472;

    public static final int shadow = 2131364521;

    public static final int share_barrier = 2131364533;

    public static final int slashText = 2131364568;

    public static final int tab_layout_static_feed = 2131364714;

    public static final int tl_product_name = 2131364812;

    public static final int toolbar = 2131364814;

    public static final int tv_add_option = 2131365420;

    public static final int tv_add_photo_label = 2131365421;

    public static final int tv_add_product_label = 2131365422;

    public static final int tv_add_products = 2131365423;

    public static final int tv_anonymous_label = 2131365427;

    public static final int tv_anonymously_content = 2131365428;

    public static final int tv_anonymously_question = 2131365429;

    public static final int tv_article_author = 2131365433;

    public static final int tv_article_date = 2131365434;

    public static final int tv_article_date_divider = 2131365435;

    public static final int tv_article_read_time = 2131365436;

    public static final int tv_article_title = 2131365437;

    public static final int tv_author_name = 2131365438;

    public static final int tv_baby_age = 2131365439;

    public static final int tv_block = 2131365445;

    public static final int tv_cancel = 2131365450;

    public static final int tv_character_count = 2131365461;

    public static final int tv_comment_author_name = 2131365465;

    public static final int tv_comment_count = 2131365466;

    public static final int tv_comment_label = 2131365467;

    public static final int tv_comment_text = 2131365468;

    public static final int tv_comment_time = 2131365469;

    public static final int tv_create_poll_label = 2131365488;

    public static final int tv_create_post = 2131365489;

    public static final int tv_description = 2131365500;

    public static final int tv_error = 2131365510;

    public static final int tv_first_comment_label = 2131365515;

    public static final int tv_follower_count = 2131365517;

    public static final int tv_follower_label = 2131365518;

    public static final int tv_following_count = 2131365519;

    public static final int tv_following_label = 2131365520;

    public static final int tv_hashtag = 2131365528;

    public static final int tv_is_featured_badge = 2131365537;

    public static final int tv_label_latest_comment = 2131365542;

    public static final int tv_label_product_added = 2131365545;

    public static final int tv_like_count = 2131365552;

    public static final int tv_like_label = 2131365553;

    public static final int tv_name = 2131365567;

    public static final int tv_name_header = 2131365568;

    public static final int tv_name_sub_header = 2131365569;

    public static final int tv_option_progress = 2131365582;

    public static final int tv_option_text = 2131365583;

    public static final int tv_post_created = 2131365604;

    public static final int tv_post_label = 2131365605;

    public static final int tv_post_share = 2131365606;

    public static final int tv_post_text = 2131365607;

    public static final int tv_post_time = 2131365608;

    public static final int tv_product_name = 2131365613;

    public static final int tv_product_title = 2131365614;

    public static final int tv_question_label = 2131365619;

    public static final int tv_refer_earn = 2131365623;

    public static final int tv_refer_earn_label = 2131365624;

    public static final int tv_reply_label = 2131365626;

    public static final int tv_share_count = 2131365635;

    public static final int tv_share_label = 2131365636;

    public static final int tv_skip = 2131365641;

    public static final int tv_subtitle = 2131365646;

    public static final int tv_tag_name = 2131365648;

    public static final int tv_title = 2131365656;

    public static final int tv_topic = 2131365663;

    public static final int tv_topic_name = 2131365664;

    public static final int tv_topic_title = 2131365665;

    public static final int tv_view_all_comments = 2131365675;

    public static final int view_anonymous_background = 2131366016;

    public static final int view_pager_static_feed = 2131366029;

    public static final int youtube_video_player = 2131366124;

    private id() {}
  }

  public static final class layout {
    public static final int activity_g3_community = 2131558443;

    public static final int activity_g3_video_player = 2131558444;

    public static final int app_bar = 2131558471;

    public static final int fragment_block_user_bottom_sheet = 2131558592;

    public static final int fragment_comment = 2131558623;

    public static final int fragment_communtiy_splash = 2131558630;

    public static final int fragment_g3_create_poll = 2131558654;

    public static final int fragment_g3_create_post = 2131558655;

    public static final int fragment_g3_feed = 2131558656;

    public static final int fragment_g3_poll_details = 2131558657;

    public static final int fragment_g3_polls = 2131558658;

    public static final int fragment_g3_post_detail = 2131558659;

    public static final int fragment_g3_static_feed = 2131558660;

    public static final int fragment_g3_wall = 2131558661;

    public static final int fragment_media_details = 2131558684;

    public static final int fragment_product_bottom_sheet = 2131558729;

    public static final int fragment_profile = 2131558736;

    public static final int fragment_tag_selection_bottom_sheet = 2131558774;

    public static final int g3_community_playback_controller_view = 2131558801;

    public static final int g3_create_post_toolbar = 2131558802;

    public static final int g3_progress_bar = 2131558803;

    public static final int item_article = 2131558833;

    public static final int item_block_user_bottom_sheet = 2131558847;

    public static final int item_comment = 2131558880;

    public static final int item_g3_poll_option = 2131558919;

    public static final int item_g3_progress_bar = 2131558920;

    public static final int item_poll = 2131559042;

    public static final int item_poll_option = 2131559044;

    public static final int item_post = 2131559045;

    public static final int item_post_image = 2131559046;

    public static final int item_product_dropdown = 2131559060;

    public static final int item_question = 2131559087;

    public static final int item_search_hashtag = 2131559113;

    public static final int item_search_user = 2131559115;

    public static final int item_tag = 2131559148;

    public static final int item_tag_product = 2131559149;

    public static final int item_tag_selection = 2131559150;

    public static final int item_topic = 2131559186;

    public static final int layout_latest_comment = 2131559262;

    public static final int layout_link_preview = 2131559264;

    public static final int layout_post = 2131559281;

    public static final int layout_question = 2131559302;

    public static final int media_item = 2131559352;

    public static final int media_slider_custom_view = 2131559353;

    public static final int post_details_view = 2131559422;

    public static final int post_image_video_view = 2131559423;

    public static final int post_profile_view = 2131559424;

    public static final int post_reaction_view = 2131559425;

    public static final int post_write_comment = 2131559426;

    private layout() {}
  }

  public static final class menu {
    public static final int app_menu = 2131623936;

    private menu() {}
  }

  public static final class string {
    public static final int add_options = 2131886145;

    public static final int add_photos = 2131886147;

    public static final int add_post = 2131886148;

    public static final int add_products = 2131886151;

    public static final int all = 2131886169;

    public static final int anonymous_question = 2131886190;

    public static final int anonymously_question = 2131886191;

    public static final int answer_here = 2131886193;

    public static final int app_name = 2131886200;

    public static final int ask_a_question = 2131886217;

    public static final int ask_anonymously = 2131886218;

    public static final int based_on_your_choice_we_will_curate_the_feed_for_you = 2131886261;

    public static final int be_the_first_to_answer = 2131886264;

    public static final int be_the_first_to_comment = 2131886265;

    public static final int block = 2131886276;

    public static final int block_this_user = 2131886277;

    public static final int by_placeholder = 2131886337;

    public static final int camera_permission = 2131886342;

    public static final int cancel = 2131886343;

    public static final int capture_image = 2131886347;

    public static final int comments = 2131886437;

    public static final int confirmBlockUser = 2131886470;

    public static final int confirmUnBlockUser = 2131886471;

    public static final int copy_share_url = 2131886512;

    public static final int create_a_poll = 2131886532;

    public static final int create_a_post = 2131886533;

    public static final int create_post_hint = 2131886535;

    public static final int deny = 2131886584;

    public static final int done = 2131886713;

    public static final int failed_to_load_data = 2131886889;

    public static final int failed_to_load_image = 2131886890;

    public static final int featured_post = 2131886898;

    public static final int feed_default_tabs = 2131886900;

    public static final int follow_placeholder = 2131886918;

    public static final int followers = 2131886919;

    public static final int following = 2131886920;

    public static final int go_to_setting = 2131886996;

    public static final int hello_blank_fragment = 2131887021;

    public static final int helpful = 2131887025;

    public static final int hide_this_post = 2131887032;

    public static final int invite_friends = 2131887097;

    public static final int latest_comment = 2131887118;

    public static final int like = 2131887185;

    public static final int my_profile = 2131887358;

    public static final int new_profile = 2131887390;

    public static final int no = 2131887393;

    public static final int not_appropriate = 2131887423;

    public static final int option_placeholder = 2131887453;

    public static final int pause_video = 2131887514;

    public static final int permission_denied = 2131887553;

    public static final int permission_required = 2131887556;

    public static final int pick_image = 2131887562;

    public static final int play_video = 2131887574;

    public static final int please_enter_valid_input = 2131887594;

    public static final int poll = 2131887624;

    public static final int poll_created_successfully = 2131887626;

    public static final int post = 2131887635;

    public static final int post_created_successfully = 2131887637;

    public static final int post_submitted = 2131887639;

    public static final int product_added_on_post = 2131887666;

    public static final int products = 2131887671;

    public static final int profile_refer_earn_banner = 2131887679;

    public static final int question = 2131887695;

    public static final int question_created_successfully = 2131887697;

    public static final int question_disclaimer = 2131887699;

    public static final int read_time_placeholder = 2131887716;

    public static final int refer_and_earn = 2131887739;

    public static final int refer_and_earn_message = 2131887740;

    public static final int reply = 2131887776;

    public static final int report_this_post = 2131887779;

    public static final int report_this_user = 2131887780;

    public static final int reported_successfully = 2131887782;

    public static final int retry = 2131887795;

    public static final int see_all = 2131887853;

    public static final int select_topic = 2131887882;

    public static final int select_your_interests_for_a_personalised_experience = 2131887884;

    public static final int share = 2131887897;

    public static final int share_with_friends = 2131887911;

    public static final int skip = 2131887963;

    public static final int slash = 2131887966;

    public static final int something_went_wrong = 2131887970;

    public static final int storage_permission = 2131888032;

    public static final int submit = 2131888037;

    public static final int unblock = 2131888132;

    public static final int unblock_this_user = 2131888133;

    public static final int unfollow_placeholder = 2131888134;

    public static final int userBlockedSuccessfully = 2131888152;

    public static final int userUnblockedSuccessfully = 2131888153;

    public static final int user_reported_successfully = 2131888158;

    public static final int view_all_answer_placeholder = 2131888172;

    public static final int view_all_comments_placeholder = 2131888175;

    public static final int welcome_to_the_my_glamm_community = 2131888221;

    public static final int yes = 2131888254;

    public static final int you_dont_have_access_to_this_content = 2131888257;

    public static final int your_interest = 2131888272;

    private string() {}
  }

  public static final class style {
    public static final int ModalBottomSheetDialog = 2131951993;

    public static final int ShapeAppearanceOverlay_App_Circular = 2131952095;

    public static final int ShapeAppearanceOverlay_App_CornerRounded_4dp = 2131952096;

    public static final int ShapeAppearanceOverlay_App_Custom_CornerRounded = 2131952100;

    public static final int TabAppearance = 2131952125;

    public static final int TabTextAppearance = 2131952127;

    public static final int ThemeOverlay_App_BottomSheetDialog = 2131952376;

    public static final int Theme_G3CommunityUI = 2131952300;

    public static final int UserProfileTabAppearance = 2131952483;

    public static final int UserProfileTabTextAppearance = 2131952484;

    public static final int Widget_App_PopupMenu = 2131952485;

    private style() {}
  }

  public static final class xml {
    public static final int provider_paths = 2132148230;

    private xml() {}
  }
}
