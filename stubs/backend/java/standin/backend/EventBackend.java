// Stand-in for the app's event backend: the replies to the decrypted requests, computed from
// data.json and from what the app submitted while the stand-in runs.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Answers by path and inner type. Every public entry point is synchronized. */
class EventBackend {

    /** Types whose reply class reads {@code code} as a boolean (SubmitResponse, QuestionResponse). */
    private static final List<String> BOOLEAN_CODE = Arrays.asList("1011", "1012", "9001", "9002");

    private final JsonObject data;
    private final JsonArray participants;
    private final Map<String, List<Map<String, String>>> submitted = new HashMap<>();
    private final Map<String, String> deviceTokens = new HashMap<>();
    /** PT_ID → USER_CODE of the bus in-charge who added the participant. */
    private final Map<String, String> addedBy = new LinkedHashMap<>();
    /** "date|user|slot" → QUESTION_NO → answer; insertion order gives the latest slot saved. */
    private final Map<String, Map<String, String>> answers = new LinkedHashMap<>();

    EventBackend() {
        try (Reader r = new InputStreamReader(EventBackend.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("standin/backend/data.json could not be read", e);
        }
        participants = data.getAsJsonArray("participants");
    }

    static Map<String, String> strings(JsonObject o) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getValue().isJsonNull()) {
                m.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        return m;
    }

    String version() {
        return s(data, "version");
    }

    synchronized List<Map<String, String>> submitted(String type) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> m : submitted.getOrDefault(type, new ArrayList<Map<String, String>>())) {
            list.add(new LinkedHashMap<>(m));
        }
        return list;
    }

    synchronized String deviceToken(String userName) {
        return deviceTokens.get(userName);
    }

    synchronized JsonObject handle(String path, Map<String, String> in) {
        String type = in.getOrDefault("type", "");
        JsonObject reply = answer(path, type, in);
        if (BOOLEAN_CODE.contains(type) && reply.has("code")) {
            reply.addProperty("code", reply.get("code").getAsString().equals("true"));
        }
        return reply;
    }

    private JsonObject answer(String path, String type, Map<String, String> in) {
        String p1 = rtz(in.get("param1"));
        String p2 = rtz(in.get("param2"));
        String user = rtz(first(in.get("userid"), in.get("usersno"), in.get("param23")));
        if (path.endsWith("api/vizaems/login") && type.equals("100")) {
            return login(in);
        } else if (path.endsWith("api/vizaems/reports") && type.equals("1001")) {
            return list("Details", available(p1, p2, rtz(in.get("param3"))), "No participants found");
        } else if (path.endsWith("api/pubapp/yogadetails")) {
            if (type.equals("107")) {
                return list("masterlist", pick(all("districts"), null, null, "DISTRICT_CODE", "DISTRICT_NAME"), "No districts");
            } else if (type.equals("105")) {
                JsonArray rows = new JsonArray();
                for (JsonObject m : where(all("mandals"), "DISTRICT_CODE", p1)) {
                    if (p2.isEmpty() || p2.equalsIgnoreCase(s(m, "AREA"))) {
                        rows.add(m);
                    }
                }
                return list("masterlist", pick(rows, null, null, "MMC_CODE", "MMC_NAME"), "No mandals for this district");
            } else if (type.equals("103")) {
                return list("masterlist", pick(all("villages"), "MMC_CODE", p1, "VSWS_CODE", "VSWS_NAME"), "No villages for this mandal");
            }
        } else if (path.endsWith("api/vizaems/incident")) {
            if (type.equals("1001")) {
                return list("masterlist", all("incidentTypes"), "No incident types");
            } else if (type.equals("1002")) {
                boolean known = !where(all("incidentTypes"), "INCIDENT_TYPE", in.getOrDefault("param1", "").trim().toUpperCase()).isEmpty();
                return status(type, in, known, known ? "Incident reported successfully" : "Unknown incident type");
            }
        } else if (path.endsWith("api/_server/regwebapp") && type.equals("1012")) {
            return register(in);
        } else if (path.endsWith("api/vizaems/submit")) {
            return submit(type, in, p1, p2, user);
        }
        return fail("Unknown request type " + type);
    }

    private JsonObject submit(String type, Map<String, String> in, String p1, String p2, String user) {
        switch (type) {
            case "5001": {
                JsonObject bus = one(where(all("buses"), "INCHARGE", p1));
                if (bus == null) {
                    return list("Details", new JsonArray(), "No bus is allotted to you");
                }
                JsonObject row = bus.deepCopy();
                row.addProperty("NO_OF_PARTICIPANTS", String.valueOf(addedCount(p1)));
                JsonObject c = one(where(all("compartments"), "COMPARTMENT_ID", s(bus, "COMPARTMENT_ID")));
                row.addProperty("COMPARTMENT_NO", c == null ? "" : s(c, "COMPARTMENT_CODE"));
                return list("Details", one(row), "");
            }
            case "3001":
                return list("masterlist", pick(all("parkingAreas"), "INCHARGE", p1, "PARKING_ID", "PARKING_STRETCH_NAME",
                        "PARKING_PLACE_NAME", "PARKING_CAPACITY_TOTAL"), "No parking areas are allotted to you");
            case "3003": {
                JsonArray rows = new JsonArray();
                for (Map<String, String> m : rows("3002", "param1", p2)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("SNO", String.valueOf(rows.size() + 1));
                    row.addProperty("INSERTED_ON", m.get("INSERTED_ON"));
                    row.addProperty("PARKING_SLOTS_AVAILABLE", m.get("param5"));
                    rows.add(row);
                }
                return list("Details", rows, "No updates for this parking area yet");
            }
            case "3002": {
                JsonObject area = one(where(all("parkingAreas"), "PARKING_ID", p1));
                int slots = number(in.get("param5"));
                if (area == null) {
                    return status(type, in, false, "Unknown parking area");
                } else if (slots < 0 || slots > area.get("PARKING_CAPACITY_TOTAL").getAsInt()) {
                    return status(type, in, false, "Slots available must be between 0 and the capacity");
                }
                return status(type, in, true, "Parking details submitted successfully");
            }
            case "4020":
            case "4010": {
                String supplied = type.equals("4020") ? "FOOD_SUPPLIED" : "WATER_SUPPLIED";
                JsonArray rows = new JsonArray();
                for (JsonObject c : where(all("compartments"), null, null)) {
                    JsonObject row = pick(one(c), null, null, "COMPARTMENT_ID", "COMPARTMENT_CODE").get(0).getAsJsonObject();
                    row.addProperty("PACKETS_SUPPLIED", s(c, supplied));
                    rows.add(row);
                }
                return list("masterlist", rows, "No compartments");
            }
            case "4022":
            case "4012": {
                JsonObject c = one(where(all("compartments"), "COMPARTMENT_ID", p2));
                if (c == null) {
                    return list("Details", new JsonArray(), "Unknown compartment");
                }
                String submit = type.equals("4022") ? "4021" : "4011";
                JsonObject row = new JsonObject();
                row.addProperty("PACKETS_SUPPLIED", s(c, type.equals("4022") ? "FOOD_SUPPLIED" : "WATER_SUPPLIED"));
                row.addProperty("RECEIVED_PARCELS", String.valueOf(sum(submit, "param1", p2, "param2")));
                row.addProperty("DISTRIBUTED_PARCELS", String.valueOf(sum(submit, "param1", p2, "param3")));
                return list("Details", one(row), "");
            }
            case "4021":
            case "4011":
            case "4023": {
                boolean known = one(where(all("compartments"), "COMPARTMENT_ID", p1)) != null;
                boolean counts = number(in.get("param2")) >= 0 && (type.equals("4023") ? number(in.get("param2")) > 0 : number(in.get("param3")) >= 0);
                String done = type.equals("4023") ? "Request for more food parcels submitted" : type.equals("4021")
                        ? "Food parcel details submitted successfully" : "Water details submitted successfully";
                return status(type, in, known && counts, !known ? "Unknown compartment" : !counts ? "Please enter valid numbers" : done);
            }
            case "1013": {
                String owner = rtz(first(in.get("param2"), user));
                int count = 0;
                try {
                    for (JsonElement e : JsonParser.parseString(in.getOrDefault("json01", "[]")).getAsJsonArray()) {
                        String id = s(e.getAsJsonObject(), "P_INPUT_01");
                        if (one(where(participants, "PT_ID", id)) != null && !addedBy.containsKey(id)) {
                            addedBy.put(id, owner);
                            count++;
                        }
                    }
                } catch (RuntimeException e) {
                    return fail("The participant list could not be read");
                }
                return status(type, in, count > 0, count > 0 ? count + " participant(s) added successfully"
                        : "The selected participants are already added");
            }
            case "1006": {
                JsonArray rows = new JsonArray();
                for (Map.Entry<String, String> e : addedBy.entrySet()) {
                    if (e.getValue().equals(rtz(first(in.get("param4"), user)))) {
                        JsonObject row = one(where(participants, "PT_ID", e.getKey())).deepCopy();
                        JsonObject mandal = one(where(all("mandals"), "MMC_CODE", s(row, "PT_MMC_CODE")));
                        row.addProperty("MMC_NAME", mandal == null ? "" : s(mandal, "MMC_NAME"));
                        rows.add(row);
                    }
                }
                return list("Details", rows, "No participants added yet");
            }
            case "1002": {
                String owner = rtz(first(p2, user));
                boolean mine = owner.equals(addedBy.get(in.getOrDefault("param1", "")));
                if (mine) {
                    addedBy.remove(in.get("param1"));
                }
                return status(type, in, mine, mine ? "Participant removed successfully" : "This participant is not in your list");
            }
            case "1012":
                return register(in);
            case "5002":
            case "6002":
            case "7002":
            case "8002":
            case "2001":
                return busEvent(type, in, type.equals("2001") ? "" : p1, user);
            case "4000": {
                JsonArray rows = new JsonArray();
                for (JsonObject bus : where(all("buses"), null, null)) {
                    JsonObject c = one(where(all("compartments"), "COMPARTMENT_ID", s(bus, "COMPARTMENT_ID")));
                    if (p2.isEmpty() ? c != null && s(c, "INCHARGE").equals(p1) : s(bus, "COMPARTMENT_ID").equals(p2)) {
                        JsonObject row = new JsonObject();
                        row.addProperty("BUS_ID", s(bus, "BUS_ID"));
                        row.addProperty("VEHICLE_NUMBER", s(bus, "BUS_NUMBER"));
                        rows.add(row);
                    }
                }
                return list("masterlist", rows, "No buses are allotted to this compartment");
            }
            case "4001":
                return list("masterlist", pick(all("compartments"), "INCHARGE", p1, "COMPARTMENT_ID", "COMPARTMENT_CODE"),
                        "No compartments are allotted to you");
            case "4003": {
                int buses = 0;
                int boarded = 0;
                for (JsonObject bus : where(all("buses"), "COMPARTMENT_ID", p2)) {
                    String id = s(bus, "BUS_ID");
                    if (!rows("6002", "BUS_ID", id).isEmpty()) {
                        buses++;
                        List<Map<String, String>> starts = rows("5002", "BUS_ID", id);
                        int count = starts.isEmpty() ? -1 : number(starts.get(starts.size() - 1).get("param7"));
                        boarded += count >= 0 ? count : addedCount(s(bus, "INCHARGE"));
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("NO_OF_BUSSES", String.valueOf(buses));
                row.addProperty("NO_OF_PARTICIPANTS_BOARDED", String.valueOf(boarded));
                return list("Details", one(row), "");
            }
            case "4002": {
                boolean known = one(where(all("compartments"), "COMPARTMENT_ID", p2)) != null;
                boolean counts = number(in.get("param3")) >= 0 && number(in.get("param9")) >= 0;
                return status(type, in, known && counts, !known ? "Unknown compartment"
                        : !counts ? "Please enter valid numbers" : "Compartment event submitted successfully");
            }
            case "9003": {
                JsonArray rows = new JsonArray();
                for (JsonElement t : data.getAsJsonArray("timeSlots")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("TIME", t.getAsString());
                    row.addProperty("CHECK_DATE", in.getOrDefault("param1", ""));
                    rows.add(row);
                }
                return list("masterlist", rows, "No time slots");
            }
            case "9001": {
                String slot = in.getOrDefault("param4", "");
                Map<String, String> saved = null;
                for (Map.Entry<String, Map<String, String>> e : answers.entrySet()) {
                    if (e.getKey().equals(in.get("param1") + "|" + first(p2, user) + "|" + slot)
                            || slot.isEmpty() && e.getKey().startsWith(in.get("param1") + "|" + first(p2, user) + "|")) {
                        saved = e.getValue();
                    }
                }
                JsonArray rows = new JsonArray();
                for (JsonObject q : where(all("questions"), null, null)) {
                    JsonObject row = q.deepCopy();
                    if (saved != null && saved.containsKey(s(q, "QUESTION_NO"))) {
                        row.addProperty("ANSWER", saved.get(s(q, "QUESTION_NO")));
                    }
                    rows.add(row);
                }
                return list("Details", rows, "No questions");
            }
            case "9002": {
                String slot = in.getOrDefault("param4", "");
                boolean slotKnown = false;
                for (JsonElement t : data.getAsJsonArray("timeSlots")) {
                    slotKnown |= t.getAsString().equalsIgnoreCase(slot);
                }
                Map<String, String> given = new LinkedHashMap<>();
                try {
                    for (JsonElement e : JsonParser.parseString(in.getOrDefault("param5", "[]")).getAsJsonArray()) {
                        String no = s(e.getAsJsonObject(), "question_no");
                        String yesNo = s(e.getAsJsonObject(), "yes_no");
                        if (where(all("questions"), "QUESTION_NO", no).isEmpty() || !yesNo.matches("(?i)yes|no")) {
                            return fail("Answer for question " + no + " is not valid");
                        }
                        given.put(no, yesNo);
                    }
                } catch (RuntimeException e) {
                    return fail("The answers could not be read");
                }
                if (!slotKnown || given.isEmpty()) {
                    return fail(!slotKnown ? "Please select a valid time slot" : "No answers given");
                }
                String key = in.get("param1") + "|" + user + "|" + slot;
                Map<String, String> merged = answers.containsKey(key) ? answers.remove(key) : new LinkedHashMap<String, String>();
                merged.putAll(given);
                answers.put(key, merged);
                return status(type, in, true, "Checklist submitted successfully");
            }
            case "1011": {
                for (Map<String, String> m : rows(type, "param1", in.getOrDefault("param1", ""))) {
                    if (m.get("param2").equals(in.get("param2"))) {
                        return status("", in, true, "Location already recorded");
                    }
                }
                if (in.getOrDefault("param1", "").isEmpty() || in.getOrDefault("param3", "").isEmpty() || in.getOrDefault("param4", "").isEmpty()) {
                    return fail("Location fix is incomplete");
                }
                return status(type, in, true, "Location recorded");
            }
            default:
                return fail("Unknown request type " + type);
        }
    }

    private JsonObject login(Map<String, String> in) {
        JsonObject found = null;
        for (JsonObject u : where(all("users"), null, null)) {
            if (s(u, "USER_NAME").equalsIgnoreCase(in.getOrDefault("param1", "").trim())) {
                found = u;
            }
        }
        JsonObject detail = new JsonObject();
        if (found == null || !s(found, "PASSWORD").equals(in.getOrDefault("param2", ""))) {
            detail.addProperty("STATUS", "0");
            detail.addProperty("STATUS_TEXT", "Invalid user name or password");
        } else {
            deviceTokens.put(s(found, "USER_NAME"), in.get("param3"));
            detail = found.deepCopy();
            detail.remove("PASSWORD");
            detail.addProperty("STATUS", "1");
            detail.addProperty("STATUS_TEXT", "Login successful");
        }
        return list("Details", one(detail), "");
    }

    private JsonObject register(Map<String, String> in) {
        String mobile = in.getOrDefault("param9", "").trim();
        String name = in.getOrDefault("param7", "").trim();
        if (name.isEmpty() || !mobile.matches("[6-9][0-9]{9}") || in.getOrDefault("param8", "").isEmpty()) {
            return status("1012", in, false, "Please enter the name, a valid mobile number and the gender");
        } else if (one(where(participants, "PT_PRIMARY_MOBILENO", mobile)) != null) {
            return status("1012", in, false, "A participant with this mobile number is already registered");
        }
        int max = 0;
        for (JsonObject p : where(participants, null, null)) {
            max = Math.max(max, number(s(p, "PT_ID")));
        }
        JsonObject p = new JsonObject();
        p.addProperty("PT_ID", String.valueOf(max + 1));
        p.addProperty("PT_NAME", name);
        p.addProperty("PT_PRIMARY_MOBILENO", mobile);
        p.addProperty("PT_ADDRESS", in.getOrDefault("param10", ""));
        p.addProperty("PT_UID_FULL", in.getOrDefault("param1", ""));
        p.addProperty("PT_GENDER", in.get("param8"));
        p.addProperty("PT_DISTRICT_CODE", rtz(in.get("param3")));
        p.addProperty("PT_MMC_CODE", rtz(in.get("param4")));
        p.addProperty("PT_VSWS_CODE", rtz(in.get("param5")));
        participants.add(p);
        return status("1012", in, true, "Participant registered successfully");
    }

    /** 5002/6002/7002/8002/2001: against the bus in param1, or the user's bus; CompartmentGps sends no bus. */
    private JsonObject busEvent(String type, Map<String, String> in, String busId, String user) {
        JsonObject bus = one(where(all("buses"), busId.isEmpty() ? "INCHARGE" : "BUS_ID", busId.isEmpty() ? user : busId));
        Map<String, String> record = new LinkedHashMap<>(in);
        if (bus == null && type.equals("5002") && busId.isEmpty()
                && !where(all("compartments"), "INCHARGE", user).isEmpty()) {
            record.put("COMPARTMENT_ID", s(where(all("compartments"), "INCHARGE", user).get(0), "COMPARTMENT_ID"));
            return status(type, record, true, "Compartment GPS event recorded");
        } else if (bus == null) {
            return status(type, record, false, "No bus is allotted for this request");
        } else if (!s(bus, "INCHARGE").equals(user)) {
            return status(type, record, false, "Bus " + s(bus, "BUS_NUMBER") + " is not allotted to you");
        }
        record.put("BUS_ID", s(bus, "BUS_ID"));
        String event = type.equals("5002") ? "Bus start" : type.equals("6002") ? "Reached compartment"
                : type.equals("7002") ? "Return journey" : type.equals("8002") ? "Destination point reached" : "Preparedness";
        return status(type, record, true, event + " recorded for bus " + s(bus, "BUS_NUMBER"));
    }

    /** Participants of this area that no one has added yet. */
    private JsonArray available(String district, String mandal, String secretariat) {
        JsonArray rows = new JsonArray();
        for (JsonObject p : where(participants, null, null)) {
            if (s(p, "PT_DISTRICT_CODE").equals(district) && s(p, "PT_MMC_CODE").equals(mandal)
                    && s(p, "PT_VSWS_CODE").equals(secretariat) && !addedBy.containsKey(s(p, "PT_ID"))) {
                rows.add(p);
            }
        }
        return rows;
    }

    private int addedCount(String user) {
        int n = 0;
        for (String owner : addedBy.values()) {
            n += owner.equals(user) ? 1 : 0;
        }
        return n;
    }

    private int sum(String type, String key, String value, String field) {
        int total = 0;
        for (Map<String, String> m : rows(type, key, value)) {
            total += Math.max(0, number(m.get(field)));
        }
        return total;
    }

    private List<Map<String, String>> rows(String type, String key, String value) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> m : submitted.getOrDefault(type, new ArrayList<Map<String, String>>())) {
            if (value.equals(m.get(key))) {
                list.add(m);
            }
        }
        return list;
    }

    /** A submit reply: code "true", Details[0] STATUS "1"/"0" and STATUS_TEXT; accepted ones are recorded. */
    private JsonObject status(String type, Map<String, String> in, boolean ok, String text) {
        if (ok && !type.isEmpty()) {
            Map<String, String> record = new LinkedHashMap<>(in);
            record.put("INSERTED_ON", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));
            submitted.computeIfAbsent(type, k -> new ArrayList<Map<String, String>>()).add(record);
        }
        JsonObject row = new JsonObject();
        row.addProperty("STATUS", ok ? "1" : "0");
        row.addProperty("STATUS_TEXT", text);
        JsonObject reply = list("Details", one(row), "");
        reply.addProperty("message", text);
        return reply;
    }

    /** code "true" with the rows under key, or, when there are none, the empty list and the message. */
    private static JsonObject list(String key, JsonArray rows, String emptyMessage) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "true");
        reply.addProperty("message", rows.size() == 0 ? emptyMessage : "Success");
        reply.add("Details", key.equals("Details") ? rows : new JsonArray());
        reply.add("masterlist", key.equals("masterlist") ? rows : new JsonArray());
        return reply;
    }

    private static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "false");
        reply.addProperty("message", message);
        reply.add("Details", new JsonArray());
        reply.add("masterlist", new JsonArray());
        return reply;
    }

    private JsonArray all(String name) {
        return data.getAsJsonArray(name);
    }

    /** The objects whose key equals value (every object when key is null). */
    private static List<JsonObject> where(JsonArray array, String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            if (key == null || s(e.getAsJsonObject(), key).equals(value)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The matching objects cut down to the given keys. */
    private static JsonArray pick(JsonArray array, String key, String value, String... keys) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : where(array, key, value)) {
            JsonObject row = new JsonObject();
            for (String k : keys) {
                row.add(k, o.get(k));
            }
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject one(List<JsonObject> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String first(String... values) {
        for (String v : values) {
            if (v != null && !v.trim().isEmpty()) {
                return v.trim();
            }
        }
        return "";
    }

    /** "101.0" → "101", as the app's removeTrailingZero; null → "". */
    private static String rtz(String v) {
        String t = v == null ? "" : v.trim();
        return t.endsWith(".0") ? t.substring(0, t.length() - 2) : t;
    }

    /** A whole number ≥ 0, or -1 when the text is not one. */
    private static int number(String v) {
        try {
            return v == null ? -1 : Math.max(-1, Integer.parseInt(rtz(v)));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
