// Stand-in back end (see StubServer): log-in by SMS code; the "SMS" is printed on the console.
package stub.backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static stub.backend.StubServer.map;
import static stub.backend.StubServer.str;

class UserApi {
    final Map<String, String> codes = new HashMap<>();
    private final Map<String, Map<String, Object>> users = new HashMap<>();
    private int lastUserId = 10000;

    UserApi(StubServer s) {
        s.open.add("user/sendAuthCode");
        s.handlers.put("user/sendAuthCode", (body, user) -> {
            String mobile = str(body, "mobile");
            if (!mobile.matches("1\\d{10}")) throw new StubServer.ApiError(1001, "手机号格式不正确");
            String code = String.format("%06d", s.random.nextInt(1000000));
            codes.put(mobile, code);
            System.out.println("SMS to " + mobile + ": code " + code);
            return null;
        });
        s.open.add("user/loginByCode");
        s.handlers.put("user/loginByCode", (body, user) -> {
            String mobile = str(body, "mobile");
            if (!str(body, "code").equals(codes.get(mobile))) throw new StubServer.ApiError(1002, "验证码错误");
            codes.remove(mobile);
            Map<String, Object> account = users.get(mobile);
            if (account == null) {
                account = map("userId", String.valueOf(++lastUserId), "mobile", mobile,
                        "userName", "用户" + mobile.substring(7), "userType", "1",
                        "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                users.put(mobile, account);
            }
            account.put("token", s.token());
            s.tokens.put((String) account.get("token"), account);
            return account;
        });
    }
}
