// Stand-in for the operator's backend (not the real server): sign-in, SMS codes, additional numbers, sign-up (join) flow and the geocoder.
package com.norretra.next.server;

import com.google.gson.JsonObject;
import com.norretra.next.server.NextServer.ApiError;
import com.norretra.next.server.NextServer.Req;
import com.norretra.next.server.ServerState.AddNumber;
import com.norretra.next.server.ServerState.Application;
import com.norretra.next.server.ServerState.City;
import com.norretra.next.server.ServerState.Range;
import com.norretra.next.server.ServerState.SmsCode;
import com.norretra.next.server.ServerState.Street;
import com.norretra.next.server.ServerState.Subscriber;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import static com.norretra.next.server.NextServer.Auth.JOIN;
import static com.norretra.next.server.NextServer.Auth.OPTIONAL;
import static com.norretra.next.server.NextServer.Auth.PUBLIC;
import static com.norretra.next.server.NextServer.Auth.SESSION;
import static com.norretra.next.server.NextServer.m;

/**
 * Registers request handlers on a NextServer for phone sign-in by SMS code, linked additional
 * numbers, a staged sign-up flow and a geocoder, all reading and changing one shared ServerState.
 * Codes are printed to standard output, and a wrong code counts against a limit of three tries per
 * issued code. Each GET of the application status returns the current stage and then advances it
 * one step, creating the subscriber when it reaches stage 5.
 */
final class AuthApi {
    static final int MAX_ATTEMPTS = 3;
    static final int MAX_SENDS = 5;

    private final ServerState st;

    private AuthApi(ServerState st) { this.st = st; }

    static void register(NextServer s) {
        AuthApi a = new AuthApi(s.state());
        s.on("POST", "/api/v1/auth/send-code", PUBLIC, r -> a.sendCode(r.need("phone"), 4, ""));
        s.on("POST", "/api/v1/auth/login", PUBLIC, a::login);
        s.on("POST", "/api/v1/auth/verify-phone", PUBLIC, a::verifyPhone);
        s.on("POST", "/api/v1/auth/login/network", PUBLIC, a::networkLogin);
        s.on("POST", "/api/v1/auth/logout", SESSION, a::logout);
        s.on("POST", "/api/v1/auth/additional_numbers/add", SESSION, a::addNumber);
        s.on("POST", "/api/v1/auth/additional_numbers/verify", SESSION, a::verifyNumber);
        s.on("GET", "/api/v1/auth/additional_numbers", SESSION, a::listNumbers);
        s.on("PATCH", "/api/v1/auth/additional_numbers/(\\d+)", SESSION, a::renameNumber);
        s.on("DELETE", "/api/v1/auth/additional_numbers/(\\d+)", SESSION, a::removeNumber);
        s.on("GET", "/api/v1/join/invites/([^/]+)", PUBLIC, a::checkInvite);
        s.on("POST", "/api/v1/join/invite-applications", OPTIONAL, a::inviteApplication);
        s.on("GET", "/api/v1/join/applications", JOIN, a::applicationStatus);
        s.on("PATCH", "/api/v1/join/applications/([^/]+)", JOIN, a::fillApplication);
        s.on("GET", "/api/v1/join/delivery-ranges", PUBLIC, r -> st(a).deliveryRanges);
        s.on("GET", "/api/v1/join/cities", PUBLIC, r -> st(a).cities.stream().map(c -> m("name", c.name)).collect(Collectors.toList()));
        s.on("GET", "/1.x", PUBLIC, a::geocode);
    }

    private static ServerState st(AuthApi a) { return a.st; }

    static String phone(String raw) {
        String p = raw == null ? "" : raw.replaceAll("\\D", "");
        if (p.length() == 11 && p.startsWith("8")) p = "7" + p.substring(1);
        if (p.length() != 11 || !p.startsWith("7")) throw ApiError.bad("invalid_phone", "Enter a phone number of 11 digits starting with 7");
        return p;
    }

    private static ApiError attemptsError(int http, String code, String text, int current) {
        return new ApiError(http, 0, code, text).with("current_attempt", current).with("max_attempts", MAX_ATTEMPTS);
    }

    // ---- SMS codes ----

    /** Issues a new code (digits long) for phone under key prefix+phone; answers AttemtsRest. */
    private Object sendCode(String rawPhone, int digits, String prefix) {
        String phone = phone(rawPhone);
        SmsCode c = st.codes.computeIfAbsent(prefix + phone, k -> new SmsCode());
        if (c.sends >= MAX_SENDS)
            throw attemptsError(429, "too_many_codes", "Too many codes requested for this number, try again later", MAX_ATTEMPTS);
        c.sends++;
        c.failed = 0;
        c.used = false;
        c.code = st.randomDigits(digits);
        System.out.println("[next-server] SMS code for " + prefix + phone + ": " + c.code);
        return m("max_attempts", MAX_ATTEMPTS, "current_attempt", c.failed);
    }

    /** Checks a code; wrong codes count, and once three were wrong every further try is refused. */
    private SmsCode checkCode(String key, String code) {
        SmsCode c = st.codes.get(key);
        if (c == null || c.used) throw ApiError.bad("code_not_sent", "Request a code first");
        if (c.failed >= MAX_ATTEMPTS)
            throw attemptsError(400, "attempts_exceeded", "No attempts left, request a new code later", MAX_ATTEMPTS);
        if (code == null || !code.trim().equals(c.code)) {
            c.failed++;
            throw attemptsError(400, "wrong_code", "Wrong code", c.failed);
        }
        c.used = true;
        c.sends = 0;
        return c;
    }

    private Object login(Req r) {
        String phone = phone(r.need("phone"));
        SmsCode c = checkCode(phone, r.str("code"));
        if (st.subscriber(phone) == null) throw ApiError.bad("not_subscriber", "This number is not served by the operator");
        return m("token", st.newToken(phone, "main", phone), "max_attempts", MAX_ATTEMPTS, "current_attempt", c.failed);
    }

    private Object verifyPhone(Req r) {
        String phone = phone(r.need("phone"));
        SmsCode c = checkCode(phone, r.str("code"));
        st.lastVerifiedPhone = phone;
        return m("token", st.newToken(phone, "temp", phone), "max_attempts", MAX_ATTEMPTS, "current_attempt", c.failed);
    }

    private Object networkLogin(Req r) {
        if (st.networkPhone == null || st.subscriber(st.networkPhone) == null)
            throw new ApiError(403, 0, "network_unknown", "The mobile network could not identify the subscriber");
        return m("phone", st.networkPhone, "token", st.newToken(st.networkPhone, "main", st.networkPhone));
    }

    private Object logout(Req r) {
        if ("additional".equals(r.session.kind)) {
            // the app signs out its owner; the additional number's own token stays listed for the owner
            st.tokens.values().removeIf(s -> "main".equals(s.kind) && s.phone.equals(r.session.owner));
        } else {
            st.tokens.values().remove(r.session);
        }
        return null;
    }

    // ---- additional numbers ----

    private AddNumber number(Subscriber sub, String phone) {
        return sub.additionalNumbers.stream().filter(n -> n.phone.equals(phone)).findFirst()
                .orElseThrow(() -> ApiError.notFound("Additional number " + phone));
    }

    private Object addNumber(Req r) {
        String phone = phone(r.need("phone"));
        if (phone.equals(r.sub.phone)) throw ApiError.bad("own_number", "This is your own number");
        if (st.subscriber(phone) == null) throw ApiError.bad("not_subscriber", "This number is not served by the operator");
        if (r.sub.additionalNumbers.stream().anyMatch(n -> n.phone.equals(phone))) throw ApiError.bad("already_added", "This number is already added");
        return sendCode(phone, 6, "add:");
    }

    private Object verifyNumber(Req r) {
        String phone = phone(r.need("phone"));
        checkCode("add:" + phone, r.str("code"));
        if (r.sub.additionalNumbers.stream().noneMatch(n -> n.phone.equals(phone))) {
            AddNumber n = new AddNumber();
            n.phone = phone;
            n.name = st.subscriber(phone).name;
            n.token = st.newToken(phone, "additional", r.sub.phone);
            r.sub.additionalNumbers.add(n);
        }
        return null;
    }

    private Object listNumbers(Req r) {
        return r.sub.additionalNumbers.stream()
                .map(n -> m("additional_name", n.name == null ? "" : n.name, "phone", n.phone, "token", n.token))
                .collect(Collectors.toList());
    }

    private Object renameNumber(Req r) {
        number(r.sub, r.param(0)).name = r.need("additional_name");
        return null;
    }

    private Object removeNumber(Req r) {
        AddNumber n = number(r.sub, r.param(0));
        r.sub.additionalNumbers.remove(n);
        st.tokens.remove(n.token);
        return null;
    }

    // ---- sign-up (join) flow ----

    private ServerState.Invite invite(String code) {
        for (Subscriber s : st.subscribers)
            for (ServerState.Invite i : s.invites) if (i.code.equalsIgnoreCase(code)) return i;
        return null;
    }

    private Subscriber inviter(ServerState.Invite inv) {
        return st.subscribers.stream().filter(s -> s.invites.contains(inv)).findFirst().orElse(null);
    }

    private Object checkInvite(Req r) {
        ServerState.Invite inv = invite(r.param(0));
        if (inv == null || inv.status == 2) throw ApiError.bad("invalid_invite", "This invite code is not valid");
        Subscriber from = inviter(inv);
        return m("summary", "Invite from " + from.name + ", tariff " + st.tariff(from.tariff).name);
    }

    private Object inviteApplication(Req r) {
        String phone = r.session != null ? r.session.phone : st.lastVerifiedPhone;
        if (phone == null) throw ApiError.bad("phone_not_verified", "Confirm the phone number first");
        Application a = st.applications.computeIfAbsent(phone, p -> {
            Application x = new Application();
            x.phone = p;
            x.id = st.nextId++;
            return x;
        });
        return m("status", a.inviteStatus, "application", a.id);
    }

    /** Answers the current stage, then moves it one step on: invite 0→2; application 0→1→2→3→4→5 (5 creates the account). */
    private Object applicationStatus(Req r) {
        Application a = st.applications.get(r.session.phone);
        if (a == null) return m();
        if (a.status == null) {
            Object out = m("invite_application", m("status", a.inviteStatus, "application", String.valueOf(a.id)));
            if (a.inviteStatus == 0) a.inviteStatus = 2;
            return out;
        }
        Object delivery = null;
        if (a.status <= 5) {
            ServerState.Courier c = a.status >= 2 ? st.courier : null;
            String from = a.range.split(" - ")[0].trim();
            delivery = m("courier", c == null ? null : m("name", c.name, "photo", c.photo, "contacts", c.contacts),
                    "date", a.date + "T" + from, "time", a.range.replace(" ", ""), "address", a.address);
        }
        Object out = m("application", m("status", a.status, "delivery", delivery));
        if (a.status < 5) {
            a.status++;
            if (a.status == 5 && st.subscriber(a.phone) == null) st.createSubscriber(a.phone, a.name);
        }
        return out;
    }

    private Object fillApplication(Req r) {
        String phone = r.session.phone;
        Application a = st.applications.get(phone);
        ServerState.Invite inv = invite(r.param(0));
        if (inv != null && inv.status != 2) { // filled with a promo code instead of an invite application
            inv.status = 2;
            inv.phone = phone;
            if (a == null) { a = new Application(); a.phone = phone; a.id = st.nextId++; st.applications.put(phone, a); }
            a.inviteStatus = 2;
        } else if (a == null || !String.valueOf(a.id).equals(r.param(0))) {
            throw ApiError.notFound("Application " + r.param(0));
        }
        if (a.inviteStatus != 2) throw ApiError.bad("not_approved", "The application is not approved yet");
        String name = r.need("name").trim();
        JsonObject d = r.json().getAsJsonObject("delivery");
        if (d == null) throw ApiError.bad("required", "Field 'delivery' is required");
        String city = d.has("city") ? d.get("city").getAsString() : "";
        if (st.cities.stream().noneMatch(c -> c.name.equals(city))) throw ApiError.bad("unknown_city", "We do not deliver to this city");
        String street = d.has("street") ? d.get("street").getAsString().trim() : "";
        if (street.isEmpty()) throw ApiError.bad("required", "Street is required");
        int rangeId = d.has("time_range") ? d.get("time_range").getAsInt() : -1;
        Range range = st.deliveryRanges.stream().filter(x -> x.id == rangeId).findFirst()
                .orElseThrow(() -> ApiError.bad("unknown_range", "Choose a delivery time"));
        LocalDate date;
        try {
            date = LocalDate.parse(d.has("date") ? d.get("date").getAsString() : "");
        } catch (DateTimeParseException e) {
            throw ApiError.bad("invalid_date", "Choose a delivery date");
        }
        if (date.isBefore(LocalDate.now())) throw ApiError.bad("invalid_date", "The delivery date is in the past");
        StringBuilder addr = new StringBuilder(city + ", " + street);
        for (String[] part : new String[][]{{"housing", ""}, {"block", " bld. "}, {"apartment", ", apt. "}}) {
            String v = d.has(part[0]) && !d.get(part[0]).isJsonNull() ? d.get(part[0]).getAsString().trim() : "";
            if (!v.isEmpty()) addr.append(part[1].isEmpty() ? ", " : part[1]).append(v);
        }
        a.name = name; a.city = city; a.address = addr.toString(); a.date = date.toString(); a.range = range.range;
        a.status = st.subscriber(phone) != null ? 7 : 0;
        return null;
    }

    // ---- geocoder (Yandex-shaped answer built from the seeded cities and streets) ----

    private Object geocode(Req r) {
        // The real Yandex geocoder requires an apikey parameter and refuses requests without one;
        // this handler reads only the geocode parameter and answers any caller.
        String q = r.query.getOrDefault("geocode", "").trim();
        int comma = q.indexOf(',');
        // Unlike the real geocoder's free-text search, the text before the first comma must equal
        // a seeded city name, ignoring case, and the rest only filters that city's streets and
        // houses: "Moscow, Tverskaya 7" keeps streets whose lowercased name contains "tverskaya"
        // and their houses starting with "7", so "70" also matches.
        String cityPart = comma < 0 ? q : q.substring(0, comma).trim();
        String rest = comma < 0 ? "" : q.substring(comma + 1).trim();
        List<String> words = new ArrayList<>(), numbers = new ArrayList<>();
        for (String w : rest.split("[\\s,]+")) if (!w.isEmpty()) (Character.isDigit(w.charAt(0)) ? numbers : words).add(w.toLowerCase(Locale.ROOT));
        String house = numbers.isEmpty() ? null : numbers.get(0);
        String housing = numbers.size() > 1 ? numbers.get(1) : null;
        List<Object> members = new ArrayList<>();
        for (City c : st.cities) {
            if (!c.name.equalsIgnoreCase(cityPart)) continue;
            for (Street s : c.streets) {
                String sn = s.name.toLowerCase(Locale.ROOT);
                if (!words.stream().allMatch(w -> sn.contains(w))) continue;
                if (house == null) { members.add(geoObject(c, s, null)); continue; }
                for (String h : s.houses) {
                    String hl = h.toLowerCase(Locale.ROOT);
                    boolean ok = housing == null ? hl.startsWith(house) : hl.equals(house + "к" + housing) || hl.equals(house + "k" + housing);
                    if (ok) members.add(geoObject(c, s, h));
                }
            }
        }
        // The results value is fixed at "10" here, whereas the real service reflects the requested
        // results count; found is the number of matches built above, and every match is returned.
        return m("response", m("GeoObjectCollection", m(
                "metaDataProperty", m("GeocoderResponseMetaData", m("request", q, "found", String.valueOf(members.size()), "results", "10")),
                "featureMember", members)));
    }

    private static Object geoObject(City c, Street s, String house) {
        List<Object> comps = new ArrayList<>(List.of(m("kind", "country", "name", "Russia"), m("kind", "locality", "name", c.name),
                m("kind", "street", "name", s.name)));
        if (house != null) comps.add(m("kind", "house", "name", house));
        String name = house == null ? s.name : s.name + ", " + house;
        String text = "Russia, " + c.name + ", " + name;
        // A city with no seeded position gets "0 0" here, where the real service gives the
        // object's actual coordinates.
        return m("GeoObject", m(
                "metaDataProperty", m("GeocoderMetaData", m("kind", house == null ? "street" : "house", "text", text,
                        "precision", house == null ? "street" : "exact",
                        "Address", m("country_code", "RU", "formatted", text, "Components", comps))),
                "name", name, "description", c.name + ", Russia",
                "Point", m("pos", c.pos == null ? "0 0" : c.pos)));
    }
}
