// Stand-in back end (see StubServer): each user's bound devices, device state, print history and printing paid check results.
package stub.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.StubServer.map;
import static stub.backend.StubServer.num;
import static stub.backend.StubServer.str;

class DeviceApi {
    private final Map<Object, List<String>> bound = new HashMap<>();

    DeviceApi(StubServer s) {
        s.handlers.put("device/list", (body, user) -> {
            List<Map<String, Object>> records = new ArrayList<>();
            for (String no : devices(user)) records.add(map("deviceNo", no));
            return map("records", records);
        });
        s.handlers.put("device/bind", (body, user) -> {
            String no = s.terminal(body);
            if (devices(user).contains(no)) throw new StubServer.ApiError(3002, "设备已绑定");
            devices(user).add(no);
            return null;
        });
        s.handlers.put("device/delete", (body, user) -> {
            if (!devices(user).remove(str(body, "deviceNo"))) throw new StubServer.ApiError(3003, "设备未绑定");
            return null;
        });
        // A device is online when it is one of the known terminals.
        s.handlers.put("device/check", (body, user) -> s.terminals.getProperty(str(body, "deviceNo")) == null ? "offline" : "online");
        s.handlers.put("print/history", (body, user) -> {
            long rows = num(body, "rows"), skip = (num(body, "page") - 1) * rows;
            List<Map<String, Object>> records = new ArrayList<>();
            for (int i = s.jobs.size() - 1; i >= 0 && records.size() < rows; i--) {
                if (user.get("userId").equals(s.jobs.get(i).get("userId")) && skip-- <= 0) records.add(s.jobs.get(i));
            }
            return map("records", records);
        });
        s.handlers.put("print/check", (body, user) -> {
            String terminal = s.terminal(body);
            long copies = body.containsKey("copies") ? num(body, "copies") : 1;
            if (copies < 1) throw new StubServer.ApiError(400, "份数不正确");
            Object ids = body.get("checkIds");
            if (!(ids instanceof List) || ((List<?>) ids).isEmpty()) throw new StubServer.ApiError(400, "缺少参数 checkIds");
            List<Object> paidCheckIds = new ArrayList<>();
            for (Map<String, Object> order : s.orders.values()) {
                if (user.get("userId").equals(order.get("userId")) && "SUCCESS".equals(order.get("tradeState")) && order.get("checks") != null) {
                    for (Object check : (List<?>) order.get("checks")) paidCheckIds.add(((Map<?, ?>) check).get("id"));
                }
            }
            for (Object id : (List<?>) ids) {
                if (!paidCheckIds.contains(id)) throw new StubServer.ApiError(4005, "查验结果不存在 " + id);
            }
            for (Object id : (List<?>) ids) {
                s.jobs.add(map("jobId", s.jobs.size() + 1, "userId", user.get("userId"), "terminalNo", terminal,
                        "checkId", id, "copies", copies, "pageSize", body.get("pageSize"), "time", System.currentTimeMillis()));
            }
            return null;
        });
    }

    private List<String> devices(Map<String, Object> user) {
        return bound.computeIfAbsent(user.get("userId"), k -> new ArrayList<>());
    }
}
