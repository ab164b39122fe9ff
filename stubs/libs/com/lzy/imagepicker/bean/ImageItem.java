/* Stand-in for ImagePicker's bean.ImageItem (com.lzy.widget:imagepicker, not served by Maven Central):
 * one picked picture. */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** 图片文件的绝对路径 */
    public String path;
}
