// Stand-in back end (see StubServer): uploads, unit prices, WeChat pay orders and document print jobs.
package stub.backend;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stub.backend.StubServer.map;
import static stub.backend.StubServer.num;
import static stub.backend.StubServer.str;

class PrintApi {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private final Map<String, Map<String, Object>> files = new HashMap<>();
    private int lastOrder;

    PrintApi(StubServer s) {
        s.handlers.put("file/upload", (body, user) -> {
            if (!(body.get("upload_file") instanceof byte[])) throw new StubServer.ApiError(400, "缺少参数 upload_file");
            byte[] data = (byte[]) body.get("upload_file");
            if (!StubServer.md5(data).equalsIgnoreCase(str(body, "md5"))) throw new StubServer.ApiError(2001, "文件校验失败");
            int pages = 1;
            if (new String(data, 0, Math.min(5, data.length), StandardCharsets.ISO_8859_1).equals("%PDF-")) {
                Matcher m = PAGE.matcher(new String(data, StandardCharsets.ISO_8859_1));
                for (pages = 0; m.find(); ) pages++;
                if (pages == 0) throw new StubServer.ApiError(2002, "无法识别的PDF文件");
            }
            String resId = UUID.randomUUID().toString().replace("-", "");
            files.put(resId, map("resId", resId, "userId", user.get("userId"), "fileName", body.get("fileName"),
                    "pageCount", pages, "data", data));
            return map("resId", resId, "pageCount", pages);
        });
        s.handlers.put("price/unit", (body, user) -> map("stringValue", s.terminals.getProperty(s.terminal(body))));
        s.handlers.put("wxPay/unifiedOrder", (body, user) -> {
            Map<String, Object> order;
            if (body.containsKey("orderNo")) {
                order = s.orders.get(str(body, "orderNo"));
                if (order == null || !user.get("userId").equals(order.get("userId"))) throw new StubServer.ApiError(4001, "订单不存在");
                if (!"NOTPAY".equals(order.get("tradeState"))) throw new StubServer.ApiError(4002, "订单状态不可支付");
            } else {
                long fee = num(body, "totalFee");
                if (fee <= 0) throw new StubServer.ApiError(4003, "金额不正确");
                order = map("orderNo", String.format("P%tY%<tm%<td%06d", new Date(), ++lastOrder),
                        "userId", user.get("userId"), "deviceNo", s.terminal(body), "body", body.get("body"),
                        "totalFee", fee, "tradeState", "NOTPAY");
                s.orders.put((String) order.get("orderNo"), order);
            }
            Map<String, Object> req = map("appid", StubServer.APP_ID, "partnerid", StubServer.MCH_ID,
                    "prepayid", "wx" + s.token(), "package", "Sign=WXPay", "noncestr", s.token(),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            return map("appId", req.get("appid"), "mchId", req.get("partnerid"), "prepayId", req.get("prepayid"),
                    "nonceStr", req.get("noncestr"), "timestamp", req.get("timestamp"), "sign", StubServer.sign(req),
                    "orderNo", order.get("orderNo"));
        });
        s.handlers.put("wxPay/queryOrder", (body, user) -> {
            Map<String, Object> order = s.orders.get(str(body, "orderNo"));
            if (order == null || !user.get("userId").equals(order.get("userId"))) throw new StubServer.ApiError(4001, "订单不存在");
            String state = (String) order.get("tradeState");
            return map("returnCode", "SUCCESS", "returnMsg", "OK", "resultCode", "SUCCESS", "tradeState", state,
                    "tradeStateDesc", "SUCCESS".equals(state) ? "支付成功" : "NOTPAY".equals(state) ? "订单未支付" : "订单已关闭");
        });
        s.handlers.put("print/doc", (body, user) -> {
            String terminal = s.terminal(body);
            Map<String, Object> file = files.get(str(body, "resid"));
            if (file == null || !user.get("userId").equals(file.get("userId"))) throw new StubServer.ApiError(2003, "文件不存在");
            long copies = body.containsKey("copies") ? num(body, "copies") : 1;
            if (copies < 1) throw new StubServer.ApiError(400, "份数不正确");
            Map<String, Object> job = map("jobId", s.jobs.size() + 1, "userId", user.get("userId"), "terminalNo", terminal,
                    "resId", file.get("resId"), "fileName", file.get("fileName"), "copies", copies,
                    "pageSize", body.get("pageSize"), "pageCount", file.get("pageCount"), "time", System.currentTimeMillis());
            s.jobs.add(job);
            return job.get("jobId");
        });
    }
}
