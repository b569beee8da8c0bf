package cn.jiguang.verifysdk;

public class CtLoginActivity {
}
