package cn.jiguang.verifysdk.util;

public class UiUtils {
}
