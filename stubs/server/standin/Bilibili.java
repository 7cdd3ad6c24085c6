/*
 * Stand-in for the Bilibili API (api.bilibili.com) that ui/living and ui/up call: the live-room
 * search answers the rooms of stubs/data/api.bilibili.com/live_room.json whose title or uploader
 * name holds the keyword, and the uploader info answers the entry of up.json for the mid; other
 * paths are files of that folder (the covers).
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

final class Bilibili implements HttpHandler {
    private final Path dir;
    private final FileHost files;

    Bilibili(Path dir) {
        this.dir = dir;
        this.files = new FileHost(dir);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = StandIn.query(ex);
        JSONObject answer = new JSONObject();
        switch (ex.getRequestURI().getPath()) {
            case "/x/web-interface/search/type":
                // Other search_type values, such as video or user searches that the Bilibili
                // search answers, get code -400 here.
                if (!"live".equals(q.get("search_type"))) {
                    answer.fluentPut("code", -400).fluentPut("message", "请求错误");
                    break;
                }
                String keyword = q.getOrDefault("keyword", "");
                JSONArray rooms = new JSONArray();
                for (Object o : JSON.parseArray(read("live_room.json"))) {
                    JSONObject room = (JSONObject) o;
                    if (room.getString("title").contains(keyword) || room.getString("uname").contains(keyword)) {
                        rooms.add(room);
                    }
                }
                // All matching rooms come in one reply, whatever page is asked for, whereas the
                // Bilibili search returns results a page at a time.
                answer.fluentPut("code", 0).fluentPut("message", "0")
                        .fluentPut("data", new JSONObject().fluentPut("result", new JSONObject().fluentPut("live_room", rooms)));
                break;
            case "/x/space/acc/info":
                JSONObject up = JSON.parseObject(read("up.json")).getJSONObject(q.getOrDefault("mid", ""));
                if (up == null) {
                    answer.fluentPut("code", -404).fluentPut("message", "啥都木有");
                } else {
                    answer.fluentPut("code", 0).fluentPut("message", "0").fluentPut("data", up);
                }
                break;
            default:
                files.handle(ex);
                return;
        }
        StandIn.reply(ex, 200, "application/json", answer.toJSONString());
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8);
    }
}
