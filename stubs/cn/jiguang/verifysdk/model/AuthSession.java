package cn.jiguang.verifysdk.model;

public class AuthSession {
}
