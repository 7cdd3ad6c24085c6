/*
 * Stand-in for the app's own server (the paths of net.Api, read from its annotations). Every reply
 * is the BaseResult envelope {code, msg, data}.
 * - splanResourceVersion: the start settings from resourceVersion.json; as a licence server it
 *   always refuses membership (level 0, an endLevelTime that has passed), and refuses a request
 *   that carries an inheritance or activation code (invited) with 403 and a message.
 * - GET /download.html: the app's download page, the appDownloadUrl of resourceVersion.json.
 * - billing (splanPay, splanShopBuy) answers unpaid; the paid cloud service (splanCloudSlotUpdate,
 *   splanEggDetail, splanCloudPetDetail, splanCloudTalentDetail, splanShopUpdate) refuses as unpaid.
 * - the data calls keep what the app uploads in memory and answer from it and from the files of
 *   its data folder.
 * - splanCloudInfo: the cloud page of a user who never paid (no membership end, no login held, as
 *   splanShopUpdate refuses): the prices, log and tasks of cloudInfo.json, each task with the slots.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import bravetra.zeaze.com.bravetra.net.Api;
import bravetra.zeaze.com.bravetra.net.BaseResult;
import retrofit2.http.GET;
import retrofit2.http.POST;

final class AppServer implements HttpHandler {
    static final int UNPAID = 402, REFUSED = 403, NOT_FOUND = 404;

    private final Path dir;
    private final Map<String, String> paths = new HashMap<>();
    /** Skill sets uploaded by splanuploadSkill: {uid, id, time, ids}. */
    private final List<JSONObject> skills = new ArrayList<>();
    /** Shared point plans: {id, json, isPrivate, userName, repeaterCode, createTime}. */
    private final List<JSONObject> plans = new ArrayList<>();
    /** Resource addresses an admin upload publishes (petManual, skillInfo, elemUrl). */
    private final JSONObject published = new JSONObject();

    AppServer(Path dir) throws IOException {
        this.dir = dir;
        for (Method m : Api.class.getMethods()) {
            POST post = m.getAnnotation(POST.class);
            GET get = m.getAnnotation(GET.class);
            paths.put("/" + (post != null ? post.value() : get.value()), m.getName());
        }
        for (Object o : JSON.parseArray(read("plans.json"))) plans.add((JSONObject) o);
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), method = null;
        for (Map.Entry<String, String> e : paths.entrySet()) {
            if (path.endsWith(e.getKey())) method = e.getValue();
        }
        if (method == null) {
            if (path.equals("/download.html")) StandIn.reply(ex, 200, "text/html", read("download.html"));
            else StandIn.reply(ex, 404, "text/plain", "no such path");
            return;
        }
        String body = StandIn.body(ex);
        JSONObject in = body.isEmpty() ? new JSONObject() : JSON.parseObject(body);
        JSONObject out = new JSONObject().fluentPut("code", BaseResult.SUCCESS).fluentPut("msg", "成功");
        switch (method) {
            case "splanResourceVersion":
                if (in.getString("invited") != null && !in.getString("invited").isEmpty()) {
                    out.fluentPut("code", REFUSED).put("msg", "引继码、激活码或交易单号无效，未能激活");
                    break;
                }
                JSONObject r = JSON.parseObject(read("resourceVersion.json"));
                r.putAll(published);
                r.put("level", 0);
                r.put("endLevelTime", System.currentTimeMillis() - 86400000L);
                r.put("isAdmin", 0);
                out.put("data", r);
                break;
            case "splanPay":
            case "splanShopBuy":
                out.fluentPut("code", UNPAID).put("msg", "未支付");
                break;
            case "splanCloudSlotUpdate":
            case "splanShopUpdate":
            case "splanEggDetail":
            case "splanCloudPetDetail":
            case "splanCloudTalentDetail":
                out.fluentPut("code", UNPAID).put("msg", "云服务未开通（未付费）");
                break;
            case "splanuploadSkill":
                uploadSkill(in);
                break;
            case "splanStatisticSkill":
                out.put("data", statisticSkill(in.getString("id")));
                break;
            case "splanPetShare":
                out.put("data", filter(read("petShare.json"), o -> o.getString("petId").equals(in.getString("petId"))));
                break;
            case "splanStatisticBattle":
                out.put("data", filter(read("statisticBattle.json"), o -> o.getIntValue("battleType") == in.getIntValue("battleType")
                        && o.getIntValue("rate") == in.getIntValue("rate")
                        && List.of(o.getString("id").split(",")).contains(in.getString("petId"))));
                break;
            case "splanResourceCultivate":
                out.put("data", cultivate(in));
                break;
            case "splanCultivateUpload":
                String refused = cultivateUpload(in);
                if (refused != null) out.fluentPut("code", REFUSED).put("msg", refused);
                break;
            case "splanAffectRate":
                out.put("data", deflate(JSON.parseArray(read("affectRate.json")).toJSONString()));
                break;
            case "splanCloudInfo":
                JSONObject cloud = JSON.parseObject(read("cloudInfo.json"));
                for (Object t : cloud.getJSONArray("tasks")) {
                    ((JSONObject) t).put("starDetail", new JSONObject().fluentPut("beans", JSON.parseArray(cloud.getString("slots"))).fluentPut("selectSlot", ""));
                }
                cloud.remove("slots");
                out.put("data", cloud.fluentPut("isLogin", 0).fluentPut("isSmallLogin", 0));
                break;
            case "splanShopList":
                out.put("data", JSON.parseArray(read("shopList.json")));
                break;
            default:
                out.fluentPut("code", NOT_FOUND).put("msg", "未实现");
        }
        StandIn.reply(ex, 200, "application/json", out.toJSONString());
    }

    private void uploadSkill(JSONObject in) {
        for (String key : new String[]{"petManual", "skillInfo"}) {
            if (in.getString(key) != null) published.put(key, in.getString(key));
        }
        if (in.getString("elem") != null) published.put("elemUrl", in.getString("elem"));
        JSONArray list = in.getJSONArray("list");
        if (list == null) return;
        for (Object o : list) {
            JSONObject pet = (JSONObject) o;
            JSONObject row = new JSONObject().fluentPut("uid", in.getString("uid")).fluentPut("id", pet.getIntValue("id"))
                    .fluentPut("time", pet.getLongValue("time")).fluentPut("ids", pet.getJSONArray("ids"));
            skills.removeIf(s -> s.getString("uid").equals(row.getString("uid")) && s.getIntValue("id") == row.getIntValue("id")
                    && s.getLongValue("time") == row.getLongValue("time"));
            skills.add(row);
        }
    }

    /** The skill sets uploaded for a pet, the most used first. */
    private JSONArray statisticSkill(String petId) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JSONObject s : skills) {
            if (String.valueOf(s.getIntValue("id")).equals(petId)) counts.merge(s.getJSONArray("ids").toJSONString(), 1, Integer::sum);
        }
        JSONArray out = new JSONArray();
        counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
                .forEach(e -> out.add(new JSONObject().fluentPut("ids", JSON.parseArray(e.getKey()))));
        return out;
    }

    private JSONObject cultivate(JSONObject in) {
        String me = in.getString("repeaterCode"), name = in.getString("name");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject p : plans) {
            boolean mine = p.getString("repeaterCode").equals(me);
            if ((mine || p.getIntValue("isPrivate") == 0) && (mine || in.getIntValue("isOnlyMine") != 1)
                    && (name == null || name.isEmpty() || JSON.parseObject(p.getString("json")).getString("name").contains(name))) {
                JSONObject row = new JSONObject(new LinkedHashMap<>(p));
                row.remove("repeaterCode");
                row.put("isMine", mine ? 1 : 0);
                found.add(row);
            }
        }
        JSONArray records = new JSONArray();
        if (in.getIntValue("isOnlyTotal") != 1) {
            int size = Math.max(1, in.getIntValue("pageSize")), from = (Math.max(1, in.getIntValue("pageNo")) - 1) * size;
            records.addAll(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())));
        }
        return new JSONObject().fluentPut("total", found.size()).fluentPut("records", records);
    }

    /** Deletes a plan or sets its privacy; only its owner may. Returns why it was refused, or null. */
    private String cultivateUpload(JSONObject in) {
        for (JSONObject p : plans) {
            if (!p.getString("id").equals(in.getString("id"))) continue;
            if (!p.getString("repeaterCode").equals(in.getString("repeaterCode"))) return "只能修改自己的方案";
            if (in.getIntValue("isDelete") == 1) plans.remove(p);
            else if (in.getInteger("isPrivate") != null) p.put("isPrivate", in.getIntValue("isPrivate"));
            return null;
        }
        return "方案不存在";
    }

    private static JSONArray filter(String json, java.util.function.Predicate<JSONObject> keep) {
        JSONArray out = new JSONArray();
        for (Object o : JSON.parseArray(json)) {
            if (keep.test((JSONObject) o)) out.add(o);
        }
        return out;
    }

    private static String deflate(String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(bytes, new Deflater())) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8);
    }
}
