// Stand-in back end (see StubServer): invoice check orders, their results once paid, check history and the order list.
package stub.backend;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stub.backend.StubServer.map;
import static stub.backend.StubServer.num;
import static stub.backend.StubServer.str;

class CheckApi {
    static final BigDecimal UNIT_PRICE = new BigDecimal("0.20");
    private int lastOrder;
    private int lastCheck;

    CheckApi(StubServer s) {
        s.handlers.put("check/createOrder", (body, user) -> {
            Object infos = body.get("checkInfos");
            if (!(infos instanceof List) || ((List<?>) infos).isEmpty()) throw new StubServer.ApiError(400, "缺少参数 checkInfos");
            List<Map<String, Object>> checks = new ArrayList<>();
            for (Object info : (List<?>) infos) checks.add(check((Map<?, ?>) info));
            int count = checks.size();
            Map<String, Object> order = map("orderNo", String.format("C%tY%<tm%<td%06d", new Date(), ++lastOrder),
                    "userId", user.get("userId"), "unitPrice", UNIT_PRICE.toPlainString(), "count", count,
                    "totalFee", UNIT_PRICE.multiply(new BigDecimal(count)).toPlainString(),
                    "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                    "tradeState", "NOTPAY", "checks", checks);
            s.orders.put((String) order.get("orderNo"), order);
            return map("orderNo", order.get("orderNo"), "unitPrice", order.get("unitPrice"), "count", count,
                    "totalFee", order.get("totalFee"), "createTime", order.get("createTime"));
        });
        s.handlers.put("check/result", (body, user) -> {
            Map<String, Object> order = order(s, user, str(body, "orderNo"));
            if (!"SUCCESS".equals(order.get("tradeState"))) throw new StubServer.ApiError(4004, "订单未支付");
            return map("page", 1, "total", 1, "checks", order.get("checks"));
        });
        s.handlers.put("check/history", (body, user) -> {
            List<Object> checks = new ArrayList<>();
            for (Map<String, Object> order : orders(s, user)) {
                if ("SUCCESS".equals(order.get("tradeState"))) checks.addAll((List<?>) order.get("checks"));
            }
            return page(body, "checks", checks);
        });
        s.handlers.put("check/orderList", (body, user) -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> order : orders(s, user)) {
                rows.add(map("orderNo", order.get("orderNo"), "orderState", order.get("tradeState"), "count", order.get("count"),
                        "totalFee", order.get("totalFee"), "createTime", order.get("createTime")));
            }
            return page(body, "orders", rows);
        });
        s.handlers.put("check/cancelOrder", (body, user) -> {
            Map<String, Object> order = order(s, user, str(body, "orderNo"));
            if (!"NOTPAY".equals(order.get("tradeState"))) throw new StubServer.ApiError(4002, "订单状态不可取消");
            order.put("tradeState", "CLOSED");
            return null;
        });
    }

    /** A check's state follows the rules of the invoice's type: a 12-digit code needs the check code, a 10-digit one the amount. */
    private Map<String, Object> check(Map<?, ?> info) {
        String code = text(info.get("invoiceCode")), no = text(info.get("invoiceNo")), date = text(info.get("invoiceDate"));
        String fee = text(info.get("feeWithoutTax")), checkCode = text(info.get("checkCode"));
        String desc = !code.matches("\\d{10}|\\d{12}") ? "发票代码有误" : !no.matches("\\d{8}") ? "发票号码有误"
                : !validDate(date) ? "开票日期有误" : code.length() == 12 && !checkCode.matches("\\d{6}|\\d{20}") ? "校验码有误"
                : code.length() == 10 && !fee.matches("\\d+(\\.\\d{1,2})?") ? "开票金额有误" : null;
        return map("id", String.valueOf(++lastCheck), "invoiceCode", code, "invoiceNo", no, "invoiceDate", date,
                "amount", fee, "checkState", desc == null ? "SUCCESS" : "FAILURE", "checkStateDesc", desc == null ? "查验一致" : desc);
    }

    /** Issued within the last year and before today. */
    private static boolean validDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        try {
            Date day = format.parse(date);
            Calendar floor = Calendar.getInstance();
            floor.add(Calendar.YEAR, -1);
            return !day.before(format.parse(format.format(floor.getTime()))) && day.before(format.parse(format.format(new Date())));
        } catch (ParseException e) {
            return false;
        }
    }

    private static String text(Object v) {
        return v == null ? "" : v.toString();
    }

    private static Map<String, Object> order(StubServer s, Map<String, Object> user, String orderNo) throws StubServer.ApiError {
        Map<String, Object> order = s.orders.get(orderNo);
        if (order == null || !order.containsKey("checks") || !user.get("userId").equals(order.get("userId"))) {
            throw new StubServer.ApiError(4001, "订单不存在");
        }
        return order;
    }

    private static List<Map<String, Object>> orders(StubServer s, Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : s.orders.values()) {
            if (order.containsKey("checks") && user.get("userId").equals(order.get("userId"))) list.add(order);
        }
        list.sort((a, b) -> ((String) a.get("orderNo")).compareTo((String) b.get("orderNo")));
        return list;
    }

    /** One page of rows: total is the number of pages (at least 1). */
    private static Map<String, Object> page(Map<String, Object> body, String key, List<Object> rows) throws StubServer.ApiError {
        long size = num(body, "rows"), page = num(body, "page");
        if (size < 1 || page < 1) throw new StubServer.ApiError(400, "分页参数不正确");
        int from = (int) Math.min(rows.size(), (page - 1) * size), to = (int) Math.min(rows.size(), page * size);
        return map("page", page, "total", Math.max(1, (rows.size() + size - 1) / size), key, rows.subList(from, to));
    }
}
