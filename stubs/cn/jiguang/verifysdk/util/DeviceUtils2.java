package cn.jiguang.verifysdk.util;

public class DeviceUtils2 {
}
