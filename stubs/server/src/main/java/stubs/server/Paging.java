// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Cuts a list into pages: {"list": rows of the page, "total": number of pages}. */
public final class Paging {
    private Paging() {
    }

    public static Map<String, Object> page(List<?> rows, Request request) {
        int page = Math.max(1, request.intParam("page", 1));
        int pageSize = request.intParam("pageSize", 30);
        if (pageSize <= 0) {
            pageSize = 30;
        }
        int pages = Math.max(1, (rows.size() + pageSize - 1) / pageSize);
        int from = (int) Math.min(rows.size(), (long) (page - 1) * pageSize);
        int to = Math.min(rows.size(), from + pageSize);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", new ArrayList<>(rows.subList(from, to)));
        result.put("total", pages);
        return result;
    }
}
