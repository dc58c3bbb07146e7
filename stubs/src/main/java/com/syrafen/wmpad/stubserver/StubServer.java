/*
 * Answers the app's HTTP calls from a JSON data file on the class path. handle joins method and
 * path into one route, sends it to a handler method, and wraps the result as code, msg and data: a
 * Fail gives its own code and msg, any other runtime error gives code 400, and only unknown routes
 * get HTTP 404 instead of 200. submit adds an upload to the latest Record of the same task and
 * imei, or opens a new one on isBegin or on the first upload, and judges each prop by the task's
 * rule. detail and finished read those records back, and bindImei hands out serial numbers from
 * the task's range in bind order.
 */
package com.syrafen.wmpad.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * STAND-IN for the maker's backend service at BuildConfig.URL, which cannot be had here. Serves every
 * endpoint of the app's repository/ApiService.kt at the same paths and methods, each answer wrapped
 * as BaseResponse: {"code": 200, "msg": "success", "data": ...}, or another code and a msg on failure.
 *
 * Users, tasks, the check rules per prop code, check points and serial-number ranges come from
 * stubserver/data.json on the class path; uploads and bound serial numbers are kept in memory only.
 * Binds 127.0.0.1 only. Unknown paths get HTTP 404.
 */
public final class StubServer {
  private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
  private static final String[] PROP_TYPES = {"man", "base", "hardware", "input", "output"};

  /** One device's test run for a task: the uploads for the same taskId and imei, until isBegin starts a new one. */
  private static final class Record {
    String id, taskId, imei, createTime, endTime;
    boolean isFinal;
    /** CheckResult objects by propType + "/" + code; a later upload of the same prop replaces it. */
    final Map<String, JsonObject> props = new LinkedHashMap<>();
  }

  /** A failed call: answered with HTTP 200 and this code and msg. */
  private static final class Fail extends Exception {
    final int code;

    Fail(int code, String msg) {
      super(msg);
      this.code = code;
    }
  }

  private final Gson gson = new Gson();
  private final HttpServer server;
  private final List<JsonObject> users = new ArrayList<>();
  private final Map<String, JsonObject> tasks = new LinkedHashMap<>();
  private final Map<String, Record> records = new LinkedHashMap<>();
  /** Serial numbers handed out: task id -> imei -> serial number. */
  private final Map<String, Map<String, String>> serials = new HashMap<>();
  private long nextRecordId = 1;

  private StubServer(HttpServer server) {
    this.server = server;
    InputStream in = StubServer.class.getResourceAsStream("/stubserver/data.json");
    if (in == null) throw new IllegalStateException("stubserver/data.json is not on the class path");
    JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    data.getAsJsonArray("users").forEach(u -> users.add(u.getAsJsonObject()));
    data.getAsJsonArray("tasks").forEach(t -> tasks.put(t.getAsJsonObject().get("id").getAsString(), t.getAsJsonObject()));
    server.createContext("/", this::handle);
  }

  /** Starts the server on 127.0.0.1; port 0 takes any free port. */
  public static StubServer start(int port) throws IOException {
    StubServer s = new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
    s.server.start();
    return s;
  }

  public int port() {
    return server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  public static void main(String[] args) throws IOException {
    StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("WMPad stub server running, use http://127.0.0.1:" + s.port() + "/");
  }

  private void handle(HttpExchange ex) throws IOException {
    String route = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
    Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
    String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    int status = 200;
    JsonObject out = new JsonObject();
    try {
      JsonElement data;
      switch (route) {
        case "POST /api/home/pad/sys/user/login": data = login(parseForm(body)); break;
        case "GET /api/home/pad/task/part/details": need(query, "id"); data = taskList(); break;
        case "POST /api/home/pad/task/send/part/result/submit": data = submit(gson.fromJson(body, JsonObject.class)); break;
        case "GET /api/home/pad/task/send/part/result/detail": data = detail(need(query, "id")); break;
        case "GET /api/home/pad/task/get/checkPoint": data = checkPoints(need(query, "taskId")); break;
        case "POST /api/home/pad/task/send/bind/imei": data = bindImei(need(query, "imei"), need(query, "taskId")); break;
        default:
          status = 404;
          throw new Fail(404, "not found: " + route);
      }
      out.addProperty("code", 200);
      out.addProperty("msg", "success");
      out.add("data", data);
    } catch (Fail f) {
      out.addProperty("code", f.code);
      out.addProperty("msg", f.getMessage());
    } catch (RuntimeException e) {
      // A body that is not the expected JSON shape.
      out.addProperty("code", 400);
      out.addProperty("msg", "请求格式错误: " + e.getMessage());
    }
    byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    ex.sendResponseHeaders(status, bytes.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(bytes);
    }
  }

  private JsonElement login(Map<String, String> form) throws Fail {
    String username = form.get("username");
    String password = form.get("password");
    if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
      throw new Fail(400, "用户名或密码不能为空");
    }
    for (JsonObject user : users) {
      if (!username.equals(user.get("username").getAsString())) continue;
      if (!password.equals(user.get("password").getAsString())) throw new Fail(401, "密码错误");
      JsonObject po = new JsonObject();
      po.addProperty("token", UUID.randomUUID().toString());
      po.addProperty("userName", str(user, "userName"));
      return po;
    }
    throw new Fail(401, "用户不存在");
  }

  /** Every task of the data (tasks are not tied to pads), without the server-only fields. */
  private JsonElement taskList() {
    JsonArray list = new JsonArray();
    for (JsonObject task : tasks.values()) {
      JsonObject po = task.deepCopy();
      po.remove("rules");
      po.remove("checkPoints");
      po.remove("snRange");
      po.addProperty("finishNumber", String.valueOf(finished(po.get("id").getAsString())));
      list.add(po);
    }
    return list;
  }

  /** Count of distinct devices that have a final record of the task in which every prop passed. */
  private int finished(String taskId) {
    Set<String> imeis = new HashSet<>();
    for (Record r : records.values()) {
      if (r.taskId.equals(taskId) && r.isFinal && passed(r)) imeis.add(r.imei);
    }
    return imeis.size();
  }

  private JsonElement submit(JsonObject param) throws Fail {
    if (param == null) throw new Fail(400, "请求体为空");
    String taskId = str(param, "taskId");
    JsonObject task = task(taskId);
    String imei = str(param, "imei");
    if (imei == null || imei.isEmpty()) throw new Fail(400, "imei不能为空");
    Record rec = flag(param, "isBegin") ? null : latest(taskId, imei);
    String now = LocalDateTime.now().format(TIME);
    if (rec == null) {
      rec = new Record();
      rec.id = String.valueOf(nextRecordId++);
      rec.taskId = taskId;
      rec.imei = imei;
      rec.createTime = now;
      records.put(rec.id, rec);
    }
    rec.endTime = now;
    if (flag(param, "isFinal")) rec.isFinal = true;

    JsonArray checks = new JsonArray();
    boolean all = true;
    JsonElement props = param.get("autoProps");
    if (props != null && props.isJsonArray()) {
      for (JsonElement e : props.getAsJsonArray()) {
        JsonObject prop = e.getAsJsonObject();
        String code = orEmpty(str(prop, "code"));
        String value = str(prop, "reportValue");
        // the task's rule for the code decides; the pad's checkResult stands only for a code without one
        JsonElement sent = prop.get("checkResult");
        JsonObject rules = task.getAsJsonObject("rules");
        boolean ruled = rules != null && rules.has(code);
        boolean ok = !ruled && sent != null && !sent.isJsonNull() ? sent.getAsBoolean() : check(rule(task, code), value);
        JsonObject c = new JsonObject();
        c.addProperty("checkResult", ok);
        c.addProperty("code", code);
        c.addProperty("name", orEmpty(str(prop, "name")));
        c.addProperty("propType", orEmpty(str(prop, "propType")));
        c.addProperty("reportValue", orEmpty(value));
        checks.add(c);
        rec.props.put(c.get("propType").getAsString() + "/" + code, c);
        all &= ok;
      }
    }
    JsonObject result = new JsonObject();
    result.addProperty("result", all);
    result.add("checkResult", checks);
    result.addProperty("deviceId", rec.id);
    return result;
  }

  private Record latest(String taskId, String imei) {
    Record found = null;
    for (Record r : records.values()) {
      if (r.taskId.equals(taskId) && r.imei.equals(imei)) found = r;
    }
    return found;
  }

  private JsonElement detail(String id) throws Fail {
    Record rec = records.get(id);
    if (rec == null) throw new Fail(404, "检测记录不存在: " + id);
    JsonObject task = tasks.get(rec.taskId);
    Map<String, JsonArray> lists = new LinkedHashMap<>();
    for (String type : PROP_TYPES) lists.put(type, new JsonArray());
    String mac = null;
    for (JsonObject c : rec.props.values()) {
      String code = c.get("code").getAsString();
      if (code.equals("Bluetooth_Mac") || code.equals("MAC")) mac = c.get("reportValue").getAsString();
      JsonArray list = lists.get(c.get("propType").getAsString());
      if (list == null) continue;
      JsonObject prop = new JsonObject();
      prop.addProperty("reportValue", c.get("reportValue").getAsString());
      prop.addProperty("checkResult", c.get("checkResult").getAsBoolean());
      prop.addProperty("name", c.get("name").getAsString());
      prop.addProperty("code", code);
      prop.add("autoPropEntity", rule(task, code));
      list.add(prop);
    }
    JsonObject d = new JsonObject();
    d.addProperty("id", rec.id);
    d.addProperty("imei", rec.imei);
    d.addProperty("mac", mac);
    d.addProperty("createTime", rec.createTime);
    d.addProperty("startTime", rec.createTime);
    d.addProperty("endTime", rec.endTime);
    d.addProperty("testStatus", rec.isFinal ? "finished" : "testing");
    for (String type : PROP_TYPES) d.add(type + "PropList", lists.get(type));
    d.addProperty("checkTime", rec.endTime);
    d.addProperty("communicationType", str(task, "communicationName"));
    d.addProperty("dtuType", str(task, "communicationTypeDesc"));
    d.addProperty("modelType", str(task, "fittingType"));
    d.addProperty("result", passed(rec));
    return d;
  }

  private JsonElement checkPoints(String taskId) throws Fail {
    JsonElement points = task(taskId).get("checkPoints");
    return points == null ? new JsonArray() : points.deepCopy();
  }

  /** The serial number of the IMEI for the task: the next free one of the task's range on first bind. */
  private JsonElement bindImei(String imei, String taskId) throws Fail {
    JsonObject range = task(taskId).getAsJsonObject("snRange");
    if (range == null) throw new Fail(400, "该任务不分配序列号: " + taskId);
    Map<String, String> bound = serials.computeIfAbsent(taskId, k -> new LinkedHashMap<>());
    String sn = bound.get(imei);
    if (sn == null) {
      long n = range.get("from").getAsLong() + bound.size();
      if (n > range.get("to").getAsLong()) throw new Fail(409, "序列号已用完: " + taskId);
      sn = range.get("prefix").getAsString() + String.format("%0" + range.get("width").getAsInt() + "d", n);
      bound.put(imei, sn);
    }
    return new JsonPrimitive(sn);
  }

  private JsonObject task(String taskId) throws Fail {
    JsonObject task = taskId == null ? null : tasks.get(taskId);
    if (task == null) throw new Fail(404, "任务不存在: " + taskId);
    return task;
  }

  /** The task's AutoPropEntity for the code; a code without a rule must be not empty. */
  private static JsonObject rule(JsonObject task, String code) {
    JsonObject rules = task.getAsJsonObject("rules");
    if (rules != null && rules.has(code)) return rules.getAsJsonObject(code).deepCopy();
    JsonObject rule = new JsonObject();
    rule.addProperty("verifyRule", "NOT_EMPTY");
    rule.addProperty("minValue", "");
    rule.addProperty("maxValue", "");
    return rule;
  }

  /** verifyRule, as the app names them: "EQUAL": value equals aimValue; "RANGE": minValue <= number <= maxValue; "NOT_EMPTY": any value. */
  private static boolean check(JsonObject rule, String value) {
    switch (rule.get("verifyRule").getAsString()) {
      case "EQUAL":
        return value != null && value.equals(str(rule, "aimValue"));
      case "RANGE":
        try {
          double v = Double.parseDouble(value.trim());
          return v >= Double.parseDouble(str(rule, "minValue")) && v <= Double.parseDouble(str(rule, "maxValue"));
        } catch (RuntimeException e) {
          return false;
        }
      case "NOT_EMPTY":
        return value != null && !value.trim().isEmpty();
      default:
        return false;
    }
  }

  private static boolean passed(Record rec) {
    for (JsonObject c : rec.props.values()) {
      if (!c.get("checkResult").getAsBoolean()) return false;
    }
    return true;
  }

  private static Map<String, String> parseForm(String raw) {
    Map<String, String> map = new HashMap<>();
    if (raw == null || raw.isEmpty()) return map;
    for (String pair : raw.split("&")) {
      int eq = pair.indexOf('=');
      String key = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
    }
    return map;
  }

  private static String need(Map<String, String> query, String key) throws Fail {
    String value = query.get(key);
    if (value == null || value.isEmpty()) throw new Fail(400, "缺少参数: " + key);
    return value;
  }

  private static String str(JsonObject obj, String key) {
    JsonElement e = obj == null ? null : obj.get(key);
    return e == null || e.isJsonNull() ? null : e.getAsString();
  }

  private static boolean flag(JsonObject obj, String key) {
    JsonElement e = obj.get(key);
    return e != null && !e.isJsonNull() && e.getAsBoolean();
  }

  private static String orEmpty(String s) {
    return s == null ? "" : s;
  }
}
