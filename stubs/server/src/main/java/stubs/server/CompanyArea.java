// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

import static stubs.server.Raw.message;
import static stubs.server.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Companies, their files and contracts: the company management and inquiry lists, a company's
 * details, settings, file tree, financial filing and its invoice, payment, salary and advance
 * records; the file libraries of the file cabinet (company, personal, downloads); the contract
 * lists and form.
 *
 * Tables: "companies" (core name; here shortName, customerType, level, staffNumber, address,
 * introduction, picture, createTime, departmentId, secondDepartmentId, managerId (企业部长),
 * salaryUserId, and the advance settings dayQuota, monthQuota, weekAdvanceNum, monthAdvanceNum,
 * importDay); "contracts" (companyId, empty while tied to no company, clientName, batchNum,
 * contractType, signMain, signPrice, signUnit, startDate, endDate, otherRequire, personMainId,
 * personExamineId, personManagerId, invoiceType, invoiceProject, costContent, costOther, files
 * [{fileName, filePath}], terminated); "financialFilings" (companyId, the settlement fields,
 * informationStatus "0" in review / "1" in use / "2" refused, refuseReason, billing
 * [{billingProject, billingType, taxRate}]); a company's invoice, payment and salary records are
 * ApproveArea's "applications" of that customerId; "advanceRecords" (companyId, talentId, money, result);
 * "companyFiles" (companyId, parentId, folder, name, path, size); "libraryFiles" (kind 企业资料 /
 * 职位资料 / 公司文件, parentId, folder, name, path, size); "personFiles" (userId, parentId,
 * folder, name, path, size); "downloads" (userId, name, type, size, path, createTime). Seed dates
 * of contracts are given as days from today (startInDays, endInDays).
 */
public final class CompanyArea implements Area {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter BATCH = DateTimeFormatter.ofPattern("yyyyMMdd");

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        store.datesFromSeed("contracts", "startInDays", false, "startDate", null);
        store.datesFromSeed("contracts", "endInDays", false, "endDate", null);
        server.route("companyManager", this::companyManager);
        server.route("companyDelete", this::companyDelete);
        server.route("companyIntroduce", this::companyIntroduce);
        server.route("companyInquire", this::companyInquire);
        server.route("companyList", this::companyList);
        server.route("approveCompanyList", this::approveCompanyList);
        server.route("companyOption", this::companyOption);
        server.route("addCompany", this::addCompany);
        server.route("companySetting", this::companySetting);
        server.route("companyInfo", this::companyInfo);
        server.route("companyFinancial", this::companyFinancial);
        server.route("financialInfoTable", this::financialInfoTable);
        server.route("financialInfoTableEdit", this::financialInfoTableEdit);
        server.route("invoiceRecordList", this::invoiceRecordList);
        server.route("approvePayList", this::approvePayList);
        server.route("salaryRecordList", this::salaryRecordList);
        server.route("companyAdvanceRecord", this::companyAdvanceRecord);
        server.route("fileInfo", this::fileInfo);
        server.route("fileCompanyList", this::fileCompanyList);
        server.route("filePersonList", this::filePersonList);
        server.route("filePersonRename", this::filePersonRename);
        server.route("filePersonMove", this::filePersonMove);
        server.route("filePersonDelete", this::filePersonDelete);
        server.route("fileDownload", this::fileDownload);
        server.route("myDownload", this::myDownload);
        server.route("contractManage", this::contractManage);
        server.route("contractDetail", this::contractDetail);
        server.route("addContract", this::addContract);
        server.route("contractEnd", this::contractEnd);
    }

    // ---- companies ----

    /** The management list: filtered by name, contract type, company type, level and contract state. */
    private Object companyManager(Request request) {
        String name = request.param("customerName", "");
        String contractType = request.param("contractType", "");
        String type = request.param("type", "");
        String level = request.param("level", "");
        String dataType = request.param("dataType", "全部");
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonObject company : newestFirst(store.table("companies"))) {
                JsonObject contract = contractOf(company);
                String status = companyStatus(contract);
                if (!name.isEmpty() && !text(company, "name").contains(name) && !text(company, "shortName").contains(name)) {
                    continue;
                }
                if (!contractType.isEmpty() && !contractType.equals(text(contract, "contractType"))) {
                    continue;
                }
                if (!type.isEmpty() && !type.equals(text(company, "customerType"))) {
                    continue;
                }
                if (!level.isEmpty() && !level.equals(text(company, "level"))) {
                    continue;
                }
                if (!"全部".equals(dataType) && !dataType.equals(status)) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("customerId", text(company, "id"));
                item.put("customerName", text(company, "name"));
                item.put("customerLevel", text(company, "level"));
                item.put("customerType", text(company, "customerType"));
                item.put("customerNumber", text(company, "staffNumber"));
                item.put("statusName", status);
                item.put("datediff", contract == null ? "" : String.valueOf(Math.abs(daysLeft(contract))));
                item.put("postCount", String.valueOf(openPosts(company)));
                for (String field : new String[]{"dayQuota", "monthQuota", "weekAdvanceNum", "monthAdvanceNum", "importDay"}) {
                    item.put(field, text(company, field));
                }
                rows.add(item);
            }
        }
        return Paging.page(rows, request);
    }

    /** Deletes a company without open posts; its contracts are untied and its files go. */
    private Object companyDelete(Request request) throws Refusal {
        synchronized (store) {
            JsonObject company = company(request.param("customerId", ""));
            if (openPosts(company) > 0) {
                throw new Refusal("该企业还有在招职位，不能删除");
            }
            String id = text(company, "id");
            for (JsonObject contract : store.where("contracts", "companyId", id)) {
                contract.addProperty("companyId", "");
            }
            store.delete("companyFiles", "companyId", id);
            store.delete("financialFilings", "companyId", id);
            store.delete("companies", "id", id);
        }
        return message("删除成功");
    }

    /** One company's details, the header and introduction of its page and its edit form. */
    private Object companyIntroduce(Request request) throws Refusal {
        synchronized (store) {
            JsonObject company = company(request.param("customerId", ""));
            JsonObject contract = contractOf(company);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("customerId", text(company, "id"));
            data.put("customerName", text(company, "name"));
            data.put("customerShortName", text(company, "shortName"));
            data.put("customerType", text(company, "customerType"));
            data.put("customerLevel", text(company, "level"));
            data.put("customerNumber", text(company, "staffNumber"));
            data.put("customerAddress", text(company, "address"));
            data.put("customerIntroduction", text(company, "introduction"));
            data.put("customerPicture", text(company, "picture"));
            data.put("createTime", text(company, "createTime"));
            data.put("departmentId", text(company, "departmentId"));
            data.put("departmentName", name("departments", text(company, "departmentId"), "name"));
            data.put("secondDepartmentId", text(company, "secondDepartmentId"));
            data.put("secondDepartmentName", name("departments", text(company, "secondDepartmentId"), "name"));
            data.put("managerId", text(company, "managerId"));
            data.put("managerName", name("users", text(company, "managerId"), "userName"));
            data.put("salaryUserId", text(company, "salaryUserId"));
            data.put("salaryUserName", name("users", text(company, "salaryUserId"), "userName"));
            data.put("contractId", text(contract, "id"));
            data.put("batchNum", text(contract, "batchNum"));
            data.put("contractType", text(contract, "contractType"));
            data.put("statusName", companyStatus(contract));
            data.put("datediff", contract == null ? "" : String.valueOf(Math.abs(daysLeft(contract))));
            return data;
        }
    }

    /** 企业查询: every company whose name holds the text, with its minister, one page at a time. */
    private Object companyInquire(Request request) {
        String name = request.param("customerName", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonObject company : newestFirst(store.table("companies"))) {
                if (!name.isEmpty() && !text(company, "name").contains(name) && !text(company, "shortName").contains(name)) {
                    continue;
                }
                JsonObject manager = store.find("users", "id", text(company, "managerId"));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("customerId", text(company, "id"));
                item.put("customerName", text(company, "name"));
                item.put("customerLevel", text(company, "level"));
                item.put("customerType", text(company, "customerType"));
                item.put("customerNumber", text(company, "staffNumber"));
                item.put("contacts", text(manager, "userName"));
                item.put("contactsPath", text(manager, "imgPath"));
                item.put("contactsPhone", text(manager, "phone"));
                rows.add(item);
            }
        }
        return Paging.page(rows, request);
    }

    /** The companies to pick for a new post, with the state of their financial filing. */
    private Object companyList(Request request) {
        String content = request.param("content", "");
        List<Map<String, Object>> options = new ArrayList<>();
        synchronized (store) {
            for (JsonObject company : newestFirst(store.table("companies"))) {
                if (!content.isEmpty() && !text(company, "name").contains(content)) {
                    continue;
                }
                JsonObject manager = store.find("users", "id", text(company, "managerId"));
                JsonObject filing = store.find("financialFilings", "companyId", text(company, "id"));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("customer_id", text(company, "id"));
                item.put("customerName", text(company, "name"));
                item.put("customerType", text(company, "customerType"));
                item.put("customerLevel", text(company, "level"));
                item.put("customerNumber", text(company, "staffNumber"));
                item.put("contacts", text(manager, "userName"));
                item.put("contactsPath", text(manager, "imgPath"));
                item.put("informationStatus", text(filing, "informationStatus"));
                options.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("companyOptions", options);
        return data;
    }

    /** The customers an application can name; with manageCustomerFlag "Y" only the user's own. */
    private Object approveCompanyList(Request request) throws Refusal {
        String name = request.param("customerName", "");
        String ownerId = "Y".equals(request.param("manageCustomerFlag", ""))
                ? text(SignInArea.currentUser(store, request), "id") : null;
        List<Map<String, Object>> options = new ArrayList<>();
        synchronized (store) {
            for (JsonObject company : store.table("companies")) {
                if (!name.isEmpty() && !text(company, "name").contains(name)) {
                    continue;
                }
                if (ownerId != null && !ownerId.equals(text(company, "managerId"))) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("customerId", text(company, "id"));
                item.put("customerName", text(company, "name"));
                options.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("companyOptions", options);
        return data;
    }

    /** The choices of the company and contract forms: departments, staff, contracts free to tie. */
    private Object companyOption(Request request) {
        String companyId = request.param("customerId", "");
        Map<String, Object> data = new LinkedHashMap<>();
        List<Map<String, Object>> departments = new ArrayList<>();
        List<Map<String, Object>> users = new ArrayList<>();
        List<Map<String, Object>> contracts = new ArrayList<>();
        synchronized (store) {
            for (JsonObject department : store.table("departments")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("departmentId", text(department, "id"));
                item.put("departmentName", text(department, "name"));
                departments.add(item);
            }
            for (JsonObject user : store.table("users")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("userId", text(user, "id"));
                item.put("userName", text(user, "userName"));
                users.add(item);
            }
            for (JsonObject contract : store.table("contracts")) {
                String owner = text(contract, "companyId");
                if (flag(contract, "terminated") || !(owner.isEmpty() || owner.equals(companyId))) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("contractId", text(contract, "id"));
                item.put("batchNum", text(contract, "batchNum"));
                item.put("clientName", text(contract, "clientName"));
                contracts.add(item);
            }
        }
        data.put("departments", departments);
        data.put("users", users);
        data.put("contracts", contracts);
        return data;
    }

    /** Adds a company (no customerId) or saves one; the full name must be new. */
    private Object addCompany(Request request) throws Refusal {
        String id = request.param("customerId", "");
        String name = request.param("customerName", "").trim();
        if (name.isEmpty()) {
            throw new Refusal("请填写企业全称");
        }
        synchronized (store) {
            JsonObject company = id.isEmpty() ? new JsonObject() : company(id);
            for (JsonObject other : store.table("companies")) {
                if (other != company && name.equals(text(other, "name"))) {
                    throw new Refusal("该企业已存在");
                }
            }
            String contractId = request.param("contractId", "");
            JsonObject contract = contractId.isEmpty() ? null : store.find("contracts", "id", contractId);
            if (!contractId.isEmpty() && contract == null) {
                throw new Refusal("该合同不存在");
            }
            String owner = text(contract, "companyId");
            if (contract != null && !owner.isEmpty() && !owner.equals(id)) {
                throw new Refusal("该合同已关联其他企业");
            }
            company.addProperty("name", name);
            company.addProperty("shortName", request.param("customerShortName", ""));
            company.addProperty("customerType", request.param("customerType", ""));
            company.addProperty("level", request.param("customerLevel", ""));
            company.addProperty("staffNumber", request.param("customerNumber", ""));
            company.addProperty("address", request.param("customerAddress", ""));
            company.addProperty("introduction", request.param("customerIntroduction", ""));
            company.addProperty("departmentId", request.param("departmentId", ""));
            company.addProperty("secondDepartmentId", request.param("secondDepartmentId", ""));
            company.addProperty("managerId", request.param("managerId", ""));
            company.addProperty("salaryUserId", request.param("salaryUserId", ""));
            if (id.isEmpty()) {
                company.addProperty("createTime", LocalDate.now().toString());
                store.insert("companies", "id", company);
            }
            if (contract != null) {
                contract.addProperty("companyId", text(company, "id"));
                contract.addProperty("clientName", name);
            }
        }
        return message(id.isEmpty() ? "添加成功" : "修改成功");
    }

    /** Saves a company's advance settings: whole numbers, the import day a day of the month. */
    private Object companySetting(Request request) throws Refusal {
        Map<String, String> values = new LinkedHashMap<>();
        for (String field : new String[]{"dayQuota", "monthQuota", "weekAdvanceNum", "monthAdvanceNum", "importDay"}) {
            String value = request.param(field, "").trim();
            if (!value.isEmpty() && !value.matches("\\d+")) {
                throw new Refusal("请填写整数");
            }
            values.put(field, value);
        }
        String importDay = values.get("importDay");
        if (!importDay.isEmpty() && (Integer.parseInt(importDay) < 1 || Integer.parseInt(importDay) > 31)) {
            throw new Refusal("考勤导入日应在1到31之间");
        }
        synchronized (store) {
            JsonObject company = company(request.param("customerId", ""));
            values.forEach(company::addProperty);
        }
        return message("保存成功");
    }

    /** One level of a company's file tree, or every file whose name holds the searched text. */
    private Object companyInfo(Request request) throws Refusal {
        String companyId = request.param("customerId", "");
        String fileName = request.param("fileName", "");
        String parentId = request.param("parentId", "");
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            company(companyId);
            for (JsonObject file : foldersFirst(store.where("companyFiles", "companyId", companyId))) {
                if (fileName.isEmpty() ? !parentId.equals(text(file, "parentId"))
                        : flag(file, "folder") || !text(file, "name").contains(fileName)) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("folderId", text(file, "id"));
                item.put("fileType", flag(file, "folder") ? 0 : 1);
                item.put("customerFileName", text(file, "name"));
                item.put("customerFileSize", text(file, "size"));
                item.put("customerFilePath", text(file, "path"));
                item.put("type", extension(text(file, "path")));
                item.put("createTime", text(file, "createTime"));
                list.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("folderList", list);
        return data;
    }

    // ---- financial filing ----

    /** Whether a post may be published for the company: status 0 yes, 1 in review, 2 refused, 3 none. */
    private Object companyFinancial(Request request) throws Refusal {
        String status;
        String msg;
        synchronized (store) {
            JsonObject company = company(request.param("customerId", ""));
            JsonObject filing = store.find("financialFilings", "companyId", text(company, "id"));
            String state = text(filing, "informationStatus");
            if (filing == null) {
                status = "3";
                msg = "该企业还没有财务信息备案表，请先提交备案表再发布职位";
            } else if ("0".equals(state)) {
                status = "1";
                msg = "该企业的财务信息备案表正在审核中，审核通过后才能发布职位";
            } else if ("2".equals(state)) {
                status = "2";
                msg = "该企业的财务信息备案表已被拒绝：" + text(filing, "refuseReason") + "，请修改后再提交";
            } else {
                status = "0";
                msg = "成功";
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", status);
        return Raw.answer("0", msg, data);
    }

    /** A company's financial filing; isEmpty "N" when it has none. */
    private Object financialInfoTable(Request request) throws Refusal {
        synchronized (store) {
            JsonObject company = company(request.param("customerId", ""));
            JsonObject filing = store.find("financialFilings", "companyId", text(company, "id"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("customerName", text(company, "name"));
            data.put("contractType", text(contractOf(company), "contractType"));
            data.put("isEmpty", filing == null ? "N" : "Y");
            if (filing != null) {
                Map<String, Object> info = new LinkedHashMap<>();
                for (String field : new String[]{"settleStandard", "settleAccount", "settleWay", "salaryDate",
                        "returnDate", "specialRequire", "salaryStandard", "informationStatus", "refuseReason",
                        "updateTime", "approvalTime"}) {
                    info.put(field, text(filing, field));
                }
                info.put("updateUserName", name("users", text(filing, "updateUserId"), "userName"));
                info.put("approvalName", name("users", text(filing, "approvalUserId"), "userName"));
                data.put("informationFiling", info);
                List<Map<String, Object>> billingList = new ArrayList<>();
                JsonArray billing = filing.has("billing") ? filing.getAsJsonArray("billing") : new JsonArray();
                for (int i = 0; i < billing.size(); i++) {
                    JsonObject row = billing.get(i).getAsJsonObject();
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("billingid", i + 1);
                    item.put("billingProject", text(row, "billingProject"));
                    item.put("billingType", text(row, "billingType"));
                    item.put("taxRate", text(row, "taxRate"));
                    billingList.add(item);
                }
                data.put("billingList", billingList);
            }
            return data;
        }
    }

    /**
     * Saves a company's filing ("save" a new one, "update" the one it has); it goes back to review.
     * Each billing row comes as one "billingList" value written as {billingProject=…, billingType=…,
     * taxRate=…}.
     */
    private Object financialInfoTableEdit(Request request) throws Refusal {
        String flag = request.param("flag", "");
        String[] required = {"settleStandard", "settleAccount", "settleWay", "salaryDate", "returnDate", "specialRequire"};
        for (String field : required) {
            if (request.param(field, "").trim().isEmpty()) {
                throw new Refusal("请填写完整的备案信息");
            }
        }
        JsonArray billing = new JsonArray();
        for (String value : request.params("billingList")) {
            JsonObject row = new JsonObject();
            String body = value.trim();
            if (body.startsWith("{") && body.endsWith("}")) {
                body = body.substring(1, body.length() - 1);
            }
            for (String pair : body.split(", ")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    String text = pair.substring(eq + 1);
                    row.addProperty(pair.substring(0, eq).trim(), "null".equals(text) ? "" : text);
                }
            }
            if (text(row, "billingProject").isEmpty() || text(row, "billingType").isEmpty() || text(row, "taxRate").isEmpty()) {
                throw new Refusal("开票项目没有填写完整");
            }
            billing.add(row);
        }
        if (billing.size() == 0) {
            throw new Refusal("没有开票项目");
        }
        String userId = signedInId(request);
        synchronized (store) {
            JsonObject company = company(request.param("customerId", ""));
            JsonObject filing = store.find("financialFilings", "companyId", text(company, "id"));
            if ("save".equals(flag) && filing != null) {
                throw new Refusal("该企业已有财务信息备案表");
            }
            if (!"save".equals(flag) && filing == null) {
                throw new Refusal("该企业还没有财务信息备案表");
            }
            if (filing == null) {
                filing = new JsonObject();
                filing.addProperty("companyId", text(company, "id"));
                store.insert("financialFilings", "id", filing);
            }
            for (String field : required) {
                filing.addProperty(field, request.param(field, "").trim());
            }
            filing.addProperty("salaryStandard", request.param("salaryStandard", "").trim());
            filing.add("billing", billing);
            filing.addProperty("informationStatus", "0");
            filing.addProperty("refuseReason", "");
            filing.addProperty("updateUserId", userId);
            filing.addProperty("updateTime", LocalDateTime.now().format(TIME));
            filing.addProperty("approvalUserId", "");
            filing.addProperty("approvalTime", "");
        }
        return message("提交成功，请等待审核");
    }

    // ---- approval-backed records ----

    private Object invoiceRecordList(Request request) {
        return records(request, "invoice", request.param("keyValue", ""), "countMoney");
    }

    private Object approvePayList(Request request) {
        return records(request, "other", request.param("keyValue", ""), "totalMoney");
    }

    private Object salaryRecordList(Request request) {
        return records(request, "wages", request.param("content", ""), "totalMoney");
    }

    /**
     * A company's applications of one type in ApproveArea's table (payments: the "other" ones
     * that pay; salary payouts: "wages", with their salary payment), searched by title, batch
     * number or salary table name.
     */
    private Object records(Request request, String approveType, String keyword, String moneyName) {
        String companyId = request.param("customerId", "");
        boolean wages = "wages".equals(approveType);
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonObject record : byCreateTime(store.where("applications", "customerId", companyId))) {
                JsonObject send = wages ? store.find("salarySends", "id", text(record, "forwardId")) : null;
                if (!approveType.equals(text(record, "approveType")) || "other".equals(approveType) && !"Y".equals(text(record, "isPay"))) {
                    continue;
                }
                if (!keyword.isEmpty() && !text(record, "title").contains(keyword) && !text(record, "batchNum").contains(keyword)
                        && !text(send, "originalName").contains(keyword)) {
                    continue;
                }
                long cents = number(text(record, "totalMoney"));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("applyId", text(record, "id"));
                item.put("createTime", text(record, "createTime"));
                item.put("title", text(record, "title"));
                item.put(moneyName, wages ? (Object) cents : String.format(Locale.ROOT, "%.2f", cents / 100.0));
                item.put("batchNum", text(record, "batchNum"));
                item.put("status", text(record, "status"));
                item.put("statusNote", ApproveArea.statusNote(text(record, "status")));
                if (wages) {
                    item.put("sendSalaryId", text(record, "forwardId"));
                    item.put("originalName", text(send, "originalName"));
                    item.put("originalDate", text(send, "originalDate"));
                }
                rows.add(item);
            }
        }
        return Paging.page(rows, request);
    }

    /** The advance applications of a company's staff, searched by name or ID card. */
    private Object companyAdvanceRecord(Request request) {
        String companyId = request.param("customerId", "");
        String keyword = request.param("keyValue", "");
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            for (JsonObject record : byCreateTime(store.where("advanceRecords", "companyId", companyId))) {
                JsonObject talent = store.find("talents", "id", text(record, "talentId"));
                String name = text(talent, "name");
                String idCard = text(talent, "idCard");
                if (!keyword.isEmpty() && !name.contains(keyword) && !idCard.contains(keyword)) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("applyName", name);
                item.put("ID_card", idCard);
                item.put("showMoney", text(record, "money"));
                item.put("result", text(record, "result"));
                item.put("createTime", text(record, "createTime"));
                list.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("total", 1);
        return data;
    }

    // ---- file libraries ----

    /** One folder of a library (企业资料 or 职位资料), or its files whose name holds the text. */
    private Object fileInfo(Request request) {
        return library(request.param("kind", ""), request.param("parentId", ""), request.param("fileName", ""));
    }

    private Object fileCompanyList(Request request) {
        return library("公司文件", request.param("parentId", ""), request.param("fileName", ""));
    }

    private Object library(String kind, String parentId, String fileName) {
        List<Map<String, Object>> files = new ArrayList<>();
        synchronized (store) {
            for (JsonObject file : foldersFirst(store.where("libraryFiles", "kind", kind))) {
                if (fileName.isEmpty() ? !parentId.equals(text(file, "parentId"))
                        : flag(file, "folder") || !text(file, "name").contains(fileName)) {
                    continue;
                }
                files.add(fileItem(file));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("files", files);
        return data;
    }

    /** One folder of the signed-in user's own files, and all the user's folders. */
    private Object filePersonList(Request request) throws Refusal {
        String userId = text(SignInArea.currentUser(store, request), "id");
        String parentId = request.param("parentId", "");
        List<Map<String, Object>> files = new ArrayList<>();
        List<Map<String, Object>> folders = new ArrayList<>();
        synchronized (store) {
            for (JsonObject file : foldersFirst(store.where("personFiles", "userId", userId))) {
                if (parentId.equals(text(file, "parentId"))) {
                    files.add(fileItem(file));
                }
                if (flag(file, "folder")) {
                    folders.add(fileItem(file));
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("files", files);
        data.put("folders", folders);
        return data;
    }

    private Object filePersonRename(Request request) throws Refusal {
        String name = request.param("fileName", "").trim();
        if (name.isEmpty()) {
            throw new Refusal("名称不能为空");
        }
        synchronized (store) {
            JsonObject file = ownFile(request);
            file.addProperty("name", name);
        }
        return message("重命名成功");
    }

    /** Moves a file into one of the user's folders, or to the top ("" parentId). */
    private Object filePersonMove(Request request) throws Refusal {
        String parentId = request.param("parentId", "");
        synchronized (store) {
            JsonObject file = ownFile(request);
            if (flag(file, "folder")) {
                throw new Refusal("文件夹不能移动");
            }
            if (!parentId.isEmpty()) {
                JsonObject folder = store.find("personFiles", "id", parentId);
                if (folder == null || !flag(folder, "folder") || !text(folder, "userId").equals(text(file, "userId"))) {
                    throw new Refusal("目标文件夹不存在");
                }
            }
            file.addProperty("parentId", parentId);
        }
        return message("移动成功");
    }

    /** Deletes one of the user's files, or a folder with what it holds. */
    private Object filePersonDelete(Request request) throws Refusal {
        synchronized (store) {
            JsonObject file = ownFile(request);
            String id = text(file, "id");
            store.delete("personFiles", "parentId", id);
            store.delete("personFiles", "id", id);
        }
        return message("删除成功");
    }

    /** Keeps a download in the signed-in user's 我的下载. */
    private Object fileDownload(Request request) throws Refusal {
        String userId = text(SignInArea.currentUser(store, request), "id");
        String path = request.param("filePath", "");
        if (path.isEmpty()) {
            throw new Refusal("文件地址不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("name", request.param("fileName", ""));
        row.addProperty("type", request.param("type", extension(path)));
        row.addProperty("size", request.param("fileSize", ""));
        row.addProperty("path", path);
        row.addProperty("createTime", LocalDateTime.now().format(TIME));
        synchronized (store) {
            store.insert("downloads", "id", row);
        }
        return message("下载成功，可在文件柜的我的下载中查看");
    }

    /** The signed-in user's downloads, newest first. */
    private Object myDownload(Request request) throws Refusal {
        String userId = text(SignInArea.currentUser(store, request), "id");
        List<Map<String, Object>> files = new ArrayList<>();
        synchronized (store) {
            for (JsonObject row : byCreateTime(store.where("downloads", "userId", userId))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("fileName", text(row, "name"));
                item.put("type", text(row, "type"));
                item.put("fileSize", text(row, "size"));
                item.put("filePath", text(row, "path"));
                item.put("createTime", text(row, "createTime"));
                files.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("files", files);
        return data;
    }

    // ---- contracts ----

    /** The contracts of one state ("全部" all), searched by customer or number, newest first. */
    private Object contractManage(Request request) {
        String statusName = request.param("statusName", "全部");
        String keyword = request.param("keyValue", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonObject contract : newestFirst(store.table("contracts"))) {
                String status = contractStatus(contract);
                if (!"全部".equals(statusName) && !statusName.equals(status)) {
                    continue;
                }
                if (!keyword.isEmpty() && !clientName(contract).contains(keyword) && !text(contract, "batchNum").contains(keyword)) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("contractId", text(contract, "id"));
                item.put("clientName", clientName(contract));
                item.put("batchNum", text(contract, "batchNum"));
                item.put("contractType", text(contract, "contractType"));
                item.put("statusName", status);
                item.put("datediff", String.valueOf(daysLeft(contract)));
                item.put("invoiceType", text(contract, "invoiceType"));
                item.put("invoiceProject", text(contract, "invoiceProject"));
                item.put("files", contractFiles(contract));
                rows.add(item);
            }
        }
        return Paging.page(rows, request);
    }

    private Object contractDetail(Request request) throws Refusal {
        synchronized (store) {
            JsonObject contract = contract(request.param("contractId", ""));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("contractId", text(contract, "id"));
            data.put("batchNum", text(contract, "batchNum"));
            data.put("statusName", contractStatus(contract));
            data.put("clientName", clientName(contract));
            for (String field : new String[]{"contractType", "signMain", "signPrice", "signUnit", "startDate", "endDate",
                    "otherRequire", "invoiceType", "invoiceProject", "costContent", "costOther"}) {
                data.put(field, text(contract, field));
            }
            for (String person : new String[]{"personMain", "personExamine", "personManager"}) {
                String userId = text(contract, person + "Id");
                data.put(person + "Id", userId);
                data.put(person + "Name", name("users", userId, "userName"));
            }
            data.put("files", contractFiles(contract));
            return data;
        }
    }

    /**
     * Saves the contract form: "add" a new contract, "edit" one, "again" a renewal of one (a new
     * contract for the same company). The customer is tied to the company of that name when there
     * is one. Attachments come as ";"-joined paths and names.
     */
    private Object addContract(Request request) throws Refusal {
        String flag = request.param("flag", "add");
        String clientName = request.param("clientName", "").trim();
        if (request.param("contractType", "").isEmpty() || clientName.isEmpty() || request.param("signMain", "").isEmpty()) {
            throw new Refusal("请填写完整的合同信息");
        }
        LocalDate start = date(request.param("startDate", ""));
        LocalDate end = date(request.param("endDate", ""));
        if (end.isBefore(start)) {
            throw new Refusal("结束日期不能早于开始日期");
        }
        String price = request.param("signPrice", "").trim();
        if (!price.isEmpty() && !price.matches("\\d+(\\.\\d+)?")) {
            throw new Refusal("签约单价应为数字");
        }
        synchronized (store) {
            JsonObject contract;
            if ("edit".equals(flag)) {
                contract = contract(request.param("contractId", ""));
                if (flag(contract, "terminated")) {
                    throw new Refusal("已终止的合同不能编辑");
                }
            } else {
                contract = new JsonObject();
                if ("again".equals(flag)) {
                    JsonObject old = contract(request.param("contractId", ""));
                    contract.addProperty("companyId", text(old, "companyId"));
                    contract.addProperty("renewedFrom", text(old, "id"));
                }
                contract.addProperty("batchNum", newBatchNum());
                contract.addProperty("terminated", false);
            }
            JsonObject company = null;
            for (JsonObject row : store.table("companies")) {
                if (clientName.equals(text(row, "name"))) {
                    company = row;
                }
            }
            if (company != null) {
                contract.addProperty("companyId", text(company, "id"));
            } else if (!text(contract, "companyId").isEmpty()
                    && !clientName.equals(text(store.find("companies", "id", text(contract, "companyId")), "name"))) {
                contract.addProperty("companyId", "");
            }
            if (!contract.has("companyId")) {
                contract.addProperty("companyId", "");
            }
            contract.addProperty("clientName", clientName);
            for (String field : new String[]{"contractType", "signMain", "signUnit", "otherRequire", "personMainId",
                    "personExamineId", "personManagerId", "invoiceType", "invoiceProject", "costContent", "costOther"}) {
                contract.addProperty(field, request.param(field, "").trim());
            }
            contract.addProperty("signPrice", price);
            contract.addProperty("startDate", start.toString());
            contract.addProperty("endDate", end.toString());
            JsonArray files = new JsonArray();
            String[] paths = request.param("filePaths", "").split(";");
            String[] names = request.param("fileNames", "").split(";");
            for (int i = 0; i < paths.length; i++) {
                if (paths[i].trim().isEmpty()) {
                    continue;
                }
                JsonObject file = new JsonObject();
                file.addProperty("filePath", paths[i].trim());
                file.addProperty("fileName", i < names.length && !names[i].trim().isEmpty() ? names[i].trim()
                        : paths[i].substring(paths[i].lastIndexOf('/') + 1));
                files.add(file);
            }
            contract.add("files", files);
            if (!"edit".equals(flag)) {
                store.insert("contracts", "id", contract);
            }
        }
        return message("edit".equals(flag) ? "修改成功" : "again".equals(flag) ? "续签成功" : "添加成功");
    }

    private Object contractEnd(Request request) throws Refusal {
        synchronized (store) {
            JsonObject contract = contract(request.param("contractId", ""));
            if (flag(contract, "terminated")) {
                throw new Refusal("该合同已终止");
            }
            contract.addProperty("terminated", true);
        }
        return message("合同已终止");
    }

    // ---- helpers ----

    private JsonObject company(String id) throws Refusal {
        JsonObject company = store.find("companies", "id", id);
        if (company == null) {
            throw new Refusal("该企业不存在");
        }
        return company;
    }

    private JsonObject contract(String id) throws Refusal {
        JsonObject contract = store.find("contracts", "id", id);
        if (contract == null) {
            throw new Refusal("该合同不存在");
        }
        return contract;
    }

    /** The signed-in user's own file named by "fileId". */
    private JsonObject ownFile(Request request) throws Refusal {
        String userId = text(SignInArea.currentUser(store, request), "id");
        JsonObject file = store.find("personFiles", "id", request.param("fileId", ""));
        if (file == null || !userId.equals(text(file, "userId"))) {
            throw new Refusal("该文件不存在");
        }
        return file;
    }

    private String signedInId(Request request) {
        try {
            return text(SignInArea.currentUser(store, request), "id");
        } catch (Refusal refusal) {
            return "";
        }
    }

    /** The company's current contract: the one that started last. */
    private JsonObject contractOf(JsonObject company) {
        JsonObject latest = null;
        for (JsonObject contract : store.where("contracts", "companyId", text(company, "id"))) {
            if (latest == null || text(contract, "startDate").compareTo(text(latest, "startDate")) > 0) {
                latest = contract;
            }
        }
        return latest;
    }

    private static String companyStatus(JsonObject contract) {
        return contract == null ? "未关联" : contractStatus(contract);
    }

    private static String contractStatus(JsonObject contract) {
        if (flag(contract, "terminated")) {
            return "终止";
        }
        return daysLeft(contract) < 0 ? "已到期" : "正常";
    }

    /** Days from today to the contract's end, negative once it has expired. */
    private static long daysLeft(JsonObject contract) {
        try {
            return ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(text(contract, "endDate")));
        } catch (DateTimeParseException e) {
            return 0;
        }
    }

    private String clientName(JsonObject contract) {
        JsonObject company = store.find("companies", "id", text(contract, "companyId"));
        return company != null ? text(company, "name") : text(contract, "clientName");
    }

    private List<Map<String, Object>> contractFiles(JsonObject contract) {
        List<Map<String, Object>> files = new ArrayList<>();
        if (contract.has("files")) {
            for (JsonElement element : contract.getAsJsonArray("files")) {
                JsonObject file = element.getAsJsonObject();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("fileName", text(file, "fileName"));
                item.put("filePath", text(file, "filePath"));
                item.put("type", extension(text(file, "filePath")));
                files.add(item);
            }
        }
        return files;
    }

    private String newBatchNum() {
        String prefix = "HT" + LocalDate.now().format(BATCH);
        int count = 0;
        for (JsonObject contract : store.table("contracts")) {
            if (text(contract, "batchNum").startsWith(prefix)) {
                count++;
            }
        }
        return prefix + String.format("%03d", count + 1);
    }

    /** The company's posts still recruiting (state 正常, or no state given). */
    private int openPosts(JsonObject company) {
        int count = 0;
        for (JsonObject post : store.where("posts", "companyId", text(company, "id"))) {
            String state = text(post, "state");
            if (state.isEmpty() || "正常".equals(state)) {
                count++;
            }
        }
        return count;
    }

    private static Map<String, Object> fileItem(JsonObject file) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("fileId", text(file, "id"));
        item.put("fileName", text(file, "name"));
        item.put("type", extension(text(file, "path")));
        item.put("fileSize", text(file, "size"));
        item.put("filePath", text(file, "path"));
        item.put("createTime", text(file, "createTime"));
        item.put("fileFlag", flag(file, "folder") ? 0 : 1);
        return item;
    }

    private static LocalDate date(String value) throws Refusal {
        try {
            return LocalDate.parse(value.trim());
        } catch (DateTimeParseException e) {
            throw new Refusal("请选择合同的开始和结束日期");
        }
    }

    private static String extension(String path) {
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        return dot > slash && dot < path.length() - 1 ? path.substring(dot + 1) : "";
    }

    private String name(String table, String id, String field) {
        return text(store.find(table, "id", id), field);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingLong((JsonObject row) -> number(text(row, "id"))).reversed());
        return sorted;
    }

    private static List<JsonObject> byCreateTime(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing((JsonObject row) -> text(row, "createTime")).reversed());
        return sorted;
    }

    private static List<JsonObject> foldersFirst(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing((JsonObject row) -> flag(row, "folder") ? 0 : 1)
                .thenComparing(row -> text(row, "name")));
        return sorted;
    }

    private static long number(String id) {
        try {
            return Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean flag(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value instanceof JsonPrimitive && ("true".equals(value.getAsString()) || "1".equals(value.getAsString()));
    }
}
