// Stand-in back end (see StubServer): WeChat card-package invoices (ticket, invoice details) and printing their PDFs.
package stub.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.StubServer.map;
import static stub.backend.StubServer.num;

class WeixinApi {
    private final Map<String, String> tickets = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> cards = new HashMap<>();

    WeixinApi(StubServer s) {
        s.handlers.put("weixin/getApiTicket", (body, user) -> {
            String appId = StubServer.str(body, body.containsKey("appId") ? "appId" : "appid");
            String ticket = tickets.computeIfAbsent(appId, k -> s.token());
            return map("accessToken", s.token(), "apiTicket", ticket);
        });
        s.handlers.put("weixin/getInvoiceInfo", (body, user) -> {
            List<Map<String, Object>> invoices = new ArrayList<>();
            for (Object card : list(body, "cardList")) {
                Object cardId = card instanceof Map ? ((Map<?, ?>) card).get("card_id") : null;
                if (!cards.containsKey(cardId)) throw new StubServer.ApiError(5001, "卡券不存在 " + cardId);
                invoices.addAll(cards.get(cardId));
            }
            return map("invoices", invoices);
        });
        s.handlers.put("weixin/print", (body, user) -> {
            String terminal = s.terminal(body);
            long copies = body.containsKey("copies") ? num(body, "copies") : 1;
            for (Object url : list(body, "pdfUrls")) {
                s.jobs.add(map("jobId", s.jobs.size() + 1, "userId", user.get("userId"), "terminalNo", terminal,
                        "pdfUrl", url, "copies", copies, "pageSize", body.get("pageSize"), "time", System.currentTimeMillis()));
            }
            return null;
        });
    }

    void addInvoice(String cardId, Map<String, Object> invoice) {
        cards.computeIfAbsent(cardId, k -> new ArrayList<>()).add(invoice);
    }

    private static List<?> list(Map<String, Object> body, String key) throws StubServer.ApiError {
        Object v = body.get(key);
        if (!(v instanceof List) || ((List<?>) v).isEmpty()) throw new StubServer.ApiError(400, "缺少参数 " + key);
        return (List<?>) v;
    }
}
