package com.syrafen.wmpad;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int anim_loading = 0x7f01000c;

    public static final int bottom_down = 0x7f01000d;

    public static final int bottom_up = 0x7f01000e;
  }

  public static final class attr {
    private attr() {}

    public static final int icontv_content = 0x7f0301f9;

    public static final int icontv_imgSrc = 0x7f0301fa;

    public static final int icontv_textsize = 0x7f0301fb;

    public static final int lunar_margintop = 0x7f03029a;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f050021;

    public static final int black_03 = 0x7f050022;

    public static final int black_303d = 0x7f050023;

    public static final int blue_0F8 = 0x7f050024;

    public static final int blue_69ff = 0x7f050025;

    public static final int blue_7eff = 0x7f050026;

    public static final int colorAccent = 0x7f050033;

    public static final int colorPrimary = 0x7f050034;

    public static final int colorPrimaryDark = 0x7f050035;

    public static final int colorWhite = 0x7f050036;

    public static final int gray_485c = 0x7f050065;

    public static final int gray_607a = 0x7f050066;

    public static final int gray_93ad = 0x7f050067;

    public static final int gray_c9d6 = 0x7f050068;

    public static final int gray_de = 0x7f050069;

    public static final int green_c34a = 0x7f05006a;

    public static final int half_blue_69ff = 0x7f05006b;

    public static final int half_gray_4d = 0x7f05006c;

    public static final int half_red1c23 = 0x7f05006d;

    public static final int purple_200 = 0x7f050260;

    public static final int purple_500 = 0x7f050261;

    public static final int purple_700 = 0x7f050262;

    public static final int red1c23 = 0x7f050263;

    public static final int teal_200 = 0x7f050270;

    public static final int teal_700 = 0x7f050271;

    public static final int trans10_white = 0x7f050274;

    public static final int trans60_white = 0x7f050275;

    public static final int white = 0x7f050276;

    public static final int white_f1f4 = 0x7f050277;
  }

  public static final class dimen {
    private dimen() {}

    public static final int card_common_margin_left = 0x7f060052;

    public static final int dp_0 = 0x7f060091;

    public static final int dp_0_1 = 0x7f060092;

    public static final int dp_0_5 = 0x7f060093;

    public static final int dp_1 = 0x7f060094;

    public static final int dp_10 = 0x7f060095;

    public static final int dp_100 = 0x7f060096;

    public static final int dp_101 = 0x7f060097;

    public static final int dp_102 = 0x7f060098;

    public static final int dp_103 = 0x7f060099;

    public static final int dp_104 = 0x7f06009a;

    public static final int dp_104_5 = 0x7f06009b;

    public static final int dp_105 = 0x7f06009c;

    public static final int dp_106 = 0x7f06009d;

    public static final int dp_107 = 0x7f06009e;

    public static final int dp_108 = 0x7f06009f;

    public static final int dp_109 = 0x7f0600a0;

    public static final int dp_11 = 0x7f0600a1;

    public static final int dp_110 = 0x7f0600a2;

    public static final int dp_111 = 0x7f0600a3;

    public static final int dp_112 = 0x7f0600a4;

    public static final int dp_113 = 0x7f0600a5;

    public static final int dp_114 = 0x7f0600a6;

    public static final int dp_115 = 0x7f0600a7;

    public static final int dp_116 = 0x7f0600a8;

    public static final int dp_117 = 0x7f0600a9;

    public static final int dp_118 = 0x7f0600aa;

    public static final int dp_119 = 0x7f0600ab;

    public static final int dp_12 = 0x7f0600ac;

    public static final int dp_120 = 0x7f0600ad;

    public static final int dp_121 = 0x7f0600ae;

    public static final int dp_122 = 0x7f0600af;

    public static final int dp_123 = 0x7f0600b0;

    public static final int dp_124 = 0x7f0600b1;

    public static final int dp_125 = 0x7f0600b2;

    public static final int dp_126 = 0x7f0600b3;

    public static final int dp_127 = 0x7f0600b4;

    public static final int dp_128 = 0x7f0600b5;

    public static final int dp_129 = 0x7f0600b6;

    public static final int dp_13 = 0x7f0600b7;

    public static final int dp_130 = 0x7f0600b8;

    public static final int dp_131 = 0x7f0600b9;

    public static final int dp_132 = 0x7f0600ba;

    public static final int dp_133 = 0x7f0600bb;

    public static final int dp_134 = 0x7f0600bc;

    public static final int dp_134_5 = 0x7f0600bd;

    public static final int dp_135 = 0x7f0600be;

    public static final int dp_136 = 0x7f0600bf;

    public static final int dp_137 = 0x7f0600c0;

    public static final int dp_138 = 0x7f0600c1;

    public static final int dp_139 = 0x7f0600c2;

    public static final int dp_14 = 0x7f0600c3;

    public static final int dp_140 = 0x7f0600c4;

    public static final int dp_141 = 0x7f0600c5;

    public static final int dp_142 = 0x7f0600c6;

    public static final int dp_143 = 0x7f0600c7;

    public static final int dp_144 = 0x7f0600c8;

    public static final int dp_145 = 0x7f0600c9;

    public static final int dp_146 = 0x7f0600ca;

    public static final int dp_147 = 0x7f0600cb;

    public static final int dp_148 = 0x7f0600cc;

    public static final int dp_149 = 0x7f0600cd;

    public static final int dp_15 = 0x7f0600ce;

    public static final int dp_150 = 0x7f0600cf;

    public static final int dp_151 = 0x7f0600d0;

    public static final int dp_152 = 0x7f0600d1;

    public static final int dp_153 = 0x7f0600d2;

    public static final int dp_154 = 0x7f0600d3;

    public static final int dp_155 = 0x7f0600d4;

    public static final int dp_156 = 0x7f0600d5;

    public static final int dp_157 = 0x7f0600d6;

    public static final int dp_158 = 0x7f0600d7;

    public static final int dp_159 = 0x7f0600d8;

    public static final int dp_16 = 0x7f0600d9;

    public static final int dp_160 = 0x7f0600da;

    public static final int dp_161 = 0x7f0600db;

    public static final int dp_162 = 0x7f0600dc;

    public static final int dp_163 = 0x7f0600dd;

    public static final int dp_164 = 0x7f0600de;

    public static final int dp_165 = 0x7f0600df;

    public static final int dp_166 = 0x7f0600e0;

    public static final int dp_167 = 0x7f0600e1;

    public static final int dp_168 = 0x7f0600e2;

    public static final int dp_169 = 0x7f0600e3;

    public static final int dp_17 = 0x7f0600e4;

    public static final int dp_170 = 0x7f0600e5;

    public static final int dp_171 = 0x7f0600e6;

    public static final int dp_172 = 0x7f0600e7;

    public static final int dp_173 = 0x7f0600e8;

    public static final int dp_174 = 0x7f0600e9;

    public static final int dp_175 = 0x7f0600ea;

    public static final int dp_176 = 0x7f0600eb;

    public static final int dp_177 = 0x7f0600ec;

    public static final int dp_178 = 0x7f0600ed;

    public static final int dp_179 = 0x7f0600ee;

    public static final int dp_18 = 0x7f0600ef;

    public static final int dp_180 = 0x7f0600f0;

    public static final int dp_181 = 0x7f0600f1;

    public static final int dp_182 = 0x7f0600f2;

    public static final int dp_183 = 0x7f0600f3;

    public static final int dp_184 = 0x7f0600f4;

    public static final int dp_185 = 0x7f0600f5;

    public static final int dp_186 = 0x7f0600f6;

    public static final int dp_187 = 0x7f0600f7;

    public static final int dp_188 = 0x7f0600f8;

    public static final int dp_189 = 0x7f0600f9;

    public static final int dp_19 = 0x7f0600fa;

    public static final int dp_190 = 0x7f0600fb;

    public static final int dp_191 = 0x7f0600fc;

    public static final int dp_191_25 = 0x7f0600fd;

    public static final int dp_192 = 0x7f0600fe;

    public static final int dp_193 = 0x7f0600ff;

    public static final int dp_194 = 0x7f060100;

    public static final int dp_195 = 0x7f060101;

    public static final int dp_196 = 0x7f060102;

    public static final int dp_197 = 0x7f060103;

    public static final int dp_198 = 0x7f060104;

    public static final int dp_199 = 0x7f060105;

    public static final int dp_1_5 = 0x7f060106;

    public static final int dp_2 = 0x7f060107;

    public static final int dp_20 = 0x7f060108;

    public static final int dp_200 = 0x7f060109;

    public static final int dp_201 = 0x7f06010a;

    public static final int dp_202 = 0x7f06010b;

    public static final int dp_203 = 0x7f06010c;

    public static final int dp_204 = 0x7f06010d;

    public static final int dp_205 = 0x7f06010e;

    public static final int dp_206 = 0x7f06010f;

    public static final int dp_207 = 0x7f060110;

    public static final int dp_208 = 0x7f060111;

    public static final int dp_209 = 0x7f060112;

    public static final int dp_21 = 0x7f060113;

    public static final int dp_210 = 0x7f060114;

    public static final int dp_211 = 0x7f060115;

    public static final int dp_212 = 0x7f060116;

    public static final int dp_213 = 0x7f060117;

    public static final int dp_214 = 0x7f060118;

    public static final int dp_215 = 0x7f060119;

    public static final int dp_216 = 0x7f06011a;

    public static final int dp_217 = 0x7f06011b;

    public static final int dp_218 = 0x7f06011c;

    public static final int dp_219 = 0x7f06011d;

    public static final int dp_22 = 0x7f06011e;

    public static final int dp_220 = 0x7f06011f;

    public static final int dp_221 = 0x7f060120;

    public static final int dp_222 = 0x7f060121;

    public static final int dp_223 = 0x7f060122;

    public static final int dp_224 = 0x7f060123;

    public static final int dp_225 = 0x7f060124;

    public static final int dp_226 = 0x7f060125;

    public static final int dp_227 = 0x7f060126;

    public static final int dp_228 = 0x7f060127;

    public static final int dp_229 = 0x7f060128;

    public static final int dp_23 = 0x7f060129;

    public static final int dp_230 = 0x7f06012a;

    public static final int dp_231 = 0x7f06012b;

    public static final int dp_232 = 0x7f06012c;

    public static final int dp_233 = 0x7f06012d;

    public static final int dp_234 = 0x7f06012e;

    public static final int dp_235 = 0x7f06012f;

    public static final int dp_236 = 0x7f060130;

    public static final int dp_237 = 0x7f060131;

    public static final int dp_238 = 0x7f060132;

    public static final int dp_239 = 0x7f060133;

    public static final int dp_24 = 0x7f060134;

    public static final int dp_240 = 0x7f060135;

    public static final int dp_241 = 0x7f060136;

    public static final int dp_242 = 0x7f060137;

    public static final int dp_243 = 0x7f060138;

    public static final int dp_244 = 0x7f060139;

    public static final int dp_245 = 0x7f06013a;

    public static final int dp_246 = 0x7f06013b;

    public static final int dp_247 = 0x7f06013c;

    public static final int dp_248 = 0x7f06013d;

    public static final int dp_249 = 0x7f06013e;

    public static final int dp_25 = 0x7f06013f;

    public static final int dp_250 = 0x7f060140;

    public static final int dp_251 = 0x7f060141;

    public static final int dp_252 = 0x7f060142;

    public static final int dp_253 = 0x7f060143;

    public static final int dp_254 = 0x7f060144;

    public static final int dp_255 = 0x7f060145;

    public static final int dp_256 = 0x7f060146;

    public static final int dp_257 = 0x7f060147;

    public static final int dp_258 = 0x7f060148;

    public static final int dp_259 = 0x7f060149;

    public static final int dp_26 = 0x7f06014a;

    public static final int dp_260 = 0x7f06014b;

    public static final int dp_261 = 0x7f06014c;

    public static final int dp_262 = 0x7f06014d;

    public static final int dp_263 = 0x7f06014e;

    public static final int dp_264 = 0x7f06014f;

    public static final int dp_265 = 0x7f060150;

    public static final int dp_266 = 0x7f060151;

    public static final int dp_267 = 0x7f060152;

    public static final int dp_268 = 0x7f060153;

    public static final int dp_269 = 0x7f060154;

    public static final int dp_27 = 0x7f060155;

    public static final int dp_270 = 0x7f060156;

    public static final int dp_271 = 0x7f060157;

    public static final int dp_272 = 0x7f060158;

    public static final int dp_273 = 0x7f060159;

    public static final int dp_274 = 0x7f06015a;

    public static final int dp_275 = 0x7f06015b;

    public static final int dp_276 = 0x7f06015c;

    public static final int dp_277 = 0x7f06015d;

    public static final int dp_278 = 0x7f06015e;

    public static final int dp_279 = 0x7f06015f;

    public static final int dp_28 = 0x7f060160;

    public static final int dp_280 = 0x7f060161;

    public static final int dp_281 = 0x7f060162;

    public static final int dp_282 = 0x7f060163;

    public static final int dp_283 = 0x7f060164;

    public static final int dp_284 = 0x7f060165;

    public static final int dp_285 = 0x7f060166;

    public static final int dp_286 = 0x7f060167;

    public static final int dp_287 = 0x7f060168;

    public static final int dp_288 = 0x7f060169;

    public static final int dp_289 = 0x7f06016a;

    public static final int dp_29 = 0x7f06016b;

    public static final int dp_290 = 0x7f06016c;

    public static final int dp_291 = 0x7f06016d;

    public static final int dp_292 = 0x7f06016e;

    public static final int dp_293 = 0x7f06016f;

    public static final int dp_294 = 0x7f060170;

    public static final int dp_295 = 0x7f060171;

    public static final int dp_296 = 0x7f060172;

    public static final int dp_297 = 0x7f060173;

    public static final int dp_298 = 0x7f060174;

    public static final int dp_299 = 0x7f060175;

    public static final int dp_2_5 = 0x7f060176;

    public static final int dp_3 = 0x7f060177;

    public static final int dp_30 = 0x7f060178;

    public static final int dp_300 = 0x7f060179;

    public static final int dp_301 = 0x7f06017a;

    public static final int dp_302 = 0x7f06017b;

    public static final int dp_303 = 0x7f06017c;

    public static final int dp_304 = 0x7f06017d;

    public static final int dp_305 = 0x7f06017e;

    public static final int dp_306 = 0x7f06017f;

    public static final int dp_307 = 0x7f060180;

    public static final int dp_308 = 0x7f060181;

    public static final int dp_309 = 0x7f060182;

    public static final int dp_31 = 0x7f060183;

    public static final int dp_310 = 0x7f060184;

    public static final int dp_311 = 0x7f060185;

    public static final int dp_312 = 0x7f060186;

    public static final int dp_313 = 0x7f060187;

    public static final int dp_314 = 0x7f060188;

    public static final int dp_315 = 0x7f060189;

    public static final int dp_316 = 0x7f06018a;

    public static final int dp_317 = 0x7f06018b;

    public static final int dp_318 = 0x7f06018c;

    public static final int dp_319 = 0x7f06018d;

    public static final int dp_32 = 0x7f06018e;

    public static final int dp_320 = 0x7f06018f;

    public static final int dp_321 = 0x7f060190;

    public static final int dp_322 = 0x7f060191;

    public static final int dp_323 = 0x7f060192;

    public static final int dp_324 = 0x7f060193;

    public static final int dp_325 = 0x7f060194;

    public static final int dp_326 = 0x7f060195;

    public static final int dp_327 = 0x7f060196;

    public static final int dp_328 = 0x7f060197;

    public static final int dp_329 = 0x7f060198;

    public static final int dp_33 = 0x7f060199;

    public static final int dp_330 = 0x7f06019a;

    public static final int dp_331 = 0x7f06019b;

    public static final int dp_332 = 0x7f06019c;

    public static final int dp_333 = 0x7f06019d;

    public static final int dp_334 = 0x7f06019e;

    public static final int dp_335 = 0x7f06019f;

    public static final int dp_336 = 0x7f0601a0;

    public static final int dp_337 = 0x7f0601a1;

    public static final int dp_338 = 0x7f0601a2;

    public static final int dp_339 = 0x7f0601a3;

    public static final int dp_34 = 0x7f0601a4;

    public static final int dp_340 = 0x7f0601a5;

    public static final int dp_341 = 0x7f0601a6;

    public static final int dp_342 = 0x7f0601a7;

    public static final int dp_343 = 0x7f0601a8;

    public static final int dp_344 = 0x7f0601a9;

    public static final int dp_345 = 0x7f0601aa;

    public static final int dp_346 = 0x7f0601ab;

    public static final int dp_347 = 0x7f0601ac;

    public static final int dp_348 = 0x7f0601ad;

    public static final int dp_349 = 0x7f0601ae;

    public static final int dp_35 = 0x7f0601af;

    public static final int dp_350 = 0x7f0601b0;

    public static final int dp_351 = 0x7f0601b1;

    public static final int dp_352 = 0x7f0601b2;

    public static final int dp_353 = 0x7f0601b3;

    public static final int dp_354 = 0x7f0601b4;

    public static final int dp_355 = 0x7f0601b5;

    public static final int dp_356 = 0x7f0601b6;

    public static final int dp_357 = 0x7f0601b7;

    public static final int dp_358 = 0x7f0601b8;

    public static final int dp_359 = 0x7f0601b9;

    public static final int dp_36 = 0x7f0601ba;

    public static final int dp_360 = 0x7f0601bb;

    public static final int dp_365 = 0x7f0601bc;

    public static final int dp_37 = 0x7f0601bd;

    public static final int dp_370 = 0x7f0601be;

    public static final int dp_375 = 0x7f0601bf;

    public static final int dp_38 = 0x7f0601c0;

    public static final int dp_39 = 0x7f0601c1;

    public static final int dp_3_5 = 0x7f0601c2;

    public static final int dp_4 = 0x7f0601c3;

    public static final int dp_40 = 0x7f0601c4;

    public static final int dp_400 = 0x7f0601c5;

    public static final int dp_41 = 0x7f0601c6;

    public static final int dp_410 = 0x7f0601c7;

    public static final int dp_42 = 0x7f0601c8;

    public static final int dp_422 = 0x7f0601c9;

    public static final int dp_43 = 0x7f0601ca;

    public static final int dp_44 = 0x7f0601cb;

    public static final int dp_45 = 0x7f0601cc;

    public static final int dp_46 = 0x7f0601cd;

    public static final int dp_47 = 0x7f0601ce;

    public static final int dp_472 = 0x7f0601cf;

    public static final int dp_48 = 0x7f0601d0;

    public static final int dp_49 = 0x7f0601d1;

    public static final int dp_4_5 = 0x7f0601d2;

    public static final int dp_5 = 0x7f0601d3;

    public static final int dp_50 = 0x7f0601d4;

    public static final int dp_500 = 0x7f0601d5;

    public static final int dp_51 = 0x7f0601d6;

    public static final int dp_52 = 0x7f0601d7;

    public static final int dp_528 = 0x7f0601d8;

    public static final int dp_53 = 0x7f0601d9;

    public static final int dp_54 = 0x7f0601da;

    public static final int dp_55 = 0x7f0601db;

    public static final int dp_56 = 0x7f0601dc;

    public static final int dp_564 = 0x7f0601dd;

    public static final int dp_57 = 0x7f0601de;

    public static final int dp_58 = 0x7f0601df;

    public static final int dp_59 = 0x7f0601e0;

    public static final int dp_6 = 0x7f0601e1;

    public static final int dp_60 = 0x7f0601e2;

    public static final int dp_600 = 0x7f0601e3;

    public static final int dp_61 = 0x7f0601e4;

    public static final int dp_62 = 0x7f0601e5;

    public static final int dp_63 = 0x7f0601e6;

    public static final int dp_64 = 0x7f0601e7;

    public static final int dp_640 = 0x7f0601e8;

    public static final int dp_65 = 0x7f0601e9;

    public static final int dp_66 = 0x7f0601ea;

    public static final int dp_67 = 0x7f0601eb;

    public static final int dp_68 = 0x7f0601ec;

    public static final int dp_69 = 0x7f0601ed;

    public static final int dp_7 = 0x7f0601ee;

    public static final int dp_70 = 0x7f0601ef;

    public static final int dp_71 = 0x7f0601f0;

    public static final int dp_72 = 0x7f0601f1;

    public static final int dp_720 = 0x7f0601f2;

    public static final int dp_73 = 0x7f0601f3;

    public static final int dp_74 = 0x7f0601f4;

    public static final int dp_75 = 0x7f0601f5;

    public static final int dp_76 = 0x7f0601f6;

    public static final int dp_77 = 0x7f0601f7;

    public static final int dp_78 = 0x7f0601f8;

    public static final int dp_79 = 0x7f0601f9;

    public static final int dp_7_5 = 0x7f0601fa;

    public static final int dp_8 = 0x7f0601fb;

    public static final int dp_80 = 0x7f0601fc;

    public static final int dp_81 = 0x7f0601fd;

    public static final int dp_82 = 0x7f0601fe;

    public static final int dp_83 = 0x7f0601ff;

    public static final int dp_84 = 0x7f060200;

    public static final int dp_85 = 0x7f060201;

    public static final int dp_86 = 0x7f060202;

    public static final int dp_87 = 0x7f060203;

    public static final int dp_88 = 0x7f060204;

    public static final int dp_89 = 0x7f060205;

    public static final int dp_9 = 0x7f060206;

    public static final int dp_90 = 0x7f060207;

    public static final int dp_91 = 0x7f060208;

    public static final int dp_92 = 0x7f060209;

    public static final int dp_93 = 0x7f06020a;

    public static final int dp_94 = 0x7f06020b;

    public static final int dp_95 = 0x7f06020c;

    public static final int dp_96 = 0x7f06020d;

    public static final int dp_97 = 0x7f06020e;

    public static final int dp_98 = 0x7f06020f;

    public static final int dp_99 = 0x7f060210;

    public static final int dp_m_1 = 0x7f060211;

    public static final int dp_m_10 = 0x7f060212;

    public static final int dp_m_12 = 0x7f060213;

    public static final int dp_m_2 = 0x7f060214;

    public static final int dp_m_20 = 0x7f060215;

    public static final int dp_m_30 = 0x7f060216;

    public static final int dp_m_5 = 0x7f060217;

    public static final int dp_m_60 = 0x7f060218;

    public static final int dp_m_8 = 0x7f060219;

    public static final int elevation_common = 0x7f06021a;

    public static final int sp_10 = 0x7f0603ee;

    public static final int sp_11 = 0x7f0603ef;

    public static final int sp_12 = 0x7f0603f0;

    public static final int sp_13 = 0x7f0603f1;

    public static final int sp_14 = 0x7f0603f2;

    public static final int sp_15 = 0x7f0603f3;

    public static final int sp_16 = 0x7f0603f4;

    public static final int sp_17 = 0x7f0603f5;

    public static final int sp_18 = 0x7f0603f6;

    public static final int sp_19 = 0x7f0603f7;

    public static final int sp_20 = 0x7f0603f8;

    public static final int sp_21 = 0x7f0603f9;

    public static final int sp_22 = 0x7f0603fa;

    public static final int sp_23 = 0x7f0603fb;

    public static final int sp_24 = 0x7f0603fc;

    public static final int sp_25 = 0x7f0603fd;

    public static final int sp_28 = 0x7f0603fe;

    public static final int sp_30 = 0x7f0603ff;

    public static final int sp_32 = 0x7f060400;

    public static final int sp_34 = 0x7f060401;

    public static final int sp_36 = 0x7f060402;

    public static final int sp_38 = 0x7f060403;

    public static final int sp_40 = 0x7f060404;

    public static final int sp_42 = 0x7f060405;

    public static final int sp_48 = 0x7f060406;

    public static final int sp_6 = 0x7f060407;

    public static final int sp_7 = 0x7f060408;

    public static final int sp_8 = 0x7f060409;

    public static final int sp_9 = 0x7f06040a;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_706a_4 = 0x7f070074;

    public static final int bg_black303d_4 = 0x7f070075;

    public static final int bg_blue69ff_4 = 0x7f070076;

    public static final int bg_cursor_blue = 0x7f070077;

    public static final int bg_gray485c_4 = 0x7f070078;

    public static final int bg_grayc9d6_4 = 0x7f070079;

    public static final int bg_green34a_18 = 0x7f07007a;

    public static final int bg_loading = 0x7f07007b;

    public static final int bg_redc23_18 = 0x7f07007c;

    public static final int ic_launcher_background = 0x7f07008c;

    public static final int ic_launcher_foreground = 0x7f07008d;

    public static final int layer_list_progressbar = 0x7f070095;

    public static final int sel_gray485c_redc23 = 0x7f0700da;

    public static final int sel_gray607a_redc23 = 0x7f0700db;

    public static final int selector_607a_4 = 0x7f0700dc;

    public static final int selector_blue_4 = 0x7f0700dd;
  }

  public static final class id {
    private id() {}

    public static final int bg_title = 0x7f080061;

    public static final int btn_confirm0 = 0x7f080068;

    public static final int btn_confirm1 = 0x7f080069;

    public static final int btn_confirm2 = 0x7f08006a;

    public static final int btn_confirm3 = 0x7f08006b;

    public static final int cl_info = 0x7f08007d;

    public static final int cl_io = 0x7f08007e;

    public static final int cl_manual = 0x7f08007f;

    public static final int cv1 = 0x7f080096;

    public static final int cv2 = 0x7f080097;

    public static final int dtu_icon_0 = 0x7f0800b5;

    public static final int dtu_icon_1 = 0x7f0800b6;

    public static final int dtu_icon_2 = 0x7f0800b7;

    public static final int dtu_icon_3 = 0x7f0800b8;

    public static final int et_pwd_login = 0x7f0800c4;

    public static final int et_username_login = 0x7f0800c5;

    public static final int et_wifipwd_wifiset = 0x7f0800c6;

    public static final int gp_1 = 0x7f0800df;

    public static final int gp_2 = 0x7f0800e0;

    public static final int gp_fail = 0x7f0800e1;

    public static final int gp_notask_main = 0x7f0800e2;

    public static final int gp_success = 0x7f0800e3;

    public static final int icontv_item = 0x7f0800f2;

    public static final int iv = 0x7f080102;

    public static final int iv0_dtu = 0x7f080103;

    public static final int iv1_dtu = 0x7f080104;

    public static final int iv2_dtu = 0x7f080105;

    public static final int iv3_dtu = 0x7f080106;

    public static final int iv_adapter_cmdview = 0x7f080107;

    public static final int iv_back = 0x7f080108;

    public static final int iv_back_dtu = 0x7f080109;

    public static final int iv_back_wifiset = 0x7f08010a;

    public static final int iv_fail = 0x7f08010b;

    public static final int iv_icon_login = 0x7f08010c;

    public static final int iv_icon_main = 0x7f08010d;

    public static final int iv_icontv = 0x7f08010e;

    public static final int iv_listshow_adapter = 0x7f08010f;

    public static final int iv_more_main = 0x7f080110;

    public static final int iv_notask_main = 0x7f080111;

    public static final int iv_reday = 0x7f080112;

    public static final int iv_spinnerselected = 0x7f080113;

    public static final int iv_success = 0x7f080114;

    public static final int layer1 = 0x7f080118;

    public static final int layer2 = 0x7f080119;

    public static final int ll = 0x7f080123;

    public static final int ll_head = 0x7f080124;

    public static final int ll_item_listshow_adapter = 0x7f080125;

    public static final int main = 0x7f080126;

    public static final int next = 0x7f08016a;

    public static final int pb_adapter_main = 0x7f080182;

    public static final int rcv = 0x7f08018d;

    public static final int rcv1 = 0x7f08018e;

    public static final int rcv2 = 0x7f08018f;

    public static final int rcv_base = 0x7f080190;

    public static final int rcv_cmd = 0x7f080191;

    public static final int rcv_dtu_0 = 0x7f080192;

    public static final int rcv_dtu_1 = 0x7f080193;

    public static final int rcv_dtu_2 = 0x7f080194;

    public static final int rcv_dtu_3 = 0x7f080195;

    public static final int rcv_io = 0x7f080196;

    public static final int rcv_listshow = 0x7f080197;

    public static final int rcv_main = 0x7f080198;

    public static final int rcv_man = 0x7f080199;

    public static final int rl_adapter_main = 0x7f0801a0;

    public static final int rl_title_dtu = 0x7f0801a1;

    public static final int rl_title_main = 0x7f0801a2;

    public static final int rl_title_wifiset = 0x7f0801a3;

    public static final int spinner_wifiset = 0x7f0801ce;

    public static final int srl_main = 0x7f0801dd;

    public static final int title = 0x7f08020a;

    public static final int tv0_dtu = 0x7f080219;

    public static final int tv1_dtu = 0x7f08021a;

    public static final int tv2_dtu = 0x7f08021b;

    public static final int tv2_n1 = 0x7f08021c;

    public static final int tv2_n2 = 0x7f08021d;

    public static final int tv2_n3 = 0x7f08021e;

    public static final int tv2_n4 = 0x7f08021f;

    public static final int tv2_n5 = 0x7f080220;

    public static final int tv3_dtu = 0x7f080221;

    public static final int tv_1 = 0x7f080222;

    public static final int tv_2 = 0x7f080223;

    public static final int tv_3 = 0x7f080224;

    public static final int tv_adapter_cmdview = 0x7f080225;

    public static final int tv_check_name = 0x7f080226;

    public static final int tv_content_spinnerselected = 0x7f080227;

    public static final int tv_content_title = 0x7f080228;

    public static final int tv_error = 0x7f080229;

    public static final int tv_fail = 0x7f08022a;

    public static final int tv_faildetail = 0x7f08022b;

    public static final int tv_finish = 0x7f08022c;

    public static final int tv_hint = 0x7f08022d;

    public static final int tv_hint1 = 0x7f08022e;

    public static final int tv_hint2 = 0x7f08022f;

    public static final int tv_icontv = 0x7f080230;

    public static final int tv_listshow_adapter = 0x7f080231;

    public static final int tv_login_login = 0x7f080232;

    public static final int tv_n1 = 0x7f080233;

    public static final int tv_n2 = 0x7f080234;

    public static final int tv_n3 = 0x7f080235;

    public static final int tv_n4 = 0x7f080236;

    public static final int tv_n5 = 0x7f080237;

    public static final int tv_name_adapter_main = 0x7f080238;

    public static final int tv_name_title = 0x7f080239;

    public static final int tv_next = 0x7f08023a;

    public static final int tv_next2 = 0x7f08023b;

    public static final int tv_notask_main = 0x7f08023c;

    public static final int tv_num_info = 0x7f08023d;

    public static final int tv_num_io = 0x7f08023e;

    public static final int tv_num_manual = 0x7f08023f;

    public static final int tv_progress_adapter_main = 0x7f080240;

    public static final int tv_ready = 0x7f080241;

    public static final int tv_refreshhint_main = 0x7f080242;

    public static final int tv_save_wifiset = 0x7f080243;

    public static final int tv_spinnerdropdown = 0x7f080244;

    public static final int tv_success = 0x7f080245;

    public static final int tv_title = 0x7f080246;

    public static final int tv_title_dtu = 0x7f080247;

    public static final int tv_title_main = 0x7f080248;

    public static final int v2_1 = 0x7f08024e;

    public static final int v_1 = 0x7f08024f;

    public static final int view = 0x7f080251;

    public static final int view2_n5 = 0x7f080252;

    public static final int view_bg_login = 0x7f080253;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_ble_dtu = 0x7f0b001c;

    public static final int activity_fail_detail = 0x7f0b001d;

    public static final int activity_info = 0x7f0b001e;

    public static final int activity_input_output = 0x7f0b001f;

    public static final int activity_ka_he_dtu = 0x7f0b0020;

    public static final int activity_login = 0x7f0b0021;

    public static final int activity_main = 0x7f0b0022;

    public static final int activity_manual = 0x7f0b0023;

    public static final int activity_result = 0x7f0b0024;

    public static final int activity_start = 0x7f0b0025;

    public static final int activity_wifi_set = 0x7f0b0026;

    public static final int adapter_cmdview = 0x7f0b0027;

    public static final int adapter_input = 0x7f0b0028;

    public static final int adapter_listshow = 0x7f0b0029;

    public static final int adapter_main = 0x7f0b002a;

    public static final int adapter_manual = 0x7f0b002b;

    public static final int adapter_output = 0x7f0b002c;

    public static final int dialog_listshow = 0x7f0b003d;

    public static final int dialog_loading = 0x7f0b003e;

    public static final int item_fail = 0x7f0b003f;

    public static final int item_fd = 0x7f0b0040;

    public static final int item_title = 0x7f0b0041;

    public static final int merge_cmdview = 0x7f0b0054;

    public static final int merge_icontv = 0x7f0b0055;

    public static final int merge_info = 0x7f0b0056;

    public static final int merge_io = 0x7f0b0057;

    public static final int merge_manual = 0x7f0b0058;

    public static final int spinner_dropdown = 0x7f0b0080;

    public static final int spinner_selected = 0x7f0b0081;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int arrow_down = 0x7f0d0000;

    public static final int back = 0x7f0d0001;

    public static final int blank_pic_no_task = 0x7f0d0002;

    public static final int circuit_board_img_control_output_light01 = 0x7f0d0003;

    public static final int circuit_board_img_control_output_light03_off = 0x7f0d0004;

    public static final int circuit_board_img_control_output_light03_on = 0x7f0d0005;

    public static final int circuit_board_img_disconnect = 0x7f0d0006;

    public static final int circuit_board_img_display_test = 0x7f0d0007;

    public static final int circuit_board_img_display_testing = 0x7f0d0008;

    public static final int code_no_pass = 0x7f0d0009;

    public static final int code_pass = 0x7f0d000a;

    public static final int code_pass_white = 0x7f0d000b;

    public static final int code_white_no_pass = 0x7f0d000c;

    public static final int device_list_img = 0x7f0d000d;

    public static final int device_no_pass = 0x7f0d000e;

    public static final int device_pass = 0x7f0d000f;

    public static final int dtu_empty = 0x7f0d0010;

    public static final int head = 0x7f0d0011;

    public static final int ic_launcher = 0x7f0d0012;

    public static final int ic_launcher_round = 0x7f0d0013;

    public static final int loading = 0x7f0d0014;

    public static final int login = 0x7f0d0015;

    public static final int login_logo = 0x7f0d0016;

    public static final int login_logo2 = 0x7f0d0017;

    public static final int login_password = 0x7f0d0018;

    public static final int login_user = 0x7f0d0019;

    public static final int password_changed = 0x7f0d001a;

    public static final int personal_icon_password = 0x7f0d001b;

    public static final int test_plug = 0x7f0d001c;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f0f001c;

    public static final int app_show_name = 0x7f0f001d;

    public static final int base_name = 0x7f0f001f;

    public static final int cancel = 0x7f0f0026;

    public static final int change_pwd = 0x7f0f0027;

    public static final int check_aim_name = 0x7f0f002b;

    public static final int check_name = 0x7f0f002c;

    public static final int check_result_name = 0x7f0f002d;

    public static final int check_value_name = 0x7f0f002e;

    public static final int confirm_loginout = 0x7f0f0030;

    public static final int continue_flow = 0x7f0f0031;

    public static final int done = 0x7f0f0032;

    public static final int dtu_check = 0x7f0f0033;

    public static final int fail_detail_name = 0x7f0f0039;

    public static final int failure = 0x7f0f003a;

    public static final int ge_screentest_hint = 0x7f0f003b;

    public static final int ge_screentesting = 0x7f0f003c;

    public static final int iccid_contain = 0x7f0f003e;

    public static final int imei_contain = 0x7f0f0040;

    public static final int imsi_contain = 0x7f0f0041;

    public static final int io_name = 0x7f0f0042;

    public static final int kahe_dtucheck = 0x7f0f0044;

    public static final int link_device = 0x7f0f0045;

    public static final int login = 0x7f0f0046;

    public static final int login_error_hint = 0x7f0f0047;

    public static final int loginout = 0x7f0f0048;

    public static final int look_for_detail = 0x7f0f0049;

    public static final int manual_name = 0x7f0f0055;

    public static final int next = 0x7f0f00a2;

    public static final int no_task = 0x7f0f00a3;

    public static final int num_count = 0x7f0f00a4;

    public static final int oldpwd_hint = 0x7f0f00a5;

    public static final int please_input = 0x7f0f00ab;

    public static final int please_select = 0x7f0f00ac;

    public static final int pwd_hint = 0x7f0f00ad;

    public static final int retry = 0x7f0f00ae;

    public static final int save = 0x7f0f00af;

    public static final int scan_start_flow = 0x7f0f00b0;

    public static final int screentest_finished = 0x7f0f00b1;

    public static final int select_fault_light = 0x7f0f00b3;

    public static final int select_fault_switch = 0x7f0f00b4;

    public static final int select_screen_qs = 0x7f0f00b5;

    public static final int serial_name = 0x7f0f00b6;

    public static final int start_flow = 0x7f0f00c8;

    public static final int success = 0x7f0f00ca;

    public static final int task_list = 0x7f0f00cb;

    public static final int try_refresh_hint = 0x7f0f00cc;

    public static final int username_hint = 0x7f0f00cd;

    public static final int verify_fail = 0x7f0f00ce;

    public static final int verify_pass = 0x7f0f00cf;

    public static final int wifi_pwd = 0x7f0f00d0;

    public static final int wifi_set = 0x7f0f00d1;

    public static final int wifi_set_hint = 0x7f0f00d2;

    public static final int wifi_setting = 0x7f0f00d3;
  }

  public static final class style {
    private style() {}

    public static final int Text_btn = 0x7f1001e6;

    public static final int Text_gray_24 = 0x7f1001e7;

    public static final int Text_grayc9d6_24 = 0x7f1001e8;

    public static final int Text_white_32 = 0x7f1001e9;

    public static final int Theme_WMPad = 0x7f10024d;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] IconTv = {
      0x7f0301f9, 0x7f0301fa, 0x7f0301fb, 0x7f03029a
    };

    public static final int IconTv_icontv_content = 0;

    public static final int IconTv_icontv_imgSrc = 1;

    public static final int IconTv_icontv_textsize = 2;

    public static final int IconTv_lunar_margintop = 3;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f120000;

    public static final int data_extraction_rules = 0x7f120001;
  }
}
