package com.garsatix.assesstool;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int fullscreenBackgroundColor = 2130969110;
        public static int fullscreenTextColor = 2130969111;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int black_overlay = 2131099682;
        public static int black_text = 2131099683;
        public static int blue = 2131099684;
        public static int blue_france = 2131099685;
        public static int dark_blue = 2131099711;
        public static int disabled_color = 2131099754;
        public static int gray = 2131099759;
        public static int green_background = 2131099760;
        public static int grey_decorative = 2131099761;
        public static int grey_decorative_light = 2131099762;
        public static int grey_loading = 2131099763;
        public static int grey_text = 2131099764;
        public static int ic_launcher_background = 2131099767;
        public static int light_blue = 2131099768;
        public static int light_blue_600 = 2131099769;
        public static int light_blue_900 = 2131099770;
        public static int light_blue_A200 = 2131099771;
        public static int light_blue_A400 = 2131099772;
        public static int light_grey = 2131099773;
        public static int mid_grey = 2131100373;
        public static int mid_grey_50 = 2131100374;
        public static int orange_dark = 2131100432;
        public static int pressed_color = 2131100433;
        public static int primary_black = 2131100434;
        public static int primary_clicked_grey = 2131100435;
        public static int primary_disabled_grey = 2131100438;
        public static int primary_green = 2131100439;
        public static int primary_grey = 2131100440;
        public static int primary_orange_dark = 2131100443;
        public static int primary_red = 2131100444;
        public static int primary_transparent = 2131100449;
        public static int primary_white = 2131100450;
        public static int separator = 2131100457;
        public static int toolbar_color = 2131100464;
        public static int transparent_background = 2131100467;
        public static int white = 2131100470;
        public static int white_background = 2131100471;

        private color() {
        }
    }

    public static final class drawable {
        public static int banner = 2131230842;
        public static int bottom_sheet_background = 2131230843;
        public static int c = 2131230852;
        public static int c2 = 2131230853;
        public static int camera = 2131230854;
        public static int card_button_selector = 2131230855;
        public static int contact_icon = 2131230875;
        public static int custom_checkedtextview_background = 2131230876;
        public static int d = 2131230877;
        public static int datagroup = 2131230878;
        public static int datainputarea = 2131230879;
        public static int downloadable_file = 2131230885;
        public static int email_icon = 2131230886;
        public static int empty = 2131230887;
        public static int exit = 2131230888;
        public static int files = 2131230889;
        public static int folder_icon = 2131230890;
        public static int gallery = 2131230891;
        public static int gps_location_large = 2131230894;
        public static int gps_location_medium = 2131230895;
        public static int gps_location_small = 2131230896;
        public static int header_menu = 2131230897;
        public static int home_icon = 2131230898;
        public static int ic_launcher_background = 2131230909;
        public static int ic_launcher_foreground = 2131230910;
        public static int identity_icon = 2131230919;
        public static int info = 2131230921;
        public static int info_tooltip = 2131230922;
        public static int listing_divider = 2131230923;
        public static int mainmenubutton = 2131230935;
        public static int manual = 2131230936;
        public static int measuredrawable = 2131230947;
        public static int new_file = 2131230986;
        public static int person_icon = 2131231000;
        public static int phone_icon = 2131231001;
        public static int photodialog_background = 2131231002;
        public static int refresh = 2131231003;
        public static int rounded_border = 2131231004;
        public static int rounded_border_warning = 2131231005;
        public static int status_pill = 2131231006;
        public static int sync = 2131231007;
        public static int trash = 2131231011;

        private drawable() {
        }
    }

    public static final class id {
        public static int about = 2131296270;
        public static int actions_action_description = 2131296326;
        public static int actions_action_title = 2131296327;
        public static int actions_layout = 2131296328;
        public static int actions_recycler = 2131296329;
        public static int actions_title = 2131296330;
        public static int addFromCamera = 2131296333;
        public static int addFromGallery = 2131296334;
        public static int age = 2131296337;
        public static int agecheck = 2131296338;
        public static int angle = 2131296345;
        public static int antidrasi_fwtia = 2131296350;
        public static int apostaseis_dentrwn = 2131296351;
        public static int apostaseis_dentrwn_old = 2131296352;
        public static int apothikeusi_ulikwn = 2131296353;
        public static int apothikeusi_ulikwn_old = 2131296354;
        public static int app_bar_layout = 2131296355;
        public static int areaaccess = 2131296357;
        public static int areaidentity = 2131296358;
        public static int areaidentitytype = 2131296359;
        public static int bottom_frame = 2131296373;
        public static int builddensity = 2131296378;
        public static int card_image = 2131296383;
        public static int card_title = 2131296384;
        public static int checkBox = 2131296394;
        public static int checkboxlistcontainer = 2131296396;
        public static int climate = 2131296401;
        public static int confirm = 2131296409;
        public static int coordinator = 2131296418;
        public static int dailyfireindex = 2131296426;
        public static int danger_specs_notes = 2131296427;
        public static int danger_specs_title = 2131296428;
        public static int dasikikausimi = 2131296430;
        public static int decorative_line = 2131296435;
        public static int delete_form = 2131296437;
        public static int delete_report_button = 2131296438;
        public static int diamerisma = 2131296447;
        public static int dimiourgia_loridas = 2131296449;
        public static int dimos = 2131296450;
        public static int diodos_old = 2131296451;
        public static int editText = 2131296472;
        public static int egkatastasi_kataionismou = 2131296475;
        public static int egkivotismos_old = 2131296476;
        public static int electricitygas = 2131296478;
        public static int email_field = 2131296479;
        public static int emailfield = 2131296480;
        public static int empty_image = 2131296482;
        public static int empty_layout = 2131296483;
        public static int empty_text = 2131296484;
        public static int energeiestitle = 2131296487;
        public static int enimerosi = 2131296488;
        public static int epektasi_kataionismou = 2131296491;
        public static int exit_to_menu = 2131296494;
        public static int export_client = 2131296497;
        public static int export_client_button = 2131296498;
        public static int export_dangers = 2131296499;
        public static int export_dangers_button = 2131296500;
        public static int export_engineer = 2131296501;
        public static int export_engineer_button = 2131296502;
        public static int export_photos = 2131296503;
        public static int export_photos_button = 2131296504;
        public static int export_report = 2131296505;
        public static int export_report_button = 2131296506;
        public static int fetch = 2131296508;
        public static int finish_title = 2131296513;
        public static int fm_tab_container = 2131296522;
        public static int foriti_antlia = 2131296524;
        public static int form_energeies = 2131296525;
        public static int form_title = 2131296526;
        public static int forms_listview = 2131296527;
        public static int getLocationButton = 2131296531;
        public static int guide = 2131296540;
        public static int header = 2131296541;
        public static int history_button = 2131296546;
        public static int historybutton = 2131296547;
        public static int icon = 2131296553;
        public static int infos_button = 2131296564;
        public static int kalipsi_koufomatwn_old = 2131296573;
        public static int koufomata_old = 2131296574;
        public static int listView = 2131296585;
        public static int loading_bar = 2131296587;
        public static int loading_layout = 2131296588;
        public static int location_button = 2131296589;
        public static int location_frame = 2131296590;
        public static int location_loading_bar = 2131296591;
        public static int locationx = 2131296592;
        public static int locationy = 2131296593;
        public static int login_button = 2131296594;
        public static int login_layout = 2131296595;
        public static int logo_image = 2131296596;
        public static int logout = 2131296597;
        public static int logout_button = 2131296598;
        public static int logout_text = 2131296599;
        public static int manual_button = 2131296601;
        public static int material_specs_notes = 2131296619;
        public static int material_specs_title = 2131296620;
        public static int measures_form = 2131296629;
        public static int nav_container = 2131296664;
        public static int neighboring_buildings_notes = 2131296672;
        public static int neighboring_buildings_title = 2131296673;
        public static int new_building_form = 2131296677;
        public static int new_report_button = 2131296678;
        public static int newform = 2131296679;
        public static int nomos = 2131296682;
        public static int old_building_form = 2131296690;
        public static int orientation = 2131296707;
        public static int other_comments_notes = 2131296708;
        public static int other_comments_title = 2131296709;
        public static int other_important_notes = 2131296710;
        public static int other_important_title = 2131296711;
        public static int page_status = 2131296716;
        public static int parartima3 = 2131296718;
        public static int parartima4 = 2131296719;
        public static int password_field = 2131296724;
        public static int passwordfield = 2131296726;
        public static int perifraksi = 2131296731;
        public static int perifraksi_old = 2131296732;
        public static int pirantoxa_old = 2131296734;
        public static int platos1 = 2131296735;
        public static int platos2 = 2131296736;
        public static int platos3 = 2131296737;
        public static int primaryvegetation = 2131296742;
        public static int progressbar = 2131296745;
        public static int register_button = 2131296749;
        public static int remember_me_checkbox = 2131296750;
        public static int rememberme_checkbox = 2131296751;
        public static int report_area = 2131296752;
        public static int report_delete = 2131296753;
        public static int report_general_info = 2131296755;
        public static int report_status = 2131296756;
        public static int report_time = 2131296757;
        public static int report_title = 2131296758;
        public static int reports_recycler = 2131296759;
        public static int save_name = 2131296768;
        public static int separator = 2131296792;
        public static int simpleWebView = 2131296799;
        public static int stegi = 2131296827;
        public static int stegi_old = 2131296828;
        public static int stomia_old = 2131296829;
        public static int street_address = 2131296831;
        public static int street_tk = 2131296832;
        public static int surrounding_area_notes = 2131296837;
        public static int surrounding_area_title = 2131296838;
        public static int sync_button = 2131296839;
        public static int sync_text = 2131296840;
        public static int tabLayout = 2131296841;
        public static int tab_back = 2131296843;
        public static int tab_strip = 2131296844;
        public static int tabfooter = 2131296845;
        public static int taktikos_katharismos = 2131296859;
        public static int taktikos_katharismos_old = 2131296860;
        public static int text = 2131296862;
        public static int textView = 2131296869;
        public static int title = 2131296880;
        public static int title_history = 2131296882;
        public static int toolbar = 2131296885;
        public static int tooltip_age = 2131296886;
        public static int tooltip_angle = 2131296887;
        public static int tooltip_climate = 2131296888;
        public static int tooltip_katharismos = 2131296889;
        public static int tooltip_katharismos_old = 2131296890;
        public static int tooltip_networks = 2131296891;
        public static int tooltip_parartima = 2131296892;
        public static int tooltip_proliptika = 2131296893;
        public static int tooltip_topography = 2131296894;
        public static int tooltip_ulika = 2131296895;
        public static int tooltip_ulika_old = 2131296896;
        public static int tooltip_vegetation = 2131296897;
        public static int topography = 2131296900;
        public static int tv_title = 2131296913;
        public static int user_title = 2131296919;
        public static int usernameText = 2131296920;
        public static int usesButton = 2131296921;
        public static int vafi_old = 2131296922;
        public static int vathmos = 2131296923;
        public static int vegetationzone = 2131296924;
        public static int viewPager2 = 2131296926;
        public static int view_pager = 2131296928;
        public static int wateraccess = 2131296936;
        public static int xAFM = 2131296946;
        public static int xAddress = 2131296947;
        public static int xArtaf = 2131296948;
        public static int xDoy = 2131296949;
        public static int xEmail = 2131296950;
        public static int xFathersname = 2131296951;
        public static int xLastname = 2131296952;
        public static int xName = 2131296953;
        public static int xPhone = 2131296954;
        public static int xriseis = 2131296957;

        private id() {
        }
    }

    public static final class layout {
        public static int actions_item_row = 2131492892;
        public static int activity_history = 2131492893;
        public static int activity_login = 2131492894;
        public static int activity_main = 2131492895;
        public static int activity_menu = 2131492896;
        public static int activity_report = 2131492897;
        public static int bottom_sheet_layout = 2131492898;
        public static int bottom_sheet_single_item = 2131492899;
        public static int card_button_horizontal = 2131492900;
        public static int card_button_vertical = 2131492901;
        public static int form1 = 2131492918;
        public static int form2 = 2131492919;
        public static int form3 = 2131492920;
        public static int form4 = 2131492921;
        public static int form4_new = 2131492922;
        public static int form4_old = 2131492923;
        public static int form5 = 2131492924;
        public static int form6 = 2131492925;
        public static int form7 = 2131492926;
        public static int form8 = 2131492927;
        public static int formlist = 2131492928;
        public static int formscreen = 2131492929;
        public static int fragment_actions = 2131492930;
        public static int fragment_completion = 2131492931;
        public static int fragment_customer = 2131492932;
        public static int fragment_dangers = 2131492933;
        public static int fragment_engineers_report = 2131492934;
        public static int fragment_locatioon = 2131492935;
        public static int fragment_measures = 2131492936;
        public static int fragment_technical_report = 2131492937;
        public static int header = 2131492938;
        public static int historyscreen = 2131492939;
        public static int html_dialog = 2131492940;
        public static int loadingdialog = 2131492943;
        public static int loginscreen = 2131492944;
        public static int main_menu = 2131492950;
        public static int multiline_spinner_dropdown_item = 2131492997;
        public static int photodialog = 2131493004;
        public static int report_item_row = 2131493005;
        public static int save_dialog = 2131493006;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_adaptive_back = 2131623937;
        public static int ic_launcher_adaptive_fore = 2131623938;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131755036;
        public static int aprove_button_message = 2131755038;
        public static int danger_specs_title = 2131755076;
        public static int decline_button_message = 2131755077;
        public static int enable_button_message = 2131755081;
        public static int enable_gps_message = 2131755082;
        public static int greater_equal = 2131755088;
        public static int lessthan_equal = 2131755094;
        public static int material_specs_title = 2131755126;
        public static int neighboring_buildings_title = 2131755197;
        public static int other_comments_title = 2131755201;
        public static int other_important_title = 2131755202;
        public static int skip_gps_enable_message = 2131755217;
        public static int surrounding_area_title = 2131755219;
        public static int technical_Report = 2131755222;

        private string() {
        }
    }

    public static final class style {
        public static int AreaDataLabelStyle = 2131820555;
        public static int Base_Theme_AssessTool = 2131820634;
        public static int BottomSheetDialogTheme = 2131820833;
        public static int CheckboxStyle = 2131820837;
        public static int CustomAlertDialog = 2131820838;
        public static int CustomBottomSheetStyle = 2131820839;
        public static int DataGroup = 2131820840;
        public static int DataInputArea = 2131820841;
        public static int DropdownStyle = 2131820843;
        public static int EditTextStyle = 2131820844;
        public static int ImageView = 2131820847;
        public static int ListLabel = 2131820848;
        public static int ListTextInput = 2131820849;
        public static int MyCustomTabLayout = 2131820870;
        public static int MyCustomTabText = 2131820871;
        public static int TextInputLayoutStyle = 2131821085;
        public static int Theme_AssessTool = 2131821108;
        public static int ThemeOverlay_AssessTool_FullscreenContainer = 2131821201;
        public static int TitleStyle = 2131821307;
        public static int VathmosStyle = 2131821308;
        public static int Widget_Theme_AssessTool_ButtonBar_Fullscreen = 2131821693;
        public static int camerabuttons = 2131821694;
        public static int checkliststyle = 2131821695;
        public static int mainmenubutton = 2131821696;
        public static int measurestyle = 2131821697;
        public static int tooltip = 2131821698;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int file_paths = 2131951618;

        private xml() {
        }
    }

    public static final class styleable {
        public static int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static int FullscreenAttrs_fullscreenTextColor = 1;
        public static int[] FullscreenAttrs = {2130969110, 2130969111};

        private styleable() {
        }
    }

    public static final class array {
        public static int agecheck = 2130903040;
        public static int angle = 2130903041;
        public static int areaaccess = 2130903042;
        public static int areaidentitytype = 2130903043;
        public static int builddensity = 2130903044;
        public static int climate = 2130903045;
        public static int dailyprediction = 2130903046;
        public static int dasikikausimi = 2130903047;
        public static int electricitygasindex = 2130903048;
        public static int orientation = 2130903049;
        public static int parartima3 = 2130903050;
        public static int parartima4 = 2130903051;
        public static int primaryvegetation = 2130903052;
        public static int topography = 2130903053;
        public static int vegetationzone = 2130903054;
        public static int wateraccess = 2130903055;

        private array() {
        }
    }
}
