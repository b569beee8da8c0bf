// Part of the Baidu map SDK search stand-in (com.baidu.mapapi.search.*): the data the searches
// answer from, places.json beside this file (on the classpath; or the file named by the system
// property "baidu.places", or stubs/com/baidu/mapapi/search/core/places.json under the working
// directory), and the matching: by keyword (name, address or tag), by city, by distance, by bounds.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceData {

    public static final class Place {
        public String uid, name, city, province, district, street, address;
        public int type;
        public LatLng location;
        public List<String> tags = new ArrayList<>();

        public PoiInfo toPoiInfo() {
            PoiInfo p = new PoiInfo();
            p.uid = uid;
            p.name = name;
            p.city = city;
            p.province = province;
            p.area = district;
            p.address = address;
            p.location = location;
            p.type = PoiInfo.POITYPE.values()[Math.max(0, Math.min(type, 4))];
            return p;
        }
    }

    public static final class Line {
        public String uid, name, shortName, city;
        public int type;
        public List<Place> stations = new ArrayList<>();
    }

    private static PlaceData instance;
    public final List<Place> places = new ArrayList<>();
    public final List<Line> lines = new ArrayList<>();

    public static synchronized PlaceData get() {
        if (instance == null) {
            instance = new PlaceData(read());
        }
        return instance;
    }

    private static String read() {
        InputStream in = null;
        try {
            in = PlaceData.class.getResourceAsStream("places.json");
            if (in == null) {
                File f = new File(System.getProperty("baidu.places", "stubs/com/baidu/mapapi/search/core/places.json"));
                if (!f.exists()) return "{}";
                in = new FileInputStream(f);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("places.json can not be read", e);
        } finally {
            if (in != null) try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    private PlaceData(String json) {
        try {
            JSONObject root = new JSONObject(json);
            JSONArray ps = root.optJSONArray("places");
            for (int i = 0; ps != null && i < ps.length(); i++) {
                JSONObject o = ps.getJSONObject(i);
                Place p = new Place();
                p.uid = o.optString("uid");
                p.name = o.optString("name");
                p.city = o.optString("city");
                p.province = o.optString("province");
                p.district = o.optString("district");
                p.street = o.optString("street");
                p.address = o.optString("address");
                p.type = o.optInt("type");
                p.location = new LatLng(o.getDouble("lat"), o.getDouble("lng"));
                JSONArray tags = o.optJSONArray("tags");
                for (int j = 0; tags != null && j < tags.length(); j++) p.tags.add(tags.getString(j));
                places.add(p);
            }
            JSONArray ls = root.optJSONArray("lines");
            for (int i = 0; ls != null && i < ls.length(); i++) {
                JSONObject o = ls.getJSONObject(i);
                Line l = new Line();
                l.uid = o.optString("uid");
                l.name = o.optString("name");
                l.shortName = o.optString("shortName");
                l.city = o.optString("city");
                l.type = o.optInt("type", 4);
                JSONArray st = o.optJSONArray("stations");
                for (int j = 0; st != null && j < st.length(); j++) {
                    Place p = byName(l.city, st.getString(j));
                    if (p != null) l.stations.add(p);
                }
                lines.add(l);
            }
        } catch (JSONException e) {
            throw new IllegalStateException("places.json is not valid", e);
        }
    }

    /** "深圳市" and "深圳" name the same city; an empty city matches any. */
    public static boolean sameCity(String a, String b) {
        if (a == null || b == null || a.isEmpty() || b.isEmpty()) return true;
        return strip(a).equals(strip(b));
    }

    private static String strip(String city) {
        city = city.trim();
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    /** Every word of the keyword is in the name, the address or a tag. */
    public static boolean matches(Place p, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return true;
        for (String w : keyword.trim().split("\\s+")) {
            boolean hit = p.name.contains(w) || p.address.contains(w);
            for (String t : p.tags) hit |= t.contains(w) || w.contains(t);
            if (!hit) return false;
        }
        return true;
    }

    public Place byName(String city, String name) {
        for (Place p : places) if (sameCity(city, p.city) && p.name.equals(name)) return p;
        return null;
    }

    public Place byUid(String uid) {
        for (Place p : places) if (p.uid.equals(uid)) return p;
        return null;
    }

    public Line lineByUid(String uid) {
        for (Line l : lines) if (l.uid.equals(uid)) return l;
        return null;
    }

    /** Places of the city matching the keyword, then lines whose name holds it. */
    public List<PoiInfo> inCity(String city, String keyword) {
        List<PoiInfo> out = new ArrayList<>();
        for (Place p : places) if (sameCity(city, p.city) && matches(p, keyword)) out.add(p.toPoiInfo());
        if (keyword != null && !keyword.trim().isEmpty()) {
            for (Line l : lines) {
                if (sameCity(city, l.city) && (l.name.contains(keyword.trim()) || l.shortName.equals(keyword.trim()))) {
                    PoiInfo i = new PoiInfo();
                    i.uid = l.uid;
                    i.name = l.name;
                    i.city = l.city;
                    i.address = "";
                    i.type = l.type == 2 ? PoiInfo.POITYPE.BUS_LINE : PoiInfo.POITYPE.SUBWAY_LINE;
                    i.location = l.stations.isEmpty() ? null : l.stations.get(0).location;
                    out.add(i);
                }
            }
        }
        return out;
    }

    /** Places within radius metres of the centre matching the keyword, nearest first. */
    public List<PoiInfo> nearby(final LatLng centre, int radius, String keyword) {
        List<PoiInfo> out = new ArrayList<>();
        for (Place p : places) {
            double d = DistanceUtil.getDistance(centre, p.location);
            if (d <= radius && matches(p, keyword)) {
                PoiInfo i = p.toPoiInfo();
                i.distance = (int) Math.round(d);
                out.add(i);
            }
        }
        Collections.sort(out, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return a.distance - b.distance;
            }
        });
        return out;
    }

    public List<PoiInfo> inBound(LatLngBounds bounds, String keyword) {
        List<PoiInfo> out = new ArrayList<>();
        for (Place p : places) if (bounds.contains(p.location) && matches(p, keyword)) out.add(p.toPoiInfo());
        return out;
    }

    /** The place an address names: exact name first, then a name the address contains or that contains it. */
    public Place geocode(String city, String address) {
        if (address == null || address.trim().isEmpty()) return null;
        String a = address.trim();
        Place best = null;
        int bestScore = 0;
        for (Place p : places) {
            if (!sameCity(city, p.city)) continue;
            int score = p.name.equals(a) || p.address.equals(a) ? 3
                    : a.contains(p.name) ? 2 : (p.name.contains(a) || p.address.contains(a)) ? 1 : 0;
            if (score > bestScore || (score == 2 && bestScore == 2 && p.name.length() > best.name.length())) {
                best = p;
                bestScore = score;
            }
        }
        return best;
    }

    /** The nearest place to a point. */
    public Place nearest(LatLng point) {
        Place best = null;
        double bestD = Double.MAX_VALUE;
        for (Place p : places) {
            double d = DistanceUtil.getDistance(point, p.location);
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        return best;
    }

    /** Runs the result delivery on the main thread, after the caller returns, as the service's answer would. */
    public static void post(Runnable r) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
    }
}
