/*
 * Supplies guide pages, each made of two captions and one image, looked up by page index. Every
 * lookup wraps the index modulo the array length, so index 4 gives entry 1. isFirst and isLast
 * test the ends for the pager.
 */
package com.pridarix.client.bean.welcome;

import com.pridarix.client.R;

public class WelcomeHandler {

    private String text1s[] = new String[]{"服务全新升级", "更优的洗护服务", "在线预约，不再纠结"};
    private String text2s[] = new String[]{"洁衣蜕变逆袭", "更赞的用户体验", "急速下单,更加便捷"};
    private int imgs[] = new int[]{R.mipmap.shape_guide_pager_img1, R.mipmap.shape_guide_pager_img2, R.mipmap.shape_guide_pager_img3};

    public String obtainText1(int index) {
        return text1s[index % text1s.length];
    }

    public String obtainText2(int index) {
        return text2s[index % text2s.length];
    }

    public int obtainImg(int index) {
        return imgs[index % imgs.length];
    }

    public boolean isLast(int index) {

        // Last means index 2, judged from text1s, whose length matches the image count that size
        // returns.
        return index == text1s.length - 1;
    }

    public boolean isFirst(int index) {

        return index == 0;
    }

    public int size() {
        return imgs.length;
    }


}
