// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

import static stubs.server.Store.array;
import static stubs.server.Store.objects;
import static stubs.server.Store.split;
import static stubs.server.Store.strings;
import static stubs.server.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Approvals and office applications: the forms one can start, starting an application, the
 * approval flow (agree, refuse, forward, recall, comment), the four lists of applications and
 * their details (payment, invoice, salary table, salary payment), the banks and the customers'
 * accounts a payment is made from; and the lists of to-do items (waitThings) of the work tab:
 * waiting, handled by the user, filed by the user; a salary advance's detail, amount and hand-over;
 * and the dismissal of reminders. The to-dos are handled by EnrolmentArea's handleApply.
 *
 * <p>Tables:
 * <ul>
 * <li>approveModels (the forms): modelName, approveType (other, invoice, salary), isPay, settingId,
 * fields [{labelType, labelValue, labelPlaceholder, requiredFlag, orderSort, selectValue (array of
 * {text}), paymentMoreFlag, dateType, manageCustomerFlag, key (what the field means to the
 * server)}];</li>
 * <li>approveNodes (the steps of a setting): settingId, orderSort (1, 2, ...), name, kind (approve,
 * confirm, invoice, pay), approveType and copyType ("auto": approverIds/copyIds; "hand": picked
 * by the user), noteFlag ("Y": an opinion must be written), payFrom (pay and confirm steps:
 * "account" pays from one of the customer's accounts, "direct" not; a salary payment is paid at
 * its confirm step, as the app pays one while it is 确认中);</li>
 * <li>applications: approveId, approveType (other, invoice, salary, wages), modelName, isPay,
 * settingId, orderSort (the current step, "0" when none), status ("0" 审核中, "1" 确认中, "2" 开票中,
 * "3" 待付款, "10" 已完成, "11" 审核拒绝, "12" 撤回), createUserId, createTime, batchNum, title,
 * customerId, totalMoney (cents), dealUserIds (who the current step waits for), forwardId (the
 * salary table or salary payment), bankId, signMain, billingOriginal, info [{labelType,
 * labelValue, orderSort, keyValue}];</li>
 * <li>approveFlows (the steps taken; id = the app's detailId): applyId, settingId, orderSort, name,
 * status ("0" waiting, "1" done, "2" refused or recalled, "3" comment), statusNote, dealUserIds,
 * approveUserId, content, copyUserIds, createTime, doneTime;</li>
 * <li>approveCopies: applyId, userId, read ("Y"/"N"), createTime;</li>
 * <li>billings (the invoices of an invoice application), salaryTables, salarySends, banks,
 * companyAccounts (customerId, name, money in yuan);</li>
 * <li>waitThings (WorkArea's to-dos, ResumeDetailArea files applications there, EnrolmentArea's
 * handleApply handles them); fields used and added here: flag (else derived from type),
 * relationId, content, status ("wait", "done"), handlerId, handleTime, result ("1" agreed, "2"
 * refused, "3" cancelled), backReason, forwardUserId (a to-do handed to that user only), and for
 * salary advances money, workTime, workDays, picture, video.</li>
 * </ul>
 * The signed-in user is the one SignInArea.currentUser gives.
 */
public final class ApproveArea implements Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    /** The keys the app's request maps are printed with (Map.toString of the "info" list). */
    private static final String[] INFO_KEYS = {"labelType", "labelValue", "orderSort", "keyValue"};

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        route(server, "approveApplyList", this::approveApplyList);
        route(server, "approvePeople", this::approvePeople);
        route(server, "approveApplySure", this::approveApplySure);
        route(server, "approveAgree", this::approveAgree);
        route(server, "approveRefuse", this::approveRefuse);
        route(server, "approveRecall", this::approveRecall);
        route(server, "approveTranspond", this::approveTranspond);
        route(server, "approveComment", this::approveComment);
        route(server, "approvedList", this::approvedList);
        route(server, "approveUnread", this::approveUnread);
        route(server, "progressList", this::progressList);
        route(server, "paymentApplyDetail", this::paymentApplyDetail);
        route(server, "invoiceRecordDetail", this::invoiceRecordDetail);
        route(server, "approveSalaryTable", this::approveSalaryTable);
        route(server, "approveSalarySend", this::approveSalarySend);
        route(server, "approveCompanyAccountList", this::approveCompanyAccountList);
        route(server, "bankList", this::bankList);
        route(server, "waitThing", this::waitThing);
        route(server, "thingRecord", this::thingRecord);
        route(server, "myApply", this::myApply);
        route(server, "advanceSalaryChange", this::advanceSalaryChange);
        route(server, "advanceSalaryTranspond", this::advanceSalaryTranspond);
        route(server, "waitDetailSalary", this::waitDetailSalary);
        route(server, "remindDismiss", this::remindDismiss);
    }

    /** Registers the endpoint, run with the store locked so a flow changes in one piece. */
    private void route(StubServer server, String name, Endpoint endpoint) {
        server.route(name, request -> {
            synchronized (store) {
                return endpoint.handle(request);
            }
        });
    }

    // ---- forms and starting an application ----

    /** The forms one can start, with their fields. */
    private Object approveApplyList(Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject model : store.table("approveModels")) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("modelName", text(model, "modelName"));
            item.put("approveType", text(model, "approveType"));
            item.put("approveId", text(model, "id"));
            item.put("settingId", text(model, "settingId"));
            item.put("orderSort", "0");
            item.put("isPay", text(model, "isPay"));
            List<Map<String, Object>> info = new ArrayList<>();
            for (JsonObject field : objects(model.get("fields"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String key : new String[]{"labelType", "labelValue", "labelPlaceholder", "requiredFlag",
                        "orderSort", "paymentMoreFlag", "dateType", "manageCustomerFlag"}) {
                    row.put(key, text(field, key));
                }
                JsonElement select = field.get("selectValue");
                row.put("selectValue", select == null ? "" : select.toString());
                info.add(row);
            }
            item.put("info", info);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    /**
     * What the step after the current one (orderSort of the setting; "0" = not started) needs:
     * whether its approvers and copy persons are picked by hand, whether the current step wants an
     * opinion, and the kind of the current step ("0" start, "1" approve, "2" confirm, "3" invoice,
     * "4" payment from a customer account, "5" other payment).
     */
    private Object approvePeople(Request request) throws Refusal {
        String settingId = request.param("settingId", "");
        if (nodes(settingId).isEmpty()) {
            throw new Refusal("审批设置不存在");
        }
        String orderSort = request.param("orderSort", "0");
        JsonObject current = node(settingId, orderSort);
        JsonObject next = nextNode(settingId, orderSort, request.param("isPay", "Y"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nextApproveType", next == null ? "auto" : text(next, "approveType"));
        data.put("nextCopyType", next == null ? "auto" : text(next, "copyType"));
        data.put("approveNoteFlag", current == null ? "N" : text(current, "noteFlag"));
        data.put("nextStepType", current == null ? "0" : stepType(current));
        return data;
    }

    /**
     * Starts an application of a form: checks the required fields, keeps the fields, files the
     * invoice or the salary table it asks for and hands it to the setting's first step.
     */
    private Object approveApplySure(Request request) throws Refusal {
        JsonObject user = SignInArea.currentUser(store, request);
        JsonObject model = store.find("approveModels", "id", request.param("approveId", ""));
        if (model == null) {
            throw new Refusal("审批单不存在");
        }
        List<Map<String, String>> info = new ArrayList<>();
        for (String value : request.params("info")) {
            info.add(parseInfo(value));
        }
        Map<String, String> byKey = new LinkedHashMap<>();
        for (JsonObject field : objects(model.get("fields"))) {
            String value = "";
            for (Map<String, String> row : info) {
                if (text(field, "orderSort").equals(row.get("orderSort"))) {
                    value = row.getOrDefault("keyValue", "").trim();
                }
            }
            if ("Y".equals(text(field, "requiredFlag")) && value.isEmpty()) {
                throw new Refusal(text(field, "labelValue") + "没有值");
            }
            byKey.put(text(field, "key"), value);
        }
        String approveType = text(model, "approveType");
        String settingId = text(model, "settingId");
        String isPay = text(model, "isPay");
        JsonObject first = nextNode(settingId, "0", isPay);
        List<String> deal = dealUsers(first, request.param("chooseIds", ""));
        List<String> copies = copyUsers(first, request.param("copyUserIds", ""));

        String now = now();
        String userId = text(user, "id");
        String customerId = request.param("customerId", "");
        long totalMoney = parseLong(request.param("totalMoney", "0"));
        if ("invoice".equals(approveType)) {
            totalMoney = cents(byKey.get("billingMoney"));
        } else if ("salary".equals(approveType)) {
            totalMoney = cents(byKey.get("totalMoney"));
        }
        JsonObject app = new JsonObject();
        app.addProperty("approveId", text(model, "id"));
        app.addProperty("approveType", approveType);
        app.addProperty("modelName", text(model, "modelName"));
        app.addProperty("isPay", isPay);
        app.addProperty("settingId", settingId);
        app.addProperty("createUserId", userId);
        app.addProperty("createTime", now);
        app.addProperty("customerId", customerId);
        app.addProperty("totalMoney", String.valueOf(totalMoney));
        app.addProperty("title", text(user, "userName") + "的" + text(model, "modelName"));
        JsonArray rows = new JsonArray();
        for (Map<String, String> row : info) {
            JsonObject kept = new JsonObject();
            for (String key : INFO_KEYS) {
                kept.addProperty(key, row.getOrDefault(key, ""));
            }
            rows.add(kept);
        }
        app.add("info", rows);
        store.insert("applications", "id", app);
        String applyId = text(app, "id");
        app.addProperty("batchNum", "SP" + LocalDateTime.now().format(DAY) + String.format(Locale.ROOT, "%04d", parseLong(applyId)));

        if ("invoice".equals(approveType)) {
            app.addProperty("signMain", choice(byKey.get("signMain")));
            app.addProperty("billingOriginal", byKey.get("billingOriginal"));
            JsonObject billing = new JsonObject();
            billing.addProperty("applyId", applyId);
            billing.addProperty("companyName", byKey.get("companyName"));
            billing.addProperty("billingType", choice(byKey.get("billingType")));
            billing.addProperty("billingProject", byKey.get("billingProject"));
            billing.addProperty("taxRate", choice(byKey.get("taxRate")));
            billing.addProperty("billingMoney", yuan(totalMoney));
            billing.addProperty("differenceFlag", "0");
            billing.addProperty("differenceMoney", "");
            String ways = choice(byKey.get("ticketWays"));
            billing.addProperty("ticketWays", ways);
            billing.addProperty("mail", "电子邮箱".equals(ways) ? byKey.get("mail") : "");
            billing.addProperty("mailAddress", "邮寄".equals(ways) ? byKey.get("mail") : "");
            billing.addProperty("contactsName", byKey.get("contactsName"));
            billing.addProperty("contactsPhone", byKey.get("contactsPhone"));
            billing.addProperty("taxNumber", byKey.get("taxNumber"));
            billing.addProperty("address", "邮寄".equals(ways) ? byKey.get("mail") : "");
            billing.addProperty("phone", byKey.get("contactsPhone"));
            billing.addProperty("bankName", byKey.get("bankName"));
            billing.addProperty("bankAccount", byKey.get("bankAccount"));
            store.insert("billings", "id", billing);
        } else if ("salary".equals(approveType)) {
            JsonObject table = new JsonObject();
            table.addProperty("applyId", applyId);
            table.addProperty("customerId", customerId);
            table.addProperty("signMain", choice(byKey.get("signMain")));
            table.addProperty("originalName", byKey.get("originalName"));
            table.addProperty("originalDate", byKey.get("originalDate"));
            table.addProperty("number", byKey.get("number"));
            table.addProperty("totalMoney", String.valueOf(totalMoney));
            store.insert("salaryTables", "id", table);
            app.addProperty("forwardId", text(table, "id"));
        }

        JsonObject start = flow(app, "0", "发起申请", "1", "已提交", new ArrayList<>(), new ArrayList<>(), now);
        start.addProperty("approveUserId", userId);
        start.addProperty("doneTime", now);
        enter(app, first, deal, copies, now);
        return null;
    }

    // ---- the flow ----

    /** Agrees to (or completes: confirms, invoices, pays) the step the user is dealing with. */
    private Object approveAgree(Request request) throws Refusal {
        JsonObject user = SignInArea.currentUser(store, request);
        JsonObject app = application(request.param("applyId", ""));
        JsonObject flow = myStep(app, request.param("detailId", ""), text(user, "id"));
        JsonObject node = node(text(app, "settingId"), text(app, "orderSort"));
        String content = request.param("content", "").trim();
        if (node != null && "Y".equals(text(node, "noteFlag")) && content.isEmpty()) {
            throw new Refusal("invoice".equals(text(node, "kind")) ? "请输入发票码" : "请输入审批意见");
        }
        JsonObject next = nextNode(text(app, "settingId"), text(app, "orderSort"), text(app, "isPay"));
        List<String> deal = dealUsers(next, request.param("toUserIds", ""));
        List<String> copies = copyUsers(next, request.param("copyUserIds", ""));
        if (node != null && "account".equals(text(node, "payFrom"))) {
            JsonObject account = store.find("companyAccounts", "id", request.param("bankId", ""));
            if (account == null) {
                throw new Refusal("请选择付款账户");
            }
            long balance = cents(text(account, "money"));
            long money = parseLong(text(app, "totalMoney"));
            if (money > balance) {
                throw new Refusal("账户余额不足此次支付，请及时调拨资金");
            }
            account.addProperty("money", yuan(balance - money));
            app.addProperty("bankId", text(account, "id"));
        }
        String now = now();
        flow.addProperty("status", "1");
        flow.addProperty("statusNote", node == null ? "已同意" : doneNote(text(node, "kind")));
        flow.addProperty("approveUserId", text(user, "id"));
        flow.addProperty("content", content);
        flow.addProperty("doneTime", now);
        closeOtherSteps(app, flow);
        enter(app, next, deal, copies, now);
        return null;
    }

    /** Refuses the application at the user's step: it ends as 审核拒绝. */
    private Object approveRefuse(Request request) throws Refusal {
        JsonObject user = SignInArea.currentUser(store, request);
        JsonObject app = application(request.param("applyId", ""));
        JsonObject flow = myStep(app, request.param("detailId", ""), text(user, "id"));
        String content = request.param("content", "").trim();
        if (content.isEmpty()) {
            throw new Refusal("请输入拒绝理由");
        }
        flow.addProperty("status", "2");
        flow.addProperty("statusNote", "已拒绝");
        flow.addProperty("approveUserId", text(user, "id"));
        flow.addProperty("content", content);
        flow.addProperty("doneTime", now());
        closeOtherSteps(app, flow);
        app.addProperty("status", "11");
        app.add("dealUserIds", new JsonArray());
        return null;
    }

    /** The applicant takes back an application still under approval (审核中): it ends as 撤回. */
    private Object approveRecall(Request request) throws Refusal {
        JsonObject user = SignInArea.currentUser(store, request);
        JsonObject app = application(request.param("applyId", ""));
        if (!text(user, "id").equals(text(app, "createUserId"))) {
            throw new Refusal("只有发起人可以撤销该申请");
        }
        if (!"0".equals(text(app, "status"))) {
            throw new Refusal("该申请当前状态不能撤销");
        }
        String now = now();
        for (JsonObject waiting : pendingSteps(app)) {
            waiting.addProperty("status", "2");
            waiting.addProperty("statusNote", "已撤销");
            waiting.addProperty("doneTime", now);
        }
        JsonObject recall = flow(app, text(app, "orderSort"), "撤销申请", "1", "已撤销", new ArrayList<>(), new ArrayList<>(), now);
        recall.addProperty("approveUserId", text(user, "id"));
        recall.addProperty("doneTime", now);
        app.addProperty("status", "12");
        app.add("dealUserIds", new JsonArray());
        return null;
    }

    /** Hands the user's step on to another user, who then deals with it in the user's place. */
    private Object approveTranspond(Request request) throws Refusal {
        JsonObject user = SignInArea.currentUser(store, request);
        JsonObject app = application(request.param("applyId", ""));
        JsonObject flow = myStep(app, request.param("detailId", ""), text(user, "id"));
        String toUserId = request.param("toUserId", "");
        JsonObject toUser = store.find("users", "id", toUserId);
        if (toUser == null) {
            throw new Refusal("请选择转交人");
        }
        if (toUserId.equals(text(user, "id"))) {
            throw new Refusal("不能转交给自己");
        }
        String content = request.param("content", "").trim();
        String now = now();
        flow.addProperty("status", "1");
        flow.addProperty("statusNote", "已转交给" + text(toUser, "userName"));
        flow.addProperty("approveUserId", text(user, "id"));
        flow.addProperty("content", content);
        flow.addProperty("doneTime", now);
        List<String> deal = new ArrayList<>();
        deal.add(toUserId);
        JsonObject node = node(text(app, "settingId"), text(flow, "orderSort"));
        flow(app, text(flow, "orderSort"), text(flow, "name"), "0",
                node == null ? "审批中" : waitNote(text(node, "kind")), deal, new ArrayList<>(), now);
        Set<String> dealing = new LinkedHashSet<>(strings(app.get("dealUserIds")));
        dealing.remove(text(user, "id"));
        dealing.add(toUserId);
        app.add("dealUserIds", array(dealing));
        return null;
    }

    /** Adds the user's comment to the application's flow. */
    private Object approveComment(Request request) throws Refusal {
        JsonObject user = SignInArea.currentUser(store, request);
        JsonObject app = application(request.param("applyId", ""));
        String content = request.param("content", "").trim();
        if (content.isEmpty()) {
            throw new Refusal("请输入评论内容");
        }
        String now = now();
        JsonObject comment = flow(app, request.param("orderSort", text(app, "orderSort")),
                text(user, "userName") + "的评论", "3", "评论", new ArrayList<>(), new ArrayList<>(), now);
        comment.addProperty("settingId", request.param("settingId", text(app, "settingId")));
        comment.addProperty("approveUserId", text(user, "id"));
        comment.addProperty("content", content);
        comment.addProperty("doneTime", now);
        return null;
    }

    // ---- lists and details of applications ----

    /**
     * One of the four lists, newest first: waiting for the user (toUserId, flag "1", status "0"),
     * copied to the user (toUserId, flag "0"), handled by the user (approveUserId) or started by
     * the user (createUserId); content is a keyword of the title, number or form.
     */
    private Object approvedList(Request request) {
        String toUserId = request.param("toUserId", "");
        String flag = request.param("flag", "");
        String approveUserId = request.param("approveUserId", "");
        String createUserId = request.param("createUserId", "");
        String keyword = request.param("content", "").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject app : store.table("applications")) {
            String applyId = text(app, "id");
            if (!toUserId.isEmpty() && "1".equals(flag) && !waitsFor(app, toUserId)) {
                continue;
            }
            if (!toUserId.isEmpty() && "0".equals(flag) && !copiedTo(applyId, toUserId)) {
                continue;
            }
            if (!approveUserId.isEmpty() && !handledBy(applyId, approveUserId)) {
                continue;
            }
            if (!createUserId.isEmpty() && !createUserId.equals(text(app, "createUserId"))) {
                continue;
            }
            if (!keyword.isEmpty() && !text(app, "title").contains(keyword) && !text(app, "batchNum").contains(keyword)
                    && !text(app, "modelName").contains(keyword)) {
                continue;
            }
            rows.add(app);
        }
        rows.sort(Comparator.comparing((JsonObject app) -> text(app, "createTime")).reversed());
        Map<String, Object> page = Paging.page(rows, request);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object row : (List<?>) page.get("list")) {
            JsonObject app = (JsonObject) row;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("applyId", text(app, "id"));
            item.put("approveType", text(app, "approveType"));
            item.put("forwardId", text(app, "forwardId"));
            item.put("salaryId", salaryId(app));
            item.put("isPay", text(app, "isPay"));
            item.put("status", text(app, "status"));
            item.put("statusNote", statusNote(text(app, "status")));
            item.put("title", text(app, "title"));
            item.put("totalMoney", yuan(parseLong(text(app, "totalMoney"))));
            item.put("batchNum", text(app, "batchNum"));
            item.put("createTime", text(app, "createTime"));
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("total", page.get("total"));
        return data;
    }

    /** How many applications wait for the user and how many copied to the user are unread. */
    private Object approveUnread(Request request) throws Refusal {
        String userId = text(SignInArea.currentUser(store, request), "id");
        int wait = 0;
        for (JsonObject app : store.table("applications")) {
            if (waitsFor(app, userId)) {
                wait++;
            }
        }
        int copied = 0;
        for (JsonObject copy : store.where("approveCopies", "userId", userId)) {
            if (!"Y".equals(text(copy, "read"))) {
                copied++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("waitNum", String.valueOf(wait));
        data.put("chaoNum", String.valueOf(copied));
        return data;
    }

    /**
     * The flow of an application (by applyId, else by the salary record in forwardId): the step
     * the user acts on, where it stands and every step so far. Reading it marks the user's copy of
     * it as read.
     */
    private Object progressList(Request request) throws Refusal {
        JsonObject app = store.find("applications", "id", request.param("applyId", ""));
        if (app == null && !request.param("forwardId", "").isEmpty()) {
            for (JsonObject other : store.where("applications", "forwardId", request.param("forwardId"))) {
                if ("salary".equals(text(other, "approveType")) || "wages".equals(text(other, "approveType"))) {
                    app = other;
                }
            }
        }
        if (app == null) {
            throw new Refusal("申请不存在");
        }
        String applyId = text(app, "id");
        String userId = signedInId(request);
        for (JsonObject copy : store.where("approveCopies", "applyId", applyId)) {
            if (userId.equals(text(copy, "userId"))) {
                copy.addProperty("read", "Y");
            }
        }
        List<JsonObject> flows = steps(applyId);
        String detailId = "";
        for (JsonObject flow : flows) {
            if ("0".equals(text(flow, "status")) && (detailId.isEmpty() || strings(flow.get("dealUserIds")).contains(userId))) {
                detailId = text(flow, "id");
            }
        }
        if (detailId.isEmpty() && !flows.isEmpty()) {
            detailId = text(flows.get(flows.size() - 1), "id");
        }
        String month = text(app, "createTime").length() >= 7 ? text(app, "createTime").substring(0, 7) : "";
        int submitted = 0;
        for (JsonObject other : store.where("applications", "createUserId", text(app, "createUserId"))) {
            if (text(other, "createTime").startsWith(month)) {
                submitted++;
            }
        }
        List<Map<String, Object>> flowList = new ArrayList<>();
        for (JsonObject flow : flows) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("detailName", text(flow, "name"));
            item.put("showTime", text(flow, "doneTime").isEmpty() ? text(flow, "createTime") : text(flow, "doneTime"));
            item.put("status", text(flow, "status"));
            item.put("statusNote", text(flow, "statusNote"));
            String approver = text(flow, "approveUserId");
            List<String> deal = strings(flow.get("dealUserIds"));
            item.put("approveName", userName(approver));
            item.put("approveImg", userImg(approver.isEmpty() && !deal.isEmpty() ? deal.get(0) : approver));
            item.put("content", text(flow, "content"));
            item.put("settingId", text(flow, "settingId"));
            item.put("orderSort", text(flow, "orderSort"));
            item.put("dealUserList", names(deal));
            item.put("copyUserList", names(strings(flow.get("copyUserIds"))));
            flowList.add(item);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("detailId", detailId);
        info.put("applyId", applyId);
        info.put("submitNum", String.valueOf(submitted));
        info.put("customerId", text(app, "customerId"));
        info.put("settingId", text(app, "settingId"));
        info.put("orderSort", text(app, "orderSort"));
        info.put("isPay", text(app, "isPay"));
        info.put("approveMoney", text(app, "totalMoney"));
        info.put("approveType", text(app, "approveType"));
        info.put("flowList", flowList);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("info", info);
        return data;
    }

    /** A payment or non-payment application: its header and the fields as they were sent. */
    private Object paymentApplyDetail(Request request) throws Refusal {
        JsonObject app = application(request.param("applyId", ""));
        List<JsonObject> fields = objects(app.get("info"));
        fields.sort(Comparator.comparingLong((JsonObject row) -> parseLong(text(row, "orderSort"))));
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject field : fields) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("labelType", text(field, "labelType"));
            item.put("labelValue", text(field, "labelValue"));
            String value = text(field, "keyValue");
            // The payment direction comes as the place of its option (1 对私, 2 对公).
            if ("paymentFlag".equals(text(field, "labelType")) && ("1".equals(value) || "2".equals(value))) {
                value = "1".equals(value) ? "对私" : "对公";
            }
            item.put("keyValue", value);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("applyId", text(app, "id"));
        data.put("modelName", text(app, "modelName"));
        data.put("status", text(app, "status"));
        data.put("statusNote", statusNote(text(app, "status")));
        data.put("batchNum", text(app, "batchNum"));
        data.put("createName", userName(text(app, "createUserId")));
        data.put("createTime", text(app, "createTime"));
        data.put("customerName", companyName(text(app, "customerId")));
        data.put("isPay", text(app, "isPay"));
        data.put("totalMoney", yuan(parseLong(text(app, "totalMoney"))));
        data.put("paymentApplyInfoList", list);
        return data;
    }

    /** An invoice application: its approval setting, its header and the invoices asked for. */
    private Object invoiceRecordDetail(Request request) throws Refusal {
        JsonObject app = application(request.param("applyId", ""));
        Map<String, Object> approveInfo = new LinkedHashMap<>();
        approveInfo.put("settingId", text(app, "settingId"));
        approveInfo.put("orderSort", text(app, "orderSort"));
        approveInfo.put("isPay", text(app, "isPay"));
        approveInfo.put("approveMoney", text(app, "totalMoney"));
        approveInfo.put("approveType", text(app, "approveType"));
        Map<String, Object> history = new LinkedHashMap<>();
        history.put("status", text(app, "status"));
        history.put("statusNote", statusNote(text(app, "status")));
        history.put("batchNum", text(app, "batchNum"));
        history.put("billingOriginal", text(app, "billingOriginal"));
        history.put("signMain", text(app, "signMain"));
        history.put("customerName", companyName(text(app, "customerId")));
        history.put("totalMoney", yuan(parseLong(text(app, "totalMoney"))));
        List<Map<String, Object>> billings = new ArrayList<>();
        for (JsonObject billing : store.where("billings", "applyId", text(app, "id"))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("companyName", text(billing, "companyName"));
            item.put("bllingType", text(billing, "billingType"));
            for (String key : new String[]{"billingProject", "taxRate", "billingMoney", "differenceFlag", "differenceMoney",
                    "ticketWays", "mail", "mailAddress", "contactsName", "contactsPhone", "taxNumber", "address", "phone",
                    "bankName", "bankAccount"}) {
                item.put(key, text(billing, key));
            }
            billings.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("approveInfo", approveInfo);
        data.put("billingHistoryInfo", history);
        data.put("customerBillingAllList", billings);
        return data;
    }

    /** A salary table and the state of its application. */
    private Object approveSalaryTable(Request request) throws Refusal {
        JsonObject table = store.find("salaryTables", "id", request.param("salaryId", ""));
        if (table == null) {
            throw new Refusal("工资表不存在");
        }
        JsonObject app = store.find("applications", "id", text(table, "applyId"));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("salaryId", text(table, "id"));
        info.put("applyId", text(table, "applyId"));
        info.put("status", app == null ? "" : text(app, "status"));
        info.put("statusNote", app == null ? "未提交" : statusNote(text(app, "status")));
        info.put("customerName", companyName(text(table, "customerId")));
        info.put("signMain", text(table, "signMain"));
        info.put("originalName", text(table, "originalName"));
        info.put("originalDate", text(table, "originalDate"));
        info.put("number", text(table, "number"));
        info.put("totalMoney", parseLong(text(table, "totalMoney")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("info", info);
        return data;
    }

    /** A salary payment and the state of its application. */
    private Object approveSalarySend(Request request) throws Refusal {
        JsonObject send = store.find("salarySends", "id", request.param("sendSalaryId", ""));
        if (send == null) {
            throw new Refusal("工资发放记录不存在");
        }
        JsonObject app = store.find("applications", "id", text(send, "applyId"));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("applyId", text(send, "applyId"));
        info.put("batchNum", text(send, "batchNum"));
        info.put("customerName", companyName(text(send, "customerId")));
        info.put("headContent", text(send, "headContent"));
        info.put("number", text(send, "number"));
        info.put("originalDate", text(send, "originalDate"));
        info.put("originalName", text(send, "originalName"));
        info.put("salaryId", text(send, "salaryId"));
        info.put("salaryStandard", text(send, "salaryStandard"));
        info.put("sendSalaryId", text(send, "id"));
        info.put("sendSalaryTime", text(send, "sendSalaryTime"));
        info.put("signMain", text(send, "signMain"));
        info.put("status", app == null ? "" : text(app, "status"));
        info.put("statusNote", app == null ? "未提交" : statusNote(text(app, "status")));
        info.put("totalMoney", (double) parseLong(text(send, "totalMoney")));
        info.put("userId", app == null ? "" : text(app, "createUserId"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("applySettingId", app == null ? "" : text(app, "settingId"));
        data.put("isPay", app == null ? "Y" : text(app, "isPay"));
        data.put("info", info);
        return data;
    }

    /** The customer's accounts, with their balances in yuan. */
    private Object approveCompanyAccountList(Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject account : store.where("companyAccounts", "customerId", request.param("customerId", ""))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("mainDictName", text(account, "name"));
            item.put("bankId", text(account, "id"));
            item.put("bankMoney", cents(text(account, "money")) / 100.0);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    /** A page of the banks whose name holds bankName. */
    private Object bankList(Request request) {
        String name = request.param("bankName", "").trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject bank : store.table("banks")) {
            if (!name.isEmpty() && !text(bank, "bankName").contains(name)) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            for (String key : new String[]{"bankName", "bankCode", "bankCounty", "bankCity"}) {
                item.put(key, text(bank, key));
            }
            rows.add(item);
        }
        Map<String, Object> page = Paging.page(rows, request);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bankList", page.get("list"));
        data.put("total", page.get("total"));
        return data;
    }

    // ---- to-do items ----

    /** The to-dos waiting for handling (those handed to someone else only for that user). */
    private Object waitThing(Request request) throws Refusal {
        String userId = text(SignInArea.currentUser(store, request), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.where("waitThings", "status", "wait")) {
            String forwarded = text(row, "forwardUserId");
            if (forwarded.isEmpty() || forwarded.equals(userId)) {
                rows.add(row);
            }
        }
        return things(rows, request);
    }

    /** The to-dos the user has handled. */
    private Object thingRecord(Request request) throws Refusal {
        String userId = text(SignInArea.currentUser(store, request), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.where("waitThings", "handlerId", userId)) {
            if (!"wait".equals(text(row, "status"))) {
                rows.add(row);
            }
        }
        return things(rows, request);
    }

    /** The applications the user has filed, handled or not. */
    private Object myApply(Request request) throws Refusal {
        String userId = text(SignInArea.currentUser(store, request), "id");
        return things(store.where("waitThings", "applicantId", userId), request);
    }

    /** Changes the amount of a salary advance waiting for handling (id: the to-do). */
    private Object advanceSalaryChange(Request request) throws Refusal {
        JsonObject row = waitingAdvance(request.param("id", ""));
        String money = request.param("money", "").trim();
        if (cents(money) <= 0) {
            throw new Refusal("请输入正确的预支金额");
        }
        row.addProperty("money", money);
        row.addProperty("content", text(store.find("talents", "id", text(row, "talentId")), "name") + "申请预支工资" + money + "元");
        return null;
    }

    /** Hands a salary advance waiting for handling to another user, whose to-do it then is. */
    private Object advanceSalaryTranspond(Request request) throws Refusal {
        JsonObject user = SignInArea.currentUser(store, request);
        JsonObject row = waitingAdvance(request.param("id", ""));
        JsonObject toUser = store.find("users", "id", request.param("toUserId", ""));
        if (toUser == null) {
            throw new Refusal("请选择转交人");
        }
        if (text(toUser, "id").equals(text(user, "id"))) {
            throw new Refusal("不能转交给自己");
        }
        row.addProperty("forwardUserId", text(toUser, "id"));
        row.addProperty("forwardFromId", text(user, "id"));
        return null;
    }

    private JsonObject waitingAdvance(String id) throws Refusal {
        JsonObject row = store.find("waitThings", "id", id);
        if (row == null || !"advanceSalary".equals(flagOf(row))) {
            throw new Refusal("预支申请不存在");
        }
        if (!"wait".equals(text(row, "status"))) {
            throw new Refusal("该预支申请已处理");
        }
        return row;
    }

    /** A salary advance (relationId) waiting for handling: the talent, the amount and earlier advances. */
    private Object waitDetailSalary(Request request) throws Refusal {
        String relationId = request.param("relationId", "");
        JsonObject row = null;
        for (JsonObject wait : store.where("waitThings", "relationId", relationId)) {
            if ("advanceSalary".equals(flagOf(wait))) {
                row = wait;
            }
        }
        if (row == null) {
            throw new Refusal("预支申请不存在");
        }
        JsonObject talent = store.find("talents", "id", text(row, "talentId"));
        String month = text(row, "createTime").length() >= 7 ? text(row, "createTime").substring(0, 7) : "";
        long monthMoney = 0;
        List<Map<String, Object>> records = new ArrayList<>();
        for (JsonObject other : store.where("waitThings", "talentId", text(row, "talentId"))) {
            if (other == row || !"advanceSalary".equals(flagOf(other))) {
                continue;
            }
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("time", text(other, "createTime"));
            record.put("money", text(other, "money"));
            record.put("state", resultNote(other));
            records.add(record);
            if ("1".equals(text(other, "result")) && text(other, "createTime").startsWith(month)) {
                monthMoney += cents(text(other, "money"));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", text(row, "id"));
        data.put("status", text(row, "status"));
        data.put("typeName", "工资预支申请");
        data.put("name", talent == null ? "" : text(talent, "name"));
        data.put("card", talent == null ? "" : text(talent, "idCard"));
        data.put("post", postName(text(row, "postId")));
        data.put("workTime", text(row, "workTime"));
        data.put("workDays", text(row, "workDays"));
        data.put("money", text(row, "money"));
        data.put("picture", text(row, "picture"));
        data.put("video", text(row, "video"));
        data.put("hint", monthMoney > 0 ? "该人员本月已预支" + yuan(monthMoney) + "元" : "");
        data.put("result", resultNote(row));
        data.put("recordList", records);
        return data;
    }

    /** Drops the user's reminders of that kind (warnType) once shown. */
    private Object remindDismiss(Request request) throws Refusal {
        String userId = text(SignInArea.currentUser(store, request), "id");
        String warnType = request.param("warnType", "");
        store.table("reminds").removeIf(row -> userId.equals(text(row, "userId")) && warnType.equals(text(row, "warnType")));
        return null;
    }

    // ---- helpers: the flow ----

    private JsonObject application(String applyId) throws Refusal {
        JsonObject app = store.find("applications", "id", applyId);
        if (app == null) {
            throw new Refusal("申请不存在");
        }
        return app;
    }

    /** The steps of a setting, in order. */
    private List<JsonObject> nodes(String settingId) {
        List<JsonObject> nodes = store.where("approveNodes", "settingId", settingId);
        nodes.sort(Comparator.comparingLong((JsonObject node) -> parseLong(text(node, "orderSort"))));
        return nodes;
    }

    private JsonObject node(String settingId, String orderSort) {
        for (JsonObject node : nodes(settingId)) {
            if (text(node, "orderSort").equals(orderSort)) {
                return node;
            }
        }
        return null;
    }

    /** The step after orderSort; payment steps are left out of applications that pay nothing. */
    private JsonObject nextNode(String settingId, String orderSort, String isPay) {
        long current = parseLong(orderSort);
        for (JsonObject node : nodes(settingId)) {
            if (parseLong(text(node, "orderSort")) <= current) {
                continue;
            }
            if ("pay".equals(text(node, "kind")) && "N".equals(isPay)) {
                continue;
            }
            return node;
        }
        return null;
    }

    /** Who the step waits for: its approvers, or those picked when it takes them by hand. */
    private List<String> dealUsers(JsonObject node, String chosen) throws Refusal {
        if (node == null) {
            return new ArrayList<>();
        }
        List<String> users = "hand".equals(text(node, "approveType")) ? known(split(chosen)) : strings(node.get("approverIds"));
        if (users.isEmpty()) {
            throw new Refusal("请选择审批人");
        }
        return users;
    }

    /** Who the step is copied to: its copy persons, or those picked when it takes them by hand. */
    private List<String> copyUsers(JsonObject node, String chosen) throws Refusal {
        if (node == null) {
            return new ArrayList<>();
        }
        if (!"hand".equals(text(node, "copyType"))) {
            return strings(node.get("copyIds"));
        }
        List<String> users = known(split(chosen));
        if (users.isEmpty()) {
            throw new Refusal("请选择抄送人");
        }
        return users;
    }

    /** Moves the application to the step (status after its kind), or completes it when there is none. */
    private void enter(JsonObject app, JsonObject node, List<String> deal, List<String> copies, String now) {
        if (node == null) {
            app.addProperty("status", "10");
            app.addProperty("orderSort", "0");
            app.add("dealUserIds", new JsonArray());
            return;
        }
        String kind = text(node, "kind");
        app.addProperty("status", kindStatus(kind));
        app.addProperty("orderSort", text(node, "orderSort"));
        app.add("dealUserIds", array(deal));
        flow(app, text(node, "orderSort"), text(node, "name"), "0", waitNote(kind), deal, copies, now);
        for (String userId : copies) {
            JsonObject copy = new JsonObject();
            copy.addProperty("applyId", text(app, "id"));
            copy.addProperty("userId", userId);
            copy.addProperty("read", "N");
            copy.addProperty("createTime", now);
            store.insert("approveCopies", "id", copy);
        }
    }

    /** Adds a step row to the application's flow. */
    private JsonObject flow(JsonObject app, String orderSort, String name, String status, String note,
                            List<String> deal, List<String> copies, String now) {
        JsonObject flow = new JsonObject();
        flow.addProperty("applyId", text(app, "id"));
        flow.addProperty("settingId", text(app, "settingId"));
        flow.addProperty("orderSort", orderSort);
        flow.addProperty("name", name);
        flow.addProperty("status", status);
        flow.addProperty("statusNote", note);
        flow.add("dealUserIds", array(deal));
        flow.addProperty("approveUserId", "");
        flow.addProperty("content", "");
        flow.add("copyUserIds", array(copies));
        flow.addProperty("createTime", now);
        flow.addProperty("doneTime", "");
        return store.insert("approveFlows", "id", flow);
    }

    /** The application's steps, oldest first. */
    private List<JsonObject> steps(String applyId) {
        List<JsonObject> flows = store.where("approveFlows", "applyId", applyId);
        flows.sort(Comparator.comparingLong((JsonObject flow) -> parseLong(text(flow, "id"))));
        return flows;
    }

    private List<JsonObject> pendingSteps(JsonObject app) {
        List<JsonObject> pending = new ArrayList<>();
        for (JsonObject flow : steps(text(app, "id"))) {
            if ("0".equals(text(flow, "status"))) {
                pending.add(flow);
            }
        }
        return pending;
    }

    /** The waiting step (detailId, else any) of the application that the user deals with. */
    private JsonObject myStep(JsonObject app, String detailId, String userId) throws Refusal {
        for (JsonObject flow : pendingSteps(app)) {
            if (strings(flow.get("dealUserIds")).contains(userId) && (detailId.isEmpty() || detailId.equals(text(flow, "id")))) {
                return flow;
            }
        }
        for (JsonObject flow : pendingSteps(app)) {
            if (strings(flow.get("dealUserIds")).contains(userId)) {
                return flow;
            }
        }
        throw new Refusal("该申请已处理或您不是当前处理人");
    }

    /** Closes the step's other waiting rows (a forwarded copy of the same step). */
    private void closeOtherSteps(JsonObject app, JsonObject done) {
        for (JsonObject flow : pendingSteps(app)) {
            if (flow != done && text(flow, "orderSort").equals(text(done, "orderSort"))) {
                flow.addProperty("status", "1");
                flow.addProperty("statusNote", "已由" + userName(text(done, "approveUserId")) + "处理");
                flow.addProperty("doneTime", text(done, "doneTime"));
            }
        }
    }

    private boolean waitsFor(JsonObject app, String userId) {
        for (JsonObject flow : pendingSteps(app)) {
            if (strings(flow.get("dealUserIds")).contains(userId)) {
                return true;
            }
        }
        return false;
    }

    private boolean copiedTo(String applyId, String userId) {
        for (JsonObject copy : store.where("approveCopies", "applyId", applyId)) {
            if (userId.equals(text(copy, "userId"))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the user agreed to, refused or forwarded a step of the application. */
    private boolean handledBy(String applyId, String userId) {
        for (JsonObject flow : store.where("approveFlows", "applyId", applyId)) {
            String status = text(flow, "status");
            if (userId.equals(text(flow, "approveUserId")) && !"0".equals(text(flow, "orderSort"))
                    && ("1".equals(status) || "2".equals(status)) && !"撤销申请".equals(text(flow, "name"))) {
                return true;
            }
        }
        return false;
    }

    private String salaryId(JsonObject app) {
        if ("salary".equals(text(app, "approveType"))) {
            return text(app, "forwardId");
        }
        if ("wages".equals(text(app, "approveType"))) {
            JsonObject send = store.find("salarySends", "id", text(app, "forwardId"));
            return send == null ? "" : text(send, "salaryId");
        }
        return "";
    }

    private static String kindStatus(String kind) {
        switch (kind) {
            case "confirm":
                return "1";
            case "invoice":
                return "2";
            case "pay":
                return "3";
            default:
                return "0";
        }
    }

    private static String waitNote(String kind) {
        switch (kind) {
            case "confirm":
                return "确认中";
            case "invoice":
                return "开票中";
            case "pay":
                return "待付款";
            default:
                return "审批中";
        }
    }

    private static String doneNote(String kind) {
        switch (kind) {
            case "confirm":
                return "已确认";
            case "invoice":
                return "已开票";
            case "pay":
                return "已付款";
            default:
                return "已同意";
        }
    }

    private static String stepType(JsonObject node) {
        switch (text(node, "kind")) {
            case "confirm":
                return "account".equals(text(node, "payFrom")) ? "4" : "2";
            case "invoice":
                return "3";
            case "pay":
                return "account".equals(text(node, "payFrom")) ? "4" : "5";
            default:
                return "1";
        }
    }

    /** The name of an approval status (the company area shows it too). */
    static String statusNote(String status) {
        switch (status) {
            case "0":
                return "审核中";
            case "1":
                return "确认中";
            case "2":
                return "开票中";
            case "3":
                return "待付款";
            case "10":
                return "已完成";
            case "11":
                return "审核拒绝";
            case "12":
                return "撤回";
            default:
                return "";
        }
    }

    /**
     * One entry of the "info" list as the app sends it: a map printed as
     * {labelType=..., labelValue=..., orderSort=..., keyValue=...} (keys in any order), or JSON.
     */
    static Map<String, String> parseInfo(String value) {
        Map<String, String> row = new LinkedHashMap<>();
        String body = value.trim();
        if (body.startsWith("{\"")) {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            for (String key : INFO_KEYS) {
                row.put(key, text(json, key));
            }
            return row;
        }
        if (body.startsWith("{") && body.endsWith("}")) {
            body = body.substring(1, body.length() - 1);
        }
        List<int[]> starts = new ArrayList<>();
        for (int k = 0; k < INFO_KEYS.length; k++) {
            String key = INFO_KEYS[k] + "=";
            int at = body.startsWith(key) ? 0 : -1;
            if (at < 0) {
                int found = body.indexOf(", " + key);
                at = found < 0 ? -1 : found + 2;
            }
            if (at >= 0) {
                starts.add(new int[]{at, k});
            }
        }
        starts.sort(Comparator.comparingInt(pair -> pair[0]));
        for (int i = 0; i < starts.size(); i++) {
            int from = starts.get(i)[0] + INFO_KEYS[starts.get(i)[1]].length() + 1;
            int to = i + 1 < starts.size() ? starts.get(i + 1)[0] - 2 : body.length();
            String part = body.substring(from, Math.max(from, to));
            // A row never filled in prints its value as null.
            row.put(INFO_KEYS[starts.get(i)[1]], "null".equals(part) ? "" : part);
        }
        return row;
    }

    // ---- helpers: to-dos ----

    private Object things(List<JsonObject> found, Request request) {
        String keyword = request.param("content", "").trim();
        String kind = request.param("project_flag");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : found) {
            if (kind != null && !"全部".equals(kind)) {
                if (!kind.equals(flagOf(row)) && !kind.equals(text(row, "type"))) {
                    continue;
                }
            }
            if (!keyword.isEmpty()) {
                JsonObject talent = store.find("talents", "id", text(row, "talentId"));
                String name = talent == null ? "" : text(talent, "name");
                if (!name.contains(keyword) && !text(row, "title").contains(keyword) && !text(row, "content").contains(keyword)) {
                    continue;
                }
            }
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "createTime")).reversed());
        Map<String, Object> page = Paging.page(rows, request);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object row : (List<?>) page.get("list")) {
            list.add(thing((JsonObject) row));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("total", page.get("total"));
        return data;
    }

    /** A to-do in the names WaitThingModel reads. */
    private Map<String, Object> thing(JsonObject row) {
        String flag = flagOf(row);
        JsonObject talent = store.find("talents", "id", text(row, "talentId"));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", text(row, "id"));
        item.put("flag", flag);
        item.put("project_flag", "change_project_status".equals(flag) ? text(row, "type") : "");
        item.put("relationId", text(row, "relationId"));
        item.put("postId", text(row, "postId"));
        item.put("talent_name", talent == null ? "" : text(talent, "name"));
        item.put("talent_ID_card", talent == null ? "" : text(talent, "idCard"));
        item.put("customer_post", postName(text(row, "postId")));
        item.put("from_name", userName(text(row, "applicantId")));
        item.put("toName", userName(text(row, "handlerId")));
        item.put("start_time", text(row, "createTime"));
        item.put("end_time", text(row, "handleTime"));
        String result = text(row, "result");
        item.put("status", "apply_interview".equals(flag) && ("1".equals(result) || "2".equals(result)) ? result : "");
        item.put("back_reason", text(row, "backReason"));
        item.put("message_status", resultNote(row));
        item.put("content", text(row, "content").isEmpty() ? text(row, "title") : text(row, "content"));
        return item;
    }

    /**
     * What became of a to-do: 待处理 while waiting, else its result as EnrolmentArea's handleApply
     * keeps it ("1" agreed or passed, "2" refused or failed, "3" cancelled).
     */
    private static String resultNote(JsonObject row) {
        if ("wait".equals(text(row, "status"))) {
            return "待处理";
        }
        boolean interview = "apply_interview".equals(flagOf(row));
        switch (text(row, "result")) {
            case "1":
                return interview ? "面试合格" : "已同意";
            case "2":
                return interview ? "面试不合格" : "已拒绝";
            case "3":
                return "已取消";
            default:
                return text(row, "result");
        }
    }

    /** The kind of a to-do: its flag, else its type (reports and resignations are status changes). */
    private static String flagOf(JsonObject row) {
        String flag = text(row, "flag");
        if (!flag.isEmpty()) {
            return flag;
        }
        String type = text(row, "type");
        return "baodao".equals(type) || "lizhi".equals(type) ? "change_project_status" : type;
    }

    // ---- helpers: rows and values ----

    private String signedInId(Request request) {
        try {
            return text(SignInArea.currentUser(store, request), "id");
        } catch (Refusal nobody) {
            return "";
        }
    }

    private String userName(String userId) {
        JsonObject user = store.find("users", "id", userId);
        return user == null ? "" : text(user, "userName");
    }

    private String userImg(String userId) {
        JsonObject user = store.find("users", "id", userId);
        if (user == null) {
            return "";
        }
        String img = text(user, "imgPath");
        return img.isEmpty() ? "pictures/user" + userId + ".png" : img;
    }

    private List<Map<String, Object>> names(List<String> userIds) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String userId : userIds) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", userName(userId));
            list.add(item);
        }
        return list;
    }

    /** The ids of existing users among those given. */
    private List<String> known(List<String> userIds) {
        List<String> users = new ArrayList<>();
        for (String userId : userIds) {
            if (store.find("users", "id", userId) != null && !users.contains(userId)) {
                users.add(userId);
            }
        }
        return users;
    }

    private String companyName(String companyId) {
        JsonObject company = store.find("companies", "id", companyId);
        return company == null ? "" : text(company, "name");
    }

    /** "company-post" of a post. */
    private String postName(String postId) {
        JsonObject post = store.find("posts", "id", postId);
        if (post == null) {
            return "";
        }
        String company = companyName(text(post, "companyId"));
        return company.isEmpty() ? text(post, "name") : company + "-" + text(post, "name");
    }

    /** The chosen text of a choice field's value ([{"text": ...}]), or the value itself. */
    private static String choice(String value) {
        if (value == null) {
            return "";
        }
        String trimmed = value.trim();
        if (trimmed.startsWith("[")) {
            try {
                StringBuilder texts = new StringBuilder();
                for (JsonElement element : JsonParser.parseString(trimmed).getAsJsonArray()) {
                    if (texts.length() > 0) {
                        texts.append("；");
                    }
                    texts.append(text(element.getAsJsonObject(), "text"));
                }
                return texts.toString();
            } catch (RuntimeException notJson) {
                return trimmed;
            }
        }
        return trimmed;
    }

    private static List<String> split(String value) {
        List<String> parts = new ArrayList<>();
        if (value == null) {
            return parts;
        }
        for (String part : value.split("[,;，]")) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Yuan as text ("350", "12.5") to cents. */
    private static long cents(String yuan) {
        try {
            return Math.round(Double.parseDouble(yuan.trim()) * 100);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Cents to yuan with two decimals. */
    private static String yuan(long cents) {
        return String.format(Locale.ROOT, "%.2f", cents / 100.0);
    }
}
