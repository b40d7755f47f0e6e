// Stand-in for the operator's backend (not the real server): dashboard, tariffs/services/packages, roaming, map file, history and profile.
package com.norretra.next.server;

import com.norretra.next.server.NextServer.ApiError;
import com.norretra.next.server.NextServer.Req;
import com.norretra.next.server.NextServer.Resp;
import com.norretra.next.server.ServerState.CountryDef;
import com.norretra.next.server.ServerState.Operation;
import com.norretra.next.server.ServerState.Product;
import com.norretra.next.server.ServerState.Service;
import com.norretra.next.server.ServerState.Subscriber;
import com.norretra.next.server.ServerState.Tariff;
import com.norretra.next.server.ServerState.Zone;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.norretra.next.server.NextServer.Auth.PUBLIC;
import static com.norretra.next.server.NextServer.Auth.SESSION;
import static com.norretra.next.server.NextServer.iso;
import static com.norretra.next.server.NextServer.m;
import static com.norretra.next.server.NextServer.money;
import static com.norretra.next.server.NextServer.num;

/**
 * Serves the account part of the backend: register builds one instance over the server's
 * ServerState and binds each method, path pattern and auth level to a handler. Handlers read the
 * catalogue of tariffs, services, products, zones and countries from st, and read or change the
 * requesting Subscriber. Purchases go through charge, which checks and lowers the balance and logs
 * an operation that historyGroups and historyDetail later read back. Handlers that change state
 * return null, and bad input ends in a thrown ApiError.
 */
final class AccountApi {
    /**
     * Day and month only, as in 01.07 for the first of July; used for every due date and renewal
     * text.
     */
    private static final DateTimeFormatter DAY_MONTH = DateTimeFormatter.ofPattern("dd.MM");
    /**
     * Shared catalogue read by all handlers; the per-subscriber data comes from each request
     * instead.
     */
    private final ServerState st;

    private AccountApi(ServerState st) { this.st = st; }

    /**
     * Groups in a pattern capture path parts that handlers read back through Req.param, such as
     * the product code of a DELETE or the tariff code of the country price list.
     */
    static void register(NextServer s) {
        AccountApi a = new AccountApi(s.state());
        s.on("GET", "/api/v1/dashboard", SESSION, a::dashboard);
        s.on("GET", "/api/v1/products/tariffs", SESSION, a::tariffs);
        s.on("POST", "/api/v1/products/tariffs", SESSION, a::changeTariff);
        s.on("POST", "/api/v1/products", SESSION, a::enableProduct);
        s.on("DELETE", "/api/v1/products/([^/]+)", SESSION, a::disableProduct);
        s.on("GET", "/api/v1/roaming/countries/([^/]+)", SESSION, a::countryPrices);
        s.on("GET", "/api/v1/roaming", SESSION, a::roaming);
        s.on("GET", "/api/v1/roaming/internet", SESSION, a::roamingPackages);
        s.on("POST", "/api/v1/roaming/internet", SESSION, a::enablePerMb);
        // Both per-MB deletes share disablePerMb; the flag tells it whether the captured digits
        // are a zone id or a country id.
        s.on("DELETE", "/api/v1/roaming/internet/zone/(\\d+)", SESSION, r -> a.disablePerMb(r, true));
        s.on("DELETE", "/api/v1/roaming/internet/country/(\\d+)", SESSION, r -> a.disablePerMb(r, false));
        // This returns only the URL and an ETag; the file itself is served by the public route
        // below from the same vectorFile text.
        s.on("GET", "/api/v1/roaming/vectors", SESSION, a::vectors);
        s.on("GET", "/files/vectors.geojson", PUBLIC, r -> new Resp(200, "application/geo+json; charset=utf-8", a.vectorFile()));
        // Any png or jpg under icons, couriers or apn gets a generated image; the second captured
        // group, the extension, picks its format.
        s.on("GET", "/(icons|couriers|apn)/[^/]+\\.(png|jpg)", PUBLIC, a::placeholderImage);
        s.on("GET", "/api/v1/history/groups", SESSION, a::historyGroups);
        s.on("GET", "/api/v1/history/detail", SESSION, a::historyDetail);
        s.on("POST", "/api/v1/history/detailing", SESSION, a::orderStatement);
        // historyStart is a LocalDate, so the value goes out as yyyy-MM-dd text.
        s.on("GET", "/api/v1/profile/start_date", SESSION, r -> m("start_date", r.sub.historyStart().toString()));
        s.on("GET", "/api/v1/profile", SESSION, a::profile);
        s.on("PATCH", "/api/v1/profile", SESSION, a::updateProfile);
        s.on("GET", "/api/v1/instructions/instruction/apn-android", SESSION, r -> m("steps", a.st.apnSteps));
        s.on("GET", "/get/sms_report", SESSION, r -> m("isOn", r.sub.spendingReport.isOn, "threshold", r.sub.spendingReport.threshold));
    }

    // ---- shared pieces ----

    static void charge(Subscriber s, int price, String name, String description, String type) {
        // The balance must cover the whole price: with 150 available and a price of 200 it throws
        // not_enough_money carrying both amounts and changes nothing; a negative balance fails
        // even for a price of 0.
        if (s.balance < price)
            throw ApiError.bad("not_enough_money", "Not enough money on the balance: " + money(price) + " ₽ needed, " + money(s.balance) + " ₽ available")
                    .with("balance", money(s.balance)).with("price", price);
        // Only a positive price leaves an operation, stored with a negative amount so the history
        // handlers count it as spending.
        s.balance -= price;
        if (price > 0) s.addOperation(name, description, type, -price);
    }

    /**
     * First day of the next month in UTC, so 15 March gives 1 April; fees and package renewals are
     * both shown as due then.
     */
    private static LocalDate nextMonth() { return LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1).plusMonths(1); }

    private Tariff tariffOf(Subscriber s) { return st.tariff(s.tariff); }

    /**
     * The price goes out as text, so a price of 150 becomes "150".
     */
    private Map<String, Object> product(Product p) {
        return m("name", p.name, "code", p.code, "value", String.valueOf(p.price), "speed_type", p.speedType, "period_type", p.periodType,
                "type", p.type, "unit", p.unit, "period", p.period);
    }

    /** Allowance of the tariff plus bought home packages of that type; null = unlimited. */
    private Double base(Subscriber s, String type, Double tariffAmount) {
        if (tariffAmount == null) return null;
        double b = tariffAmount;
        for (String code : s.packages) {
            Product p = st.product(code);
            if (p != null && p.zone == null && type.equals(p.type)) b += p.amount;
        }
        return b;
    }

    /**
     * remain is null only when base is null; with a limited base and a null remain it reports 0.0.
     */
    private Object group(Double base, Double remain, String unit) {
        return m("base", base, "remain", base == null ? null : remain == null ? 0.0 : remain, "unit", unit);
    }

    /**
     * The code joins the zone id to a fixed prefix, so zone 2 gives per_mb_2; active is decided by
     * the caller.
     */
    private Object perMb(Zone z, boolean active) {
        return m("active", active, "code", "per_mb_" + z.id, "display", "Internet per MB in " + z.name, "price", num(z.mbPrice));
    }

    /**
     * Unlike roamPackages, value is always empty and the price goes through num.
     */
    private List<Object> vuc(List<ServerState.RoamPackage> list) {
        return list.stream().map(p -> m("name", p.name, "value", "", "price", num(p.price), "unit", p.unit, "currency", p.currency)).collect(Collectors.toList());
    }

    /**
     * Keeps the raw price and adds the important and is_minimal flags, for the full roaming list.
     */
    private static List<Object> roamPackages(List<ServerState.RoamPackage> list) {
        return list.stream().map(p -> m("name", p.name, "price", p.price, "unit", p.unit, "important", p.important, "currency", p.currency,
                "is_minimal", p.isMinimal)).collect(Collectors.toList());
    }

    /**
     * A single internet row priced at the zone's per-MB rate in the server currency.
     */
    private List<Object> internetVuc(Zone z) { return List.of(m("name", "Internet", "value", "", "price", num(z.mbPrice), "unit", "MB", "currency", st.currency)); }

    /**
     * Sums the amounts of held products bound to this zone, so two held 3 GB packages for zone 1
     * give 6 and none give 0.
     */
    private double roamingBase(Subscriber s, int zone) {
        return s.packages.stream().map(st::product).filter(p -> p != null && p.zone != null && p.zone == zone).mapToDouble(p -> p.amount).sum();
    }

    /**
     * Cheapest price among packages flagged minimal, or 0 when none is flagged; it feeds the
     * "from" prices.
     */
    private static double minPrice(List<ServerState.RoamPackage> l) { return l.stream().filter(p -> p.isMinimal).mapToDouble(p -> p.price).min().orElse(0); }

    // ---- dashboard ----

    private Object dashboard(Req r) {
        Subscriber s = r.sub;
        Tariff t = tariffOf(s);
        String due = nextMonth().format(DAY_MONTH);
        Object notification;
        // Three cases: a negative balance reports the debt as overdue; a balance below the fee
        // reports the shortfall, so a fee of 500 and a balance of 320 ask for 180, typed tomorrow
        // on the last day of the month and soon before; otherwise positive.
        if (s.balance < 0) notification = m("notification", "Debt " + money(-s.balance) + " ₽, top up to keep the number working", "type", "overdue");
        else if (s.balance < t.price)
            notification = m("notification", "Top up " + money(t.price - s.balance) + " ₽ by " + due + " to pay the monthly fee",
                    "type", LocalDate.now(ZoneOffset.UTC).plusDays(1).equals(nextMonth()) ? "tomorrow" : "soon");
        else notification = m("notification", "The balance covers the fee due " + due, "type", "positive");
        // Tariff parameters as listed in the plan; a null allowance is shown as unlimited.
        List<Object> calls = List.of(
                m("name", "Monthly fee", "value", String.valueOf(t.price), "unit", "month", "currency", st.currency),
                m("name", "Internet", "value", t.internet == null ? "unlimited" : num(t.internet), "unit", "GB", "period", "month"),
                m("name", "Calls in Russia", "value", t.calls == null ? "unlimited" : num(t.calls), "unit", "min", "period", "month"),
                m("name", "SMS", "value", t.sms == null ? "unlimited" : num(t.sms), "unit", "pcs", "period", "month"));
        // Each group pairs the allowance including bought home packages with what is left.
        Object groups = m("internet", group(base(s, "internet", t.internet), s.remain.internet, "GB"),
                "calls", group(base(s, "calls", t.calls), s.remain.calls, "min"),
                "sms", group(base(s, "sms", t.sms), s.remain.sms, "pcs"));
        // Only invites with status 0 are counted as available; with no invites at all the block is
        // null.
        long free = s.invites.stream().filter(i -> i.status == 0).count();
        Object invites = s.invites.isEmpty() ? null : m("link_text", "Invite friends", "amount", free + " invites");
        Object dash = m("balance", money(s.balance), "currency", st.currency, "payment_notification", notification, "calls", calls,
                "remaining", m("groups", groups), "invites", invites, "packages_update", "Packages renew on " + due,
                "roaming", roamingBlock(s, t),
                "tariff", m("name", t.name, "code", t.code, "order", t.order, "description", t.description, "active", true, "status", "on", "id", t.code));
        // The whole home catalogue (products without a zone), not just the ones the subscriber
        // holds.
        List<Object> products = st.products.stream().filter(p -> p.zone == null).map(this::product).collect(Collectors.toList());
        return m("dashboard", dash, "products", products);
    }

    private Object roamingBlock(Subscriber s, Tariff t) {
        // The roaming block exists only while a roaming country is set; that country and its zone
        // are looked up without a null check.
        if (s.roamingCountry == null) return null;
        CountryDef c = st.country(s.roamingCountry);
        Zone z = st.zone(c.zone);
        // A null home remain, that is unlimited, leaves its entry null.
        Object russia = m("calls", s.remain.calls == null ? null : m("value", s.remain.calls, "unit", "min"),
                "internet", s.remain.internet == null ? null : m("value", s.remain.internet, "unit", "GB"),
                "sms", s.remain.sms == null ? null : m("value", s.remain.sms, "unit", "pcs"),
                // the home packages, still bought while abroad
                "products", st.products.stream().filter(p -> p.zone == null).map(this::product).collect(Collectors.toList()));
        Object country = m("current", c.name, "expensive", c.expensive, "zone", z.name, "zone_id", z.id, "without_roaming", c.withoutRoaming,
                "comment", c.comment, "code", c.code,
                "tariff", m("display", t.name, "russia", russia, "calls", vuc(z.calls), "internet", internetVuc(z), "sms", vuc(z.sms)));
        // The package block appears only when the subscriber holds packages for this zone; its
        // remain defaults to 0.
        double bases = roamingBase(s, z.id);
        Object pkg = bases <= 0 ? null : m("base", bases, "remain", s.roamingRemain.getOrDefault(z.id, 0.0), "unit", "GB",
                "renewal_within", "until " + nextMonth().format(DAY_MONTH));
        // Countries without roaming get no per-MB entry; otherwise it shows active when this
        // country, not its zone, is flagged.
        Object internet = m("package", pkg, "per_megabyte", c.withoutRoaming ? null : perMb(z, s.perMbCountries.contains(c.id)));
        // The "from" prices are the cheapest minimal-flagged call and SMS packages of the zone.
        return m("country", country, "internet", internet,
                "calls", "from " + num(minPrice(z.calls)) + " " + st.currency + "/min", "sms", "from " + num(minPrice(z.sms)) + " " + st.currency + "/sms");
    }

    // ---- tariffs, services, packages ----

    private Object tariffs(Req r) {
        Subscriber s = r.sub;
        // One entry per catalogue tariff, active when its code equals the subscriber's; here a
        // null internet allowance is shown as 0, while calls and SMS show unlimited.
        List<Object> tariffs = st.tariffs.stream().map(t -> m("name", t.name, "code", t.code, "active", t.code.equals(s.tariff), "order", t.order,
                "parameters", List.of(
                        m("name", "Monthly fee", "value", String.valueOf(t.price), "currency", st.currency, "unit", "month", "order", 2, "type", 4),
                        m("name", "Internet", "value", num(t.internet == null ? 0 : t.internet), "unit", "GB", "order", 1, "type", 1),
                        m("name", "Calls", "value", t.calls == null ? "unlimited" : num(t.calls), "unit", "min", "order", 1, "type", 1),
                        m("name", "SMS", "value", t.sms == null ? "unlimited" : num(t.sms), "unit", "pcs", "order", 1, "type", 1),
                        m("name", "Calls to Next numbers", "value", "0 min", "order", 0, "type", 2))))
                .collect(Collectors.toList());
        List<Object> services = new ArrayList<>();
        // This GET also changes state: a status reported as activating or deactivating is stored
        // as on or off, so each transitional status appears in exactly one response.
        for (Service sv : st.services) {
            // A service the subscriber never touched counts as off.
            String status = s.services.getOrDefault(sv.code, "off");
            services.add(m("name", sv.name, "code", sv.code, "order", sv.order, "description", sv.description,
                    "active", status.equals("on") || status.equals("activating"), "status", status));
            // a switch takes effect by the next look
            if (status.equals("activating")) s.services.put(sv.code, "on");
            if (status.equals("deactivating")) s.services.put(sv.code, "off");
        }
        return m("tariffs", tariffs, "services", services);
    }

    /**
     * The new tariff is charged in full before anything switches, so a short balance leaves the
     * old tariff and remains untouched.
     */
    private Object changeTariff(Req r) {
        Subscriber s = r.sub;
        Tariff t = st.tariff(r.need("code"));
        if (t == null) throw ApiError.notFound("Tariff");
        // Choosing the current tariff is refused before any charge.
        if (t.code.equals(s.tariff)) throw ApiError.bad("already_active", "This tariff is already active");
        charge(s, t.price, "Tariff change", "Tariff " + t.name, "fee");
        s.tariff = t.code;
        // Home packages (held codes whose product has no zone) go with the old tariff; roaming
        // packages and codes missing from the catalogue stay.
        s.packages.removeIf(c -> st.product(c) != null && st.product(c).zone == null);
        // Remains restart from the new tariff's allowances, dropping what was left and any added
        // home packages.
        s.remain.internet = t.internet; s.remain.calls = t.calls; s.remain.sms = t.sms;
        return null;
    }

    private Object enableProduct(Req r) {
        Subscriber s = r.sub;
        String code = r.need("code");
        // Services are looked up before products, so a code found in both is handled as a service.
        Service sv = st.service(code);
        if (sv != null) {
            String status = s.services.getOrDefault(code, "off");
            if (status.equals("on") || status.equals("activating")) throw ApiError.bad("already_active", "The service is already on");
            // The service price is charged once on enabling and logged with the package type;
            // disabling refunds nothing.
            charge(s, sv.price, sv.name, "Service", "package");
            s.services.put(code, "activating");
            return null;
        }
        Product p = st.product(code);
        if (p == null) throw ApiError.notFound("Product " + code);
        // Products can be bought again while held; roaming purchases name their zone in the
        // description and are logged as roaming.
        charge(s, p.price, p.name, p.zone == null ? "Package" : "Roaming package, " + st.zone(p.zone).name, p.zone == null ? "package" : "roaming");
        s.packages.add(code);
        // Roaming amounts add to that zone's remain, from 0 when it has none; home amounts add to
        // the matching remain unless it is null, so 3.5 GB left plus a 5 GB package gives 8.5.
        if (p.zone != null) s.roamingRemain.merge(p.zone, p.amount, Double::sum);
        else if ("internet".equals(p.type) && s.remain.internet != null) s.remain.internet += p.amount;
        else if ("calls".equals(p.type) && s.remain.calls != null) s.remain.calls += p.amount;
        else if ("sms".equals(p.type) && s.remain.sms != null) s.remain.sms += p.amount;
        return null;
    }

    private Object disableProduct(Req r) {
        Subscriber s = r.sub;
        // The code comes from the path, not the body.
        String code = r.param(0);
        // A service only moves to deactivating here; the next tariffs listing turns it off.
        if (st.service(code) != null) {
            String status = s.services.getOrDefault(code, "off");
            if (status.equals("off") || status.equals("deactivating")) throw ApiError.bad("not_active", "The service is already off");
            s.services.put(code, "deactivating");
            return null;
        }
        Product p = st.product(code);
        // A code the subscriber does not hold is reported as not found, and the removal happens
        // before remains are lowered.
        if (p == null || !s.packages.remove(code)) throw ApiError.notFound("Active product " + code);
        // The package amount is taken off what is left, never below 0, so 2 GB left minus a 5 GB
        // package gives 0; a zone with no remain stays absent, and nothing is refunded.
        if (p.zone != null) s.roamingRemain.computeIfPresent(p.zone, (k, v) -> Math.max(0, v - p.amount));
        else if ("internet".equals(p.type) && s.remain.internet != null) s.remain.internet = Math.max(0, s.remain.internet - p.amount);
        else if ("calls".equals(p.type) && s.remain.calls != null) s.remain.calls = Math.max(0, s.remain.calls - p.amount);
        else if ("sms".equals(p.type) && s.remain.sms != null) s.remain.sms = Math.max(0, s.remain.sms - p.amount);
        return null;
    }

    // ---- roaming ----

    private Object countryPrices(Req r) {
        // The tariff code from the path is only checked for existence; the prices listed are the
        // same for every tariff.
        Tariff t = st.tariff(r.param(0));
        if (t == null) throw ApiError.notFound("Tariff " + r.param(0));
        return st.countries.stream().map(c -> {
            Zone z = st.zone(c.zone);
            // Countries without roaming get a null price; the others show their zone's cheapest
            // minimal call package.
            return m("name", c.name, "code", c.code, "price", c.withoutRoaming ? null : num(minPrice(z.calls)) + " " + st.currency + "/min");
        }).collect(Collectors.toList());
    }

    private Object roaming(Req r) {
        Subscriber s = r.sub;
        List<Object> zones = new ArrayList<>();
        // One entry per zone, listing its countries with their own per-MB flags and the zone's
        // roaming package totals.
        for (Zone z : st.zones) {
            List<Object> inZone = st.countries.stream().filter(c -> c.zone == z.id).map(c -> m("name", c.name, "id", c.id, "code", c.code,
                    "permegabyteEnabled", s.perMbCountries.contains(c.id), "price", num(z.mbPrice))).collect(Collectors.toList());
            // The zone's per-MB state comes from the zone flag, which enabling a single country
            // does not set.
            zones.add(m("name", z.name, "id", z.id, "comment", z.comment, "countries", inZone,
                    "internet_package", m("remaining", s.roamingRemain.getOrDefault(z.id, 0.0), "bases", roamingBase(s, z.id), "unit", "GB",
                            "renewal_within", "until " + nextMonth().format(DAY_MONTH), "speed_type", "быстрый"),
                    "calls", roamPackages(z.calls), "sms", roamPackages(z.sms), "per_megabyte", perMb(z, s.perMbZones.contains(z.id)), "minPricePerMb", z.mbPrice));
        }
        // Every country row carries the subscriber's tariff name.
        String tariffName = tariffOf(s).name;
        List<Object> countries = st.countries.stream().map(c -> {
            Zone z = st.zone(c.zone);
            return m("name", c.name, "id", c.id, "zone", c.zone, "tariffs_name", tariffName, "code", c.code, "without_roaming", c.withoutRoaming,
                    "comment", c.comment, "calls", vuc(z.calls), "sms", vuc(z.sms), "internet", internetVuc(z),
                    "per_megabyte", c.withoutRoaming ? null : perMb(z, s.perMbCountries.contains(c.id)));
        }).collect(Collectors.toList());
        // current is null when the subscriber is not abroad.
        CountryDef cur = s.roamingCountry == null ? null : st.country(s.roamingCountry);
        return m("zones", zones, "countries", countries, "current", cur == null ? null : m("name", cur.name, "id", cur.id, "zone", cur.zone, "code", cur.code));
    }

    private Object roamingPackages(Req r) {
        // Each zone lists the catalogue products bound to it; a zone without any gets an empty
        // list.
        return m("zones", st.zones.stream().map(z -> m("name", z.name, "products",
                st.products.stream().filter(p -> p.zone != null && p.zone == z.id).map(this::product).collect(Collectors.toList())))
                .collect(Collectors.toList()));
    }

    private Object enablePerMb(Req r) {
        Subscriber s = r.sub;
        // When both zone and country are sent, the zone wins and the country is ignored.
        Integer zone = r.integer("zone"), country = r.integer("country");
        if (zone != null) {
            if (st.zone(zone) == null) throw ApiError.notFound("Zone " + zone);
            // Enabling a zone flags the zone and each of its countries that has roaming; the
            // contains checks keep ids from being added twice.
            if (!s.perMbZones.contains(zone)) s.perMbZones.add(zone);
            st.countries.stream().filter(c -> c.zone == zone && !c.withoutRoaming && !s.perMbCountries.contains(c.id)).forEach(c -> s.perMbCountries.add(c.id));
        } else if (country != null) {
            CountryDef c = st.country(country);
            if (c == null) throw ApiError.notFound("Country " + country);
            // A country without roaming cannot take per-MB internet.
            if (c.withoutRoaming) throw ApiError.bad("without_roaming", "There is no roaming in " + c.name);
            if (!s.perMbCountries.contains(c.id)) s.perMbCountries.add(c.id);
        } else throw ApiError.bad("required", "Send 'zone' or 'country'");
        return null;
    }

    private Object disablePerMb(Req r, boolean zone) {
        Subscriber s = r.sub;
        // The route accepts only digits, but a number beyond int range makes parseInt throw
        // NumberFormatException.
        int id = Integer.parseInt(r.param(0));
        if (zone) {
            if (st.zone(id) == null) throw ApiError.notFound("Zone " + id);
            // Boxing selects remove(Object), so the id is removed as a value rather than used as
            // an index.
            s.perMbZones.remove(Integer.valueOf(id));
            // Clearing a zone also clears the flag of every country in it.
            st.countries.stream().filter(c -> c.zone == id).forEach(c -> s.perMbCountries.remove(Integer.valueOf(c.id)));
        } else {
            CountryDef c = st.country(id);
            if (c == null) throw ApiError.notFound("Country " + id);
            s.perMbCountries.remove(Integer.valueOf(id));
            // Clearing one country also clears its zone's flag, while the zone's other countries
            // keep theirs.
            s.perMbZones.remove(Integer.valueOf(c.zone));
        }
        return null;
    }

    /** One GeoJSON Feature per line (the app reads the file line by line); the "id" property is the country code. */
    String vectorFile() {
        // Each country's box becomes a rectangular polygon.
        StringBuilder sb = new StringBuilder();
        for (CountryDef c : st.countries) {
            double[] b = c.box;
            // Corners run (b0,b1), (b2,b1), (b2,b3), (b0,b3) and back to (b0,b1), closing the ring
            // as GeoJSON requires; a box of 10, 20, 30, 40 gives
            // [[10.0,20.0],[30.0,20.0],[30.0,40.0],[10.0,40.0],[10.0,20.0]].
            String ring = String.format(java.util.Locale.ROOT, "[[%s,%s],[%s,%s],[%s,%s],[%s,%s],[%s,%s]]", b[0], b[1], b[2], b[1], b[2], b[3], b[0], b[3], b[0], b[1]);
            // Parsing the ring text back through GSON makes the coordinates nested arrays in the
            // output rather than a quoted string; the outer brackets make it a polygon with one
            // ring.
            sb.append(NextServer.GSON.toJson(m("type", "Feature", "id", c.code, "properties", m("id", c.code, "name", c.name, "zone", c.zone),
                    "geometry", m("type", "Polygon", "coordinates", NextServer.GSON.fromJson("[" + ring + "]", Object.class))))).append('\n');
        }
        return sb.toString();
    }

    /** The images the seed names (icons, the courier's photo, the APN steps): a placeholder of one solid colour each. */
    private Object placeholderImage(Req r) {
        // Every placeholder is 64 by 64 pixels.
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        // The mask and the OR keep each colour channel between 64 and 127, so every image is
        // mid-dark and a given path always gets the same colour.
        g.setColor(new java.awt.Color(r.path.hashCode() & 0x7F7F7F | 0x404040));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        // ImageIO names the JPEG writer jpeg, which also yields the image/jpeg content type.
        String format = r.params.get(1).equals("jpg") ? "jpeg" : "png";
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Writing to a memory buffer is not expected to fail, so any IOException is rethrown
        // unchecked.
        try {
            javax.imageio.ImageIO.write(img, format, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return new Resp(200, "image/" + format, out.toByteArray());
    }

    private Object vectors(Req r) {
        // The ETag is the quoted hex hash of the whole vector file, rebuilt on each request, so it
        // changes whenever countries change.
        String etag = "\"" + Integer.toHexString(vectorFile().hashCode()) + "\"";
        // An exactly matching If-None-Match gets 304 with no body but the same ETag.
        if (etag.equals(r.header("If-None-Match"))) return new Resp(304, null, (byte[]) null).header("ETag", etag);
        return new Resp(200, "application/json; charset=utf-8", NextServer.GSON.toJson(m("url", "/files/vectors.geojson", "type", "vector")))
                .header("ETag", etag);
    }

    // ---- history ----

    private Object historyGroups(Req r) {
        Subscriber s = r.sub;
        List<Object> months = new ArrayList<>();
        // Steps one month at a time from historyStart while the stepped date is not after today in
        // UTC.
        for (LocalDate m0 = s.historyStart(); !m0.isAfter(LocalDate.now(ZoneOffset.UTC)); m0 = m0.plusMonths(1)) {
            final LocalDate month = m0;
            int total = 0, fee = 0, roaming = 0;
            for (Operation o : s.operations) {
                LocalDate d = o.time.atZone(ZoneOffset.UTC).toLocalDate();
                // Only spending (negative amounts) in the same year and month counts; top-ups are
                // ignored.
                if (o.amount >= 0 || d.getYear() != month.getYear() || d.getMonth() != month.getMonth()) continue;
                // Each spending is rounded to a whole number before it is summed.
                int spent = (int) Math.round(-o.amount);
                total += spent;
                // Fees and roaming get their own buckets and the rest is other_services: 500 fee,
                // 200 roaming and 100 for a package give a total of 800 and 100 other.
                if ("fee".equals(o.type)) fee += spent;
                else if ("roaming".equals(o.type)) roaming += spent;
            }
            // Inserting at the front lists the newest month first.
            months.add(0, m("month", month.toString(), "total", total, "fee", fee, "other_services", total - fee - roaming, "roaming", roaming, "currency", st.currency));
        }
        return m("history", months);
    }

    private Object historyDetail(Req r) {
        Subscriber s = r.sub;
        LocalDate date;
        try {
            // A malformed start-date ends in invalid_date.
            date = LocalDate.parse(r.query.getOrDefault("start-date", ""));
        } catch (DateTimeParseException e) {
            throw ApiError.bad("invalid_date", "Parameter start-date must be yyyy-MM-dd");
        }
        // Dates before historyStart end in no_more_history.
        if (date.isBefore(s.historyStart())) throw ApiError.bad("no_more_history", "No history before " + s.historyStart());
        // Operations strictly after from and up to date count, so start-date D covers D-6 through
        // D, seven days.
        LocalDate from = date.minusDays(7);
        // Newest operation first.
        List<Object> ops = s.operations.stream()
                .filter(o -> { LocalDate d = o.time.atZone(ZoneOffset.UTC).toLocalDate(); return d.isAfter(from) && !d.isAfter(date); })
                .sorted(Comparator.comparing((Operation o) -> o.time).reversed())
                .map(o -> {
                    // Each operation's icons come from the history filter whose code equals its
                    // type, with a generic icon when none matches.
                    ServerState.Filter f = st.historyFilters.stream().filter(x -> x.code.equals(o.type)).findFirst().orElse(null);
                    // Positive amounts get a leading plus sign.
                    return m("time", iso(o.time), "name", o.name, "description", o.description == null ? "" : o.description, "type", o.type,
                            "amount", (o.amount > 0 ? "+" : "") + money(o.amount), "icon", f == null ? "/icons/other.png" : f.icon,
                            "icon_detail", f == null ? null : f.iconDetail, "country", o.country);
                }).collect(Collectors.toList());
        // All filters are sent, whether or not any operation uses them.
        List<Object> filters = st.historyFilters.stream().map(f -> m("name", f.name, "code", f.code, "icon", f.icon, "icon_detail", f.iconDetail))
                .collect(Collectors.toList());
        return m("filter", filters, "operations", ops);
    }

    private Object orderStatement(Req r) {
        Subscriber s = r.sub;
        ServerState.Statement d = new ServerState.Statement();
        d.email = r.need("email").trim();
        if (!d.email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.bad("invalid_email", "Enter a valid e-mail");
        LocalDate a, b;
        try {
            // Both dates are required and must be yyyy-MM-dd.
            a = LocalDate.parse(r.need("start_date"));
            b = LocalDate.parse(r.need("end_date"));
        } catch (DateTimeParseException e) {
            throw ApiError.bad("invalid_date", "Dates must be yyyy-MM-dd");
        }
        // The end may equal the start, ordering a single day.
        if (b.isBefore(a)) throw ApiError.bad("invalid_period", "The period ends before it starts");
        if (a.isBefore(s.historyStart())) throw ApiError.bad("invalid_period", "No history before " + s.historyStart());
        // A missing file_type falls back to pdf.
        d.startDate = a.toString(); d.endDate = b.toString(); d.fileType = r.str("file_type") == null ? "pdf" : r.str("file_type");
        // The order is only stored on the subscriber.
        s.statements.add(d);
        return null;
    }

    // ---- profile ----

    private Object profile(Req r) {
        // The stored display text wins; without it one is built from the amount, and without an
        // amount it is null.
        ServerState.Settings x = r.sub.settings;
        String display = x.spendingsNotificationDisplay != null ? x.spendingsNotificationDisplay
                : x.spendingsAmount == null ? null : "When spending exceeds " + x.spendingsAmount + " " + st.currency;
        return m("email", x.email, "send_paychecks", x.sendPaychecks, "email_for_detalization", x.emailForDetalization,
                "spendings_notification", x.spendingsNotification, "spendings_amount", x.spendingsAmount, "spendings_notification_display", display);
    }

    private Object updateProfile(Req r) {
        ServerState.Settings x = r.sub.settings;
        // Each address key changes only when present in the body; null or blank clears it,
        // otherwise it must pass the same check as statements and is stored trimmed.
        for (String k : new String[]{"email", "email_for_detalization"}) {
            if (!r.json().has(k)) continue;
            String v = r.str(k);
            if (v != null && !v.isBlank() && !v.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.bad("invalid_email", "Enter a valid e-mail");
            v = v == null || v.isBlank() ? null : v.trim();
            if (k.equals("email")) x.email = v; else x.emailForDetalization = v;
        }
        // The other settings change only when the body gives a value.
        if (r.bool("send_paychecks") != null) x.sendPaychecks = r.bool("send_paychecks");
        if (r.bool("spendings_notification") != null) x.spendingsNotification = r.bool("spendings_notification");
        if (r.integer("spendings_amount") != null) x.spendingsAmount = r.integer("spendings_amount");
        return null;
    }
}
