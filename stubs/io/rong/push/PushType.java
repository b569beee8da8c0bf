// Stand-in for RongCloud push SDK io.rong.push.PushType: which push channel delivered a notification.
package io.rong.push;

public class PushType {
    public static final PushType RONG = new PushType("RONG");
    public static final PushType HUAWEI = new PushType("HW");
    public static final PushType XIAOMI = new PushType("MI");
    public static final PushType MEIZU = new PushType("MEIZU");
    public static final PushType VIVO = new PushType("VIVO");
    public static final PushType OPPO = new PushType("OPPO");
    public static final PushType GOOGLE_FCM = new PushType("FCM");

    private final String name;

    private PushType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static PushType getType(String name) {
        for (PushType t : new PushType[]{RONG, HUAWEI, XIAOMI, MEIZU, VIVO, OPPO, GOOGLE_FCM}) {
            if (t.name.equalsIgnoreCase(name)) return t;
        }
        return RONG;
    }

    @Override
    public String toString() {
        return name;
    }
}
