// Stand-in for the operator's backend (not the real server): the in-memory state, seeded from seed.json; tests read it through NextServer.state().
package com.norretra.next.server;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the server knows. Fields with seed-file names are filled by Gson (snake_case in the file,
 * camelCase here); the rest is runtime state. All access goes through one lock (the instance itself),
 * which NextServer takes around every request, so tests should read it with {@code synchronized (state)}
 * if they race with the app, or simply after the call returned.
 */
public final class ServerState {
    // ---- seed: catalogue ----
    public String currency = "₽";
    /** Phone that "login by mobile network" recognises; null (the default) makes that call fail. */
    public String networkPhone;
    public List<Filter> historyFilters = new ArrayList<>();
    public List<Tariff> tariffs = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    public List<Service> services = new ArrayList<>();
    public List<Zone> zones = new ArrayList<>();
    public List<CountryDef> countries = new ArrayList<>();
    public List<City> cities = new ArrayList<>();
    public List<Range> deliveryRanges = new ArrayList<>();
    public Courier courier;
    public List<Step> apnSteps = new ArrayList<>();
    public List<Subscriber> subscribers = new ArrayList<>();

    // ---- runtime ----
    /** token → session. */
    public transient Map<String, Session> tokens;
    /** "79…" → the SMS code for sign-in/sign-up sent to that phone; "add:79…" → the code for adding it as an additional number. */
    public transient Map<String, SmsCode> codes;
    /** sign-up applications by phone. */
    public transient Map<String, Application> applications;
    /** payment / card forms by id. */
    public transient Map<Integer, PayForm> forms;
    /** push tokens posted to notifications/fcm/, by the phone of the session (or "" without one). */
    public transient Map<String, String> pushTokens;
    /** Base URL put in front of /pay/form/{id}; null = taken from the request's Host header. */
    public transient String publicBaseUrl;
    /** Last phone that passed verify-phone (used when invite-applications arrives without a token). */
    public transient String lastVerifiedPhone;
    public transient int nextId = 1000;
    transient SecureRandom random;

    // ---- seed / state types ----
    public static final class Filter { public String name, code, icon, iconDetail; }
    public static final class Tariff { public String code, name, description; public int order, price; public Double internet, calls, sms; }
    public static final class Product { public String code, name, type, unit, period, periodType; public double amount; public int price; public Integer speedType, zone; }
    public static final class Service { public String code, name, description; public int order, price; }
    public static final class RoamPackage { public String name, unit, currency; public double price; public boolean important, isMinimal; }
    public static final class Zone { public int id; public String name, comment; public double mbPrice; public List<RoamPackage> calls = new ArrayList<>(), sms = new ArrayList<>(); }
    public static final class CountryDef { public int id, zone; public String name, code, comment; public boolean expensive, withoutRoaming; public double[] box; }
    public static final class Street { public String name; public List<String> houses = new ArrayList<>(); }
    public static final class City { public String name, pos; public List<Street> streets = new ArrayList<>(); }
    public static final class Range { public int id; public String range; }
    public static final class Courier { public String name, photo, contacts; }
    public static final class Step { public String image, description; }
    public static final class Remain { public Double internet, calls, sms; }
    public static final class Operation { public Integer daysAgo; public String name, description, type, country; public double amount; public transient Instant time; }
    public static final class Bank { public String color1, color2, name; }
    public static final class Card { public String extId, token, paymentSystem; @SerializedName("default") public boolean isDefault; public Bank bank; }
    public static final class AutoPay { public String type; public Integer amount, day, lowBalanceAmount, limit; }
    public static final class Notification { public int id; public Integer daysAgo; public String notificationType, title, message, deeplink; public boolean isRead; public transient Instant createdAt; }
    public static final class Invite { public String code, phone; public int status; }
    public static final class Settings { public String email, emailForDetalization, spendingsNotificationDisplay; public boolean sendPaychecks, spendingsNotification; public Integer spendingsAmount; }
    public static final class Report { public boolean isOn; public int threshold; }
    public static final class AddNumber { public String phone, name; public transient String token; }
    public static final class Statement { public String startDate, endDate, email, fileType; }

    public static final class Subscriber {
        public String phone, name, tariff;
        public double balance;
        public Remain remain = new Remain();
        /** Codes of bought packages (home and roaming). */
        public List<String> packages = new ArrayList<>();
        /** Service code → on/off/activating/deactivating. */
        public Map<String, String> services = new LinkedHashMap<>();
        /** Country id the subscriber is in now; null = at home. */
        public Integer roamingCountry;
        public List<Integer> perMbZones = new ArrayList<>(), perMbCountries = new ArrayList<>();
        /** Remaining roaming internet (GB) by zone id, filled by roaming package purchases. */
        public Map<Integer, Double> roamingRemain = new HashMap<>();
        public int historyMonths = 1;
        public List<Operation> operations = new ArrayList<>();
        public List<Card> cards = new ArrayList<>();
        public List<AutoPay> autoPayments = new ArrayList<>();
        public List<Notification> notifications = new ArrayList<>();
        public List<Invite> invites = new ArrayList<>();
        public Settings settings = new Settings();
        public Report spendingReport = new Report();
        public List<AddNumber> additionalNumbers = new ArrayList<>();
        /** Statement orders (POST history/detailing/), last one last. */
        public transient List<Statement> statements;

        public Statement lastStatement() { return statements.isEmpty() ? null : statements.get(statements.size() - 1); }
        public String lastStatementEmail() { Statement s = lastStatement(); return s == null ? null : s.email; }
        public Card defaultCard() { return cards.stream().filter(c -> c.isDefault).findFirst().orElse(null); }

        /** First day of the oldest month with history: the answer of profile/start_date/. */
        public LocalDate historyStart() {
            return LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1).minusMonths(Math.max(1, historyMonths) - 1);
        }

        public void addOperation(String name, String description, String type, double amount) {
            Operation o = new Operation();
            o.name = name; o.description = description; o.type = type; o.amount = amount; o.time = Instant.now();
            operations.add(o);
        }
    }

    /** Who a token belongs to. kind: "main" (own login), "additional" (additional number's token), "temp" (sign-up flow). */
    public static final class Session {
        public final String phone, kind, owner;
        Session(String phone, String kind, String owner) { this.phone = phone; this.kind = kind; this.owner = owner; }
    }

    public static final class SmsCode {
        public String code;
        public int sends, failed;
        public boolean used;
    }

    /** Sign-up flow of one phone: invite application, then the application with delivery. */
    public static final class Application {
        public String phone;
        public long id;
        /** Invite application: 0 pending, 1 declined, 2 accepted. */
        public int inviteStatus;
        /** Application after PATCH: null until filled; 0 new … 5 transit, 6/7 cancelled. */
        public Integer status;
        public String name, city, address, date, range;
    }

    public static final class PayForm {
        public int id;
        public String phone, kind; // "card" or "payment"
        public int amount;
        public boolean done;
    }

    // ---- loading ----
    public static ServerState load() {
        try (Reader r = new InputStreamReader(ServerState.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            return load(r);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
    }

    public static ServerState load(Reader seed) {
        Gson g = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        ServerState s = g.fromJson(seed, ServerState.class);
        s.tokens = new HashMap<>();
        s.codes = new HashMap<>();
        s.applications = new HashMap<>();
        s.forms = new HashMap<>();
        s.pushTokens = new HashMap<>();
        s.random = new SecureRandom();
        for (Subscriber sub : s.subscribers) s.initSubscriber(sub);
        for (Subscriber sub : s.subscribers)
            for (AddNumber n : sub.additionalNumbers) n.token = s.newToken(n.phone, "additional", sub.phone);
        return s;
    }

    void initSubscriber(Subscriber sub) {
        if (sub.statements == null) sub.statements = new ArrayList<>();
        LocalDate start = sub.historyStart();
        for (Operation o : sub.operations) {
            if (o.time != null) continue;
            LocalDate d = LocalDate.now(ZoneOffset.UTC).minusDays(o.daysAgo == null ? 0 : o.daysAgo);
            if (d.isBefore(start)) d = start;
            o.time = d.atTime(10, 0).toInstant(ZoneOffset.UTC);
        }
        for (Notification n : sub.notifications)
            if (n.createdAt == null) n.createdAt = Instant.now().minusSeconds(86400L * (n.daysAgo == null ? 0 : n.daysAgo));
        for (Service sv : services) sub.services.putIfAbsent(sv.code, "off");
        for (CountryDef c : countries) // per-MB on for a zone means on for each of its countries
            if (sub.perMbZones.contains(c.zone) && !c.withoutRoaming && !sub.perMbCountries.contains(c.id)) sub.perMbCountries.add(c.id);
    }

    // ---- look-ups ----
    public Subscriber subscriber(String phone) { return subscribers.stream().filter(x -> x.phone.equals(phone)).findFirst().orElse(null); }
    public Tariff tariff(String code) { return tariffs.stream().filter(x -> x.code.equals(code)).findFirst().orElse(null); }
    public Product product(String code) { return products.stream().filter(x -> x.code.equals(code)).findFirst().orElse(null); }
    public Service service(String code) { return services.stream().filter(x -> x.code.equals(code)).findFirst().orElse(null); }
    public Zone zone(int id) { return zones.stream().filter(x -> x.id == id).findFirst().orElse(null); }
    public CountryDef country(int id) { return countries.stream().filter(x -> x.id == id).findFirst().orElse(null); }

    // ---- convenience for tests ----
    public double balance(String phone) { return subscriber(phone).balance; }
    /** The sign-in / sign-up code (4 digits) last sent to a phone by send-code, or null. */
    public String lastCode(String phone) { SmsCode c = codes.get(phone); return c == null ? null : c.code; }
    /** The code (6 digits) last sent to a phone being added as an additional number, or null. */
    public String additionalCode(String phone) { SmsCode c = codes.get("add:" + phone); return c == null ? null : c.code; }
    /** The sign-up application of a phone (invite stage and delivery), or null. */
    public Application application(String phone) { return applications.get(phone); }
    public String lastStatementEmail(String phone) { return subscriber(phone).lastStatementEmail(); }
    /** The phone a token acts on, or null when the token is unknown. */
    public String phoneOf(String token) { Session s = tokens.get(token); return s == null ? null : s.phone; }
    public boolean isValidToken(String token) { return tokens.containsKey(token); }

    // ---- helpers for handlers ----
    public String newToken(String phone, String kind, String owner) {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), new Session(phone, kind, owner));
        return sb.toString();
    }

    public String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    /** A new subscriber created when a sign-up application reaches "transit". */
    public Subscriber createSubscriber(String phone, String name) {
        Subscriber s = new Subscriber();
        s.phone = phone; s.name = name; s.tariff = tariffs.get(0).code; s.balance = 0;
        Tariff t = tariffs.get(0);
        s.remain.internet = t.internet; s.remain.calls = t.calls; s.remain.sms = t.sms;
        s.settings.email = null;
        s.historyMonths = 1;
        initSubscriber(s);
        subscribers.add(s);
        return s;
    }
}
