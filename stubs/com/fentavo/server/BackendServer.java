// 代替应用的后台服务：意见反馈、天气推送设置、关注城市天气三个接口，
// 应答与 BaseModule 同形 {code, message, data}。
package com.fentavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendServer {
    private static final Map<String, String[]> WEATHER = new HashMap<>();

    static {
        WEATHER.put("北京", new String[]{"晴", "-3~8°C"});
        WEATHER.put("上海", new String[]{"多云", "6~12°C"});
        WEATHER.put("广州", new String[]{"小雨", "15~21°C"});
        WEATHER.put("深圳", new String[]{"阴", "17~23°C"});
        WEATHER.put("杭州", new String[]{"多云", "5~13°C"});
        WEATHER.put("南京", new String[]{"晴", "4~11°C"});
        WEATHER.put("成都", new String[]{"阴", "6~11°C"});
        WEATHER.put("重庆", new String[]{"小雨", "8~12°C"});
        WEATHER.put("武汉", new String[]{"晴", "3~12°C"});
        WEATHER.put("西安", new String[]{"晴", "-1~9°C"});
        WEATHER.put("海淀", new String[]{"晴", "-4~7°C"});
        WEATHER.put("朝阳", new String[]{"晴", "-3~8°C"});
        WEATHER.put("浦东新区", new String[]{"多云", "7~12°C"});
        WEATHER.put("天津", new String[]{"晴", "-4~6°C"});
        WEATHER.put("珠海", new String[]{"多云", "16~22°C"});
        WEATHER.put("佛山", new String[]{"小雨", "14~20°C"});
        WEATHER.put("西湖", new String[]{"多云", "5~13°C"});
        WEATHER.put("宁波", new String[]{"阴", "6~12°C"});
        WEATHER.put("温州", new String[]{"多云", "8~15°C"});
        WEATHER.put("苏州", new String[]{"晴", "4~11°C"});
        WEATHER.put("无锡", new String[]{"晴", "3~11°C"});
        WEATHER.put("绵阳", new String[]{"阴", "5~10°C"});
        WEATHER.put("九寨沟", new String[]{"小雪", "-6~4°C"});
        WEATHER.put("宜昌", new String[]{"多云", "4~12°C"});
        WEATHER.put("延安", new String[]{"晴", "-8~5°C"});
        WEATHER.put("合肥", new String[]{"晴", "2~10°C"});
        WEATHER.put("黄山", new String[]{"多云", "1~9°C"});
        WEATHER.put("海口", new String[]{"多云", "19~25°C"});
        WEATHER.put("三亚", new String[]{"晴", "21~27°C"});
        WEATHER.put("昆明", new String[]{"晴", "5~17°C"});
        WEATHER.put("丽江", new String[]{"晴", "0~14°C"});
        WEATHER.put("南宁", new String[]{"阴", "13~19°C"});
        WEATHER.put("桂林", new String[]{"小雨", "9~14°C"});
        WEATHER.put("长沙", new String[]{"阴", "5~11°C"});
        WEATHER.put("张家界", new String[]{"小雨", "4~10°C"});
    }

    /** 收到的请求，按到达顺序 */
    public final List<Received> received = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public static class Received {
        public final String path;
        public final Headers headers;
        /** 请求体，不是 JSON 对象时为 null */
        public final JsonObject body;

        Received(String path, Headers headers, JsonObject body) {
            this.path = path;
            this.headers = headers;
            this.body = body;
        }
    }

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        JsonObject body = null;
        try {
            body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            // 非 JSON 对象
        }
        received.add(new Received(path, exchange.getRequestHeaders(), body));
        int status = 200;
        JsonObject answer;
        if (body == null) {
            status = 400;
            answer = reply(400, "请求数据格式错误", new JsonPrimitive("请求数据格式错误"));
        } else if (path.equals("feedback")) {
            answer = text(body, "detail").trim().isEmpty() ? reply(1001, "请填写问题详情", null) : reply(200, "提交成功", null);
        } else if (path.equals("push/remind")) {
            answer = pushRemind(body);
        } else if (path.equals("weather/focusCityList")) {
            answer = focusCityList(body);
        } else {
            status = 404;
            answer = reply(404, "接口不存在", null);
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private static JsonObject pushRemind(JsonObject body) {
        String type = text(body, "type");
        if (!type.equals("morning") && !type.equals("evening") && !type.equals("rain_snow")) {
            return reply(1001, "推送类型有误", null);
        }
        JsonElement city = body.get("cityInfo");
        if (city == null || !city.isJsonObject() || text(city.getAsJsonObject(), "cityName").isEmpty()) {
            return reply(1001, "缺少推送城市", null);
        }
        return reply(200, "设置成功", body);
    }

    private static JsonObject focusCityList(JsonObject body) {
        JsonElement cities = body.get("data");
        if (cities == null || !cities.isJsonArray()) {
            return reply(1001, "缺少城市列表", null);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : cities.getAsJsonArray()) {
            if (!e.isJsonObject()) {
                return reply(1001, "城市信息有误", null);
            }
            JsonObject city = e.getAsJsonObject();
            String[] weather = WEATHER.get(text(city, "areaName").replace("市", ""));
            if (weather == null) {
                weather = WEATHER.get(text(city, "cityName").replace("市", ""));
            }
            JsonObject item = city.deepCopy();
            item.addProperty("weather", weather == null ? "暂无该城市天气" : weather[0]);
            item.addProperty("temperature", weather == null ? "" : weather[1]);
            list.add(item);
        }
        return reply(200, "获取成功", list);
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static JsonObject reply(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }
}
