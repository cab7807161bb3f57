package com.garnotra.yogaemsapp;

public final class R {
  private R() {}

  public static final class anim {
    public static final int slide_in_left = 2130772012;

    public static final int slide_in_right = 2130772013;

    public static final int slide_out_left = 2130772014;

    public static final int slide_out_right = 2130772015;

    private anim() {}
  }

  public static final class array {
    public static final int com_google_android_gms_fonts_certs = 2130903040;

    public static final int com_google_android_gms_fonts_certs_dev = 2130903041;

    public static final int com_google_android_gms_fonts_certs_prod = 2130903042;

    private array() {}
  }

  public static final class color {
    public static final int bg_main_color_light = 2131099681;

    public static final int black = 2131099682;

    public static final int buttoncolor = 2131099691;

    public static final int colorGrey200 = 2131099698;

    public static final int colorGrey350 = 2131099699;

    public static final int colorGrey500 = 2131099700;

    public static final int colorGrey800 = 2131099701;

    public static final int colorPrimary = 2131099702;

    public static final int colorPrimaryDark = 2131099703;

    public static final int green = 2131099761;

    public static final int grey_primary = 2131099762;

    public static final int grey_primary_dark = 2131099763;

    public static final int purple_200 = 2131100430;

    public static final int purple_500 = 2131100431;

    public static final int purple_700 = 2131100432;

    public static final int teal_200 = 2131100445;

    public static final int teal_700 = 2131100446;

    public static final int theme_color = 2131100447;

    public static final int theme_color_dark = 2131100448;

    public static final int theme_color_lite = 2131100449;

    public static final int theme_color_lite_bg = 2131100450;

    public static final int theme_color_lite_d = 2131100451;

    public static final int theme_logo = 2131100452;

    public static final int transparent = 2131100455;

    public static final int very_light_gray = 2131100456;

    public static final int view_background = 2131100457;

    public static final int view_border = 2131100458;

    public static final int white = 2131100459;

    private color() {}
  }

  public static final class dimen {
    public static final int _100sdp = 2131165184;

    public static final int _101sdp = 2131165185;

    public static final int _102sdp = 2131165186;

    public static final int _103sdp = 2131165187;

    public static final int _104sdp = 2131165188;

    public static final int _105sdp = 2131165189;

    public static final int _106sdp = 2131165190;

    public static final int _107sdp = 2131165191;

    public static final int _108sdp = 2131165192;

    public static final int _109sdp = 2131165193;

    public static final int _10sdp = 2131165194;

    public static final int _110sdp = 2131165195;

    public static final int _111sdp = 2131165196;

    public static final int _112sdp = 2131165197;

    public static final int _113sdp = 2131165198;

    public static final int _114sdp = 2131165199;

    public static final int _115sdp = 2131165200;

    public static final int _116sdp = 2131165201;

    public static final int _117sdp = 2131165202;

    public static final int _118sdp = 2131165203;

    public static final int _119sdp = 2131165204;

    public static final int _11sdp = 2131165205;

    public static final int _120sdp = 2131165206;

    public static final int _121sdp = 2131165207;

    public static final int _122sdp = 2131165208;

    public static final int _123sdp = 2131165209;

    public static final int _124sdp = 2131165210;

    public static final int _125sdp = 2131165211;

    public static final int _126sdp = 2131165212;

    public static final int _127sdp = 2131165213;

    public static final int _128sdp = 2131165214;

    public static final int _129sdp = 2131165215;

    public static final int _12sdp = 2131165216;

    public static final int _130sdp = 2131165217;

    public static final int _131sdp = 2131165218;

    public static final int _132sdp = 2131165219;

    public static final int _133sdp = 2131165220;

    public static final int _134sdp = 2131165221;

    public static final int _135sdp = 2131165222;

    public static final int _136sdp = 2131165223;

    public static final int _137sdp = 2131165224;

    public static final int _138sdp = 2131165225;

    public static final int _139sdp = 2131165226;

    public static final int _13sdp = 2131165227;

    public static final int _140sdp = 2131165228;

    public static final int _141sdp = 2131165229;

    public static final int _142sdp = 2131165230;

    public static final int _143sdp = 2131165231;

    public static final int _144sdp = 2131165232;

    public static final int _145sdp = 2131165233;

    public static final int _146sdp = 2131165234;

    public static final int _147sdp = 2131165235;

    public static final int _148sdp = 2131165236;

    public static final int _149sdp = 2131165237;

    public static final int _14sdp = 2131165238;

    public static final int _150sdp = 2131165239;

    public static final int _151sdp = 2131165240;

    public static final int _152sdp = 2131165241;

    public static final int _153sdp = 2131165242;

    public static final int _154sdp = 2131165243;

    public static final int _155sdp = 2131165244;

    public static final int _156sdp = 2131165245;

    public static final int _157sdp = 2131165246;

    public static final int _158sdp = 2131165247;

    public static final int _159sdp = 2131165248;

    public static final int _15sdp = 2131165249;

    public static final int _160sdp = 2131165250;

    public static final int _161sdp = 2131165251;

    public static final int _162sdp = 2131165252;

    public static final int _163sdp = 2131165253;

    public static final int _164sdp = 2131165254;

    public static final int _165sdp = 2131165255;

    public static final int _166sdp = 2131165256;

    public static final int _167sdp = 2131165257;

    public static final int _168sdp = 2131165258;

    public static final int _169sdp = 2131165259;

    public static final int _16sdp = 2131165260;

    public static final int _170sdp = 2131165261;

    public static final int _171sdp = 2131165262;

    public static final int _172sdp = 2131165263;

    public static final int _173sdp = 2131165264;

    public static final int _174sdp = 2131165265;

    public static final int _175sdp = 2131165266;

    public static final int _176sdp = 2131165267;

    public static final int _177sdp = 2131165268;

    public static final int _178sdp = 2131165269;

    public static final int _179sdp = 2131165270;

    public static final int _17sdp = 2131165271;

    public static final int _180sdp = 2131165272;

    public static final int _181sdp = 2131165273;

    public static final int _182sdp = 2131165274;

    public static final int _183sdp = 2131165275;

    public static final int _184sdp = 2131165276;

    public static final int _185sdp = 2131165277;

    public static final int _186sdp = 2131165278;

    public static final int _187sdp = 2131165279;

    public static final int _188sdp = 2131165280;

    public static final int _189sdp = 2131165281;

    public static final int _18sdp = 2131165282;

    public static final int _190sdp = 2131165283;

    public static final int _191sdp = 2131165284;

    public static final int _192sdp = 2131165285;

    public static final int _193sdp = 2131165286;

    public static final int _194sdp = 2131165287;

    public static final int _195sdp = 2131165288;

    public static final int _196sdp = 2131165289;

    public static final int _197sdp = 2131165290;

    public static final int _198sdp = 2131165291;

    public static final int _199sdp = 2131165292;

    public static final int _19sdp = 2131165293;

    public static final int _1sdp = 2131165294;

    public static final int _200sdp = 2131165295;

    public static final int _201sdp = 2131165296;

    public static final int _202sdp = 2131165297;

    public static final int _203sdp = 2131165298;

    public static final int _204sdp = 2131165299;

    public static final int _205sdp = 2131165300;

    public static final int _206sdp = 2131165301;

    public static final int _207sdp = 2131165302;

    public static final int _208sdp = 2131165303;

    public static final int _209sdp = 2131165304;

    public static final int _20sdp = 2131165305;

    public static final int _210sdp = 2131165306;

    public static final int _211sdp = 2131165307;

    public static final int _212sdp = 2131165308;

    public static final int _213sdp = 2131165309;

    public static final int _214sdp = 2131165310;

    public static final int _215sdp = 2131165311;

    public static final int _216sdp = 2131165312;

    public static final int _217sdp = 2131165313;

    public static final int _218sdp = 2131165314;

    public static final int _219sdp = 2131165315;

    public static final int _21sdp = 2131165316;

    public static final int _220sdp = 2131165317;

    public static final int _221sdp = 2131165318;

    public static final int _222sdp = 2131165319;

    public static final int _223sdp = 2131165320;

    public static final int _224sdp = 2131165321;

    public static final int _225sdp = 2131165322;

    public static final int _226sdp = 2131165323;

    public static final int _227sdp = 2131165324;

    public static final int _228sdp = 2131165325;

    public static final int _229sdp = 2131165326;

    public static final int _22sdp = 2131165327;

    public static final int _230sdp = 2131165328;

    public static final int _231sdp = 2131165329;

    public static final int _232sdp = 2131165330;

    public static final int _233sdp = 2131165331;

    public static final int _234sdp = 2131165332;

    public static final int _235sdp = 2131165333;

    public static final int _236sdp = 2131165334;

    public static final int _237sdp = 2131165335;

    public static final int _238sdp = 2131165336;

    public static final int _239sdp = 2131165337;

    public static final int _23sdp = 2131165338;

    public static final int _240sdp = 2131165339;

    public static final int _241sdp = 2131165340;

    public static final int _242sdp = 2131165341;

    public static final int _243sdp = 2131165342;

    public static final int _244sdp = 2131165343;

    public static final int _245sdp = 2131165344;

    public static final int _246sdp = 2131165345;

    public static final int _247sdp = 2131165346;

    public static final int _248sdp = 2131165347;

    public static final int _249sdp = 2131165348;

    public static final int _24sdp = 2131165349;

    public static final int _250sdp = 2131165350;

    public static final int _251sdp = 2131165351;

    public static final int _252sdp = 2131165352;

    public static final int _253sdp = 2131165353;

    public static final int _254sdp = 2131165354;

    public static final int _255sdp = 2131165355;

    public static final int _256sdp = 2131165356;

    public static final int _257sdp = 2131165357;

    public static final int _258sdp = 2131165358;

    public static final int _259sdp = 2131165359;

    public static final int _25sdp = 2131165360;

    public static final int _260sdp = 2131165361;

    public static final int _261sdp = 2131165362;

    public static final int _262sdp = 2131165363;

    public static final int _263sdp = 2131165364;

    public static final int _264sdp = 2131165365;

    public static final int _265sdp = 2131165366;

    public static final int _266sdp = 2131165367;

    public static final int _267sdp = 2131165368;

    public static final int _268sdp = 2131165369;

    public static final int _269sdp = 2131165370;

    public static final int _26sdp = 2131165371;

    public static final int _270sdp = 2131165372;

    public static final int _271sdp = 2131165373;

    public static final int _272sdp = 2131165374;

    public static final int _273sdp = 2131165375;

    public static final int _274sdp = 2131165376;

    public static final int _275sdp = 2131165377;

    public static final int _276sdp = 2131165378;

    public static final int _277sdp = 2131165379;

    public static final int _278sdp = 2131165380;

    public static final int _279sdp = 2131165381;

    public static final int _27sdp = 2131165382;

    public static final int _280sdp = 2131165383;

    public static final int _281sdp = 2131165384;

    public static final int _282sdp = 2131165385;

    public static final int _283sdp = 2131165386;

    public static final int _284sdp = 2131165387;

    public static final int _285sdp = 2131165388;

    public static final int _286sdp = 2131165389;

    public static final int _287sdp = 2131165390;

    public static final int _288sdp = 2131165391;

    public static final int _289sdp = 2131165392;

    public static final int _28sdp = 2131165393;

    public static final int _290sdp = 2131165394;

    public static final int _291sdp = 2131165395;

    public static final int _292sdp = 2131165396;

    public static final int _293sdp = 2131165397;

    public static final int _294sdp = 2131165398;

    public static final int _295sdp = 2131165399;

    public static final int _296sdp = 2131165400;

    public static final int _297sdp = 2131165401;

    public static final int _298sdp = 2131165402;

    public static final int _299sdp = 2131165403;

    public static final int _29sdp = 2131165404;

    public static final int _2sdp = 2131165405;

    public static final int _300sdp = 2131165406;

    public static final int _301sdp = 2131165407;

    public static final int _302sdp = 2131165408;

    public static final int _303sdp = 2131165409;

    public static final int _304sdp = 2131165410;

    public static final int _305sdp = 2131165411;

    public static final int _306sdp = 2131165412;

    public static final int _307sdp = 2131165413;

    public static final int _308sdp = 2131165414;

    public static final int _309sdp = 2131165415;

    public static final int _30sdp = 2131165416;

    public static final int _310sdp = 2131165417;

    public static final int _311sdp = 2131165418;

    public static final int _312sdp = 2131165419;

    public static final int _313sdp = 2131165420;

    public static final int _314sdp = 2131165421;

    public static final int _315sdp = 2131165422;

    public static final int _316sdp = 2131165423;

    public static final int _317sdp = 2131165424;

    public static final int _318sdp = 2131165425;

    public static final int _319sdp = 2131165426;

    public static final int _31sdp = 2131165427;

    public static final int _320sdp = 2131165428;

    public static final int _321sdp = 2131165429;

    public static final int _322sdp = 2131165430;

    public static final int _323sdp = 2131165431;

    public static final int _324sdp = 2131165432;

    public static final int _325sdp = 2131165433;

    public static final int _326sdp = 2131165434;

    public static final int _327sdp = 2131165435;

    public static final int _328sdp = 2131165436;

    public static final int _329sdp = 2131165437;

    public static final int _32sdp = 2131165438;

    public static final int _330sdp = 2131165439;

    public static final int _331sdp = 2131165440;

    public static final int _332sdp = 2131165441;

    public static final int _333sdp = 2131165442;

    public static final int _334sdp = 2131165443;

    public static final int _335sdp = 2131165444;

    public static final int _336sdp = 2131165445;

    public static final int _337sdp = 2131165446;

    public static final int _338sdp = 2131165447;

    public static final int _339sdp = 2131165448;

    public static final int _33sdp = 2131165449;

    public static final int _340sdp = 2131165450;

    public static final int _341sdp = 2131165451;

    public static final int _342sdp = 2131165452;

    public static final int _343sdp = 2131165453;

    public static final int _344sdp = 2131165454;

    public static final int _345sdp = 2131165455;

    public static final int _346sdp = 2131165456;

    public static final int _347sdp = 2131165457;

    public static final int _348sdp = 2131165458;

    public static final int _349sdp = 2131165459;

    public static final int _34sdp = 2131165460;

    public static final int _350sdp = 2131165461;

    public static final int _351sdp = 2131165462;

    public static final int _352sdp = 2131165463;

    public static final int _353sdp = 2131165464;

    public static final int _354sdp = 2131165465;

    public static final int _355sdp = 2131165466;

    public static final int _356sdp = 2131165467;

    public static final int _357sdp = 2131165468;

    public static final int _358sdp = 2131165469;

    public static final int _359sdp = 2131165470;

    public static final int _35sdp = 2131165471;

    public static final int _360sdp = 2131165472;

    public static final int _361sdp = 2131165473;

    public static final int _362sdp = 2131165474;

    public static final int _363sdp = 2131165475;

    public static final int _364sdp = 2131165476;

    public static final int _365sdp = 2131165477;

    public static final int _366sdp = 2131165478;

    public static final int _367sdp = 2131165479;

    public static final int _368sdp = 2131165480;

    public static final int _369sdp = 2131165481;

    public static final int _36sdp = 2131165482;

    public static final int _370sdp = 2131165483;

    public static final int _371sdp = 2131165484;

    public static final int _372sdp = 2131165485;

    public static final int _373sdp = 2131165486;

    public static final int _374sdp = 2131165487;

    public static final int _375sdp = 2131165488;

    public static final int _376sdp = 2131165489;

    public static final int _377sdp = 2131165490;

    public static final int _378sdp = 2131165491;

    public static final int _379sdp = 2131165492;

    public static final int _37sdp = 2131165493;

    public static final int _380sdp = 2131165494;

    public static final int _381sdp = 2131165495;

    public static final int _382sdp = 2131165496;

    public static final int _383sdp = 2131165497;

    public static final int _384sdp = 2131165498;

    public static final int _385sdp = 2131165499;

    public static final int _386sdp = 2131165500;

    public static final int _387sdp = 2131165501;

    public static final int _388sdp = 2131165502;

    public static final int _389sdp = 2131165503;

    public static final int _38sdp = 2131165504;

    public static final int _390sdp = 2131165505;

    public static final int _391sdp = 2131165506;

    public static final int _392sdp = 2131165507;

    public static final int _393sdp = 2131165508;

    public static final int _394sdp = 2131165509;

    public static final int _395sdp = 2131165510;

    public static final int _396sdp = 2131165511;

    public static final int _397sdp = 2131165512;

    public static final int _398sdp = 2131165513;

    public static final int _399sdp = 2131165514;

    public static final int _39sdp = 2131165515;

    public static final int _3sdp = 2131165516;

    public static final int _400sdp = 2131165517;

    public static final int _401sdp = 2131165518;

    public static final int _402sdp = 2131165519;

    public static final int _403sdp = 2131165520;

    public static final int _404sdp = 2131165521;

    public static final int _405sdp = 2131165522;

    public static final int _406sdp = 2131165523;

    public static final int _407sdp = 2131165524;

    public static final int _408sdp = 2131165525;

    public static final int _409sdp = 2131165526;

    public static final int _40sdp = 2131165527;

    public static final int _410sdp = 2131165528;

    public static final int _411sdp = 2131165529;

    public static final int _412sdp = 2131165530;

    public static final int _413sdp = 2131165531;

    public static final int _414sdp = 2131165532;

    public static final int _415sdp = 2131165533;

    public static final int _416sdp = 2131165534;

    public static final int _417sdp = 2131165535;

    public static final int _418sdp = 2131165536;

    public static final int _419sdp = 2131165537;

    public static final int _41sdp = 2131165538;

    public static final int _420sdp = 2131165539;

    public static final int _421sdp = 2131165540;

    public static final int _422sdp = 2131165541;

    public static final int _423sdp = 2131165542;

    public static final int _424sdp = 2131165543;

    public static final int _425sdp = 2131165544;

    public static final int _426sdp = 2131165545;

    public static final int _427sdp = 2131165546;

    public static final int _428sdp = 2131165547;

    public static final int _429sdp = 2131165548;

    public static final int _42sdp = 2131165549;

    public static final int _430sdp = 2131165550;

    public static final int _431sdp = 2131165551;

    public static final int _432sdp = 2131165552;

    public static final int _433sdp = 2131165553;

    public static final int _434sdp = 2131165554;

    public static final int _435sdp = 2131165555;

    public static final int _436sdp = 2131165556;

    public static final int _437sdp = 2131165557;

    public static final int _438sdp = 2131165558;

    public static final int _439sdp = 2131165559;

    public static final int _43sdp = 2131165560;

    public static final int _440sdp = 2131165561;

    public static final int _441sdp = 2131165562;

    public static final int _442sdp = 2131165563;

    public static final int _443sdp = 2131165564;

    public static final int _444sdp = 2131165565;

    public static final int _445sdp = 2131165566;

    public static final int _446sdp = 2131165567;

    public static final int _447sdp = 2131165568;

    public static final int _448sdp = 2131165569;

    public static final int _449sdp = 2131165570;

    public static final int _44sdp = 2131165571;

    public static final int _450sdp = 2131165572;

    public static final int _451sdp = 2131165573;

    public static final int _452sdp = 2131165574;

    public static final int _453sdp = 2131165575;

    public static final int _454sdp = 2131165576;

    public static final int _455sdp = 2131165577;

    public static final int _456sdp = 2131165578;

    public static final int _457sdp = 2131165579;

    public static final int _458sdp = 2131165580;

    public static final int _459sdp = 2131165581;

    public static final int _45sdp = 2131165582;

    public static final int _460sdp = 2131165583;

    public static final int _461sdp = 2131165584;

    public static final int _462sdp = 2131165585;

    public static final int _463sdp = 2131165586;

    public static final int _464sdp = 2131165587;

    public static final int _465sdp = 2131165588;

    public static final int _466sdp = 2131165589;

    public static final int _467sdp = 2131165590;

    public static final int _468sdp = 2131165591;

    public static final int _469sdp = 2131165592;

    public static final int _46sdp = 2131165593;

    public static final int _470sdp = 2131165594;

    public static final int _471sdp = 2131165595;

    public static final int _472sdp = 2131165596;

    public static final int _473sdp = 2131165597;

    public static final int _474sdp = 2131165598;

    public static final int _475sdp = 2131165599;

    public static final int _476sdp = 2131165600;

    public static final int _477sdp = 2131165601;

    public static final int _478sdp = 2131165602;

    public static final int _479sdp = 2131165603;

    public static final int _47sdp = 2131165604;

    public static final int _480sdp = 2131165605;

    public static final int _481sdp = 2131165606;

    public static final int _482sdp = 2131165607;

    public static final int _483sdp = 2131165608;

    public static final int _484sdp = 2131165609;

    public static final int _485sdp = 2131165610;

    public static final int _486sdp = 2131165611;

    public static final int _487sdp = 2131165612;

    public static final int _488sdp = 2131165613;

    public static final int _489sdp = 2131165614;

    public static final int _48sdp = 2131165615;

    public static final int _490sdp = 2131165616;

    public static final int _491sdp = 2131165617;

    public static final int _492sdp = 2131165618;

    public static final int _493sdp = 2131165619;

    public static final int _494sdp = 2131165620;

    public static final int _495sdp = 2131165621;

    public static final int _496sdp = 2131165622;

    public static final int _497sdp = 2131165623;

    public static final int _498sdp = 2131165624;

    public static final int _499sdp = 2131165625;

    public static final int _49sdp = 2131165626;

    public static final int _4sdp = 2131165627;

    public static final int _500sdp = 2131165628;

    public static final int _501sdp = 2131165629;

    public static final int _502sdp = 2131165630;

    public static final int _503sdp = 2131165631;

    public static final int _504sdp = 2131165632;

    public static final int _505sdp = 2131165633;

    public static final int _506sdp = 2131165634;

    public static final int _507sdp = 2131165635;

    public static final int _508sdp = 2131165636;

    public static final int _509sdp = 2131165637;

    public static final int _50sdp = 2131165638;

    public static final int _510sdp = 2131165639;

    public static final int _511sdp = 2131165640;

    public static final int _512sdp = 2131165641;

    public static final int _513sdp = 2131165642;

    public static final int _514sdp = 2131165643;

    public static final int _515sdp = 2131165644;

    public static final int _516sdp = 2131165645;

    public static final int _517sdp = 2131165646;

    public static final int _518sdp = 2131165647;

    public static final int _519sdp = 2131165648;

    public static final int _51sdp = 2131165649;

    public static final int _520sdp = 2131165650;

    public static final int _521sdp = 2131165651;

    public static final int _522sdp = 2131165652;

    public static final int _523sdp = 2131165653;

    public static final int _524sdp = 2131165654;

    public static final int _525sdp = 2131165655;

    public static final int _526sdp = 2131165656;

    public static final int _527sdp = 2131165657;

    public static final int _528sdp = 2131165658;

    public static final int _529sdp = 2131165659;

    public static final int _52sdp = 2131165660;

    public static final int _530sdp = 2131165661;

    public static final int _531sdp = 2131165662;

    public static final int _532sdp = 2131165663;

    public static final int _533sdp = 2131165664;

    public static final int _534sdp = 2131165665;

    public static final int _535sdp = 2131165666;

    public static final int _536sdp = 2131165667;

    public static final int _537sdp = 2131165668;

    public static final int _538sdp = 2131165669;

    public static final int _539sdp = 2131165670;

    public static final int _53sdp = 2131165671;

    public static final int _540sdp = 2131165672;

    public static final int _541sdp = 2131165673;

    public static final int _542sdp = 2131165674;

    public static final int _543sdp = 2131165675;

    public static final int _544sdp = 2131165676;

    public static final int _545sdp = 2131165677;

    public static final int _546sdp = 2131165678;

    public static final int _547sdp = 2131165679;

    public static final int _548sdp = 2131165680;

    public static final int _549sdp = 2131165681;

    public static final int _54sdp = 2131165682;

    public static final int _550sdp = 2131165683;

    public static final int _551sdp = 2131165684;

    public static final int _552sdp = 2131165685;

    public static final int _553sdp = 2131165686;

    public static final int _554sdp = 2131165687;

    public static final int _555sdp = 2131165688;

    public static final int _556sdp = 2131165689;

    public static final int _557sdp = 2131165690;

    public static final int _558sdp = 2131165691;

    public static final int _559sdp = 2131165692;

    public static final int _55sdp = 2131165693;

    public static final int _560sdp = 2131165694;

    public static final int _561sdp = 2131165695;

    public static final int _562sdp = 2131165696;

    public static final int _563sdp = 2131165697;

    public static final int _564sdp = 2131165698;

    public static final int _565sdp = 2131165699;

    public static final int _566sdp = 2131165700;

    public static final int _567sdp = 2131165701;

    public static final int _568sdp = 2131165702;

    public static final int _569sdp = 2131165703;

    public static final int _56sdp = 2131165704;

    public static final int _570sdp = 2131165705;

    public static final int _571sdp = 2131165706;

    public static final int _572sdp = 2131165707;

    public static final int _573sdp = 2131165708;

    public static final int _574sdp = 2131165709;

    public static final int _575sdp = 2131165710;

    public static final int _576sdp = 2131165711;

    public static final int _577sdp = 2131165712;

    public static final int _578sdp = 2131165713;

    public static final int _579sdp = 2131165714;

    public static final int _57sdp = 2131165715;

    public static final int _580sdp = 2131165716;

    public static final int _581sdp = 2131165717;

    public static final int _582sdp = 2131165718;

    public static final int _583sdp = 2131165719;

    public static final int _584sdp = 2131165720;

    public static final int _585sdp = 2131165721;

    public static final int _586sdp = 2131165722;

    public static final int _587sdp = 2131165723;

    public static final int _588sdp = 2131165724;

    public static final int _589sdp = 2131165725;

    public static final int _58sdp = 2131165726;

    public static final int _590sdp = 2131165727;

    public static final int _591sdp = 2131165728;

    public static final int _592sdp = 2131165729;

    public static final int _593sdp = 2131165730;

    public static final int _594sdp = 2131165731;

    public static final int _595sdp = 2131165732;

    public static final int _596sdp = 2131165733;

    public static final int _597sdp = 2131165734;

    public static final int _598sdp = 2131165735;

    public static final int _599sdp = 2131165736;

    public static final int _59sdp = 2131165737;

    public static final int _5sdp = 2131165738;

    public static final int _600sdp = 2131165739;

    public static final int _60sdp = 2131165740;

    public static final int _61sdp = 2131165741;

    public static final int _62sdp = 2131165742;

    public static final int _63sdp = 2131165743;

    public static final int _64sdp = 2131165744;

    public static final int _65sdp = 2131165745;

    public static final int _66sdp = 2131165746;

    public static final int _67sdp = 2131165747;

    public static final int _68sdp = 2131165748;

    public static final int _69sdp = 2131165749;

    public static final int _6sdp = 2131165750;

    public static final int _70sdp = 2131165751;

    public static final int _71sdp = 2131165752;

    public static final int _72sdp = 2131165753;

    public static final int _73sdp = 2131165754;

    public static final int _74sdp = 2131165755;

    public static final int _75sdp = 2131165756;

    public static final int _76sdp = 2131165757;

    public static final int _77sdp = 2131165758;

    public static final int _78sdp = 2131165759;

    public static final int _79sdp = 2131165760;

    public static final int _7sdp = 2131165761;

    public static final int _80sdp = 2131165762;

    public static final int _81sdp = 2131165763;

    public static final int _82sdp = 2131165764;

    public static final int _83sdp = 2131165765;

    public static final int _84sdp = 2131165766;

    public static final int _85sdp = 2131165767;

    public static final int _86sdp = 2131165768;

    public static final int _87sdp = 2131165769;

    public static final int _88sdp = 2131165770;

    public static final int _89sdp = 2131165771;

    public static final int _8sdp = 2131165772;

    public static final int _90sdp = 2131165773;

    public static final int _91sdp = 2131165774;

    public static final int _92sdp = 2131165775;

    public static final int _93sdp = 2131165776;

    public static final int _94sdp = 2131165777;

    public static final int _95sdp = 2131165778;

    public static final int _96sdp = 2131165779;

    public static final int _97sdp = 2131165780;

    public static final int _98sdp = 2131165781;

    public static final int _99sdp = 2131165782;

    public static final int _9sdp = 2131165783;

    public static final int _minus10sdp = 2131165784;

    public static final int _minus11sdp = 2131165785;

    public static final int _minus12sdp = 2131165786;

    public static final int _minus13sdp = 2131165787;

    public static final int _minus14sdp = 2131165788;

    public static final int _minus15sdp = 2131165789;

    public static final int _minus16sdp = 2131165790;

    public static final int _minus17sdp = 2131165791;

    public static final int _minus18sdp = 2131165792;

    public static final int _minus19sdp = 2131165793;

    public static final int _minus1sdp = 2131165794;

    public static final int _minus20sdp = 2131165795;

    public static final int _minus21sdp = 2131165796;

    public static final int _minus22sdp = 2131165797;

    public static final int _minus23sdp = 2131165798;

    public static final int _minus24sdp = 2131165799;

    public static final int _minus25sdp = 2131165800;

    public static final int _minus26sdp = 2131165801;

    public static final int _minus27sdp = 2131165802;

    public static final int _minus28sdp = 2131165803;

    public static final int _minus29sdp = 2131165804;

    public static final int _minus2sdp = 2131165805;

    public static final int _minus30sdp = 2131165806;

    public static final int _minus31sdp = 2131165807;

    public static final int _minus32sdp = 2131165808;

    public static final int _minus33sdp = 2131165809;

    public static final int _minus34sdp = 2131165810;

    public static final int _minus35sdp = 2131165811;

    public static final int _minus36sdp = 2131165812;

    public static final int _minus37sdp = 2131165813;

    public static final int _minus38sdp = 2131165814;

    public static final int _minus39sdp = 2131165815;

    public static final int _minus3sdp = 2131165816;

    public static final int _minus40sdp = 2131165817;

    public static final int _minus41sdp = 2131165818;

    public static final int _minus42sdp = 2131165819;

    public static final int _minus43sdp = 2131165820;

    public static final int _minus44sdp = 2131165821;

    public static final int _minus45sdp = 2131165822;

    public static final int _minus46sdp = 2131165823;

    public static final int _minus47sdp = 2131165824;

    public static final int _minus48sdp = 2131165825;

    public static final int _minus49sdp = 2131165826;

    public static final int _minus4sdp = 2131165827;

    public static final int _minus50sdp = 2131165828;

    public static final int _minus51sdp = 2131165829;

    public static final int _minus52sdp = 2131165830;

    public static final int _minus53sdp = 2131165831;

    public static final int _minus54sdp = 2131165832;

    public static final int _minus55sdp = 2131165833;

    public static final int _minus56sdp = 2131165834;

    public static final int _minus57sdp = 2131165835;

    public static final int _minus58sdp = 2131165836;

    public static final int _minus59sdp = 2131165837;

    public static final int _minus5sdp = 2131165838;

    public static final int _minus60sdp = 2131165839;

    public static final int _minus6sdp = 2131165840;

    public static final int _minus7sdp = 2131165841;

    public static final int _minus8sdp = 2131165842;

    public static final int _minus9sdp = 2131165843;

    public static final int dimen_common = 2131165986;

    public static final int dimen_common_small = 2131165987;

    public static final int dimen_common_very_small = 2131165988;

    public static final int eight_dp = 2131165991;

    public static final int fifteen_dp = 2131165995;

    public static final int fifteen_sp = 2131165996;

    public static final int five_dp = 2131165997;

    public static final int five_sp = 2131165998;

    public static final int forty_eight_dp = 2131165999;

    public static final int four_dp = 2131166000;

    public static final int fourteen_sp = 2131166001;

    public static final int shr_product_grid_reveal_height = 2131166650;

    public static final int sixteen_dp = 2131166651;

    public static final int sixteen_sp = 2131166652;

    public static final int thirteen_sp = 2131166653;

    public static final int twelve_dp = 2131166662;

    public static final int twelve_sp = 2131166663;

    public static final int twenty_one_sp = 2131166664;

    public static final int two_dp = 2131166665;

    public static final int zero_dp = 2131166666;

    private dimen() {}
  }

  public static final class drawable {
    public static final int ambulance = 2131230840;

    public static final int appicon = 2131230841;

    public static final int baseline_add_circle_24 = 2131230844;

    public static final int baseline_keyboard_arrow_down_24 = 2131230845;

    public static final int baseline_keyboard_backspace_24 = 2131230846;

    public static final int baseline_map_24 = 2131230847;

    public static final int baseline_refresh_24 = 2131230848;

    public static final int baseline_remove_red_eye_24 = 2131230849;

    public static final int baseline_visibility_off_24 = 2131230850;

    public static final int bg_dialog_rounded = 2131230851;

    public static final int bg_dotted = 2131230852;

    public static final int bg_image_border = 2131230853;

    public static final int bg_level_badge = 2131230854;

    public static final int bg_login = 2131230855;

    public static final int bg_popup = 2131230856;

    public static final int bg_rounded_edittext = 2131230857;

    public static final int bg_table_row = 2131230858;

    public static final int bg_theme_button = 2131230859;

    public static final int bg_theme_button_out_line = 2131230860;

    public static final int bg_theme_button_out_line_green = 2131230861;

    public static final int bg_theme_button_solid_white = 2131230862;

    public static final int bg_theme_button_solid_white_new = 2131230863;

    public static final int bg_white_rounded = 2131230864;

    public static final int blue_border_rounded_cornwe = 2131230865;

    public static final int bus = 2131230874;

    public static final int camera = 2131230875;

    public static final int capsulebutton = 2131230876;

    public static final int cursor_color = 2131230896;

    public static final int custom_edittext_background = 2131230897;

    public static final int edittext_corners_gray = 2131230903;

    public static final int emergency = 2131230904;

    public static final int fevicon = 2131230905;

    public static final int fire = 2131230906;

    public static final int ic_baseline_close_24 = 2131230910;

    public static final int ic_drop_down = 2131230919;

    public static final int ic_launcher_background = 2131230921;

    public static final int ic_launcher_foreground = 2131230922;

    public static final int ic_logout = 2131230923;

    public static final int ic_search_black_24dp = 2131230932;

    public static final int linear_background = 2131230934;

    public static final int meditation = 2131230956;

    public static final int police = 2131231008;

    public static final int rounded_person_edit_24 = 2131231009;

    public static final int scan_qr = 2131231010;

    public static final int search = 2131231011;

    public static final int siren = 2131231012;

    public static final int toast_background = 2131231014;

    public static final int trash = 2131231017;

    public static final int triangle = 2131231018;

    public static final int user = 2131231019;

    public static final int yoga = 2131231020;

    public static final int garnotra_splash = 2131231021;

    private drawable() {}
  }

  public static final class font {
    public static final int lato_regular = 2131296256;

    public static final int montserrat_bold = 2131296257;

    public static final int montserrat_light = 2131296258;

    public static final int montserrat_regular = 2131296259;

    public static final int montserrat_semi_bold = 2131296260;

    public static final int montserrat_thin = 2131296261;

    public static final int poppins = 2131296262;

    private font() {}
  }

  public static final class id {
    public static final int TotalNoOfActiveVehicles = 2131361806;

    public static final int TotalNoOfInTransitVehicles = 2131361807;

    public static final int barcode_scanner = 2131361885;

    public static final int btnClose = 2131361898;

    public static final int btnContinue = 2131361899;

    public static final int btnDispatch = 2131361900;

    public static final int btnLogin = 2131361901;

    public static final int btnReportCompartment = 2131361902;

    public static final int btnReportParking = 2131361903;

    public static final int btnSubmit = 2131361904;

    public static final int btnSubmitCompartment = 2131361905;

    public static final int btnSubmitFood = 2131361906;

    public static final int btnSubmitParking = 2131361907;

    public static final int btnSubmitSignUp = 2131361908;

    public static final int btnSubmitWater = 2131361909;

    public static final int btnattenadance = 2131361910;

    public static final int btnattenadance1 = 2131361911;

    public static final int btnattenadance3 = 2131361912;

    public static final int cardList = 2131361917;

    public static final int cardList1 = 2131361918;

    public static final int cardList2 = 2131361919;

    public static final int cardList3 = 2131361920;

    public static final int card_stage = 2131361921;

    public static final int card_stage1 = 2131361922;

    public static final int card_stage2 = 2131361923;

    public static final int card_stage3 = 2131361924;

    public static final int changepassword = 2131361934;

    public static final int checkbox = 2131361935;

    public static final int checkbox1 = 2131361936;

    public static final int checkbox2 = 2131361937;

    public static final int container = 2131361950;

    public static final int container1 = 2131361951;

    public static final int cv2 = 2131361964;

    public static final int cv3 = 2131361965;

    public static final int cv4 = 2131361966;

    public static final int cv5 = 2131361967;

    public static final int cv6 = 2131361968;

    public static final int cvAddedParticipants = 2131361969;

    public static final int cvBusMaster = 2131361970;

    public static final int cvBusStartedEvent = 2131361971;

    public static final int cvCheckList = 2131361972;

    public static final int cvCompartmentEvent = 2131361973;

    public static final int cvCompartmentGPS = 2131361974;

    public static final int cvDestinationPoint = 2131361975;

    public static final int cvParticipants = 2131361976;

    public static final int cvPreparedness = 2131361977;

    public static final int cvReachedCompartment = 2131361978;

    public static final int cvReportIssue = 2131361979;

    public static final int cvReportIssueFood = 2131361980;

    public static final int cvReportIssueWater = 2131361981;

    public static final int cvRequestforMoreFood = 2131361982;

    public static final int cvRequestforMoreWater = 2131361983;

    public static final int cvReturnJourney = 2131361984;

    public static final int edtAllotedFoodParcels = 2131362022;

    public static final int edtAllotedWaterInLtrs = 2131362023;

    public static final int edtBuses = 2131362024;

    public static final int edtCompartment = 2131362025;

    public static final int edtCompartmentFood = 2131362026;

    public static final int edtCompartmentWater = 2131362027;

    public static final int edtDistributedFoodParcels = 2131362028;

    public static final int edtDistributedWaterInLtrs = 2131362029;

    public static final int edtEmergency = 2131362030;

    public static final int edtNoofBusesReached = 2131362031;

    public static final int edtNoofFoodParcels = 2131362032;

    public static final int edtNoofMoreFoodParcels = 2131362033;

    public static final int edtNoofParticipantsBoarded = 2131362034;

    public static final int edtNoofParticipantsReached = 2131362035;

    public static final int edtNoofReceivedFoodParcels = 2131362036;

    public static final int edtNoofReceivedWaterInLtrs = 2131362037;

    public static final int edtNoofRequiredParcels = 2131362038;

    public static final int edtParkingArea = 2131362039;

    public static final int edtTime = 2131362040;

    public static final int eligibleQuantity = 2131362042;

    public static final int emergency = 2131362044;

    public static final int etAadhar = 2131362050;

    public static final int etApplicantName = 2131362051;

    public static final int etCaptcha = 2131362052;

    public static final int etDate = 2131362053;

    public static final int etDistrict = 2131362054;

    public static final int etDob = 2131362055;

    public static final int etEmergency = 2131362056;

    public static final int etEmergencyContact = 2131362057;

    public static final int etEmergencyContent = 2131362058;

    public static final int etGender = 2131362059;

    public static final int etMandal = 2131362060;

    public static final int etPassword = 2131362061;

    public static final int etPhoneNumber = 2131362062;

    public static final int etRegNum = 2131362063;

    public static final int etTotalNoofParkingSlots = 2131362064;

    public static final int etTotalNoofParkingSlotsAvailable = 2131362065;

    public static final int etUserName = 2131362066;

    public static final int etVehicleNumber = 2131362067;

    public static final int etVillage = 2131362068;

    public static final int et_search = 2131362069;

    public static final int et_search_dg_list = 2131362070;

    public static final int etdistrict = 2131362071;

    public static final int etmandal = 2131362072;

    public static final int etrural = 2131362073;

    public static final int etsecretarits = 2131362074;

    public static final int image_ambulance = 2131362120;

    public static final int image_fire = 2131362121;

    public static final int image_law = 2131362122;

    public static final int image_logout = 2131362123;

    public static final int image_offline = 2131362124;

    public static final int img_qr = 2131362125;

    public static final int imv_done = 2131362127;

    public static final int item = 2131362135;

    public static final int ivBack = 2131362137;

    public static final int ivCaptureImage = 2131362138;

    public static final int ivClose = 2131362139;

    public static final int ivLogo = 2131362140;

    public static final int ivRefresh = 2131362141;

    public static final int layDate = 2131362145;

    public static final int layScanEdit = 2131362146;

    public static final int layoutAttendance = 2131362148;

    public static final int layoutBusStuckTraffic = 2131362149;

    public static final int layoutLoginInfo = 2131362150;

    public static final int layoutRoot = 2131362151;

    public static final int layoutSubmit = 2131362152;

    public static final int listView_dg_list = 2131362161;

    public static final int list_selection = 2131362163;

    public static final int llAddPassenger = 2131362164;

    public static final int llAlert = 2131362165;

    public static final int llBoarded = 2131362166;

    public static final int llRow1 = 2131362167;

    public static final int llRow2 = 2131362168;

    public static final int llRow3 = 2131362169;

    public static final int llRow4 = 2131362170;

    public static final int llRow45 = 2131362171;

    public static final int llRow5 = 2131362172;

    public static final int llRow6 = 2131362173;

    public static final int llRow60 = 2131362174;

    public static final int llRow7 = 2131362175;

    public static final int llRow8 = 2131362176;

    public static final int llSearch = 2131362177;

    public static final int llVehicle = 2131362178;

    public static final int ll_main = 2131362179;

    public static final int llaccept = 2131362180;

    public static final int lvDisTransactions = 2131362181;

    public static final int main = 2131362183;

    public static final int main_toolbar_logout = 2131362184;

    public static final int nodatafound = 2131362256;

    public static final int notificationNoData = 2131362260;

    public static final int rbBannerAvailableNo = 2131362304;

    public static final int rbBannerAvailableYes = 2131362305;

    public static final int rbFoodAvailabilityCompartmentNo = 2131362306;

    public static final int rbFoodAvailabilityCompartmentYes = 2131362307;

    public static final int rbLightingNo = 2131362308;

    public static final int rbLightingYes = 2131362309;

    public static final int rbNo = 2131362310;

    public static final int rbPassengersBoardedNo = 2131362311;

    public static final int rbPassengersBoardedYes = 2131362312;

    public static final int rbPickUpPointNo = 2131362313;

    public static final int rbPickUpPointYes = 2131362314;

    public static final int rbSignBoardNo = 2131362315;

    public static final int rbSignBoardYes = 2131362316;

    public static final int rbWaterAvailabilityCompartmentNo = 2131362317;

    public static final int rbWaterAvailabilityCompartmentYes = 2131362318;

    public static final int rbWaterAvailabilityParkingNo = 2131362319;

    public static final int rbWaterAvailabilityParkingYes = 2131362320;

    public static final int rbWaterAvailableNo = 2131362321;

    public static final int rbWaterAvailableYes = 2131362322;

    public static final int rbYes = 2131362323;

    public static final int relative_DSRLayout1 = 2131362325;

    public static final int rgAnswer = 2131362328;

    public static final int rgBannerAvailable = 2131362329;

    public static final int rgFoodAvailabilityCompartment = 2131362330;

    public static final int rgLighting = 2131362331;

    public static final int rgPassengersBoarded = 2131362332;

    public static final int rgPickUpPoint = 2131362333;

    public static final int rgSignBoard = 2131362334;

    public static final int rgWaterAvailabilityCompartment = 2131362335;

    public static final int rgWaterAvailabilityParking = 2131362336;

    public static final int rgWaterAvailable = 2131362337;

    public static final int rvAcceptList = 2131362344;

    public static final int rvAttendance = 2131362345;

    public static final int rvQuestionary = 2131362346;

    public static final int rv_worklist = 2131362347;

    public static final int section_stage1 = 2131362369;

    public static final int subcategory = 2131362408;

    public static final int subcategory1 = 2131362409;

    public static final int subcategory2 = 2131362410;

    public static final int submit = 2131362412;

    public static final int tbBusDetails = 2131362429;

    public static final int tbMandalDetails = 2131362430;

    public static final int tbVenueDetails = 2131362431;

    public static final int textTitle = 2131362439;

    public static final int toast_container = 2131362454;

    public static final int toast_icon = 2131362455;

    public static final int toast_message = 2131362456;

    public static final int toolBar = 2131362458;

    public static final int toolbar = 2131362459;

    public static final int toolbarMain = 2131362460;

    public static final int tvAddPassenger = 2131362475;

    public static final int tvAddress = 2131362476;

    public static final int tvAllotedFoodParcels = 2131362477;

    public static final int tvAllotedVenue = 2131362478;

    public static final int tvAllotedWaterParcels = 2131362479;

    public static final int tvBusAllotedVillageWard = 2131362480;

    public static final int tvBusAllotedmandalmunucipality = 2131362481;

    public static final int tvBusCapacity = 2131362482;

    public static final int tvBusLiaisonOfficerMobileNo = 2131362483;

    public static final int tvBusLiaisonOfficerName = 2131362484;

    public static final int tvBusNumber = 2131362485;

    public static final int tvBusReachingTime = 2131362486;

    public static final int tvBusStartingTime = 2131362487;

    public static final int tvCag = 2131362488;

    public static final int tvCapacity = 2131362489;

    public static final int tvCaptcha = 2131362490;

    public static final int tvDateLabel = 2131362491;

    public static final int tvDateandTime = 2131362492;

    public static final int tvDistributedFoodParcels = 2131362493;

    public static final int tvDistributedWaterParcels = 2131362494;

    public static final int tvDriverName = 2131362495;

    public static final int tvDriverNumber = 2131362496;

    public static final int tvMandalMunicipalityliaisonofficermobileNo_ = 2131362497;

    public static final int tvMandalMunicipalityliaisonofficername = 2131362498;

    public static final int tvNonmenclature = 2131362499;

    public static final int tvNonmenclature1 = 2131362500;

    public static final int tvNonmenclature2 = 2131362501;

    public static final int tvNoofBusesReached = 2131362502;

    public static final int tvNoofParticipants = 2131362503;

    public static final int tvNoofPassengersReached = 2131362504;

    public static final int tvParkingPlaceAlloted = 2131362505;

    public static final int tvParkingPlaceLiaisonOfficerNo = 2131362506;

    public static final int tvParkingPlaceLiaisonofficerName = 2131362507;

    public static final int tvParticipantMobile = 2131362508;

    public static final int tvParticipantName = 2131362509;

    public static final int tvQuestion = 2131362510;

    public static final int tvReceivedFoodParcels = 2131362511;

    public static final int tvReceivedWaterParcels = 2131362512;

    public static final int tvSno = 2131362513;

    public static final int tvTitle = 2131362514;

    public static final int tvTotalNoOfActiveSlots = 2131362515;

    public static final int tvUserName = 2131362516;

    public static final int tvValue1 = 2131362517;

    public static final int tvValue2 = 2131362518;

    public static final int tvValue3 = 2131362519;

    public static final int tvValue4 = 2131362520;

    public static final int tvValue5 = 2131362521;

    public static final int tvValue6 = 2131362522;

    public static final int tvVenuID = 2131362523;

    public static final int tvVenueLiaisonOfficerName = 2131362524;

    public static final int tvVenueLiaisonOfficermobileNo = 2131362525;

    public static final int tvVenueName = 2131362526;

    public static final int tv_Alert = 2131362527;

    public static final int tv_list_adapetr = 2131362528;

    public static final int tv_nameDSRLayout = 2131362529;

    public static final int tv_selecion_header = 2131362530;

    public static final int tv_stage2_header = 2131362531;

    public static final int tv_stage_header1 = 2131362532;

    public static final int tv_stage_header2 = 2131362533;

    public static final int tv_stage_header3 = 2131362534;

    public static final int tv_submit = 2131362535;

    public static final int tv_submit1 = 2131362536;

    public static final int tv_title_dg_list = 2131362537;

    public static final int tv_toolbar_title = 2131362538;

    public static final int tvworkid = 2131362539;

    public static final int tvworkid1 = 2131362540;

    public static final int tvworkid2 = 2131362541;

    private id() {}
  }

  public static final class layout {
    public static final int activity_attendance = 2131558428;

    public static final int activity_bus_start_event = 2131558429;

    public static final int activity_citizen_maping = 2131558430;

    public static final int activity_compartment_event = 2131558431;

    public static final int activity_compartment_gps = 2131558432;

    public static final int activity_compartment_in_charge_questionary = 2131558433;

    public static final int activity_dash_board = 2131558434;

    public static final int activity_destination_point = 2131558435;

    public static final int activity_home = 2131558436;

    public static final int activity_login = 2131558437;

    public static final int activity_main = 2131558438;

    public static final int activity_movement_plan = 2131558439;

    public static final int activity_parking_plan = 2131558440;

    public static final int activity_participant_added_list = 2131558441;

    public static final int activity_participant_list = 2131558442;

    public static final int activity_preparedness = 2131558443;

    public static final int activity_qr_scanner = 2131558444;

    public static final int activity_reached_compartment = 2131558445;

    public static final int activity_repot_issue = 2131558446;

    public static final int activity_request_for_more_food = 2131558447;

    public static final int activity_return_journey = 2131558448;

    public static final int activity_splash = 2131558449;

    public static final int citizenmappingitems = 2131558450;

    public static final int citizenmappingitems1 = 2131558451;

    public static final int custom_toast = 2131558453;

    public static final int dg_spinner_row_layout = 2131558469;

    public static final int dialog_citizen = 2131558470;

    public static final int dialog_with_list = 2131558471;

    public static final int dialog_with_list1 = 2131558472;

    public static final int dialog_with_list_item = 2131558473;

    public static final int dialog_work_details = 2131558474;

    public static final int dropdown = 2131558475;

    public static final int item_1008_attendance = 2131558478;

    public static final int item_question = 2131558479;

    public static final int main_toolbar = 2131558485;

    public static final int main_toolbar_logout = 2131558486;

    public static final int parking_list_adapter_item = 2131558539;

    public static final int participant_added_list_adapter_item = 2131558540;

    public static final int participant_list_adapter_item = 2131558541;

    public static final int progress_view = 2131558542;

    public static final int signup = 2131558546;

    private layout() {}
  }

  public static final class mipmap {
    public static final int closewhite = 2131689472;

    public static final int employee = 2131689473;

    public static final int ic_launcher = 2131689474;

    public static final int ic_launcher_round = 2131689475;

    private mipmap() {}
  }

  public static final class raw {
    public static final int ship = 2131820545;

    private raw() {}
  }

  public static final class string {
    public static final int a1pha_numeric_spec_char_values = 2131886080;

    public static final int app_name = 2131886109;

    public static final int areyoulogout = 2131886112;

    public static final int captcha = 2131886126;

    public static final int captcha_ = 2131886127;

    public static final int colon = 2131886132;

    public static final int entercorrectcaptcha = 2131886152;

    public static final int gcm_defaultSenderId = 2131886159;

    public static final int google_api_key = 2131886160;

    public static final int google_app_id = 2131886161;

    public static final int google_crash_reporting_api_key = 2131886162;

    public static final int google_storage_bucket = 2131886163;

    public static final int login_session_expired = 2131886176;

    public static final int mobile_number_should_be_10_digits = 2131886215;

    public static final int no = 2131886278;

    public static final int not_available = 2131886279;

    public static final int ok = 2131886280;

    public static final int please_check_internet_connection = 2131886286;

    public static final int please_enter_applicant_name = 2131886287;

    public static final int please_enter_mobile_number = 2131886288;

    public static final int please_enter_valid_mobile_number = 2131886289;

    public static final int please_retry = 2131886290;

    public static final int project_id = 2131886291;

    public static final int yes = 2131886299;

    public static final int you_don_t_have_any_accepted_trips = 2131886300;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme = 2131951627;

    public static final int AppTheme0ne = 2131951631;

    public static final int AppTheme_AppBarOverlay = 2131951628;

    public static final int AppTheme_NoActionBar = 2131951629;

    public static final int AppTheme_PopupOverlay = 2131951630;

    public static final int BodyTextStyle = 2131951908;

    public static final int Color1SwitchStyle = 2131951912;

    public static final int CustomEditTextDropdown = 2131951913;

    public static final int CustomEditTextStyle = 2131951914;

    public static final int DialogAnimation = 2131951915;

    public static final int DialogFullscreen = 2131951916;

    public static final int EditTextStyleDisabled = 2131951917;

    public static final int MaterialAlertDialog_Rounded = 2131951938;

    public static final int MyPopupTheme = 2131951939;

    public static final int MyToolbarTheme = 2131951940;

    public static final int ProgressDialogTheme = 2131951955;

    public static final int RoundedCornerDialog = 2131951956;

    public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Rounded = 2131952031;

    public static final int ShapeAppearance_MyApp_MediumComponent_Cut = 2131952017;

    public static final int ShapeAppearance_MyApp_MediumComponent_Cut_14 = 2131952018;

    public static final int ShapeAppearance_MyApp_MediumComponent_Cut_Top = 2131952019;

    public static final int TabStyle = 2131952040;

    public static final int TextAppearance_Shrine_Title = 2131952158;

    public static final int TextAppearance_Shrine_Toolbar = 2131952159;

    public static final int TextInputLayoutHintTextStyle = 2131952163;

    public static final int TextInputLayoutStyle = 2131952164;

    public static final int TextViewStyle = 2131952165;

    public static final int TextViewStyleHeading = 2131952166;

    public static final int TextViewStyleLogin = 2131952167;

    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131952185;

    public static final int Theme_AppCompat_NoActionBar = 2131952189;

    public static final int Theme_YOGAEMSAPP = 2131952273;

    public static final int TitleTextStyle1 = 2131952388;

    public static final int Widget_Shrine_Backdrop = 2131952774;

    public static final int Widget_Shrine_Button = 2131952775;

    public static final int Widget_Shrine_Button_TextButton = 2131952776;

    public static final int Widget_Shrine_Toolbar = 2131952777;

    public static final int autoscroll = 2131952779;

    public static final int dialog_theme = 2131952780;

    public static final int roundedImageViewRounded = 2131952781;

    public static final int superMaterialTheme = 2131952782;

    public static final int tallerBarStyle = 2131952783;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 2132082688;

    public static final int data_extraction_rules = 2132082689;

    private xml() {}
  }
}
