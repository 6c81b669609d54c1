/*
 * Supplies three numbered tips as preset pairs of a number string and a Chinese message, ready to
 * show in order. Only the setters change a pair; nothing else in the class does.
 */
package com.pridarix.client.bean.one.point;

public class PointDeclare {
    private String num1 = "1";
    /**
     * The + only splits the literal for line length; the compiler joins the two parts into one
     * constant string.
     */
    private String content1 = "如果附近还有其他设备," +
            "请将他拿开";

    private String num2 = "2";
    private String content2 = "请确保你的多洗键在附近";

    private String num3 = "3";
    private String content3 = "如果您按住按钮却无法启动多洗键," +
            "请检查设备";

    public String getNum1() {
        return num1;
    }

    public void setNum1(String num1) {
        this.num1 = num1;
    }

    public String getContent1() {
        return content1;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public String getNum2() {
        return num2;
    }

    public void setNum2(String num2) {
        this.num2 = num2;
    }

    public String getContent2() {
        return content2;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public String getNum3() {
        return num3;
    }

    public void setNum3(String num3) {
        this.num3 = num3;
    }

    public String getContent3() {
        return content3;
    }

    public void setContent3(String content3) {
        this.content3 = content3;
    }
}
