package cn.jiguang.verifysdk.util;

public class Logger2 {
}
