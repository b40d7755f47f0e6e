// Stand-in for the operator's backend (not the real server): cards, payments and their form page, auto-payments, notifications, push token, invites.
package com.norretra.next.server;

import com.norretra.next.server.NextServer.ApiError;
import com.norretra.next.server.NextServer.Req;
import com.norretra.next.server.NextServer.Resp;
import com.norretra.next.server.ServerState.AutoPay;
import com.norretra.next.server.ServerState.Card;
import com.norretra.next.server.ServerState.Notification;
import com.norretra.next.server.ServerState.PayForm;
import com.norretra.next.server.ServerState.Subscriber;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import static com.norretra.next.server.NextServer.Auth.OPTIONAL;
import static com.norretra.next.server.NextServer.Auth.PUBLIC;
import static com.norretra.next.server.NextServer.Auth.SESSION;
import static com.norretra.next.server.NextServer.iso;
import static com.norretra.next.server.NextServer.m;
import static com.norretra.next.server.NextServer.money;

final class MoneyApi {
    static final int MIN_PAYMENT = 100, MAX_PAYMENT = 15000;
    private final NextServer server;
    private final ServerState st;

    private MoneyApi(NextServer server) { this.server = server; this.st = server.state(); }

    static void register(NextServer s) {
        MoneyApi a = new MoneyApi(s);
        s.on("GET", "/api/v1/payments/cards", SESSION, a::cards);
        s.on("POST", "/api/v1/payments/cards", SESSION, r -> a.newForm(r, "card", 0));
        s.on("PATCH", "/api/v1/payments/cards/([^/]+)", SESSION, a::setDefault);
        s.on("DELETE", "/api/v1/payments/cards/([^/]+)", SESSION, a::deleteCard);
        s.on("POST", "/api/v1/payments", SESSION, a::pay);
        s.on("GET", "/api/v1/payments/(\\d+)", SESSION, a::paymentStatus);
        s.on("POST", "/api/v1/payments/auto", SESSION, r -> a.saveAuto(r, null));
        s.on("PATCH", "/api/v1/payments/auto/([^/]+)", SESSION, r -> a.saveAuto(r, r.param(0)));
        s.on("DELETE", "/api/v1/payments/auto/([^/]+)", SESSION, a::deleteAuto);
        s.on("POST", "/api/v1/payments/googlepay", SESSION, a::googlePay);
        s.on("GET", "/pay/form/(\\d+)", PUBLIC, a::formPage);
        s.on("POST", "/pay/form/(\\d+)", PUBLIC, a::formSubmit);
        s.on("GET", "/pay/form/(\\d+)/cancel", PUBLIC, r -> new Resp(302, "text/plain", "cancelled").header("Location", "simtelecom://payment/fail?id=" + r.param(0)));
        s.on("GET", "/api/v1/notifications", SESSION, a::notifications);
        s.on("PATCH", "/api/v1/notifications/(\\d+)", SESSION, r -> { a.notification(r).isRead = true; return null; });
        s.on("DELETE", "/api/v1/notifications/(\\d+)", SESSION, r -> { r.sub.notifications.remove(a.notification(r)); return null; });
        s.on("POST", "/api/v1/notifications/fcm", OPTIONAL, a::pushToken);
        s.on("GET", "/api/v1/join/invites", SESSION, a::invites);
        s.on("POST", "/api/v1/join/invites/([^/]+)/send", SESSION, a::sendInvite);
    }

    // ---- balance changes ----

    private void topUp(Subscriber s, int amount, String how) {
        s.balance += amount;
        s.addOperation("Top-up", how, "payment", amount);
        Notification n = new Notification();
        n.id = s.notifications.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        n.notificationType = "balance_replenished";
        n.title = "Balance topped up";
        n.message = "+" + money(amount) + " " + st.currency + ", balance " + money(s.balance) + " " + st.currency;
        n.deeplink = "next://dashboard";
        n.createdAt = Instant.now();
        s.notifications.add(n);
    }

    private static int amount(Req r) {
        Integer a = r.integer("amount");
        if (a == null || a < MIN_PAYMENT || a > MAX_PAYMENT)
            throw ApiError.bad("invalid_amount", "The amount must be from " + MIN_PAYMENT + " to " + MAX_PAYMENT);
        return a;
    }

    private static String last4(Card c) { return c.token.substring(Math.max(0, c.token.length() - 4)); }

    // ---- cards ----

    private Object cards(Req r) {
        Subscriber s = r.sub;
        var list = s.cards.stream().sorted(Comparator.comparing((Card c) -> !c.isDefault)).map(c -> m("token", c.token,
                "can_delete", c.isDefault && s.cards.size() > 1 ? 0 : 1, "default", c.isDefault, "ext_id", c.extId,
                "payment_system", c.paymentSystem, "bank", c.bank == null ? null : m("color1", c.bank.color1, "color2", c.bank.color2, "name", c.bank.name)))
                .collect(Collectors.toList());
        Card def = s.defaultCard();
        String description = s.autoPayments.isEmpty() ? null
                : "Auto-payments are charged to card *" + (def == null ? "" : last4(def)) + "; turn them off to change the default card";
        var payments = s.autoPayments.stream().map(p -> m("type", p.type, "amount", p.amount, "day", p.day,
                "low_balance_amount", p.lowBalanceAmount, "limit", p.limit)).collect(Collectors.toList());
        return m("cards", list, "auto_payments", m("description", description, "payments", payments));
    }

    private Card card(Subscriber s, String extId) {
        return s.cards.stream().filter(c -> c.extId.equals(extId)).findFirst().orElseThrow(() -> ApiError.notFound("Card " + extId));
    }

    private Object setDefault(Req r) {
        Card c = card(r.sub, r.param(0));
        Boolean def = r.bool("default");
        if (def == null) throw ApiError.bad("required", "Field 'default' is required");
        if (def) r.sub.cards.forEach(x -> x.isDefault = x == c);
        else c.isDefault = false;
        return null;
    }

    private Object deleteCard(Req r) {
        Card c = card(r.sub, r.param(0));
        r.sub.cards.remove(c);
        if (c.isDefault && !r.sub.cards.isEmpty()) r.sub.cards.get(0).isDefault = true;
        if (r.sub.cards.isEmpty()) r.sub.autoPayments.clear();
        return null;
    }

    // ---- payments and the form page ----

    private Object newForm(Req r, String kind, int amount) {
        PayForm f = new PayForm();
        f.id = st.nextId++;
        f.phone = r.sub.phone;
        f.kind = kind;
        f.amount = amount;
        st.forms.put(f.id, f);
        return m("id", f.id, "url", server.baseUrl(r) + "/pay/form/" + f.id);
    }

    private Object pay(Req r) {
        int amount = amount(r);
        String binding = r.str("binding");
        if (binding == null) return newForm(r, "payment", amount);
        Card c = card(r.sub, binding);
        topUp(r.sub, amount, "Card *" + last4(c));
        Map<String, Object> out = (Map<String, Object>) newForm(r, "payment", amount);
        st.forms.get((Integer) out.get("id")).done = true;
        return out;
    }

    private Object paymentStatus(Req r) {
        PayForm f = st.forms.get(Integer.parseInt(r.param(0)));
        if (f == null || !f.phone.equals(r.sub.phone)) throw ApiError.notFound("Payment " + r.param(0));
        return m("status", f.done ? 1 : 0, "application", String.valueOf(f.id));
    }

    private PayForm form(Req r) {
        PayForm f = st.forms.get(Integer.parseInt(r.param(0)));
        if (f == null) throw ApiError.notFound("Form " + r.param(0));
        return f;
    }

    private Object formPage(Req r) {
        PayForm f = form(r);
        String title = f.kind.equals("card") ? "Add a card" : "Pay " + f.amount + " " + st.currency;
        String body = f.done
                ? "<p>Done.</p><script>window.location='simtelecom://payment/success?id=" + f.id + "';</script>"
                : "<form method='post' action='/pay/form/" + f.id + "'>"
                + "<input id='ccnumber' class='card__number input' placeholder='Card number' value='4111 1111 1111 1111'>"
                + "<input id='iPAN' name='pan' type='hidden' value='4111111111111111'>"
                + "<button id='submit' type='submit'>" + (f.kind.equals("card") ? "Add card" : "Pay") + "</button></form>"
                + "<button id='scan' onclick='if(window.appInterface)appInterface.postMessage(\"scan\")'>Scan card</button>"
                + "<a id='cancel' href='/pay/form/" + f.id + "/cancel'>Cancel</a>"
                + "<script>document.forms[0].onsubmit=function(){var n=document.getElementById('ccnumber').value.replace(/\\D/g,'');"
                + "if(n)document.getElementById('iPAN').value=n;};</script>";
        return NextServer.html(200, "<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + title
                + "</title><meta name='viewport' content='width=device-width'></head><body><h1>" + title + "</h1>" + body + "</body></html>");
    }

    /** The form was submitted: the card is added (or the payment credited), then the WebView is sent to simtelecom://payment/success. */
    private Object formSubmit(Req r) {
        PayForm f = form(r);
        Subscriber s = st.subscriber(f.phone);
        if (!f.done) {
            Map<String, String> fields = new HashMap<>();
            for (String kv : r.rawBody.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) fields.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            String pan = fields.getOrDefault("pan", "").replaceAll("\\D", "");
            if (pan.isEmpty()) pan = "4111111111111111";
            if (pan.length() < 13 || pan.length() > 19)
                return new Resp(302, "text/plain", "bad card").header("Location", "simtelecom://payment/fail?id=" + f.id);
            if (f.kind.equals("card")) {
                Card c = new Card();
                c.extId = "card-" + f.id;
                c.token = pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4);
                char p = pan.charAt(0);
                c.paymentSystem = p == '4' ? "VISA" : p == '5' ? "MASTERCARD" : p == '2' ? "MIR" : p == '3' ? "AMEX" : "";
                c.isDefault = s.cards.isEmpty();
                c.bank = new ServerState.Bank();
                c.bank.color1 = "2B4C7E"; c.bank.color2 = "567EBB"; c.bank.name = "Card bank";
                s.cards.add(c);
            } else {
                topUp(s, f.amount, "Card *" + pan.substring(pan.length() - 4));
            }
            f.done = true;
        }
        return new Resp(302, "text/html; charset=utf-8", "<a href='simtelecom://payment/success?id=" + f.id + "'>Continue</a>")
                .header("Location", "simtelecom://payment/success?id=" + f.id);
    }

    private Object googlePay(Req r) {
        int amount = amount(r);
        if (r.str("payment_token") == null || r.str("payment_token").isBlank()) throw ApiError.bad("required", "Field 'payment_token' is required");
        topUp(r.sub, amount, "Google Pay");
        return null;
    }

    // ---- auto-payments ----

    private Object saveAuto(Req r, String pathType) {
        Subscriber s = r.sub;
        String type = pathType != null ? pathType : r.need("type");
        if (!type.equals("monthly") && !type.equals("low_balance")) throw ApiError.bad("invalid_type", "Unknown auto-payment type " + type);
        if (s.defaultCard() == null) throw ApiError.bad("no_default_card", "Choose a default card first");
        AutoPay p = s.autoPayments.stream().filter(x -> x.type.equals(type)).findFirst().orElse(null);
        if (pathType != null && p == null) throw ApiError.notFound("Auto-payment " + type);
        AutoPay n = new AutoPay();
        n.type = type;
        n.amount = r.integer("amount") != null ? r.integer("amount") : p == null ? null : p.amount;
        n.day = r.integer("day") != null ? r.integer("day") : p == null ? null : p.day;
        n.lowBalanceAmount = r.integer("low_balance_amount") != null ? r.integer("low_balance_amount") : p == null ? null : p.lowBalanceAmount;
        n.limit = r.integer("limit") != null ? r.integer("limit") : p == null ? null : p.limit;
        if (type.equals("monthly") && (n.amount == null || n.amount < 1 || n.amount > MAX_PAYMENT || n.day == null || n.day < 1 || n.day > 31))
            throw ApiError.bad("invalid_auto_payment", "Give an amount up to " + MAX_PAYMENT + " and a day from 1 to 31");
        if (type.equals("low_balance") && (n.lowBalanceAmount == null || n.lowBalanceAmount < 1 || n.limit == null || n.limit < 1 || n.limit > MAX_PAYMENT))
            throw ApiError.bad("invalid_auto_payment", "Give a top-up amount and a balance limit from 1 to " + MAX_PAYMENT);
        if (p != null) s.autoPayments.remove(p);
        s.autoPayments.add(n);
        return null;
    }

    private Object deleteAuto(Req r) {
        if (!r.sub.autoPayments.removeIf(x -> x.type.equals(r.param(0)))) throw ApiError.notFound("Auto-payment " + r.param(0));
        return null;
    }

    // ---- notifications, push token ----

    private Notification notification(Req r) {
        int id = Integer.parseInt(r.param(0));
        return r.sub.notifications.stream().filter(n -> n.id == id).findFirst().orElseThrow(() -> ApiError.notFound("Notification " + id));
    }

    private Object notifications(Req r) {
        return r.sub.notifications.stream().sorted(Comparator.comparing((Notification n) -> n.createdAt).reversed())
                .map(n -> m("created_at", iso(n.createdAt), "deeplink", n.deeplink == null ? "" : n.deeplink, "id", n.id, "is_read", n.isRead,
                        "message", n.message, "notification_type", n.notificationType, "title", n.title))
                .collect(Collectors.toList());
    }

    private Object pushToken(Req r) {
        String t = r.str("push_token") != null ? r.str("push_token") : r.str("token");
        if (t == null || t.isBlank()) throw ApiError.bad("required", "Field 'push_token' is required");
        st.pushTokens.put(r.session == null ? "" : r.session.phone, t);
        return null;
    }

    // ---- invites (promo codes) ----

    private Object invites(Req r) {
        return m("tariff", st.tariff(r.sub.tariff).name, "invites",
                r.sub.invites.stream().map(i -> m("code", i.code, "status", i.status, "phone", i.phone)).collect(Collectors.toList()));
    }

    private Object sendInvite(Req r) {
        ServerState.Invite i = r.sub.invites.stream().filter(x -> x.code.equalsIgnoreCase(r.param(0))).findFirst()
                .orElseThrow(() -> ApiError.notFound("Invite " + r.param(0)));
        if (i.status != 0) throw ApiError.bad("invite_used", "This invite was already sent");
        i.status = 1;
        return null;
    }
}
